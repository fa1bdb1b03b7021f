/*
 * Declares a stream of values handed to a collector by a suspending collect.
 */
package unnamed

public interface Flow<out T> {

    public suspend fun collect(collector: FlowCollector<T>)
}
