package unnamed

/**
 * One result of the load/unload presenter: an action key for the screen, an error key, or a
 * status.
 */
data class LoadUnloadResult(
    val action: String? = null,
    val error: String? = null,
    val status: String? = null
)
