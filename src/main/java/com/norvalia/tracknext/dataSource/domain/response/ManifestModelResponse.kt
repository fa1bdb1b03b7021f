/*
 * Holds a reply envelope: a nullable DataX payload plus an error flag, a message, a more-results
 * flag and a status; none of these has a default value.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@Keep
@JsonClass(generateAdapter = true)
data class ManifestModelResponse(
    @Json(name = "data")
    val `data`: DataX?,
    @Json(name = "hasError")
    val hasError: Boolean,
    @Json(name = "message")
    val message: String,
    @Json(name = "moreResultsExists")
    val moreResultsExists: Boolean,
    @Json(name = "status")
    val status: Int
) : Serializable
