package unnamed

/**
 * updateOrderStatus and removeOrder identify orders by the same Long orderId.
 */
interface OrderListView {
    fun hideProgress()
    fun showOrders(orders: MutableList<ShipmentListResponse.Shipment>)
    fun showMessage(msg: String, messageType: MessageType, length: Int)
    fun addOrderItem(orderItems: EventSink2?, orderType: String, date: Long, scheduledTime: Long, isItemSelectable: Boolean)
    fun updateOrderStatus(orderId: Long, isOrderConfirmed: Boolean)
    fun removeOrder(orderId: Long)
}
