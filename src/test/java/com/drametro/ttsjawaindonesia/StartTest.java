/*
 * Checks that the launcher opens the main menu and that the menu shows exactly these texts, in
 * view tree order.
 */
package com.drametro.ttsjawaindonesia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsTheMainMenu() throws Exception {
        Activity activity = Start.launch();

        assertTrue(activity instanceof MainActivity);
        // Reading from the content view leaves window decoration out, and hidden views add
        // nothing. Layout order and visibility changes therefore alter this list.
        List<String> texts = Start.visibleTexts(activity.findViewById(android.R.id.content));
        assertEquals(Arrays.asList("Main", "Aplikasi Lain", "Pengaturan", "Bagikan", "Saran",
                "Reset Level", "Buka Semua Level", "Lainnya", "Keluar"), texts);
    }
}
