package flags;

/**
 * Stand-in for a piece of the ad SDK's internals (an ad service, not rebuilt here) that ParcelAndSeiHelper uses: the registered flag.
 */
public final class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();

    private final FlagSource source = new FlagSource();

    public FlagSource get() {
        return source;
    }
}
