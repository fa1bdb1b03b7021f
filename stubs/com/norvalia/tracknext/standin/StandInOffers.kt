/*
 * STAND-IN for the app's server, dashboard tabs part: the order offers a delivery associate can accept or
 * reject (new orders, single or transferred in a group that shares an offer id), the reasons the app
 * downloads with them, and the orders the associate has completed. The orders themselves live in
 * StandInOrders' in-memory list (one entry a stop): an offer is a pickup and a delivery stop in status
 * OFFERED; accepting makes them ACCEPTED (so they are current orders), rejecting makes them REJECTED. An offer's
 * details answer it on their own paths (ApiUrls.ACCEPT_ORDER_URL / REJECT_ORDER_URL, the same body and effect), reload
 * the offers from ApiUrls.ORDER_STATUS_URL and start the trip with START_TRIP_WITH_ID_URL.
 * Every answer is computed from that state and the request.
 */
package com.norvalia.tracknext.standin

import org.json.JSONArray
import org.json.JSONObject
import unnamed.APIConstants
import unnamed.ApiUrls
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

object StandInOffers {

    /** What an offer adds to its two stops: the group it was offered in and who handed it over. */
    class Offer(val shipmentId: Long, val orderNo: String, val offerId: String?, val transferredBy: String?) {
        @Volatile var reason: String? = null
    }

    /** A reason the associate can pick, by type (REJECTREASON, NOTDELIVERED ...). */
    class Reason(val type: String, val code: String, val text: String)

    /** The location statuses of finished stops: the completed orders. */
    @JvmField
    val COMPLETED_STATUSES = setOf("DELIVERED", "PARTIALLYDELIVERED", "NOTDELIVERED", "PICKEDUP", "NOTPICKEDUP")

    /** ids of the stops this part adds, apart from StandInOrders' own (which count from 1) */
    private val nextId = AtomicLong(900_001)
    private val offers = ConcurrentHashMap<Long, Offer>()
    private val reasons = CopyOnWriteArrayList<Reason>()
    /** users whose trip has started (accepting then asks for no trip start) */
    private val tripStarted = CopyOnWriteArrayList<String>()

    init {
        StandInServer.handlers[APIConstants.NEW_ORDERS] = { req -> newOrdersOf(req.account!!) }
        StandInServer.handlers[APIConstants.ACCEPT_NEW_ORDER_P2P] = { req -> answer(req.account!!, JSONObject(req.body), true) }
        StandInServer.handlers[APIConstants.REJECT_NEW_ORDER_P2P] = { req -> answer(req.account!!, JSONObject(req.body), false) }
        StandInServer.handlers[ApiUrls.ACCEPT_ORDER_URL] = { req -> answer(req.account!!, JSONObject(req.body), true) }
        StandInServer.handlers[ApiUrls.REJECT_ORDER_URL] = { req -> answer(req.account!!, JSONObject(req.body), false) }
        StandInServer.handlers[ApiUrls.ORDER_STATUS_URL] = { req -> newOrdersOf(req.account!!) }
        StandInServer.handlers[ApiUrls.START_TRIP_WITH_ID_URL] = { req -> StandInServer.handlers[APIConstants.START_TRIP]!!(req) }
        StandInServer.handlers[APIConstants.ORDER_RELAY_ACCEPT] = { req -> answerGroup(req.account!!, JSONObject(req.body)) }
        StandInServer.handlers[APIConstants.ORDER_RELAY_REJECT] = { req -> answerGroup(req.account!!, JSONObject(req.body)) }
        StandInServer.handlers.putIfAbsent(APIConstants.NOT_DELIVERED_COMMENTS) { req -> reasonsOf(req.query["type"]) }
        // Accepting an offer before the trip has started starts it (another part may serve these paths instead).
        StandInServer.handlers.putIfAbsent(APIConstants.START_TRIP) { req -> startTrip(req.account!!) }
        StandInServer.handlers.putIfAbsent(APIConstants.BATCH_START_TRIP) { req -> startTrip(req.account!!) }
        StandInServer.handlers[ApiUrls.COMPLETED_ORDERS_URL] = { req -> completedOf(req.account!!, req.query) }
        StandInServer.resetHooks += { offers.clear(); reasons.clear(); tripStarted.clear() }
    }

    /**
     * Offers an order (a pickup and a delivery stop) to a user; returns its shipment id. Orders given the
     * same offerId and a transferredBy name are a group another associate handed over (answered together).
     */
    @JvmStatic
    @JvmOverloads
    fun addOffer(
        userName: String, orderNo: String, clientName: String = "", pickupAddress: String = "",
        deliveryAddress: String = "", offerId: String? = null, transferredBy: String? = null
    ): Long {
        val shipmentId = nextId.getAndIncrement()
        for ((typeCd, address) in listOf("PICKUPLOCATION" to pickupAddress, "DELIVERYLOCATION" to deliveryAddress)) {
            val stop = StandInOrders.Order(
                userName.trim().lowercase(), nextId.getAndIncrement(), shipmentId, orderNo, "OFFERED", typeCd,
                clientName, address, 0
            )
            stop.fields["clientName"] = clientName
            stop.fields["isPartialDeliveryAllowedFl"] = "N"
            StandInOrders.orders += stop
        }
        offers[shipmentId] = Offer(shipmentId, orderNo, offerId, transferredBy)
        return shipmentId
    }

    /** The status of an offered order's stops (OFFERED, ACCEPTED or REJECTED); null for one never offered. */
    @JvmStatic
    fun offerStatus(orderNo: String): String? =
        offers.values.firstOrNull { it.orderNo == orderNo }?.let { stopsOf(it.shipmentId).firstOrNull()?.status }

    /** The reason a rejected order was rejected with. */
    @JvmStatic
    fun rejectReason(orderNo: String): String? = offers.values.firstOrNull { it.orderNo == orderNo }?.reason

    @JvmStatic
    fun setTripStarted(userName: String, started: Boolean) {
        tripStarted.remove(userName.trim().lowercase())
        if (started) tripStarted += userName.trim().lowercase()
    }

    @JvmStatic
    fun addReason(type: String, code: String, text: String) {
        reasons += Reason(type, code, text)
    }

    /** Adds a stop the user has finished (statusCd one of [COMPLETED_STATUSES]); returns its shipment id. */
    @JvmStatic
    @JvmOverloads
    fun addCompletedOrder(
        userName: String, orderNo: String, clientName: String = "", address: String = "",
        statusCd: String = "DELIVERED", deliveryTypeCd: String = "DELIVERYLOCATION",
        endTime: Long = System.currentTimeMillis()
    ): Long {
        val order = StandInOrders.addOrder(userName, orderNo, statusCd, deliveryTypeCd, clientName, address)
        order.fields["clientName"] = clientName
        order.fields["endDt"] = endTime.toString()
        return order.shipmentDetailsId
    }

    // ---- answers ----

    private fun stopsOf(shipmentId: Long) = StandInOrders.orders.filter { it.shipmentDetailsId == shipmentId }

    private fun mine(account: StandInServer.Account, offer: Offer) =
        stopsOf(offer.shipmentId).any { it.userName == account.userName.trim().lowercase() }

    private fun newOrdersOf(account: StandInServer.Account): StandInServer.Answer {
        val data = JSONArray()
        offers.values.sortedBy { it.shipmentId }
            .filter { mine(account, it) && stopsOf(it.shipmentId).all { s -> s.status == "OFFERED" } }
            .forEach { data.put(toJson(it)) }
        return StandInServer.ok(data)
    }

    /** Accepts (isOrderAcceptedFl "Y") or rejects one offer, found by the shipment id the app sends. */
    private fun answer(account: StandInServer.Account, body: JSONObject, accept: Boolean): StandInServer.Answer {
        val offer = offers[body.optLong("shipmentId")]?.takeIf { mine(account, it) }
            ?: return StandInServer.error(404, "No such order offered")
        val stops = stopsOf(offer.shipmentId)
        if (stops.any { it.status != "OFFERED" }) {
            return StandInServer.Answer(200, StandInServer.envelope(409, true, "Order ${offer.orderNo} is already ${stops[0].status.lowercase()}", JSONObject.NULL))
        }
        if (accept) {
            stops.forEach { it.status = "ACCEPTED" }
            val started = account.userName.trim().lowercase() in tripStarted
            return StandInServer.ok(JSONObject().put("tripStatus", if (started) "STARTED" else "NOTSTARTED").put("isOwnAllocated", true))
        }
        stops.forEach { it.status = "REJECTED" }
        offer.reason = body.optString("rejectReason")
        return StandInServer.ok(JSONObject.NULL)
    }

    /** Accepts or rejects (status "ACCEPTED" / "REJECTED") every offer of the group with the offer id sent. */
    private fun answerGroup(account: StandInServer.Account, body: JSONObject): StandInServer.Answer {
        val group = offers.values.filter { mine(account, it) && it.offerId != null && it.offerId == body.optString("offerId") }
        if (group.isEmpty()) return StandInServer.error(404, "No such offer")
        val stops = group.flatMap { stopsOf(it.shipmentId) }
        if (stops.any { it.status != "OFFERED" }) {
            return StandInServer.Answer(200, StandInServer.envelope(409, true, "Offer already answered", JSONObject.NULL))
        }
        val status = if (body.optString("status").equals("ACCEPTED", true)) "ACCEPTED" else "REJECTED"
        stops.forEach { it.status = status }
        return StandInServer.ok(JSONObject.NULL)
    }

    private fun startTrip(account: StandInServer.Account): StandInServer.Answer {
        setTripStarted(account.userName, true)
        return StandInServer.ok(JSONObject.NULL)
    }

    /** Whether the user's trip has started. */
    @JvmStatic
    fun isTripStarted(userName: String): Boolean = userName.trim().lowercase() in tripStarted

    private fun reasonsOf(types: String?): StandInServer.Answer {
        val wanted = types?.split(",")?.map { it.trim() }?.toSet()
        val data = JSONArray()
        reasons.filter { wanted == null || it.type in wanted }.forEachIndexed { i, r ->
            data.put(
                JSONObject().put("id", i + 1).put("clientId", 0).put("clientRefMasterId", i + 1)
                    .put("clientRefMasterType", r.type).put("clientRefMasterCd", r.code).put("reasonCd", r.code)
                    .put("clientRefMasterDesc", r.text).put("name", r.text).put("isDeleteFl", "N").put("sequence", i + 1)
            )
        }
        return StandInServer.ok(data)
    }

    /** One page (pageNumber from 0, pageSize rows) of the user's finished stops, newest first. */
    private fun completedOf(account: StandInServer.Account, query: Map<String, String>): StandInServer.Answer {
        val mine = StandInOrders.ordersOf(account.userName, COMPLETED_STATUSES)
            .sortedByDescending { (it.fields["endDt"] as? String)?.toLongOrNull() ?: 0L }
        val page = query["pageNumber"]?.toIntOrNull() ?: 0
        val size = query["pageSize"]?.toIntOrNull() ?: 20
        val rows = JSONArray()
        mine.drop(page * size).take(size).forEach { c ->
            rows.put(
                c.toJson()
                    .put("deliveryType", if (c.deliveryTypeCd == "PICKUPLOCATION") "Pickup" else "Delivery")
                    .put("clientName", c.fields["clientName"] ?: c.clientNodeName)
                    .put("noOfAttempts", 1).put("paymentType", "").put("orderType", "")
            )
        }
        return StandInServer.ok(JSONObject().put("shipmentLocationDTOs", rows).put("totalCount", mine.size))
    }

    private fun toJson(offer: Offer): JSONObject {
        val locations = JSONArray()
        stopsOf(offer.shipmentId).forEach {
            locations.put(
                it.toJson().put("deliveryType", if (it.deliveryTypeCd == "PICKUPLOCATION") "Pickup" else "Delivery")
                    .put("packageStatusCd", it.status)
            )
        }
        return JSONObject()
            .put("orderNo", offer.orderNo)
            .put("shipmentId", offer.shipmentId)
            .put("offerId", offer.offerId ?: JSONObject.NULL)
            .put("relayed", offer.transferredBy != null)
            .put("fromDeliveryMediumMasterName", offer.transferredBy ?: "")
            .put("amount", 0.0)
            .put("shipmentLineItemMobileDTOs", JSONArray())
            .put("shipmentCrateMobileDTOs", JSONArray())
            .put("locations", locations)
    }
}
