package app.ui.support;

import android.view.View;

import com.drametro.ttsjawaindonesia.SettingActivity;

/**
 * Makes colour 2 the only checked option and stores index 2 under "index_color".
 */
public final class ColorOption2Listener implements View.OnClickListener {
    public final SettingActivity settingActivity;

    public ColorOption2Listener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity settings = this.settingActivity;
        settings.colorOption1.setChecked(false);
        settings.colorOption2.setChecked(true);
        settings.colorOption3.setChecked(false);
        settings.colorOption4.setChecked(false);
        settings.colorOption5.setChecked(false);
        settings.colorOption6.setChecked(false);
        // Index 2 maps to the color_select_2 and color_text_select_2 drawables in SettingsPrefs.
        SettingsPrefs.setColorIndex(settings, 2);
    }
}
