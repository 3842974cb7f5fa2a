/*
 * Runnable that builds a new banner AdView, makes it the only child of the ad container, sizes it
 * and requests an ad. It attaches a listener that collapses the padding view once an ad loads.
 */
package app.ui.support;

import com.drametro.ttsjawaindonesia.GameActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public final class BannerAdLoader implements Runnable {
    public final GameActivity gameActivity;

    public BannerAdLoader(GameActivity gameActivity) {
        this.gameActivity = gameActivity;
    }

    @Override
    public final void run() {
        gameActivity.adView = new AdView(gameActivity);
        gameActivity.adView.setAdUnitId(gameActivity.bannerAdUnitId);
        // The old views are cleared first, so running this again replaces the banner rather than
        // stacking a second one.
        gameActivity.adViewContainer.removeAllViews();
        gameActivity.adViewContainer.addView(gameActivity.adView);
        gameActivity.adView.setAdSize(gameActivity.computeAdSize());
        gameActivity.adView.loadAd(new AdRequest.Builder().build());
        gameActivity.adView.setAdListener(new AdCollapseCallback(gameActivity));
    }
}
