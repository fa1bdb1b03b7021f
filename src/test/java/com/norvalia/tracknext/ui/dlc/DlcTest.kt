package com.norvalia.tracknext.ui.dlc

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.tracknext.R
import com.norvalia.tracknext.standin.StandInOrders
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.dashboard.DashboardSteps
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.texts
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.waitFor
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CurrentOrderFragment
import unnamed.NorvaLiaConstants

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class DlcTest {

    @Before
    fun setUp() {
        DashboardSteps.setUp()
    }

    /** The dashboard with [order] loaded into the current list (and the database). */
    private fun dashboardWith(order: StandInOrders.Order): DashboardActivity {
        val dashboard = DashboardSteps.openDashboard()
        waitFor { dashboard.supportFragmentManager.fragments.filterIsInstance<CurrentOrderFragment>().isNotEmpty() }
        val fragment = dashboard.supportFragmentManager.fragments.filterIsInstance<CurrentOrderFragment>().single()
        waitFor { fragment.shipmentLocationRepository.getShipments().any { it.orderNo == order.orderNo } }
        return dashboard
    }

    /** The DLC screen as the order details' check-in opens it. */
    private fun openDlc(dashboard: DashboardActivity, order: StandInOrders.Order): DLCActivity {
        val intent = Intent(dashboard, DLCActivity::class.java)
            .putExtra(NorvaLiaConstants.SHIPMENT_TYPE_KEY, order.deliveryTypeCd)
            .putExtra(NorvaLiaConstants.SHIPMENT_ID_KEY, order.shipmentDetailsId)
            .putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_KEY, order.shipmentLocationId)
            .putExtra("is_order_clubbed", false)
        val dlc = Robolectric.buildActivity(DLCActivity::class.java, intent).setup().get()
        waitFor { dlc.items != null }
        return dlc
    }

    @Test
    fun opensOnTheOrder() {
        val order = StandInOrders.addOrder("driver1", "ORD-1", status = "INTRANSIT", clientNodeName = "First stop")
        val dlc = openDlc(dashboardWith(order), order)
        println("TEXTS " + texts(dlc.window.decorView))
        assertTrue(dlc.items.isNotEmpty())
    }
}
