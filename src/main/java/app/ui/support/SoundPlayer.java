package app.ui.support;

import android.media.MediaPlayer;

/**
 * Holds the one sound player the game plays through, so that a new sound stops the last one.
 */
public final class SoundPlayer {
    public static MediaPlayer player;

    /**
     * Stops and releases the held player, if any, and clears it.
     */
    public static void release() {
        if (player != null) {
            player.stop();
            player.release();
            // Cleared so a repeated call does nothing and callers can test for null.
            player = null;
        }
    }
}
