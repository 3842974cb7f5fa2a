package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's banner listener (an ad service, not rebuilt here).
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
