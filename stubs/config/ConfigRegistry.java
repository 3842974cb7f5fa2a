package config;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a piece of the ad SDK's internals (an ad service, not rebuilt here) that ParcelAndSeiHelper uses: the registered configuration entries.
 */
public final class ConfigRegistry {
    public static final List entries = new ArrayList();
}
