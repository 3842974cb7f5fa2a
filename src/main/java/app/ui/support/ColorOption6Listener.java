package app.ui.support;

import android.view.View;

import com.drametro.ttsjawaindonesia.SettingActivity;

/**
 * Makes colour 6 the only checked option and stores index 6 under "index_color".
 */
public final class ColorOption6Listener implements View.OnClickListener {
    public final SettingActivity settingActivity;

    public ColorOption6Listener(SettingActivity settings) {
        settingActivity = settings;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity settings = settingActivity;
        settings.colorOption1.setChecked(false);
        settings.colorOption2.setChecked(false);
        settings.colorOption3.setChecked(false);
        settings.colorOption4.setChecked(false);
        settings.colorOption5.setChecked(false);
        settings.colorOption6.setChecked(true);
        // Index 6 is the highest value that SettingsPrefs maps; anything above it falls back to
        // colour 1.
        SettingsPrefs.setColorIndex(settings, 6);
    }
}
