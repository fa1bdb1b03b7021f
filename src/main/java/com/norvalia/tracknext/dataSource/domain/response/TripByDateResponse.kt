/*
 * Holds a reply made of a list of TripByDateResponseData plus hasError, message, moreResultsExists
 * and status. Every property has a default, so a key absent from the JSON keeps that default.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TripByDateResponse(
    @Json(name = "data")
    val `data`: List<TripByDateResponseData> = emptyList(),
    @Json(name = "hasError")
    val hasError: Boolean = false,
    @Json(name = "message")
    val message: String = "",
    @Json(name = "moreResultsExists")
    val moreResultsExists: Boolean = false,
    @Json(name = "status")
    val status: Int = 0
)
