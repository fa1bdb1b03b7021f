/*
 * Wraps a list of MenuAccessResponseData with error, paging and status fields; Moshi generates its
 * adapter, and the defaults fill in any keys missing from the JSON.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MenuAccessResponse(
    @Json(name = "data")
    val `data`: List<MenuAccessResponseData> = listOf(),
    @Json(name = "hasError")
    val hasError: Boolean = false,
    @Json(name = "message")
    val message: String = "",
    @Json(name = "moreResultsExists")
    val moreResultsExists: Boolean = false,
    @Json(name = "status")
    val status: Int = 0
)
