package app.ui.support;

import com.drametro.ttsjawaindonesia.GameActivity;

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
        gameActivity.adManager = new e2.g_2(gameActivity);
        gameActivity.adManager.setAdUnitId(gameActivity.bannerAdUnitId);
        gameActivity.adViewContainer.removeAllViews();
        gameActivity.adViewContainer.addView(gameActivity.adManager);
        // The size is set before the request is made, after the view has been attached to the
        // container.
        e2.f_2 adSize = gameActivity.computeAdSize();
        gameActivity.adManager.setAdSize(adSize);
        e2.e_2 adRequest = new e2.e_2(new e2.e_2.a_2());
        gameActivity.adManager.b(adRequest);
        gameActivity.adManager.setAdListener(new AdCollapseCallback(gameActivity));
    }
}
