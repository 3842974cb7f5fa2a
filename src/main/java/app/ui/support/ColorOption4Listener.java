/*
 * Click handler for colour option 4. It leaves only option 4 checked and stores index 4.
 */
package app.ui.support;

import android.view.View;

import com.drametro.ttsjawaindonesia.SettingActivity;

public final class ColorOption4Listener implements View.OnClickListener {
    public final SettingActivity settingActivity;

    public ColorOption4Listener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Every other option is unchecked explicitly, so the selection stays exclusive.
        settingActivity.colorOption1.setChecked(false);
        settingActivity.colorOption2.setChecked(false);
        settingActivity.colorOption3.setChecked(false);
        settingActivity.colorOption4.setChecked(true);
        settingActivity.colorOption5.setChecked(false);
        settingActivity.colorOption6.setChecked(false);
        // The stored index 4 resolves to color_select_4 and color_text_select_4.
        SettingsPrefs.setColorIndex(settingActivity, 4);
    }
}
