/*
 * Click handler for the sound-right checkbox. Each click persists its checked state under
 * "sound_right".
 */
package app.ui.support;

import android.view.View;

import com.drametro.ttsjawaindonesia.SettingActivity;

public final class SoundRightToggleListener implements View.OnClickListener {
    public final SettingActivity settingActivity;

    public SoundRightToggleListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingsPrefs.setSoundRight(this.settingActivity, this.settingActivity.soundRightCheck.isChecked());
    }
}
