/*
 * Click handler for colour option 2. It marks option 2 alone as checked and stores index 2.
 */
package app.ui.support;

import android.view.View;

import com.drametro.ttsjawaindonesia.SettingActivity;

public final class ColorOption2Listener implements View.OnClickListener {
    public final SettingActivity settingActivity;

    public ColorOption2Listener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Each of the six boxes is set explicitly, so any earlier selection is cleared.
        settingActivity.colorOption1.setChecked(false);
        settingActivity.colorOption2.setChecked(true);
        settingActivity.colorOption3.setChecked(false);
        settingActivity.colorOption4.setChecked(false);
        settingActivity.colorOption5.setChecked(false);
        settingActivity.colorOption6.setChecked(false);
        // The getters map index 2 to the color_select_2 and color_text_select_2 drawables.
        SettingsPrefs.setColorIndex(settingActivity, 2);
    }
}
