/*
 * Wraps the metaData list, which may be null; a missing key gives an empty list.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MetaDataResponse(
    @Json(name = "metaData")
    val metaData: List<MetaData>? = emptyList()
)
