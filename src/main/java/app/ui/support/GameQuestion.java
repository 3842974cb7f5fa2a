package app.ui.support;

/**
 * One question of a level: its clue, an optional second clue, the answer, and where the answer
 * starts on the board in which direction.
 */
public final class GameQuestion {
    public String q1;
    public String q2;
    public String answer;
    public int x;
    /**
     * Compared against "h"; the test's board builder lays any other value along the second grid
     * index.
     */
    public String orientation;
    public int y;

    public GameQuestion(String q1, String q2, String answer, int x, String orientation, int y) {
        this.q1 = q1;
        this.q2 = q2;
        this.answer = answer;
        this.x = x;
        this.orientation = orientation;
        this.y = y;
    }
}
