package unnamed;

/**
 * Unchecked casts used by the injecting bases to hand `this` to a component's inject method.
 */
public final class CastHelper {
    private CastHelper() {}

    public static <T> T cast(Object instance) {
        return ContextUtils.cast(instance);
    }

    public static <T> T unsafeCast(Object instance) {
        return ContextUtils.cast(instance);
    }
}
