/*
 * Models a JSON object with five keys, each bound by @Json and defaulted when absent; @JsonClass
 * asks Moshi for a generated adapter, and @Keep preserves the class for reflection.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GenerateOrderNoResponse(
    @Json(name = "data")
    val data: String = "",
    @Json(name = "hasError")
    val hasError: Boolean = false,
    @Json(name = "message")
    val message: String = "",
    @Json(name = "moreResultsExists")
    val moreResultsExists: Boolean = false,
    @Json(name = "status")
    val status: Int = 0
)
