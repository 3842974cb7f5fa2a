/*
 * Drives the main menu activity under Robolectric. Each test launches it through the package's
 * launch intent, clicks a view by id, then checks one of three things: the intent the click
 * started, the stored preferences, or the views' colours and visibility. Preferences are written
 * straight into the "Data" file, and the activity is paused and resumed so its resume code reads
 * them again. Store addresses and the no-store-app setup come from OtherActivityTest's store and
 * browserOnly, so the market and web expectations are shared with that test.
 */
package com.drametro.ttsjawaindonesia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import app.ui.support.SettingsPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Uses the same launch intent as the launcher. It returns the controller, not the activity, so
     * tests can later drive pause and resume.
     */
    private ActivityController<MainActivity> launch() {
        return Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
    }

    private Intent click(MainActivity a, int id) {
        a.findViewById(id).performClick();
        // Robolectric removes the intent it returns from its queue. Each call therefore sees only
        // what this click started, or null if the click started nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Checks that the background was inflated from the given drawable resource. The text colour is
     * compared only when the view is a Button.
     */
    private void assertColoured(View v, int drawable, int colour) {
        assertEquals(drawable, shadowOf(v.getBackground()).getCreatedFromResId());
        if (v instanceof Button) assertEquals(app.getColor(colour), ((Button) v).getCurrentTextColor());
    }

    @Test
    public void resumeColoursEveryButtonInTheChosenColour() {
        ActivityController<MainActivity> c = launch();
        // This is written after setup, so only the pause and resume below can make the activity
        // apply index 4.
        app.getSharedPreferences("Data", 0).edit().putInt("index_color", 4).commit();
        c.pause().resume();
        for (int id : new int[] {R.id.play_button, R.id.play_random_button, R.id.about_button, R.id.setting_button,
                R.id.bagi_button, R.id.saran_button, R.id.reset_button, R.id.setmax_button, R.id.other_button,
                R.id.exit_button}) {
            assertColoured(c.get().findViewById(id), R.drawable.color_select_4, R.color.colorSelect4);
        }
    }

    @Test
    public void playAboutAndSettingStartTheirScreens() throws Exception {
        MainActivity a = (MainActivity) Start.launch();
        assertEquals(LevelListActivity.class.getName(), click(a, R.id.play_button).getComponent().getClassName());
        assertEquals(OtherActivity.class.getName(), click(a, R.id.about_button).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), click(a, R.id.setting_button).getComponent().getClassName());
    }

    @Test
    public void randomPlayShowsAtMaxLevelAndStartsAnyLevelUpToIt() {
        ActivityController<MainActivity> c = launch();
        MainActivity a = c.get();
        // Sets the level to one below the maximum. At that level the random button must be hidden,
        // and it must be shown only after setmax and another resume.
        SettingsPrefs.setLevel(a, SettingsPrefs.getMaxLevel() - 1);
        c.pause().resume();
        assertEquals(View.GONE, a.findViewById(R.id.play_random_button).getVisibility());
        a.findViewById(R.id.setmax_button).performClick();
        c.pause().resume();
        assertEquals(View.VISIBLE, a.findViewById(R.id.play_random_button).getVisibility());
        // Fifty draws sample the random choice. A missing KEY_LEVEL extra reads as 0 and fails the
        // range check of 1 to the maximum.
        for (int n = 0; n < 50; n++) {
            Intent i = click(a, R.id.play_random_button);
            assertEquals(GameActivity.class.getName(), i.getComponent().getClassName());
            int level = i.getIntExtra("KEY_LEVEL", 0);
            assertTrue(level >= 1 && level <= SettingsPrefs.getMaxLevel());
        }
    }

    @Test
    public void setMaxAndResetStoreTheLevel() throws Exception {
        MainActivity a = (MainActivity) Start.launch();
        a.findViewById(R.id.setmax_button).performClick();
        // Each value is checked straight after its click with no resume, so both buttons must
        // store the level themselves.
        assertEquals(240, (int) SettingsPrefs.getLevelTotal(a));
        a.findViewById(R.id.reset_button).performClick();
        assertEquals(1, (int) SettingsPrefs.getLevelTotal(a));
    }

    @Test
    public void shareOpensAChooserWithTheStoreAddress() throws Exception {
        Intent chooser = click((MainActivity) Start.launch(), R.id.bagi_button);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("TTS Jawa Indonesia", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text must end with the web listing address of this app's own package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(OtherActivityTest.store(true, app.getPackageName())));
    }

    @Test
    public void suggestOpensTheOwnListing() throws Exception {
        MainActivity a = (MainActivity) Start.launch();
        assertEquals(OtherActivityTest.store(false, app.getPackageName()), click(a, R.id.saran_button).getDataString());
        OtherActivityTest.browserOnly();
        assertEquals(OtherActivityTest.store(true, app.getPackageName()), click(a, R.id.saran_button).getDataString());
    }

    @Test
    public void otherPopupLinksListingsAndCloses() {
        // Colour 2 is set before launch, so the popup's links and close button must already show
        // it.
        app.getSharedPreferences("Data", 0).edit().putInt("index_color", 2).commit();
        MainActivity a = launch().get();
        a.findViewById(R.id.other_button).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        int[] links = {R.id.link_playstore_1, R.id.link_playstore_2, R.id.link_playstore_3,
                R.id.link_playstore_4, R.id.link_playstore_5, R.id.link_playstore_6};
        for (boolean web : new boolean[] {false, true}) {
            if (web) OtherActivityTest.browserOnly();
            for (int i = 0; i < links.length; i++) {
                View link = d.findViewById(links[i]);
                assertColoured(link, R.drawable.color_select_2, R.color.colorSelect2);
                link.performClick();
                // Link i, counting from 0, must open package com.example.otherapp followed by i +
                // 1.
                assertEquals(OtherActivityTest.store(web, "com.example.otherapp" + (i + 1)),
                        shadowOf(a).getNextStartedActivity().getDataString());
            }
        }
        View close = d.findViewById(R.id.btnclose);
        assertColoured(close, R.drawable.color_select_2, R.color.colorSelect2);
        close.performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void exitFinishes() throws Exception {
        MainActivity a = (MainActivity) Start.launch();
        a.findViewById(R.id.exit_button).performClick();
        assertTrue(a.isFinishing());
    }
}
