/*
 * Holds one shipment order read from JSON by Moshi's generated adapter; every field except the
 * nullable response is required, and implementing Serializable allows whole instances to be
 * serialized by Java serialization.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@Keep
@JsonClass(generateAdapter = true)
data class Order(
    @Json(name = "destClientNodeName") val destClientNodeName: String,
    @Json(name = "destinationAddr") val destinationAddr: String,
    @Json(name = "orderNo") val orderNo: String,
    @Json(name = "shipmentId") val shipmentId: Long,
    @Json(name = "response") val response: ResponseX?,
):Serializable
