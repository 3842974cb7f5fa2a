/*
 * Click handler for the settings screen's auto-next-empty checkbox. Each click stores the box's
 * current checked state under "auto_next_empty".
 */
package app.ui.support;

import android.view.View;

import com.drametro.ttsjawaindonesia.SettingActivity;

public final class AutoNextEmptyToggleListener implements View.OnClickListener {
    public final SettingActivity settingActivity;

    public AutoNextEmptyToggleListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingsPrefs.setAutoNextEmpty(this.settingActivity, this.settingActivity.autoNextEmptyCheck.isChecked());
    }
}
