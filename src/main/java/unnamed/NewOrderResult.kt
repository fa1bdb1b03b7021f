package unnamed

/**
 * One value of a new-order LiveData stream: an event, or a message to show, or both null.
 */
data class NewOrderResult(
    val event: NewOrderEvent? = null,
    val message: String? = null
)
