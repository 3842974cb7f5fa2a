/*
 * Click handler for colour option 5. It checks only option 5 and saves index 5.
 */
package app.ui.support;

import android.view.View;

import com.drametro.ttsjawaindonesia.SettingActivity;

public final class ColorOption5Listener implements View.OnClickListener {
    public final SettingActivity settingActivity;

    public ColorOption5Listener(SettingActivity settings) {
        settingActivity = settings;
    }

    @Override
    public final void onClick(View view) {
        // Setting every box on each click keeps a single option selected.
        settingActivity.colorOption1.setChecked(false);
        settingActivity.colorOption2.setChecked(false);
        settingActivity.colorOption3.setChecked(false);
        settingActivity.colorOption4.setChecked(false);
        settingActivity.colorOption5.setChecked(true);
        settingActivity.colorOption6.setChecked(false);
        // Index 5 picks the fifth drawable pair in SettingsPrefs.
        SettingsPrefs.setColorIndex(settingActivity, 5);
    }
}
