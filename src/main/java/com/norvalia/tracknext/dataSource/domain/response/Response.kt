package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The per-order result inside BarcodeScanResponse.BarcodeScanResponseData, which builds it with
 * Response() when the key is absent, so every field has a default.
 */
@Keep
@JsonClass(generateAdapter = true)
data class Response(
    @Json(name = "code")
    val code: Int = 0,
    @Json(name = "message")
    val message: String = ""
)
