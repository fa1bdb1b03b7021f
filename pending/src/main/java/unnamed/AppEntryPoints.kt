/*
 * Looks up an entry point of the requested type in the component that ComponentRegistry holds for
 * the application context.
 */
package unnamed

import android.content.Context

object AppEntryPoints {
    @JvmStatic
    fun <T> getEntryPoint(context: Context, entryPoint: Class<T>): T {
        return EntryPointLookup.lookup(
            ComponentRegistry.get(context.applicationContext),
            entryPoint
        )
    }
}
