/*
 * Holds one stop of a shipment as decoded from a JSON response, with one constructor property for
 * each JSON key of the same name. Moshi's generated adapter builds it by reading each key, passing
 * the values it found to the constructor and leaving the rest to their defaults. So a missing key
 * yields 0, 0.0, false, an empty string or an empty list. Nullable properties with no default,
 * namely customFields, metaData, customFieldsOrderRequest and customFieldsShipper, become null
 * when their key is absent. Other code then reads the values through the properties, and the data
 * class supplies copy and value equality over every field.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keep stops shrinking from removing or renaming the class, and generateAdapter has Moshi codegen
 * build its adapter at compile time. A key sent with an explicit null is not replaced by the
 * default, so a nullable property then holds null. A Long? such as startDt can therefore be 0 when
 * its key is absent and null when the key is sent as null, and callers have to handle both cases.
 * The four non-null strings deliveryOrder, locationStatusCd, eta and serviceTypeDesc reject an
 * explicit null, and the adapter throws a JsonDataException. The Any? fields hold Moshi's generic
 * maps, lists, strings, doubles or booleans.
 */
@Keep
@JsonClass(generateAdapter = true)
data class ShipmentLocationResponse(
    @Json(name = "shipmentLocationId")
    val shipmentLocationId: Long? = 0L,
    @Json(name = "shipmentDetailsId")
    val shipmentDetailsId: Long? = 0L,
    @Json(name = "deliveryOrder")
    val deliveryOrder: String = "",
    @Json(name = "locationStatusCd")
    val locationStatusCd: String = "",
    @Json(name = "capacityInUnits")
    val capacityInUnits: Int? = 0,
    @Json(name = "capacityInVolume")
    val capacityInVolume: Double? = 0.0,
    @Json(name = "capacityInWeight")
    val capacityInWeight: Double? = 0.0,
    @Json(name = "serviceTimeInMinutes")
    val serviceTimeInMinutes: Long? = 0L,
    @Json(name = "startTimeWindow")
    val startTimeWindow: Long? = 0L,
    @Json(name = "endTimeWindow")
    val endTimeWindow: Long? = 0L,
    @Json(name = "etaWithoutServiceTime")
    val etaWithoutServiceTime: Long? = 0L,
    @Json(name = "packageVolume")
    val packageVolume: Double? = 0.0,
    @Json(name = "shipmentOrderTypeCd")
    val shipmentOrderTypeCd: String? = "",
    @Json(name = "startDt")
    val startDt: Long? = 0L,
    @Json(name = "endDt")
    val endDt: Long? = 0L,
    @Json(name = "deliveryTypeCd")
    val deliveryTypeCd: String? = "",
    @Json(name = "paymentType")
    val paymentType: String? = "",
    @Json(name = "originClientNodeId")
    val originClientNodeId: Int? = 0,
    @Json(name = "destClientNodeId")
    val destClientNodeId: Int? = 0,
    @Json(name = "clientNodeName")
    val clientNodeName: String? = "",
    @Json(name = "clientShipmentId")
    val clientShipmentId: String? = "",
    @Json(name = "clientBranchId")
    val clientBranchId: Long? = 0L,
    @Json(name = "clientNodeId")
    val clientNodeId: Int? = 0,
    @Json(name = "address")
    val address: String? = "",
    @Json(name = "latitude")
    val latitude: Double? = 0.0,
    @Json(name = "longitude")
    val longitude: Double? = 0.0,
    @Json(name = "clientNodePhone")
    val clientNodePhone: String? = "",
    @Json(name = "orderType")
    val orderType: String? = "",
    @Json(name = "timeStamp")
    val timeStamp: String? = "",
    @Json(name = "completedOrderTimeStamp")
    val completedOrderTimeStamp: String? = "",
    @Json(name = "eta")
    val eta: String = "",
    @Json(name = "orderSequence")
    val orderSequence: Int? = 0,
    @Json(name = "packageStatusCd")
    val packageStatusCd: String? = "",
    @Json(name = "calculatedEndDt")
    val calculatedEndDt: Long? = 0L,
    @Json(name = "isPartialDeliveryAllowedFl")
    val isPartialDeliveryAllowedFl: String? = "",
    @Json(name = "shipmentNotes")
    val shipmentNotes: String? = "",
    @Json(name = "deliveryType")
    val deliveryType: String? = "",
    @Json(name = "nodeMobileNumbers")
    val nodeMobileNumbers: List<String>? = emptyList(),
    @Json(name = "orderState")
    val orderState: String? = "",
    @Json(name = "awbNumber")
    val awbNumber: String? = "",
    @Json(name = "orderNo")
    val orderNo: String? = "",
    @Json(name = "serviceTypeDesc")
    val serviceTypeDesc: String = "",
    @Json(name = "packageWeight")
    val packageWeight: Double? = 0.0,
    @Json(name = "estimatedDeliveryFee")
    val estimatedDeliveryFee: Double? = 0.0,
    @Json(name = "emailAddress")
    val emailAddress: String? = "",
    @Json(name = "pincode")
    val pincode: String? = "",
    @Json(name = "calculatedStartDt")
    val calculatedStartDt: Long? = 0L,
    @Json(name = "cashAmount")
    val cashAmount: Double? = 0.0,
    @Json(name = "tripId")
    val tripId: Int? = 0,
    @Json(name = "startTimeWindowTZ")
    val startTimeWindowTZ: String? = "",
    @Json(name = "endTimeWindowTZ")
    val endTimeWindowTZ: String? = "",
    @Json(name = "startDtTZ")
    val startDtTZ: String? = "",
    @Json(name = "calculatedEndDtTZ")
    val calculatedEndDtTZ: String? = "",
    @Json(name = "revisedEtaTZ")
    val revisedEtaTZ: String? = "",
    @Json(name = "revisedEta")
    val revisedEta: Long? = 0L,
    @Json(name = "noOfAttemptsForCustomForm")
    val noOfAttemptsForCustomForm: Int? = 0,

    @Json(name = "customerServiceTime")
    val customerServiceTime: Long? = 0L,
    @Json(name = "totalServiceTime")
    val totalServiceTime: Long? = 0L,
    @Json(name = "shipmentOrderNo")
    val shipmentOrderNo: String? = "",
    @Json(name = "customFields")
    val customFields: Any?,

    @Json(name = "isCheckInDone")
    val isCheckInDone: String? = "",
    @Json(name = "shipmentCount")
    val shipmentCount: Int? = 0,

    @Json(name = "metaData")
    val metaData: MetaDataResponse?,
    @Json(name = "packageValue")
    val packageValue: Double? = 0.0,
    @Json(name = "cashToBeCollectedAmount")
    val cashToBeCollectedAmount: Double? = 0.0,
    @Json(name = "isP2POrder")
    val isP2POrder: Boolean? = false,

    @Json(name = "priority")
    val priority: String? = "",

    @Json(name = "tempCrateCount")
    val tempCrateCount: String? = "",

    @Json(name = "isScanned")
    val isScanned: Boolean? = false,

    @Json(name = "loadedUnloadedStatus")
    val loadedUnloadedStatus: String? = "",

    @Json(name = "isOrderProcessed")
    val isOrderProcessed: Int? = 0,

    @Json(name = "isOfflineSyncPending")
    val isOfflineSyncPending: Boolean? = false,

    @Json(name = "movementType")
    val movementType: String? = "",
    @Json(name = "orderTypeCd")
    val orderTypeCd: String? = "",
    @Json(name = "shipmentOrderPaymentType")
    val shipmentOrderPaymentType: String? = "",
    @Json(name = "deliveryLocationType")
    val deliveryLocationType: String? = "",
    @Json(name = "branchName")
    val branchName: String? = "",

    @Json(name = "noOfItems")
    val noOfItems: Int? = 0,

    @Json(name = "noOfAttempts")
    val noOfAttempts: Int? = 0,

    @Json(name = "addressLine1")
    val addressLine1: String? = "",

    @Json(name = "addressLine2")
    val addressLine2: String? = "",

    @Json(name = "apartment")
    val apartment: String? = "",

    @Json(name = "streetName")
    val streetName: String? = "",

    @Json(name = "landmark")
    val landmark: String? = "",

    @Json(name = "locality")
    val locality: String? = "",

    @Json(name = "city")
    val city: String? = "",

    @Json(name = "state")
    val state: String? = "",

    @Json(name = "country")
    val country: String? = "",

    @Json(name = "timeWindowConfirmedBy")
    val timeWindowConfirmedBy: String? = "",

    @Json(name = "addressFields")
    val addressFields: String? = "",

    @Json(name = "customFieldsOrderRequest")
    val customFieldsOrderRequest: Any?,

    @Json(name = "customFieldsShipper")
    val customFieldsShipper: Any?,

    @Json(name = "manifestId")
    val manifestId: String? = "",

    @Json(name = "addressNotes")
    val addressNotes: String? = "",

    @Json(name = "isOtpGenerated")
    val isOtpGenerated: Boolean? = false,



    @Json(name = "sendVerificationCd")
    val sendVerificationCd: Boolean? = null,

    @Json(name = "customerResendCount")
    val customerResendCount: Int? = null,

    @Json(name = "branchResendCount")
    val branchResendCount: Int? = null,

    @Json(name = "clientName")
    val clientName: String? = "",

    @Json(name = "shipperName")
    val shipperName: String? = null

)
