package app.ui.support;

import android.content.DialogInterface;
import android.util.Log;

import com.drametro.ttsjawaindonesia.GameActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Same flow as RewardAdClickListener: adds 6 penalty points, shows the ad if one is loaded, and
 * preloads the next.
 */
public final class RewardAdClickListener2 implements DialogInterface.OnClickListener {
    public final GameActivity gameActivity;

    public RewardAdClickListener2(GameActivity gameActivity) {
        this.gameActivity = gameActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        GameActivity gameActivity = this.gameActivity;
        // The penalty is added before the null check, so it counts even when no ad shows.
        gameActivity.penaltyPoints = gameActivity.penaltyPoints + 6;
        if (gameActivity.rewardedAd != null) {
            gameActivity.rewardedAd.show(gameActivity, new AutoCheckCallback(gameActivity));
            RewardedLoadHandler rewardedAdLoadCallback = new RewardedLoadHandler(gameActivity);
            String str = gameActivity.rewardedAdUnitId;
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(gameActivity, str, adRequest, rewardedAdLoadCallback);
            return;
        }
        Log.d("TAG", "The rewarded ad wasn't ready yet.");
    }
}
