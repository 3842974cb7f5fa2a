package config;

/**
 * Stand-in for a piece of the ad SDK's internals (an ad service, not rebuilt here) that ParcelAndSeiHelper uses: makes a new object on each call.
 */
public interface ObjectFactory {
    Object create();
}
