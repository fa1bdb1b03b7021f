package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply to a branch OTP check; data tells whether the OTP was accepted. Like
 * BranchOTPSendResponse, no field has a default.
 */
@JsonClass(generateAdapter = true)
@Keep
class BranchOTPVerifyResponse(
    @Json(name = "data") val data: Boolean,
    @Json(name = "hasError") val hasError: Boolean,
    @Json(name = "message") val message: String,
    @Json(name = "moreResultsExists") val moreResultsExists: Boolean,
    @Json(name = "status") val status: Int
)
