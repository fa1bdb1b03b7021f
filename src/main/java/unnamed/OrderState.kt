package unnamed

/**
 * States of the completed-order list as its presenter reports them.
 */
sealed class OrderState {
    object Loading : OrderState()

    object Error : OrderState()

    /**
     * The server turned this app version away.
     */
    object AppVersionIssue : OrderState()

    data class Empty(val isEmpty: Boolean) : OrderState()

    data class Filled(val isFilled: Boolean) : OrderState()
}
