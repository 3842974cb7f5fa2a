package adsinternal;

/**
 * Stand-in for a piece of the ad SDK's internals (an ad service, not rebuilt here) that ParcelAndSeiHelper uses: a sample output that skips the data it is given and keeps no samples.
 */
public class DiscardingOutput implements SampleOutput {
    @Override
    public void appendData(int length, ByteReader data) {
        data.skipBytes(length);
    }

    @Override
    public void commitSample(long timeUs, int flags, int size, int offset, Object cryptoData) {
    }
}
