package unnamed

/**
 * As a data class, equality, hashCode and copy cover every field below. Status flags are Ints, not
 * Booleans. Nothing enforces that each start/end time pair is set together or in order, and
 * nullable fields may simply be absent.
 */
data class ShipmentStatusEntity(

    val shipmentLocationId: Long,
    val shipmentDetailsId : Long,

    val cashCollectedStatus: Int,

    val actualCashPaidStatus: Int,

    val checkInStatus: Int,

    val feedbackStatus: Int?,

    /**
     * check for the shipment origin alerts
     */
    @get:JvmName("getOriginAlertSend") val isOriginAlertSend: Int,

    /**
     * check for the shipment destination alerts
     */
    @get:JvmName("getDestinationAlertSend") val isDestinationAlertSend: Int,

    @get:JvmName("getBulkCheck") val isBulkCheck: Int,

    val loadedStatus: Int?,

    val unloadedStatus: Int?,

    /**
     * Value containing check in time
     */
    val checkInTime: String?,

    /**
     * Shipment status code
     */
    val locationStatusCd: String,

    /**
     * mode of payment which was collected
     */
    val cashCollectedMode: String?,

    /**
     * amount which was collected
     */
    val cashCollectedAmount: Double,

    /**
     * no. of eSigns for the current location
     */
    val noOfEsign: Int?,

    /**
     * no. of ePods for the current location
     */
    val noOfEpod: Int?,

    val timeStamp: String?,

    val notDeliveredReason : String?,

    val completedOrderTimeStamp : String?,

    val actualCashPaid: Double,

    val transactionID : String?,

    val paymentType : String?,

    val typeOFDelivery : Int,

    val deliveryTypeCd : String,

    val otherPaymentDetails : String?,



    val waitTimeStart : Long?,
    val waitTimeEnd : Long?,

    val loadUnloadTimeStart: Long?,
    val loadUnloadTimeEnd: Long?,

    val clientNodeId: Long?,



    )
