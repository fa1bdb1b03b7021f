/*
 * Carries the five JSON fields of a send reply, all non-null and without defaults, so the
 * generated adapter requires every key; @Keep stops shrinking from removing or renaming the class.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OTPSendResponse(
    @Json(name = "data")
    val data: String,
    @Json(name = "hasError")
    val hasError: Boolean,
    @Json(name = "message")
    val message: String,
    @Json(name = "moreResultsExists")
    val moreResultsExists: Boolean,
    @Json(name = "status")
    val status: Int,
)
