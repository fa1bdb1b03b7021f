/*
 * Loads the main dispatcher once, when the object is initialised. It gathers the dispatcher
 * factories through the fast loader or ServiceLoader and asks the highest-priority factory to
 * create the dispatcher, falling back to createMissingDispatcher.
 */
package unnamed

import kotlinx.coroutines.internal.MainDispatcherFactory
import java.util.ServiceLoader

internal object MainDispatcherLoader {
    /**
     * Defaults to true. It must stay declared above dispatcher: object fields initialise in source
     * order, and otherwise loadMainDispatcher would read it as false.
     */
    private val FAST_SERVICE_LOADER_ENABLED = systemProp("kotlinx.coroutines.fast.service.loader", true)

    @JvmField
    val dispatcher = loadMainDispatcher()

    fun loadMainDispatcher(): MainDispatcher {
        val factories: List<MainDispatcherFactory>
        try {
            if (FAST_SERVICE_LOADER_ENABLED) {
                factories = FastServiceLoader.loadMainDispatcherFactories()
            } else {
                factories = ServiceLoader.load(
                    MainDispatcherFactory::class.java,
                    MainDispatcherFactory::class.java.classLoader
                ).iterator().asSequence().toList()
            }
            // With no factories, maxByOrNull gives null, and a null from tryCreateDispatcher also
            // leads to createMissingDispatcher; the chosen factory receives the whole list.
            return factories.maxByOrNull { it -> it.loadPriority }?.tryCreateDispatcher(factories)
                ?: createMissingDispatcher()
        } catch (e: Throwable) {
            // Service loader can throw an exception as well
            return createMissingDispatcher(e)
        }
    }
}
