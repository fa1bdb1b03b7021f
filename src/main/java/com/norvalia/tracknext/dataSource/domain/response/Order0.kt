/*
 * Pairs a key with a list of message strings; either field missing from the JSON falls back to its
 * empty default.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Order0(
    @Json(name = "key") val key: String = "",
    @Json(name = "message") val message: List<String> = listOf()
)
