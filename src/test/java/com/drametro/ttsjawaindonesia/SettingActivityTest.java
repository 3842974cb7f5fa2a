/*
 * Checks the settings screen against the shared "Data" preferences. Each test opens the screen
 * from a freshly set-up main menu, reads or clicks its check boxes, and compares them with the
 * stored values. The menu controller is kept so the colour test can resume it and see the chosen
 * colour on the menu buttons. Colour boxes and resources are found by name, for n from 1 to 6.
 */
package com.drametro.ttsjawaindonesia;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import app.ui.support.SettingsPrefs;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * BOXES, KEYS and DEFAULTS are read by the same index, so an entry added to one must go in the
     * same place in all three.
     */
    static final int[] BOXES = {R.id.cb_second_question, R.id.cb_sound_right, R.id.cb_sound_win,
            R.id.cb_auto_next_question, R.id.cb_auto_next_question_empty, R.id.cb_skip_right_char, R.id.cb_metode_orient};
    static final String[] KEYS = {"second_question", "sound_right", "sound_win", "auto_next", "auto_next_empty", "skip", "metode_orient"};
    static final boolean[] DEFAULTS = {false, true, true, true, false, false, true};

    /**
     * JUnit creates a new instance for each test, so every test gets its own launched menu.
     */
    ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();

    /**
     * Each call builds a new SettingActivity, so it reads the preferences as they stand at that
     * moment.
     */
    SettingActivity openSettings() {
        menu.get().findViewById(R.id.setting_button).performClick();
        return Robolectric.buildActivity(SettingActivity.class,
                Shadows.shadowOf(menu.get()).getNextStartedActivity()).setup().get();
    }

    SharedPreferences prefs() {
        return menu.get().getSharedPreferences("Data", 0);
    }

    static boolean checked(SettingActivity s, int id) {
        return ((CheckBox) s.findViewById(id)).isChecked();
    }

    /**
     * Returns 0 when no resource has that name and type.
     */
    static int res(SettingActivity s, String name, String type) {
        return s.getResources().getIdentifier(name, type, s.getPackageName());
    }

    /**
     * Passing 0 asserts that no colour box is checked.
     */
    static void assertOnlyColour(SettingActivity s, int n) {
        for (int c = 1; c <= 6; c++) {
            assertEquals("colour " + c, c == n, checked(s, res(s, "cb_color_" + c, "id")));
        }
    }

    @Test
    public void boxesShowDefaultsThenStoredValues() {
        SettingActivity s = openSettings();
        for (int i = 0; i < BOXES.length; i++) assertEquals(KEYS[i], DEFAULTS[i], checked(s, BOXES[i]));
        assertOnlyColour(s, 1);

        SharedPreferences.Editor e = prefs().edit().putInt("index_color", 4);
        for (int i = 0; i < KEYS.length; i++) e.putBoolean(KEYS[i], !DEFAULTS[i]);
        e.commit();
        s = openSettings();
        for (int i = 0; i < BOXES.length; i++) assertEquals(KEYS[i], !DEFAULTS[i], checked(s, BOXES[i]));
        assertOnlyColour(s, 4);

        // 7 is outside 1 to 6, so no colour box may be checked.
        prefs().edit().putInt("index_color", 7).commit();
        assertOnlyColour(openSettings(), 0);
    }

    @Test
    public void tapStoresWhatTheBoxShows() {
        SettingActivity s = openSettings();
        for (int i = 0; i < BOXES.length; i++) {
            s.findViewById(BOXES[i]).performClick();
            assertEquals(KEYS[i], !DEFAULTS[i], checked(s, BOXES[i]));
            // The default passed here is the box's own default, so a click that stores nothing
            // fails this check. The check two lines down passes the opposite default for the same
            // reason.
            assertEquals(KEYS[i], !DEFAULTS[i], prefs().getBoolean(KEYS[i], DEFAULTS[i]));
            s.findViewById(BOXES[i]).performClick();
            assertEquals(KEYS[i], DEFAULTS[i], prefs().getBoolean(KEYS[i], !DEFAULTS[i]));
        }
    }

    @Test
    public void colourTapReachesMenuAndGame() {
        SettingActivity s = openSettings();
        // Counting down from 6 means every tap changes the colour, since the default is 1.
        for (int n = 6; n >= 1; n--) {
            s.findViewById(res(s, "cb_color_" + n, "id")).performClick();
            assertOnlyColour(s, n);
            assertEquals(n, prefs().getInt("index_color", 0));
            int icon = res(s, "color_select_" + n, "drawable");
            assertEquals(icon, SettingsPrefs.getColorSelectIcon(s));

            // Resumes the menu so it reads the colour again. Its ten buttons must then show the
            // same icon and text colour.
            menu.pause().resume();
            MainActivity m = menu.get();
            int text = s.getResources().getColor(res(s, "colorSelect" + n, "color"));
            for (Button b : new Button[]{m.playButton, m.playRandomButton, m.aboutButton, m.exitButton, m.settingButton,
                    m.saranButton, m.shareButton, m.resetButton, m.setMaxButton, m.otherButton}) {
                assertEquals(icon, Shadows.shadowOf(b.getBackground()).getCreatedFromResId());
                assertEquals(text, b.getCurrentTextColor());
            }
        }
    }
}
