package provider;

/**
 * Stand-in for a piece of the ad SDK's internals (an ad service, not rebuilt here) that ParcelAndSeiHelper uses: hands out one value.
 */
public interface ValueProvider {
    Object get();
}
