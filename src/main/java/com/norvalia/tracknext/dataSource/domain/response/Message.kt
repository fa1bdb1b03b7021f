/*
 * Declares the message model that Moshi maps to and from JSON, with every property defaulted so
 * that a missing key falls back to an empty list, an empty string, zero, false or a fresh Author.
 */
package com.norvalia.tracknext.dataSource.domain.response

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * unreadCount is the only nullable property, so it can hold null while its default stays 0.
 */
@Keep
@JsonClass(generateAdapter = true)
data class Message(
    @Json(name = "attachments")
    val attachments: List<Attachment> = listOf(),
    @Json(name = "author")
    val author: Author = Author(),
    @Json(name = "createdOnDate")
    val createdOnDate: Long = 0,
    @Json(name = "deleted")
    val deleted: Boolean = false,
    @Json(name = "ipAddress")
    val ipAddress: String = "",
    @Json(name = "messageBody")
    val messageBody: String = "",
    @Json(name = "messageId")
    val messageId: String = "",
    @Json(name = "messageType")
    val messageType: String = "",
    @Json(name = "recepientList")
    val recepientList: List<Recepient> = listOf(),
    @Json(name = "tags")
    val tags: List<String> = listOf(),
    @Json(name = "unreadCount")
    val unreadCount: Int? = 0
)
