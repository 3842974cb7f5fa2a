/*
 * Click handler for the orientation checkbox. Each click saves the box's checked state under
 * "metode_orient".
 */
package app.ui.support;

import android.view.View;

import com.drametro.ttsjawaindonesia.SettingActivity;

public final class OrientationToggleListener implements View.OnClickListener {
    public final SettingActivity settingActivity;

    public OrientationToggleListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingsPrefs.setOrientationMethod(this.settingActivity, this.settingActivity.orientationCheck.isChecked());
    }
}
