/*
 * Models a reply carrying per-day counts of ended, not-started and started trips, plus error,
 * message, paging and status fields. Each property is bound by @Json to its JSON key.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so JSON that omits a key still builds an instance; a missing data
 * key, for example, gives an empty list.
 */
@JsonClass(generateAdapter = true)
@Keep
data class DailyTripCountResponse(
    @Json(name = "data")
    val `data`: List<DailyTripCountResponseData> = listOf(),
    @Json(name = "hasError")
    val hasError: Boolean = false,
    @Json(name = "message")
    val message: String = "",
    @Json(name = "moreResultsExists")
    val moreResultsExists: Boolean = false,
    @Json(name = "status")
    val status: Int = 0
) {

    @JsonClass(generateAdapter = true)
    @Keep
    data class DailyTripCountResponseData(
        @Json(name = "date")
        val date:Long = 0,
        @Json(name = "endedTrips")
        val endedTrips: Int = 0,
        @Json(name = "notStartedTrips")
        val notStartedTrips: Int = 0,
        @Json(name = "startedTrips")
        val startedTrips: Int = 0
    )
}
