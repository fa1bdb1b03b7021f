/*
 * STAND-IN for the app's server, punched orders part (part of StandInServer, not the real service): the
 * orders each user has punched, kept in memory, answered on GET ApiUrls.PUNCHED_ORDERS_URL?type=... as the
 * punched orders screen's tabs read them: type ORDER_COMPLETE gives the finished ones (their location status
 * one of StandInOffers.COMPLETED_STATUSES), ORDER_INCOMPLETE the others.
 */
package com.norvalia.tracknext.standin

import org.json.JSONArray
import org.json.JSONObject
import unnamed.ApiUrls
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

object StandInPunchedOrders {

    /** user name -> the orders the user punched, as the app's PunchedOrderResponseCompletedData reads them */
    private val orders = ConcurrentHashMap<String, CopyOnWriteArrayList<JSONObject>>()
    private val nextId = AtomicLong(700_001)

    init {
        StandInServer.handlers[ApiUrls.PUNCHED_ORDERS_URL] = { req ->
            val completed = when (req.query["type"]) {
                "ORDER_COMPLETE" -> true
                "ORDER_INCOMPLETE" -> false
                else -> null
            }
            if (req.method != "GET") StandInServer.error(405, "Method ${req.method} not allowed")
            else if (completed == null) StandInServer.error(400, "Unknown type ${req.query["type"]}")
            else StandInServer.ok(JSONArray(orders[req.account!!.userName.lowercase()].orEmpty().filter {
                (it.getString("locationStatusCd") in StandInOffers.COMPLETED_STATUSES) == completed
            }))
        }
        StandInServer.resetHooks += { orders.clear() }
    }

    /** Adds an order the user punched: a stop of deliveryTypeCd (DELIVERYLOCATION, PICKUPLOCATION) in locationStatusCd. */
    @JvmStatic
    fun addPunchedOrder(userName: String, orderNo: String, locationStatusCd: String, deliveryTypeCd: String,
                        clientNodeName: String, address: String, calculatedEndDt: Long): JSONObject {
        val id = nextId.getAndIncrement()
        val order = JSONObject()
            .put("shipmentLocationId", id)
            .put("shipmentDetailsId", id)
            .put("clientShipmentId", orderNo)
            .put("orderNo", orderNo)
            .put("locationStatusCd", locationStatusCd)
            .put("deliveryTypeCd", deliveryTypeCd)
            .put("clientNodeName", clientNodeName)
            .put("address", address)
            .put("calculatedEndDt", calculatedEndDt)
        orders.getOrPut(userName.trim().lowercase()) { CopyOnWriteArrayList() } += order
        return order
    }
}
