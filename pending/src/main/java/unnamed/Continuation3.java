/*
 * Callback that maps a finished ReviewTask to a result and may throw.
 */
package unnamed;

public interface Continuation3<TResult, TContinuationResult> {
    TContinuationResult then(ReviewTask<TResult> task) throws Exception;
}
