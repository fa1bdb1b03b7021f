/*
 * STAND-IN for the create-order part of the app's back-end server (part of StandInServer, not the real service):
 * each client's accounts (the customers an order is created for), branches and create-order form, kept in memory;
 * order numbers generated and checked against the orders known; created orders kept, and those the user assigned
 * to themself (mode DBASSIGNMENT) added to the user's current orders (StandInOrders); and the on-demand user's
 * orders (ApiEndpoints.ADD_NEW_ORDER_URL: the customers' details under "ondemandShipmentDTO"), kept in [onDemand], and
 * those the user assigned to themself (mode DBASSIGNMENT) numbered and added to the user's current orders.
 */
package com.norvalia.tracknext.standin

import org.json.JSONArray
import org.json.JSONObject
import unnamed.ApiEndpoints
import unnamed.ApiUrls
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

object StandInCreateOrder {

    /** clientId -> its accounts, as the app's AccountDetailsModel.DataBean reads them */
    private val accounts = ConcurrentHashMap<Int, CopyOnWriteArrayList<JSONObject>>()
    /** clientId -> its branches, as ClientBranchesModel.DataBean reads them */
    private val branches = ConcurrentHashMap<Int, CopyOnWriteArrayList<JSONObject>>()
    /** The create-order form (CommonDetails, PickupDetails, DeliveryDetails) that setOrderForm gave. */
    @Volatile
    private var form: JSONObject? = null
    /** The orders the app created, as it sent them, with the creating user's name under "createdBy". */
    @JvmField
    val created = CopyOnWriteArrayList<JSONObject>()
    /** The on-demand orders the app placed, as it sent them, with the placing user's name under "createdBy". */
    @JvmField
    val onDemand = CopyOnWriteArrayList<JSONObject>()
    private val nextNumber = AtomicLong(5001)
    private val nextId = AtomicLong(1)

    init {
        StandInServer.handlers[ApiUrls.RETRIEVE_ACCOUNTS] = { req ->
            val text = req.query["accountCode"].orEmpty()
            StandInServer.ok(JSONArray(accounts[req.account!!.clientId].orEmpty().filter {
                it.getString("clientNodeCd").contains(text, true) || it.getString("clientNodeName").contains(text, true)
            }))
        }
        StandInServer.handlers[ApiUrls.RETRIEVE_CLIENT_BRANCHES_URL] = { req ->
            val id = req.query["clientBranchId"]?.toLongOrNull()
            val all = branches[req.account!!.clientId].orEmpty()
            StandInServer.ok(JSONArray(if (id == null) all else all.filter { it.getLong("clientBranchId") == id }.ifEmpty { all.take(1) }))
        }
        StandInServer.handlers[ApiUrls.ORDER_FORM_STRUCTURE_URL] = {
            form?.let { StandInServer.raw(it.toString()) } ?: StandInServer.error(404, "No order form")
        }
        StandInServer.handlers[ApiUrls.GET_ORDER_NO_URL] = { StandInServer.ok(newOrderNo()) }
        StandInServer.handlers[ApiUrls.VERIFY_ORDER_NUMBER_URL] = { req ->
            val taken = JSONArray(req.body).let { orders -> (0 until orders.length()).map { orders.getJSONObject(it).optString("orderNo") } }
                .firstOrNull { known(it) }
            if (taken == null) StandInServer.ok(JSONObject.NULL) else refused("Order number $taken already exists")
        }
        StandInServer.handlers[ApiUrls.CREATE_ORDER] = { req -> create(req.account!!.userName, JSONArray(req.body)) }
        StandInServer.handlers[ApiEndpoints.ADD_NEW_ORDER_URL] = { req -> placeOnDemand(req.account!!.userName, JSONObject(req.body)) }
        StandInServer.resetHooks += { accounts.clear(); branches.clear(); form = null; created.clear(); onDemand.clear() }
    }

    /** Adds an account (a customer) of the client, which the account step finds by its code or name. */
    @JvmStatic
    @JvmOverloads
    fun addAccount(clientId: Int, code: String, name: String, street: String = "", city: String = "", phone: String = ""): JSONObject {
        val id = nextId.getAndIncrement()
        val account = JSONObject().put("clientNodeId", id).put("clientNodeCd", code).put("clientNodeName", name)
            .put("clientNodeAddressCd", "ADDR-$id").put("clientId", clientId).put("streetName", street).put("city", city)
            .put("clientNodePhone", phone)
        accounts.getOrPut(clientId) { CopyOnWriteArrayList() } += account
        return account
    }

    /** Adds a branch of the client (the address labels and branch lists of the order form). */
    @JvmStatic
    fun addBranch(clientId: Int, name: String, city: String): JSONObject {
        val branch = JSONObject().put("clientBranchId", nextId.getAndIncrement()).put("clientId", clientId)
            .put("name", name).put("city", city)
        branches.getOrPut(clientId) { CopyOnWriteArrayList() } += branch
        return branch
    }

    /** The form the create-order details step renders (the keys CommonDetails, PickupDetails, DeliveryDetails). */
    @JvmStatic
    fun setOrderForm(structure: JSONObject) {
        form = structure
    }

    /**
     * A create-order form: in the common details the order number (required, letters, digits and dashes) and the
     * order type (pickup or deliver, required); each leg's details the branch it leaves from or goes to.
     */
    @JvmStatic
    fun orderForm(): JSONObject {
        fun field(id: String, label: String, fieldName: String, type: String, validation: JSONObject) = JSONObject()
            .put("id", id).put("label", label).put("fieldName", fieldName).put("fieldType", type)
            .put("permission", true).put("required", validation.has("required")).put("validation", validation)
        val required = { message: String -> JSONObject().put("required", JSONObject().put("message", message)) }
        val common = JSONObject()
            .put("orderNumber", field("orderNumber", "Order number", "orderNumber", "layout", required("Enter the order number")))
            .put("orderType", field("orderType", "Order type", "orderType", "radioGroup", required("Choose the order type"))
                .put("dropdownValues", JSONObject().put("pickup", "Pickup").put("deliver", "Deliver")))
        return JSONObject()
            .put("CommonDetails", common)
            .put("PickupDetails", JSONObject().put("originAddress", field("originAddress", "Pickup branch", "originAddress", "label", JSONObject())))
            .put("DeliveryDetails", JSONObject().put("destinationAddress", field("destinationAddress", "Delivery branch", "destinationAddress", "label", JSONObject())))
    }

    /** An order number past those known. */
    private fun newOrderNo(): String {
        var number: String
        do number = "ORD-" + nextNumber.getAndIncrement() while (known(number))
        return number
    }

    private fun known(orderNo: String) =
        StandInOrders.orders.any { it.orderNo.equals(orderNo, true) } || created.any { it.optString("orderNo").equals(orderNo, true) }

    /** An answer the app reads as refused: its status and the order's field error. */
    private fun refused(message: String) = StandInServer.Answer(200, JSONObject().put("status", 409).put("hasError", true)
        .put("message", message)
        .put("error", JSONObject().put("order_0", JSONArray().put(JSONObject().put("key", "orderNo").put("message", JSONArray().put(message)))))
        .toString())

    /** Keeps the orders sent; a self-assigned one becomes a current order of the user. */
    private fun create(userName: String, orders: JSONArray): StandInServer.Answer {
        val list = (0 until orders.length()).map { orders.getJSONObject(it) }
        list.firstOrNull { known(it.optString("orderNo")) }?.let { return refused("Order number ${it.optString("orderNo")} already exists") }
        for (order in list) {
            created += order.put("createdBy", userName)
            if (order.optString("mode") != "DBASSIGNMENT") continue
            val pickup = order.optString("shipmentOrderTypeCd").equals("PICKUP", true)
            val prefix = if (pickup) "pickup" else "deliver"
            StandInOrders.addOrder(userName, order.getString("orderNo"), "NOTDISPATCHED",
                if (pickup) "PICKUPLOCATION" else "DELIVERYLOCATION", order.optString(prefix + "AccountName"),
                listOf("Apartment", "StreetName", "City").map { order.optString(prefix + it) }.filter { it.isNotEmpty() }.joinToString(", "))
        }
        return StandInServer.Answer(200, JSONObject().put("status", 200).put("hasError", false)
            .put("message", "${list.size} order(s) created").toString())
    }

    /** Keeps the on-demand orders sent; an empty list is refused. 201 is the app's "placed". */
    private fun placeOnDemand(userName: String, body: JSONObject): StandInServer.Answer {
        val orders = body.optJSONArray("ondemandShipmentDTO") ?: JSONArray()
        if (orders.length() == 0) return StandInServer.Answer(200, JSONObject().put("status", 400).put("hasError", true)
            .put("message", "No orders to place").toString())
        for (i in 0 until orders.length()) {
            val order = orders.getJSONObject(i).put("mode", body.optString("mode")).put("createdBy", userName)
            onDemand += order
            // A self-assigned order (mode DBASSIGNMENT) gets its number and is the user's delivery to the customer.
            if (body.optString("mode") != "DBASSIGNMENT") continue
            StandInOrders.addOrder(userName, newOrderNo().also { order.put("orderNo", it) }, "NOTDISPATCHED", "DELIVERYLOCATION",
                order.optString("customerName"), listOf("addressLine", "city", "area").map { order.optString(it) }.filter { it.isNotEmpty() }.joinToString(", "))
        }
        return StandInServer.Answer(200, JSONObject().put("status", 201).put("hasError", false)
            .put("message", "${orders.length()} order(s) placed").toString())
    }
}
