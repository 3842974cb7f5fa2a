package adsinternal;

/**
 * Stand-in for a piece of the ad SDK's internals (an ad service, not rebuilt here) that ParcelAndSeiHelper uses: one of its numbered switch objects.
 */
public final class SwitchSupplier {
    public SwitchSupplier(int kind) {
    }
}
