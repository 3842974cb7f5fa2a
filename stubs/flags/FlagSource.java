package flags;

/**
 * Stand-in for a piece of the ad SDK's internals (an ad service, not rebuilt here) that ParcelAndSeiHelper uses: holds one flag's current value.
 */
public class FlagSource {
    public Object current;

    public Object value() {
        return current;
    }
}
