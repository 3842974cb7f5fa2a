/*
 * One-shot global-layout listener that sets font sizes in pixels from the measured button sizes,
 * once the game screen has laid out its views. It handles the question button, the keyboard keys
 * and every board cell. It uses gameActivity.keyboardSize as a loop bound and then overwrites it
 * with the answer length.
 */
package app.ui.support;

import android.util.TypedValue;
import android.view.ViewTreeObserver;

import com.drametro.ttsjawaindonesia.GameActivity;

public final class TextSizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GameActivity gameActivity;

    @Override
    public final void onGlobalLayout() {
        // The listener unregisters first. Changing text size and padding causes more layout
        // passes, and without this each pass would rescale again.
        this.gameActivity.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The height is held as a double so the division below is not integer division.
        double questionHeight = this.gameActivity.questionButton.getHeight();
        // Text size is the height divided by 2.5; for example, a 100 px button gets 40 px text.
        Integer questionTextSize = (int) Math.round(questionHeight / 2.5d);
        this.gameActivity.questionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, questionTextSize.intValue());
        this.gameActivity.questionButton.setIncludeFontPadding(false);
        this.gameActivity.questionButton.setPadding(0, 0, 0, 0);
        // The keyboard needs an even number of keys.
        this.gameActivity.keyboardSize = this.gameActivity.jsonBoardSize;
        // Example: jsonBoardSize 7 becomes 8 styled keys, while 8 stays 8.
        if (this.gameActivity.keyboardSize % 2 != 0) {
            this.gameActivity.keyboardSize = this.gameActivity.keyboardSize + 1;
        }

        // Key 0 is measured as a sample for all keys. The smaller side is used so the text fits a
        // square area.
        Integer keyboardWidth = this.gameActivity.keyboardButtons[0].getWidth();
        Integer keyboardHeight = this.gameActivity.keyboardButtons[0].getHeight();

        Integer keySize = keyboardHeight <= keyboardWidth ? keyboardHeight : keyboardWidth;
        Double keyboardInset = keySize.intValue() * 0.2;
        // The text is 80% of the smaller side. For example, a 50×40 key gives 40 − 8 = 32 px.
        Integer keyboardTextSize = (int) Math.round(keySize.intValue() - keyboardInset);

        // keyboardButtons must hold at least keyboardSize entries, or this loop throws.
        for (int keyIndex = 0; keyIndex < this.gameActivity.keyboardSize; keyIndex++) {
            this.gameActivity.keyboardButtons[keyIndex].setTextSize(TypedValue.COMPLEX_UNIT_PX, keyboardTextSize.intValue());
            this.gameActivity.keyboardButtons[keyIndex].setIncludeFontPadding(false);
            this.gameActivity.keyboardButtons[keyIndex].setPadding(0, 0, 0, 0);
        }

        // From here on, keyboardSize holds the answer length, for example 6 for a six-letter
        // answer, not the styled key count.
        this.gameActivity.keyboardSize = this.gameActivity.answerText.length();

        // Cell [0][0] is the sample for the whole board, with the same 80% rule: a 30×30 cell gets
        // 24 px text.
        Integer cellWidth = this.gameActivity.cellButtons[0][0].getWidth();
        Integer cellHeight = this.gameActivity.cellButtons[0][0].getHeight();

        Integer cellSize = cellHeight <= cellWidth ? cellHeight : cellWidth;
        Double cellInset = cellSize.intValue() * 0.2;
        Integer cellTextSize = (int) Math.round(cellSize.intValue() - cellInset);

        // Every cell in the boardSize×boardSize grid is styled, so cellButtons must be at least
        // that large.
        for (int row = 0; row < this.gameActivity.boardSize; row++) {
            for (int col = 0; col < this.gameActivity.boardSize; col++) {
                this.gameActivity.cellButtons[row][col].setTextSize(TypedValue.COMPLEX_UNIT_PX, cellTextSize.intValue());
                this.gameActivity.cellButtons[row][col].setIncludeFontPadding(false);
                this.gameActivity.cellButtons[row][col].setPadding(0, 0, 0, 0);
            }
        }
    }

    public TextSizeLayoutListener(GameActivity gameActivity) {
        this.gameActivity = gameActivity;
    }
}
