/*
 * A task dispatcher that names itself Dispatchers.Main or Dispatchers.Main.immediate when it is
 * AppDispatchers.main or that dispatcher's immediate variant.
 */
package unnamed

abstract class MainDispatcher : TaskDispatcher() {
    public abstract val immediate: MainDispatcher

    val dispatcherName: String? get() {
        val main = AppDispatchers.main
        if (this === main) return "Dispatchers.Main"
        // the main dispatcher may not offer an immediate variant
        val immediate = try {
            main.immediate
        } catch (e: UnsupportedOperationException) {
            null
        }
        if (this === immediate) return "Dispatchers.Main.immediate"
        return null
    }

    /**
     * Any other dispatcher falls back to its simple class name and identity hex.
     */
    override fun toString(): String = dispatcherName ?: "${this.simpleClassName()}@${this.identityHexAddress()}"

}
