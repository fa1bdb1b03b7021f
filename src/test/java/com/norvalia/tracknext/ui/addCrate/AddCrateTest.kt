/*
 * Tests AddCrateActivity on a tall w411dp-h2400dp screen. The first test opens it straight from an
 * intent carrying three crate fields parsed into DynamicStructureModel, then reads the crate back
 * from ShipmentDataHolder. The other two tests reach it through the dashboard, the order details
 * and the update order screen. They add an item through a dialog fragment, then hand the result
 * back to the update screen with receiveResult. ShipmentDataHolder is static state that the
 * screens read, so each test fills it before opening them. views and firstEdit walk view trees
 * depth first to find rows by text and their first input.
 */
package com.norvalia.tracknext.ui.addCrate

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel
import com.norvalia.tracknext.standin.StandInAddCrate
import com.norvalia.tracknext.standin.StandInCash
import com.norvalia.tracknext.standin.StandInOrders
import com.norvalia.tracknext.standin.StandInServer
import com.norvalia.tracknext.ui.dashboard.DashboardSteps
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.texts
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.waitFor
import com.norvalia.tracknext.ui.orderDetails.OrderDetailsTabActivity
import com.norvalia.tracknext.ui.updateOrder.UpdateOrderViewDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.CurrentOrderFragment
import unnamed.ShipmentDataHolder
import unnamed.UpdateOrderLineItemView

/** Add crate, opened as the update order view opens it: the order's crate fields, a crate code entered and added to the order. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class AddCrateTest {

    @Test
    fun aCrateWithItsCodeIsAddedToTheOrder() {
        DashboardSteps.setUp("UPDATE_ORDER")
        StandInOrders.addOrder("driver1", "ORD-31", clientNodeName = "Harbor Cafe")
        val dashboard = DashboardSteps.openDashboard()
        val current = dashboard.supportFragmentManager.fragments.filterIsInstance<CurrentOrderFragment>().single()
        // The shipments load in the background, so the wait runs the looper until there are some.
        // Copying them into ShipmentDataHolder gives the screen the same list the asserts later
        // read back.
        waitFor { current.shipmentLocationRepository.getShipments().isNotEmpty() }
        ShipmentDataHolder.setShipmentLocations(ArrayList(current.shipmentLocationRepository.getShipments()))
        // With unknown-property failures off, the JSON below parses even if it carries keys that
        // DynamicStructureModel does not declare.
        val mapper = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        // The crate's fields (code, amount, units: those the screen requires), as the order's structure has them.
        val crateFields = listOf("crateCd" to "text", "crateAmount" to "number", "noOfUnits" to "number").map { (id, type) ->
            mapper.readValue("""{"id":"$id","label":"$id","fieldName":"$id","fieldType":"$type","permission":true,"editable":true,"validation":{}}""",
                DynamicStructureModel::class.java)
        }
        // The update order view keeps the order's field structure where the screen reads it, then opens it.
        ShipmentDataHolder.mDynamicStructureModel = mapOf("CRATE" to crateFields)
        // orderNo ties the crate to ORD-31. structureList carries the three crate fields.
        // structureListLineItem is an empty list.
        val intent = Intent(dashboard, AddCrateActivity::class.java).putExtras(Bundle().apply {
            putString("orderNo", "ORD-31")
            putSerializable("structureList", ArrayList(crateFields))
            putSerializable("structureListLineItem", ArrayList<DynamicStructureModel>())
        })
        val controller = Robolectric.buildActivity(AddCrateActivity::class.java, intent).setup()
        val screen = controller.get()
        // Waiting for "ORD-31" to appear in any TextView lets the screen finish loading before its
        // fields are filled.
        waitFor { texts(screen.window.decorView).contains("ORD-31") }
        val fields = screen.findViewById<LinearLayout>(R.id.crateFieldsLayout)
        // One child is expected per field, in the given order, so index 0 is the code, 1 the
        // amount and 2 the units.
        assertEquals(3, fields.childCount)
        listOf("CR-9", "12.5", "4").forEachIndexed { i, value -> firstEdit(fields.getChildAt(i))!!.setText(value) }
        screen.findViewById<View>(R.id.addButton).performClick()
        // The click's work is posted, so the looper runs first. The wait then lasts until the
        // screen finishes.
        shadowOf(Looper.getMainLooper()).idle()
        waitFor { screen.isFinishing }
        // Result code 2 with NewItem set to true is what the screen returns for an added crate.
        assertEquals(2, shadowOf(screen).resultCode)
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra("NewItem", false))
        // single() fails unless exactly one ORD-31 order and exactly one crate on it are found.
        // "4" typed as units reads back as 4.0, compared with zero tolerance.
        val order = ShipmentDataHolder.getShipmentLocations().single { it.orderNo == "ORD-31" }
        val crate = order.shipmentCrateMobileDTOsBeans.single()
        assertEquals("CR-9", crate.crateCd)
        assertEquals(4.0, crate.noOfUnits, 0.0)
    }

    @Test
    fun aCrateWithAnItemAddedOnTheUpdateScreenReachesTheStandIn() {
        // The helper leaves CR-9 with PEN-1 on the ORD-8 update screen. Confirm, then apply in the
        // latest dialog, sends it.
        val update = updateScreenWithCrateAndItem()
        assertTrue(texts(update.window.decorView).contains("CR-9"))
        update.findViewById<View>(R.id.confirm_button).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.apply_button).performClick()
        waitFor { update.isFinishing }
        // StandInAddCrate.added records each crate body received. Exactly one is expected, and its
        // first line item must be PEN-1.
        val crate = StandInAddCrate.added.single()
        assertEquals("CR-9" to "ORD-8", crate.getString("crateCd") to crate.getString("orderNo"))
        assertEquals("PEN-1", crate.getJSONArray("shipmentlineitems").getJSONObject(0).getString("itemCd"))
    }

    /** An added item's Remove crate item row, once the item is opened, takes it off the crate on the update screen. */
    @Test
    fun anItemRemovedOnTheUpdateScreenLeavesItsCrate() {
        // Clicking the item row opens it, and the "Remove crate item" label's parent is the row
        // that takes the click.
        val update = updateScreenWithCrateAndItem()
        val item = views(update.window.decorView).filterIsInstance<UpdateOrderLineItemView>().single()
        item.findViewById<View>(R.id.constraintlayout_click_items).performClick()
        (views(item).first { it is TextView && it.text.toString() == "Remove crate item" }.parent as View).performClick()
        // After the posted work runs, PEN-1 is gone from the screen and ORD-8's crate in
        // ShipmentDataHolder has an empty lineItemListArray.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(texts(update.window.decorView).contains("PEN-1"))
        assertTrue(ShipmentDataHolder.getShipmentLocations().single { it.orderNo == "ORD-8" }.shipmentCrateMobileDTOsBeans.single().lineItemListArray.isEmpty())
    }

    /** The update screen of ORD-8 back from add crate with crate CR-9 and its item PEN-1, as the update screen's rows add them. */
    private fun updateScreenWithCrateAndItem(): UpdateOrderViewDetailsActivity {
        // Client 4 gets CRATESTRUCTURE set to CRATEITEM, and the matching list view form is
        // registered before ORD-8 is added as INTRANSIT.
        DashboardSteps.setUp("UPDATE_ORDER", "ADD_CRATES_ITEMS")
        StandInServer.setClientProperty(4, "CRATESTRUCTURE", "CRATEITEM")
        StandInCash.setFormStructure("MOBILE_ALL_ORDER_LIST_VIEW_WITH_CRATEITEM", StandInAddCrate.updateOrderForm())
        StandInOrders.addOrder("driver1", "ORD-8", status = "INTRANSIT", clientNodeName = "Harbor Cafe")
        val dashboard = DashboardSteps.openDashboard()
        val list = dashboard.supportFragmentManager.fragments.filterIsInstance<CurrentOrderFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.rvCurrentOrder)
        // The list fills in the background, so the wait lasts until its one row exists.
        waitFor { list.childCount == 1 }
        list.getChildAt(0).findViewById<View>(R.id.swipeMenuNavigation).performClick()
        // Robolectric records started intents without launching them, so each next screen is built
        // from the intent its parent started.
        val details = Robolectric.buildActivity(OrderDetailsTabActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        details.findViewById<View>(R.id.tv_edit).performClick()
        val update = Robolectric.buildActivity(UpdateOrderViewDetailsActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        // The update screen's Add crate row opens the add crate screen with the crate group's fields, below its Add item row.
        (views(update.window.decorView).first { it is TextView && it.text.toString() == "Add crate" }.parent as View).performClick()
        // The request is kept so that its intent can be passed back with the result through
        // receiveResult.
        val opened = shadowOf(update).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(AddCrateActivity::class.java, opened.intent).setup().get()
        val fields = screen.findViewById<LinearLayout>(R.id.crateFieldsLayout)
        // Here the children are the Add item row at 0, the crate code at 1, and the amount and
        // units at 2 and 3.
        assertEquals(4, fields.childCount)
        firstEdit(fields.getChildAt(1))!!.setText("CR-9")
        fields.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one DialogFragment, the item form, is expected after the Add item row is
        // clicked. Its inputs are filled with the code, then "3" and "2.5".
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().single()
        val itemFields = dialog.requireView().findViewById<LinearLayout>(R.id.llCrateItemOrder)
        listOf("PEN-1", "3", "2.5").forEachIndexed { i, value -> firstEdit(itemFields.getChildAt(i))!!.setText(value) }
        dialog.requireView().findViewById<View>(R.id.add_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The item has to show on the add crate screen before the crate itself is added.
        assertTrue(texts(screen.findViewById(R.id.lineItemsLayout)).contains("PEN-1"))
        listOf("12.5", "4").forEachIndexed { i, value -> firstEdit(fields.getChildAt(i + 2))!!.setText(value) }
        screen.findViewById<View>(R.id.addButton).performClick()
        waitFor { screen.isFinishing }
        // The result code and intent are delivered as the update screen's activity result, which
        // adds CR-9 and PEN-1 to its rows.
        shadowOf(update).receiveResult(opened.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        return update
    }

    /**
     * Returns the view first, then each descendant in preorder.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Returns the first EditText found depth first, or null when the subtree has none.
     */
    private fun firstEdit(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstEdit(view.getChildAt(it)) }
        else -> null
    }
}
