/*
 * Models the re-attempt orders reply as a boolean data flag plus error, message, more-results and
 * status fields, each with a default so absent keys still parse.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ReAttemptOrdersResponse(
    @Json(name = "data") var data: Boolean = false,
    @Json(name = "hasError") var hasError: Boolean = false,
    @Json(name = "message") var message: String = " ",
    @Json(name = "moreResultsExists") var moreResultsExists: Boolean = false,
    @Json(name = "status") var status: Int = 0
)
