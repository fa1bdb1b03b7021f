/*
 * Callback receiving a result payload together with its index and context.
 */
package unnamed;

public interface ResultCallback {
    void onResultWithIndex(ResultPayload payload, ResultIndex index, ResultContext context);
}
