/*
 * Receives the outcome of an interstitial ad load and stores it on the given GameActivity: a
 * loaded ad goes into its interstitialAd field, and a failed load sets that field to null.
 */
package app.ui.support;

import com.drametro.ttsjawaindonesia.GameActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadHandler extends InterstitialAdLoadCallback {
    public final GameActivity gameActivity;

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        this.gameActivity.interstitialAd = ad;
    }

    public InterstitialLoadHandler(GameActivity gameActivity) {
        this.gameActivity = gameActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        this.gameActivity.interstitialAd = null;
    }
}
