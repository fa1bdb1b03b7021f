/*
 * Holds a single string setting read from JSON, defaulting to empty.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class FirebaseConfig(
    @Json(name = "TRACKNEXTANDROID")
    var TRACKNEXTANDROID: String = ""
)
