/*
 * Robolectric tests of LevelListActivity's 12 pages of 20 levels. Each test stores a level, starts
 * the activity and checks the page rows' titles and open flags. It also checks that an open page
 * starts LevelItemActivity with its 1-based page number, that a locked page only shows a toast,
 * and that resume rereads the stored level.
 */
package com.drametro.ttsjawaindonesia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.support.LevelInfo;
import app.ui.support.SettingsPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LevelListActivityTest {

    /**
     * Stores the level before launch and drains the main looper so the rows are laid out before
     * the test reads them.
     */
    private static ActivityController<LevelListActivity> start(int level) {
        SettingsPrefs.setLevel(RuntimeEnvironment.getApplication(), level);
        ActivityController<LevelListActivity> c = Robolectric.buildActivity(LevelListActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void openPageStartsItsLevelPageAndLockedPageToasts() {
        LevelListActivity a = start(45).get();
        RecyclerView list = a.findViewById(R.id.recyclerView);

        // Stored level 45 falls in page 3, so pages 1 to 3 are open and page 4, child 3, is the
        // first locked page.
        assertEquals(12, list.getChildCount());
        assertEquals("1 - 20", text(list, 0, R.id.textView));
        assertEquals("221 - 240", text(list, 11, R.id.textView));
        LevelInfo info = a.items.get(2);
        assertEquals("Jumlah Kata : " + info.requiredCount + " | Benar : " + info.unlockCount, text(list, 2, R.id.textView2));

        list.getChildAt(2).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(LevelItemActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("KEY_INDEX", 0));

        list.getChildAt(3).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("Paket Soal Terkunci", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pagesOpenUpToTheStoredLevelRoundedUpToWholePages() {
        // Open pages are the stored level divided by 20, rounded up: 40 gives 2 and 41 gives 3,
        // while 241 opens all 12 pages.
        int[][] levelAndOpenPages = {{1, 1}, {40, 2}, {41, 3}, {241, 12}};
        for (int[] c : levelAndOpenPages) {
            LevelListActivity a = start(c[0]).get();
            assertEquals(12, a.items.size());
            for (int page = 1; page <= 12; page++) {
                LevelInfo info = a.items.get(page - 1);
                String at = "level " + c[0] + " page " + page;
                // Page n is titled with levels 20n-19 to 20n, so page 3 reads 41 - 60.
                assertEquals(at, (20 * page - 19) + " - " + 20 * page, info.title);
                assertEquals(at, page <= c[1] ? 1 : 0, (int) info.unlocked);
                if (page <= c[1]) assertEquals(at, page, (int) info.startId);
            }
        }
    }

    @Test
    public void resumeOpensPagesUpToTheChangedStoredLevel() {
        ActivityController<LevelListActivity> c = start(20);
        LevelListActivity a = c.get();
        a.recyclerView.getChildAt(1).performClick();
        assertEquals("Paket Soal Terkunci", ShadowToast.getTextOfLatestToast());
        TextView title = a.recyclerView.getChildAt(1).findViewById(R.id.textView);
        // Blanking the title shows, after resume, that the row was bound again rather than left as
        // it was.
        title.setText("");

        c.pause();
        SettingsPrefs.setLevel(a, 21);
        c.resume();

        assertEquals("21 - 40", title.getText().toString());
        a.recyclerView.getChildAt(1).performClick();
        // The newly opened page 2 passes 2 as KEY_INDEX, matching its 1-based position.
        assertEquals(2, shadowOf(a).getNextStartedActivity().getIntExtra("KEY_INDEX", 0));
    }
}
