/*
 * STAND-IN for the app's own back-end server: the paths the background jobs call (the offline
 * records DataSyncService sends one at a time, the tracking records of the location service, the
 * device token the push listener registers). Part of StandInServer; it keeps every record it
 * accepted in memory. A record whose body is not JSON is malformed: StandInServer answers it 400,
 * as the server does, and keeps nothing.
 */
package com.norvalia.tracknext.standin

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import org.json.JSONException
import unnamed.ApiUrls
import java.util.concurrent.CopyOnWriteArrayList

object StandInBackground {

    /** One record the server accepted: the path (without query), method, query and body, and the user who sent it. */
    class Received(val path: String, val method: String, val query: Map<String, String>, val body: String, val userName: String)

    private val received = CopyOnWriteArrayList<Received>()

    /** Paths that take one offline record each and answer the server's envelope. */
    private val recordPaths = listOf(
        ApiUrls.checkInUrl, ApiUrls.checkInV2Url, ApiUrls.checkInUrlLegacy, ApiUrls.paymentWithParamUrl, ApiUrls.paymentUrl,
        ApiUrls.deliveryUrl, ApiUrls.deliveredUrl, ApiUrls.notPickedUpUrl, ApiUrls.pickedUpUrl, ApiUrls.notPickedUpUrl2,
        ApiUrls.pickedUpUrl2, ApiUrls.notPickedUpUrl3, ApiUrls.ODOMETER_IMAGE_DATA, ApiUrls.SAVE_IMAGE_DATA,
        ApiUrls.UPDATE_ORDER, ApiUrls.STOP_TRIP_OFFLINE, ApiUrls.BATCH_SEND_FORM_URL, ApiUrls.GEOFENCE_URL_2,
        ApiUrls.SEND_CONFIRM_ADDRESS_ALERT, ApiUrls.moduleErrorUrl, ApiUrls.loadUrl, ApiUrls.batchLoadUrl,
        ApiUrls.UNLOAD, ApiUrls.BATCH_UNLOAD, ApiUrls.DEVICE_TOKEN_URL
    )

    init {
        for (path in recordPaths) {
            StandInServer.handlers[path] = { req -> accept(req); StandInServer.ok(JSONObject.NULL) }
        }
        // Forms: a JSON array of records in, one answer per record out (201 = created).
        StandInServer.handlers[ApiUrls.SEND_FORM_URL] = { req ->
            val forms = accept(req) as? JSONArray ?: throw JSONException("A form list is a JSON array")
            val answers = JSONArray()
            for (i in 0 until forms.length()) {
                answers.put(JSONObject().put("status", 201).put("hasError", false).put("message", "").put("moreResultsExists", false))
            }
            StandInServer.raw(answers.toString())
        }
        // Tracking records: a JSON array of points; the answer lists the times it stored.
        StandInServer.handlers[ApiUrls.TRACKING_RECORDS_URL] = { req ->
            val points = accept(req) as? JSONArray ?: throw JSONException("Tracking records are a JSON array")
            val times = JSONArray()
            for (i in 0 until points.length()) times.put(points.getJSONObject(i).optLong("currentTime"))
            StandInServer.ok(JSONObject().put("msg", JSONArray()).put("previousTimes", times))
        }
        StandInServer.resetHooks += { received.clear() }
    }

    /** Parses the body (a malformed one throws, which the server answers 400) and keeps the record. */
    private fun accept(req: StandInServer.Request): Any {
        val value = JSONTokener(req.body).nextValue()
        if (value !is JSONObject && value !is JSONArray) throw JSONException("A record is a JSON object or array")
        received += Received(req.path, req.method, req.query, req.body, req.account?.userName ?: "")
        return value
    }

    /** The records the server accepted on [path], oldest first. */
    @JvmStatic
    fun received(path: String): List<Received> = received.filter { it.path == path }

    /** Every record the server accepted, oldest first. */
    @JvmStatic
    fun all(): List<Received> = received.toList()
}
