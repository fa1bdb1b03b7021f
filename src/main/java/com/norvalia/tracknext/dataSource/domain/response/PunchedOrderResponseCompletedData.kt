/*
 * Holds one order record from a completed punched-order response, which Moshi decodes from JSON.
 * Each property maps the JSON key of the same name. Every property has a default, so a key missing
 * from the payload gives an empty string, zero, an empty list or a fresh Object() instead of
 * failing.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PunchedOrderResponseCompletedData(
    @Json(name = "address")
    val address: String = "",
    @Json(name = "clientNodeId")
    val clientNodeId: Int = 0,
    @Json(name = "clientNodeName")
    val clientNodeName: String = "",
    @Json(name = "clientNodePhone")
    val clientNodePhone: String = "",
    @Json(name = "clientShipmentId")
    val clientShipmentId: String = "",
    @Json(name = "deliveryOrder")
    val deliveryOrder: Int = 0,
    @Json(name = "deliveryTypeCd")
    val deliveryTypeCd: String = "",
    @Json(name = "destClientNodeId")
    val destClientNodeId: Int = 0,
    @Json(name = "emailAddress")
    val emailAddress: String = "",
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
    @Json(name = "nodeMobileNumbers")
    val nodeMobileNumbers: List<String> = listOf(),
    @Json(name = "orderNo")
    val orderNo: String = "",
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
    val shipmentDetailsId: Int = 0,
    @Json(name = "shipmentLocationId")
    val shipmentLocationId: Int = 0,
    @Json(name = "shipmentOrderTypeCd")
    val shipmentOrderTypeCd: String = "",
    @Json(name = "startDt")
    val startDt: Long = 0L,
    @Json(name = "startTimeWindow")
    val startTimeWindow: Long = 0L,
    @Json(name = "calculatedEndDate")
    val calculatedEndDate: String = "",
    @Json(name = "capacityInUnits")
    val capacityInUnits: Any?= Object(),
    @Json(name = "capacityInVolume")
    val capacityInVolume: Any?= Object(),
    @Json(name = "capacityInWeight")
    val capacityInWeight: Any?= Object(),
    @Json(name = "clientBranchId")
    val clientBranchId:  Any?= Object(),
    @Json(name = "numberOfItems")
    val numberOfItems: Any?= Object(),
    @Json(name = "origDestLatitude")
    val origDestLatitude: Any?= Object(),
    @Json(name = "origDestLongitude")
    val origDestLongitude: Any?= Object(),
    @Json(name = "calculatedEndDt")
    val calculatedEndDt: Long?=0L,
    @Json(name = "calculatedStartDt")
    val calculatedStartDt: Long?=0L,


        ) {

}
