package adsinternal;

import java.util.regex.Pattern;

/**
 * Stand-in for a piece of the ad SDK's internals (an ad service, not rebuilt here) that ParcelAndSeiHelper uses: the pattern of the software codecs' names.
 */
public final class CodecSelector {
    public static final Pattern pattern = Pattern.compile("OMX\\.google\\..*");
}
