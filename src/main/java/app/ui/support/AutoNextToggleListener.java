/*
 * Click handler for the auto-next checkbox on the settings screen. Each click writes the box's
 * checked state to "auto_next".
 */
package app.ui.support;

import android.view.View;

import com.drametro.ttsjawaindonesia.SettingActivity;

public final class AutoNextToggleListener implements View.OnClickListener {
    public final SettingActivity settingActivity;

    public AutoNextToggleListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingsPrefs.setAutoNext(this.settingActivity, this.settingActivity.autoNextCheck.isChecked());
    }
}
