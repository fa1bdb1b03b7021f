/*
 * Holds one flat, behavior-free record that combines shipment, location, time-window, package,
 * payment, client-node and address fields. Every property has a default, so on the JVM the class
 * also gets a no-argument constructor, and callers can pass only the fields they know. The
 * generated equals, hashCode, toString and copy cover every listed property.
 */
package unnamed

/**
 * Five properties are var: startTimeWindow, endTimeWindow, deliveryType, address and
 * packageWeight. Changing one after the instance is stored in a HashSet or used as a HashMap key
 * changes its hashCode, so lookups can then miss it. Nullable properties such as capacityInVolume,
 * startDt and nodeMobileNumbers default to non-null values but still accept an explicit null.
 * Numeric fields default to 0, so a stored 0 looks the same as an unset value.
 */
data class AggregatedOrderView(
    val shipmentDetailsId: Long = 0,
    val shipmentLocationId: Long = 0,
    val deliveryOrder: Int = 0,
    val locationStatusCd: String = "",

    val capacityInUnits: Int = 0,
    val capacityInVolume: Double? = 0.0,
    val capacityInWeight: Double? = 0.0,

    var startTimeWindow: Long = 0,
    var endTimeWindow: Long = 0,
    val etaWithoutServiceTime: Long = 0,

    val packageValue: Double = 0.0,
    val serviceTimeInMinutes: Int = 0,

    val startDt: String? = "",
    val endDt: String? = "",

    val originClientNodeId: Int = 0,
    val destClientNodeId: Int = 0,

    var deliveryType: String? = "",
    val shipmentOrderTypeCd: String = "",

    val clientShipmentId: String = "",
    val paymentType: String? = "",
    val clientBranchId: Int = 0,

    val clientNodeId: Int = 0,
    var address: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val orderType: String = "",
    val clientNodeName: String = "",
    val clientNodePhone: String? = "",
    val calculatedEndDt: String? = "",

    val awbNumber: String? = "",
    val orderNo: String = "",

    val nodeMobileNumbers: List<String>? = emptyList(),

    val deliveryTypeCd: String = "",
    val packageStatusCd: String = "",
    val shipmentNotes: String? = "",

    var packageWeight: Double = 0.0,
    val estimatedDeliveryfee: Double = 0.0,
    val isPartialDeliveryAllowedFl: String = "",

    val minTime: Long = 0,
    val shipmentCount: Int = 0,
    val orderState: String = "",

    val movementType: String = "",
    val orderTypeCd: String = "",
    val shipmentOrderPaymentType: String = "",

    val clientName: String = "",
    val deliveryLocationType: String = "",

    val branchName: String = "",

    val noOfItems: Int = 0,
    val noOfAttempts: Int = 0,
    val packageVolume: Double = 0.0,

    val addressLine1: String = "",
    val addressLine2: String = "",
    val apartment: String = "",
    val streetName: String = "",
    val landmark: String = "",
    val locality: String = "",
    val city: String = "",
    val state: String = "",
    val country: String = "",
    val pincode: String = "",
    val priority: String = "",
    val timeWindowConfirmedBy: String = "",
    val manifestId: String = "",
    val addressNotes: String = "",
    val serviceTypeDesc: String = ""


)
