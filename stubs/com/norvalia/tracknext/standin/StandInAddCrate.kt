/*
 * STAND-IN for the add-crate part of the app's back-end server (see StandInServer.kt): the update-order form with the
 * client's crate group and line-item group (the add crate screen's fields and its items' fields), and the crates an
 * order update adds (its shipmentCrateMappings without a shipmentMappingId): each is kept on its order as StandInDlc
 * keeps an order's crates (the current orders carry it), recorded here as sent (with its items) in [added], and
 * answered in the update's shipmentCrateMobileDTOs, which the app stores on the device.
 */
package com.norvalia.tracknext.standin

import org.json.JSONArray
import org.json.JSONObject
import unnamed.ApiEndpoints
import unnamed.ApiUrls
import java.util.concurrent.CopyOnWriteArrayList

object StandInAddCrate {

    /** The crates the order updates added, as sent (crateCd, crateAmount, noOfUnits, shipmentlineitems …) with their "orderNo". */
    @JvmField
    val added = CopyOnWriteArrayList<JSONObject>()

    init {
        val update = StandInServer.handlers[ApiUrls.UPDATE_ORDER]!!
        StandInServer.handlers[ApiUrls.UPDATE_ORDER] = { req -> addCrates(req, update(req)) }
        StandInServer.resetHooks += { added.clear() }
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

    /** Keeps the new crates of the update's orders and answers them (all of each such order's crates) with the update's answer. */
    private fun addCrates(req: StandInServer.Request, answer: StandInServer.Answer): StandInServer.Answer {
        val data = JSONObject(answer.body).optJSONObject("data") ?: return answer
        val value = org.json.JSONTokener(req.body).nextValue()
        val updates = if (value is JSONArray) value else JSONArray().put(value)
        val changed = mutableSetOf<Long>()
        for (i in 0 until updates.length()) {
            val update = updates.optJSONObject(i) ?: continue
            val order = StandInOrders.orders.firstOrNull {
                it.userName == req.account!!.userName.trim().lowercase() && it.shipmentDetailsId == update.optLong("shipmentId")
            } ?: continue
            val crates = update.optJSONArray("shipmentCrateMappings") ?: continue
            for (j in 0 until crates.length()) {
                val crate = crates.optJSONObject(j) ?: continue
                if (crate.has("shipmentMappingId") || crate.optString("crateCd").isEmpty()) continue
                StandInDlc.addCrate(order, crate.getString("crateCd"), crate.optDouble("noOfUnits", 0.0), crate.optDouble("crateAmount", 0.0))
                added += JSONObject(crate.toString()).put("orderNo", order.orderNo)
                changed += order.shipmentDetailsId
            }
        }
        if (changed.isEmpty()) return answer
        // The orders' crates as the current orders carry them.
        val current = JSONObject(StandInServer.handlers[ApiEndpoints.CURRENT_ORDERS]!!(
            StandInServer.Request("GET", ApiEndpoints.CURRENT_ORDERS, emptyMap(), "", req.account)).body).optJSONObject("data")
        val listed = current?.optJSONArray("shipmentCrateMobileDTOs") ?: JSONArray()
        val crates = JSONArray()
        for (i in 0 until listed.length()) if (listed.getJSONObject(i).optLong("shipmentDetailsId") in changed) crates.put(listed.getJSONObject(i))
        return StandInServer.ok(data.put("shipmentCrateMobileDTOs", crates))
    }
}
