/*
 * Provider that returns Config.provideValue(), throwing NullPointerException through dagger's
 * checkNotNull when that value is null.
 */
package unnamed;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StringSupplier2 implements Provider {
    @Override
    public String get() {
        return fetchString();
    }

    public static String fetchString() {
        return Preconditions.checkNotNull(Config.provideValue());
    }
}
