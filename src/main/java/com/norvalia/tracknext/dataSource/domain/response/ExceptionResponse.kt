package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The exceptions raised against the user's orders and manifests. Only data has a default; the
 * other keys are required by ExceptionResponseJsonAdapter.
 */
@Keep
@JsonClass(generateAdapter = true)
data class ExceptionResponse(
    @Json(name = "data")
    val data: ExceptionResponseData = ExceptionResponseData(),
    @Json(name = "hasError")
    val hasError: Boolean,
    @Json(name = "message")
    val message: String,
    @Json(name = "moreResultsExists")
    val moreResultsExists: Boolean,
    @Json(name = "status")
    val status: Int
) {
    @Keep
    @JsonClass(generateAdapter = true)
    data class ExceptionResponseData(
        @Json(name = "ordersExceptions")
        val ordersExceptions: List<ExceptionModelItems>? = listOf(),
        @Json(name = "manifestExceptions")
        val manifestExceptions: List<ExceptionModelItems>? = listOf()
    )
}
