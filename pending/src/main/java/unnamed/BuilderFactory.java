/*
 * Provider that returns a new Builders.Builder on every get() through the static newBuilder.
 */
package unnamed;

import javax.inject.Provider;

public final class BuilderFactory implements Provider<Builders.Builder> {
    @Override
    public Builders.Builder get() {
        return newBuilder();
    }

    public static Builders.Builder newBuilder() {
        return new Builders.Builder();
    }
}
