/*
 * Provider that returns the string from StringModule after checking that it is not null.
 */
package unnamed;

import javax.inject.Provider;

public final class StringSupplier implements Provider {
    public static String provideString() {
        return ProviderChecks.requireNonNullProvided(StringModule.provideString());
    }

    @Override
    public String get() {
        return provideString();
    }
}
