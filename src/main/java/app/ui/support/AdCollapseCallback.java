package app.ui.support;

import com.drametro.ttsjawaindonesia.GameActivity;

/**
 * Ad listener whose e() collapses the padding view under the ad by setting its height to 0.
 */
public final class AdCollapseCallback extends e2.c_2 {
    public final GameActivity gameActivity;

    public AdCollapseCallback(GameActivity gameActivity) {
        super();
        this.gameActivity = gameActivity;
    }

    @Override
    public final void e() {
        GameActivity gameActivity = this.gameActivity;
        // The shared params object is changed and then set again, so the layout picks up the new
        // height.
        gameActivity.adViewPaddingParams.height = 0;
        gameActivity.adViewPadding.setLayoutParams(gameActivity.adViewPaddingParams);
    }
}
