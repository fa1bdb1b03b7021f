package com.norvalia.tracknext.ui.addCrate

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel
import com.norvalia.tracknext.standin.StandInOrders
import com.norvalia.tracknext.ui.dashboard.DashboardSteps
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.texts
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.CurrentOrderFragment
import unnamed.ShipmentDataHolder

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
        waitFor { current.shipmentLocationRepository.getShipments().isNotEmpty() }
        ShipmentDataHolder.setShipmentLocations(ArrayList(current.shipmentLocationRepository.getShipments()))
        val mapper = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        // The crate's fields (code, amount, units: those the screen requires), as the order's structure has them.
        val crateFields = listOf("crateCd" to "text", "crateAmount" to "number", "noOfUnits" to "number").map { (id, type) ->
            mapper.readValue("""{"id":"$id","label":"$id","fieldName":"$id","fieldType":"$type","permission":true,"editable":true,"validation":{}}""",
                DynamicStructureModel::class.java)
        }
        // The update order view keeps the order's field structure where the screen reads it, then opens it.
        ShipmentDataHolder.mDynamicStructureModel = mapOf("CRATE" to crateFields)
        val intent = Intent(dashboard, AddCrateActivity::class.java).putExtras(Bundle().apply {
            putString("orderNo", "ORD-31")
            putSerializable("structureList", ArrayList(crateFields))
            putSerializable("structureListLineItem", ArrayList<DynamicStructureModel>())
        })
        val controller = Robolectric.buildActivity(AddCrateActivity::class.java, intent).setup()
        val screen = controller.get()
        waitFor { texts(screen.window.decorView).contains("ORD-31") }
        val fields = screen.findViewById<LinearLayout>(R.id.crateFieldsLayout)
        assertEquals(3, fields.childCount)
        listOf("CR-9", "12.5", "4").forEachIndexed { i, value -> firstEdit(fields.getChildAt(i))!!.setText(value) }
        screen.findViewById<View>(R.id.addButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        waitFor { screen.isFinishing }
        assertEquals(2, shadowOf(screen).resultCode)
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra("NewItem", false))
        val order = ShipmentDataHolder.getShipmentLocations().single { it.orderNo == "ORD-31" }
        val crate = order.shipmentCrateMobileDTOsBeans.single()
        assertEquals("CR-9", crate.crateCd)
        assertEquals(4.0, crate.noOfUnits, 0.0)
    }

    private fun firstEdit(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstEdit(view.getChildAt(it)) }
        else -> null
    }
}
