package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's load error (an ad service, not rebuilt here).
 */
public class LoadAdError {
    private final String message;

    public LoadAdError(int code, String message) {
        // The code is dropped here; the SDK keeps it for getCode.
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
