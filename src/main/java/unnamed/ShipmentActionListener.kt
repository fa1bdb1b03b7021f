package unnamed

/**
 * onSubmit passes the coordinates typed as Long, not Double.
 */
interface ShipmentActionListener {

    fun onSubmit(orderStatus: OrderStatus, value: String?, acLatitude: Long, acLongitude: Long, isErsRequired: Boolean)

    fun onToggle(id:Long,stopAutoTracking :Boolean)

    fun onRefresh()

    fun onItemAction(phNo: String,messageType: MessageHelper.MessageType,firstName:Int)
}
