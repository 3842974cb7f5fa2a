/*
 * Rewarded-ad callback that runs once the player earns the reward. It reveals up to three letters
 * of the current word, starting at wordRow/wordCol, and writes each one into revealedGrid,
 * inputGrid and the matching cell button together. It then re-checks the word and the win state,
 * grants 9 help points and saves progress. It reads and writes GameActivity's shared grids
 * directly, so they must be filled before any ad is shown.
 */
package app.ui.support;

import com.drametro.ttsjawaindonesia.GameActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class AutoCheckCallback implements OnUserEarnedRewardListener {
    public final GameActivity gameActivity;

    // Fills up to three missing letters of the current word.
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // The span to scan is the answer's length from the start cell. It is clipped to the board,
        // so a word is never read past the edge.
        int wordLength = this.gameActivity.answerText.length();
        boolean hintApplied = false;
        // "v" keeps the row fixed and steps the column, and "h" keeps the column fixed and steps
        // the row. Any other direction reveals nothing but still grants the help points below.
        if (this.gameActivity.direction.equals("v")) {
            int startCol = this.gameActivity.wordCol;
            int endCol = startCol + wordLength;
            // Example: wordCol 8, length 5, boardSize 10 gives endCol 13, clipped to 10, so only
            // columns 8 and 9 are scanned.
            if (endCol > this.gameActivity.boardSize) endCol = this.gameActivity.boardSize;

            int filled = 0;
            for (int col = startCol; col < endCol; col++) {
                // Cells with no answer letter are skipped, and so are cells already revealed or
                // already typed correctly, so none of them counts toward the three.
                if (!this.gameActivity.answerGrid[this.gameActivity.wordRow][col].equals("")) {
                    if (this.gameActivity.revealedGrid[this.gameActivity.wordRow][col].equals("")) {
                        if (!this.gameActivity.inputGrid[this.gameActivity.wordRow][col].equals(this.gameActivity.answerGrid[this.gameActivity.wordRow][col])) {
                            // filled counts only cells changed here. For example, with cells
                            // wrong, correct, wrong, wrong, wrong, the first, third and fourth are
                            // revealed, and then the loop breaks.
                            filled++;
                            this.gameActivity.revealedGrid[this.gameActivity.wordRow][col] = this.gameActivity.answerGrid[this.gameActivity.wordRow][col];
                            this.gameActivity.inputGrid[this.gameActivity.wordRow][col] = this.gameActivity.answerGrid[this.gameActivity.wordRow][col];
                            this.gameActivity.cellButtons[this.gameActivity.wordRow][col].setText(this.gameActivity.answerGrid[this.gameActivity.wordRow][col]);
                            hintApplied = true;
                            if (filled >= 3) break;
                        }
                    }
                }
            }
        } else if (this.gameActivity.direction.equals("h")) {
            int startRow = this.gameActivity.wordRow;
            int endRow = startRow + wordLength;
            if (endRow > this.gameActivity.boardSize) endRow = this.gameActivity.boardSize;

            int filled = 0;
            // Same rules as the "v" branch, stepping down rows instead of across columns.
            for (int row = startRow; row < endRow; row++) {
                if (!this.gameActivity.answerGrid[row][this.gameActivity.wordCol].equals("")) {
                    if (this.gameActivity.revealedGrid[row][this.gameActivity.wordCol].equals("")) {
                        if (!this.gameActivity.inputGrid[row][this.gameActivity.wordCol].equals(this.gameActivity.answerGrid[row][this.gameActivity.wordCol])) {
                            filled++;
                            this.gameActivity.revealedGrid[row][this.gameActivity.wordCol] = this.gameActivity.answerGrid[row][this.gameActivity.wordCol];
                            this.gameActivity.inputGrid[row][this.gameActivity.wordCol] = this.gameActivity.answerGrid[row][this.gameActivity.wordCol];
                            this.gameActivity.cellButtons[row][this.gameActivity.wordCol].setText(this.gameActivity.answerGrid[row][this.gameActivity.wordCol]);
                            hintApplied = true;
                            if (filled >= 3) break;
                        }
                    }
                }
            }
        }

        // The word and win checks run only when at least one cell changed.
        if (hintApplied) {
            this.gameActivity.checkWord();
            this.gameActivity.checkWin();
        }

        // The 9 points are added even when no letter was revealed.
        this.gameActivity.helpCount = this.gameActivity.helpCount + 9;
        this.gameActivity.helpValueView.setText(this.gameActivity.helpCount.toString());
        // Once the puzzle is solved, progress is not saved again here.
        if (!this.gameActivity.puzzleSolved) {
            this.gameActivity.saveProgress();
        }
    }

    public AutoCheckCallback(GameActivity gameActivity) {
        this.gameActivity = gameActivity;
    }
}
