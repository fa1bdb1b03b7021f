/*
 * Holds one order's shipment, location, time-window, capacity, payment and address data as a
 * Kotlin data class, with most constructor values nullable and a few mutable fields in the body.
 */
package unnamed

/**
 * Seven values (both IDs, noOfItems, packageVolume, packageWeight, cashAmount,
 * estimatedDeliveryFee) are non-null and must be passed. The JvmName annotation keeps the Java
 * getter named getIsPartialDeliveryAllowedFl, which Kotlin would otherwise call
 * isPartialDeliveryAllowedFl.
 */
data class CompletedOrderEntity(
    val shipmentLocationId: Long,
    val shipmentDetailsId: Long,
    val deliveryOrder: String?,
    val locationStatusCd: String?,
    val capacityInUnits: Int?,
    val capacityInVolume: Double?,
    val capacityInWeight: Double?,
    val serviceTimeInMins: Int?,
    val startTimeWindow: Long?,
    val endTimeWindow: Long?,
    val packageValue: Double?,
    val shipmentOrderTypeCd: String?,
    val startDt: String?,
    val endDt: String?,
    val deliveryTypeCd: String?,
    val paymentType: String?,
    val originClientNodeId: Int?,
    val destClientNodeId: Int?,
    val clientNodeName: String?,
    val clientShipmentId: String?,
    val clientBranchId: Int?,
    val clientNodeId: Int?,
    val address: String?,
    val latitude: Double?,
    val longitude: Double?,
    val clientNodePhone: String?,
    val orderType: String?,
    val timestamp: String?,
    val completeOrderTimestamp: String?,
    val eta: String?,
    val orderSequence: Int?,
    @get:JvmName("getIsPartialDeliveryAllowedFl") val isPartialDeliveryAllowedFl: String?,
    val calculatedEndDate: String?,
    val nodeMobileNumbers: List<String>?,
    val packageStatusCd: String?,
    val noOfAttempts: Int?,
    val locationCustomFormCount: Int?,
    val noOfAttemptsForCustomForm: Int?,
    val clientName: String?,
    val deliveryLocationType: String?,
    val branchName: String?,
    val noOfItems: Int,
    val packageVolume: Double,
    val addressLine1: String?,
    val addressLine2: String?,
    val apartment: String?,
    val streetName: String?,
    val landmark: String?,
    val locality: String?,
    val city: String?,
    val state: String?,
    val country: String?,
    val packageWeight: Double,
    val cashAmount: Double,
    val estimatedDeliveryFee: Double,
    val deliveryType: String?,
    var awbNumber: String?,
    var serviceTypeDesc: String?,
) {
    // Body properties are left out of the generated equals, hashCode, toString and copy, so copy()
    // resets them to these defaults.
    var emailAddress: String = ""
    var orderNo: String = ""
    var orderState: String = ""
    var pincode: String = ""
    var numberOfItems: Int? = 0
    var origDestLatitude: Double? = 0.0
    // Copied from origDestLatitude once at construction, so it starts at 0.0 and does not follow
    // later latitude changes.
    var origDestLongitude: Double? = origDestLatitude
}
