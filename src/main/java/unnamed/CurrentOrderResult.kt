package unnamed

/**
 * All fields default to null; any of them may be set.
 */
data class CurrentOrderResult(
    val state: CurrentOrderState? = null,
    val errorMessage: String? = null,
    val toastMessage: String? = null
)
