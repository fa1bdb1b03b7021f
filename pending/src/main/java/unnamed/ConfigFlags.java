/*
 * Exposes a shared FlagSet through static checks. A single static instance wraps a FlagSetImpl in
 * a memoized provider, and each static method reads its flag through getFlags.
 */
package unnamed;

public final class ConfigFlags implements Provider2 {

    private static final ConfigFlags instance = new ConfigFlags();

    private final Provider2 supplier;

    public ConfigFlags() {
        Provider2 provider = ProviderUtil.ofInstance(new FlagSetImpl());
        this.supplier = ProviderUtil.memoize(provider);
    }

    public static boolean refreshFlags() {
        instance.getFlags().baseFlag();
        // The baseFlag result is discarded, so this method always returns true.
        return true;
    }

    public static boolean isFirstFlagSet() {
        return instance.getFlags().firstFlag();
    }

    public static boolean isSecondFlagSet() {
        return instance.getFlags().secondFlag();
    }

    @Override
    public final FlagSet getFlags() {
        return (FlagSet) this.supplier.getFlags();
    }
}
