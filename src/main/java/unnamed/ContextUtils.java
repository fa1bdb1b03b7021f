package unnamed;

/** Unchecked casts used by the injecting base classes to hand `this` to a component. */
public final class ContextUtils {

    private ContextUtils() {
    }

    /** Casts without a check; the caller knows the runtime type. */
    @SuppressWarnings("unchecked")
    public static <T> T cast(Object instance) {
        return (T) instance;
    }

    public static <T> T unsafeCast(Object instance) {
        return cast(instance);
    }

    public static <T> T unwrap(Object instance) {
        return cast(instance);
    }

    public static <T> T unwrapContext(Object instance) {
        return cast(instance);
    }

    public static <T> T castTo(Object instance) {
        return cast(instance);
    }

    public static <T> T get(Object instance) {
        return cast(instance);
    }
}
