/*
 * Holds one attachment's body, name, size and type; missing JSON keys fall back to the empty
 * string or 0, and @Keep stops code shrinking from removing the class.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Attachment(
    @Json(name = "attachmentBody") val attachmentBody: String = "",
    @Json(name = "attachmentName") val attachmentName: String = "",
    @Json(name = "attachmentSize") val attachmentSize: Int = 0,
    @Json(name = "attachmentType") val attachmentType: String = ""
)
