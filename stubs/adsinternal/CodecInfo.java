package adsinternal;

/**
 * Stand-in for a piece of the ad SDK's internals (an ad service, not rebuilt here) that ParcelAndSeiHelper uses: a codec, by name.
 */
public class CodecInfo {
    public final String name;

    public CodecInfo(String name) {
        this.name = name;
    }
}
