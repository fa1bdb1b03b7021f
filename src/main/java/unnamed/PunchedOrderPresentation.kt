package unnamed

/**
 * Presenter of one punched-orders tab: loads the orders of the given mode ("ORDER_COMPLETE" or
 * "ORDER_INCOMPLETE") and reports them to the tab's LabelsView.
 */
interface PunchedOrderPresentation {
    fun loadOrders(mode: String)
}
