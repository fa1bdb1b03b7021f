package unnamed

import unnamed.SnackbarHelper.MessagePosition
import unnamed.SnackbarHelper.MessageType

/**
 * What IncompleteOrderPresenter (and IncompleteOrderAdapter's messages) show on
 * IncompleteOrderActivity.
 */
interface FormView {
    fun setRefreshing(shouldRefresh: Boolean)

    /**
     * The server answered 403: back to login.
     */
    fun logout()

    /**
     * The list changed: redraw it and put the count in the title.
     */
    fun updateToolbarTitleCount()

    fun onLoadError()

    fun showOrdersList()

    fun showNoOrders()

    fun showSnackbar(message: String, type: MessageType, position: MessagePosition, duration: Int)

    /**
     * The trip turned INTRANSIT with this load.
     */
    fun sendStartTripBroadcast()

    fun clearRecycledViews()

    fun getShouldRefresh(): Boolean

    /**
     * Reload the list (pull-to-refresh, and after a trip was started from this screen).
     */
    fun onRefresh()

    /**
     * The order currently in progress (or null) once the current-order task finishes.
     */
    fun onOrderTaskCompleted(shipmentLocation: ShipmentLocationBean?)

    fun openOrderDetails(shipmentLocation: ShipmentLocationBean)
}
