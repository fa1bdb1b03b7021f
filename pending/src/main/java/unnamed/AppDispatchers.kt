/*
 * Exposes shared dispatchers as static fields; Default and IO are created once, while Main is
 * fetched on each read.
 */
package unnamed

object AppDispatchers {
    @JvmStatic
    val Default: TaskDispatcher = UndispatchedCompletions.createDispatcher()
    @JvmStatic
    val Main: MainDispatcher get() = v93.b
    private val Unconfined: TaskDispatcher = UnconfinedDispatcher
    @JvmStatic
    val IO: TaskDispatcher = SchedulerProvider.instance.ioDispatcher()
}
