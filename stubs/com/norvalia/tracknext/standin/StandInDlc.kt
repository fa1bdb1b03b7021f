/*
 * STAND-IN for the delivery life cycle's part of the app's back-end server (see StandInServer.kt):
 * the checkout records the offline sync sends (delivered, partly delivered, not delivered; in the API's
 * two versions) change the order's status in StandInOrders, so that it leaves the user's current orders; the record itself is kept
 * by StandInBackground, as before. The fields a stop carries for the DLC screen are set with [prepare].
 * A pickup's picked up and not picked up records do the same. The stop keeps the time the record reached the stand-in
 * as the time its checkout ended ("endDt", epoch milliseconds as text, as the completed and incomplete orders send it).
 * The cash collected at a stop (the payment step's
 * Collect) is kept on the stop, as its "actualCashAmount" field (which the order summary sums), and [collected] reads it. An order's crates
 * ([addCrate]) go with it in the current orders' answer, for the load and unload steps.
 */
package com.norvalia.tracknext.standin

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import unnamed.ApiUrls

object StandInDlc {

    /** The checkout record's key of each status, and the order status it leaves behind. */
    private val checkoutKeys = mapOf(
        "deliveredShipmentId" to "DELIVERED",
        "partialDeliveredShipmentId" to "PARTIALDELIVERED",
        "notDeliveredUpShipmentId" to "NOTDELIVERED",
        "pickedUpShipmentId" to "PICKEDUP",
        "notPickedUpShipmentId" to "NOTPICKEDUP"
    )

    /** The cash collected at each stop, by its shipmentLocationId: the stops' "actualCashAmount" field. */
    val collected: Map<Long, Double>
        get() = StandInOrders.orders.mapNotNull { o -> (o.fields["actualCashAmount"] as? Number)?.let { o.shipmentLocationId to it.toDouble() } }.toMap()

    /** The crates of each order, by its shipmentDetailsId. */
    private val crates = java.util.concurrent.ConcurrentHashMap<Long, MutableList<JSONObject>>()

    init {
        // The current orders carry their crates.
        val currentOrders = StandInServer.handlers[unnamed.ApiEndpoints.CURRENT_ORDERS]!!
        StandInServer.handlers[unnamed.ApiEndpoints.CURRENT_ORDERS] = { req ->
            val answer = currentOrders(req)
            val data = JSONObject(answer.body).optJSONObject("data")
            if (data == null) answer else {
                val orders = data.getJSONArray("shipmentLocationDTOs")
                val listed = JSONArray()
                for (i in 0 until orders.length()) crates[orders.getJSONObject(i).getLong("shipmentDetailsId")]?.forEach { listed.put(it) }
                StandInServer.ok(data.put("shipmentCrateMobileDTOs", listed))
            }
        }
        // The cash collected: one record a stop, each answered with its status.
        StandInServer.handlers[ApiUrls.CASH_COLLECTION] = { req ->
            val records = JSONArray(req.body)
            val answers = JSONArray()
            for (i in 0 until records.length()) {
                val record = records.getJSONObject(i)
                StandInOrders.orders.filter { it.userName == req.account?.userName?.lowercase() && it.shipmentLocationId == record.getLong("shipmentLocationId") }
                    .forEach { it.fields["actualCashAmount"] = record.getDouble("actualCashAmount") }
                answers.put(JSONObject().put("status", 200).put("message", ""))
            }
            StandInServer.raw(answers.toString())
        }
        // The cash collected while records wait, sent by the sync: the same records (version one an array, version
        // two an object holding them as shipmentPaymentDTOs), kept on the stop as the online collection keeps them.
        for (path in listOf(ApiUrls.paymentWithParamUrl, ApiUrls.paymentUrl)) after(path) { user, body ->
            val value = JSONTokener(body).nextValue()
            val records = (value as? JSONArray) ?: (value as JSONObject).optJSONArray("shipmentPaymentDTOs") ?: JSONArray()
            for (i in 0 until records.length()) {
                val record = records.getJSONObject(i)
                StandInOrders.orders.filter { it.userName == user && it.shipmentLocationId == record.optLong("shipmentLocationId") }
                    .forEach { it.fields["actualCashAmount"] = record.getDouble("actualCashAmount") }
            }
        }
        StandInServer.resetHooks += { crates.clear() }
        // Version two: one record with the stop's shipment ids under the key of its status (a pickup's too).
        for (path in listOf(ApiUrls.deliveredUrl, ApiUrls.pickedUpUrl2, ApiUrls.notPickedUpUrl3)) after(path) { user, body ->
            val record = JSONObject(body)
            for ((key, status) in checkoutKeys) {
                val ids = record.optJSONArray(key) ?: continue
                for (i in 0 until ids.length()) setStatus(user) { it.shipmentDetailsId == ids.optLong(i) } (status)
            }
        }
        // Version one: an array of records, each with its stop and status; a pickup's picked up records carry no
        // status, and its not picked up is one record.
        for (path in listOf(ApiUrls.deliveryUrl, ApiUrls.pickedUpUrl, ApiUrls.notPickedUpUrl)) after(path) { user, body ->
            val records = if (path == ApiUrls.notPickedUpUrl) JSONArray().put(JSONObject(body)) else JSONArray(body)
            for (i in 0 until records.length()) {
                val record = records.getJSONObject(i)
                setStatus(user) { it.shipmentLocationId == record.optLong("shipmentLocationId") } (record.optString("status", if (path == ApiUrls.pickedUpUrl) "PICKEDUP" else ""))
            }
        }
    }

    /** Lets the path's handler (StandInBackground's, which keeps the record) answer, then applies [change]. */
    private fun after(path: String, change: (String?, String) -> Unit) {
        val accepted = StandInServer.handlers[path]
        StandInServer.handlers[path] = { req ->
            val answer = accepted?.invoke(req) ?: StandInServer.ok(JSONObject.NULL)
            change(req.account?.userName?.lowercase(), req.body)
            answer
        }
    }

    private fun setStatus(user: String?, which: (StandInOrders.Order) -> Boolean): (String) -> Unit = { status ->
        StandInOrders.orders.filter { it.userName == user && which(it) }.forEach { it.status = status; it.fields["endDt"] = System.currentTimeMillis().toString() }
    }

    /**
     * Gives [order] the fields the DLC screen reads: its leg (DELIVER or PICKUP, from its deliveryTypeCd),
     * the order category FORWARD and the payment type ([paymentType], e.g. PREPAID or COD, with [amount] to
     * collect). Returns the order.
     */
    @JvmStatic
    @JvmOverloads
    fun prepare(order: StandInOrders.Order, paymentType: String = "PREPAID", amount: Double = 0.0): StandInOrders.Order {
        val leg = if (order.deliveryTypeCd.equals("PICKUPLOCATION", true)) "PICKUP" else "DELIVER"
        order.fields["orderState"] = "FORWARD"
        order.fields["shipmentOrderTypeCd"] = leg
        order.fields["deliveryType"] = leg
        order.fields["paymentType"] = paymentType
        order.fields["shipmentOrderPaymentType"] = paymentType
        order.fields["packageValue"] = amount
        return order
    }

    /** Makes [order] picked up and on its way: in transit, its package PICKEDUP. */
    @JvmStatic
    fun pickedUp(order: StandInOrders.Order) {
        order.status = "INTRANSIT"
        order.fields["packageStatusCd"] = "PICKEDUP"
    }

    /** Gives [order] a crate [crateCd] of [units] units worth [amount], packed to load at a pickup, loaded to unload at a delivery; its barcode is its code. */
    @JvmStatic
    @JvmOverloads
    fun addCrate(order: StandInOrders.Order, crateCd: String, units: Double, amount: Double = 0.0) {
        val id = crates.values.sumOf { it.size } + 1
        val loaded = !order.deliveryTypeCd.equals("PICKUPLOCATION", true)
        crates.getOrPut(order.shipmentDetailsId) { java.util.concurrent.CopyOnWriteArrayList() } += JSONObject()
            .put("shipmentMappingId", id).put("shipmentCrateMappingId", id).put("crateCd", crateCd).put("barcode", crateCd)
            .put("noOfUnits", units).put("crateAmount", amount).put("crateWeight", 0.0).put("crateType", "CRATE").put("crateLocation", order.address)
            .put("loadedUnits", if (loaded) units else 0.0).put("unloadedUnits", 0).put("statusCd", if (loaded) "LOADED" else "PACKED").put("shipmentDetailsId", order.shipmentDetailsId)
    }
}
