package com.norvalia.tracknext.dataSource.domain

import androidx.annotation.Keep

/**
 * The latest message of one inbox conversation, built field by field from a realtime database
 * snapshot. createdOnDate is epoch millis.
 */
@Keep
class MessageModel {
    var createdOnDate: Long = 0
    var isDeleted: Boolean = false
    var entityId: String? = null
    var entityName: String? = null
    var entityType: String? = null
    var messageBody: String? = null
    var messageId: String? = null
    var messageType: String? = null
    var unreadCount: Int = 0
    var tags: List<String>? = null
    var author: AuthorBean? = null
    var attachments: List<AttachmentsBean>? = null

    @Keep
    class AuthorBean {
        var entityId: String? = null
        var entityName: String? = null
        var entityType: String? = null
    }

    @Keep
    class AttachmentsBean {
        var attachmentBody: String? = null
        var attachmentName: String? = null
        var attachmentType: String? = null
        var attachmentSize: Long = 0
    }
}
