/*
 * Holds one completed shipment location as decoded from a JSON response, with each property bound
 * to the JSON key named in its @Json annotation. The annotation processor generates the Moshi
 * adapter at build time, so reading and writing go through that adapter and not through
 * reflection. A key absent from the payload takes the Kotlin default shown, such as an empty
 * string or zero, so callers cannot tell a missing field from a real zero or blank. As a data
 * class, its equality, hashing and copy cover every property, including the three untyped
 * custom-field values at the end.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keep stops R8 or ProGuard from stripping or renaming this class, so the generated adapter can
 * still find it. For non-null properties such as latitude, an explicit JSON null makes the
 * generated adapter throw a JsonDataException instead of using the default. The String? properties
 * accept null, and they fall back to an empty string only when the key is missing. The
 * customFields, customFieldsOrderRequest and customFieldsShipper properties have no default and
 * become null when absent. When present, they decode to Moshi's plain types, so an object arrives
 * as a Map, an array as a List and any number as a Double.
 */
@Keep
@JsonClass(generateAdapter = true)
data class CompletedShipmentLocationResponse(
        @Json(name = "address")
        val address: String = "",
        @Json(name = "calculatedEndDt")
        val calculatedEndDt: Long = 0L,
        @Json(name = "clientNodeId")
        val clientNodeId: Int = 0,
        @Json(name = "clientNodeName")
        val clientNodeName: String = "",
        @Json(name = "clientShipmentId")
        val clientShipmentId: String = "",
        @Json(name = "deliveryOrder")
        val deliveryOrder: Int = 0,
        @Json(name = "deliveryTypeCd")
        val deliveryTypeCd: String = "",
        @Json(name = "destClientNodeId")
        val destClientNodeId: Int = 0,
        @Json(name = "endDt")
        val endDt: Long = 0L,
        @Json(name = "endTimeWindow")
        val endTimeWindow: Long = 0L,
        @Json(name = "isPartialDeliveryAllowedFl")
        val isPartialDeliveryAllowedFl: String = "",
        @Json(name = "latitude")
        val latitude: Double = 0.0,
        @Json(name = "locationStatusCd")
        val locationStatusCd: String = "",
        @Json(name = "longitude")
        val longitude: Double = 0.0,
        @Json(name = "noOfAttempts")
        val noOfAttempts: Int = 0,
        @Json(name = "noOfAttemptsForCustomForm")
        val noOfAttemptsForCustomForm: Int = 0,
        @Json(name = "orderNo")
        val orderNo: String = "",
        @Json(name = "awbNumber")
        val awbNumber: String = "",
        @Json(name = "serviceTypeDesc")
        val serviceTypeDesc: String = "",
        @Json(name = "orderState")
        val orderState: String = "",
        @Json(name = "orderType")
        val orderType: String = "",
        @Json(name = "originClientNodeId")
        val originClientNodeId: Int = 0,
        @Json(name = "packageStatusCd")
        val packageStatusCd: String = "",
        @Json(name = "paymentType")
        val paymentType: String = "",
        @Json(name = "pincode")
        val pincode: String = "",
        @Json(name = "shipmentDetailsId")
        val shipmentDetailsId: Long = 0L,
        @Json(name = "shipmentLocationId")
        val shipmentLocationId: Long = 0L,
        @Json(name = "shipmentOrderTypeCd")
        val shipmentOrderTypeCd: String = "",
        @Json(name = "startDt")
        val startDt: Long = 0L,
        @Json(name = "startTimeWindow")
        val startTimeWindow: Long = 0L,
        @Json(name = "locationCustomFormCount")
        val locationCustomFormCount: Int = 0,
        @Json(name = "tripId")
        val tripId: Long = 0L,
        @Json(name = "maxAttemptAllowed")
        val maxAttemptAllowed: Int = 0,
        @Json(name = "currentOrderStatus")
        val currentOrderStatus: String = "",
        @Json(name = "currentTripId")
        val currentTripId: Long = 0L,
        @Json(name = "deliveryType")
        val deliveryType: String? = "",
        @Json(name = "clientName")
        val clientName: String? = "",
        @Json(name = "deliveryLocationType")
        val deliveryLocationType: String? = "",
        @Json(name = "branchName")
        val branchName: String? = "",
        @Json(name = "noOfItems")
        val noOfItems: Int = 0,
        @Json(name = "packageVolume")
        val packageVolume: Double = 0.0,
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
        @Json(name = "packageWeight")
        val packageWeight: Double = 0.0,
        @Json(name = "cashAmount")
        val cashAmount: Double = 0.0,
        @Json(name = "estimatedDeliveryFee")
        val estimatedDeliveryFee: Double = 0.0,
        @Json(name = "packageValue")
        val packageValue: Double = 0.0,
        @Json(name = "customFields")
        val customFields: Any?,
        @Json(name = "customFieldsOrderRequest")
        val customFieldsOrderRequest: Any?,
        @Json(name = "customFieldsShipper")
        val customFieldsShipper: Any?
)
