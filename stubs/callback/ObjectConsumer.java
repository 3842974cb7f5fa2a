package callback;

/**
 * Stand-in for a piece of the ad SDK's internals (an ad service, not rebuilt here) that ParcelAndSeiHelper uses: takes one object.
 */
public interface ObjectConsumer {
    void accept(Object target);
}
