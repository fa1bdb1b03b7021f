/*
 * Holds a single KeyRegistry key typed for DeprecatedFunction, created once; every getter call
 * returns that same instance.
 */
package unnamed;

public final class DeprecatedFunctionKeys {
    private static final KeyRegistry.Key<DeprecatedFunction> DEPRECATED_FUNCTION_KEY = new KeyRegistry.Key<DeprecatedFunction>() {
    };

    public static final KeyRegistry.Key<DeprecatedFunction> getDeprecatedFunctionKey() {
        return DEPRECATED_FUNCTION_KEY;
    }
}
