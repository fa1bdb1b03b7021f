/*
 * Holds a response: a list of AlertResponseData entries with an error flag, a message, a
 * more-results flag and a status.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so a JSON object missing any of these keys still builds.
 */
@Keep
@JsonClass(generateAdapter = true)
data class AlertResponse(
        @Json(name = "data")
        var data: List<AlertResponseData> = emptyList(),
        @Json(name = "hasError")
        var hasError: Boolean = false,
        @Json(name = "message")
        var message: String = "",
        @Json(name = "moreResultsExists")
        var moreResultsExists: Boolean = false,
        @Json(name = "status")
        var status: Int = 0
)
