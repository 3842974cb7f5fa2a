package app.ui.support;

import android.content.DialogInterface;
import android.util.Log;

import com.drametro.ttsjawaindonesia.GameActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Same flow as RewardAdClickListener: if an ad is loaded, adds 6 penalty points, shows it and
 * preloads the next.
 */
public final class RewardAdClickListener2 implements DialogInterface.OnClickListener {
    public final GameActivity gameActivity;

    public RewardAdClickListener2(GameActivity gameActivity) {
        this.gameActivity = gameActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The penalty counts only when an ad is shown.
        if (gameActivity.rewardedAd != null) {
            gameActivity.penaltyPoints = gameActivity.penaltyPoints + 6;
            gameActivity.rewardedAd.show(gameActivity, new AutoCheckCallback(gameActivity));
            // A shown ad is used up: the next click waits for the new load.
            gameActivity.rewardedAd = null;
            RewardedAd.load(gameActivity, gameActivity.rewardedAdUnitId, new AdRequest.Builder().build(), new RewardedLoadHandler(gameActivity));
            return;
        }
        Log.d("TAG", "The rewarded ad wasn't ready yet.");
    }
}
