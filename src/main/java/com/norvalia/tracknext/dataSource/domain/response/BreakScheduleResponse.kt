/*
 * Holds the break schedule response that Moshi parses, made of a list of schedule entries plus an
 * error flag, a message, a more-results flag and a status code. Every property has a default
 * value, so the generated adapter can build an instance when JSON keys are missing.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BreakScheduleResponse (
    @Json(name = "data")
    val data: List<BreakScheduleResponseData> = listOf(),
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
     * One schedule entry. The start and end times are Long values. If the JSON leaves out
     * timezoneMap, it defaults to an empty TimezoneMap rather than null. An explicit JSON null can
     * still make it null.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class BreakScheduleResponseData(
        @Json(name = "calculatedEndDt")
        val calculatedEndDt: Long = 0L,
        @Json(name = "calculatedStartDt")
        val calculatedStartDt: Long = 0L,
        @Json(name = "deliveryTypeCd")
        val deliveryTypeCd: String = "",
        @Json(name = "isActiveFl")
        val isActiveFl: Boolean = false,
        @Json(name = "plannedDistanceInKms")
        val plannedDistanceInKms: Double = 0.0,
        @Json(name = "shipmentLocationId")
        val shipmentLocationId: Int = 0,
        @Json(name = "shipmentLocationName")
        val shipmentLocationName: String = "",
        @Json(name = "timezoneMap")
        val timezoneMap: TimezoneMap? = TimezoneMap(),
        @Json(name = "tripId")
        val tripId: Int = 0
    )

    /**
     * Time values in string form. Both fields are nullable, and each defaults to an empty string
     * when its key is absent.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class TimezoneMap(
        @Json(name = "calculatedEndDt")
        val calculatedEndDt: String? = "",
        @Json(name = "plannedEndDate")
        val plannedEndDate: String? = ""
    )
}
