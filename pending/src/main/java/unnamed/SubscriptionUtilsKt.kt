/*
 * Wraps a refresh listener in an adapter and registers it on the source.
 */
package unnamed

fun attachListener(source: ListenableSource<*>, listener: RefreshListener) {
    source.addListener(RefreshListenerAdapter(listener))
}
