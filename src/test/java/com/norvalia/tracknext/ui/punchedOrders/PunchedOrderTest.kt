/*
 * Opens PunchedOrderActivity from the drawer after seeding StandInPunchedOrders, then reads the
 * order names from the pager's current page. The first tab is expected to list driver1's delivered
 * order and the second the not-yet-dispatched one, while driver2's order appears in neither. The
 * second test changes a seeded order's status in place and calls the tab fragment's onRefresh to
 * watch the row go away.
 */
package com.norvalia.tracknext.ui.punchedOrders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.norvalia.tracknext.R
import com.norvalia.tracknext.standin.StandInPunchedOrders
import com.norvalia.tracknext.ui.punchedOrders.fragmentPunchedOrders.PunchedOrderFragment
import com.norvalia.tracknext.ui.dashboard.DashboardSteps
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The punched orders screen (the drawer's Punched orders), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class PunchedOrderTest {

    @Before
    fun setUp() = DashboardSteps.setUp()

    @Test
    fun listsTheUsersPunchedOrdersCompletedAndNotCompletedInTheirTabs() {
        StandInPunchedOrders.addPunchedOrder("driver1", "ORD-1", "DELIVERED", "DELIVERYLOCATION", "Oak Grocers", "8 Oak Avenue", 0)
        StandInPunchedOrders.addPunchedOrder("driver1", "ORD-2", "NOTDISPATCHED", "PICKUPLOCATION", "Pine Dairy", "21 Pine Road", 0)
        // The order of another user, which must not show up in either tab.
        StandInPunchedOrders.addPunchedOrder("driver2", "ORD-9", "DELIVERED", "DELIVERYLOCATION", "Fir Co", "2 Dock Street", 0)
        val dashboard = DashboardSteps.openDashboard()
        dashboard.navigationView!!.menu.performIdentifierAction(R.id.nav_punched_orders, 0)
        val screen = Robolectric.buildActivity(PunchedOrderActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        val pager = screen.findViewById<ViewPager>(R.id.vp_punched_orders)
        // Each call looks up the page shown at that moment, so after a tab switch it reads the new
        // page; a page whose view is not there yet gives an empty list.
        val orderNames = {
            val list = screen.viewPagerAdapter.getItem(pager.currentItem).view?.findViewById<RecyclerView>(R.id.rv_punched_orders)
            (0 until (list?.childCount ?: 0)).map { list!!.getChildAt(it).findViewById<TextView>(R.id.tvOrderName).text.toString() }
        }
        waitFor { orderNames() == listOf("ORD-1") }
        assertEquals(listOf("ORD-1"), orderNames())

        // Selecting the tab moves the ViewPager to page 1, which orderNames then reads.
        screen.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        waitFor { orderNames() == listOf("ORD-2") }
        assertEquals(listOf("ORD-2"), orderNames())
    }

    @Test
    fun anOrderDeliveredMeanwhileLeavesTheNotCompletedTabOnRefresh() {
        val order = StandInPunchedOrders.addPunchedOrder("driver1", "ORD-2", "NOTDISPATCHED", "PICKUPLOCATION", "Pine Dairy", "21 Pine Road", 0)
        val dashboard = DashboardSteps.openDashboard()
        dashboard.navigationView!!.menu.performIdentifierAction(R.id.nav_punched_orders, 0)
        val screen = Robolectric.buildActivity(PunchedOrderActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        screen.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        // Both the cast and the later onRefresh call rely on getItem(1) returning the fragment
        // instance that the pager shows.
        val tab = screen.viewPagerAdapter.getItem(1) as PunchedOrderFragment
        val list = { tab.view?.findViewById<RecyclerView>(R.id.rv_punched_orders) }
        waitFor { (list()?.childCount ?: 0) == 1 }
        assertEquals(1, list()!!.childCount)

        // The seeded record is changed in place, so the next load triggered by the refresh sees it
        // as delivered.
        order.put("locationStatusCd", "DELIVERED")
        // Calling onRefresh directly does the same as a pull to refresh on that tab.
        tab.onRefresh()
        val noOrder = tab.requireView().findViewById<TextView>(R.id.tv_no_new_order)
        waitFor { noOrder.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, noOrder.visibility)
        // With no orders left, the empty message shows and the list is gone rather than just
        // empty.
        assertEquals(View.GONE, list()!!.visibility)
    }
}
