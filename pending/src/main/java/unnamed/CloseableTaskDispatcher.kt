/*
 * Lets coroutine-context lookups find a closeable dispatcher by the TaskDispatcher key; a
 * dispatcher that isn't closeable yields null.
 */
package unnamed

import java.io.Closeable
import kotlin.coroutines.AbstractCoroutineContextKey

public abstract class CloseableTaskDispatcher : TaskDispatcher(), Closeable {

    @OptIn(ExperimentalStdlibApi::class)
    public companion object Key : AbstractCoroutineContextKey<TaskDispatcher, CloseableTaskDispatcher>(
        TaskDispatcher,
        { it as? CloseableTaskDispatcher }
    )
}
