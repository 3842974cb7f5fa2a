/*
 * Rewarded-ad load callback that keeps the activity's rewardedAd slot in step with the latest
 * load. A loaded ad is stored for the next show, and a failed load logs the error and clears the
 * slot, so nothing stale is shown.
 */
package app.ui.support;

import android.util.Log;

import com.drametro.ttsjawaindonesia.GameActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadHandler extends RewardedAdLoadCallback {
    public final GameActivity gameActivity;

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.d("TAG", error.getMessage());
        this.gameActivity.rewardedAd = null;
    }

    public RewardedLoadHandler(GameActivity gameActivity) {
        this.gameActivity = gameActivity;
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        this.gameActivity.rewardedAd = ad;
        Log.d("TAG", "Ad was loaded.");
    }
}
