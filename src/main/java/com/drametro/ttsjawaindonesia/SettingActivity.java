/*
 * Settings screen whose checkboxes mirror values in the "Data" SharedPreferences file: seven
 * boolean options, plus one color choice stored as an index from 1 to 6. onCreate looks up all
 * thirteen boxes and sets each one from its stored value or default. It then clears the six color
 * boxes, checks the one matching index_color, and only after that attaches a separate listener
 * object to each box, passing this activity to each.
 */
package com.drametro.ttsjawaindonesia;

import android.os.Bundle;
import android.widget.CheckBox;

import base.BaseActivity;

import app.ui.support.ColorOption1Listener;
import app.ui.support.ColorOption2Listener;
import app.ui.support.ColorOption3Listener;
import app.ui.support.ColorOption4Listener;
import app.ui.support.ColorOption5Listener;
import app.ui.support.ColorOption6Listener;
import app.ui.support.AutoNextEmptyToggleListener;
import app.ui.support.AutoNextToggleListener;
import app.ui.support.OrientationToggleListener;
import app.ui.support.SecondQuestionToggleListener;
import app.ui.support.SkipToggleListener;
import app.ui.support.SoundRightToggleListener;
import app.ui.support.SoundWinToggleListener;

/**
 * Class SettingActivity digunakan untuk pengaturan preference
 */
public class SettingActivity extends BaseActivity {

    /**
     * Public, and filled in by onCreate; they stay null until it has run.
     */
    public CheckBox secondQuestionCheck, autoNextCheck, autoNextEmptyCheck, skipCheck, orientationCheck;
    public CheckBox soundRightCheck, soundWinCheck, colorOption1, colorOption2, colorOption3, colorOption4, colorOption5, colorOption6;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // Every id must exist in activity_setting, or the matching field is null and the
        // setChecked call below throws.
        secondQuestionCheck = findViewById(R.id.cb_second_question);
        autoNextCheck = findViewById(R.id.cb_auto_next_question);
        autoNextEmptyCheck = findViewById(R.id.cb_auto_next_question_empty);
        skipCheck = findViewById(R.id.cb_skip_right_char);
        orientationCheck = findViewById(R.id.cb_metode_orient);

        soundRightCheck = findViewById(R.id.cb_sound_right);
        soundWinCheck = findViewById(R.id.cb_sound_win);
        colorOption1 = findViewById(R.id.cb_color_1);
        colorOption2 = findViewById(R.id.cb_color_2);
        colorOption3 = findViewById(R.id.cb_color_3);
        colorOption4 = findViewById(R.id.cb_color_4);
        colorOption5 = findViewById(R.id.cb_color_5);
        colorOption6 = findViewById(R.id.cb_color_6);

        // CHECKED
        secondQuestionCheck.setChecked(getSharedPreferences("Data", MODE_PRIVATE)
                .getBoolean("second_question", false));

        // Defaults apply when a key has never been stored: sound_right, sound_win, auto_next and
        // metode_orient start checked, while second_question, auto_next_empty and skip start
        // unchecked. Repeated getSharedPreferences calls with the same name return the same cached
        // object.
        soundRightCheck.setChecked(getSharedPreferences("Data", MODE_PRIVATE)
                .getBoolean("sound_right", true));

        soundWinCheck.setChecked(getSharedPreferences("Data", MODE_PRIVATE)
                .getBoolean("sound_win", true));

        autoNextCheck.setChecked(getSharedPreferences("Data", MODE_PRIVATE)
                .getBoolean("auto_next", true));

        autoNextEmptyCheck.setChecked(getSharedPreferences("Data", MODE_PRIVATE)
                .getBoolean("auto_next_empty", false));

        skipCheck.setChecked(getSharedPreferences("Data", MODE_PRIVATE)
                .getBoolean("skip", false));

        orientationCheck.setChecked(getSharedPreferences("Data", MODE_PRIVATE)
                .getBoolean("metode_orient", true));

        // RESET
        colorOption1.setChecked(false);
        // Clearing all six first leaves at most one color box checked, even if the layout marks
        // some as checked.
        colorOption2.setChecked(false);
        colorOption3.setChecked(false);
        colorOption4.setChecked(false);
        colorOption5.setChecked(false);
        colorOption6.setChecked(false);

        // CHECKED

        switch (getSharedPreferences("Data", MODE_PRIVATE)
                .getInt("index_color", 1)){

            // A missing index_color key counts as 1. A stored value outside 1 to 6 matches no case
            // and leaves every color box unchecked.
            case 1:
                colorOption1.setChecked(true);
                break;

            case 2:
                colorOption2.setChecked(true);
                break;

            case 3:
                colorOption3.setChecked(true);
                break;

            case 4:
                colorOption4.setChecked(true);
                break;

            case 5:
                colorOption5.setChecked(true);
                break;

            case 6:
                colorOption6.setChecked(true);
                break;
        }

        // SET_LISTENER

        secondQuestionCheck.setOnClickListener(new SecondQuestionToggleListener(this));
        // These are click listeners, so the setChecked calls above do not fire them; only user
        // taps reach them.
        autoNextCheck.setOnClickListener(new AutoNextToggleListener(this));
        autoNextEmptyCheck.setOnClickListener(new AutoNextEmptyToggleListener(this));
        skipCheck.setOnClickListener(new SkipToggleListener(this));
        orientationCheck.setOnClickListener(new OrientationToggleListener(this));

        soundRightCheck.setOnClickListener(new SoundRightToggleListener(this));
        soundWinCheck.setOnClickListener(new SoundWinToggleListener(this));
        // Each color box gets its own listener class rather than one shared listener that takes an
        // index.
        colorOption1.setOnClickListener(new ColorOption1Listener(this));
        colorOption2.setOnClickListener(new ColorOption2Listener(this));
        colorOption3.setOnClickListener(new ColorOption3Listener(this));
        colorOption4.setOnClickListener(new ColorOption4Listener(this));
        colorOption5.setOnClickListener(new ColorOption5Listener(this));
        colorOption6.setOnClickListener(new ColorOption6Listener(this));

    }

}
