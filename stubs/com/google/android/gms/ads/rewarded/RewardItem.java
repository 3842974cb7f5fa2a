package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the ad SDK's reward (an ad service, not rebuilt here): what a shown rewarded ad
 * grants.
 */
public class RewardItem {
}
