/*
 * STAND-IN for the app's own back-end server (part of StandInServer): a delivery medium's attendance as the absent
 * screen marks it (POST ApiUrls.MARK_PRESENT_URL with isAttandanceFl, androidTime, latitude, longitude). Kept in
 * memory per user; tests read it back with markedPresent. The login answer reports the user's state as the app reads
 * it (deliveryMediumStatus AVAILABLE or ABSENT, dmStatusUpdateReason): present unless markAbsent says otherwise; an
 * absence for a reason (e.g. "License Expiry") is not lifted by marking present.
 */
package com.norvalia.tracknext.standin

import org.json.JSONObject
import unnamed.ApiUrls
import java.util.concurrent.ConcurrentHashMap

object StandInAttendance {

    /** user name -> the last attendance the app sent */
    private val attendance = ConcurrentHashMap<String, JSONObject>()

    /** user name -> why the server marked them absent ("" for no reason given) */
    private val absent = ConcurrentHashMap<String, String>()

    init {
        StandInServer.handlers[ApiUrls.MARK_PRESENT_URL] = { req ->
            if (req.method != "POST") StandInServer.error(405, "Method ${req.method} not allowed")
            else markPresent(req.account!!, JSONObject(req.body))
        }
        StandInServer.loginGates += { account, data, _ ->
            val reason = absent[account.userName.lowercase()]
            data.put("deliveryMediumStatus", if (reason == null) "AVAILABLE" else "ABSENT").put("dmStatusUpdateReason", reason ?: "")
            null
        }
        StandInServer.resetHooks += { attendance.clear(); absent.clear() }
    }

    private fun markPresent(account: StandInServer.Account, request: JSONObject): StandInServer.Answer {
        if (!request.has("isAttandanceFl") || !request.has("androidTime")) {
            return StandInServer.error(400, "isAttandanceFl and androidTime are required")
        }
        val reason = absent[account.userName.lowercase()]
        if (!reason.isNullOrEmpty()) return StandInServer.error(403, reason)
        if (request.getBoolean("isAttandanceFl")) absent.remove(account.userName.lowercase())
        else absent[account.userName.lowercase()] = ""
        val entry = JSONObject()
            .put("userId", account.userId)
            .put("isPresent", request.getBoolean("isAttandanceFl"))
            .put("androidTime", request.getString("androidTime"))
            .put("latitude", request.opt("latitude") ?: JSONObject.NULL)
            .put("longitude", request.opt("longitude") ?: JSONObject.NULL)
        attendance[account.userName.lowercase()] = entry
        return StandInServer.ok(entry)
    }

    /** Whether the user's last attendance marked them present (false when they never marked it). */
    @JvmStatic
    fun markedPresent(userName: String): Boolean =
        attendance[userName.trim().lowercase()]?.optBoolean("isPresent") ?: false

    /** The server marks the user absent, for [reason] if given (the login answer's dmStatusUpdateReason, e.g. "License Expiry"). */
    @JvmStatic
    @JvmOverloads
    fun markAbsent(userName: String, reason: String = "") {
        absent[userName.trim().lowercase()] = reason
    }
}
