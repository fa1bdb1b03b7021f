package unnamed

/**
 * What the completed-order tab asks of its presenter.
 */
sealed class CompletedOrderEvent {
    /** Pull-to-refresh: fetch the completed orders again. */
    object Refresh : CompletedOrderEvent()
}
