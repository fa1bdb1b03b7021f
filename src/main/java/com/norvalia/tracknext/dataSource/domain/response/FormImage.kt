/*
 * A key, a type and a value of any JSON type, with defaults so that each field may be omitted.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FormImage(
    @Json(name = "key")
    val key: String = "",
    @Json(name = "value")
    val value: Any? = null,
    @Json(name = "type")
    val type: String = ""
)
