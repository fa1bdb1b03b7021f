package unnamed;

/**
 * Provides access to a value.
 *
 * @param <Z> The type of the wrapped object.
 */
public interface ValueHolder2<Z> {
    /**
     * Returns the size of the wrapped object.
     */
    int getSize();

    /**
     * Clears the value.
     */
    void clear();

    /**
     * Returns the {@link Class} of the wrapped object.
     */
    Class<Z> getResourceClass();

    /**
     * Provides the value.
     */
    Z get();
}
