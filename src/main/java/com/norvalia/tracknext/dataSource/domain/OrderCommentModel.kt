package com.norvalia.tracknext.dataSource.domain

import androidx.annotation.Keep
import java.util.LinkedList

/**
 * The comments and chat messages of an order, read with Gson. A MessageListBean is also read
 * from the realtime database, so every class here has a no-argument constructor and setters.
 */
@Keep
class OrderCommentModel {
    var status: Int = 0
    var message: String? = null
    var data: DataBean? = null

    @Keep
    class DataBean {
        var messageList: LinkedList<MessageListBean>? = null

        /**
         * One message. createdOnDate is epoch millis; tags are the names tagged in messageBody.
         */
        @Keep
        class MessageListBean {
            var messageId: String? = null
            var messageBody: String? = null
            var messageType: String? = null
            var createdOnDate: Long? = null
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
            }
        }
    }
}
