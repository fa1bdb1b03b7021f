/*
 * Holds one order's destination node name, destination address, order number, optional nested
 * response and shipment id.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Only response may be null; OrderXJsonAdapter rejects null or missing values for the other four
 * fields.
 */
@Keep
@JsonClass(generateAdapter = true)
data class OrderX(
    @Json(name = "destClientNodeName")
    val destClientNodeName: String,
    @Json(name = "destinationAddr")
    val destinationAddr: String,
    @Json(name = "orderNo")
    val orderNo: String,
    @Json(name = "response")
    val response: ResponseX?,
    @Json(name = "shipmentId")
    val shipmentId: Long
): Serializable
