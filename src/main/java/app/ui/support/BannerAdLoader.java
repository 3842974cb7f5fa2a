package app.ui.support;

import com.drametro.ttsjawaindonesia.GameActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Builds a new banner each run, replacing whatever the container held, so running it again does
 * not stack banners.
 */
public final class BannerAdLoader implements Runnable {
    public final GameActivity gameActivity;

    public BannerAdLoader(GameActivity gameActivity) {
        this.gameActivity = gameActivity;
    }

    @Override
    public final void run() {
        GameActivity gameActivity = this.gameActivity;
        gameActivity.adManager = new AdView(gameActivity);
        gameActivity.adManager.setAdUnitId(gameActivity.bannerAdUnitId);
        gameActivity.adViewContainer.removeAllViews();
        gameActivity.adViewContainer.addView(gameActivity.adManager);
        // The size is set before the request is made, after the view has been attached to the
        // container.
        AdSize adSize = gameActivity.computeAdSize();
        gameActivity.adManager.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        gameActivity.adManager.loadAd(adRequest);
        gameActivity.adManager.setAdListener(new AdCollapseCallback(gameActivity));
    }
}
