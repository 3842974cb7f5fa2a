package adsinternal;

/**
 * Stand-in for a piece of the ad SDK's internals (an ad service, not rebuilt here) that ParcelAndSeiHelper uses: the context an item is handled in.
 */
public class HandlerContext {
}
