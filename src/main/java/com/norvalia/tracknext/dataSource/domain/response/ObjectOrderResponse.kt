/*
 * Holds an order response parsed from JSON, where every field has a default so that keys missing
 * from the payload produce empty, false or zero values.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ObjectOrderResponse(

    @Json(name = "error")
    val error: Error = Error(),

    @Json(name = "hasError")
    val hasError: Boolean = false,

    @Json(name = "message")
    val message: String = "",

    @Json(name = "moreResultsExists")
    val moreResultsExists: Boolean = false,

    @Json(name = "status")
    val status: Int = 0

)
