/*
 * Click handler for colour option 3. It checks only option 3 among the six and saves index 3.
 */
package app.ui.support;

import android.view.View;

import com.drametro.ttsjawaindonesia.SettingActivity;

public final class ColorOption3Listener implements View.OnClickListener {
    public final SettingActivity settingActivity;

    public ColorOption3Listener(SettingActivity settings) {
        settingActivity = settings;
    }

    @Override
    public final void onClick(View view) {
        // All six states are written on every click, so exactly one box stays checked.
        settingActivity.colorOption1.setChecked(false);
        settingActivity.colorOption2.setChecked(false);
        settingActivity.colorOption3.setChecked(true);
        settingActivity.colorOption4.setChecked(false);
        settingActivity.colorOption5.setChecked(false);
        settingActivity.colorOption6.setChecked(false);
        // Index 3 selects the third pair of colour drawables in SettingsPrefs.
        SettingsPrefs.setColorIndex(settingActivity, 3);
    }
}
