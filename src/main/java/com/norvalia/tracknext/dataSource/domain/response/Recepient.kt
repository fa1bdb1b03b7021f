/*
 * Holds three string fields that Moshi reads by name, each defaulting to an empty string when its
 * JSON key is missing.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Recepient(
    @Json(name = "entityId")
    val entityId: String = "",
    @Json(name = "entityName")
    val entityName: String = "",
    @Json(name = "entityType")
    val entityType: String = ""
)
