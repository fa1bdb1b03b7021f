/*
 * STAND-IN for the orders part of the app's back-end server (see StandInServer.kt): the orders of
 * each account, kept in memory, and the current-orders path the dashboard's current-order tab
 * pages through. Answers are computed from that state and the request's paging. Other parts
 * (new-order offers, completed orders) keep their answers on the same order state. [currentOrderCard] is
 * the current-order list's card as a client configures it (served by the form-structure path).
 */
package com.norvalia.tracknext.standin

import org.json.JSONArray
import org.json.JSONObject
import unnamed.ApiEndpoints
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

object StandInOrders {

    /**
     * One order stop of an account's user. status is the location status the app reads
     * (locationStatusCd), e.g. NOTDISPATCHED, INTRANSIT, DELIVERED; deliveryTypeCd is PICKUPLOCATION or
     * DELIVERYLOCATION. More fields of the order as the app reads them (ShipmentLocationBean's names) go in
     * [fields].
     */
    class Order(
        val userName: String,
        val shipmentLocationId: Long,
        val shipmentDetailsId: Long,
        val orderNo: String,
        @Volatile var status: String,
        val deliveryTypeCd: String,
        val clientNodeName: String,
        val address: String,
        val deliveryOrder: Int,
        val fields: MutableMap<String, Any?> = LinkedHashMap()
    ) {
        /** The order as the app's ShipmentLocationBean reads it. */
        fun toJson(): JSONObject {
            val json = JSONObject()
                .put("shipmentLocationId", shipmentLocationId)
                .put("shipmentDetailsId", shipmentDetailsId)
                .put("orderNo", orderNo)
                .put("clientShipmentId", orderNo)
                .put("locationStatusCd", status)
                .put("orderStatus", status)
                .put("deliveryTypeCd", deliveryTypeCd)
                .put("orderType", deliveryTypeCd)
                .put("clientNodeName", clientNodeName)
                .put("address", address)
                .put("addressLine1", address)
                .put("deliveryType", if (deliveryTypeCd.equals("PICKUPLOCATION", true)) "Pickup" else "Delivery")
                .put("packageStatusCd", status)
                .put("deliveryOrder", deliveryOrder.toString())
            fields.forEach { (k, v) -> json.put(k, v ?: JSONObject.NULL) }
            return json
        }
    }

    /** The location statuses of orders the user has taken and not finished: the current orders. */
    @JvmField
    val CURRENT_STATUSES = setOf("NOTDISPATCHED", "NOTSTARTED", "ACCEPTED", "INTRANSIT")

    @JvmField
    val orders = CopyOnWriteArrayList<Order>()
    private val nextId = AtomicLong(1)

    init {
        StandInServer.handlers[ApiEndpoints.CURRENT_ORDERS] = { req -> currentOrders(req) }
        // The exceptions raised on the trip's orders and manifests, which the current-order tab syncs after each load:
        // nobody raises any on this stand-in.
        StandInServer.handlers[ApiEndpoints.EXCEPTIONS] = {
            StandInServer.ok(JSONObject().put("ordersExceptions", JSONArray()).put("manifestExceptions", JSONArray()))
        }
        StandInServer.resetHooks += { orders.clear() }
    }

    /**
     * Adds an order for [userName]'s account and returns it.
     */
    @JvmStatic
    @JvmOverloads
    fun addOrder(
        userName: String,
        orderNo: String,
        status: String = "NOTDISPATCHED",
        deliveryTypeCd: String = "DELIVERYLOCATION",
        clientNodeName: String = "",
        address: String = "",
        deliveryOrder: Int = orders.count { it.userName.equals(userName, true) } + 1
    ): Order {
        val id = nextId.getAndIncrement()
        val order = Order(userName.trim().lowercase(), id, id, orderNo, status, deliveryTypeCd, clientNodeName, address, deliveryOrder)
        orders += order
        return order
    }

    /**
     * The current-order list's card (MOBILE_CURRENT_ORDER_LIST) as a client configures it: the order number and
     * the customer on the first line, the stop's leg (Pickup or Delivery) and address line on the second.
     */
    @JvmStatic
    fun currentOrderCard(): JSONArray {
        val fields = JSONObject()
        for ((sequence, field) in listOf(
            listOf("orderNo", "Order No", 4, "bold"), listOf("clientNodeName", "Customer", 6, "medium"),
            listOf("deliveryType", "Type", 3, "bold"), listOf("addressLine1", "Address", 7, "regular")
        ).withIndex()) {
            val (id, label, colSpan, weight) = field
            fields.put(id as String, JSONObject()
                .put("id", id).put("fieldKey", id).put("label", label).put("labelKey", id).put("fieldType", "text")
                .put("permission", true).put("showLabel", false).put("fieldSequence", sequence + 1).put("rowSpan", 1)
                .put("colSpan", colSpan).put("fontSize", 14).put("bold", weight)
                .put("customField", false).put("editable", false).put("required", false).put("validation", JSONObject()))
        }
        return JSONArray().put(JSONObject().put("fields", fields))
    }

    /** The orders of [userName] with a status in [statuses], in delivery order. */
    @JvmStatic
    fun ordersOf(userName: String, statuses: Set<String>): List<Order> =
        orders.filter { it.userName == userName.trim().lowercase() && it.status.uppercase() in statuses }
            .sortedBy { it.deliveryOrder }

    /**
     * One page (pageNumber from 0, pageSize) of the user's current orders, with their total count.
     * The orders carry no crates or line items here.
     */
    private fun currentOrders(req: StandInServer.Request): StandInServer.Answer {
        val account = req.account ?: return StandInServer.error(401, "Session expired")
        val pageNumber = req.query["pageNumber"]?.toIntOrNull() ?: 0
        val pageSize = req.query["pageSize"]?.toIntOrNull() ?: 500
        val all = ordersOf(account.userName, CURRENT_STATUSES)
        val page = all.drop(pageNumber * pageSize).take(pageSize)
        val data = JSONObject()
            .put("totalCount", all.size)
            .put("shipmentLocationDTOs", JSONArray(page.map { it.toJson() }))
            .put("shipmentCrateMobileDTOs", JSONArray())
            .put("shipmentLineItemMobileDTOs", JSONArray())
        return StandInServer.ok(data)
    }
}
