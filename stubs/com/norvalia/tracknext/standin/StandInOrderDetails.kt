/*
 * STAND-IN for the order-details part of the app's back-end server (see StandInServer.kt): a customer's
 * order history, computed from the orders StandInOrders keeps (a customer is an order's "clientNodeId"
 * field), and the forms filled on an order, kept in memory here; the user's order summary (the order
 * dashboard's counts and cash), computed from the user's orders and the cash deposited kept here; the
 * user's incomplete orders (not delivered, not picked up); an update of orders' fields (the update-order screen
 * and the offline sync send it), kept on the orders StandInOrders lists; the forms (of StandInForms) that orders'
 * stops are to fill, by event; the crates of a customer's earlier order, kept in memory here; the client's
 * Additional details form and orders' custom fields (kept on the orders StandInOrders lists).
 */
package com.norvalia.tracknext.standin

import org.json.JSONArray
import org.json.JSONObject
import unnamed.ApiEndpoints
import unnamed.ApiUrls
import java.util.concurrent.ConcurrentHashMap

object StandInOrderDetails {

    /** shipmentDetailsId -> the forms filled on that order, each (form name, its fields as key to value) */
    private val forms = ConcurrentHashMap<Long, MutableList<Pair<String, Map<String, String>>>>()

    /** shipmentDetailsId -> the crates of that order, as the customer order screen's crates tab reads them */
    private val crates = ConcurrentHashMap<Long, MutableList<JSONObject>>()

    /** user name -> the cash the user has deposited */
    private val deposited = ConcurrentHashMap<String, Double>()

    init {
        StandInServer.handlers[ApiEndpoints.ORDER_SUMMARY] = { req -> summaryOf(req.account!!) }
        StandInServer.handlers[ApiUrls.completedOrderUrl] = { req -> incompleteOf(req.account!!) }
        StandInServer.handlers[ApiUrls.CUSTOMER_HISTORY_URL] = { req -> customerHistory(req) }
        StandInServer.handlers[ApiUrls.CUSTOMER_FORM_HISTORY_URL] = { req -> formsOf(req) }
        StandInServer.handlers[ApiUrls.CUSTOMER_ORDER_CRATES] = { req -> cratesOf(req) }
        // StandInBackground keeps the records the offline sync sends here; this one also applies them.
        val recorded = StandInServer.handlers[ApiUrls.UPDATE_ORDER]
        StandInServer.handlers[ApiUrls.UPDATE_ORDER] = { req -> recorded?.invoke(req); updateOrders(req.account!!, req.body) }
        StandInServer.handlers[ApiUrls.customFormsUrl] = { req -> formsToFill(req) }
        StandInServer.resetHooks += { forms.clear(); deposited.clear(); crates.clear() }
    }

    /** Makes [order] an order of customer [customerId] (the client node the app asks the history of). */
    @JvmStatic
    fun setCustomer(order: StandInOrders.Order, customerId: Int): StandInOrders.Order {
        order.fields["clientNodeId"] = customerId
        return order
    }

    /** Records a form filled on the order [shipmentDetailsId]: its name and its fields (label to value). */
    @JvmStatic
    fun addForm(shipmentDetailsId: Long, formName: String, fields: Map<String, String>) {
        forms.getOrPut(shipmentDetailsId) { java.util.concurrent.CopyOnWriteArrayList() } += formName to fields
    }

    /**
     * Records a crate of the order [shipmentDetailsId]: its barcode and type, its amount, its units and how many of them
     * were loaded and unloaded (its status follows: UNLOADED when all loaded units were unloaded, else LOADED).
     */
    @JvmStatic
    fun addCrate(shipmentDetailsId: Long, barcode: String, crateType: String, amount: Double, units: Double, loaded: Double, unloaded: Double) {
        val list = crates.getOrPut(shipmentDetailsId) { java.util.concurrent.CopyOnWriteArrayList() }
        list += JSONObject().put("shipmentId", shipmentDetailsId).put("shipmentMappingId", shipmentDetailsId * 100 + list.size + 1)
            .put("shipmentItemId", list.size + 1).put("barcode", barcode).put("crateCd", barcode).put("crateType", crateType)
            .put("crateAmount", amount.toString()).put("noOfUnits", units).put("loadedUnits", loaded).put("unloadedUnits", unloaded)
            .put("statusCd", if (unloaded >= loaded) "UNLOADED" else "LOADED").put("lineItems", JSONArray())
    }

    /**
     * The update-order screen's form as a client defines it (section MOBILE_ALL_ORDER_LIST_VIEW_WITH_CRATEITEM, which
     * StandInCash.setFormStructure serves): the order's editable fields, the delivery address and the priority.
     */
    @JvmStatic
    fun updateOrderForm(): JSONArray {
        fun field(id: String, label: String, sequence: Int) = JSONObject()
            .put("id", id).put("label", label).put("fieldName", id).put("fieldType", "text").put("fieldSequence", sequence)
            .put("permission", true).put("editable", true).put("validation", JSONObject())
        val fields = JSONObject()
            .put("destinationAddress", field("destinationAddress", "Delivery address", 1))
            .put("priority", field("priority", "Priority", 2))
        return JSONArray().put(JSONObject().put("label", "Order").put("fields", fields))
    }

    /**
     * The order fields a client shows under an order's Additional details (section MOBILE_ORDER_LIST_VIEW, which
     * StandInCash.setFormStructure serves): the gate code, the contact on site and the delivery window.
     */
    @JvmStatic
    fun additionalDetailsForm(): JSONArray {
        fun field(id: String, label: String, sequence: Int) = JSONObject()
            .put("id", id).put("label", label).put("fieldName", id).put("fieldType", "text").put("fieldSequence", sequence)
            .put("permission", true).put("customField", true).put("editable", false).put("validation", JSONObject())
        val fields = JSONObject()
            .put("gateCode", field("gateCode", "Gate code", 1))
            .put("siteContact", field("siteContact", "Contact on site", 2))
            .put("deliveryWindow", field("deliveryWindow", "Delivery window", 3))
        return JSONArray().put(JSONObject().put("label", "Additional details").put("fields", fields))
    }

    /** Gives the order [orderNo] its custom fields' values (field id to value), sent with the order as a server sends them. */
    @JvmStatic
    fun setCustomFields(orderNo: String, values: Map<String, String>) {
        val customFields = JSONArray()
        values.forEach { (id, value) -> customFields.put(JSONObject().put("id", id).put("label", id).put("type", "text").put("value", value)) }
        StandInOrders.orders.filter { it.orderNo == orderNo }.forEach { it.fields["customFields"] = customFields }
    }

    /** A form a client has a stop not delivered completed with (section NOTDELIVER_AFTER): the remarks, required. */
    @JvmStatic
    fun notDeliveredForm(): JSONArray {
        val remarks = JSONObject().put("id", "remarks").put("label", "Remarks").put("fieldName", "remarks").put("fieldType", "text")
            .put("labelKey", "text").put("permission", true).put("editable", true).put("required", true).put("fieldSequence", 1)
            .put("showLabel", true).put("validation", JSONObject().put("required", JSONObject().put("args", "true").put("message", "Remarks are required")))
        return JSONArray().put(JSONObject().put("label", "Not delivered").put("fields", JSONObject().put("remarks", remarks)))
    }

    /** Records that [userName] has deposited [amount] of the cash collected. */
    @JvmStatic
    fun setDeposited(userName: String, amount: Double) {
        deposited[userName.trim().lowercase()] = amount
    }

    /**
     * The user's orders in counts (deliveries and pickups: completed, in progress, failed) and cash (collected on
     * the orders' stops, their "actualCashAmount" field, which the DLC's cash collection sets too, less what was
     * deposited), for the trip and for the day: the stand-in's orders are all of today's trip.
     */
    private fun summaryOf(account: StandInServer.Account): StandInServer.Answer {
        val mine = StandInOrders.orders.filter { it.userName == account.userName.trim().lowercase() && it.status != "OFFERED" }
        fun series(name: String, type: String, done: String, failed: String): JSONObject {
            val stops = mine.filter { it.deliveryTypeCd == type }
            return JSONObject().put("name", name).put("totalCount", stops.size).put("graph_data", JSONObject()
                .put("COMPLETED", stops.count { it.status == done })
                .put("INTRANSIT", stops.count { it.status in StandInOrders.CURRENT_STATUSES })
                .put("NOTCOMPLETED", stops.count { it.status == failed }))
        }
        val collected = mine.sumOf { (it.fields["actualCashAmount"] as? Number)?.toDouble() ?: 0.0 }
        val submitted = deposited[account.userName.trim().lowercase()] ?: 0.0
        val amount = JSONObject().put("name", "Amount").put("amount_graph_data", JSONObject()
            .put("CASHCOLLECTED", collected).put("CASHSUBMITTED", submitted).put("CASHINHAND", collected - submitted))
        val graphs = JSONArray()
            .put(series("Deliveries", "DELIVERYLOCATION", "DELIVERED", "NOTDELIVERED"))
            .put(series("Pickups", "PICKUPLOCATION", "PICKEDUP", "NOTPICKEDUP"))
            .put(amount)
        return StandInServer.ok(JSONArray()
            .put(JSONObject().put("type", "TRIPWISEDATA").put("dashboardGraphDTOs", graphs))
            .put(JSONObject().put("type", "DAYWISEDATA").put("dashboardGraphDTOs", graphs)))
    }

    /**
     * The user's stops that were not delivered or not picked up, in delivery order, each with the time its attempt
     * ended ("endDt", epoch milliseconds as text: the checkout's, or for a stop added so, the time first listed here).
     */
    private fun incompleteOf(account: StandInServer.Account): StandInServer.Answer =
        StandInServer.ok(JSONArray(StandInOrders.ordersOf(account.userName, setOf("NOTDELIVERED", "NOTPICKEDUP")).map {
            it.fields.getOrPut("endDt") { System.currentTimeMillis().toString() }
            it.toJson().put("packageStatusCd", it.status).put("clientNodeId", it.fields["clientNodeId"] ?: 0)
        }))

    /** The customer's orders that are not in progress (pageNumber from 1), newest stop first. */
    private fun customerHistory(req: StandInServer.Request): StandInServer.Answer {
        val customerId = req.query["customerId"]?.toIntOrNull() ?: return StandInServer.error(400, "customerId is required")
        val pageNumber = (req.query["pageNumber"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val pageSize = req.query["pageSize"]?.toIntOrNull() ?: 20
        val history = StandInOrders.orders
            .filter { it.fields["clientNodeId"] == customerId && it.status !in StandInOrders.CURRENT_STATUSES && it.status != "OFFERED" }
            .sortedByDescending { it.shipmentLocationId }
        val page = history.drop((pageNumber - 1) * pageSize).take(pageSize).map { order ->
            JSONObject()
                .put("orderNo", order.orderNo)
                .put("shipmentDetailsId", order.shipmentDetailsId)
                .put("packageStatusCd", order.status)
                .put("clientNodeName", order.clientNodeName)
                .put("address", order.address)
                .put("deliveryTypeCd", order.deliveryTypeCd)
                .put("deliveryOrder", order.deliveryOrder)
                .put("userName", order.userName)
                // what the customer order screen shows: cash collected, payment type, served by, attempts, checkout time
                .put("actualCashAmount", order.fields["actualCashAmount"] ?: 0.0)
                .put("paymentType", order.fields["paymentType"] ?: "")
                .put("deliveryMediumName", StandInServer.account(order.userName)?.name ?: order.userName)
                .put("noOfAttempts", order.fields["noOfAttempts"] ?: 1)
                .put("checkOutTime", order.fields["endDt"]?.toString()?.toLongOrNull() ?: 0L)
        }
        return StandInServer.ok(JSONArray(page))
    }

    /** The forms filled on the order moduleId, as the customer order screen lists them. */
    private fun formsOf(req: StandInServer.Request): StandInServer.Answer {
        val orderId = req.query["moduleId"]?.toLongOrNull() ?: return StandInServer.error(400, "moduleId is required")
        val data = JSONArray()
        forms[orderId].orEmpty().forEach { (name, fields) ->
            val values = JSONArray()
            fields.forEach { (key, value) -> values.put(JSONObject().put("key", key).put("value", value).put("type", "TEXT")) }
            data.put(JSONObject().put("formName", name).put("data", values))
        }
        return StandInServer.ok(data)
    }

    /** The crates of the orders shipment_ids (comma separated), as recorded by [addCrate]. */
    private fun cratesOf(req: StandInServer.Request): StandInServer.Answer {
        val ids = req.query["shipment_ids"]?.split(",")?.mapNotNull { it.trim().toLongOrNull() }
        if (ids.isNullOrEmpty()) return StandInServer.error(400, "shipment_ids is required")
        return StandInServer.ok(JSONArray(ids.flatMap { crates[it].orEmpty() }))
    }

    /**
     * Applies an update (one object, or an array of one object a shipment: "shipmentId" and the changed fields) to
     * the user's orders: an address field sets the order's address (and its address line), the others its fields of that name. Answers
     * the updated orders, and no crates or line items (the stand-in's orders hold none).
     */
    private fun updateOrders(account: StandInServer.Account, body: String): StandInServer.Answer {
        val value = org.json.JSONTokener(body).nextValue()
        val updates = if (value is JSONArray) value else JSONArray().put(value)
        val updated = JSONArray()
        for (i in 0 until updates.length()) {
            val update = updates.optJSONObject(i) ?: continue
            val order = StandInOrders.orders.firstOrNull {
                it.userName == account.userName.trim().lowercase() && it.shipmentDetailsId == update.optLong("shipmentId")
            } ?: continue
            for (key in update.keys()) {
                when (key) {
                    "shipmentId", "shipmentCrateMappings" -> {}
                    "destinationAddress", "originAddress" -> { order.fields["address"] = update.get(key); order.fields["addressLine1"] = update.get(key) }
                    else -> order.fields[key] = update.get(key)
                }
            }
            updated.put(order.toJson())
        }
        return StandInServer.ok(JSONObject().put("shipmentLocationDTOs", updated)
            .put("shipmentCrateMobileDTOs", JSONArray()).put("shipmentLineItemMobileDTOs", JSONArray()))
    }

    /**
     * For each stop (shipmentLocationId) of the body's array that is one of the user's, the forms the client defines
     * for its kind of stop (a form's orderLocation PICKUP or DELIVER, BOTH, or none: any), as their ids by section ("NOTDELIVER_AFTER" ...).
     */
    private fun formsToFill(req: StandInServer.Request): StandInServer.Answer {
        val defined = JSONObject(StandInServer.handlers[ApiUrls.FORMS_URL]!!(
            StandInServer.Request("GET", ApiUrls.FORMS_URL, emptyMap(), "", req.account)).body).getJSONArray("data")
        val ids = JSONArray(req.body)
        val data = JSONArray()
        for (i in 0 until ids.length()) {
            val order = StandInOrders.orders.firstOrNull {
                it.userName == req.account!!.userName.trim().lowercase() && it.shipmentLocationId == ids.optLong(i)
            } ?: continue
            val bySection = JSONObject()
            for (j in 0 until defined.length()) {
                val form = defined.getJSONObject(j)
                if (form.optString("orderLocation").let { it.isEmpty() || it == "BOTH" || it == (if (order.deliveryTypeCd == "PICKUPLOCATION") "PICKUP" else "DELIVER") }) {
                    (bySection.optJSONArray(form.getString("sectionName"))
                        ?: JSONArray().also { bySection.put(form.getString("sectionName"), it) }).put(form.getString("id"))
                }
            }
            data.put(JSONObject().put("shipmentLocationId", order.shipmentLocationId)
                .put("eventCustomFormIdMap", bySection).put("isCustomFormDataExist", false))
        }
        return StandInServer.ok(data)
    }
}
