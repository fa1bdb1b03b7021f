package unnamed

import unnamed.ListItem.PaymentOptionItem
import unnamed.SnackbarHelper.MessageType
import unnamed.TripsResponse.TripsData

/**
 * The screen implements every member, as none has a default body; the odometer step's result
 * comes back through the OdometerCompletedListener handed to the odometer step.
 */
interface TripsView {

    fun showItems(items: List<TripsData?>, totalShipments: Int)
    fun showStatus(message: String, state: MessageType, duration: Int)
    fun onTripPlanned(tripId: Long, shipmentId: Long)
    fun showDayTrips(list: List<PaymentOptionItem>, notStartedCount: String, endTimeWindow: String)
    fun onTripCountsNotLoaded()
    fun showNoTrips(endTimeWindow: String, isSuccess: Boolean)
    fun showOdometerStep(result: OdometerCompletedListener, fragmentTag: String, shipmentId: Long, tripId: Long, discard: Boolean)
    fun onTripStartRequested()
    fun onRequestFinished()
    fun onTripStarted()

    fun openTripStartForm(shipmentDetailsId: Long, discard: Boolean)
    fun showCurrentTrip(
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
