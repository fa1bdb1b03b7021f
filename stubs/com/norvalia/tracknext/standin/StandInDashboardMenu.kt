/*
 * STAND-IN for the app's own back-end server (part of StandInServer): the calls of the dashboard drawer's actions.
 * On break (PUT ApiUrls.ON_BREAK_URL with deliveryMediumMasterId, isOnBreakFl, androidTime, latitude, longitude): kept
 * per user and reported in the login answer's isOnBreakFl ("Y"/"N"). Mark absent (PUT ApiUrls.ATTENDANCE_URL with
 * isAttandanceFl, androidTime, latitude, longitude): the attendance StandInAttendance keeps. Sign out (POST
 * ApiUrls.LOGOUT_URL with imei, the device details and androidTime): counted per user; tests read it with logouts.
 */
package com.norvalia.tracknext.standin

import org.json.JSONObject
import unnamed.ApiUrls
import java.util.concurrent.ConcurrentHashMap

object StandInDashboardMenu {

    /** user name -> whether the user is on break */
    private val onBreak = ConcurrentHashMap<String, Boolean>()

    /** user name -> how many times the user signed out */
    private val logouts = ConcurrentHashMap<String, Int>()

    init {
        StandInServer.handlers[ApiUrls.ON_BREAK_URL] = { req ->
            val request = JSONObject(req.body)
            when {
                req.method != "PUT" -> StandInServer.error(405, "Method ${req.method} not allowed")
                !request.has("isOnBreakFl") || !request.has("androidTime") -> StandInServer.error(400, "isOnBreakFl and androidTime are required")
                else -> {
                    onBreak[req.account!!.userName.lowercase()] = request.getBoolean("isOnBreakFl")
                    StandInServer.ok(JSONObject().put("userId", req.account.userId).put("isOnBreakFl", request.getBoolean("isOnBreakFl")))
                }
            }
        }
        StandInServer.handlers[ApiUrls.ATTENDANCE_URL] = { req ->
            if (req.method != "PUT") StandInServer.error(405, "Method ${req.method} not allowed")
            else StandInServer.handlers.getValue(ApiUrls.MARK_PRESENT_URL)(StandInServer.Request("POST", req.path, req.query, req.body, req.account))
        }
        StandInServer.handlers[ApiUrls.LOGOUT_URL] = { req ->
            if (req.method != "POST") StandInServer.error(405, "Method ${req.method} not allowed")
            else {
                logouts.merge(req.account!!.userName.lowercase(), 1, Int::plus)
                StandInServer.ok(JSONObject.NULL)
            }
        }
        StandInServer.loginGates += { account, data, _ ->
            data.put("isOnBreakFl", if (onBreak[account.userName.lowercase()] == true) "Y" else "N")
            null
        }
        StandInServer.resetHooks += { onBreak.clear(); logouts.clear() }
    }

    /** Whether the user's last break call put them on break. */
    @JvmStatic
    fun onBreak(userName: String): Boolean = onBreak[userName.trim().lowercase()] ?: false

    /** How many times the user signed out. */
    @JvmStatic
    fun logouts(userName: String): Int = logouts[userName.trim().lowercase()] ?: 0
}
