/*
 * STAND-IN for the app's chat and comment back end: the server writes each conversation's latest message into the
 * user's inbox node of the realtime database (chat_comments/MOBILEUSER-<userId>/<key>), in the fields the inbox
 * parses, and the app's inbox lists them. Here that database is the in-memory stand-in in stubs/com/google/firebase.
 * Tests and the runner post messages with postMessage; reset empties the inboxes it wrote.
 */
package com.norvalia.tracknext.standin

import com.google.firebase.database.FirebaseDatabase
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

object StandInInbox {

    /** "MOBILEUSER-<userId>/<conversation key>" -> unread messages */
    private val unread = ConcurrentHashMap<String, Int>()
    private val nextMessageId = AtomicLong(1)

    init {
        StandInServer.resetHooks += {
            unread.keys.map { it.substringBefore('/') }.toSet().forEach { inboxOf(it).removeValue() }
            unread.clear()
        }
    }

    private fun inboxOf(inbox: String) = FirebaseDatabase.getInstance().reference.child("chat_comments").child(inbox)

    /**
     * Puts a conversation's latest message into the user's inbox: entityType "ORDER" (an order's comments, listed
     * under Comments) or "USER" (a chat with that user, listed under Chat); entityId/entityName name the order or the
     * other user. The conversation's unread count grows by one. Returns the message id.
     */
    @JvmStatic
    @JvmOverloads
    fun postMessage(
        userName: String, entityType: String, entityId: Long, entityName: String, body: String,
        authorName: String, authorType: String = "OPSMANAGER", authorId: Long = 0
    ): String {
        val account = StandInServer.account(userName) ?: throw IllegalArgumentException("No such user: $userName")
        val inbox = "MOBILEUSER-" + account.userId
        val key = "$entityType-$entityId"
        val count = unread.merge("$inbox/$key", 1, Int::plus)!!
        val messageId = "M" + nextMessageId.getAndIncrement()
        inboxOf(inbox).child(key).setValue(
            mapOf(
                "createdOnDate" to System.currentTimeMillis(),
                "deleted" to false,
                "entityId" to entityId.toString(),
                "entityName" to entityName,
                "entityType" to entityType,
                "messageBody" to body,
                "messageId" to messageId,
                "messageType" to if (entityType == "ORDER") "COMMENT" else "CHAT",
                "unreadCount" to count,
                "author" to mapOf("entityName" to authorName, "entityType" to authorType, "entityId" to authorId.toString())
            )
        )
        return messageId
    }
}
