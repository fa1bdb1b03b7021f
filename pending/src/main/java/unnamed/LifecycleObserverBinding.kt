package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** Binds a [DispatchQueue] to a [Lifecycle] through an observer. */
class LifecycleObserverBinding(

    /** The dispatch queue that is cleared when this binding is disposed. */
    private var dispatchQueue: DispatchQueue,

    /** The lifecycle to bind to. */
    private var lifecycle: Lifecycle,

    /** The minimum lifecycle state of this binding. */
    private var minState: Lifecycle.State,

    /** The lifecycle observer instance, that observes lifecycle changes. */
    private var observer: LifecycleObserver
) {

    /**
     * Disposes this binding.
     *
     * Stops observing the lifecycle and clears the dispatch queue.
     */
    fun dispose() {
        // The observer is removed before the queue is cleared, so later lifecycle events cannot
        // add work to the cleared queue.
        lifecycle.removeObserver(observer)
        dispatchQueue.clear()
    }
}
