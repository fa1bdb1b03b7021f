/*
 * STAND-IN for the app's chat and comment back end: the server writes each conversation's latest message into the
 * user's inbox node of the realtime database (chat_comments/MOBILEUSER-<userId>/<key>), in the fields the inbox
 * parses, and the app's inbox lists them. Here that database is the in-memory stand-in in stubs/com/google/firebase.
 * A conversation's messages, newest first, are what POST ApiUrls.COMMENT_MESSAGES answers (the message screen's
 * history: fromEntity names the conversation, the session's user is the other side; size, offset, filters.messageBody).
 * Tests and the runner post messages with postMessage; reset empties the inboxes it wrote. A message the app sends to
 * ApiUrls.PUBLISH_MESSAGE joins its conversation the same way: a comment (messageType COMMENT) the comments of the
 * order its commentList names, a chat the conversation with each WEBUSER of its recepientList; its author as sent.
 */
package com.norvalia.tracknext.standin

import com.google.firebase.database.FirebaseDatabase
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ApiUrls
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

object StandInInbox {

    /** "MOBILEUSER-<userId>/<conversation key>" -> unread messages */
    private val unread = ConcurrentHashMap<String, Int>()
    private val nextMessageId = AtomicLong(1)

    /** "MOBILEUSER-<userId>/<conversation key>" -> its messages, newest first */
    private val messages = ConcurrentHashMap<String, MutableList<Map<String, Any>>>()

    /**
     * Writes a conversation's latest message at its node of the realtime database (chat_comments/<inbox>/<key>). The
     * runner, whose app reads the database through another class loader (Robolectric's), points it at the app's copy.
     */
    @JvmField
    var inboxWriter = java.util.function.BiConsumer<String, Map<String, Any>> { node, message -> FirebaseDatabase.getInstance().getReference(node).setValue(message) }

    init {
        StandInServer.handlers[ApiUrls.COMMENT_MESSAGES] = { req ->
            if (req.method != "POST") StandInServer.error(405, "Method ${req.method} not allowed")
            else messagesOf(req.account!!, JSONObject(req.body), req.query)
        }
        StandInServer.handlers[ApiUrls.PUBLISH_MESSAGE] = { req ->
            if (req.method != "POST") StandInServer.error(405, "Method ${req.method} not allowed")
            else publish(req.account!!, JSONObject(req.body))
        }
        StandInServer.resetHooks += {
            unread.keys.map { it.substringBefore('/') }.toSet().forEach { inboxOf(it).removeValue() }
            unread.clear()
            messages.clear()
        }
    }

    private fun messagesOf(account: StandInServer.Account, request: JSONObject, query: Map<String, String>): StandInServer.Answer {
        val from = request.optJSONObject("fromEntity") ?: return StandInServer.error(400, "fromEntity is required")
        val search = request.optJSONObject("filters")?.optString("messageBody").orEmpty()
        val all = messages["MOBILEUSER-" + account.userId + "/" + from.optString("entityType") + "-" + from.optString("entityId")].orEmpty()
            .filter { (it["messageBody"] as String).contains(search, true) }
        val offset = query["offset"]?.toIntOrNull() ?: 0
        val page = all.drop(offset).take(query["size"]?.toIntOrNull() ?: 30)
        return StandInServer.ok(JSONObject().put("messageList", JSONArray(page.map { JSONObject(it) })))
    }

    /** Posts a sent message into the conversations it names (an order's comments, chats with web users). */
    private fun publish(account: StandInServer.Account, request: JSONObject): StandInServer.Answer {
        val body = request.optString("messageBody")
        if (body.isBlank()) return StandInServer.error(400, "messageBody is required")
        val author = request.optJSONObject("author") ?: JSONObject()
        val to = if (request.optString("messageType").equals("COMMENT", true)) {
            val order = request.optJSONArray("commentList")?.optJSONObject(0)
            val id = order?.optString("entityId")?.toLongOrNull()
            listOfNotNull(id?.let { Triple("ORDER", it, StandInOrders.orders.firstOrNull { o -> o.shipmentDetailsId == it }?.orderNo ?: order.optString("entityName")) })
        } else {
            val recipients = request.optJSONArray("recepientList") ?: JSONArray()
            (0 until recipients.length()).map { recipients.getJSONObject(it) }.filter { it.optString("entityType") == "WEBUSER" }
                .mapNotNull { r -> r.optString("entityId").toLongOrNull()?.let { Triple("WEBUSER", it, r.optString("entityName")) } }
        }
        if (to.isEmpty()) return StandInServer.error(400, "No conversation of the user's inbox is named")
        val ids = to.map { (type, id, name) ->
            postMessage(account.userName, type, id, name, body, author.optString("entityName"), author.optString("entityType", "MOBILEUSER"),
                author.optString("entityId").toLongOrNull() ?: account.userId.toLong())
        }
        return StandInServer.ok(JSONObject().put("messageIds", JSONArray(ids)))
    }

    private fun inboxOf(inbox: String) = FirebaseDatabase.getInstance().reference.child("chat_comments").child(inbox)

    /**
     * Puts a conversation's latest message into the user's inbox: entityType "ORDER" (an order's comments, listed
     * under Comments) or "WEBUSER" (a chat with that user, listed under Chat); entityId/entityName name the order or the
     * other user. The key is entityType-entityId, as the message screen reads it (ORDER-<id>, WEBUSER-<id>). The
     * conversation's unread count grows by one. Returns the message id.
     */
    @JvmStatic
    @JvmOverloads
    fun postMessage(
        userName: String, entityType: String, entityId: Long, entityName: String, body: String,
        authorName: String, authorType: String = "OPSMANAGER", authorId: Long = 0
    ): String {
        val account = StandInServer.account(userName) ?: throw IllegalArgumentException("No such user: $userName")
        require(entityType == "ORDER" || entityType == "WEBUSER") { "The app's inbox has ORDER and WEBUSER conversations, not $entityType" }
        val inbox = "MOBILEUSER-" + account.userId
        val key = "$entityType-$entityId"
        val count = unread.merge("$inbox/$key", 1, Int::plus)!!
        val messageId = "M" + nextMessageId.getAndIncrement()
        val message = mapOf(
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
        messages.getOrPut("$inbox/$key") { java.util.concurrent.CopyOnWriteArrayList() }.add(0, message)
        inboxWriter.accept("chat_comments/$inbox/$key", message)
        return messageId
    }
}
