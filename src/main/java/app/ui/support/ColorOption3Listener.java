package app.ui.support;

import android.view.View;

import com.drametro.ttsjawaindonesia.SettingActivity;

/**
 * Makes colour 3 the only checked option and stores index 3 under "index_color".
 */
public final class ColorOption3Listener implements View.OnClickListener {
    public final SettingActivity settingActivity;

    public ColorOption3Listener(SettingActivity settings) {
        settingActivity = settings;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity settings = settingActivity;
        settings.colorOption1.setChecked(false);
        settings.colorOption2.setChecked(false);
        settings.colorOption3.setChecked(true);
        settings.colorOption4.setChecked(false);
        settings.colorOption5.setChecked(false);
        settings.colorOption6.setChecked(false);
        // Index 3 maps to the color_select_3 and color_text_select_3 drawables in SettingsPrefs.
        SettingsPrefs.setColorIndex(settings, 3);
    }
}
