/*
 * Robolectric tests of GameActivity's play. board() builds a level-5 activity and lays a chosen
 * set of GameQuestion words on a 6-wide board. The tests then tap cells, type on the on-screen
 * keyboard and press dialog buttons, and check the activity's grids, cursor, counters, stored rows
 * and started intents. Grids are indexed [x][y] with x as the first index, so RUMAH fills [0][0]
 * to [4][0]. Before each test the static SoundPlayer is cleared and the sound resources are
 * registered. Dialogs are read only after the main looper has been idled.
 */
package com.drametro.ttsjawaindonesia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;

import app.ui.support.GameQuestion;
import app.ui.support.InterstitialLoadHandler;
import app.ui.support.RewardedLoadHandler;
import app.ui.support.SettingsPrefs;
import app.ui.support.SoundPlayer;
import app.ui.support.TextSizeLayoutListener;

/**
 * The board lies behind GameActivity's package check, so these tests set the state that the check
 * guards on a created GameActivity, as its onCreate would, and drive its own methods and onClick.
 */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    // Level 1's board: RUMAH along the first index from 0,0; MATA along the second from 2,0;
    // TIGA along the first from 2,2, ending on the board's edge.
    static final GameQuestion RUMAH = new GameQuestion("Omah", "Griya", "RUMAH", 0, "h", 0);
    static final GameQuestion MATA = new GameQuestion("Mripat", "Mata", "MATA", 2, "v", 0);
    /**
     * TIGA covers [2][2] to [5][2]. MATA covers [2][0] to [2][3] and shares its M at [2][0] with
     * RUMAH and its T at [2][2] with TIGA, which gives the two crossings the tests tap.
     */
    static final GameQuestion TIGA = new GameQuestion("Telu", "", "TIGA", 2, "h", 2);

    /**
     * Kept so tests can drive pause, resume, stop and destroy on the same activity instance.
     */
    ActivityController<GameActivity> controller;
    GameActivity game;

    @Before
    public void registerSounds() {
        // SoundPlayer.player is static and outlives each test's activity, so it is cleared first;
        // the tests that assert it is null depend on this.
        SoundPlayer.player = null;
        // ShadowMediaPlayer only plays data sources it has media info for, so the right and win
        // sounds are registered by their android.resource URI with a 100 ms duration and no
        // preparation delay.
        for (int raw : new int[]{R.raw.right, R.raw.win}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                    + "com.drametro.ttsjawaindonesia/" + raw), new ShadowMediaPlayer.MediaInfo(100, 0));
        }
    }

    /**
     * Returns a level-5 GameActivity with its settings, board and listeners filled in by hand. The
     * questions passed in decide which cells hold letters, and every other cell of the 12 by 12
     * grids stays an empty string.
     */
    GameActivity board(GameQuestion... questions) {
        controller = Robolectric.buildActivity(GameActivity.class, new Intent().putExtra("KEY_LEVEL", 5)).setup();
        GameActivity a = controller.get();
        android.content.SharedPreferences pref = a.getSharedPreferences("Data", 0);
        // Same keys and defaults for each setting; tests change these fields directly after
        // board() returns.
        a.skipEnabled = pref.getBoolean("skip", false);
        a.orientationMode = pref.getBoolean("metode_orient", true);
        a.autoNext = pref.getBoolean("auto_next", true);
        a.autoNextEmpty = pref.getBoolean("auto_next_empty", false);
        a.secondQuestion = pref.getBoolean("second_question", false);
        // Keyboard and selection share the icon-colour drawable, while completed cells use
        // color_select_1x, which the crossing test checks.
        a.keyboardBackground = a.selectionBackground = SettingsPrefs.getColorSelectIcon(a);
        a.correctBackground = R.drawable.color_select_1x;
        a.questions = new ArrayList<>(Arrays.asList(questions));
        // With a side of 6, indices 0 to 5 are playable. TIGA's last letter at index 5 and the
        // one-letter word at [5][5] therefore sit on the edge.
        a.jsonBoardSize = a.boardSize = 6;
        for (int y = 0; y < 12; y++) {
            for (int x = 0; x < 12; x++) {
                a.answerGrid[y][x] = a.inputGrid[y][x] = a.revealedGrid[y][x] = "";
                // Button ids follow button_AABB, where AA is the first index and BB the second,
                // both as two digits, so cellButtons[2][3] is button_0203.
                a.cellButtons[y][x] = a.findViewById(a.getResources().getIdentifier(
                        String.format("button_%02d%02d", y, x), "id", a.getPackageName()));
                a.cellButtons[y][x].setOnClickListener(a);
            }
        }
        // Lays each answer onto answerGrid one letter per cell. An "h" word advances the first
        // index and any other orientation the second, so MATA at 2,0 gives [2][0]=M, [2][1]=A,
        // [2][2]=T and [2][3]=A.
        for (GameQuestion q : questions) {
            for (int i = 0; i < q.answer.length(); i++) {
                String letter = q.answer.substring(i, i + 1);
                if (q.orientation.equals("h")) a.answerGrid[q.x + i][q.y] = letter;
                else a.answerGrid[q.x][q.y + i] = letter;
            }
        }
        a.questionButton = a.findViewById(R.id.question);
        a.helpValueView = a.findViewById(R.id.txtHelpValue);
        a.howToView = a.findViewById(R.id.txtHowTo);
        // Routes the icons the tests click to the activity's onClick, as the cells are above.
        for (int id : new int[]{R.id.txtHowTo, R.id.question, R.id.button_icon_friend, R.id.button_icon_backspace,
                R.id.button_icon_help, R.id.button_icon_ads}) {
            a.findViewById(id).setOnClickListener(a);
        }
        a.rootView = a.findViewById(R.id.activity_game);
        return game = a;
    }

    void tap(int x, int y) {
        game.cellButtons[x][y].performClick();
    }

    /**
     * For each letter, clicks the key among the first keyboardSize buttons whose text matches.
     * With no match, key stays null and the click throws, so a word can only be typed while its
     * letters are on the keyboard.
     */
    void type(String letters) {
        for (char letter : letters.toCharArray()) {
            Button key = null;
            for (int i = 0; i < game.keyboardSize; i++) {
                if (game.keyboardButtons[i].getText().toString().equals(String.valueOf(letter))) key = game.keyboardButtons[i];
            }
            key.performClick();
        }
    }

    /**
     * Compares drawables by the resource id Robolectric recorded when it created them.
     */
    int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    String cell(int x, int y) {
        return game.cellButtons[x][y].getText().toString();
    }

    AlertDialog latestDialog() {
        // Drains the main looper first so any work the click posted, such as showing a dialog, has
        // run.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    void press(AlertDialog dialog, String text) {
        // Looks for the label on the positive, negative and neutral buttons, clicks the match and
        // drains the looper so its follow-up runs; a label on none of them fails the test.
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
            Button button = dialog.getButton(which);
            if (button != null && button.getText().toString().equals(text)) {
                button.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    @Test
    public void packageCheckFinishesWithoutBoardWhileAdsLoad() {
        // Level 3, unlike board()'s level 5, leaves the activity finishing with no questions or
        // cell buttons, yet its banner and both full-screen ads are still set up.
        GameActivity a = Robolectric.buildActivity(GameActivity.class, new Intent().putExtra("KEY_LEVEL", 3)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(a.isFinishing());
        assertNull(a.questions);
        assertNull(a.cellButtons[0][0]);
        assertEquals(a.findViewById(R.id.adViewContainer), a.adView.getParent());
        assertEquals(0, a.findViewById(R.id.adView_padding).getLayoutParams().height);
        assertNotNull(a.interstitialAd);
        assertNotNull(a.rewardedAd);

        // A failed load from either handler clears the matching ad field, so later code sees no ad
        // rather than the one loaded before.
        new InterstitialLoadHandler(a).onAdFailedToLoad(new LoadAdError(3, "No fill"));
        new RewardedLoadHandler(a).onAdFailedToLoad(new LoadAdError(3, "No fill"));
        assertNull(a.interstitialAd);
        assertNull(a.rewardedAd);
    }

    @Test
    public void cellTapPicksTheWordItsQuestionAndKeys() {
        board(RUMAH, MATA, TIGA);
        // [3][0] lies only in RUMAH, so the tap selects RUMAH and shows its first clue. The tapped
        // cell gets color_select_1 and the word's other cells get word_edit.
        tap(3, 0);
        assertEquals("RUMAH", game.answerText);
        assertEquals("Omah", game.questionButton.getText().toString());
        assertEquals(R.drawable.color_select_1, background(game.cellButtons[3][0]));
        assertEquals(R.drawable.word_edit, background(game.cellButtons[0][0]));
        StringBuilder keys = new StringBuilder();
        // The visible keys together hold RUMAH's five letters in an order that is not asserted, so
        // they are sorted before comparing.
        for (int i = 0; i < 12; i++) {
            Button key = game.findViewById(game.getResources().getIdentifier("keyboard_" + i, "id", game.getPackageName()));
            if (key.getVisibility() == View.VISIBLE) keys.append(key.getText());
        }
        char[] letters = keys.toString().toCharArray();
        Arrays.sort(letters);
        assertEquals("AHMRU", new String(letters));

        // A crossing turns on a second tap of the same cell; the second question shows with it.
        game.secondQuestion = true;
        // The first tap on [2][0] keeps the already selected RUMAH. The second tap switches to
        // MATA and moves the word start to 2,0.
        tap(2, 0);
        assertEquals("RUMAH", game.answerText);
        tap(2, 0);
        assertEquals("MATA", game.answerText);
        assertEquals("Mripat (Mata)", game.questionButton.getText().toString());
        assertEquals(2, game.wordRow);
        assertEquals(0, game.wordCol);
    }

    @Test
    public void directionAtACrossingFollowsTheOrientationSetting() {
        board(RUMAH, MATA, TIGA);
        // [2][1] lies only in MATA, so the direction becomes vertical. While orientationMode is
        // on, the crossing at [2][2] then keeps MATA.
        tap(2, 1);
        assertEquals("v", game.direction);
        tap(2, 2);
        assertEquals("MATA", game.answerText);

        // With orientationMode off, the same crossing tap gives TIGA. After a tap inside TIGA
        // alone, it gives MATA again.
        game.orientationMode = false;
        tap(2, 2);
        assertEquals("TIGA", game.answerText);
        tap(3, 2);
        assertEquals("TIGA", game.answerText);
        tap(2, 2);
        assertEquals("MATA", game.answerText);
    }

    @Test
    public void keyTapWritesChecksLocksAndMovesToTheNextWord() {
        board(RUMAH, MATA, TIGA);
        tap(0, 0);
        // Typing fills inputGrid and the cell button and moves the cursor along the word's first
        // index, here to 2 after two letters.
        type("RU");
        assertEquals("R", cell(0, 0));
        assertEquals("U", game.inputGrid[1][0]);
        assertEquals(2, game.cursorRow);

        // The fifth letter completes RUMAH, so each of its cells is copied to revealedGrid and a
        // sound player is started.
        type("MAH");
        for (int x = 0; x < 5; x++) assertEquals("RUMAH".substring(x, x + 1), game.revealedGrid[x][0]);
        assertNotNull(SoundPlayer.player);
        // auto_next: on to MATA, the next word with an empty cell, its cursor at the word's start.
        assertEquals("MATA", game.answerText);
        assertEquals(2, game.cursorRow);
        assertEquals(0, game.cursorCol);

        // A locked cell keeps its letter.
        type("A");
        assertEquals("M", cell(2, 0));
    }

    @Test
    public void autoNextEmptyMovesToTheEmptyCellAndSoundFollowsItsSetting() {
        board(RUMAH, MATA, TIGA);
        // Unlike the previous test, the cursor lands on [2][1], MATA's first empty cell, because
        // [2][0] already holds RUMAH's M. With sound_right off, no player is created.
        game.autoNextEmpty = true;
        game.getSharedPreferences("Data", 0).edit().putBoolean("sound_right", false).commit();
        tap(0, 0);
        type("RUMAH");
        assertNull(SoundPlayer.player);
        assertEquals("MATA", game.answerText);
        assertEquals(2, game.cursorRow);
        assertEquals(1, game.cursorCol);
    }

    @Test
    public void crossingWordIsCompletedByTheOtherWordsLetterAndSkipJumpsLockedCells() {
        board(RUMAH, MATA, TIGA);
        game.skipEnabled = true;
        tap(2, 1);
        // Typing ATA from [2][1] fills the rest of MATA, but [2][0] is still empty, so MATA is not
        // yet revealed.
        type("ATA");
        assertEquals("", game.revealedGrid[2][3]);
        tap(0, 0);
        type("RU");
        assertEquals(2, game.cursorRow);
        // The M at [2][0] completes RUMAH and MATA together, so both are revealed and MATA's cells
        // take the correct background.
        type("M");
        assertEquals("A", game.revealedGrid[2][3]);
        assertEquals(R.drawable.color_select_1x, background(game.cellButtons[2][3]));
        assertNotNull(SoundPlayer.player);

        // With skip the cursor passes the locked M; without it, it stops on it.
        tap(1, 0);
        type("U");
        assertEquals(3, game.cursorRow);
        game.skipEnabled = false;
        tap(1, 0);
        type("U");
        assertEquals(2, game.cursorRow);
    }

    @Test
    public void oneLetterWordAndWordOnTheEdgeAreCheckedAndLocked() {
        // Adds a one-letter word at the far corner [5][5] to check that a word with no next cell
        // is still completed.
        board(RUMAH, MATA, TIGA, new GameQuestion("Siji", "", "I", 5, "v", 5));
        tap(5, 5);
        assertEquals("I", game.answerText);
        type("I");
        assertEquals("I", game.revealedGrid[5][5]);

        // With autoNext off and the direction preset to h, the crossing at [2][2] picks TIGA.
        // After its last letter the cursor stays at the edge index 5.
        game.autoNext = false;
        game.direction = "h";
        tap(2, 2);
        assertEquals("TIGA", game.answerText);
        type("TIGA");
        assertEquals("A", game.revealedGrid[5][2]);
        assertEquals(5, game.cursorRow);
    }

    @Test
    public void backspaceClearsUnlockedCellAndStepsBack() {
        board(RUMAH, MATA, TIGA);
        tap(0, 0);
        game.autoNext = false;
        type("RU");
        // After RU the cursor sits on the empty [2][0]. The first backspace moves it to 1, and the
        // second empties [1][0] in both the grid and the button and moves it to 0.
        game.findViewById(R.id.button_icon_backspace).performClick();
        assertEquals(1, game.cursorRow);
        game.findViewById(R.id.button_icon_backspace).performClick();
        assertEquals("", game.inputGrid[1][0]);
        assertEquals("", cell(1, 0));
        assertEquals(0, game.cursorRow);

        // Marking [0][0] as revealed locks it, so backspace keeps its R and the cursor stays at 0.
        game.revealedGrid[0][0] = "R";
        game.findViewById(R.id.button_icon_backspace).performClick();
        assertEquals("R", game.inputGrid[0][0]);
        assertEquals(0, game.cursorRow);
    }

    @Test
    public void helpRevealsTheCursorLetterAtACost() {
        board(RUMAH, MATA, TIGA);
        tap(0, 0);
        // One help on [0][0] reveals the answer letter there, leaves helpCount 14 and
        // penaltyPoints 3, updates the counter text and advances the cursor.
        game.findViewById(R.id.button_icon_help).performClick();
        assertEquals("R", game.revealedGrid[0][0]);
        assertEquals("R", cell(0, 0));
        assertEquals(14, (int) game.helpCount);
        assertEquals(3, (int) game.penaltyPoints);
        assertEquals("14", game.helpValueView.getText().toString());
        assertEquals(1, game.cursorRow);
    }

    @Test
    public void helpAtZeroOffersTheRewardedAdWhoseRewardFillsThreeLetters() {
        board(RUMAH, MATA, TIGA);
        // Idling lets the rewarded ad load started by setup finish; the test keeps that ad to hand
        // back after clearing the field.
        shadowOf(Looper.getMainLooper()).idle();
        RewardedAd loaded = game.rewardedAd;
        tap(0, 0);
        // With no help left and no ad loaded, help shows the not-yet-available message instead of
        // an offer.
        game.helpCount = 0;
        game.rewardedAd = null;
        game.findViewById(R.id.button_icon_help).performClick();
        assertEquals("Reward program belum dapat diakses. Tunggu beberapa saat lagi",
                shadowOf(latestDialog()).getMessage().toString());

        game.rewardedAd = loaded;
        game.findViewById(R.id.button_icon_help).performClick();
        AlertDialog offer = latestDialog();
        assertEquals("Bantuan Habis..", shadowOf(offer).getTitle().toString());
        // A load that fails while the offer is open leaves no ad to show, and so costs nothing.
        new RewardedLoadHandler(game).onAdFailedToLoad(new LoadAdError(3, "No fill"));
        press(offer, "Ya");
        assertEquals(0, (int) game.penaltyPoints);
        assertEquals("", game.inputGrid[1][0]);

        game.rewardedAd = loaded;
        game.findViewById(R.id.button_icon_help).performClick();
        // A confirmed offer with an ad fills three letters from the cursor (RUM). In this run it
        // leaves helpCount 9 and penaltyPoints 6, saves progress for level 5 and loads a new ad.
        press(latestDialog(), "Ya");

        assertEquals("RUM", game.inputGrid[0][0] + game.inputGrid[1][0] + game.inputGrid[2][0]);
        assertEquals("", game.inputGrid[3][0]);
        assertEquals(9, (int) game.helpCount);
        assertEquals(6, (int) game.penaltyPoints);
        assertEquals(1, game.dbHelper.queryHistoryRange("5", "5").getCount());
        assertNotNull(game.rewardedAd);

        // The ads icon offers the same reward at any time, and charges nothing when no ad is left.
        game.findViewById(R.id.button_icon_ads).performClick();
        offer = latestDialog();
        new RewardedLoadHandler(game).onAdFailedToLoad(new LoadAdError(3, "No fill"));
        press(offer, "Ya");
        assertEquals(6, (int) game.penaltyPoints);
        game.rewardedAd = loaded;
        game.findViewById(R.id.button_icon_ads).performClick();
        press(latestDialog(), "Ya");
        // The second reward fills the remaining A and H, the only two cells left in RUMAH, and
        // raises helpCount from 9 to 18.
        assertEquals("AH", game.inputGrid[3][0] + game.inputGrid[4][0]);
        assertEquals(18, (int) game.helpCount);
    }

    @Test
    public void fullBoardWinsScoresSavesAndOffersTheNextLevel() {
        board(RUMAH);
        // The stored level equals the board's level 5, so the win raises the stored total to 6.
        // With the penalty of 1 set here, the asserted score is 80.
        SettingsPrefs.setLevel(game, 5);
        game.penaltyPoints = 1;
        boolean[] shown = {false};
        // A stub interstitial records whether the activity shows it when moving on to the next
        // level.
        game.interstitialAd = new InterstitialAd() {
            @Override
            public void show(Activity activity) {
                shown[0] = true;
            }
        };
        tap(0, 0);
        type("RU");
        // Pausing mid-word saves a history row, which the win later deletes.
        controller.pause().resume();
        assertEquals(1, game.dbHelper.queryHistoryRange("5", "5").getCount());
        type("MAH");

        // The win sets puzzleSolved and score, stores the score in game_table, drops the saved
        // game and starts the win sound.
        assertTrue(game.puzzleSolved);
        assertEquals(80, (int) game.score);
        Cursor score = game.dbHelper.queryGameRange("5", "5");
        score.moveToFirst();
        assertEquals(80, score.getInt(1));
        assertEquals(0, game.dbHelper.queryHistoryRange("5", "5").getCount());
        assertEquals(6, (int) SettingsPrefs.getLevelTotal(game));
        assertNotNull(SoundPlayer.player);

        // Lanjut starts GameActivity for level 6 and shows the stub interstitial.
        press(latestDialog(), "Lanjut");
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(6, next.getIntExtra("KEY_LEVEL", 0));
        assertTrue(shown[0]);

        // A win on an older level leaves the stored level; a win on the last level finishes.
        game.level = 2;
        game.checkWin();
        assertEquals(6, (int) SettingsPrefs.getLevelTotal(game));
        press(latestDialog(), "Lanjut");
        assertEquals(3, shadowOf(game).getNextStartedActivity().getIntExtra("KEY_LEVEL", 0));
        game.level = 240;
        game.checkWin();
        press(latestDialog(), "Lanjut");
        assertTrue(game.isFinishing());
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void ratingOpensTheStoreListing() {
        board(RUMAH);
        // With sound_win off, the win plays nothing. The neutral button carries one of two labels,
        // so the test reads it before pressing.
        game.getSharedPreferences("Data", 0).edit().putBoolean("sound_win", false).commit();
        tap(0, 0);
        type("RUMAH");
        assertNull(SoundPlayer.player);
        AlertDialog dialog = latestDialog();
        String rating = dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString().equals("Rating")
                ? "Rating" : "Beri Rating";
        press(dialog, rating);
        assertEquals("market://details?id=com.drametro.ttsjawaindonesia",
                shadowOf(game).getNextStartedActivity().getDataString());
        assertTrue(game.isFinishing());
    }

    @Test
    public void pauseSavesProgressUnlessWonAndReleasesTheSound() {
        board(RUMAH);
        tap(0, 0);
        game.findViewById(R.id.button_icon_help).performClick();
        type("U");
        controller.pause();
        // Reads the raw row: column 1 is inputGrid as nested JSON arrays in [first][second] order,
        // column 2 the help count, column 3 the penalty and column 4 the revealed grid.
        Cursor saved = game.dbHelper.getReadableDatabase().rawQuery("select * from history_table where ID = ?", new String[]{"5"});
        saved.moveToFirst();
        assertTrue(saved.getString(1).startsWith("[[\"R\",\"\""));
        assertTrue(saved.getString(1).contains("[\"U\""));
        assertEquals(14, saved.getInt(2));
        assertEquals(3, saved.getInt(3));
        assertTrue(saved.getString(4).startsWith("[[\"R\""));

        controller.resume();
        type("MAH");
        MediaPlayer win = SoundPlayer.player;
        controller.pause();
        // Pausing after the win saves nothing and releases the win player, which Robolectric then
        // reports in its END state.
        assertEquals(0, game.dbHelper.queryHistoryRange("5", "5").getCount());
        assertNull(SoundPlayer.player);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(win).getState());

        // Each checkWord on the solved board leaves a new player and ends the previous one;
        // stopping and destroying the activity releases the last.
        game.checkWord();
        MediaPlayer first = SoundPlayer.player;
        game.checkWord();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        MediaPlayer right = SoundPlayer.player;
        controller.stop().destroy();
        assertNull(SoundPlayer.player);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(right).getState());
    }

    @Test
    public void howToQuestionAndShareIcons() {
        board(RUMAH);
        // The translation is appended to the clue, both in the question dialog and in the shared
        // text.
        game.translation = " (Jawa - Indonesia)";
        tap(0, 0);
        game.howToView.performClick();
        assertEquals("How To Play", shadowOf(latestDialog()).getTitle().toString());
        game.questionButton.performClick();
        assertEquals("Omah (Jawa - Indonesia)", shadowOf(latestDialog()).getMessage().toString());

        // Share wraps an ACTION_SEND intent in a chooser, and its text names the clue and the
        // answer length.
        game.findViewById(R.id.button_icon_friend).performClick();
        Intent chooser = shadowOf(game).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(
                "TTS. Pertanyaan : Omah (Jawa - Indonesia) . Jawaban terdiri dari 5 huruf ."));
    }

    @Test
    public void textSizesFollowTheMeasuredViews() {
        board(RUMAH);
        tap(0, 0);
        // Runs the layout listener by hand. It sizes the question text to its height divided by
        // 2.5, and each cell and key to 80 percent of its shorter side, so a 50-pixel cell gets
        // 40.
        new TextSizeLayoutListener(game).onGlobalLayout();
        assertEquals(Math.round(game.questionButton.getHeight() / 2.5), game.questionButton.getTextSize(), 0.5);
        Button cell = game.cellButtons[0][0];
        int side = Math.min(cell.getWidth(), cell.getHeight());
        assertTrue(side > 0);
        assertEquals(Math.round(side - side * 0.2), cell.getTextSize(), 0.5);
        Button key = game.keyboardButtons[0];
        int keySide = Math.min(key.getWidth(), key.getHeight());
        assertEquals(Math.round(keySide - keySide * 0.2), key.getTextSize(), 0.5);
        assertEquals(5, game.keyboardSize);
    }

    @Test
    public void unescapeAndTruncateText() {
        // Both %XX and %uXXXX escapes are decoded, as the expected text shows.
        assertEquals("Kéné AB", GameActivity.unescapeText("K%E9n%u00e9 %41%u0042"));
        board(RUMAH);
        game.translation = "!";
        // Short questions get the translation appended; long ones are cut and end in " ..."
        // instead.
        assertEquals("Omah!", game.truncateQuestion("Omah"));
        // The emoji's two chars sit at indices 54 and 55. The cut drops the emoji whole and keeps
        // 54 chars, whereas 56 plain chars keep 55.
        String longQuestion = "x".repeat(54) + "\uD83D\uDE00" + "tail";
        assertEquals("x".repeat(54) + " ...", game.truncateQuestion(longQuestion));
        assertEquals("y".repeat(55) + " ...", game.truncateQuestion("y".repeat(56)));
    }
}
