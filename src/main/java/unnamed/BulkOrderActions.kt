package unnamed

/**
 * What the group pickup/delivery screen asks of BulkOrderPresenter.
 */
sealed class BulkOrderActions {
    /**
     * Load the orders to list; query is the screen type the activity was opened with.
     */
    data class FetchShipments(val query: String, val isAggregated: Boolean) : BulkOrderActions()
}
