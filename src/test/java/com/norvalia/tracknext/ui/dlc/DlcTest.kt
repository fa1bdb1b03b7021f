package com.norvalia.tracknext.ui.dlc

import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.tracknext.R
import com.norvalia.tracknext.standin.StandInBackground
import com.norvalia.tracknext.standin.StandInDlc
import com.norvalia.tracknext.standin.StandInOrders
import com.norvalia.tracknext.standin.StandInServer
import unnamed.ApiUrls
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.dashboard.DashboardSteps
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.texts
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CurrentOrderFragment
import unnamed.NorvaLiaConstants
import unnamed.ShipmentStatus

/** The delivery life cycle screen, opened as the order details' check-in opens it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class DlcTest {

    @Before
    fun setUp() {
        DashboardSteps.setUp()
        // the client does not ask whether the stop's location is right at checkout
        StandInServer.setClientProperty(4, "CHECKISCORRECTLOCATION", "N")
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
        // The order details' check-in leaves the stop's status row behind, which the steps record into.
        dlc.dataRepositoryE.isAllStatusValid(listOf(ShipmentStatus().apply {
            shipmentId = order.shipmentDetailsId; shipmentLocationId = order.shipmentLocationId
            locationStatusCd = order.status; deliveryTypeCd = "DELIVER"; checkInStatus = 1
        }))
        // the steps load their order a moment after they show
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return dlc
    }

    /** Delivered at checkout: the record is queued, the dashboard opens, the sync sends it and the server's order is delivered. */
    @Test
    fun deliveredAtCheckoutReachesTheServer() {
        val order = StandInDlc.prepare(StandInOrders.addOrder("driver1", "ORD-1", status = "INTRANSIT", clientNodeName = "First stop"))
        val dlc = openDlc(dashboardWith(order), order)
        assertTrue("Delivered" in texts(dlc.window.decorView))
        dlc.findViewById<android.view.View>(R.id.btn_completed).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(DashboardActivity::class.java.name, shadowOf(dlc).nextStartedActivity.component!!.className)
        Robolectric.buildService(com.norvalia.tracknext.service.dataSync.DataSyncService::class.java).create().startCommand(0, 1)
        waitFor { order.status != "INTRANSIT" }
        assertEquals("DELIVERED", order.status)
        assertEquals("DELIVERED", org.json.JSONArray(StandInBackground.received(ApiUrls.deliveryUrl).single().body).getJSONObject(0).getString("status"))
    }
}
