/*
 * Click handler for the sound-win checkbox. Each click persists its checked state under
 * "sound_win".
 */
package app.ui.support;

import android.view.View;

import com.drametro.ttsjawaindonesia.SettingActivity;

public final class SoundWinToggleListener implements View.OnClickListener {
    public final SettingActivity settingActivity;

    public SoundWinToggleListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingsPrefs.setSoundWin(this.settingActivity, this.settingActivity.soundWinCheck.isChecked());
    }
}
