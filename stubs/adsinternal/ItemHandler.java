package adsinternal;

/**
 * Stand-in for a piece of the ad SDK's internals (an ad service, not rebuilt here) that ParcelAndSeiHelper uses: handles one item in a context.
 */
public interface ItemHandler {
    void handle(Object item, HandlerContext context);
}
