/*
 * Checks a single relay hand-over. The test adds a second account as an online associate and one
 * current order for driver1, then builds RelayDaActivity directly with that order's
 * shipmentDetailsId under the relay_order_list extra. Picking the associate and confirming in the
 * YES dialog sends the transfer, which StandInRelay.transfers records; after that the screen
 * starts DashboardActivity.
 */
package com.norvalia.tracknext.ui.relay

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.tracknext.R
import com.norvalia.tracknext.standin.StandInOrders
import com.norvalia.tracknext.standin.StandInRelay
import com.norvalia.tracknext.standin.StandInServer
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.dashboard.DashboardSteps
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.texts
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.waitFor
import com.norvalia.tracknext.ui.login.LoginPresenter
import com.norvalia.tracknext.ui.relay.activityRelayDAList.RelayDaActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The relay associate list (RelayDaActivity) handing the orders it was given over, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class RelayDaTest {

    @Test
    fun aConfirmedHandOverReachesTheStandInAndReturnsToTheDashboard() {
        // RELAY_MODEL is the one feature name set for this test.
        DashboardSteps.setUp("RELAY_MODEL")
        // The password is hashed with LoginPresenter.hashPassword, so the account stores the same
        // form of hash the app produces.
        StandInServer.addAccount("driver2", LoginPresenter.hashPassword("driver2", "secret2"), listOf("TRACKNEXT_DASHBOARD"), clientId = 4)
        StandInRelay.addAssociate("driver2", "Riya Patel")
        StandInOrders.addOrder("driver1", "ORD-1", clientNodeName = "Harbor Cafe")
        val dashboard = DashboardSteps.openDashboard()
        // single() requires exactly one current order, and its shipmentDetailsId is what the relay
        // screen receives.
        val shipmentId = StandInOrders.ordersOf("driver1", StandInOrders.CURRENT_STATUSES).single().shipmentDetailsId
        // An ArrayList is used because the extra must be Serializable for putExtra.
        val intent = Intent(dashboard, RelayDaActivity::class.java).putExtra("relay_order_list", arrayListOf(shipmentId))
        val screen = Robolectric.buildActivity(RelayDaActivity::class.java, intent).setup().get()

        // The online associates, under their heading; tapping one asks to confirm the hand-over.
        val list = screen.findViewById<RecyclerView>(R.id.rv_deliveryBoy)
        waitFor { "Riya Patel" in texts(list) }
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Riya Patel" in texts(it) }
            .findViewById<View>(R.id.rl_DBDetail).performClick()
        // Among all the dialogs shown, the last one containing YES is taken as the confirmation,
        // and its apply button is tapped.
        ShadowDialog.getShownDialogs().last { "YES" in texts(it.window!!.decorView) }.findViewById<View>(R.id.apply_button).performClick()

        // The server's answer of a done hand-over takes the user back to the dashboard.
        var next: Intent? = null
        // next is set inside the polled lambda, so the wait ends as soon as the screen has started
        // any activity.
        waitFor { next = shadowOf(screen).nextStartedActivity; next != null }
        assertEquals(DashboardActivity::class.java.name, next!!.component!!.className)
        // Exactly one transfer, carrying only the order that was handed to the screen.
        assertEquals(listOf("ORD-1"), StandInRelay.transfers.single().orderNos)
    }
}
