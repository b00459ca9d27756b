// Stand-in for the Google Mobile Ads SDK internals (not served): the SDK's configuration, reading flag values
package adcore;

public final class AdConfig {
    public static final AdConfig INSTANCE = new AdConfig();
    public final FlagValues flagValues = new FlagValues();

    public static final class FlagValues {
        public <T> T get(Flag<T> flag) {
            return flag.get();
        }
    }
}
