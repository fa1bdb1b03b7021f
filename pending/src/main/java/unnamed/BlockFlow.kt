/*
 * Turns a suspending block into a flow that reruns it on every collect call.
 */
package unnamed

class BlockFlow<T>(private val block: suspend FlowCollector<T>.() -> Unit) : AbstractFlow<T>() {
    override suspend fun collect(collector: FlowCollector<T>) = collector.block()
}
