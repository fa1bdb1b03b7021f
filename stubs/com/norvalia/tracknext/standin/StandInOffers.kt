/*
 * STAND-IN for the app's server, dashboard tabs part: the order offers a delivery associate can accept or
 * reject (new orders, single or transferred in a group that shares an offer id), the reasons the app
 * downloads with them, and the orders the associate has completed. State is kept in memory per user
 * and every answer is computed from it and the request.
 */
package com.norvalia.tracknext.standin

import org.json.JSONArray
import org.json.JSONObject
import unnamed.APIConstants
import unnamed.ApiUrls
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

object StandInOffers {

    /** One offered order: a pickup and a delivery location. status: OFFERED, ACCEPTED or REJECTED. */
    class Offer(
        val userName: String,
        val orderNo: String,
        val shipmentId: Long,
        val pickupLocationId: Long,
        val deliveryLocationId: Long,
        val clientName: String,
        val pickupAddress: String,
        val deliveryAddress: String,
        val offerId: String?,
        val transferredBy: String?
    ) {
        @Volatile var status = "OFFERED"
        @Volatile var reason: String? = null
    }

    /** One completed order location as the completed-orders list shows it. */
    class Completed(
        val userName: String,
        val orderNo: String,
        val shipmentId: Long,
        val locationId: Long,
        val clientName: String,
        val address: String,
        val deliveryTypeCd: String,
        val statusCd: String,
        val endTime: Long
    )

    /** A reason the associate can pick, by type (REJECTREASON, NOTDELIVERED ...). */
    class Reason(val type: String, val code: String, val text: String)

    private val nextId = AtomicLong(5001)
    private val offers = CopyOnWriteArrayList<Offer>()
    private val completed = CopyOnWriteArrayList<Completed>()
    private val reasons = CopyOnWriteArrayList<Reason>()
    /** users whose trip has started (accepting then asks for no trip start) */
    private val tripStarted = CopyOnWriteArrayList<String>()

    init {
        StandInServer.handlers[APIConstants.NEW_ORDERS] = { req -> newOrdersOf(req.account!!) }
        StandInServer.handlers[APIConstants.ACCEPT_NEW_ORDER_P2P] = { req -> answer(req.account!!, JSONObject(req.body), true) }
        StandInServer.handlers[APIConstants.REJECT_NEW_ORDER_P2P] = { req -> answer(req.account!!, JSONObject(req.body), false) }
        StandInServer.handlers[APIConstants.ORDER_RELAY_ACCEPT] = { req -> answerGroup(req.account!!, JSONObject(req.body)) }
        StandInServer.handlers[APIConstants.ORDER_RELAY_REJECT] = { req -> answerGroup(req.account!!, JSONObject(req.body)) }
        StandInServer.handlers.putIfAbsent(APIConstants.NOT_DELIVERED_COMMENTS) { req -> reasonsOf(req.query["type"]) }
        StandInServer.handlers[ApiUrls.COMPLETED_ORDERS_URL] = { req -> completedOf(req.account!!, req.query) }
        StandInServer.resetHooks += { offers.clear(); completed.clear(); reasons.clear(); tripStarted.clear() }
    }

    /**
     * Offers an order to a user; returns its shipment id. Orders given the same offerId and a transferredBy
     * name are a group another associate handed over (accepted or rejected together).
     */
    @JvmStatic
    @JvmOverloads
    fun addOffer(
        userName: String, orderNo: String, clientName: String = "", pickupAddress: String = "",
        deliveryAddress: String = "", offerId: String? = null, transferredBy: String? = null
    ): Long {
        val offer = Offer(
            userName.lowercase(), orderNo, nextId.getAndIncrement(), nextId.getAndIncrement(), nextId.getAndIncrement(),
            clientName, pickupAddress, deliveryAddress, offerId, transferredBy
        )
        offers += offer
        return offer.shipmentId
    }

    /** OFFERED, ACCEPTED or REJECTED; null for an order never offered. */
    @JvmStatic
    fun offerStatus(orderNo: String): String? = offers.firstOrNull { it.orderNo == orderNo }?.status

    /** The reason a rejected order was rejected with. */
    @JvmStatic
    fun rejectReason(orderNo: String): String? = offers.firstOrNull { it.orderNo == orderNo }?.reason

    @JvmStatic
    fun setTripStarted(userName: String, started: Boolean) {
        tripStarted.remove(userName.lowercase())
        if (started) tripStarted += userName.lowercase()
    }

    @JvmStatic
    fun addReason(type: String, code: String, text: String) {
        reasons += Reason(type, code, text)
    }

    /** Adds an order the user has completed (statusCd e.g. DELIVERED, NOTDELIVERED, PICKEDUP). */
    @JvmStatic
    @JvmOverloads
    fun addCompletedOrder(
        userName: String, orderNo: String, clientName: String = "", address: String = "",
        statusCd: String = "DELIVERED", deliveryTypeCd: String = "DELIVERYLOCATION",
        endTime: Long = System.currentTimeMillis()
    ): Long {
        val order = Completed(
            userName.lowercase(), orderNo, nextId.getAndIncrement(), nextId.getAndIncrement(), clientName, address,
            deliveryTypeCd, statusCd, endTime
        )
        completed += order
        return order.shipmentId
    }

    // ---- answers ----

    private fun newOrdersOf(account: StandInServer.Account): StandInServer.Answer {
        val data = JSONArray()
        offers.filter { it.userName == account.userName.lowercase() && it.status == "OFFERED" }.forEach { data.put(toJson(it)) }
        return StandInServer.ok(data)
    }

    /** Accepts (isOrderAcceptedFl "Y") or rejects one offer, found by the shipment id the app sends. */
    private fun answer(account: StandInServer.Account, body: JSONObject, accept: Boolean): StandInServer.Answer {
        val offer = offers.firstOrNull { it.userName == account.userName.lowercase() && it.shipmentId == body.optLong("shipmentId") }
            ?: return StandInServer.error(404, "No such order offered")
        if (offer.status != "OFFERED") {
            return StandInServer.Answer(200, StandInServer.envelope(409, true, "Order ${offer.orderNo} is already ${offer.status.lowercase()}", JSONObject.NULL))
        }
        if (accept) {
            offer.status = "ACCEPTED"
            val started = account.userName.lowercase() in tripStarted
            return StandInServer.ok(JSONObject().put("tripStatus", if (started) "STARTED" else "NOTSTARTED").put("isOwnAllocated", true))
        }
        offer.status = "REJECTED"
        offer.reason = body.optString("rejectReason")
        return StandInServer.ok(JSONObject.NULL)
    }

    /** Accepts or rejects (status "ACCEPTED" / "REJECTED") every offer of the group with the offer id sent. */
    private fun answerGroup(account: StandInServer.Account, body: JSONObject): StandInServer.Answer {
        val group = offers.filter { it.userName == account.userName.lowercase() && it.offerId != null && it.offerId == body.optString("offerId") }
        if (group.isEmpty()) return StandInServer.error(404, "No such offer")
        if (group.any { it.status != "OFFERED" }) {
            return StandInServer.Answer(200, StandInServer.envelope(409, true, "Offer already answered", JSONObject.NULL))
        }
        val status = if (body.optString("status").equals("ACCEPTED", true)) "ACCEPTED" else "REJECTED"
        group.forEach { it.status = status }
        return StandInServer.ok(JSONObject.NULL)
    }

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

    /** One page (pageNumber from 0, pageSize rows) of the user's completed orders, newest first. */
    private fun completedOf(account: StandInServer.Account, query: Map<String, String>): StandInServer.Answer {
        val mine = completed.filter { it.userName == account.userName.lowercase() }.sortedByDescending { it.endTime }
        val page = query["pageNumber"]?.toIntOrNull() ?: 0
        val size = query["pageSize"]?.toIntOrNull() ?: 20
        val rows = JSONArray()
        mine.drop(page * size).take(size).forEach { c ->
            rows.put(
                JSONObject().put("shipmentDetailsId", c.shipmentId).put("shipmentLocationId", c.locationId)
                    .put("clientShipmentId", c.orderNo).put("orderNo", c.orderNo).put("clientName", c.clientName)
                    .put("address", c.address).put("deliveryTypeCd", c.deliveryTypeCd)
                    .put("deliveryType", if (c.deliveryTypeCd == "PICKUPLOCATION") "Pickup" else "Delivery")
                    .put("locationStatusCd", c.statusCd).put("endDt", c.endTime.toString())
                    .put("noOfAttempts", 1).put("paymentType", "").put("orderType", "")
            )
        }
        return StandInServer.ok(JSONObject().put("shipmentLocationDTOs", rows).put("totalCount", mine.size))
    }

    private fun toJson(offer: Offer): JSONObject {
        fun location(id: Long, typeCd: String, type: String, address: String) = JSONObject()
            .put("shipmentDetailsId", offer.shipmentId).put("shipmentLocationId", id)
            .put("clientShipmentId", offer.orderNo).put("orderNo", offer.orderNo).put("clientName", offer.clientName)
            .put("deliveryTypeCd", typeCd).put("deliveryType", type).put("address", address)
            .put("packageStatusCd", "OFFERED").put("locationStatusCd", "NOTDISPATCHED")
        return JSONObject()
            .put("orderNo", offer.orderNo)
            .put("shipmentId", offer.shipmentId)
            .put("offerId", offer.offerId ?: JSONObject.NULL)
            .put("relayed", offer.transferredBy != null)
            .put("fromDeliveryMediumMasterName", offer.transferredBy ?: "")
            .put("amount", 0.0)
            .put("shipmentLineItemMobileDTOs", JSONArray())
            .put("shipmentCrateMobileDTOs", JSONArray())
            .put("locations", JSONArray()
                .put(location(offer.pickupLocationId, "PICKUPLOCATION", "Pickup", offer.pickupAddress))
                .put(location(offer.deliveryLocationId, "DELIVERYLOCATION", "Delivery", offer.deliveryAddress)))
    }
}
