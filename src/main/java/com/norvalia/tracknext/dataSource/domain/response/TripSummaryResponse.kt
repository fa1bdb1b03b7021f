/*
 * Moshi-decoded envelope for a trip-summary reply: a status, an error flag and a message wrap a
 * list of TripSummaryResponseData, and every field falls back to its default when the JSON omits
 * it.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class TripSummaryResponse(
    @Json(name = "data")
    val `data`: List<TripSummaryResponseData> = listOf(),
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
     * Carries the same five fields as TripSummaryResponseData and reuses its DTO type for the trip
     * list, but the envelope's data property is typed as TripSummaryResponseData, not this class.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class Data(
        @Json(name = "deliveryMediumTripHistoryDTOs")
        val deliveryMediumTripHistoryDTOs: List<TripSummaryResponseData.DeliveryMediumTripHistoryDTO> = listOf(),
        @Json(name = "numberOfTrips")
        val numberOfTrips: Int = 0,
        @Json(name = "totalDistance")
        val totalDistance: Double = 0.0,
        @Json(name = "totalDistanceTravelled")
        val totalDistanceTravelled: Double = 0.0,
        @Json(name = "totalAmountCollected")
        val totalAmountCollected: Double = 0.0
    )

}
