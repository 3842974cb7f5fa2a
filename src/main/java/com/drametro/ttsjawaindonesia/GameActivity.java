/*
 * Runs one crossword level. onCreate reads the level's JSON asset into GameQuestion entries and
 * lays their answers into a 12×12 answerGrid. It then restores any saved inputGrid and
 * revealedGrid from history_table and hides cells and keys beyond the level's board size. Every
 * tap goes through onClick, which dispatches on the view's String tag to the info dialogs, the
 * share, backspace, help and reward icons, a keyboard key, or a board cell. Typed letters go into
 * inputGrid, and checkWord and the keyboard branch copy completed words into revealedGrid.
 * checkWin, once every cell matches, scores the level, stores it in game_table and offers the next
 * level. The grids, the cursor and the selected word (wordRow, wordCol, direction, answerText) are
 * shared by highlightWord, setupKeyboard and the cursor code, so they must change together.
 */
package com.drametro.ttsjawaindonesia;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import base.BaseActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.ui.support.BannerAdLoader;
import app.ui.support.GameDbHelper;
import app.ui.support.EmptyCallback;
import app.ui.support.EmptyDialogClickListener;
import app.ui.support.EmptyDialogClickListener2;
import app.ui.support.EmptyDialogClickListener3;
import app.ui.support.GameDialogClickListener;
import app.ui.support.GameQuestion;
import app.ui.support.InterstitialLoadHandler;
import app.ui.support.RewardAdClickListener;
import app.ui.support.RewardAdClickListener2;
import app.ui.support.RewardedLoadHandler;
import app.ui.support.SettingsPrefs;
import app.ui.support.SoundPlayer;
import app.ui.support.TextSizeLayoutListener;

/**
 * Every cell, icon, key and the question button register this activity as their listener, so
 * onClick is the single entry point for play.
 */
public class GameActivity extends BaseActivity implements View.OnClickListener {

    /**
     * May stay null, so onPause, onResume and onDestroy check it before forwarding the lifecycle
     * call.
     */
    public AdView adView;
    /**
     * Shown when the player moves to the next level from the win dialog; when null the move still
     * happens and only a log line is written.
     */
    public InterstitialAd interstitialAd;
    /**
     * The help icon, once helps run out, and the ads icon both treat null as an ad that has not
     * loaded yet and show a wait message instead of the reward offer.
     */
    public RewardedAd rewardedAd;

    /**
     * Zero, used to reset penaltyPoints and score.
     */
    public static final int NO_VALUE = 0;

    /**
     * Fixed array dimension; loops that must touch every allocated cell, such as restoring history
     * and hiding unused cells, use this rather than boardSize.
     */
    public int maxBoardSize = 12;
    /**
     * Starts at 12 so onCreate can bind and clear every button, then is narrowed to jsonBoardSize
     * at the end of onCreate; afterwards scans, bounds checks and scoring stop at the level's real
     * size.
     */
    public int boardSize = 12;
    /**
     * Also reused inside setupKeyboard as a scratch count; after that call it holds the current
     * answer's length.
     */
    public int keyboardSize = 12;

    /**
     * Indexed [first][second] in the same order as the two-digit pairs of the button_RRCC ids, so
     * button_0307 is cellButtons[3][7].
     */
    public Button[][] cellButtons = new Button[maxBoardSize][maxBoardSize];
    /**
     * The level's side length from the JSON key board; cells and keys beyond it are hidden.
     */
    public int jsonBoardSize = 12;

    /**
     * The three grids run in parallel: answerGrid holds the solution letter or an empty string for
     * a blocked cell, inputGrid the player's letters, and a non-empty revealedGrid entry marks a
     * cell locked as correct, which can no longer be typed over or erased.
     */
    public String[][] answerGrid = new String[boardSize][boardSize];
    public String[][] inputGrid = new String[boardSize][boardSize];  // jawaban
    public String[][] revealedGrid = new String[boardSize][boardSize];  //button yang sudah diketik benar

    /**
     * One-element holders for the last touched cell, key and icon, used as animation and
     * background targets.
     */
    public Button[] selectedButtons = new Button[1];
    public Button[] keyboardSelectedButtons = new Button[1];
    public LinearLayout[] iconButtons = new LinearLayout[1];

    public LinearLayout adViewPadding;
    public ViewGroup.LayoutParams adViewPaddingParams;
    public FrameLayout adViewContainer;

    /**
     * Resource ids passed to setBackgroundResource: keys and the cursor cell use the icon colour
     * from SettingsPrefs, locked cells the drawable picked by the index_color preference.
     */
    public Integer keyboardBackground;
    public Integer correctBackground;
    public Integer selectionBackground;

    /**
     * Filled with the keyboard_N buttons by setupKeyboard; its length of 12 caps the number of
     * keys.
     */
    public Button[] keyboardButtons = new Button[keyboardSize];

    public ArrayList<GameQuestion> questions;
    /**
     * Cell the next key press writes to.
     */
    public int cursorRow = 0;
    public int cursorCol = 0;
    /**
     * Cell tapped before the current one; with orientationMode on, tapping the same cell twice
     * flips direction.
     */
    public int lastRow = 0;
    public int lastCol = 0;
    /**
     * Question and answer of the selected word; answerText drives checkWord, highlightWord and the
     * keyboard letters.
     */
    public String questionText = "";
    public String answerText = "";
    /**
     * h means the selected word runs along the first grid index (the RR part of button_RRCC), v
     * along the second.
     */
    public String direction = "h";
    /**
     * First cell of the selected word.
     */
    public int wordRow = 0;
    public int wordCol = 0;
    /**
     * Reveals left; each reveal decrements it and adds 3 to penaltyPoints, and at zero the help
     * icon offers a rewarded ad instead.
     */
    public Integer helpCount = 15;
    public Integer penaltyPoints = 0;
    public Integer level = 1;
    /**
     * Set by checkWin on each check; onPause skips saving while it is true.
     */
    public boolean puzzleSolved = false;
    /**
     * Pixel size applied to cell text in onCreate.
     */
    public int cellTextSize = 30;
    /**
     * Percentage written by computeScore and stored in game_table.
     */
    public Integer score = 0;
    /**
     * Text from the level's translate key, appended after the question in the dialog, the share
     * text and the short question label.
     */
    public String translation = "";
    /**
     * From the skip preference: when set, the cursor jumps past locked cells after a key press and
     * a completed crossing word plays the right sound.
     */
    public boolean skipEnabled = true;
    /**
     * From metode_orient: true flips direction only on a second tap of the same crossing cell,
     * false flips on every tap of one.
     */
    public boolean orientationMode = true;
    /**
     * From auto_next and auto_next_empty: after a completed word, jump to the next unfilled word,
     * and optionally to its first empty cell.
     */
    public boolean autoNext = false;
    public boolean autoNextEmpty = false;
    /**
     * From second_question: append the q2 text in brackets when the question has one.
     */
    public boolean secondQuestion = false;
    /**
     * From the level's asing key; selects the keyboard alphabet.
     */
    public String language = "";
    /**
     * Result of the last checkWord; gates the auto-next jump.
     */
    public boolean wordCorrect = false;

    /**
     * md5 of the package name, compared with expectedHash; the board is only set up when they
     * match.
     */
    public String packageHash = "";
    public String expectedHash = "640c782b76da3019886e761c632c239e";

    /**
     * The interstitial and rewarded ids are passed to the load calls at the end of onCreate.
     */
    public String bannerAdUnitId;
    public String interstitialAdUnitId;
    public String rewardedAdUnitId;

    public View rootView;
    public GameDbHelper dbHelper;
    public TextView helpValueView;
    public TextView levelValueView;
    public TextView howToView;
    public Button questionButton;




    /**
     * Re-sets the fields to their declared starting values, sizes the arrays from the default of
     * 12 and fills in the three ad unit ids.
     */
    public GameActivity() {
        selectedButtons = new Button[1];
        keyboardSelectedButtons = new Button[1];
        iconButtons = new LinearLayout[1];
        keyboardButtons = new Button[keyboardSize];
        answerGrid = new String[boardSize][boardSize];
        inputGrid = new String[boardSize][boardSize];
        revealedGrid = new String[boardSize][boardSize];
        cellButtons = new Button [maxBoardSize] [maxBoardSize];
        keyboardButtons = new Button [keyboardSize];
        cursorRow = 0;
        cursorCol = 0;
        lastRow = 0;
        lastCol = 0;
        questionText = "";
        answerText = "";
        direction = "h";
        wordRow = 0;
        wordCol = 0;
        helpCount = 15;
        penaltyPoints = NO_VALUE;
        level = 1;
        puzzleSolved = false;
        cellTextSize = 30;
        score = NO_VALUE;
        translation = "";
        skipEnabled = true;
        orientationMode = true;
        autoNext = false;
        autoNextEmpty = false;
        secondQuestion = false;
        language = "";
        wordCorrect = false;
        packageHash = "";
        expectedHash = "640c782b76da3019886e761c632c239e";
        bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
        interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        rewardedAdUnitId = "YOUR_REWARDED_AD_UNIT_ID";
    }

    /**
     * Builds the level only when the package hash matches; otherwise the board is left unbound and
     * the activity finishes further down. The steps run in a fixed order: bind cells, parse the
     * JSON, fill answerGrid, style cells, restore history, then hide what lies beyond
     * jsonBoardSize, because styling and restoring still use the full 12-cell bounds.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        // Cek package hash
        packageHash = md5(this.getPackageName().toString());

        dbHelper = new GameDbHelper(this);
        // Level number from the launching intent, defaulting to 1; the win dialog relaunches this
        // activity with the incremented value.
        level = getIntent().getIntExtra("KEY_LEVEL", 1);

        if (packageHash.equals(expectedHash)) {

            cursorRow = 0;
            cursorCol = 0;
            lastRow = 0;
            lastCol = 0;
            questionText = "";
            answerText = "";
            direction = "h";
            wordRow = 0;
            wordCol = 0;
            helpCount = 15;
            penaltyPoints = 0;
            puzzleSolved = false;
            cellTextSize = 30;
            score = 0;

            //Samakan Background pesan/icon

            keyboardBackground = SettingsPrefs.getColorSelectIcon(this);
            // index_color 1 to 6 picks the matching locked-cell drawable; a missing key reads as
            // 1, and any other value falls back to color_select_1.
            switch(getSharedPreferences("Data", MODE_PRIVATE).getInt("index_color", 1))
            {
                case 1:
                    correctBackground = R.drawable.color_select_1x;
                    break;
                case 2:
                    correctBackground = R.drawable.color_select_2x;
                    break;
                case 3:
                    correctBackground = R.drawable.color_select_3x;
                    break;
                case 4:
                    correctBackground = R.drawable.color_select_4x;
                    break;
                case 5:
                    correctBackground = R.drawable.color_select_5x;
                    break;
                case 6:
                    correctBackground = R.drawable.color_select_6x;
                    break;
                default:
                    correctBackground = R.drawable.color_select_1;
                    break;
            }

            selectionBackground = SettingsPrefs.getColorSelectIcon(this);

            // Periksa setelan
            skipEnabled = getSharedPreferences("Data", MODE_PRIVATE).getBoolean("skip",  false);
            // Preference defaults: skip off, metode_orient on, auto_next on, auto_next_empty and
            // second_question off.
            orientationMode = getSharedPreferences("Data", MODE_PRIVATE).getBoolean("metode_orient",  true);
            autoNext = getSharedPreferences("Data", MODE_PRIVATE).getBoolean("auto_next",  true);
            autoNextEmpty = getSharedPreferences("Data", MODE_PRIVATE).getBoolean("auto_next_empty",  false);
            secondQuestion = getSharedPreferences("Data", MODE_PRIVATE).getBoolean("second_question",  false);

            // ---------------------------- BUTTON ONCLICK ----------------------------------
            howToView = findViewById(R.id.txtHowTo);
            // The how-to text, each icon and each cell all report to onClick, which tells them
            // apart by view tag.
            howToView.setOnClickListener(this);

            // All four icons share the word_edit background.
            View iconButton = findViewById(R.id.button_icon_friend);
            iconButton.setBackgroundResource(R.drawable.word_edit);
            iconButton.setOnClickListener(this);

            View iconButton2 = findViewById(R.id.button_icon_backspace);
            iconButton2.setBackgroundResource(R.drawable.word_edit);
            iconButton2.setOnClickListener(this);

            View iconButton3 = findViewById(R.id.button_icon_help);
            iconButton3.setBackgroundResource(R.drawable.word_edit);
            iconButton3.setOnClickListener(this);

            View iconButton4 = findViewById(R.id.button_icon_ads);
            iconButton4.setBackgroundResource(R.drawable.word_edit);
            iconButton4.setOnClickListener(this);

            // ---------------------------- BUTTON ONCLICK ----------------------------------

            for (int y = 0; y < boardSize; y++) {
                // Binds every cell of the full 12×12 layout by id name: button_ plus each index
                // zero-padded to two digits, so y=3, x=11 looks up button_0311.
                for (int x = 0; x < boardSize; x++) {
                    String nr1 = "";
                    String nr2 = "";

                    if (y < 10)
                    {
                        nr1 = "0" + Integer.toString(y);
                    }
                    else
                    {
                        nr1 = Integer.toString(y);

                    }

                    if (x < 10)
                    {
                        nr2 = "0" + Integer.toString(x);
                    }
                    else
                    {
                        nr2 = Integer.toString(x);

                    }

                    String varTag = "button_" + nr1 + nr2;
                    int resId = getResources().getIdentifier(varTag, "id", getPackageName());
                    cellButtons[y][x] = findViewById(resId);
                    // Every cell gets the listener, but blocked cells are disabled below, so taps
                    // on them never reach onClick.
                    cellButtons[y][x].setOnClickListener(this);

                }
            }

            //Analisa Questions dan Answer
            int lv = this.level;
            // Levels are grouped twenty per asset folder, folder = ceil(level / 20): level 40
            // reads 2/0040.json and level 45 reads 3/0045.json.
            int levelJsonFile = lv / 20;
            if (lv % 20 != 0) {
                levelJsonFile++;
            }
            String pathFile = levelJsonFile + "" + "/" + String.format("%04d", lv) + ".json";
            String jsonString = "";
            questions = new ArrayList<>();
            try {
                // Reads the whole asset in one read sized by available(); on an IOException
                // jsonString stays empty, the parse below fails, and the level starts with no
                // questions and an all-black board.
                InputStream is = getAssets().open(pathFile);
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                // ISO-8859-1 maps each byte to one char, so non-Latin text only survives if
                // written as escape sequences, which unescapeText decodes.
                jsonString = new String(buffer, "ISO-8859-1");
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            try {
                // A JSONException part way through keeps the questions added so far; a missing
                // translate, asing or board key aborts before any are added.
                JSONObject obj = new JSONObject(jsonString);

                translation = obj.getString("translate");
                language = obj.getString("asing");
                jsonBoardSize = obj.getInt("board");

                JSONArray questionArray = obj.getJSONArray("questions");

                // Each entry needs q1, answer, o, x and y; q2 is optional and stays an empty
                // string when absent.
                for (int i = 0; i < questionArray.length(); i++) {
                    JSONObject question = questionArray.getJSONObject(i);
                    String questionOne = question.getString("q1");
                    questionOne = unescapeText(questionOne);

                    String questionTwo = "";

                    if (question.has("q2")) {
                        questionTwo = question.getString("q2");
                        questionTwo = unescapeText(questionTwo);
                    }

                    String answer = question.getString("answer");
                    answer = unescapeText(answer);
                    String direction = question.getString("o");
                    // x is passed as the row position and y as the column position; later code
                    // reads them back as the first and second grid index.
                    int rowLocation = question.getInt("x");
                    int columnLocation = question.getInt("y");

                    questions.add(new GameQuestion(questionOne, questionTwo, answer, rowLocation, direction, columnLocation));

                }

            } catch (JSONException ex) {
                ex.printStackTrace();
            }


            // Clears the full 12×12 grids so every cell outside a word holds an empty string, the
            // marker all later checks test for.
            for (int y = 0; y < boardSize; y++) {
                for (int x = 0; x < boardSize; x++) {
                    answerGrid[y][x] = "";
                    inputGrid[y][x] = "";
                    revealedGrid[y][x] = "";
                }
            }

            // The first question in the file becomes the initial selection and the cursor starts
            // on its first cell.
            if (questions.size() > 0) {
                // Ambillah pertanyaan pertama
                this.questionText = questions.get(0).q1;

                // Pertanyaan ke 2 jika ada
                if (this.secondQuestion) {
                    // q2 is appended in brackets only when second_question is on and q2 is
                    // non-empty.
                    String question2 = questions.get(0).q2;
                    if (question2.length() > 0) {
                        this.questionText = questions.get(0).q1 + " (" + question2 + ")";
                    }
                }
                this.answerText = questions.get(0).answer;
                this.direction = questions.get(0).orientation;
                this.wordRow = questions.get(0).x;
                this.wordCol = questions.get(0).y;
                this.cursorRow = this.wordRow;
                this.cursorCol = this.wordCol;
            }

            // Isi kotak jawaban
            for (int i = 0; i < questions.size(); i++) {
                // Writes each answer letter by letter: an h word advances the first index, a v
                // word the second, so word start plus length must stay within 12 or the write
                // throws. A cell shared by two words keeps the letter of the later question.
                String answer = questions.get(i).answer;
                String direction = questions.get(i).orientation;
                int rowPosition = questions.get(i).x;
                int columnPosition = questions.get(i).y;
                int j = 0;

                if (direction.equals("h")) {
                    j = 0;
                    for (int x = rowPosition; x < rowPosition + answer.length(); x++) {
                        answerGrid[x][columnPosition] = Character.toString(answer.charAt(j));
                        j++;
                    }
                }

                if (direction.equals("v")) {
                    j = 0;
                    for (int y = columnPosition; y < columnPosition + answer.length(); y++) {
                        answerGrid[rowPosition][y] = Character.toString(answer.charAt(j));
                        j++;
                    }
                }
            }

            // The button shows a shortened label; the full text appears in the dialog opened from
            // onClick.
            questionButton = findViewById(R.id.question);
            questionButton.setOnClickListener(this);
            questionButton.setText(truncateQuestion(this.questionText));
            questionButton.setBackgroundResource(R.drawable.word_select_right);


            // Siapkan tampilan kotak
            for (int y = 0; y < boardSize; y++) {
                // Second pass over the same ids styles each cell: blocked cells turn black and
                // disabled, word cells get a blank label and the normal background. Clearing the
                // transformation method shows letters as stored instead of letting the button
                // style change their case.
                for (int x = 0; x < boardSize; x++) {
                    String nr1 = "";
                    String nr2 = "";

                    if (y < 10) {
                        nr1 = "0" + Integer.toString(y);
                    } else {
                        nr1 = Integer.toString(y);

                    }

                    if (x < 10) {
                        nr2 = "0" + Integer.toString(x);
                    } else {
                        nr2 = Integer.toString(x);

                    }
                    String varTag = "button_" + nr1 + nr2;
                    int resId = getResources().getIdentifier(varTag, "id", getPackageName());
                    cellButtons[y][x] = findViewById(resId);
                    cellButtons[y][x].setTransformationMethod(null);

                    cellButtons[y][x].setTextSize(TypedValue.COMPLEX_UNIT_PX, this.cellTextSize);

                    if (answerGrid[y][x] == "")
                    {
                        cellButtons[y][x].setBackgroundColor(Color.BLACK);
                        cellButtons[y][x].setEnabled(false);
                    } else {
                        cellButtons[y][x].setText(" ");
                        cellButtons[y][x].setBackgroundResource(R.drawable.word_normal);
                        cellButtons[y][x].setEnabled(true);
                    }
                }
            }

            // The first word's keyboard and highlight are set before history is restored, so
            // restored locked cells get their locked background on top.
            setupKeyboard(this.answerText);
            highlightWord(this.wordRow, this.wordCol, this.answerText);
            // The cursor starts on the first word's first cell with the selection background.
            cellButtons[this.cursorRow][this.cursorCol].setBackgroundResource(this.selectionBackground);

            // Muat riwayat permainan level ini
            Cursor cursor = dbHelper.getWritableDatabase().rawQuery("select * from history_table where ID = " + this.level.toString(), null);
            // Restores saved progress: columns 1 to 4 are read by position as the input grid JSON,
            // remaining helps, penalty points and revealed grid JSON; with several rows the last
            // one wins.
            if(cursor.getCount()>0)
            {
                Gson gson = new GsonBuilder().create();

                String matchPuzzleArray = "";
                String matchPuzzleArrayRight ="";
                while(cursor.moveToNext())
                {
                    matchPuzzleArray = cursor.getString(1);
                    helpCount = Integer.parseInt(cursor.getString(2));
                    penaltyPoints = Integer.parseInt(cursor.getString(3));
                    matchPuzzleArrayRight = cursor.getString(4);
                }
                // Gson rebuilds both grids; they are read below with the 12×12 bounds, matching
                // the full arrays saveProgress writes.
                inputGrid = gson.fromJson(matchPuzzleArray, String[][].class);
                revealedGrid = gson.fromJson(matchPuzzleArrayRight, String[][].class);

                // Normalises the restored grids against the current answers: cells no longer in a
                // word are cleared, every locked cell is reset to its answer letter in both grids,
                // then typed letters are shown and locked cells coloured.
                for (int y = 0; y < maxBoardSize; y++) {
                    for (int x = 0; x < maxBoardSize; x++) {


                        if (answerGrid[y][x].equals("")) {
                            inputGrid[y][x] = "";  //Kosongkan lagi
                            revealedGrid[y][x] = "";

                        }

                        if (!revealedGrid[y][x].equals("")) {
                            revealedGrid[y][x] = answerGrid[y][x];
                            inputGrid[y][x] = answerGrid[y][x];
                        }

                        if (!inputGrid[y][x].equals("")) {
                            cellButtons[y][x].setText(inputGrid[y][x]);
                        }

                        if (!revealedGrid[y][x].equals("")) {
                            cellButtons[y][x].setBackgroundResource(this.correctBackground);
                        }
                    }
                }

            }
            cursor.close();

            //Jika Hash gagal
            if (packageHash.equals(expectedHash) == false) {
                for (int y = 0; y < boardSize; y++) {
                    for (int x = 0; x < boardSize; x++) {
                        if (answerGrid[y][x].equals("")) {
                            answerGrid[y][x] = " ";
                        }
                    }
                }
            }

            // Labels show the level number and remaining helps, the latter possibly restored from
            // history.
            levelValueView = findViewById(R.id.txtTTSValue);
            helpValueView = findViewById(R.id.txtHelpValue);
            levelValueView.setText(this.level.toString());
            helpValueView.setText(this.helpCount.toString());

            //Sembunyikan button dan baris huruf yang tidak terpakai di  JsonObject
            int firstHideNumber = jsonBoardSize;
            // Hides the part of the layout beyond the level size: with board 9, indices 9 to 11 in
            // either direction are set GONE.
            int boardSizeCopy = 0;

            for (int y = 0; y < maxBoardSize; y++) {
                for (int x = 0; x < maxBoardSize; x++) {
                    if (y > firstHideNumber -1) {
                        cellButtons[y][x].setVisibility(View.GONE);
                    }
                    if (x > firstHideNumber -1) {
                        cellButtons[y][x].setVisibility(View.GONE);
                    }
                }
            }

            //Sembunyikan baris keyboard huruf yang tidak ada di jsonBoardSize
            boardSizeCopy = jsonBoardSize;
            // Keys are hidden from the board size rounded up to even, so board 9 keeps keyboard_0
            // to keyboard_9 and hides keyboard_10 and keyboard_11.
            if (jsonBoardSize % 2 != 0) {
                boardSizeCopy++;
            }
            for (int i = boardSizeCopy; i < 12; i++) {
                String varTag = "keyboard_" + Integer.toString(i);
                int resId = getResources().getIdentifier(varTag, "id", getPackageName());
                findViewById(resId).setVisibility(View.GONE);
            }

            //Sembunyikan baris huruf pda  jsonBoardSize
            for (int y = 0; y < maxBoardSize; y++) {
                // The llb_ container for each hidden first-index line is also set GONE.
                if (y > firstHideNumber -1) {
                    String varTag = "llb_" + Integer.toString(y);
                    int resId = getResources().getIdentifier(varTag, "id", getPackageName());
                    LinearLayout llb = findViewById(resId);
                    llb.setVisibility(View.GONE);
                }
            }

            // From here on boardSize bounds every scan; this has to come after the loops above,
            // which still needed the full 12.
            boardSize = firstHideNumber;

            rootView = findViewById(R.id.activity_game);
            // A global layout listener is attached only while the observer is alive;
            // TextSizeLayoutListener receives this activity.
            ViewTreeObserver vto = rootView.getViewTreeObserver();
            if (vto.isAlive()) {
                vto.addOnGlobalLayoutListener(new TextSizeLayoutListener(this));
            }
        }

        // Repeats the package hash check and finishes the activity on a mismatch, the case in
        // which the board above was never set up.
        String pkName = this.getPackageName().toString();
        String hash = md5(pkName);

        //Cek Hash
        if (hash.equals(expectedHash) == false)
        {  //Jika hash tidak sama
            finish();
        }

        // The padding view is sized to the adaptive banner's height up front, so the layout keeps
        // that space whether or not the ad loads.
        adViewPadding = findViewById(R.id.adView_padding);
        adViewPaddingParams = adViewPadding.getLayoutParams();


        AdSize adSize = computeAdSize();
        adViewPaddingParams.height = adSize.getHeightInPixels(this);
        adViewPadding.setLayoutParams(adViewPaddingParams);

        // Mobile Ads is initialised before any ad is requested.
        MobileAds.initialize(this, new EmptyCallback());

        adViewContainer = findViewById(R.id.adViewContainer);

        // Loading is posted to the container's message queue, so it runs after onCreate returns.
        adViewContainer.post(new BannerAdLoader(this));

        // Interstitial and rewarded ads are requested once per activity instance; their handlers
        // receive this activity.
        InterstitialAd.load(getApplicationContext(), interstitialAdUnitId, new AdRequest.Builder().build(), new InterstitialLoadHandler(this));

        RewardedAd.load(this, rewardedAdUnitId, new AdRequest.Builder().build(), new RewardedLoadHandler(this));


    }




    /**
     * Chooses the action by the view's String tag: txtHowTo, question, button_icon, keyboard, or
     * otherwise a four-digit cell tag. A view without a tag would make viewTagName null and the
     * first equals call throw.
     */
    @Override
    public void onClick(View view) {

        int clearLineNumber;
        Intent shareIntent;
        String shareBody;
        String viewTagName = (String) view.getTag();
        boolean questionS;
        boolean answerS;

        /////////////////////////////////////////     Cek HowTo Click    //////////////////////
        if (viewTagName.equals("txtHowTo")) {

            // The id check repeats the tag test, so both must match for the dialog to open.
            int id = view.getId();
            int hint1 = R.id.txtHowTo;
            if (id == hint1) {
                Techniques typeAni = Techniques.Wave;
                int timeAni = 300;
                YoYo.with(typeAni)
                        .duration(timeAni)
                        .playOn(howToView);
                showDialog("How To Play", "Klik pada kolom berwarna putih , akan muncul pertanyaan. "
                        + "Jika anda tidak bisa menjawab maka gunakan bantuan karakter , atau reward program, "
                        + "bisa juga menghubungi teman anda. Beberapa aturan : 1) 1 karakter yang benar bernilai 1 point. "
                        + "2) Jika menggunakan karakter bantuan maka point akan dikurangi 3 point per karakter bantuan "
                        + "3) Jika menggunakan reward program maka akan mengurangi point senilai 6 point per view-nya. "
                        + "Jadi gunakan dengan bijak");
            }
        }/////////////////////////////  End HowTo Click   ///////////////////

        /////////////////////////////////////////     Cek Question    //////////////////////
        else if (viewTagName.equals("question")) {

            int id = view.getId();
            int questions = R.id.question;
            if (id == questions) {

                // Shows the whole question followed by the translation, unlike the button label,
                // which is cut after 55 characters.
                showDialog("Pertanyaan", "" + questionText + "" + "" + translation);
            }
        }/////////////////////////////  End Question   ///////////////////////

        /////////////////////////////////////////     Cek ICON    //////////////////////
        else if (viewTagName.equals("button_icon")) {

            // The icon id selects the action; each case first plays the same 300 ms wave on the
            // icon.
            iconButtons[0] = findViewById(view.getId());
            int resId = view.getId();

            ///////////////////////////  id Share Icon  /////////////////////////////
            switch (resId) {
                case R.id.button_icon_friend: {
                    Techniques typeAni = Techniques.Wave;
                    int timeAni = 300;
                    YoYo.with(typeAni)
                            .duration(timeAni)
                            .playOn(iconButtons[0]);
                    // Share text carries the question, translation, answer length and the Play
                    // Store link for this package, but not the answer.
                    shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareBody = "TTS. Pertanyaan : " + questionText + "" + translation + " . "
                            + "Jawaban terdiri dari " + answerText.length() + " huruf . "
                            + "Anda tahu jawabannya ? . #ttsjawaindonesia "
                            + Uri.parse(String.format("%s?id=%s", "https://play.google.com/store/apps/details", this.getPackageName())).toString();
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "TTS Jawa Indonesia");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(shareIntent, "Share Using"));
                    //-- Eof Share Icon ------
                    break;
                }
            //////////////////  id BackSpace Icon ///////////////////////
                case R.id.button_icon_backspace: {
                Techniques typeAni = Techniques.Wave;
                int timeAni = 300;
                YoYo.with(typeAni)
                        .duration(timeAni)
                        .playOn(iconButtons[0]);
                // Backspace clears the cursor cell only when it is a word cell and not locked; a
                // locked letter stays.
                if ((!answerGrid[this.cursorRow][this.cursorCol].equals(""))
                        && (revealedGrid[this.cursorRow][this.cursorCol].equals(""))) {
                    inputGrid[this.cursorRow][this.cursorCol] = "";
                    //Deteksi Kata
                    highlightWord(this.wordRow, this.wordCol, this.answerText);
                    cellButtons[this.cursorRow][this.cursorCol].setText("");
                    cellButtons[this.cursorRow][this.cursorCol].setBackgroundResource(this.selectionBackground);
                }
                // The cursor then steps one cell back along the word if that cell is a word cell,
                // without clearing it, and stays put at index 0. Example: direction h at 5,3 with
                // a word cell at 4,3 moves the cursor to 4,3.
                if (this.direction.equals("h")) {
                    int fillBackHole1 = this.cursorRow - 1;
                    if ((fillBackHole1 >= 0) && (fillBackHole1 < boardSize)) {
                        questionS = !answerGrid[fillBackHole1][this.cursorCol].equals("");
                        if (questionS) {
                            answerS = revealedGrid[fillBackHole1][this.cursorCol].equals("");
                            this.cursorRow = fillBackHole1;
                            if (answerS) {
                                highlightWord(this.wordRow, this.wordCol, this.answerText);
                                cellButtons[this.cursorRow][this.cursorCol].setBackgroundResource(this.selectionBackground);
                            } else {
                                highlightWord(this.wordRow, this.wordCol, this.answerText);
                                cellButtons[this.cursorRow][this.cursorCol].setBackgroundResource(this.selectionBackground);
                            }

                        }
                    }
                } else if (this.direction.equals("v")) {
                    int fillBackHole2 = this.cursorCol - 1;
                    if ((fillBackHole2 >= 0) && (fillBackHole2 < boardSize)) {
                        questionS = !answerGrid[this.cursorRow][fillBackHole2].equals("");
                        if (questionS) {
                            answerS = revealedGrid[this.cursorRow][fillBackHole2].equals("");
                            this.cursorCol = fillBackHole2;
                            if (answerS) {
                                highlightWord(this.wordRow, this.wordCol, this.answerText);
                                cellButtons[this.cursorRow][this.cursorCol].setBackgroundResource(this.selectionBackground);
                            } else {
                                highlightWord(this.wordRow, this.wordCol, this.answerText);
                                cellButtons[this.cursorRow][this.cursorCol].setBackgroundResource(this.selectionBackground);
                            }
                        }
                    }
                }
                break;
            }
        ///////////////////////   id Help Icon     //////////////////////
            case R.id.button_icon_help:{
                Techniques typeAni = Techniques.Wave;
                int timeAni = 300;
                YoYo.with(typeAni)
                        .duration(timeAni)
                        .playOn(iconButtons[0]);
                // With helps left, revealLetter fills the cursor cell; at zero, a rewarded ad is
                // offered if one has loaded.
                if (this.helpCount > 0) { //use help
                    if (this.helpCount == -15) {

                        AlertDialog.Builder myTTSHelpPop = new AlertDialog.Builder(this);
                        myTTSHelpPop.setTitle("Warning ...");
                        myTTSHelpPop.setCancelable(false);
                        myTTSHelpPop.setMessage("Anda yakin akan menggunakan bantuan. Setiap 1 karakter bantuan , nilai anda akan dikurangi 3 point");
                        myTTSHelpPop.setIcon(R.drawable.icon_friend);

                        myTTSHelpPop.setPositiveButton("Ya",
                                new GameDialogClickListener(this));
                        myTTSHelpPop.setNegativeButton("Tidak",
                                new EmptyDialogClickListener());

                        Dialog TTSHelpPop = myTTSHelpPop.create();
                        // The window is non-focusable while it shows and gets the immersive flags,
                        // then becomes focusable, so opening the dialog does not bring back the
                        // system bars.
                        TTSHelpPop.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        TTSHelpPop.show();
                        TTSHelpPop.getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LOW_PROFILE );
                        TTSHelpPop.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

                        break;

                    }
                    revealLetter();

                } else { // bantuan habis maka langsung ke ads

                    if (this.rewardedAd != null) {

                        AlertDialog.Builder adRewardPop = new AlertDialog.Builder(this);
                        adRewardPop.setTitle("Bantuan Habis..");
                        adRewardPop.setCancelable(false);
                        adRewardPop.setMessage("Karakter bantuan anda telah habis digunakan. Anda yakin melihat iklan untuk membuka 3 karakter bantuan dan nilai point akan dikurangi 6 point ?");
                        adRewardPop.setIcon(R.drawable.icon_friend);

                        // Ya goes to RewardAdClickListener2 here, while the ads icon uses
                        // RewardAdClickListener.
                        adRewardPop.setPositiveButton("Ya",
                                new RewardAdClickListener2(this));
                        adRewardPop.setNegativeButton("Tidak",
                                new EmptyDialogClickListener3());

                        Dialog adPop = adRewardPop.create();
                        adPop.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        adPop.show();
                        adPop.getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LOW_PROFILE );
                        adPop.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

                    } else {

                        Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                        showDialog("Reward Program", "Reward program belum dapat diakses. Tunggu beberapa saat lagi");
                    }
                }
                //--------- Eof Help Icon --------------
                break;
            }
        ///////////////////////// id Ads Icon  //////////////////
            case R.id.button_icon_ads : {
                Techniques typeAni = Techniques.Wave;
                int timeAni = 300;
                YoYo.with(typeAni)
                        .duration(timeAni)
                        .playOn(iconButtons[0]);
                // Same reward offer as above, available at any time; the dialog text states 3
                // extra helps for 6 points.
                if (this.rewardedAd != null) {


                    AlertDialog.Builder adRewardPop = new AlertDialog.Builder(this);
                    adRewardPop.setTitle("Reward Program...");
                    adRewardPop.setCancelable(false);
                    adRewardPop.setMessage("Anda yakin melihat iklan untuk membuka 3 karakter bantuan. Dan nilai point akan dikurangi 6 point ?");
                    adRewardPop.setIcon(R.drawable.icon_friend);

                    adRewardPop.setPositiveButton("Ya",
                            new RewardAdClickListener(this));
                    adRewardPop.setNegativeButton("Tidak",
                            new EmptyDialogClickListener2());

                    Dialog adPop = adRewardPop.create();
                    adPop.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    adPop.show();
                    adPop.getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LOW_PROFILE );
                    adPop.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

                } else {

                    Log.d("TAG", "The rewarded ad wasn't loaded yet.");
                    showDialog("Reward Program", "Reward program belum dapat diakses. Tunggu beberapa saat lagi");
                }

                break;
            }
        }

    }/////////////////////////////  End Icon  ////////////

    ///////////////////////////////  KEYBOARD  ///////////////////
        /////////////////////////////////////////     Cek Keyboard    //////////////////////
        else if (viewTagName.equals("keyboard")) {

            // A key press writes the key's label into the cursor cell unless that cell is locked,
            // in which case the cell shakes for 700 ms instead.
            keyboardSelectedButtons[0] = findViewById(view.getId());
            Techniques typeAni = Techniques.Wave;
            int timeAni = 300;
            YoYo.with(typeAni)
                    .duration(timeAni)
                    .playOn(keyboardSelectedButtons[0]);
            questionS = revealedGrid[this.cursorRow][this.cursorCol].equals("");
            if (questionS) {
                // A blocked cell under the cursor is left untouched.
                answerS = answerGrid[this.cursorRow][this.cursorCol].equals("");
                if (!answerS) {
                    // The key label itself becomes the cell's input, so each key must show exactly
                    // one answer character.
                    cellButtons[this.cursorRow][this.cursorCol].setText(keyboardSelectedButtons[0].getText());
                    inputGrid[this.cursorRow][this.cursorCol] = (String) keyboardSelectedButtons[0].getText();
                }
            } else {
                int timeAni1 = 700;
                YoYo.with(typeAni)
                        .duration(timeAni1)
                        .playOn(cellButtons[this.cursorRow][this.cursorCol]);
            }
            //Periksa Kata Benar
            this.checkWord();
            //Menyambungkan benar warna
            resetCorrectBackgrounds();

            // After checkWord tests the selected word, the code also tests the word crossing the
            // cursor, since one typed letter can complete it.
            int k;
            int cc = this.cursorCol;   //Cell Column
            int rr = this.cursorRow;   //Cell Row
            String rw;

            // Cari awal kata yang menyilang posisi kursor
            if (this.direction.equals("h")) {
                // Walks back along the other axis to the crossing word's start: at cursor 4,6 with
                // word cells at 4,5 and 4,4 and a blocked 4,3, the start is 4,4 and the crossing
                // orientation is v.
                for (k = cc - 1; (k >= 0) && !answerGrid[rr][k].equals(""); k--) {
                    cc = k;
                }
                rw = "v";
            } else if (this.direction.equals("v")) {
                for (k = rr - 1; (k >= 0) && !answerGrid[k][cc].equals(""); k--) {
                    rr = k;
                }
                rw = "h";
            } else {
                rr = 0;
                cc = 0;
                rw = "v";
            }

            ///////////////////////////////////  Bantuan seluruh huruf ///////////////////
            String wordTmp = "";
            // Looks for a question starting exactly at that cell in the crossing orientation; none
            // means the crossing cells form no word of their own.
            int i1 = 0;

            while (i1 < this.questions.size()) {
                String question1 = this.questions.get(i1).orientation;
                int rowPosition = this.questions.get(i1).x;
                int columnPosition = this.questions.get(i1).y;
                if ((rr == rowPosition) && (cc == columnPosition) && (question1.equals(rw))) {
                    wordTmp = this.questions.get(i1).answer;
                    break;
                }
                i1++;
            }

            if (!wordTmp.equals("")) {
                boolean result = true;
                i1 = rr;
                k = cc;

                // Compares every letter, capped at boardSize, with the input; any mismatch or
                // empty cell leaves result false.
                int z = wordTmp.length();

                if (z > boardSize) {
                    z = boardSize;
                }

                for (int j = 0; j < z; j++) {
                    if (rw.equals("h")) {
                        if (!inputGrid[i1 + j][k].equals(Character.toString(wordTmp.charAt(j)))) {
                            result = false;
                            break;
                        }
                    } else if (rw.equals("v")) {
                        if (!inputGrid[i1][k + j].equals(Character.toString(wordTmp.charAt(j)))) {
                            result = false;
                            break;
                        }
                    }
                }

                // jawaban satu huruf
                if (this.answerText.length() == 1) {
                    if (!inputGrid[i1][k].equals(Character.toString(this.answerText.charAt(0)))) {
                        result = false;
                    }
                }

                // A complete crossing word is locked in revealedGrid, coloured and animated; the
                // right sound plays only when skip is on and sound_right is set.
                if (result) {
                    for (int m = 0; m < z; m += 1)
                    {
                        if (rw.equals("h"))
                        {
                            this.revealedGrid[(i1 + m)][k] = this.inputGrid[(i1 + m)][k];
                            this.cellButtons[(i1 + m)][k].setBackgroundResource(this.correctBackground);
                            YoYo.with(Techniques.Wave).duration(300).playOn(this.cellButtons[(i1 + m)][k]);
                        }
                        else if (rw.equals("v"))
                        {
                            this.revealedGrid[i1][(k + m)] = this.inputGrid[i1][(k + m)];
                            this.cellButtons[i1][(k + m)].setBackgroundResource(this.correctBackground);
                            YoYo.with(Techniques.Wave).duration(300).playOn(this.cellButtons[i1][(k + m)]);
                        }
                    }

                    if (this.answerText.length()==1)
                    {
                        this.revealedGrid[i1][k] = this.inputGrid[i1][k];
                    }

                    if (this.skipEnabled)
                    {
                        //Memutar Tambah Benar
                        SoundPlayer.release();
                        //sound right
                        if (getSharedPreferences("Data", MODE_PRIVATE).getBoolean("sound_right", true))
                        {
                            SoundPlayer.player = MediaPlayer.create(this, R.raw.right);
                            SoundPlayer.player.start();
                        }

                    }
                    //Eof Sound
                }
            }
            ///////////  End Bantuan seluruh huruf  ///////////

            // Periksa apakah level selesai
            this.checkWin();

            //Mencari Orientasi Horisontal
            if (this.direction .equals ("h"))
            {
                // The cursor then moves forward along the word. Without skip it steps one cell if
                // that is a word cell, locked or not; with skip it passes locked cells and stops
                // at the first unlocked one, staying put if a blocked cell comes first. Example: h
                // at 2,5 with 3,5 locked and 4,5 open moves to 4,5.
                if (!this.skipEnabled)
                {
                    i1 = 1 + this.cursorRow;
                    if ((i1 >= 0) && (i1 < boardSize))
                    {
                        if (!this.answerGrid[i1][this.cursorCol].equals("")) {
                            highlightWord(this.wordRow, this.wordCol, this.answerText);
                            this.cursorRow = i1;
                            this.cellButtons[this.cursorRow][this.cursorCol].setBackgroundResource(selectionBackground);
                        }
                    }

                }
                else
                {
                    // Lompati huruf yang sudah benar
                    for(i1 = this.cursorRow + 1; (i1 >= 0) && (i1 < boardSize); i1 += 1)
                    {
                        if (this.answerGrid[i1][this.cursorCol].equals(""))
                        {
                            break;
                        }

                        if (this.revealedGrid[i1][this.cursorCol].equals(""))
                        {
                            highlightWord(this.wordRow,this.wordCol,this.answerText);
                            this.cursorRow = i1;
                            this.cellButtons[this.cursorRow][this.cursorCol].setBackgroundResource(this.selectionBackground);
                            break;
                        }
                    }
                }
            }

            //Mencari Orientasi Vertikal
            if (this.direction.equals("v"))
            {
                // Same cursor step for v, along the second index.
                if (!this.skipEnabled)
                {
                    i1 = 1 + this.cursorCol;
                    if ((i1 >= 0) && (i1 < boardSize))
                    {
                        answerS = this.answerGrid[this.cursorRow][i1].equals("");
                        if (!answerS) {
                            highlightWord(this.wordRow, this.wordCol, this.answerText);
                            this.cursorCol = i1;
                            this.cellButtons[this.cursorRow][this.cursorCol].setBackgroundResource(this.selectionBackground);
                        }
                    }

                }
                else
                {
                    // Lompati huruf yang sudah benar
                    for(i1 = this.cursorCol + 1; (i1 >= 0) && (i1 < boardSize); i1 += 1)
                    {
                        answerS = this.answerGrid[this.cursorRow][i1].equals("");
                        if (answerS)
                        {
                            break;
                        }

                        questionS = this.revealedGrid[this.cursorRow][i1].equals("");
                        if (questionS)
                        {
                            highlightWord(this.wordRow,this.wordCol,this.answerText);
                            this.cursorCol = i1;
                            this.cellButtons[this.cursorRow][this.cursorCol].setBackgroundResource(this.selectionBackground);
                            break;
                        }
                    }
                }
            }

            //Lompat ke kotak kosong berikutnya
            if ((this.autoNext) && (this.wordCorrect))
            {
                // When auto_next is on and the selected word was just completed, finds the first
                // word cell without input: for each second index from wordCol upward, scanning the
                // first index from 0, then once more from second index 0.
                i1 = 0;
                clearLineNumber = 0;
                boolean found = false;

                for(int z = this.wordCol; z < boardSize; z += 1)
                {
                    if (!found)
                    {
                        for(cc = 0; cc < boardSize; cc += 1)
                        {
                            if (!this.answerGrid[cc][z].equals("") && this.inputGrid[cc][z].equals(""))
                            {
                                i1 = cc;
                                clearLineNumber = z;
                                found = true;
                                break;
                            }
                        }
                    }

                }

                if (!found)
                {
                    for(int d = 0; d < boardSize; d += 1)
                    {
                        if (!found)
                        {
                            for(cc = 0; cc < boardSize; cc += 1)
                            {
                                if (!this.answerGrid[cc][d].equals("") && this.inputGrid[cc][d].equals(""))
                                {
                                    i1 = cc;
                                    clearLineNumber = d;
                                    found = true;
                                    break;
                                }
                            }
                        }

                    }

                }

                // With nothing found the coordinates stay 0,0, and the jump only happens when that
                // is a word cell.
                questionS = !this.answerGrid[i1][clearLineNumber].equals("");
                if (questionS)
                {
                    // performClick runs this same onClick synchronously through the cell branch,
                    // which selects the word under that cell and updates direction, wordRow,
                    // wordCol and answerText before the lines below read them.
                    this.cellButtons[i1][clearLineNumber].performClick();
                    this.highlightWord(this.wordRow,this.wordCol,this.answerText);
                    this.cellButtons[this.wordRow][this.wordCol].setBackgroundResource(this.selectionBackground);
                    // The cursor is placed on the new word's first cell.
                    this.cursorRow = this.wordRow;
                    this.cursorCol = this.wordCol;
                    // With auto_next_empty the cursor moves on to the first cell of that word
                    // without input; if every cell has input, the cell found by the scan above is
                    // used.
                    if (this.autoNextEmpty)
                    {
                        int i = this.cursorRow;
                        int j = this.cursorCol;
                        questionS = this.revealedGrid[i][j].equals("");
                        if (questionS)
                        {
                            this.cellButtons[i][j].setBackgroundResource(R.drawable.word_edit);
                        }
                        else
                        {
                            this.cellButtons[i][j].setBackgroundResource(R.drawable.word_select_right);
                        }

                        // Scans at most answerText.length cells along the direction; h advances
                        // the first index.
                        for (int z = 0; z < this.answerText.length(); z += 1)
                        {
                            if (this.direction.equals("h"))
                            {
                                if (!this.answerGrid[(i + z)][j].equals("") && this.inputGrid[(i + z)][j].equals(""))
                                {
                                    i1 = i + z;
                                    clearLineNumber = j;
                                    break;
                                }
                            }
                            else if (this.direction.equals("v")
                                    && !this.answerGrid[i][(j + z)].equals("")
                                    && this.inputGrid[i][(j + z)].equals(""))
                            {
                                clearLineNumber = j + z;
                                i1 = i;
                                break;
                            }
                        }

                        String varCL = this.answerGrid[i1][clearLineNumber];
                        questionS = !varCL.equals("");


                        if (questionS)
                        {
                            this.cellButtons[i1][clearLineNumber].setBackgroundResource(this.selectionBackground);
                            this.cursorRow = i1;
                            this.cursorCol = clearLineNumber;

                        }
                    }
                }
            }

        }
        /////////////////////////////// End KEYBOARD    ///////////////////

        /////////////////////////////////////////     Cek WORDS-SELECT    //////////////////////
        else {

            int i1;

            // Cell branch: the tag RRCC gives the two indices, so tag 0307 means first index 3 and
            // second index 7; a tag of another length only recolours the tapped view.
            String stringTag = String.valueOf(view.getTag());
            this.selectedButtons[0] = findViewById(view.getId());
            this.selectedButtons[0].setBackgroundResource(this.selectionBackground);

            if (stringTag.length() == 4) {
                int x = Integer.parseInt(stringTag.substring(0, 2));
                int y = Integer.parseInt(stringTag.substring(2, 4));
                this.cursorRow = x;
                this.cursorCol = y;
                // kotak1 records a word cell next to it along the first index, so an h word is
                // possible; kotak2 one along the second, so a v word is possible.
                int i2 = x - 1;
                int yy = x + 1;

                int w1 = y - 1;     //Text1Left
                int wy = y + 1;     //Text2Rigth
                String kotak1 = "";
                String kotak2 = "";

                if ((i2 < boardSize) && (i2 >= 0) && !this.answerGrid[i2][y].equals("")) {
                    kotak1 = "h1"; //Horisontal Atas
                }
                if ((yy < boardSize) && (yy >= 0) && !this.answerGrid[yy][y].equals("")) {
                    kotak1 = "h2"; //Horisontal Bawah
                }
                if ((w1 < boardSize) && (w1 >= 0) && !this.answerGrid[x][w1].equals("")) {
                    kotak2 = "v1"; //Vertikal Atas
                }
                if ((wy < boardSize) && (wy >= 0) && !this.answerGrid[x][wy].equals("")) {
                    kotak2 = "v2"; //Vertikal Bawah
                }


                // At a crossing, orientationMode on flips direction only on a repeat tap of the
                // same cell, off flips on every tap. With one possible axis that axis is chosen,
                // and an isolated cell keeps the current direction.
                if (!kotak1.equals("") && !kotak2.equals("")) {
                    if (this.orientationMode) {
                        // Ganti arah hanya jika kotak yang sama diklik lagi
                        if ((lastRow == x) && (lastCol == y)) {
                            if (this.direction.equals("h")) {
                                this.direction = "v";
                            } else
                            {
                                this.direction = "h";
                            }
                        }
                    } else if (this.direction.equals("h"))
                    {
                        this.direction = "v";
                    }
                    else
                    {
                        this.direction = "h";
                    }
                }
                else if (kotak1.equals("")) {
                    // Coba vertikal
                    if (!kotak2.equals("")) {
                        this.direction = "v";
                    }
                } else {
                    // Coba horisontal
                    this.direction = "h";
                }

                //////////////////////////////////////  Get WORDS Square  /////////////////////////////////////

                int cr1;
                int cc1;

                // Walks back from the tapped cell to the word's start: for h at 5,y with word
                // cells at 4,y and 3,y and a blocked 2,y, the start is 3,y; reaching index 0 makes
                // 0 the start.
                if (this.direction.equals("h")) {
                    cr1 = 0;
                    for (i1 = x; i1 >= 0; i1--) { //Start-Point
                        i2 = i1 - 1;
                        if (i2 >= 0) {
                            if (this.answerGrid[i2][y].equals("")) {
                                cr1 = i1;
                                break;
                            }
                        } else {
                            cr1 = i1;
                        }
                    }
                    cc1 = y;

                } else if (this.direction.equals("v")) {
                    cc1 = 0;
                    for (i1 = y; i1 >= 0; i1--) {
                        i2 = i1 - 1;
                        if (i2 >= 0) {
                            if (this.answerGrid[x][i2].equals("")) {
                                cc1 = i1;
                                break;
                            }
                        } else {
                            cc1 = i1;
                        }
                    }
                    cr1 = x;
                } else {
                    cr1 = 0;
                    cc1 = 0;
                }
                /////////////////////////////////////////////////////
                this.cellButtons[cr1][cc1].setBackgroundColor(Color.MAGENTA);

                // The start becomes the selected word.
                this.wordRow = cr1;
                this.wordCol = cc1;

                int k1 = 0;

                boolean clearText = true;
                String answer = "";

                // The question is matched by start cell and direction.
                for (k1 = 0; k1 < questions.size(); k1++) {
                    String question1 = questions.get(k1).q1;
                    String question2 = questions.get(k1).q2;
                    answer = questions.get(k1).answer;
                    String direction = questions.get(k1).orientation;
                    int rowPosition = questions.get(k1).x;
                    int columnPosition = questions.get(k1).y;

                    if ((cr1 == rowPosition) && (cc1 == columnPosition)
                            && direction.equals(this.direction)) {
                        clearText = false;
                        this.questionText = question1;
                        // Cel Pertama 2 Tanya
                        if (this.secondQuestion && question2.length() > 0) {
                            this.questionText = question1 + " (" + question2 + ")";
                        }
                        this.answerText = answer;
                        break;
                    }
                }



                // Cek jika panjang adalah 1 huruf
                if (clearText) {
                    // Fallback when no question matches: a one-letter answer at that start is
                    // accepted whatever its orientation. If neither matches, questionText and
                    // answerText keep their previous values.
                    for (clearLineNumber = 0; clearLineNumber < questions.size(); clearLineNumber++) {
                        String question1 = questions.get(clearLineNumber).q1;
                        String question2 = questions.get(clearLineNumber).q2;
                        answer = questions.get(clearLineNumber).answer;
                        int rowPosition = questions.get(clearLineNumber).x;
                        int columnPosition = questions.get(clearLineNumber).y;
                        if ((cr1 == rowPosition)
                                && (cc1 == columnPosition)
                                && (answer.length() == 1)) {
                            this.questionText = question1;
                            if (this.secondQuestion && question2.length() > 0) {
                                this.questionText = question1 + " (" + question2 + ")";
                            }
                            this.answerText = answer;
                            break;
                        }
                    }
                }

                // Resets every word cell to the normal background; locked colours, the word
                // highlight and the cursor are then painted over it in that order.
                for (i1 = 0; i1 < boardSize; i1++) {
                    for (k1 = 0; k1 < boardSize; k1++) {
                        if (!answerGrid[i1][k1].equals("")) {
                            this.cellButtons[i1][k1].setBackgroundResource(R.drawable.word_normal);
                        }
                    }
                }


                // Label is refreshed with the new question, shortened by truncateQuestion.
                this.questionButton.setText(truncateQuestion(this.questionText));
                //Select Warna
                this.resetCorrectBackgrounds();
                //Select Deteksi Kata
                this.highlightWord(cr1, cc1, answer);
                //Fokus
                this.cellButtons[this.cursorRow][this.cursorCol].setBackgroundResource(this.selectionBackground);
                // The keyboard is rebuilt for the new answer.
                setupKeyboard(this.answerText);
                //Ingat Text Click Sebelumnya
                this.lastRow = this.cursorRow;
                this.lastCol = this.cursorCol;
            }
        }
        ////////////////////////  End Select WORDS /////////////////////////

    }  /////////////// End onClick(View v) FUNCTION /////////////////


/////////////////////////////////////////      METHOD     ////////////////////////


    public final AdSize computeAdSize() {
        // Converts the screen width to dp for the adaptive banner: 1080 px at density 2.75 gives
        // 392 dp after truncation.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        int adWidth = (int) (outMetrics.widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    ////////////////////////// METHOD UNTUK MENGETAHUI HASH ///////////
    public static final String md5(String s) {
        // Hashes the string's bytes in the platform default charset and renders each digest byte
        // as two hex digits, giving 32 lower-case characters; any exception yields an empty
        // string.
        final String MD5 = "md5";
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance(MD5);
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (int i = 0; i < messageDigest.length; i++) {
                hexString.append(String.format("%02X", messageDigest[i]));
            }
            return hexString.toString().toLowerCase();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Decodes %XX and %uXXXX escapes by evaluating JavaScript's unescape on the text in a Rhino
     * context. Optimisation level -1 runs the script interpreted; if evaluation throws, the input
     * is returned unchanged, and the finally block always exits the context entered for this call.
     */
    public static String unescapeText(String encoded) {
        String result = "";

        org.mozilla.javascript.Context con = org.mozilla.javascript.Context.enter();
        con.setOptimizationLevel(-1);

        try {
            org.mozilla.javascript.Scriptable scope = con.initStandardObjects();
            Object o = con.evaluateString(scope, "unescape(\"" + encoded + "\")", "<cmd>", 1, null);
            result = (String) o;
        } catch (Exception ex) {
            return encoded;
        } finally {
            org.mozilla.javascript.Context.exit();
        }
        encoded = result;

        return encoded;
    }


///// Setelah button di click
    public final void revealLetter() {
        // Help reveal: fills and locks the cursor cell with its answer letter at the cost of one
        // help and 3 penalty points, but only when it is an unlocked word cell. The cursor then
        // steps one cell forward even when nothing was revealed, and the word and win checks run
        // as after a key press.
        if (!(answerGrid[this.cursorRow][this.cursorCol].equals(""))
                && (revealedGrid[this.cursorRow][this.cursorCol].equals(""))) {
            inputGrid[this.cursorRow][this.cursorCol] = answerGrid[this.cursorRow][this.cursorCol];
            revealedGrid[this.cursorRow][this.cursorCol] = answerGrid[this.cursorRow][this.cursorCol];
            //Deteksi Kata
            highlightWord(this.wordRow, wordCol, this.answerText);
            cellButtons[this.cursorRow][this.cursorCol].setText(answerGrid[this.cursorRow][this.cursorCol]);
            cellButtons[this.cursorRow][this.cursorCol].setBackgroundResource(selectionBackground);
            helpCount--;
            penaltyPoints = penaltyPoints + 3;
        }
        if (this.direction.equals("h")) {
            int i = this.cursorRow + 1;
            if ((i >= 0) && (i < boardSize)) {
                if (!answerGrid[i][this.cursorCol].equals("")) {
                    boolean question1 = revealedGrid[i][this.cursorCol].equals("");

                    this.cursorRow = i;
                    if (question1) {
                        //Deteksi Kata
                        highlightWord(this.wordRow, wordCol, this.answerText);
                        cellButtons[this.cursorRow][this.cursorCol].setBackgroundResource(selectionBackground);
                    } else {
                        //Deteksi Kata
                        highlightWord(this.wordRow, wordCol, this.answerText);
                        cellButtons[this.cursorRow][this.cursorCol].setBackgroundResource(selectionBackground);
                    }
                }
            }
        } else if (this.direction.equals("v")) {
            int j = this.cursorCol + 1;
            if ((j >= 0) && (j < boardSize)) {
                if (!answerGrid[this.cursorRow][j].equals("")) {
                    boolean question2 = revealedGrid[this.cursorRow][j].equals("");

                    this.cursorCol = j;
                    if (question2) {
                        //Deteksi Kata
                        highlightWord(this.wordRow, wordCol, this.answerText);
                        cellButtons[this.cursorRow][this.cursorCol].setBackgroundResource(selectionBackground);
                    } else {
                        //Deteksi Kata
                        highlightWord(this.wordRow, wordCol, this.answerText);
                        cellButtons[this.cursorRow][this.cursorCol].setBackgroundResource(selectionBackground);
                    }
                }
            }
        }
        this.helpValueView.setText(this.helpCount.toString());  //helpValue Hint
        this.checkWord();
        this.checkWin();

    }   //End revealLetter() Function

    //Menghitung Skore
    public final void computeScore() {
        // max counts word cells inside boardSize, then score = (max − penaltyPoints) × 100 / max
        // in integer arithmetic, so Math.round receives an already truncated value. With 40 cells
        // and 6 points: 34 × 100 / 40 = 85. With 30 cells and 7 points: 2300 / 30 = 76. Penalties
        // above max give a negative score, for example −500 / 40 = −12.
        int cr;
        int cc;
        int max = 0;
        int score = 0;

        for (cr = 0; cr < boardSize; cr++) {
            for (cc = 0; cc < boardSize; cc++) {
                if (!answerGrid[cr][cc].equals("")) {
                    max++;
                }
            }
        }

        if (max == 0) {
            score = 0;
        } else {
            score = max - this.penaltyPoints;
            if (score == 0) {
                score = 0;

            } else {

                score = Math.round(score * 100 / max);
            }
        }
        this.score = score;
    }

    ///// Pengecekan KATA
    public final void checkWord() {
        // Compares the selected word, from wordRow, wordCol along direction for answerText.length
        // letters capped at boardSize, with inputGrid and stores the result in wordCorrect. On a
        // match it locks every letter, waves the cells and plays the right sound if sound_right is
        // set. An empty answerText compares nothing and counts as correct.
        boolean constKataBenar = true;
        int j = 0;
        int g = this.answerText.length();
        if (g > boardSize) {
            g = boardSize;
        }

        for (int y = 0; y < g; y++) {
            if (this.direction.equals("h")) {
                if (!this.inputGrid[(this.wordRow + y)][this.wordCol].equals(Character.toString(this.answerText.charAt(y)))) {
                    constKataBenar = false;
                    break;
                }
            } else if (this.direction.equals("v")) {
                if (!this.inputGrid[this.wordRow][(this.wordCol + y)].equals(Character.toString(this.answerText.charAt(y)))) {
                    constKataBenar = false;
                    break;
                }
            }
        }

        if (this.answerText.length() == 1) {
            if (!this.inputGrid[this.wordRow][this.wordCol].equals(Character.toString(this.answerText.charAt(0)))) {
                constKataBenar = false;
            }
        }
        this.wordCorrect = constKataBenar;
        if (constKataBenar) {
            for (j = 0; j < g; j++) {
                if (this.direction.equals("h")) {
                    this.revealedGrid[(this.wordRow + j)][this.wordCol] = this.inputGrid[(this.wordRow + j)][this.wordCol];
                    YoYo.with(Techniques.Wave).duration(300).playOn(this.cellButtons[(this.wordRow + j)][this.wordCol]);

                } else if (this.direction.equals("v")) {
                    this.revealedGrid[this.wordRow][(this.wordCol + j)] = this.inputGrid[this.wordRow][(this.wordCol + j)];
                    YoYo.with(Techniques.Wave).duration(300).playOn(this.cellButtons[this.wordRow][(this.wordCol + j)]);
                }
            }
            // jawaban satu huruf
            if (this.answerText.length() == 1) {
                this.revealedGrid[this.wordRow][this.wordCol] = this.inputGrid[this.wordRow][this.wordCol];
            }

            //Memutar Tambah Benar
            SoundPlayer.release();
            //sound right
            if (getSharedPreferences("Data", MODE_PRIVATE).getBoolean("sound_right", true)) {
                SoundPlayer.player = MediaPlayer.create(this, R.raw.right);
                SoundPlayer.player.start();
            }

            ///// Eof play sound
        }
    }  //End checkWord

    /**
     * A win needs every cell inside boardSize to have inputGrid equal to answerGrid, blocked cells
     * matching as two empty strings, plus at least one word cell. puzzleSolved is written on every
     * call, so it returns to false when a cell stops matching.
     */
    public final void checkWin() {
        int m = 0;

        boolean isCorrect = true;
        for (m = 0; m < this.boardSize; m++) {
            int i1 = 0;
            while (i1 < this.boardSize) {
                if (!this.answerGrid[m][i1].equals(this.inputGrid[m][i1])) {
                    isCorrect = false;
                }
                i1++;
            }
        }

        this.puzzleSolved = isCorrect;
        boolean answerS = false;
        for (m = 0; m < this.boardSize; m++) {
            int i1 = 0;
            while (i1 < this.boardSize) {
                if (!this.answerGrid[m][i1].equals("")) {
                    answerS = true;
                    break;
                }
                i1++;
            }
        }

        if (answerS) {
            if (isCorrect) { //benar
                // On a win: score, win sound if sound_win is set, unlock the next level, drop the
                // saved history and store the score.
                this.computeScore();
                //Memutar Musik Menang

                SoundPlayer.release();
                if (getSharedPreferences("Data", MODE_PRIVATE).getBoolean("sound_win", true)) {
                    SoundPlayer.player = MediaPlayer.create(this, R.raw.win);
                    SoundPlayer.player.start();
                }

                // Hitunglah level apa level berikut

                String tot = SettingsPrefs.getLevelTotal(this).toString();
                // Unlocks the following level only when this one is the highest reached: a total
                // of 7 becomes 8 on winning level 7 but stays 7 after replaying level 3; an empty
                // stored total is set to 1.
                int total;
                if (tot.equals("")) {
                    total = 1;
                    SettingsPrefs.setLevel(this, total);
                } else {
                    total = Integer.parseInt(tot);
                    if (this.level >= total) {
                        total = total + 1;
                        SettingsPrefs.setLevel(this, total);
                    }
                }
                // History for a finished level is removed; with puzzleSolved now true, onPause
                // will not write it again.
                this.dbHelper.deleteHistoryEntry(this.level.toString());


                computeScore();

                //Record Nilai
                this.dbHelper.deleteHistoryEntry(this.level.toString());
                // Update record Nilai database

                SQLiteDatabase db = this.dbHelper.getWritableDatabase();
                // game_table keeps one score row per level: the old row is deleted before the new
                // one is inserted.
                db.delete("game_table", "ID = ?", new String[]{this.level.toString()});

                //Add record to database
                SQLiteDatabase sqLiteDatabase = this.dbHelper.getWritableDatabase();
                // ID and NILAI are stored as strings.
                ContentValues values = new ContentValues();
                values.put("ID", this.level.toString());
                values.put("NILAI", this.score.toString());
                sqLiteDatabase.insert("game_table", null, values);

                AlertDialog.Builder myTTSPop = new AlertDialog.Builder(this);
                int ranNumber;
                Random rand = new Random();
                // nextInt(10) below 8, four times in five, shows the variant that asks for a
                // rating; the rest get a shorter message with an extra Kembali button.
                ranNumber = rand.nextInt(10);
                if (ranNumber < 8) {
                    myTTSPop.setTitle("Selamat...");
                    myTTSPop.setCancelable(false);
                    myTTSPop.setMessage("Anda memenangkan level : #" + this.level.toString() + " dengan Nilai: " + this.score.toString() + " . Sepertinya anda suka game ini. Ayo beri rating. Anda akan sangat membantu kami dengan memberikan rating 5 bintang .");
                    myTTSPop.setIcon(R.drawable.icon_friend);

                    myTTSPop.setPositiveButton("Beri Rating",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    finish();
                                    try
                                    {
                                        startActivity(buildStoreIntent("market://details"));
                                    }
                                    catch (ActivityNotFoundException e)
                                    {
                                        startActivity(buildStoreIntent("https://play.google.com/store/apps/details"));
                                    }
                                }
                            });
                    myTTSPop.setNeutralButton("Lanjut",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    // Set next TTS Level

                                    if (SettingsPrefs.getMaxLevel().intValue() == level.intValue()) {
                                        finish();
                                    } else
                                    {
                                        level++;
                                        Intent intent = new Intent(GameActivity.this, GameActivity.class);
                                        intent.putExtra("KEY_LEVEL", level);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);

                                        if ( interstitialAd != null )
                                        {
                                            interstitialAd.show(GameActivity.this);
                                        }
                                        else
                                        {
                                            Log.d("TAG", "The interstitial wasn't loaded yet.");
                                        }

                                    }

                                }
                            });

                    Dialog TTSPop = myTTSPop.create();
                    TTSPop.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    TTSPop.show();
                    TTSPop.getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LOW_PROFILE );
                    TTSPop.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

                } else {
                    myTTSPop.setTitle("Selamat...");
                    myTTSPop.setCancelable(false);
                    myTTSPop.setMessage("Anda memenangkan level : #" + this.level.toString() + " dengan Nilai: " + this.score.toString());
                    myTTSPop.setIcon(R.drawable.icon_friend);

                    myTTSPop.setPositiveButton("Lanjut",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    // Set next TTS Level
                                    if (SettingsPrefs.getMaxLevel().intValue() == level.intValue()) {
                                        finish();
                                    } else
                                    {
                                        level++;
                                        Intent intent = new Intent(GameActivity.this, GameActivity.class);
                                        intent.putExtra("KEY_LEVEL", level);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);

                                        if ( interstitialAd != null )
                                        {
                                            interstitialAd.show(GameActivity.this);
                                        }
                                        else
                                        {
                                            Log.d("TAG", "The interstitial wasn't loaded yet.");
                                        }

                                    }

                                }
                            });
                    // Kembali only closes the dialog.
                    myTTSPop.setNegativeButton("Kembali",
                            new NoOpClickListener());
                    myTTSPop.setNeutralButton("Rating",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    finish();
                                    try
                                    {
                                        startActivity(buildStoreIntent("market://details"));
                                    }
                                    catch(ActivityNotFoundException e)
                                    {
                                        startActivity(buildStoreIntent("https://play.google.com/store/apps/details"));
                                    }

                                }
                            });


                    Dialog TTSPop = myTTSPop.create();
                    TTSPop.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    TTSPop.show();
                    TTSPop.getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LOW_PROFILE );
                    TTSPop.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            }
        }

    } // End Checkwin

    // Simpan progres permainan
    public final void saveProgress() {
        // Saves only when some cell inside boardSize has input, so an untouched level leaves no
        // row. Both full 12×12 grids go to JSON, the level's old history row is deleted, and one
        // row is inserted with the grids, remaining helps and penalty points.
        int answerS = 0;
        int i1 = 0;

        for (i1 = 0; i1 < this.boardSize; i1++) {
            int length_answer = 0;
            while (length_answer < this.boardSize) {
                if (!this.inputGrid[i1][length_answer].equals("")) {
                    answerS = 1;
                    break;
                }
                length_answer++;
            }
        }

        if (answerS == 1)
        {
            String puzzleArray = "";
            String puzzleArrayRight ="";

            Gson gson = new GsonBuilder().create();


            puzzleArray = gson.toJson(inputGrid);

            puzzleArrayRight = gson.toJson(revealedGrid);

            dbHelper.deleteHistoryEntry(level.toString());

            SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("ID", level.toString());
            values.put("PUZZLEARRAY", puzzleArray);
            values.put("HELPINT", helpCount.toString());
            values.put("HELPINT_USED", penaltyPoints.toString());
            values.put("PUZZLEARRAYRIGHT", puzzleArrayRight);
            sqLiteDatabase.insert("history_table", null, values);

        } //Eof

    }

    // Dilepas ke background
    @Override
    public final void onPause() {
        // Pauses the banner and releases sound, then saves progress unless the level was just won,
        // whose history checkWin already deleted.
        if(this.adView != null) this.adView.pause();
        SoundPlayer.release();
        super.onPause();
        if(!puzzleSolved)
        {
            this.saveProgress();
        }

    }

    @Override
    public final void onDestroy() {
        // Frees the banner and any playing sound.
        if(this.adView != null) this.adView.destroy();
        SoundPlayer.release();
        super.onDestroy();
    }

    /**
     * Resumes the banner paused in onPause.
     */
    @Override
    public final void onResume()  {
    super.onResume();

    if (this.adView != null)
    {
        this.adView.resume();
    }

    }

    /**
     * Cancelable message box using the same non-focusable, then focusable sequence as the other
     * dialogs, so the system bars stay hidden.
     */
    public final void showDialog(String Title, String Message) {
        AlertDialog.Builder msg = null;
        Dialog alert = null;
        msg = new AlertDialog.Builder(this);
        msg.setCancelable(true);
        msg.setTitle(Title);
        msg.setMessage(Message);
        alert = msg.create();

        alert.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        alert.show();
        alert.getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LOW_PROFILE );
        alert.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Fills the keys with the letters of answerString in shuffled order, one key per letter. Keys
     * keyboard_0 up to the board size rounded to even are bound and set INVISIBLE so they keep
     * their space, then the first answerString.length keys are shown; the answer must not be
     * longer than that rounded size. Leaves keyboardSize equal to the answer length.
     */
    public final void setupKeyboard(String answerString) {
        String str1 = "";
        String varTag = "";
        int c = 0;
        int objsTag;

        keyboardSize = jsonBoardSize;
        if (keyboardSize % 2 != 0) {
            keyboardSize = keyboardSize + 1;
        }
        keyboardSize = answerString.length();

        // The alphabet depends on the level's asing value: empty, asing, or anything else each
        // select a fixed character set.
        if (this.language.equals("")) {
            str1 = "ABCEFGHIJKLMNOPQRSTUVWYZ";
        } else if (this.language.equals("asing")) {
            str1 = "的一是不了在人有我他这个们中来上大和国说时出会你对生能子那下" +
                    "年后作里家多么去学都同现没面起看天分好小些样她本前开想机十工" +
                    "明三关点高很见什二果西月话回老先儿东水名几认系气打女四电少" +
                    "太再做期五书听住北觉师";
        } else {
            // "roman" dan nilai lainnya
            str1 = "a\u0101\u00e1\u01ce\u00e0bcde\u0113\u00e9\u011b\u00e8fghi\u012b\u00ed\u01d0\u00ecjklmno\u014d\u00f3\u01d2\u00f2pqrstu\u016b\u00fa\u01d4\u00f9vwzyz";
        }

        Random random = new Random();
        int letterCount = this.keyboardSize;
        String[] arrayOfString = new String[letterCount];

        // Random filler characters come first, but the array is exactly as long as the answer and
        // every call passes answerText, so each slot is then overwritten by an answer letter: a
        // four-letter answer yields exactly its four letters.
        for (int i = 0; i < this.keyboardSize; i++) {
            arrayOfString[i] = Character.toString(str1.charAt(random.nextInt(str1.length())));
        }

        // huruf jawaban dimasukkan ke keyboard
        int z = this.answerText.length();
        if (z > this.keyboardSize) {
            z = this.keyboardSize;
        }

        for (int i = 0; i < z; i++) {
            arrayOfString[i] = Character.toString(answerText.charAt(i));
        }

        // Swaps each position with a random one to shuffle the keys.
        for (int i = 0; i < letterCount; i++) {
            int y = random.nextInt(letterCount);
            String str2 = arrayOfString[i];
            arrayOfString[i] = arrayOfString[y];
            arrayOfString[y] = str2;
        }

        // Board size rounded up to even: board 9 binds keyboard_0 to keyboard_9.
        keyboardSize = jsonBoardSize;
        if (keyboardSize % 2 != 0) {
            keyboardSize = keyboardSize + 1;
        }
        objsTag = keyboardSize;

        if (keyboardSize % 2 != 0) {
            objsTag++;
        }

        // Each bound key gets this activity as its listener.
        for (int i = 0; i < objsTag; i++) {
            varTag = "keyboard_" + Integer.toString(i);
            int resId = getResources().getIdentifier(varTag, "id", getPackageName());
            Button keyboardButton = findViewById(resId);
            this.keyboardButtons[i] = keyboardButton;
            this.keyboardButtons[i].setVisibility(View.VISIBLE);
            this.keyboardButtons[i].setOnClickListener(this);
            Log.d("Random Keyboard : ", "aI = " + i);
        }

        keyboardSize = answerString.length();
        objsTag = jsonBoardSize;

        if (objsTag % 2 != 0) {
            objsTag++;
        }
        c = keyboardSize % 2;
        // All bound keys are made INVISIBLE first, so unused ones keep their layout space, then
        // only as many as the answer has letters are shown.
        for (int i = 0; i < objsTag; i++) {
            varTag = "keyboard_" + Integer.toString(i);
            int resId = getResources().getIdentifier(varTag, "id", getPackageName());
            Button keyboardButton = findViewById(resId);
            keyboardButton.setVisibility(View.INVISIBLE);
        }

        for (int i = 0; i < this.keyboardSize; i++) {
            this.keyboardButtons[i].setVisibility(View.VISIBLE);
            this.keyboardButtons[i].setTransformationMethod(null);
            this.keyboardButtons[i].setText(arrayOfString[i]);
            this.keyboardButtons[i].setBackgroundResource(this.keyboardBackground);
        }
    }

    /**
     * Returns the question with the translation appended when it fits in 55 characters; longer
     * questions are cut to 55 characters plus " ..." and lose the translation. If char 55 is the
     * low half of a surrogate pair, the cut moves to 54 so the pair is not split.
     */
    public final String truncateQuestion(String question)
    {
        String txt = question + "" + this.translation;
        if(question.length() > 55)
        {
            int index = 55;
            // jangan memotong pasangan surrogate
            if(Character.isLowSurrogate(question.charAt(55))) {
                index--;
            }

            txt = question.substring(0, Math.min(question.length(), index)) + " ...";
        }

        return txt;
    }

    /**
     * Appends ?id= and this package name to the given store URL; the flags keep the store screen
     * out of history and open it as a separate task and document.
     */
    public final Intent buildStoreIntent(String url)
    {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, this.getPackageName())));
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        return i;
    }

    /**
     * Paints each cell of a word from its start along direction: unlocked cells get word_edit,
     * locked ones word_select_right. Callers repaint the cursor cell after it, so the order of the
     * two calls matters, and start plus answer length must stay inside the 12×12 arrays.
     */
    public final void highlightWord(int startRow, int startCol, String answer)
    {
        for (int i = 0; i < answer.length(); i++)
        {
            if (this.direction.equals("h"))
            {
                if (revealedGrid[(i + startRow)][startCol].equals(""))
                {
                    this.cellButtons[(i + startRow)][startCol].setBackgroundResource(R.drawable.word_edit);
                }
                else
                {
                    this.cellButtons[(i + startRow)][startCol].setBackgroundResource(R.drawable.word_select_right);
                }
            }
            else if (this.direction.equals("v"))
            {
                if (revealedGrid[startRow][(i + startCol)].equals(""))
                {
                    this.cellButtons[startRow][(i + startCol)].setBackgroundResource(R.drawable.word_edit);
                }
                else
                {
                    this.cellButtons[startRow][(i + startCol)].setBackgroundResource(R.drawable.word_select_right);
                }
            }
        }
    }

    /**
     * Reapplies the locked colour to every locked cell inside boardSize, undoing backgrounds that
     * highlighting or selection painted over it.
     */
    public final void resetCorrectBackgrounds()
    {
        for (int row = 0; row < this.boardSize; row++)
        {
            for (int col = 0; col < this.boardSize; col++)
            {
                if (!this.revealedGrid[row][col].equals(""))
                {
                    this.cellButtons[row][col].setBackgroundResource(this.correctBackground);
                }
            }
        }
    }


}
