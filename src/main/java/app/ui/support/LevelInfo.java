/*
 * Plain data holder for one level entry: a title, a status text fixed by the constructor used, an
 * unlocked flag, a game ID range, score bounds, and played and required counts. All fields are
 * public and mutable.
 */
package app.ui.support;

public final class LevelInfo {
    public String title;
    public String status;

    public Integer unlocked;
    public Integer startId;
    public Integer endId;
    public Integer minValue;
    public Integer maxValue;
    public Integer unlockCount;
    public Integer requiredCount;

    /**
     * Locked-level constructor: startId, endId and maxValue stay null, so callers check that
     * unlocked is 1 before using them.
     */
    public LevelInfo(String title, Integer unlocked, Integer minScore, Integer playedCount, Integer totalCount) {
        this.title = title;
        this.status = "Level Terkunci";
        this.unlocked = unlocked;
        this.minValue = minScore;
        this.unlockCount = playedCount;
        this.requiredCount = totalCount;
    }

    /**
     * Unlocked-level constructor: it fills every field, including the ID range and maxScore. The
     * status text comes from which constructor is chosen, not from the unlocked argument, so
     * callers must pass a value that matches.
     */
    public LevelInfo(String title, Integer firstId, Integer lastId, Integer unlocked, Integer minScore, Integer maxScore, Integer playedCount, Integer totalCount) {
        this.title = title;
        this.status = "Level Terbuka";
        this.unlocked = unlocked;
        this.startId = firstId;
        this.endId = lastId;
        this.minValue = minScore;
        this.maxValue = maxScore;
        this.unlockCount = playedCount;
        this.requiredCount = totalCount;
    }
}
