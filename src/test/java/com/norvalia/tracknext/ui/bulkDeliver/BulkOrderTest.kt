package com.norvalia.tracknext.ui.bulkDeliver

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.tracknext.R
import com.norvalia.tracknext.standin.StandInOrders
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.dashboard.DashboardSteps
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.waitFor
import com.norvalia.tracknext.ui.orderDetails.OrderDetailsTabActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.CurrentOrderFragment
import unnamed.NorvaLiaConstants

/** Bulk deliver from the dashboard's menu: the current deliveries listed, several chosen, handed on together. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class BulkOrderTest {

    @Test
    fun chosenDeliveriesAreHandedOnTogether() {
        DashboardSteps.setUp("BULK_PICKUP_DELIVERY")
        StandInOrders.addOrder("driver1", "ORD-21", clientNodeName = "Harbor Cafe")
        StandInOrders.addOrder("driver1", "ORD-22", clientNodeName = "Elm Market")
        StandInOrders.addOrder("driver1", "ORD-23", deliveryTypeCd = "PICKUPLOCATION", clientNodeName = "Dock Supplies")
        val dashboard = DashboardSteps.openDashboard()
        val current = dashboard.supportFragmentManager.fragments.filterIsInstance<CurrentOrderFragment>().single()
        waitFor { current.shipmentLocationRepository.getShipments().size == 3 }
        DashboardActivity.optionsMenu.performIdentifierAction(R.id.action_bulk_delivery, 0)
        val intent = shadowOf(dashboard).nextStartedActivity
        val bulk = Robolectric.buildActivity(BulkOrderActivity::class.java, intent).setup().get()
        val list = bulk.findViewById<RecyclerView>(R.id.rvShipmentStops)
        waitFor { list.adapter?.itemCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)
        // A long press on the first starts the choice, a tap adds the second.
        row(list, 0).performLongClick()
        row(list, 1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val proceed = bulk.findViewById<View>(R.id.btnNavigatePickup)
        assertEquals(View.VISIBLE, proceed.visibility)
        proceed.performClick()
        val details = shadowOf(bulk).nextStartedActivity
        assertEquals(OrderDetailsTabActivity::class.java.name, details.component!!.className)
        assertEquals("FROM_BULK_ORDER", details.getStringExtra("FROM"))
        val chosen = details.getLongArrayExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY_KEY)!!.toSet()
        val expected = current.shipmentLocationRepository.getShipments().filter { it.orderNo in setOf("ORD-21", "ORD-22") }.map { it.shipmentLocationId }.toSet()
        assertEquals(expected, chosen)
    }

    /** The list's row at [index], laid out as the screen shows it. */
    private fun row(list: RecyclerView, index: Int): View {
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return list.getChildAt(index)
    }
}
