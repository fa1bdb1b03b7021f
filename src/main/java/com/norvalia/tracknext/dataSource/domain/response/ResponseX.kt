package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The per-order result carried by Order, OrderX and ManifestData. Both keys are required, so
 * ResponseXJsonAdapter throws if either is missing or null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class ResponseX(
    @Json(name = "code")
    val code: Int,
    @Json(name = "message")
    val message: String
) : Serializable
