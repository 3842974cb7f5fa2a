package flags;

/**
 * Stand-in for a piece of the ad SDK's internals (an ad service, not rebuilt here) that ParcelAndSeiHelper uses: a cache of flag values.
 */
public class FlagCache {
}
