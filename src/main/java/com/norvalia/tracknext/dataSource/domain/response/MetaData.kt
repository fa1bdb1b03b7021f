/*
 * Holds one metadata entry of field, type and value; each may be null, and an absent key takes its
 * declared default.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MetaData(
    @Json(name = "field")
    val field: String? = "",
    @Json(name = "type")
    val type: String? = "",
    @Json(name = "value")
    val value: Long? = 0
)
