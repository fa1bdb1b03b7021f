package unnamed

/**
 * The trip details screen as TripStartPresenter drives it. onSubmit opens the odometer dialog with
 * the presenter as its listener.
 */
interface ShipmentActionListener {

    fun onSubmit(orderStatus: OdometerCompletedListener?, svTAG: String?, otp: Long, sort_no: Long, isNextInSequenceAccess: Boolean)

    fun onToggle(id:Long,discardUnassignedOrders :Boolean)

    fun onRefresh()

    fun onItemAction(data: String?, type: SnackbarHelper.MessageType?, action: Int)
}
