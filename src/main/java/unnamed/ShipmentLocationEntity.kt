/*
 * Holds one shipment stop as a mutable record: its ids, ordering, time windows, capacity, package,
 * payment, contact and address details, all passed through a constructor with defaults so callers
 * can set any subset by name. equals and hashCode are written by hand over the constructor
 * properties only, walking them in one fixed order. toString prints the same properties. Many
 * constructor properties and most body properties are var, so an instance's equality and hash can
 * change after it is built.
 */
package unnamed

class ShipmentLocationEntity(
    val shipmentLocationId: Long = 0L,
    val shipmentDetailsId: Long = 0L,
    var deliveryOrder: Int = 0,
    var locationStatusCd: String = "",
    val capacityInUnits: Int = 0,
    val capacityInVolume: Double? = 0.0,
    val capacityInWeight: Double? = 0.0,
    val serviceTimeInMinutes: Int = 0,
    var startTimeWindow: Long = 0L,
    var endTimeWindow: Long = 0L,
    var etaWithoutServiceTime: Long = 0L,
    val packageValue: Double = 0.0,
    val shipmentOrderTypeCd: String = "",
    val startDt: String? = "",
    val endDt: String? = "",
    val deliveryTypeCd: String = "",
    val paymentType: String? = "",
    val originClientNodeId: Long = 0L,
    val destClientNodeId: Long = 0L,
    var clientNodeName: String = "",
    val clientShipmentId: String = "",
    val clientBranchId: Long = 0L,
    var clientNodeId: Long = 0L,
    var address: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var clientNodePhone: String? = "",
    val orderType: String = "",
    var timeStamp: String? = "",
    val completedOrderTimeStamp: String? = "",
    val eta: String? = "",
    val orderSequence: Int = 0,
    var packageStatusCd: String = "",
    var calculatedEndDt: String? = "",
    @get:JvmName("getIsPartialDeliveryAllowedFl") val isPartialDeliveryAllowedFl: String = "",
    val shipmentNotes: String? = "",
    var deliveryType: String? = "",
    val nodeMobileNumbers: List<String>? = listOf(),
    @get:JvmName("getIsOrderProcessed") val isOrderProcessed: Int = -1,
    var orderState: String = "",
    @get:JvmName("getIsP2P") val isP2P: Int? = 0,
    var priority: String? = "",
    val awbNumber: String? = "",
    val orderNo: String = "",
    val serviceTypeDesc: String? = "",
    var packageWeight: Double = 0.0,
    val estimatedDeliveryfee: Double = 0.0,
    val movementType: String? = "",
    val orderTypeCd: String? = "",
    val shipmentOrderPaymentType: String? = "",
    var clientName: String? = "",
    var deliveryLocationType: String? = "",
    var branchName: String? = "",
    var noOfItems: Int = 0,
    var noOfAttempts: Int = 0,
    var packageVolume: Double = 0.0,
    var addressLine1: String? = "",
    var addressLine2: String? = "",
    var apartment: String? = "",
    var streetName: String? = "",
    var landmark: String? = "",
    var locality: String? = "",
    var city: String? = "",
    var state: String? = "",
    var country: String? = "",
    var pincode: String? = "",
    var timeWindowConfirmedBy: String? = "",
    val manifestId: String? = "",
    val addressNotes: String? = "",
    @get:JvmName("getIsOtpGenerated") val isOtpGenerated: Int = 0,
    val sendVerificationCd: Int = 1,
    var customerResendCount: Int = 1,
    var branchResendCount: Int = 1,
    var shipperName: String? = "",
    @get:JvmName("getIsRelayed") var isRelayed: Int = 0
) {
    // Body properties from here down are not constructor parameters. Each starts at the value
    // written here, and none of them is read by equals, hashCode or toString. Two instances that
    // differ only in these properties therefore compare equal.
    private val emailAddress: String = ""

    private var cratesList: List<ShipmentCrateEntity> = listOf()

    private var tripId: Int = 0

    var minTime: Long = 0L

    // The property is nullable but starts at 0L, and as a val with no constructor parameter Kotlin
    // code cannot reassign it.
    val calculatedStartDt: Long? = 0L

    private val startTimeWindowTZ: String = ""

    private val endTimeWindowTZ: String = ""

    private val calculatedEndDtTZ: String = ""

    private val startDtTZ: String = ""

    // totalServiceTime, customerServiceTime, cashAmount, revisedEta and shipmentCount are public
    // vars outside equality. Updating them never changes the hash code, so an instance can stay in
    // a hashed collection while they are written.
    var totalServiceTime: Long = 0L

    var customerServiceTime: Long = 0L

    var cashAmount: Double = 0.0

    var noOfAttemptsForCustomForm: Int = 0

    var revisedEta: Long = 0L

    private val revisedEtaTZ: String = ""

    var shipmentCount: Int = 0

    // Compares each constructor property in turn and returns false at the first mismatch, in the
    // same order hashCode folds them in. Any property added to the constructor needs a matching
    // line here, in hashCode and in toString, or the three drift apart.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Besides rejecting other types, the is check smart-casts other, so the lines below can
        // read its properties directly. The class is not open, so other is exactly this class from
        // here on.
        if (other !is ShipmentLocationEntity) return false

        // Each check returns on its own. Their order changes only how soon a mismatch exits, never
        // the result.
        if (shipmentLocationId != other.shipmentLocationId) return false
        if (shipmentDetailsId != other.shipmentDetailsId) return false
        if (deliveryOrder != other.deliveryOrder) return false
        if (locationStatusCd != other.locationStatusCd) return false
        if (capacityInUnits != other.capacityInUnits) return false
        if (capacityInVolume != other.capacityInVolume) return false
        if (capacityInWeight != other.capacityInWeight) return false
        if (serviceTimeInMinutes != other.serviceTimeInMinutes) return false
        if (startTimeWindow != other.startTimeWindow) return false
        if (endTimeWindow != other.endTimeWindow) return false
        if (etaWithoutServiceTime != other.etaWithoutServiceTime) return false
        // Non-null Double properties use compareTo rather than != because Kotlin's == on non-null
        // Doubles follows IEEE rules. Under those rules NaN is unequal to itself and 0.0 equals
        // -0.0. compareTo instead treats NaN as equal to NaN and 0.0 as different from -0.0, which
        // matches how Double.hashCode separates those values.
        if (packageValue.compareTo(other.packageValue) != 0) return false
        if (shipmentOrderTypeCd != other.shipmentOrderTypeCd) return false
        if (startDt != other.startDt) return false
        if (endDt != other.endDt) return false
        if (deliveryTypeCd != other.deliveryTypeCd) return false
        if (paymentType != other.paymentType) return false
        if (originClientNodeId != other.originClientNodeId) return false
        if (destClientNodeId != other.destClientNodeId) return false
        if (clientNodeName != other.clientNodeName) return false
        if (clientShipmentId != other.clientShipmentId) return false
        if (clientBranchId != other.clientBranchId) return false
        if (clientNodeId != other.clientNodeId) return false
        if (address != other.address) return false
        // Coordinates are matched exactly. For example, latitude 12.3 and 12.300000001 make two
        // instances unequal, with no tolerance applied.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (clientNodePhone != other.clientNodePhone) return false
        if (orderType != other.orderType) return false
        if (timeStamp != other.timeStamp) return false
        if (completedOrderTimeStamp != other.completedOrderTimeStamp) return false
        if (eta != other.eta) return false
        if (orderSequence != other.orderSequence) return false
        if (packageStatusCd != other.packageStatusCd) return false
        if (calculatedEndDt != other.calculatedEndDt) return false
        if (isPartialDeliveryAllowedFl != other.isPartialDeliveryAllowedFl) return false
        if (shipmentNotes != other.shipmentNotes) return false
        if (deliveryType != other.deliveryType) return false
        // List equality goes element by element in order, so the same numbers in a different order
        // make the instances unequal. A null list equals only another null list.
        if (nodeMobileNumbers != other.nodeMobileNumbers) return false
        if (isOrderProcessed != other.isOrderProcessed) return false
        if (orderState != other.orderState) return false
        if (isP2P != other.isP2P) return false
        if (priority != other.priority) return false
        if (awbNumber != other.awbNumber) return false
        if (orderNo != other.orderNo) return false
        if (serviceTypeDesc != other.serviceTypeDesc) return false
        if (packageWeight.compareTo(other.packageWeight) != 0) return false
        if (estimatedDeliveryfee.compareTo(other.estimatedDeliveryfee) != 0) return false
        if (movementType != other.movementType) return false
        if (orderTypeCd != other.orderTypeCd) return false
        if (shipmentOrderPaymentType != other.shipmentOrderPaymentType) return false
        if (clientName != other.clientName) return false
        if (deliveryLocationType != other.deliveryLocationType) return false
        if (branchName != other.branchName) return false
        if (noOfItems != other.noOfItems) return false
        if (noOfAttempts != other.noOfAttempts) return false
        if (packageVolume.compareTo(other.packageVolume) != 0) return false
        if (addressLine1 != other.addressLine1) return false
        if (addressLine2 != other.addressLine2) return false
        if (apartment != other.apartment) return false
        if (streetName != other.streetName) return false
        if (landmark != other.landmark) return false
        if (locality != other.locality) return false
        if (city != other.city) return false
        if (state != other.state) return false
        if (country != other.country) return false
        if (pincode != other.pincode) return false
        if (timeWindowConfirmedBy != other.timeWindowConfirmedBy) return false
        if (manifestId != other.manifestId) return false
        if (addressNotes != other.addressNotes) return false
        if (isOtpGenerated != other.isOtpGenerated) return false
        if (sendVerificationCd != other.sendVerificationCd) return false
        if (customerResendCount != other.customerResendCount) return false
        if (branchResendCount != other.branchResendCount) return false
        if (shipperName != other.shipperName) return false
        if (isRelayed != other.isRelayed) return false

        // Reaching here means every constructor property matched. Body properties such as minTime
        // or revisedEta are never consulted.
        return true
    }

    // Folds each constructor property into an Int with the usual multiply-by-31 scheme, in equals'
    // order; Int overflow wraps silently. Vars such as deliveryOrder, address or latitude feed the
    // hash. Changing one while the instance is a HashSet element or HashMap key leaves it filed
    // under its old hash, so lookups miss it. Remove it, change it, then reinsert it.
    override fun hashCode(): Int {
        // Long.hashCode xors the high and low 32 bits, so small non-negative ids hash to
        // themselves. With shipmentLocationId 5, shipmentDetailsId 7 and deliveryOrder 2, the
        // result is 5, then 31*5+7 = 162, then 31*162+2 = 5024.
        var result = shipmentLocationId.hashCode()
        result = 31 * result + shipmentDetailsId.hashCode()
        // Int properties are added directly, since an Int's hash code is its own value.
        result = 31 * result + deliveryOrder
        result = 31 * result + locationStatusCd.hashCode()
        result = 31 * result + capacityInUnits
        // A null nullable property contributes 0, the same amount as a value whose hash is 0.
        // equals still tells the two apart, so this only makes such instances share a hash bucket.
        result = 31 * result + (capacityInVolume?.hashCode() ?: 0)
        result = 31 * result + (capacityInWeight?.hashCode() ?: 0)
        result = 31 * result + serviceTimeInMinutes
        result = 31 * result + startTimeWindow.hashCode()
        result = 31 * result + endTimeWindow.hashCode()
        result = 31 * result + etaWithoutServiceTime.hashCode()
        // Double.hashCode works from the value's bit pattern. That gives 0.0 and -0.0 different
        // hashes and every NaN the same hash, which is why equals compares these fields with
        // compareTo.
        result = 31 * result + packageValue.hashCode()
        result = 31 * result + shipmentOrderTypeCd.hashCode()
        result = 31 * result + (startDt?.hashCode() ?: 0)
        result = 31 * result + (endDt?.hashCode() ?: 0)
        result = 31 * result + deliveryTypeCd.hashCode()
        result = 31 * result + (paymentType?.hashCode() ?: 0)
        result = 31 * result + originClientNodeId.hashCode()
        result = 31 * result + destClientNodeId.hashCode()
        result = 31 * result + clientNodeName.hashCode()
        result = 31 * result + clientShipmentId.hashCode()
        result = 31 * result + clientBranchId.hashCode()
        result = 31 * result + clientNodeId.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + (clientNodePhone?.hashCode() ?: 0)
        result = 31 * result + orderType.hashCode()
        result = 31 * result + (timeStamp?.hashCode() ?: 0)
        result = 31 * result + (completedOrderTimeStamp?.hashCode() ?: 0)
        result = 31 * result + (eta?.hashCode() ?: 0)
        result = 31 * result + orderSequence
        result = 31 * result + packageStatusCd.hashCode()
        result = 31 * result + (calculatedEndDt?.hashCode() ?: 0)
        result = 31 * result + isPartialDeliveryAllowedFl.hashCode()
        result = 31 * result + (shipmentNotes?.hashCode() ?: 0)
        result = 31 * result + (deliveryType?.hashCode() ?: 0)
        // A list's hash is built from its elements in order, matching the order-sensitive list
        // comparison in equals.
        result = 31 * result + (nodeMobileNumbers?.hashCode() ?: 0)
        result = 31 * result + isOrderProcessed
        result = 31 * result + orderState.hashCode()
        result = 31 * result + (isP2P?.hashCode() ?: 0)
        result = 31 * result + (priority?.hashCode() ?: 0)
        result = 31 * result + (awbNumber?.hashCode() ?: 0)
        result = 31 * result + orderNo.hashCode()
        result = 31 * result + (serviceTypeDesc?.hashCode() ?: 0)
        result = 31 * result + packageWeight.hashCode()
        result = 31 * result + estimatedDeliveryfee.hashCode()
        result = 31 * result + (movementType?.hashCode() ?: 0)
        result = 31 * result + (orderTypeCd?.hashCode() ?: 0)
        result = 31 * result + (shipmentOrderPaymentType?.hashCode() ?: 0)
        result = 31 * result + (clientName?.hashCode() ?: 0)
        result = 31 * result + (deliveryLocationType?.hashCode() ?: 0)
        result = 31 * result + (branchName?.hashCode() ?: 0)
        result = 31 * result + noOfItems
        result = 31 * result + noOfAttempts
        result = 31 * result + packageVolume.hashCode()
        result = 31 * result + (addressLine1?.hashCode() ?: 0)
        result = 31 * result + (addressLine2?.hashCode() ?: 0)
        result = 31 * result + (apartment?.hashCode() ?: 0)
        result = 31 * result + (streetName?.hashCode() ?: 0)
        result = 31 * result + (landmark?.hashCode() ?: 0)
        result = 31 * result + (locality?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (pincode?.hashCode() ?: 0)
        result = 31 * result + (timeWindowConfirmedBy?.hashCode() ?: 0)
        result = 31 * result + (manifestId?.hashCode() ?: 0)
        result = 31 * result + (addressNotes?.hashCode() ?: 0)
        result = 31 * result + isOtpGenerated
        result = 31 * result + sendVerificationCd
        result = 31 * result + customerResendCount
        result = 31 * result + branchResendCount
        result = 31 * result + (shipperName?.hashCode() ?: 0)
        result = 31 * result + isRelayed
        // The result depends only on constructor properties, so it stays fixed while only body
        // properties change.
        return result
    }

    // Body properties are left out, the same as in equals. The output includes addresses, phone
    // numbers and coordinates wherever it is printed or logged.
    override fun toString(): String {
        // Properties appear in constructor order under their Kotlin names. Null values print as
        // the text null, and the mobile-number list prints through its own toString.
        return "ShipmentLocationEntity(shipmentLocationId=$shipmentLocationId, shipmentDetailsId=$shipmentDetailsId, deliveryOrder=$deliveryOrder, locationStatusCd=$locationStatusCd, capacityInUnits=$capacityInUnits, capacityInVolume=$capacityInVolume, capacityInWeight=$capacityInWeight, serviceTimeInMinutes=$serviceTimeInMinutes, startTimeWindow=$startTimeWindow, endTimeWindow=$endTimeWindow, etaWithoutServiceTime=$etaWithoutServiceTime, packageValue=$packageValue, shipmentOrderTypeCd=$shipmentOrderTypeCd, startDt=$startDt, endDt=$endDt, deliveryTypeCd=$deliveryTypeCd, paymentType=$paymentType, originClientNodeId=$originClientNodeId, destClientNodeId=$destClientNodeId, clientNodeName=$clientNodeName, clientShipmentId=$clientShipmentId, clientBranchId=$clientBranchId, clientNodeId=$clientNodeId, address=$address, latitude=$latitude, longitude=$longitude, clientNodePhone=$clientNodePhone, orderType=$orderType, timeStamp=$timeStamp, completedOrderTimeStamp=$completedOrderTimeStamp, eta=$eta, orderSequence=$orderSequence, packageStatusCd=$packageStatusCd, calculatedEndDt=$calculatedEndDt, isPartialDeliveryAllowedFl=$isPartialDeliveryAllowedFl, shipmentNotes=$shipmentNotes, deliveryType=$deliveryType, nodeMobileNumbers=$nodeMobileNumbers, isOrderProcessed=$isOrderProcessed, orderState=$orderState, isP2P=$isP2P, priority=$priority, awbNumber=$awbNumber, orderNo=$orderNo, serviceTypeDesc=$serviceTypeDesc, packageWeight=$packageWeight, estimatedDeliveryfee=$estimatedDeliveryfee, movementType=$movementType, orderTypeCd=$orderTypeCd, shipmentOrderPaymentType=$shipmentOrderPaymentType, clientName=$clientName, deliveryLocationType=$deliveryLocationType, branchName=$branchName, noOfItems=$noOfItems, noOfAttempts=$noOfAttempts, packageVolume=$packageVolume, addressLine1=$addressLine1, addressLine2=$addressLine2, apartment=$apartment, streetName=$streetName, landmark=$landmark, locality=$locality, city=$city, state=$state, country=$country, pincode=$pincode, timeWindowConfirmedBy=$timeWindowConfirmedBy, manifestId=$manifestId, addressNotes=$addressNotes, isOtpGenerated=$isOtpGenerated, sendVerificationCd=$sendVerificationCd, customerResendCount=$customerResendCount, branchResendCount=$branchResendCount, shipperName=$shipperName, isRelayed=$isRelayed)"
    }
}
