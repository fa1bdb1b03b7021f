package com.norvalia.tracknext.ui.dashboard.fragmentCurrentOrder

/**
 * Loads current orders for the current page number
 */
internal fun CurrentOrderPresenter.loadCurrentOrdersList() {
    // Reads the presenter's current pageNumber and leaves it unchanged.
    fetchOrdersPage(_pageNumber)
}
