/*
 * Holds a response whose data is a Boolean; unlike BaseResponse, no field has a default, so every
 * field must be supplied.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class BranchOTPSendResponse(
    @Json(name = "data") val data: Boolean,
    @Json(name = "hasError") val hasError: Boolean,
    @Json(name = "message") val message: String,
    @Json(name = "moreResultsExists") val moreResultsExists: Boolean,
    @Json(name = "status") val status: Int
)
