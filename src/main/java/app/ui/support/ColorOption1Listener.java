/*
 * Click handler for the first colour option. It checks option 1, unchecks the other five, and
 * stores index 1 as the chosen colour.
 */
package app.ui.support;

import android.view.View;

import com.drametro.ttsjawaindonesia.SettingActivity;

public final class ColorOption1Listener implements View.OnClickListener {
    public final SettingActivity settingActivity;

    public ColorOption1Listener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Clearing all the others keeps exactly one of the six options shown as selected.
        settingActivity.colorOption1.setChecked(true);
        settingActivity.colorOption2.setChecked(false);
        settingActivity.colorOption3.setChecked(false);
        settingActivity.colorOption4.setChecked(false);
        settingActivity.colorOption5.setChecked(false);
        settingActivity.colorOption6.setChecked(false);
        // Index 1 is also what the getters fall back to, so this choice matches the default look.
        SettingsPrefs.setColorIndex(settingActivity, 1);
    }
}
