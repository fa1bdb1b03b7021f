/*
 * Describes one JSON record with order, payment, trip and timing fields. Every property has a
 * default, so a missing key leaves an empty string or zero instead of failing.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keep preserves the class and its members under code shrinking so Moshi can still reach its
 * constructor. generateAdapter makes Moshi use a dedicated adapter class for it instead of
 * reflection.
 */
@Keep
@JsonClass(generateAdapter = true)
data class DataResult(
    @Json(name = "orderNo") val orderNo: String = "",
    @Json(name = "orderType") val orderType: String = "",
    @Json(name = "paymentType") val paymentType: String = "",
    @Json(name = "packageStatusCd") val packageStatusCd: String = "",
    @Json(name = "toBeCollected") val toBeCollected: Double = 0.0,
    @Json(name = "shipmentDate") val shipmentDate: Long = 0,
    @Json(name = "paymentSubType") val paymentSubType: String = "",
    @Json(name = "reasonForMismatch") val reasonForMismatch: String = "",
    @Json(name = "distanceTravelled")val distanceTravelled: Double = 0.0,
    @Json(name = "cashAmount") val cashAmount: Double = 0.0,
    @Json(name = "clientNodeId") val clientNodeId: Long = 0,
    @Json(name = "deliveryTypeCd") val deliveryTypeCd: String = "",
    @Json(name= "tripName") val tripName: String = "",
    @Json(name = "tripId") val tripId: Int = 0,
    @Json(name = "transactionId") val transactionId: String = "",
    @Json(name = "checkOutTime") val checkOutTime: Long = 0
)
