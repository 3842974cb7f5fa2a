package androidx.activity;

import android.media.MediaPlayer;

/**
 * Holds the one sound player the game plays through, so that a new sound stops the last one.
 */
public final class o_2 {
    public static MediaPlayer y;

    /**
     * Stops and releases the held player, if any, and clears it.
     */
    public static void f() {
        if (y != null) {
            y.stop();
            y.release();
            y = null;
        }
    }
}
