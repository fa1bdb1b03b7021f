package unnamed

/**
 * Context element that holds a state of type [S] for the context it belongs to.
 */
public interface StateHolder<S> : CoroutineContext.Element {

    /**
     * Restores [oldState] for [context].
     */
    public fun restoreState(context: CoroutineContext, oldState: S)

    /**
     * Returns the state of type S that this element starts with in context.
     */
    public fun initialState(context: CoroutineContext): S

}
