/*
 * STAND-IN for the app's server, the "messages and more" part: the user's notification history (the pushes the user
 * received, paged, searched and filtered as the app asks, and marked read) and the consent forms waiting for the user
 * (listed until answered, accepted or declined with the form's values), and the language each user chose in the
 * settings, kept in memory per user. Every answer is
 * computed from that state and the request.
 */
package com.norvalia.tracknext.standin

import org.json.JSONArray
import org.json.JSONObject
import unnamed.ApiUrls
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

object StandInMore {

    /** One notification a user received; module is its filter group (orderAndTripStatus, operations, paymentAndPerformance, compliance). */
    class Notification(val user: String, val fields: JSONObject, val module: String)

    private val nextReference = AtomicLong(5001)
    private val notifications = CopyOnWriteArrayList<Notification>()
    /** user name -> the consent forms waiting for the user (id, name, mobileSectionStructure, options) */
    private val consentForms = ConcurrentHashMap<String, CopyOnWriteArrayList<JSONObject>>()
    /** user name -> (consent id -> the answer the app sent: consentId, responseCTA, responseDt, data) */
    private val consentAnswers = ConcurrentHashMap<String, ConcurrentHashMap<Long, JSONObject>>()
    /** user name -> the locale the user chose in the settings */
    private val languages = ConcurrentHashMap<String, String>()

    init {
        StandInServer.handlers[ApiUrls.NOTIFICATION_HISTORY_API] = { req -> historyOf(req.account!!.userName, req.query, JSONObject(req.body.ifEmpty { "{}" })) }
        StandInServer.handlers[ApiUrls.READ_UNREAD_NOTIFICATION_HISTORY] = { req ->
            val request = JSONObject(req.body)
            val found = notifications.filter { it.user == req.account!!.userName.lowercase() && it.fields.optString("referenceId") == request.optString("referenceId") }
            if (found.isEmpty()) StandInServer.error(404, "No notification " + request.optString("referenceId"))
            else {
                found.forEach { it.fields.put("isReadFl", request.optString("isReadFl", "Y")) }
                StandInServer.ok(JSONObject().put("referenceId", request.optString("referenceId")))
            }
        }
        StandInServer.handlers[ApiUrls.CONSENT_FORM_API] = { req ->
            val user = req.account!!.userName.lowercase()
            val answered = consentAnswers[user].orEmpty()
            StandInServer.ok(JSONArray(consentForms[user].orEmpty().filter { it.getLong("id") !in answered }))
        }
        StandInServer.handlers[ApiUrls.CONSENT_FORM_ACCEPT_REJECT_API] = { req ->
            val answer = JSONObject(req.body)
            val user = req.account!!.userName.lowercase()
            val id = answer.optLong("consentId")
            when {
                consentForms[user].orEmpty().none { it.getLong("id") == id } -> StandInServer.error(404, "No consent form $id")
                answer.optString("responseCTA") !in setOf("ACCEPT", "REJECT") -> StandInServer.error(400, "responseCTA must be ACCEPT or REJECT")
                else -> {
                    consentAnswers.getOrPut(user) { ConcurrentHashMap() }[id] = answer
                    StandInServer.ok(JSONObject().put("consentId", id).put("responseCTA", answer.getString("responseCTA")))
                }
            }
        }
        StandInServer.handlers[ApiUrls.UPDATE_LANGUAGE_URL] = { req ->
            val locale = req.query["locale"].orEmpty()
            if (req.method != "PUT" || locale.isEmpty()) StandInServer.error(400, "A locale is required")
            else {
                languages[req.account!!.userName.lowercase()] = locale
                StandInServer.Answer(200, JSONObject().put("code", 200).put("message", "Language updated").toString())
            }
        }
        StandInServer.resetHooks += { notifications.clear(); consentForms.clear(); consentAnswers.clear(); languages.clear() }
    }

    /**
     * A notification the user received (unread), sent [minutesAgo] before now; returns its reference id.
     * moduleId is the order, trip or form it is about.
     */
    @JvmStatic
    @JvmOverloads
    fun addNotification(user: String, notificationType: String, notificationStatus: String?, message: String,
                        module: String = "orderAndTripStatus", moduleId: Long = 0, displayMsg: String? = message,
                        minutesAgo: Long = 5, entityType: String? = null, entityName: String? = null): String {
        val reference = nextReference.getAndIncrement().toString()
        notifications += Notification(user.trim().lowercase(), JSONObject()
            .put("referenceId", reference).put("notificationType", notificationType)
            .put("notificationStatus", notificationStatus ?: JSONObject.NULL).put("message", message)
            .put("displayMsg", displayMsg ?: JSONObject.NULL).put("moduleId", moduleId).put("isReadFl", "N")
            .put("notificationDate", System.currentTimeMillis() - minutesAgo * 60_000)
            .put("entityType", entityType ?: JSONObject.NULL).put("entityName", entityName ?: JSONObject.NULL), module)
        return reference
    }

    /** A consent form waiting for the user from now, due in 7 days, whose refusal does not sign the user out: its sections as the app's forms define them (label and fields). */
    @JvmStatic
    fun addConsentForm(user: String, id: Long, name: String, sections: JSONArray) {
        consentForms.getOrPut(user.trim().lowercase()) { CopyOnWriteArrayList() } += JSONObject().put("id", id).put("name", name)
            .put("mobileSectionStructure", sections).put("consentActivationDt", System.currentTimeMillis())
            .put("options", JSONObject().put("showConsentOnLogin", false).put("expiryDays", 7).put("logout", false))
    }

    /** The locale the user chose in the settings, or null. */
    @JvmStatic
    fun languageOf(user: String): String? = languages[user.trim().lowercase()]

    /** The answer the user sent to a consent form (ACCEPT or REJECT), or null. */
    @JvmStatic
    fun consentAnswer(user: String, id: Long): String? = consentAnswers[user.trim().lowercase()]?.get(id)?.optString("responseCTA")

    /** Whether the user's notification of that reference id is marked read. */
    @JvmStatic
    fun isRead(user: String, referenceId: String): Boolean =
        notifications.any { it.user == user.trim().lowercase() && it.fields.optString("referenceId") == referenceId && it.fields.optString("isReadFl") == "Y" }

    /** The user's notifications, newest first, within the body's dates, modules and search text, one page of the query's size. */
    private fun historyOf(user: String, query: Map<String, String>, filter: JSONObject): StandInServer.Answer {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val from = filter.optString("startDateFilter").takeIf { it.isNotEmpty() }?.let { format.parse(it)!!.time }
        val to = filter.optString("endDateFilter").takeIf { it.isNotEmpty() }?.let { format.parse(it)!!.time }
        val modules = filter.optJSONArray("module")?.let { a -> (0 until a.length()).map { a.getString(it) } }.orEmpty()
        val text = filter.optString("searchBytext")
        val page = query["pageNumber"]?.toIntOrNull() ?: 1
        val size = query["pageSize"]?.toIntOrNull() ?: 50
        val shown = notifications.filter { n ->
            val date = n.fields.getLong("notificationDate")
            n.user == user.lowercase() && (from == null || date >= from) && (to == null || date <= to) &&
                (modules.isEmpty() || n.module in modules) && (text.isEmpty() || n.fields.optString("message").contains(text, ignoreCase = true))
        }.sortedByDescending { it.fields.getLong("notificationDate") }
        return StandInServer.ok(JSONArray(shown.drop((page - 1) * size).take(size).map { JSONObject(it.fields.toString()) }))
    }
}
