/*
 * Models a JSON reply for Moshi. It holds status, message and two flags around one nested record
 * of odometer start and end readings, coordinates, times, trip ids and trip statuses. The data
 * field and every record field have defaults, but the four envelope fields have none.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OdometerGetStatusResponse(
        @Json(name = "data")
        val odometerGetStatusResponseData: OdometerGetStatusResponseData = OdometerGetStatusResponseData(),
        @Json(name = "status") val status: Int,
        @Json(name = "message") var message: String,
        @Json(name = "moreResultsExists") var moreResultsExists: Boolean,
        @Json(name = "hasError") var hasError: Boolean) {

    /**
     * Every field defaults to zero or an empty string, so the no-argument call used as the
     * envelope's default yields an all-zero record.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class OdometerGetStatusResponseData (
            @Json(name = "odoMeterId") val odoMeterId: Long = 0L,
            @Json(name = "odometerStartReading") val odometerStartReading: Double = 0.0,
            @Json(name = "odometerEndReading") val odometerEndReading: Double = 0.0,
            @Json(name = "startLatitude") val startLatitude: Double = 0.0,
            @Json(name = "startLongitude") val startLongitude: Double = 0.0,
            @Json(name = "startTime") val startTime: Long = 0L,
            @Json(name = "startTripId") val startTripId: Int = 0,
            @Json(name = "endTripId") val endTripId: Int = 0,
            @Json(name = "tripStartStatus") val tripStartStatus: String = "",
            @Json(name = "tripEndStatus") val tripEndStatus: String = "",
            @Json(name = "endLongitude") val endLongitude: Double = 0.0,
            @Json(name = "endLatitude") val endLatitude: Double = 0.0,
            @Json(name = "endTime") val endTime: Long = 0L,
            @Json(name = "deliveryMediumId") val deliveryMediumId: Long = 0L
    )
}
