package unnamed;

/**
 * A combiner is a functional interface that combines two values into a single value.
 */
public interface Combiner<TInput, TResult> {
    /**
     * Combines two values.
     */
    TInput combine(TInput value, TResult unit);
}
