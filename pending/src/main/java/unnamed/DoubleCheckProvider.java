/*
 * Caches the value of a delegate provider so that the value is created at most once. The first get
 * runs the delegate under a lock, stores the result and drops the delegate. Later calls read the
 * volatile field without locking.
 */
package unnamed;

import dagger.Lazy;

import javax.inject.Provider;

public final class DoubleCheckProvider<T> implements Provider<T>, Lazy<T> {
    /**
     * Sentinel meaning no value is stored yet, so a null result still counts as cached.
     */
    private static final Object UNINITIALIZED = new Object();

    private volatile Provider<T> provider;
    private volatile Object instance = UNINITIALIZED;

    public DoubleCheckProvider(Provider<T> provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
        NullChecks.checkNotNull(delegate);
        // An existing double-check wrapper is returned as is, so wrapping twice adds no extra
        // layer.
        return delegate instanceof DoubleCheckProvider ? delegate : new DoubleCheckProvider<>(delegate);
    }

    /** Throws if a value was already stored and differs from the new result; otherwise returns the result. */
    public static Object checkSameInstance(Object current, Object result) {
        final boolean reentrant = current != UNINITIALIZED;
        if (!reentrant || current == result) {
            return result;
        }
        throw new IllegalStateException("Scoped provider was invoked recursively returning "
                + "different results: " + current + " & " + result + ". "
                + "This is likely due to a circular dependency.");
    }

    /**
     * Returns the cached instance, creating it once under the lock on first use.
     */
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    // The lock is reentrant, so the delegate may call get again on the same thread
                    // and store a value first; if that value is a different object, this call
                    // throws.
                    instance = checkSameInstance(instance, result);
                    // Drops the delegate reference once the value is stored.
                    provider = null;
                }
            }
        }
        return (T) result;
    }

}
