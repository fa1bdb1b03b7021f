/*
 * Models the hotspot details reply: a list of per-shipment entries plus an error flag, a message,
 * a more-results flag and a status. Every property has a default, so an object can be built when
 * keys are missing.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class HotspotDetailsResponse(
    @Json(name = "data") val data: List<HotspotDetailsResponseData> = emptyList(),
    @Json(name = "hasError") val hasError: Boolean = false,
    @Json(name = "message") val message: String = "",
    @Json(name = "moreResultsExists") val moreResultsExists: Boolean = false,
    @Json(name = "status") val status: Int = 0
    ) {
    /**
     * One entry of data: a shipment's order number, its origin node id and name, address and
     * coordinates, and an active flag.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class HotspotDetailsResponseData(
        @Json(name = "isActiveFl") val isActiveFl: Boolean = false,
        @Json(name = "orderNo") val orderNo: String = "",
        @Json(name = "originAddress") val originAddress: String = "",
        @Json(name = "originClientNodeId") val originClientNodeId: Int = 0,
        @Json(name = "originClientNodeName") val originClientNodeName: String = "",
        @Json(name = "originLatitude") val originLatitude: Double = 0.0,
        @Json(name = "originLongitude") val originLongitude: Double = 0.0,
        @Json(name = "shipmentId") val shipmentId: Int = 0
    )
}
