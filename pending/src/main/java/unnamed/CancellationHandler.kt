/*
 * Abstract handler, callable with a nullable Throwable, that requires subclasses to implement
 * onCancelled.
 */
package unnamed

internal abstract class CancellationHandler : kotlinx.coroutines.internal.a(), Function1<Throwable?, Unit> {
    abstract fun onCancelled(cause: Throwable?)
}
