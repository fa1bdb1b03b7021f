/*
 * Models a JSON reply made of a status envelope (error flag, message, status code, more-results
 * flag) around a nested Data block of a trip count and three amount totals. Every property has a
 * default, so Moshi fills in any key the JSON leaves out.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TripHeaderDetailsResponse(
    @Json(name = "data")
    val data: Data = Data(),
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
     * Nested block whose four defaults are all zero, so a reply without a data key yields zero
     * trips and 0.0 for every total.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "numberOfTrips")
        val numberOfTrips: Int = 0,
        @Json(name = "totalAmountCollected")
        val totalAmountCollected: Double = 0.0,
        @Json(name = "totalCashAmountCollected")
        val totalCashAmountCollected: Double = 0.0,
        @Json(name = "totalCardAmountCollected")
        val totalCardAmountCollected: Double = 0.0
    )
}
