package unnamed

/**
 * A function that takes 1 argument.
 */
public interface UnaryFunction<P1, out R> : TypedMarker<R> {
    /**
     * Calls this function with the given argument [p1] and returns its result.
     */
    public abstract fun invoke(p1: P1): R

}
