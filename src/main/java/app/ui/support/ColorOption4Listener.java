package app.ui.support;

import android.view.View;

import com.drametro.ttsjawaindonesia.SettingActivity;

/**
 * Makes colour 4 the only checked option and stores index 4 under "index_color".
 */
public final class ColorOption4Listener implements View.OnClickListener {
    public final SettingActivity settingActivity;

    public ColorOption4Listener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity settings = this.settingActivity;
        settings.colorOption1.setChecked(false);
        settings.colorOption2.setChecked(false);
        settings.colorOption3.setChecked(false);
        settings.colorOption4.setChecked(true);
        settings.colorOption5.setChecked(false);
        settings.colorOption6.setChecked(false);
        // Index 4 maps to the color_select_4 and color_text_select_4 drawables in SettingsPrefs.
        SettingsPrefs.setColorIndex(settings, 4);
    }
}
