/*
 * Drives the incomplete orders screen under Robolectric, opened with the intent NotificationHelper
 * builds for the R_INCOMPLETE_ORDER target rather than through the drawer. Each test seeds
 * StandInOrders, logs in with DashboardSteps, builds the activity and polls with waitFor until the
 * list shows the expected rows, because the orders arrive after the activity is built. Together
 * the tests cover which statuses and owners the list keeps, the toolbar search, a manual refresh
 * after an empty load, and the scan menu's mode dialog leading to the scanner.
 */
package com.norvalia.tracknext.ui.incompleteOrders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norvalia.tracknext.R
import com.norvalia.tracknext.standin.StandInOrders
import com.norvalia.tracknext.ui.dashboard.DashboardSteps
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.waitFor
import org.junit.Assert.assertEquals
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
import com.norvalia.tracknext.ui.common.barcode.scanner.BarcodeActivity
import unnamed.NotificationHelper

/** The incomplete orders screen (the drawer's Incomplete orders), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class IncompleteOrderTest {

    /**
     * Runs before each test; every test then adds its own orders before building the screen, which
     * reads them when it loads.
     */
    @Before
    fun setUp() = DashboardSteps.setUp()

    @Test
    fun listsTheUsersUndeliveredAndNotPickedUpOrdersOnlyAndSearchesThem() {
        // Five orders, of which only ORD-1 and ORD-2 should be listed: ORD-3 and ORD-4 have other
        // statuses and ORD-9 belongs to driver2, so the set below expects exactly these two
        // numbers.
        StandInOrders.addOrder("driver1", "ORD-1", status = "NOTDELIVERED", clientNodeName = "Quay Books")
        StandInOrders.addOrder("driver1", "ORD-2", status = "NOTPICKEDUP", deliveryTypeCd = "PICKUPLOCATION")
        StandInOrders.addOrder("driver1", "ORD-3", status = "DELIVERED")
        StandInOrders.addOrder("driver1", "ORD-4", status = "INTRANSIT")
        StandInOrders.addOrder("driver2", "ORD-9", status = "NOTDELIVERED")
        DashboardSteps.login()
        // The activity is built from the intent NotificationHelper makes for R_INCOMPLETE_ORDER,
        // as a tapped notification would open it.
        val intent = NotificationHelper.createTargetIntent(RuntimeEnvironment.getApplication(), "R_INCOMPLETE_ORDER")
        val screen = Robolectric.buildActivity(IncompleteOrderActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvCompletedOrder)
        // childCount counts laid-out rows, so waiting on it rather than on the adapter makes sure
        // the rows are bound before their order names are read.
        waitFor { list.childCount == 2 }
        assertEquals(setOf("ORD-1", "ORD-2"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvOrderName).text.toString() }.toSet())
        assertEquals(2, list.adapter!!.itemCount)

        // The toolbar's search filters the list by order number, address or customer, as the user types.
        screen.onQueryTextChange("quay")
        // itemCount changes as soon as the query is applied, while the rows are laid out later,
        // hence the wait that follows; lowercase "quay" still matches ORD-1 through its client
        // node name Quay Books.
        assertEquals(1, list.adapter!!.itemCount)
        waitFor { list.childCount == 1 }
        assertEquals("ORD-1", list.getChildAt(0).findViewById<TextView>(R.id.tvOrderName).text.toString())
        // An empty query brings back both orders.
        screen.onQueryTextChange("")
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun aPullAfterAnEmptyPullListsTheOrdersAddedSince() {
        DashboardSteps.login()
        val intent = NotificationHelper.createTargetIntent(RuntimeEnvironment.getApplication(), "R_INCOMPLETE_ORDER")
        val screen = Robolectric.buildActivity(IncompleteOrderActivity::class.java, intent).setup().get()
        val refresh = screen.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // With no orders seeded, the first load ends on the rlNoOrder view.
        waitFor { screen.findViewById<View>(R.id.rlNoOrder).visibility == View.VISIBLE }
        // The user pulls the list down as the layout tells its listener; the stand-in has no incomplete order yet.
        val pull = {
            refresh.isRefreshing = true
            (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
                .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        }
        // Setting isRefreshing before calling the listener mimics the spinner of a real swipe; the
        // wait then checks that the screen turns it off even when the load returns nothing.
        pull()
        waitFor { !refresh.isRefreshing }
        assertEquals(false, refresh.isRefreshing)

        // ORD-1 is added only after the empty pull, so its row appearing proves the second pull
        // fetched again rather than keeping the earlier empty result.
        StandInOrders.addOrder("driver1", "ORD-1", status = "NOTDELIVERED", clientNodeName = "Quay Books")
        pull()
        val list = screen.findViewById<RecyclerView>(R.id.rvCompletedOrder)
        waitFor { list.childCount == 1 }
        assertEquals("ORD-1", list.getChildAt(0).findViewById<TextView>(R.id.tvOrderName).text.toString())
    }

    @Test
    fun theFirstScanAsksItsModeAndOpensTheScanner() {
        StandInOrders.addOrder("driver1", "ORD-1", status = "NOTDELIVERED", clientNodeName = "Quay Books")
        DashboardSteps.login()
        val intent = NotificationHelper.createTargetIntent(RuntimeEnvironment.getApplication(), "R_INCOMPLETE_ORDER")
        val screen = Robolectric.buildActivity(IncompleteOrderActivity::class.java, intent).setup().get()
        waitFor { screen.findViewById<RecyclerView>(R.id.rvCompletedOrder).childCount == 1 }
        // The first tap on scan shows a dialog to choose a mode; order_rb, rb_single and
        // save_button are then clicked in that order to choose and confirm it.
        shadowOf(screen).clickMenuItem(R.id.scan)
        val dialog = ShadowDialog.getLatestDialog()
        listOf(R.id.order_rb, R.id.rb_single, R.id.save_button).forEach { dialog.findViewById<View>(it).performClick() }
        // generateSequence stops at the first null, so this drains the started-activity queue and
        // passes if any entry targets BarcodeActivity, whatever was started before it.
        assertTrue(generateSequence { shadowOf(screen).nextStartedActivityForResult }.any { it.intent.component?.className == BarcodeActivity::class.java.name })
    }
}
