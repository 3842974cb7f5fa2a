package app.ui.support;

import com.drametro.ttsjawaindonesia.GameActivity;

/**
 * Keeps GameActivity.interstitialAd holding the loaded ad, or null after a failed load.
 */
public final class InterstitialAdLoadCallback extends o2.b_2 {
    public final GameActivity gameActivity;

    @Override
    public final void h(Object obj) {
        o2.a_2 ad = (o2.a_2) obj;
        this.gameActivity.interstitialAd = ad;
    }

    public InterstitialAdLoadCallback(GameActivity gameActivity) {
        super();
        this.gameActivity = gameActivity;
    }

    @Override
    public final void g(e2.j_2 error) {
        this.gameActivity.interstitialAd = null;
    }
}
