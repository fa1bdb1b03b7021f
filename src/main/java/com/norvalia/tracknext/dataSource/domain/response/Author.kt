/*
 * Holds the four string fields of an author entry read from JSON, each falling back to an empty
 * string when its key is absent.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Author(
    @Json(name = "entityId")
    val entityId: String = "",
    @Json(name = "entityName")
    val entityName: String = "",
    @Json(name = "entityType")
    val entityType: String = "",
    @Json(name = "id")
    val id: String = ""
)
