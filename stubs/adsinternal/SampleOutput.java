package adsinternal;

/**
 * Stand-in for a piece of the ad SDK's internals (an ad service, not rebuilt here) that ParcelAndSeiHelper uses: where a track's sample data and samples go.
 */
public interface SampleOutput {
    void appendData(int length, ByteReader data);

    void commitSample(long timeUs, int flags, int size, int offset, Object cryptoData);
}
