/*
 * Tests UpdateOrderViewDetailsActivity with StandInServer, StandInCash and StandInOrders. setUp
 * enables the feature and gives client 4 a crate property and an update form. One test reaches the
 * screen through the dashboard's current order, its details and Edit. It checks that confirming an
 * unchanged form sends nothing, then that a changed address reaches the order, including the line
 * the card shows. The other test opens the screen directly with an empty form, and views flattens
 * the layout so fields can be found by their text.
 */
package com.norvalia.tracknext.ui.updateOrder

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.tracknext.R
import com.norvalia.tracknext.standin.StandInCash
import com.norvalia.tracknext.standin.StandInOrderDetails
import com.norvalia.tracknext.standin.StandInOrders
import com.norvalia.tracknext.standin.StandInServer
import com.norvalia.tracknext.ui.dashboard.DashboardSteps
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.openDashboard
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.waitFor
import com.norvalia.tracknext.ui.orderDetails.OrderDetailsTabActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.CurrentOrderFragment

/** The update-order screen, opened from a current order's details (its Edit), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class UpdateOrderTest {

    @Before
    fun setUp() {
        DashboardSteps.setUp("UPDATE_ORDER")
        // The form below is registered under the key that carries the same CRATEITEM suffix as
        // this property.
        StandInServer.setClientProperty(4, "CRATESTRUCTURE", "CRATEITEM")
        StandInCash.setFormStructure("MOBILE_ALL_ORDER_LIST_VIEW_WITH_CRATEITEM", StandInOrderDetails.updateOrderForm())
    }

    @Test
    fun aChangedAddressReachesTheStandInWhileAnUnchangedFormSendsNothing() {
        // INTRANSIT makes the order one of the current orders the dashboard lists.
        val order = StandInOrders.addOrder("driver1", "ORD-7", status = "INTRANSIT", clientNodeName = "Harbor Cafe", address = "12 Quay Road")
        val dashboard = openDashboard()
        val list = dashboard.supportFragmentManager.fragments.filterIsInstance<CurrentOrderFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.rvCurrentOrder)
        waitFor { list.childCount == 1 }
        // The card's navigation control opens the order's details.
        list.getChildAt(0).findViewById<View>(R.id.swipeMenuNavigation).performClick()
        val details = Robolectric.buildActivity(OrderDetailsTabActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        details.findViewById<View>(R.id.tv_edit).performClick()
        val intent = shadowOf(details).nextStartedActivity
        assertEquals(UpdateOrderViewDetailsActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(UpdateOrderViewDetailsActivity::class.java, intent).setup().get()
        // The address field is found by its current text; single() fails if no field, or more than
        // one, shows that text.
        val address = views(screen.findViewById(R.id.llUpdateOrder)).filterIsInstance<EditText>()
            .single { it.text.toString() == "12 Quay Road" }

        // Nothing changed: the screen says so and sends nothing.
        screen.findViewById<View>(R.id.confirm_button).performClick()
        assertEquals("No fields are updated", ShadowToast.getTextOfLatestToast())
        // The unchanged confirm leaves no address field on the order.
        assertFalse(order.fields.containsKey("address"))

        address.setText("40 Pier Lane")
        screen.findViewById<View>(R.id.confirm_button).performClick()
        // The change is only sent after the confirmation dialog's apply.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.apply_button).performClick()
        waitFor { screen.isFinishing }
        assertEquals("40 Pier Lane", order.toJson().getString("address"))
        // the address line the current-order list's card shows, too
        assertEquals("40 Pier Lane", order.toJson().getString("addressLine1"))
        assertTrue(screen.isFinishing)
        assertEquals("Order updated", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aClientWithAnEmptyUpdateFormStillOpensTheScreen() {
        StandInCash.setFormStructure("MOBILE_ALL_ORDER_LIST_VIEW_WITH_CRATEITEM", org.json.JSONArray())
        val order = StandInOrders.addOrder("driver1", "ORD-7", status = "INTRANSIT", clientNodeName = "Harbor Cafe", address = "12 Quay Road")
        openDashboard()
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), UpdateOrderViewDetailsActivity::class.java)
            .putExtra("UPDATE_ORDER", longArrayOf(order.shipmentDetailsId))
        val screen = Robolectric.buildActivity(UpdateOrderViewDetailsActivity::class.java, intent).setup().get()
        // An empty form builds no fields, yet the screen opens and stays open.
        assertEquals(0, screen.findViewById<android.view.ViewGroup>(R.id.llUpdateOrder).childCount)
        assertFalse(screen.isFinishing)
    }

    /**
     * Depth-first and in order: a view comes first, then all its descendants; a view that is not a
     * group yields only itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
