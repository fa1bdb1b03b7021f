/*
 * Logs a user in through DashboardSteps with Robolectric and checks the dashboard's drawer, tabs,
 * welcome text and bottom menu, the sign-out and on-break flows, and the current-orders list. Each
 * test first seeds accounts or orders in StandInServer or StandInOrders, because the dashboard
 * reads them as it opens. The helpers openDrawer, slide, tapInDrawer and find work the drawer the
 * way a user would: they tap the toolbar button, run the main looper frame by frame so the
 * animation finishes, scroll the menu until an entry is shown, then click that entry's clickable
 * ancestor. waitFor polls until answers from the network reach the views.
 */
package com.norvalia.tracknext.ui.dashboard

import com.norvalia.tracknext.ui.dashboard.DashboardSteps.openDashboard
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.texts
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.waitFor
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.Button
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.norvalia.tracknext.R
import com.norvalia.tracknext.standin.StandInDashboardMenu
import com.norvalia.tracknext.standin.StandInOrders
import com.norvalia.tracknext.standin.StandInServer
import com.norvalia.tracknext.ui.dashboard.fragmentTrackerApp.TrackerAppFragment
import com.norvalia.tracknext.ui.login.LoginActivity
import com.norvalia.tracknext.ui.login.LoginPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CurrentOrderFragment
import unnamed.OfflineData
import java.time.Duration

/** The dashboard a user reaches by logging in, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    /**
     * Runs before every test. The tests that call openDashboard without adding an account rely on
     * the state this leaves.
     */
    @Before
    fun setUp() = DashboardSteps.setUp()

    /**
     * single() throws if no CurrentOrderFragment is attached, or more than one. The test then
     * fails at once instead of reading the wrong list.
     */
    private fun currentOrders(dashboard: DashboardActivity): CurrentOrderFragment =
        dashboard.supportFragmentManager.fragments.filterIsInstance<CurrentOrderFragment>().single()

    @Test
    fun loginOpensDashboardWithDrawerTabsAndWelcome() {
        // The account gets TRACKNEXT_DASHBOARD and ATTENDANCE but not MARK_ON_BREAK, so the drawer
        // checked below shows Mark absent but not On break. The name set on the returned account
        // feeds the welcome text.
        StandInServer.addAccount("driver1", LoginPresenter.hashPassword("driver1", "secret1"), listOf("TRACKNEXT_DASHBOARD", "ATTENDANCE"),
            clientId = 4, clientName = "Northwind Deliveries").name = "Dana Reyes"
        val dashboard = openDashboard()
        assertNotNull(dashboard.dashboardPresenter)
        assertNotNull(dashboard.findViewById<DrawerLayout>(R.id.drawerLayout))
        val tabs = dashboard.findViewById<TabLayout>(R.id.tabs)
        assertTrue(tabs.tabCount >= 1)
        // The selected tab is read through the view pager's current item, so this fails if the
        // dashboard opens on any tab other than the new-order one.
        assertEquals(dashboard.getString(R.string.new_order_tab), tabs.getTabAt(dashboard.viewPager!!.currentItem)!!.text.toString())
        val welcome = dashboard.supportFragmentManager.fragments.filterIsInstance<TrackerAppFragment>().single()
        // The expected text joins the values set above: "Hello " + "Dana Reyes" + "!!\n\nWelcome
        // to " + "Northwind Deliveries".
        assertEquals("Hello Dana Reyes!!\n\nWelcome to Northwind Deliveries", welcome.view!!.findViewById<android.widget.TextView>(R.id.tvMessage).text.toString())
        // Compared as a list, so both the titles and their order in the bottom menu must match.
        assertEquals(listOf("Orders", "Map", "Inbox"), dashboard.bottom_navigation!!.menu.children.map { it.title.toString() }.toList())
        // The toolbar's button opens the drawer: a user with attendance access but no break access can mark absent there.
        openDrawer(dashboard)
        assertTrue(dashboard.drawerLayout!!.isDrawerOpen(GravityCompat.START))
        val entries = dashboard.navigationView!!.menu.children.filter { it.isVisible }.map { it.title.toString() }.toList()
        // The entries list is the failure message, so a failing run shows which titles were
        // visible. Hidden menu items are dropped by the isVisible filter.
        assertTrue(entries.toString(), "Mark absent" in entries && "Sign out" in entries && "On break" !in entries)
    }

    private fun openDrawer(dashboard: DashboardActivity) {
        // The drawer button is found by its content description, not an id. slide then runs so
        // that isDrawerOpen sees the finished animation.
        dashboard.toolbar!!.children.first { it.contentDescription == dashboard.getString(R.string.open_drawer) }.performClick()
        slide(dashboard)
    }

    /** Lets the drawer slide in or out, frame by frame as the screen draws it. */
    private fun slide(dashboard: DashboardActivity) = repeat(60) {
        // Sixty steps of 16 ms give about 960 ms of looper time. After each step, computeScroll
        // moves the drawer to where that much time puts it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        dashboard.drawerLayout!!.computeScroll()
    }

    /** Opens the drawer and taps its entry [text]. */
    private fun tapInDrawer(dashboard: DashboardActivity, text: String) {
        openDrawer(dashboard)
        // Entries below the drawer's fold come into view as the user scrolls its menu.
        val menuList = dashboard.navigationView!!.getChildAt(0)
        // Scrolls one full list height per step. It stops once the entry is found or the menu can
        // scroll down no further. If the entry never appears, the !! on the next lookup throws.
        while (find(dashboard.navigationView!!, text) == null && menuList.canScrollVertically(1)) {
            menuList.scrollBy(0, menuList.height)
            // Lets the scrolled menu lay out the rows it brought in before find searches again.
            shadowOf(Looper.getMainLooper()).idle()
        }
        var entry: android.view.View = find(dashboard.navigationView!!, text)!!
        // The matched TextView may not be clickable itself. Climbing the parents reaches the view
        // that handles the tap. If no ancestor is clickable, the cast fails once the parent is no
        // longer a View.
        while (!entry.isClickable) entry = entry.parent as android.view.View
        entry.performClick()
        slide(dashboard)
    }

    /**
     * Searches depth-first in child order and returns the first match. isShown is false when the
     * view or any ancestor is hidden, so entries that are hidden or off-screen never match. Text
     * must equal exactly.
     */
    private fun find(view: android.view.View, text: String): android.view.View? = when {
        !view.isShown -> null
        view is android.widget.TextView && view.text.toString() == text -> view
        view is android.view.ViewGroup -> view.children.firstNotNullOfOrNull { find(it, text) }
        else -> null
    }

    @Test
    fun signOutFromTheDrawerSignsOutOnTheServerAndOpensTheLoginScreen() {
        val dashboard = openDashboard()
        tapInDrawer(dashboard, "Sign out")
        var login: Intent? = null
        waitFor {
            // The sequence drains every started activity until nextStartedActivity gives null. It
            // keeps the last LoginActivity intent. If this poll drained nothing, the earlier value
            // stays, so a login intent seen in an earlier poll is not lost.
            login = generateSequence { shadowOf(dashboard).nextStartedActivity }.lastOrNull { it.component?.className == LoginActivity::class.java.name } ?: login
            login != null
        }
        assertEquals("LOGOUT", login!!.getStringExtra("FROM"))
        assertTrue(dashboard.isFinishing)
        // A count of exactly 1 means the tap reached StandInDashboardMenu once for driver1, not
        // zero times or twice.
        assertEquals(1, StandInDashboardMenu.logouts("driver1"))
    }

    @Test
    fun onBreakFromTheDrawerShowsTheBannerUntilTheUserIsBack() {
        // Unlike the first test, this account has MARK_ON_BREAK, which is what makes the On break
        // entry visible in the drawer.
        StandInServer.addAccount("driver1", LoginPresenter.hashPassword("driver1", "secret1"), listOf("TRACKNEXT_DASHBOARD", "MARK_ON_BREAK"), clientId = 4)
        val dashboard = openDashboard()
        val banner = dashboard.findViewById<android.view.View>(R.id.llOnBreakBanner)
        // The banner must start hidden so the later isShown checks show the tap changed it.
        assertFalse(banner.isShown)
        tapInDrawer(dashboard, "On break")
        waitFor { banner.isShown }
        assertTrue(StandInDashboardMenu.onBreak("driver1") && banner.isShown)
        assertTrue(dashboard.navigationView!!.menu.findItem(R.id.nav_on_break).isChecked)
        // The same entry, checked, takes the user back from the break.
        tapInDrawer(dashboard, "On break")
        // Waits for the server reply to hide the banner before checking that StandInDashboardMenu
        // no longer has driver1 on break.
        waitFor { !banner.isShown }
        assertFalse(StandInDashboardMenu.onBreak("driver1") || banner.isShown)
    }

    @Test
    fun currentOrdersFromTheServerShowInTheListAndAreStored() {
        // Three orders are seeded, ORD-2 before ORD-1. Only the two not yet delivered are expected
        // in the list and the store, so the DELIVERED one must be left out.
        StandInOrders.addOrder("driver1", "ORD-2", status = "INTRANSIT", clientNodeName = "Second stop")
        StandInOrders.addOrder("driver1", "ORD-1", status = "NOTDISPATCHED", clientNodeName = "First stop")
        StandInOrders.addOrder("driver1", "ORD-9", status = "DELIVERED")
        val dashboard = openDashboard()
        val fragment = currentOrders(dashboard)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvCurrentOrder)
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }
        assertEquals(2, list.adapter!!.itemCount)
        // The count can settle before rows are bound, so the row texts are waited on separately.
        waitFor { texts(list).any { it.contains("ORD-2") } }
        // "First stop" uses list membership, so a row's text must equal it exactly. Order numbers
        // only need to appear inside a row's text.
        assertTrue(texts(list).any { it.contains("ORD-1") } && "First stop" in texts(list))
        // Compared as a set, so the stored order does not matter, and duplicate rows would
        // collapse into one.
        assertEquals(setOf("ORD-1", "ORD-2"), fragment.shipmentLocationRepository.getShipments().map { it.orderNo }.toSet())
    }

    @Test
    fun ordersNoLongerCurrentLeaveListAndDatabaseOnRefresh() {
        // addOrder returns the server's order object. Changing its status below changes what the
        // next refresh fetches.
        val order = StandInOrders.addOrder("driver1", "ORD-1", status = "INTRANSIT")
        val dashboard = openDashboard()
        val fragment = currentOrders(dashboard)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvCurrentOrder)
        waitFor { (list.adapter?.itemCount ?: 0) == 1 }
        order.status = "DELIVERED"
        fragment.onRefresh()
        // Waits for both effects of the refresh: the store emptied and the no-order view shown.
        waitFor { fragment.shipmentLocationRepository.getShipments().isEmpty() && fragment.requireView().findViewById<android.view.View>(R.id.rlNoOrder).isShown }
        assertTrue(fragment.shipmentLocationRepository.getShipments().isEmpty())
        assertTrue(fragment.requireView().findViewById<android.view.View>(R.id.rlNoOrder).isShown)
    }

    @Test
    fun syncStatusAndNetworkErrorShowAsMessages() {
        StandInOrders.addOrder("driver1", "ORD-1", status = "INTRANSIT")
        val dashboard = openDashboard()
        val fragment = currentOrders(dashboard)
        waitFor { (fragment.requireView().findViewById<RecyclerView>(R.id.rvCurrentOrder).adapter?.itemCount ?: 0) == 1 }
        // The load's own follow-up calls answered first, so that no later message replaces the one looked for.
        waitFor { unnamed.APIService.okHttpClient.dispatcher.runningCallsCount() == 0 }
        // Delivers those finished calls' main-thread callbacks, so their messages are shown before
        // the network is cut.
        shadowOf(Looper.getMainLooper()).idle()
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Kept so the connection can be restored after the network-error check.
        val online = manager.activeNetworkInfo
        val connectivity = shadowOf(manager)
        // With no active network, the refresh sees no connection and should show "Network error".
        connectivity.setActiveNetworkInfo(null)
        fragment.onRefresh()
        waitFor { "Network error" in texts(dashboard.window.decorView) }
        assertTrue("Network error" in texts(dashboard.window.decorView))
        connectivity.setActiveNetworkInfo(online)
        // ViewModelProvider returns the instance of this class already held in the fragment's
        // store, if there is one. The offline record then goes into the presenter the fragment
        // refreshes through.
        val presenter = androidx.lifecycle.ViewModelProvider(fragment)[com.norvalia.tracknext.ui.dashboard.fragmentCurrentOrder.CurrentOrderPresenter::class.java]
        // A single pending record with status STATUS_NEW is what the next refresh should report as
        // syncing.
        presenter.offlineRepository.saveOfflineData(OfflineData().apply { actionId = 100; dataStatus = OfflineData.STATUS_NEW })
        fragment.onRefresh()
        waitFor { "Please wait Syncing records" in texts(dashboard.window.decorView) }
        assertTrue("Please wait Syncing records" in texts(dashboard.window.decorView))
    }
}
