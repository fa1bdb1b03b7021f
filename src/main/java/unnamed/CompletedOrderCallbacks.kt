package unnamed

import unnamed.ListItem.PaymentOptionItem
import unnamed.SnackbarHelper.MessageType
import unnamed.TripsResponse.TripsData

/**
 * The screen implements every member, as none has a default body; the odometer step's result
 * comes back through the EventSink2 handed to the odometer step.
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
    fun onShipmentCompleted(result: EventSink2, shipmentId: String, payload: Long, position: Long, shipmentId2: Boolean)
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
