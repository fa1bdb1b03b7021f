package unnamed

/**
 * The trip details list as TripDetailsPresenterImpl drives it (TripDetailsFragment implements it).
 * updateOrderStatus and removeOrder identify orders by the same Long orderId.
 */
interface OrderListView {
    fun hideProgress()
    fun showOrders(shipments: List<ShipmentListResponse.Shipment>?)
    fun showMessage(message: String?, type: SnackbarHelper.MessageType?, duration: Int)
    fun addOrderItem(listener: OdometerCompletedListener?, tag: String?, tripDetailsId: Long, tripId: Long, startLessEnd: Boolean)
    fun updateOrderStatus(orderId: Long, isOrderConfirmed: Boolean)
    fun removeOrder(orderId: Long)
}
