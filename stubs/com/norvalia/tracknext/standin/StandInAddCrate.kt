/*
 * STAND-IN for the add-crate part of the app's back-end server (see StandInServer.kt): the update-order form with the
 * client's crate group and line-item group (the add crate screen's fields and its items' fields), and the crates an
 * order update adds (its shipmentCrateMappings without a shipmentMappingId): each is recorded as sent (with its items)
 * in [added] and kept on its order with its items, which the update's answer and the current orders then carry (their
 * shipmentCrateMobileDTOs and shipmentLineItemMobileDTOs, which the app stores on the device).
 */
package com.norvalia.tracknext.standin

import org.json.JSONArray
import org.json.JSONObject
import unnamed.ApiEndpoints
import unnamed.ApiUrls
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object StandInAddCrate {

    /** The crates the order updates added, as sent (crateCd, crateAmount, noOfUnits, shipmentlineitems …) with their "orderNo". */
    @JvmField
    val added = CopyOnWriteArrayList<JSONObject>()

    /** shipmentDetailsId -> the crates the updates added to that order, as the app reads them */
    private val crates = ConcurrentHashMap<Long, MutableList<JSONObject>>()

    /** shipmentDetailsId -> the items of those crates */
    private val items = ConcurrentHashMap<Long, MutableList<JSONObject>>()

    init {
        val update = StandInServer.handlers[ApiUrls.UPDATE_ORDER]!!
        StandInServer.handlers[ApiUrls.UPDATE_ORDER] = { req -> addCrates(req, update(req)) }
        // The current orders carry the crates added to them.
        val currentOrders = StandInServer.handlers[ApiEndpoints.CURRENT_ORDERS]!!
        StandInServer.handlers[ApiEndpoints.CURRENT_ORDERS] = { req -> withCrates(currentOrders(req)) }
        StandInServer.resetHooks += { added.clear(); crates.clear(); items.clear() }
    }

    /**
     * The update-order form (StandInOrderDetails') with a crate group (crate code, amount and units, which the add crate
     * screen requires, in that order) and a line-item group (item code, quantity and price, which an item requires).
     */
    @JvmStatic
    fun updateOrderForm(): JSONArray {
        fun field(id: String, label: String, type: String, sequence: Int) = JSONObject()
            .put("id", id).put("label", label).put("fieldName", id).put("fieldType", type).put("fieldSequence", sequence)
            .put("permission", true).put("editable", true).put("validation", JSONObject())
        fun group(id: String, label: String, sequence: Int, vararg fields: JSONObject) = JSONObject().put("id", id).put("label", label)
            .put("fieldSequence", sequence).put("permission", true).put("editable", true).put("validation", JSONObject()).put("childNodes", JSONObject().apply { fields.forEach { put(it.getString("id"), it) } })
        val form = StandInOrderDetails.updateOrderForm()
        form.getJSONObject(0).getJSONObject("fields")
            .put("crateStructure", group("crateStructure", "Crate", 3, field("crateCd", "Crate code", "text", 1),
                field("crateAmount", "Crate amount", "number", 2), field("noOfUnits", "Units", "number", 3)))
            .put("lineItemStructure", group("lineItemStructure", "Item", 4, field("itemCd", "Item code", "text", 1),
                field("itemQuantity", "Quantity", "number", 2), field("itemPrice", "Price", "number", 3)))
        return form
    }

    /**
     * Keeps the new crates of the update's orders (in transit: loaded on the vehicle, else packed) and answers each updated
     * order's added crates and items with the update's answer.
     */
    private fun addCrates(req: StandInServer.Request, answer: StandInServer.Answer): StandInServer.Answer {
        val value = org.json.JSONTokener(req.body).nextValue()
        val updates = if (value is JSONArray) value else JSONArray().put(value)
        for (i in 0 until updates.length()) {
            val update = updates.optJSONObject(i) ?: continue
            val order = StandInOrders.orders.firstOrNull {
                it.userName == req.account!!.userName.trim().lowercase() && it.shipmentDetailsId == update.optLong("shipmentId")
            } ?: continue
            val sent = update.optJSONArray("shipmentCrateMappings") ?: continue
            for (j in 0 until sent.length()) {
                val crate = sent.optJSONObject(j) ?: continue
                if (crate.has("shipmentMappingId") || crate.optString("crateCd").isEmpty()) continue
                added += JSONObject(crate.toString()).put("orderNo", order.orderNo)
                val id = 9000L + added.size
                val units = crate.optDouble("noOfUnits", 0.0)
                val loaded = order.status == "INTRANSIT"
                crates.getOrPut(order.shipmentDetailsId) { CopyOnWriteArrayList() } += JSONObject()
                    .put("shipmentMappingId", id).put("shipmentCrateMappingId", id).put("shipmentDetailsId", order.shipmentDetailsId)
                    .put("crateCd", crate.getString("crateCd")).put("barcode", crate.getString("crateCd")).put("noOfUnits", units)
                    .put("crateAmount", crate.optDouble("crateAmount", 0.0)).put("crateWeight", 0.0).put("crateType", crate.optString("crateType", "CRATE"))
                    .put("crateLocation", order.address).put("loadedUnits", if (loaded) units else 0.0).put("unloadedUnits", 0)
                    .put("statusCd", if (loaded) "LOADED" else "PACKED")
                // Its items, each with its quantity loaded with the crate.
                val sentItems = crate.optJSONArray("shipmentlineitems") ?: JSONArray()
                for (k in 0 until sentItems.length()) {
                    val item = sentItems.getJSONObject(k)
                    val quantity = item.optDouble("itemQuantity", 0.0)
                    items.getOrPut(order.shipmentDetailsId) { CopyOnWriteArrayList() } += JSONObject()
                        .put("shipmentLineItemId", id * 100 + k + 1).put("shipmentCrateMappingId", id).put("shipmentDetailsId", order.shipmentDetailsId)
                        .put("itemCd", item.optString("itemCd")).put("itemName", item.optString("itemCd")).put("itemQuantity", quantity)
                        .put("itemPrice", item.optDouble("itemPrice", 0.0)).put("loadedQuantity", if (loaded) quantity else 0.0)
                        .put("unloadedQuantity", 0.0).put("statusCd", if (loaded) "LOADED" else "PACKED")
                }
            }
        }
        return withCrates(answer)
    }

    /** The answer with the crates added to each of its orders (its data's shipmentLocationDTOs) in its shipmentCrateMobileDTOs. */
    private fun withCrates(answer: StandInServer.Answer): StandInServer.Answer {
        val data = JSONObject(answer.body).optJSONObject("data") ?: return answer
        val orders = data.optJSONArray("shipmentLocationDTOs") ?: return answer
        val listed = data.optJSONArray("shipmentCrateMobileDTOs") ?: JSONArray()
        val listedItems = data.optJSONArray("shipmentLineItemMobileDTOs") ?: JSONArray()
        for (i in 0 until orders.length()) {
            crates[orders.getJSONObject(i).optLong("shipmentDetailsId")]?.forEach { listed.put(it) }
            items[orders.getJSONObject(i).optLong("shipmentDetailsId")]?.forEach { listedItems.put(it) }
        }
        return StandInServer.ok(data.put("shipmentCrateMobileDTOs", listed).put("shipmentLineItemMobileDTOs", listedItems))
    }
}
