package app.ui.support;

import android.content.DialogInterface;
import android.util.Log;

import com.drametro.ttsjawaindonesia.GameActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Shows the loaded rewarded ad with AutoCheckCallback as its reward handler, then starts loading
 * the next ad.
 */
public final class RewardAdClickListener implements DialogInterface.OnClickListener {
    public final GameActivity gameActivity;

    public RewardAdClickListener(GameActivity gameActivity) {
        this.gameActivity = gameActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The 6 penalty points are added only when a loaded ad is shown.
        if (gameActivity.rewardedAd != null) {
            gameActivity.penaltyPoints = gameActivity.penaltyPoints + 6;
            gameActivity.rewardedAd.show(gameActivity, new AutoCheckCallback(gameActivity));
            // A shown ad is used up: the next click waits for the new load.
            gameActivity.rewardedAd = null;
            // A new load is started at once after showing, so rewardedAd is refilled (or cleared
            // on failure) for the next click.
            RewardedAd.load(gameActivity, gameActivity.rewardedAdUnitId, new AdRequest.Builder().build(), new RewardedLoadHandler(gameActivity));
            return;
        }
        Log.d("TAG", "The rewarded ad wasn't ready yet.");
    }
}
