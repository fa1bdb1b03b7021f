package unnamed

/**
 * Events the new-order presenter sends to its tab fragment.
 */
sealed class NewOrderEvent {
    object Idle : NewOrderEvent()

    object Refresh : NewOrderEvent()

    /**
     * The list request failed; the shown list is cleared.
     */
    object ClearList : NewOrderEvent()

    /**
     * The new orders were loaded and the list should be redrawn.
     */
    object ShowNewOrders : NewOrderEvent()

    /**
     * The server turned this app version away.
     */
    object AppVersionIssue : NewOrderEvent()

    object TripStarted : NewOrderEvent()

    data class EmptyState(val value: Boolean) : NewOrderEvent()

    /**
     * True shows the loader, false hides it.
     */
    data class Loader(val value: Boolean) : NewOrderEvent()

    /**
     * Number of new orders shown, for the tab badge.
     */
    data class ShipmentCount(val value: Int) : NewOrderEvent()

    /**
     * Whether a pull-to-refresh is pending, and after how many milliseconds it is due.
     */
    data class ShowRefresh(val value: Boolean, val delay: Long) : NewOrderEvent()

    data class ShowTripForm(val value: Long) : NewOrderEvent()
}
