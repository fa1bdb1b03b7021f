package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The delivery associates available to a hotspot, in the usual response envelope. Every property
 * has a default, so a sparse object still parses.
 */
@JsonClass(generateAdapter = true)
@Keep
data class HotspotDeliveryMediumListResponse(
    @Json(name = "data") val data: List<HotspotDeliveryMediumListResponseData> = emptyList(),
    @Json(name = "hasError") val hasError: Boolean = false,
    @Json(name = "message") val message: String = "",
    @Json(name = "moreResultsExists") val moreResultsExists: Boolean = false,
    @Json(name = "status") val status: Int = 0
    ) {
    /**
     * One delivery associate. Absent keys take these defaults; a key present with null is
     * rejected by the adapter.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class HotspotDeliveryMediumListResponseData(
        @Json(name = "coloaderDa") val coloaderDa: Boolean = false,
        @Json(name = "considerNearestTripFirstApplied") val considerNearestTripFirstApplied: Boolean = false,
        @Json(name = "consolidationApplied") val consolidationApplied: Boolean = false,
        @Json(name = "deliveryMediumMasterId") val deliveryMediumMasterId: Int = 0,
        @Json(name = "discardDm") val discardDm: Boolean = false,
        @Json(name = "isActiveFl") val isActiveFl: Boolean = false,
        @Json(name = "latitude") val latitude: Double = 0.0,
        @Json(name = "longitude") val longitude: Double = 0.0,
        @Json(name = "distanceTravelled") val distanceTravelled: Boolean = false
    )
}
