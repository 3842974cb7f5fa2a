package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the ad SDK's initialisation listener (an ad service, not rebuilt here).
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
