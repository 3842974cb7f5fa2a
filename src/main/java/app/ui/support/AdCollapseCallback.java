package app.ui.support;

import com.drametro.ttsjawaindonesia.GameActivity;
import com.google.android.gms.ads.AdListener;

/**
 * Ad listener whose onAdLoaded() collapses the padding view under the ad by setting its height
 * to 0.
 */
public final class AdCollapseCallback extends AdListener {
    public final GameActivity gameActivity;

    public AdCollapseCallback(GameActivity gameActivity) {
        this.gameActivity = gameActivity;
    }

    @Override
    public final void onAdLoaded() {
        // The shared params object is changed and then set again, so the layout picks up the new
        // height.
        gameActivity.adViewPaddingParams.height = 0;
        gameActivity.adViewPadding.setLayoutParams(gameActivity.adViewPaddingParams);
    }
}
