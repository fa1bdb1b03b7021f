/*
 * Models the common response envelope: a status, message, a more-results flag, an error flag, an
 * untyped data payload and an optional nested error. Every field has a default, so absent JSON
 * keys are filled in.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BaseResponse(
        @Json(name = "status") val status: Int = -1,
        @Json(name = "message") var message: String = "",
        @Json(name = "moreResultsExists") var moreResultsExists: Boolean = false,
        @Json(name = "hasError") var hasError: Boolean = false,
        @Json(name = "data") val data: Any? = null,
        @Json(name = "error") val error: Error? = null
) {

    /**
     * Defaults are a fresh Any() for code and key and an empty list for message, not null.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class Error(
            @Json(name = "code") val code: Any? = Any(),
            @Json(name = "key") val key: Any? = Any(),
            @Json(name = "message") val message: List<String?>? = emptyList()
    )
}
