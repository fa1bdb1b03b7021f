/*
 * STAND-IN for the app's server, hotspots part: the orders waiting to be picked up around a client's users (the
 * demand), where the client's delivery associates stand (the supply), whether a user is on the way with orders,
 * and the stores of the orders of a tapped area. Every answer is computed from that state and the request.
 */
package com.norvalia.tracknext.standin

import org.json.JSONArray
import org.json.JSONObject
import unnamed.ApiUrls
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

object StandInHotspots {

    /** An order waiting at a store of the client, at that place. */
    class Demand(val clientId: Int, val orderId: Long, val orderNo: String, val store: String, val address: String,
                 val latitude: Double, val longitude: Double)

    /** Where an associate (user) stands, with how many more orders the associate can take. */
    class Supply(val userName: String, val latitude: Double, val longitude: Double, val capacity: Int)

    private val demand = CopyOnWriteArrayList<Demand>()
    private val supply = ConcurrentHashMap<String, Supply>()
    private val inTransit = ConcurrentHashMap.newKeySet<String>()
    private val nextOrderId = AtomicLong(9001)

    init {
        StandInServer.handlers[ApiUrls.DM_INTRANSIT_STATE] = { req ->
            if (req.account!!.userName.lowercase() in inTransit) StandInServer.Answer(200, StandInServer.envelope(412, false, "On the way", JSONObject.NULL))
            else StandInServer.ok(JSONObject.NULL)
        }
        StandInServer.handlers[ApiUrls.HEAT_MAP_DEMAND] = { req -> demandIn(req.account!!, JSONArray(req.body)) }
        StandInServer.handlers[ApiUrls.HEAT_MAP_DELIVERY_MEDIUM_LIST] = { req -> supplyIn(req.account!!, JSONArray(req.body)) }
        StandInServer.handlers[ApiUrls.HEAT_MAP_SHIPMENT_DETAILS] = { req -> stores(req.account!!, JSONArray(req.body)) }
        StandInServer.resetHooks += { demand.clear(); supply.clear(); inTransit.clear() }
    }

    /** Adds an order waiting at the client's store at that place; returns its order id. */
    @JvmStatic
    fun addDemand(clientId: Int, orderNo: String, store: String, address: String, latitude: Double, longitude: Double): Long {
        val id = nextOrderId.getAndIncrement()
        demand += Demand(clientId, id, orderNo, store, address, latitude, longitude)
        return id
    }

    /** Puts an associate (an account) at that place, able to take capacity more orders. */
    @JvmStatic
    fun addSupply(userName: String, latitude: Double, longitude: Double, capacity: Int) {
        supply[userName.trim().lowercase()] = Supply(userName.trim().lowercase(), latitude, longitude, capacity)
    }

    /** Marks the user as on the way with orders (the hotspot screen's 412 state) or not. */
    @JvmStatic
    fun setInTransit(userName: String, value: Boolean) {
        if (value) inTransit += userName.trim().lowercase() else inTransit -= userName.trim().lowercase()
    }

    /** Whether the place lies inside the box of the corners sent (latitude, longitude pairs). */
    private fun inside(corners: JSONArray, latitude: Double, longitude: Double): Boolean {
        val lats = (0 until corners.length() step 2).map { corners.getDouble(it) }
        val lngs = (1 until corners.length() step 2).map { corners.getDouble(it) }
        return lats.isNotEmpty() && latitude in lats.min()..lats.max() && longitude in lngs.min()..lngs.max()
    }

    private fun demandIn(account: StandInServer.Account, corners: JSONArray): StandInServer.Answer =
        StandInServer.ok(JSONArray(demand.filter { it.clientId == account.clientId && inside(corners, it.latitude, it.longitude) }
            .map { JSONObject().put("orderId", it.orderId).put("latitude", it.latitude).put("longitude", it.longitude) }))

    private fun supplyIn(account: StandInServer.Account, corners: JSONArray): StandInServer.Answer =
        StandInServer.ok(JSONArray(supply.values.filter { s ->
            StandInServer.account(s.userName)?.clientId == account.clientId && inside(corners, s.latitude, s.longitude)
        }.map { s ->
            JSONObject().put("deliveryMediumMasterId", StandInServer.account(s.userName)!!.userId.toLong())
                .put("latitude", s.latitude).put("longitude", s.longitude).put("packageCapacity", s.capacity).put("isActiveFl", true)
        }))

    private fun stores(account: StandInServer.Account, orderIds: JSONArray): StandInServer.Answer {
        val ids = (0 until orderIds.length()).map { orderIds.getDouble(it).toLong() }.toSet()
        return StandInServer.ok(JSONArray(demand.filter { it.clientId == account.clientId && it.orderId in ids }.map {
            JSONObject().put("orderNo", it.orderNo).put("originClientNodeName", it.store).put("originAddress", it.address)
                .put("originLatitude", it.latitude).put("originLongitude", it.longitude).put("shipmentId", it.orderId)
                .put("isActiveFl", true)
        }))
    }
}
