/*
 * Holds one trip summary decoded by Moshi: trip count, distances and amount collected, plus a list
 * of per-trip records. Absent JSON fields take the constructor defaults, so a reply with no trips
 * yields an empty list and 0.0 totals.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * totalDistance and totalDistanceTravelled are read from separate keys; nothing here derives
 * either one from the other or from the trip list.
 */
@JsonClass(generateAdapter = true)
@Keep
data class TripSummaryResponseData(
    @Json(name = "deliveryMediumTripHistoryDTOs")
    val deliveryMediumTripHistoryDTOs: List<DeliveryMediumTripHistoryDTO> = listOf(),
    @Json(name = "numberOfTrips")
    val numberOfTrips: Int = 0,
    @Json(name = "totalDistance")
    val totalDistance: Double = 0.0,
    @Json(name = "totalDistanceTravelled")
    val totalDistanceTravelled: Double = 0.0,
    @Json(name = "totalAmountCollected")
    val totalAmountCollected: Double = 0.0
){
    /**
     * tripStartDt, tripEndDt and tripName are var, so code can rewrite them after decoding, while
     * the other fields stay fixed.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class DeliveryMediumTripHistoryDTO(
        @Json(name = "tripId")
        val tripId: Int = 0,
        @Json(name = "tripStartDt")
        var tripStartDt: Long = 0L,
        @Json(name = "tripEndDt")
        var tripEndDt: Long = 0L,
        @Json(name = "orderCount")
        val orderCount: Int = 0,
        @Json(name = "tripEstimatedDistance")
        val tripEstimatedDistance: Double = 0.0,
        @Json(name = "tripName")
        var tripName: String = ""
    ){
        /**
         * Declared in the body, these three fall outside the data-class equals, hashCode, copy and
         * toString, so two records that differ only here compare equal, and copy resets them to
         * their initial values.
         */
        var counter: Int = 0
        /**
         * Starts empty, and no JSON key is mapped to it here.
         */
        var tripStartDateString: String = ""
        var tripEndDateString: String = ""
    }
}
