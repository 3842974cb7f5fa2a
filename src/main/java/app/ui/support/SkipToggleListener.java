/*
 * Click handler for the skip checkbox. It writes the box's checked state to "skip" on each click.
 */
package app.ui.support;

import android.view.View;

import com.drametro.ttsjawaindonesia.SettingActivity;

public final class SkipToggleListener implements View.OnClickListener {
    public final SettingActivity settingActivity;

    public SkipToggleListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingsPrefs.setSkip(this.settingActivity, this.settingActivity.skipCheck.isChecked());
    }
}
