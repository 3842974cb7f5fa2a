package control;

/**
 * Stand-in for a piece of the ad SDK's internals (an ad service, not rebuilt here) that ParcelAndSeiHelper uses: something that is set off by trigger.
 */
public interface Controller {
    void trigger();
}
