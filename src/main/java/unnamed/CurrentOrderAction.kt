package unnamed

/**
 * User actions on the current-order tab; the presenter handles Refresh.
 */
sealed class CurrentOrderAction {
    object Refresh : CurrentOrderAction()
}
