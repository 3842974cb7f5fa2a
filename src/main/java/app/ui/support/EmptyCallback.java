/*
 * Gives the ad SDK's initialization a completion callback that triggers no work, so nothing waits
 * on it.
 */
package app.ui.support;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Initialisation listener that does nothing.
 */
public final class EmptyCallback implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete() {
    }
}
