/*
 * Describes the trip response envelope as Moshi reads it, with @Json mapping each JSON key to a
 * property. Every property has a default, so an object with missing keys still decodes; for
 * example, an empty object gives status 0, hasError false and an empty message. Keep marks the
 * class for retention when the code is shrunk.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CurrentTripResponse(

    @Json(name = "data")
    val currentTripResponseData: CurrentTripResponseData = CurrentTripResponseData(),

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
     * Holds the trip details found under "data". The time fields are Long values, the distance is
     * a Double and the text fields are strings. Every field has a zero or empty default, and these
     * defaults make up the instance CurrentTripResponse uses when "data" is absent.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class CurrentTripResponseData(
        @Json(name = "estimatedEndDt")
        val estimatedEndDt: Long = 0,

        @Json(name = "estimatedStartDt")
        val estimatedStartDt: Long = 0,

        @Json(name = "plannedDistance")
        val plannedDistance: Double = 0.0,

        @Json(name = "tripId")
        val tripId: Int = 0,

        @Json(name = "tripName")
        val tripName: String = "",

        @Json(name = "vehicleNumber")
        val vehicleNumber: String = ""
    )
}
