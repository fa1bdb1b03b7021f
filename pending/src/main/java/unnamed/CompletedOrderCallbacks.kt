package unnamed

/**
 * The screen implements every member, as none has a default body; the completion result arrives
 * wrapped in an Event.
 */
interface CompletedOrderCallbacks {

    fun showItems(items: List<TripsData?>, totalShipments: Int)
    fun showStatus(message: String, state: MessageType, index: Int)
    fun updateShipmentIds(shipmentLocationId: Long, shipmentDetailsId: Long)
    fun showDeliveryOptions(list: List<PaymentOptionItem>, message: String, shipmentId: String)
    fun clearSelection()
    fun onCompleteFlag(message: String, shipmentId: Boolean)
    /**
     * Here payload and position are Long values, not Int list indexes.
     */
    fun onShipmentCompleted(result: Event<CompletedResponse>, shipmentId: String, payload: Long, position: Long, shipmentId2: Boolean)
    fun onBack()
    fun onRetry()
    fun onRefresh()

    fun onFormUpdated(shipmentDetailsId: Long, pageId: Boolean)
    fun onOrderSaved(
        isFormAdded: Boolean,
        clientVendorUsrId: String,
        clientNodeUsrId: String,
        nodeCd: String,
        paymentId: String,
        paymentType: String,
        awbNumber: String,
        ts: String,
        paymentCd: String,
        errorMsg: String
    )
}
