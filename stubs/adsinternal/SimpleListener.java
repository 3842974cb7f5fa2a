package adsinternal;

/**
 * Stand-in for a piece of the ad SDK's internals (an ad service, not rebuilt here) that ParcelAndSeiHelper uses: a listener with nothing to be told.
 */
public interface SimpleListener {
}
