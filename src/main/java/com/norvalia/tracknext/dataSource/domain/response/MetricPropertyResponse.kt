/*
 * Holds one metric-property reply parsed with Moshi: an optional list of entries plus an error
 * flag, a message, a more-results flag and a status code, each with a default used when the JSON
 * omits it.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MetricPropertyResponse(
    @Json(name = "data")
    var `data`: List<MetricPropertyResponseData>? = emptyList(),
    @Json(name = "hasError")
    var hasError: Boolean = false,
    @Json(name = "message")
    var message: String = "",
    @Json(name = "moreResultsExists")
    var moreResultsExists: Boolean = false,
    @Json(name = "status")
    var status: Int = 0
)
