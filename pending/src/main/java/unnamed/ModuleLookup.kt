/*
 * Caches one ModuleData per class loader in a concurrent map of weak references, so a module can
 * be collected once nothing else holds it. Lookup reads the map first and discards entries whose
 * referent is gone. Otherwise it creates a module and races other threads to publish it with
 * putIfAbsent.
 */
package unnamed

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

@Suppress("NOTHING_TO_INLINE")
private inline fun Class<*>.getOrCreateModule(): ModuleData {
    val classLoader = ClassLoaderUtils.getClassLoader(this)
    val identityKey = ClassLoaderKey(classLoader)

    // Fast path
    moduleByClassLoader[identityKey]?.let { reference ->
        reference.get()?.let { module -> return module }
        // The two-argument remove deletes the entry only if it still maps to this stale reference,
        // so a fresh entry stored by another thread survives.
        moduleByClassLoader.remove(identityKey, reference)
    }

    // Slow path
    val newModule = ModuleData.create(classLoader)
    try {
        // Loops until either this module is stored or a live module from another thread is found,
        // removing any cleared reference before retrying.
        while (true) {
            val reference = moduleByClassLoader.putIfAbsent(
                identityKey, WeakReference(newModule)
            ) ?: return newModule
            reference.get()?.let { module -> return module }
            moduleByClassLoader.remove(identityKey, reference)
        }
    } finally {
        // Releases the key's strong reference on every exit from the slow path.
        identityKey.setStrongRef(null)
    }
}

/**
 * Returns the module data for the class loader of this class, creating and caching it when missing.
 */
internal fun Class<*>.moduleOf(): ModuleData = getOrCreateModule()

private val moduleByClassLoader: ConcurrentMap<ClassLoaderKey, WeakReference<ModuleData>> = ConcurrentHashMap()
