/*
 * Click handler for colour option 6. It checks only option 6 and stores index 6.
 */
package app.ui.support;

import android.view.View;

import com.drametro.ttsjawaindonesia.SettingActivity;

public final class ColorOption6Listener implements View.OnClickListener {
    public final SettingActivity settingActivity;

    public ColorOption6Listener(SettingActivity settings) {
        settingActivity = settings;
    }

    @Override
    public final void onClick(View view) {
        // All six states are written, so the previous choice is always cleared.
        settingActivity.colorOption1.setChecked(false);
        settingActivity.colorOption2.setChecked(false);
        settingActivity.colorOption3.setChecked(false);
        settingActivity.colorOption4.setChecked(false);
        settingActivity.colorOption5.setChecked(false);
        settingActivity.colorOption6.setChecked(true);
        // Index 6 is the highest value the getters map before falling back to 1.
        SettingsPrefs.setColorIndex(settingActivity, 6);
    }
}
