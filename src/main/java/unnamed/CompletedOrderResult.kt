package unnamed

/**
 * One value of the completed-order presenter's result stream: a list state, or a message to show,
 * or both null.
 */
data class CompletedOrderResult(
    val orderState: OrderState? = null,
    val message: String? = null
)
