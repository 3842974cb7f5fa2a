package adsinternal;

import android.util.Log;

/**
 * Stand-in for a piece of the ad SDK's internals (an ad service, not rebuilt here) that ParcelAndSeiHelper uses: writes warnings to the log.
 */
public final class AdLogger {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
