package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;

/**
 * Similar to {@link Closeable} except the object is also closed on the {@link Lifecycle} destroy event.
 */
public interface LifecycleCloseable extends Closeable, Disposable {

    /**
     * Closes the underlying resource(s). Also called on {@code ON_DESTROY}.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
