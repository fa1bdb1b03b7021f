/*
 * Maps a JSON paging envelope to Kotlin objects through Moshi, with the odometer rows nested in
 * `data`. Every property has a default, so a key missing from the JSON takes that default. `@Keep`
 * stops the Android shrinker from removing or renaming these classes. `generateAdapter = true`
 * makes Moshi look up the adapter class named after this type instead of reading it by reflection.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class OdometerHistoryResponse(
    @Json(name = "data")
    val `data`: List<OdometerHistoryResponseData> = listOf(),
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
     * Each row pairs the start and end of an odometer span: its readings, coordinates, times, trip
     * ids and status strings. The last three fields are nullable, so an explicit JSON null stays
     * null, while a missing key gives an empty string.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class OdometerHistoryResponseData(
        @Json(name = "endLatitude")
        val endLatitude: Double = 0.0,
        @Json(name = "endLongitude")
        val endLongitude: Double = 0.0,
        @Json(name = "endTime")
        val endTime: Long = 0L,
        @Json(name = "endTripId")
        val endTripId: Long = 0L,
        @Json(name = "odoMeterId")
        val odoMeterId: Long = 0L,
        @Json(name = "odometerEndReading")
        val odometerEndReading: Double = 0.0,
        @Json(name = "odometerStartReading")
        val odometerStartReading: Double = 0.0,
        @Json(name = "startLatitude")
        val startLatitude: Double = 0.0,
        @Json(name = "startLongitude")
        val startLongitude: Double = 0.0,
        @Json(name = "startTime")
        val startTime: Long = 0L,
        @Json(name = "startTripId")
        val startTripId: Long = 0L,
        @Json(name = "tripEndStatus")
        val tripEndStatus: String = "",
        @Json(name = "tripStartStatus")
        val tripStartStatus: String = "",
        @Json(name = "startAddress")
        val startAddress: String? = "",
        @Json(name = "endAddress")
        val endAddress: String? = "",
        @Json(name = "tripName")
        val tripName: String? = ""
    )
}
