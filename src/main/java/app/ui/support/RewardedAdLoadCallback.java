package app.ui.support;

import android.util.Log;

import com.drametro.ttsjawaindonesia.GameActivity;

/**
 * Keeps GameActivity.rewardedAd in step with the last load: it is set on success and cleared on
 * failure, so the click handlers' null check means no ad is ready.
 */
public final class RewardedAdLoadCallback extends o2.b_2 {
    public final GameActivity gameActivity;

    @Override
    public final void g(e2.j_2 error) {
        Log.d("TAG", (String) error.c);
        // Clearing the field makes the next reward click log "not ready" instead of showing a
        // stale ad.
        this.gameActivity.rewardedAd = null;
    }

    public RewardedAdLoadCallback(GameActivity gameActivity) {
        super();
        this.gameActivity = gameActivity;
    }

    @Override
    public final void h(Object obj) {
        v2.a_2 ad = (v2.a_2) obj;
        this.gameActivity.rewardedAd = ad;
        Log.d("TAG", "Ad was loaded.");
    }
}
