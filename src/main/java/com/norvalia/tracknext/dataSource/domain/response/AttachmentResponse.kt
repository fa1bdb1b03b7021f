/*
 * Models a JSON message-with-attachments response for Moshi's generated adapters, which fill
 * absent keys from the Kotlin defaults. So a missing field reads as an empty string, zero, false
 * or an empty list. The outer class is the envelope, and the nested classes describe its data
 * payload.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AttachmentResponse(
    @Json(name = "data") val attachmentResponseData: AttachmentResponseData = AttachmentResponseData(),
    @Json(name = "hasError") val hasError: Boolean = false,
    @Json(name = "message") val message: String = "",
    @Json(name = "moreResultsExists") val moreResultsExists: Boolean = false,
    @Json(name = "status") val status: Int = 0
)
{
    @Keep
    @JsonClass(generateAdapter = true)
    data class AttachmentResponseData(
        @Json(name = "attachments") val attachments: List<Attachment> = listOf(),
        @Json(name = "author") val author: Author = Author(),
        @Json(name = "commentList") val commentList: List<Any> = listOf(),
        @Json(name = "createdOnDate") val createdOnDate: Long = 0L,
        @Json(name = "deleted") val deleted: Boolean = false,
        @Json(name = "ipAddress") val ipAddress: String = "",
        @Json(name = "messageBody") val messageBody: String = "",
        @Json(name = "messageId") val messageId: String = "",
        @Json(name = "messageType") val messageType: String = "",
        @Json(name = "recepientList") val recepientList: List<Recepient> = listOf(),
        @Json(name = "tags") val tags: List<String> = listOf()
    )

    /**
     * An Int here limits attachmentSize to about 2.1 billion.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class Attachment(
        @Json(name = "attachmentBody") val attachmentBody: String = "",
        @Json(name = "attachmentName") val attachmentName: String = "",
        @Json(name = "attachmentSize") val attachmentSize: Int = 0,
        @Json(name = "attachmentType") val attachmentType: String = ""
    )

    @Keep
    @JsonClass(generateAdapter = true)
    data class Author(
        @Json(name = "entityId") val entityId: String = "",
        @Json(name = "entityName") val entityName: String = "",
        @Json(name = "entityType") val entityType: String = "",
        @Json(name = "id") val id: String = ""
    )

    /**
     * Recepient carries the same entity fields as Author, but without id.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class Recepient(
        @Json(name = "entityId") val entityId: String = "",
        @Json(name = "entityName") val entityName: String = "",
        @Json(name = "entityType") val entityType: String = ""
    )
}
