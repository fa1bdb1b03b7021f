package unnamed

/**
 * What the completed-order tab does for one CompletedOrderResult of its presenter.
 */
sealed class CompletedOrdersResult {
    data class TabVisibility(val visible: Boolean) : CompletedOrdersResult()

    object ProgressHidden : CompletedOrdersResult()

    object RefreshRequested : CompletedOrdersResult()

    object ErrorShown : CompletedOrdersResult()

    object DisableAppRequested : CompletedOrdersResult()

    object Idle : CompletedOrdersResult()
}

/**
 * The presenter's list state as the tab reads it: Error shows the error (empty) state,
 * AppVersionIssue opens the disable-app screen, Empty (a page with no orders) hides the next-page
 * progress, Filled (a location still has forms to fill) sets the tab's enabled state, and Loading
 * or no state does nothing beyond ending a pull-to-refresh.
 */
val CompletedOrderResult.result: CompletedOrdersResult
    get() = when (val state = orderState) {
        is OrderState.Error -> CompletedOrdersResult.ErrorShown
        is OrderState.AppVersionIssue -> CompletedOrdersResult.DisableAppRequested
        is OrderState.Empty -> CompletedOrdersResult.ProgressHidden
        is OrderState.Filled -> CompletedOrdersResult.TabVisibility(state.isFilled)
        else -> CompletedOrdersResult.Idle
    }
