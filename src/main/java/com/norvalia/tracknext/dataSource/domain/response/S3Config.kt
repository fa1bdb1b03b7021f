/*
 * Holds one mutable "chat" string, which defaults to empty when not supplied.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class S3Config(
    @Json(name = "chat")
    var chat: String = ""
)
