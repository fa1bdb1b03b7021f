/*
 * Models a hotspot JSON payload as a status envelope (error flag, message, status code,
 * more-results flag) wrapping a list of points, each with coordinates, a shipment count, a node id
 * and shipment ids. Every property has a default, so a missing key falls back to that default.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class HotSpotResponse(
    @Json(name = "data")
    val data: List<HotSpotResponseData> = listOf<HotSpotResponseData>(),
    @Json(name = "hasError")
    val hasError: Boolean = false,
    @Json(name = "message")
    val message: String = "",
    @Json(name = "moreResultsExists")
    val moreResultsExists: Boolean = false,
    @Json(name = "status")
    val status: Int = 0
) {
    /**
     * One point of the list; shipmentDetailsId defaults to an empty list rather than null.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class HotSpotResponseData(
        @Json(name = "origDestLatitude")
        val origDestLatitude: Double = 0.0,
        @Json(name = "origDestLongitude")
        val origDestLongitude: Double = 0.0,
        @Json(name = "shipmentCount")
        val shipmentCount: Int = 0,
        @Json(name = "clientNodeId")
        val clientNodeId: Long = 0,
        @Json(name = "shipmentDetailsId")
        val shipmentDetailsId: List<Long> = listOf()
    )
}
