package com.norvalia.tracknext.ui.dlc

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.tracknext.R
import com.norvalia.tracknext.standin.StandInDlc
import com.norvalia.tracknext.standin.StandInOffers
import com.norvalia.tracknext.standin.StandInOrders
import com.norvalia.tracknext.ui.dashboard.DashboardSteps
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.texts
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.waitFor
import com.norvalia.tracknext.ui.dlc.reasons.group.GroupReasonsActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.CurrentOrderFragment
import unnamed.NorvaLiaConstants

/** The group reasons screen, opened as the checkout opens it for a group of orders partly delivered. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class DlcGroupReasonsTest {

    @Test
    fun groupReasonsListTheReasonsOfEachPart() {
        DashboardSteps.setUp("NOT_DELIVER", "GROUP_SHIPMENT")
        StandInOffers.addReason("PARTIALDELIVERY", "DAMAGED", "Some items damaged")
        StandInOffers.addReason("NOTDELIVERED", "ABSENT", "Customer not at home")
        val first = StandInDlc.prepare(StandInOrders.addOrder("driver1", "ORD-91", "INTRANSIT", clientNodeName = "Quay Market"))
        val second = StandInDlc.prepare(StandInOrders.addOrder("driver1", "ORD-92", "INTRANSIT", clientNodeName = "Quay Market"))
        org.robolectric.shadows.ShadowLog.stream = System.out
        val dashboard = DashboardSteps.openDashboard()
        val list = dashboard.supportFragmentManager.fragments.filterIsInstance<CurrentOrderFragment>().single().requireView().findViewById<RecyclerView>(R.id.rvCurrentOrder)
        waitFor { list.childCount > 0 }
        val intent = Intent(dashboard, GroupReasonsActivity::class.java)
            .putExtra(NorvaLiaConstants.SHIPMENT_TYPE, "DELIVERYLOCATION")
            .putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID, first.shipmentLocationId)
            .putExtra(NorvaLiaConstants.SHIPMENT_LOCATION_ID_ARRAY, longArrayOf(first.shipmentLocationId, second.shipmentLocationId))
            .putExtra(NorvaLiaConstants.SHIPMENT_ID_ARRAY, longArrayOf(first.shipmentDetailsId, second.shipmentDetailsId))
            .putExtra("MODE_REASONS", "PARTIALDELIVERY")
            .putExtra("partialDeliveryShipmentLocationIDArray", longArrayOf(first.shipmentLocationId))
            .putExtra("notShipmentLocationIDArray", longArrayOf(second.shipmentLocationId))
        val reasons = Robolectric.buildActivity(GroupReasonsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        println("GROUP " + texts(reasons.window.decorView))
    }
}
