/*
 * STAND-IN for the order scan part of the app's back-end server (part of StandInServer, not the real service): each
 * client's orders waiting for an associate, some of them loaded into a manifest, kept in memory. A scanned id
 * (ApiUrls.SCAN_MANIFEST_URL?scanId=) finds a manifest with all its orders, or a waiting order on its own; the
 * shipment ids assigned (ApiUrls.SCANNED_ORDER_ASSIGN_URL) become current orders of the user (StandInOrders) and are
 * kept in [assigned] as user name and order number. Without manifest access the app searches an order number
 * (ApiUrls.SEARCH_ORDER_URL?orderno=) among the same waiting orders, manifests aside.
 */
package com.norvalia.tracknext.standin

import org.json.JSONArray
import org.json.JSONObject
import unnamed.ApiUrls
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

object StandInOrderScan {

    /** An order of the client that no associate has yet; manifestId is the manifest it is loaded into, if any. */
    class Waiting(val clientId: Int, val shipmentId: Long, val orderNo: String, val customer: String, val address: String, val manifestId: String?)

    private val waiting = CopyOnWriteArrayList<Waiting>()
    @JvmField
    val assigned = CopyOnWriteArrayList<Pair<String, String>>()
    private val nextId = AtomicLong(900_001)

    init {
        StandInServer.handlers[ApiUrls.SCAN_MANIFEST_URL] = { req -> scan(req.account!!, req.query["scanId"].orEmpty().trim()) }
        StandInServer.handlers[ApiUrls.SEARCH_ORDER_URL] = { req -> search(req.account!!, req.query["orderno"].orEmpty().trim()) }
        StandInServer.handlers[ApiUrls.SCANNED_ORDER_ASSIGN_URL] = { req -> assign(req.account!!, JSONObject(req.body)) }
        StandInServer.resetHooks += { waiting.clear(); assigned.clear() }
    }

    /** Adds an order of the client waiting for an associate (in the manifest [manifestId], if given); returns its shipment id. */
    @JvmStatic
    @JvmOverloads
    fun addOrder(clientId: Int, orderNo: String, customer: String, address: String, manifestId: String? = null): Long {
        val id = nextId.getAndIncrement()
        waiting += Waiting(clientId, id, orderNo, customer, address, manifestId)
        return id
    }

    /** An order as the app's Order / OrderX read it. */
    private fun order(it: Waiting) = JSONObject().put("orderNo", it.orderNo).put("shipmentId", it.shipmentId)
        .put("destClientNodeName", it.customer).put("destinationAddr", it.address)

    /** A manifest id gives the manifest with its orders ("manifestData"), an order number that order ("orderList"). */
    private fun scan(account: StandInServer.Account, scanId: String): StandInServer.Answer {
        val client = waiting.filter { it.clientId == account.clientId }
        val manifest = client.filter { it.manifestId.equals(scanId, true) }
        val data = if (manifest.isNotEmpty()) {
            JSONObject().put("manifestData", JSONObject().put("manifestId", manifest[0].manifestId)
                .put("orderList", JSONArray(manifest.map { order(it) })).put("totalOrderCount", manifest.size))
        } else {
            client.firstOrNull { it.orderNo.equals(scanId, true) }?.let { JSONObject().put("orderList", JSONArray().put(order(it))) }
        }
        return if (data != null) StandInServer.ok(data) else refused(404, "No order or manifest $scanId waiting")
    }

    /** An order number gives that waiting order as a list ("data", the form the app asks for), each row with the server's answer code. */
    private fun search(account: StandInServer.Account, orderNo: String): StandInServer.Answer {
        val found = waiting.filter { it.clientId == account.clientId && it.orderNo.equals(orderNo, true) }
        if (found.isEmpty()) return refused(404, "No order $orderNo waiting")
        return StandInServer.ok(JSONArray(found.map { order(it).put("response", JSONObject().put("code", 200).put("message", "")) }))
    }

    /** The waiting orders with the shipment ids sent become the user's current orders. */
    private fun assign(account: StandInServer.Account, body: JSONObject): StandInServer.Answer {
        val ids = body.optJSONArray("shipmentIds") ?: JSONArray()
        val taken = (0 until ids.length()).mapNotNull { i -> waiting.firstOrNull { it.shipmentId == ids.getLong(i) && it.clientId == account.clientId } }
        if (taken.isEmpty()) return refused(400, "No orders to assign")
        for (order in taken) {
            StandInOrders.addOrder(account.userName, order.orderNo, "NOTDISPATCHED", "DELIVERYLOCATION", order.customer, order.address)
            waiting.remove(order)
            assigned += account.userName to order.orderNo
        }
        return StandInServer.raw(JSONObject().put("status", 200).put("hasError", false).put("message", "${taken.size} order(s) assigned to you").toString())
    }

    /** A refusal as the app reads it: a message and no data. */
    private fun refused(status: Int, message: String) =
        StandInServer.raw(JSONObject().put("status", status).put("hasError", true).put("message", message).toString())
}
