/*
 * Click handler for the second-question checkbox. It stores the box's checked state under
 * "second_question" on every click.
 */
package app.ui.support;

import android.view.View;

import com.drametro.ttsjawaindonesia.SettingActivity;

public final class SecondQuestionToggleListener implements View.OnClickListener {
    public final SettingActivity settingActivity;

    public SecondQuestionToggleListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingsPrefs.setSecondQuestion(this.settingActivity, this.settingActivity.secondQuestionCheck.isChecked());
    }
}
