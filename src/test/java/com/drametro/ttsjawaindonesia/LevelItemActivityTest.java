/*
 * Robolectric tests of LevelItemActivity's page of 20 levels. Each test stores a level through
 * SettingsPrefs and writes game_table and history_table rows straight into game.db. It then starts
 * the activity on a page and either compares the items, flattened by rows() and built by
 * expected(), or clicks a row. Levels up to the stored one open and show their score and
 * saved-game mark; later ones stay locked and only show a toast.
 */
package com.drametro.ttsjawaindonesia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.support.GameDbHelper;
import app.ui.support.LevelInfo;
import app.ui.support.SettingsPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LevelItemActivityTest {

    /**
     * Stores the level, starts on the page given as KEY_INDEX and drains the main looper so the
     * list is bound before the test reads it.
     */
    private static ActivityController<LevelItemActivity> start(int level, int page) {
        SettingsPrefs.setLevel(RuntimeEnvironment.getApplication(), level);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LevelItemActivity.class).putExtra("KEY_INDEX", page);
        ActivityController<LevelItemActivity> c = Robolectric.buildActivity(LevelItemActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    /**
     * Writes through the app's own helper and closes it, so the rows land in the same tables the
     * activity reads.
     */
    private static void insert(String table, ContentValues v) {
        GameDbHelper db = new GameDbHelper(RuntimeEnvironment.getApplication());
        db.getWritableDatabase().insert(table, null, v);
        db.close();
    }

    /** How many connections to the app's game.db are still open. */
    private static int openDatabases() {
        int open = 0;
        // getActiveDatabases is a hidden static method of SQLiteDatabase reached by reflection;
        // only open handles on game.db's path are counted.
        for (SQLiteDatabase db : ReflectionHelpers.<ArrayList<SQLiteDatabase>>callStaticMethod(SQLiteDatabase.class, "getActiveDatabases")) {
            if (db.isOpen() && db.getPath().equals(RuntimeEnvironment.getApplication().getDatabasePath("game.db").getPath())) open++;
        }
        return open;
    }

    private static void score(int id, int nilai) {
        ContentValues v = new ContentValues();
        v.put("ID", id);
        v.put("NILAI", nilai);
        insert("game_table", v);
    }

    private static void saved(int id) {
        ContentValues v = new ContentValues();
        v.put("ID", id);
        v.put("PUZZLEARRAY", "[]");
        v.put("HELPINT", 3);
        v.put("HELPINT_USED", 1);
        v.put("PUZZLEARRAYRIGHT", "[]");
        insert("history_table", v);
    }

    /** Open rows as "level=score/solved mark", locked rows as "levelx". */
    private static String rows(LevelItemActivity a) {
        StringBuilder s = new StringBuilder();
        for (LevelInfo i : a.items) {
            // Going by the expected strings, the figure after the slash is the level's own number
            // when the level has a history row, and 0 otherwise.
            s.append(i.unlocked == 1 ? i.startId + "=" + i.endId + "/" + i.maxValue : i.title + "x").append(' ');
        }
        return s.toString().trim();
    }

    private static String expected(int first, int lastOpen, String openRows) {
        StringBuilder s = new StringBuilder(openRows);
        // Appends the locked levels after the open ones up to the page's twentieth level, so
        // expected(41, 45, ...) adds 46x to 60x. No separator is added while s is still empty.
        for (int i = Math.max(first, lastOpen + 1); i < first + 20; i++) s.append(s.length() > 0 ? " " : "").append(i).append('x');
        return s.toString();
    }

    @Test
    public void openLevelStartsTheGameAndLockedLevelToasts() {
        LevelItemActivity a = start(45, 3).get();
        RecyclerView list = a.findViewById(R.id.recyclerView);

        // Page 3 holds levels 41 to 60, so child 4 is level 45, the stored and last open level,
        // and child 5 is the first locked one.
        assertEquals(20, list.getChildCount());
        assertEquals("45", ((TextView) list.getChildAt(4).findViewById(R.id.textView)).getText().toString());

        list.getChildAt(4).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(45, started.getIntExtra("KEY_LEVEL", 0));

        list.getChildAt(5).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("Level terkunci", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void levelsOpenUpToTheStoredLevelWithTheirScoreAndSavedGame() {
        score(40, 9);
        score(42, 7);
        score(61, 5);
        saved(21);
        saved(41);
        saved(43);
        saved(60);

        // Rows off the page (21, 40 and 61 for page 3) or past the stored level (60) change
        // nothing. Page 3 with stored level 40 is all locked, and stored level 241 opens all of
        // page 12, ending at 240.
        assertEquals(expected(41, 45, "41=0/41 42=7/0 43=0/43 44=0/0 45=0/0"), rows(start(45, 3).get()));
        assertEquals(expected(21, 40, "21=0/21 22=0/0 23=0/0 24=0/0 25=0/0 26=0/0 27=0/0 28=0/0 29=0/0 30=0/0"
                + " 31=0/0 32=0/0 33=0/0 34=0/0 35=0/0 36=0/0 37=0/0 38=0/0 39=0/0 40=9/0"), rows(start(40, 2).get()));
        assertEquals(expected(41, 40, ""), rows(start(40, 3).get()));
        LevelItemActivity last = start(241, 12).get();
        assertEquals(20, last.items.size());
        assertEquals("240=0/0", rows(last).substring(rows(last).lastIndexOf(' ') + 1));
        assertEquals(-1, rows(last).indexOf('x'));
    }

    @Test
    public void resumeRebuildsOpenLevelsFromTheDatabase() {
        ActivityController<LevelItemActivity> c = start(41, 3);
        LevelItemActivity a = c.get();
        a.recyclerView.getChildAt(3).performClick();
        assertEquals("Level terkunci", ShadowToast.getTextOfLatestToast());

        c.pause();
        // While the activity is paused, a score, a saved game and a higher stored level are
        // written. Resume must rebuild the items from them, which turns the locked child 3, level
        // 44, into a game start.
        score(41, 8);
        saved(42);
        SettingsPrefs.setLevel(a, 44);
        c.resume();

        assertEquals(expected(41, 44, "41=8/0 42=0/42 43=0/0 44=0/0"), rows(a));
        a.recyclerView.getChildAt(3).performClick();
        assertEquals(44, shadowOf(a).getNextStartedActivity().getIntExtra("KEY_LEVEL", 0));
        // Each read, on create and on resume, closes the database again.
        assertEquals(0, openDatabases());
    }
}
