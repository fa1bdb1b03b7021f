/*
 * Builds two pixie measurement flags from one factory bound to the measurement package. isEnabled
 * always returns true and does not read a flag, while isFixArrayEnabled reads the fix-array flag.
 */
package unnamed;

public final class PixieFlags implements PixieFlagProvider {
    public static final Flag eesEnabled;
    public static final Flag fixArrayEnabled;

    static {
        FlagFactory factory = new FlagFactory(FlagUris.forPackage("com.google.android.gms.measurement")).configured();
        eesEnabled = factory.createBoolean("measurement.module.pixie.ees", true);
        fixArrayEnabled = factory.createBoolean("measurement.module.pixie.fix_array", true);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean isFixArrayEnabled() {
        // Unboxing throws if the flag returns null.
        return (Boolean) fixArrayEnabled.get();
    }
}
