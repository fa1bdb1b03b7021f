/*
 * Holds the result envelope for punched orders: a list of PunchedOrderResponseCompletedData plus
 * status fields, each with a default of an empty list, false, an empty message or 0.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PunchedOrderResponse(
    @Json(name = "data")
    val `data`: List<PunchedOrderResponseCompletedData>  = emptyList(),
    @Json(name = "hasError")
    val hasError: Boolean = false,
    @Json(name = "message")
    val message: String  = "",
    @Json(name = "moreResultsExists")
    val moreResultsExists: Boolean = false,
    @Json(name = "status")
    val status: Int  = 0
)
