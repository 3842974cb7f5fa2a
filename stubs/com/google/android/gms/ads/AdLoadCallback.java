package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's load callback (an ad service, not rebuilt here).
 */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
