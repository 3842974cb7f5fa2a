package adsinternal;

/**
 * Stand-in for a piece of the ad SDK's internals (an ad service, not rebuilt here) that ParcelAndSeiHelper uses: ranks a codec.
 */
public interface CodecScorer {
    int score(Object codec);
}
