package app.ui.support;

import android.content.DialogInterface;
import android.util.Log;

import com.drametro.ttsjawaindonesia.GameActivity;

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
            gameActivity.rewardedAd.c(gameActivity, new AutoCheckCallback(gameActivity));
            RewardedAdLoadCallback rewardedAdLoadCallback = new RewardedAdLoadCallback(gameActivity);
            String str = gameActivity.rewardedAdUnitId;
            e2.e_2 adRequest = new e2.e_2(new e2.e_2.a_2());
            v2.a_2.b(gameActivity, str, adRequest, rewardedAdLoadCallback);
            return;
        }
        Log.d("TAG", "The rewarded ad wasn't ready yet.");
    }
}
