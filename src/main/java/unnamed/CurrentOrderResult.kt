package unnamed

/**
 * Both fields default to null; either, both or neither may be set.
 */
data class CurrentOrderResult(
    val success: ResultState2? = null,
    val error: String? = null
)
