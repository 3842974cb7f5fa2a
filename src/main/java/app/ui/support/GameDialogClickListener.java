/*
 * Dialog button handler that asks the game activity to reveal a letter, whichever button was
 * pressed.
 */
package app.ui.support;

import android.content.DialogInterface;

import com.drametro.ttsjawaindonesia.GameActivity;

public final class GameDialogClickListener implements DialogInterface.OnClickListener {
    public final GameActivity gameActivity;

    public GameDialogClickListener(GameActivity gameActivity) {
        this.gameActivity = gameActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.gameActivity.revealLetter();
    }
}
