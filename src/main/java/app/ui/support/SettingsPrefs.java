/*
 * Static helpers that read and write app settings in the shared "Data" preferences. They cover
 * boolean toggles for the settings screen, a colour index mapped to drawables, a level stored as
 * text, and a fixed level cap. Writers use apply(), so the change is visible to later reads at
 * once while the disk write happens in the background. Reading a key as a different type than it
 * was written throws ClassCastException.
 */
package app.ui.support;

import android.content.Context;
import android.content.SharedPreferences;

import com.drametro.ttsjawaindonesia.R;
import com.drametro.ttsjawaindonesia.SettingActivity;

/**
 * All settings live in the "Data" preferences file in private mode; every key here must stay
 * spelled the same as where it is read.
 */
public final class SettingsPrefs {
    /**
     * Maps index_color 1 to 6 onto color_select_1 to 6. A missing key reads as 1, and any other
     * stored value falls to the default, so 0 or 7 also gives color_select_1.
     */
    public static int getColorSelectIcon(Context context) {
        switch (context.getSharedPreferences("Data", Context.MODE_PRIVATE).getInt("index_color", 1)) {
            case 1:
                return R.drawable.color_select_1;
            case 2:
                return R.drawable.color_select_2;
            case 3:
                return R.drawable.color_select_3;
            case 4:
                return R.drawable.color_select_4;
            case 5:
                return R.drawable.color_select_5;
            case 6:
                return R.drawable.color_select_6;
            default:
                return R.drawable.color_select_1;
        }
    }

    /**
     * Uses the same index as getColorSelectIcon, so the two switches must keep the same cases for
     * the background and text drawables to match.
     */
    public static int getColorTextSelectIcon(Context context) {
        switch (context.getSharedPreferences("Data", Context.MODE_PRIVATE).getInt("index_color", 1)) {
            case 1:
                return R.drawable.color_text_select_1;
            case 2:
                return R.drawable.color_text_select_2;
            case 3:
                return R.drawable.color_text_select_3;
            case 4:
                return R.drawable.color_text_select_4;
            case 5:
                return R.drawable.color_text_select_5;
            case 6:
                return R.drawable.color_text_select_6;
            default:
                return R.drawable.color_text_select_1;
        }
    }

    /**
     * Returns the stored level, 1 when none is stored; a stored non-numeric string throws
     * NumberFormatException here.
     */
    public static Integer getLevelTotal(Context context) {
        int level = 1;
        String storedLevel = context.getSharedPreferences("Data", Context.MODE_PRIVATE).getString("level", "1");
        // An empty stored string also yields 1 instead of a parse error.
        if (!storedLevel.equals("")) {
            level = Integer.parseInt(storedLevel);
        }
        return Integer.valueOf(level);
    }

    /**
     * Each boolean setter opens its own editor and writes one key, so toggles can be saved in any
     * order.
     */
    public static void setAutoNext(SettingActivity activity, boolean enabled) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("Data", Context.MODE_PRIVATE).edit();
        editor.putBoolean("auto_next", enabled);
        editor.apply();
    }

    public static void setAutoNextEmpty(SettingActivity activity, boolean enabled) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("Data", Context.MODE_PRIVATE).edit();
        editor.putBoolean("auto_next_empty", enabled);
        editor.apply();
    }

    /**
     * The Integer is unboxed by putInt, so a null index throws NullPointerException. Values
     * outside 1 to 6 are stored as given and only read back as the default.
     */
    public static void setColorIndex(SettingActivity activity, Integer index) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("Data", Context.MODE_PRIVATE).edit();
        editor.putInt("index_color", index);
        editor.apply();
    }

    /**
     * The level is saved as decimal text, for example 12 becomes "12", which is the form
     * getLevelTotal parses back. A null level throws on toString().
     */
    public static void setLevel(Context context, Integer level) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Data", Context.MODE_PRIVATE).edit();
        editor.putString("level", level.toString());
        editor.apply();
    }

    /**
     * Stores the orientation checkbox state under "metode_orient"; the key must match wherever it
     * is read.
     */
    public static void setOrientationMethod(SettingActivity activity, boolean isAutomatic) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("Data", Context.MODE_PRIVATE).edit();
        editor.putBoolean("metode_orient", isAutomatic);
        editor.apply();
    }

    /**
     * Saved under "sound_right".
     */
    public static void setSoundRight(SettingActivity activity, boolean enabled) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("Data", Context.MODE_PRIVATE).edit();
        editor.putBoolean("sound_right", enabled);
        editor.apply();
    }

    /**
     * Saved under "sound_win".
     */
    public static void setSoundWin(SettingActivity activity, boolean enabled) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("Data", Context.MODE_PRIVATE).edit();
        editor.putBoolean("sound_win", enabled);
        editor.apply();
    }

    /**
     * Saved under "second_question".
     */
    public static void setSecondQuestion(SettingActivity activity, boolean enabled) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("Data", Context.MODE_PRIVATE).edit();
        editor.putBoolean("second_question", enabled);
        editor.apply();
    }

    /**
     * Saved under "skip".
     */
    public static void setSkip(SettingActivity activity, boolean enabled) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("Data", Context.MODE_PRIVATE).edit();
        editor.putBoolean("skip", enabled);
        editor.apply();
    }

    /**
     * The last level: 20 levels per page × 12 pages = 240.
     */
    public static Integer getMaxLevel() {
        int levelsPerPage = 20;
        int pageCount = 12;
        return Integer.valueOf(levelsPerPage * pageCount);
    }
}
