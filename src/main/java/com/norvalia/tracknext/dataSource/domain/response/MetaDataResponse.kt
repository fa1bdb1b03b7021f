package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import unnamed.Json
import unnamed.JsonClass

/**
 * An absent key gives an empty list, but a JSON null gives null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class MetaDataResponse(
    @Json(name = "metaData")
    val metaData: List<MetaData>? = emptyList()
)
