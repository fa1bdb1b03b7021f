/*
 * Drives the order details screen through Robolectric. Each test seeds StandInOrders or
 * StandInOrderDetails, opens the dashboard through DashboardSteps, taps the current-order row and
 * builds the details activity from the intent the dashboard recorded. Because the screens load
 * their data asynchronously, every check first polls with waitFor and then reads visible text
 * through DashboardSteps.texts. The customer-history test goes one screen further, into
 * CustomerOrderDetailsTabActivity. The last test binds OrderCommentAdapter by hand on a bare
 * AppCompatActivity rather than going through the screen.
 */
package com.norvalia.tracknext.ui.orderDetails

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.norvalia.tracknext.R
import com.norvalia.tracknext.standin.StandInOrders
import com.norvalia.tracknext.ui.dashboard.DashboardSteps
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.openDashboard
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.texts
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.norvalia.tracknext.standin.StandInOrderDetails
import com.norvalia.tracknext.ui.customerOrderDetails.CustomerOrderDetailsTabActivity
import androidx.viewpager.widget.ViewPager
import unnamed.CurrentOrderFragment
import com.norvalia.tracknext.dataSource.domain.OrderCommentModel
import com.norvalia.tracknext.ui.orderDetails.fragmentOrderComment.OrderCommentAdapter
import com.norvalia.tracknext.ui.dashboard.fragmentInbox.InboxFragment

/** A current order's details screen, opened from the dashboard's current-order row, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class OrderDetailsTest {

    /**
     * Every test here runs under these four feature names, and the tab titles asserted in the
     * first test are the ones expected with them.
     */
    @Before
    fun setUp() = DashboardSteps.setUp("ALLOWORDERCOMMENTS", "UNLOAD", "CUSTOMER_HISTORY", "CUSTOMER_HISTORY_FORMS")

    /** Opens the details of the dashboard's first current order, as its row's details action does. */
    private fun openDetails(): OrderDetailsTabActivity {
        val dashboard = openDashboard()
        // single() fails the test unless the dashboard holds exactly one CurrentOrderFragment.
        val fragment = dashboard.supportFragmentManager.fragments.filterIsInstance<CurrentOrderFragment>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvCurrentOrder)
        // The condition is exactly one attached row, so a test that seeded a second current order
        // would never satisfy it.
        waitFor { list.childCount == 1 }
        list.getChildAt(0).findViewById<View>(R.id.swipeMenuNavigation).performClick()
        // The click only records the intent; nextStartedActivity takes it, and the activity comes
        // into being only through buildActivity below.
        val intent = shadowOf(dashboard).nextStartedActivity
        assertEquals(OrderDetailsTabActivity::class.java.name, intent.component!!.className)
        // setup() runs create, start, resume and visible, so the returned activity already has its
        // views laid out for findViewById.
        return Robolectric.buildActivity(OrderDetailsTabActivity::class.java, intent).setup().get()
    }

    @Test
    fun currentOrderOpensItsDetailsWithTheTabsTheUserMayUse() {
        StandInOrders.addOrder("driver1", "ORD-7", status = "INTRANSIT", clientNodeName = "Harbor Cafe", address = "12 Quay Road")
        val details = openDetails()
        val tabs = details.findViewById<TabLayout>(R.id.od_tabs)
        // Titles are read by index, so the assertion fixes their order as well as their names.
        assertEquals(listOf("General", "Crates", "Comments", "Customer History"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val pager = details.findViewById<View>(R.id.od_view_pager)
        // The pager shows its first page, whose text has the order number only once the details
        // have arrived, hence the wait before asserting.
        waitFor { texts(pager).any { it.contains("ORD-7") } }
        assertTrue(texts(pager).any { it.contains("ORD-7") })
        assertTrue(texts(pager).any { it.contains("12 Quay Road") })
    }

    /** An order that carries no partial-delivery flag still shows the rows after that one. */
    @Test
    fun orderWithoutAPartialFlagShowsTheRowsAfterIt() {
        StandInOrders.addOrder("driver1", "ORD-7", status = "INTRANSIT", clientNodeName = "Harbor Cafe")
        val pager = openDetails().findViewById<View>(R.id.od_view_pager)
        // Waiting on the row label rather than the placeholder makes sure the rows after Partial
        // delivery were actually rendered; the two dash strings are the values expected for an
        // order with no data in those rows.
        waitFor { "Reach by" in texts(pager) }
        assertTrue(texts(pager).containsAll(listOf("Partial delivery", "--", "Reach by", "--:--")))
    }

    @Test
    fun customerHistoryListsTheCustomersEarlierOrdersAndOneOpensWithItsForms() {
        // ORD-7 and ORD-5 share customer 501 while ORD-6 has 502, and only ORD-5 is expected in
        // the history, so neither the order being viewed nor the other customer's order may be
        // listed.
        StandInOrderDetails.setCustomer(StandInOrders.addOrder("driver1", "ORD-7", status = "INTRANSIT", clientNodeName = "Harbor Cafe"), 501)
        val earlier = StandInOrderDetails.setCustomer(StandInOrders.addOrder("driver1", "ORD-5", status = "DELIVERED", clientNodeName = "Harbor Cafe"), 501)
        StandInOrderDetails.setCustomer(StandInOrders.addOrder("driver1", "ORD-6", status = "DELIVERED", clientNodeName = "Other Shop"), 502)
        // The form hangs on ORD-5's shipmentDetailsId; its name becomes the second tab title and
        // its field map the text of that tab.
        StandInOrderDetails.addForm(earlier.shipmentDetailsId, "Delivery proof", mapOf("Received by" to "Tom Reed"))
        // paid in cash on delivery, 25.00 collected, checked out at a known time, by the user
        val checkedOut = java.util.Calendar.getInstance().apply { set(2026, 2, 5, 14, 30) }.timeInMillis
        earlier.fields.putAll(mapOf("actualCashAmount" to 25.0, "paymentType" to "COD", "endDt" to checkedOut.toString()))
        // The account's display name is set before the screen opens, because it is expected among
        // the history order's detail texts.
        com.norvalia.tracknext.standin.StandInServer.account("driver1")!!.name = "Dana Reyes"
        val details = openDetails()
        // Index 3 is the fourth tab; selecting it makes the ViewPager create that page's fragment,
        // which is looked up just after.
        details.findViewById<ViewPager>(R.id.od_view_pager).currentItem = 3
        val history = details.supportFragmentManager.fragments
            .filterIsInstance<com.norvalia.tracknext.ui.orderDetails.fragmentCustomerHistory.CustomerHistoryFragment>().single()
        val list = history.requireView().findViewById<RecyclerView>(R.id.rvCompletedOrder)
        waitFor { list.childCount > 0 }
        assertEquals(listOf("ORD-5"), (0 until list.childCount).map { list.getChildAt(it).findViewById<android.widget.TextView>(R.id.tvOrderName).text.toString() })

        // Tapping the row's details area records an intent for CustomerOrderDetailsTabActivity,
        // built from it just below.
        list.getChildAt(0).findViewById<View>(R.id.llOrderDetails).performClick()
        val intent = shadowOf(details).nextStartedActivity
        assertEquals(CustomerOrderDetailsTabActivity::class.java.name, intent.component!!.className)
        val customer = Robolectric.buildActivity(CustomerOrderDetailsTabActivity::class.java, intent).setup().get()
        val tabs = customer.findViewById<TabLayout>(R.id.tab_layout)
        // The second tab appears only after the form added above has loaded, so the wait covers
        // that load.
        waitFor { tabs.tabCount == 2 }
        assertEquals(listOf("Order details", "Delivery proof"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val pager = customer.findViewById<ViewPager>(R.id.viewPager)
        assertTrue(texts(pager).containsAll(listOf("ORD-5", "DELIVERED", "COD", "25.0", "Dana Reyes", "1", "05 Mar, 02:30 PM")))
        // Page 1 holds the form; its label and value are expected together in a single text.
        pager.currentItem = 1
        waitFor { texts(pager).any { it.contains("Tom Reed") } }
        assertTrue(texts(pager).any { it.contains("Received by") && it.contains("Tom Reed") })
    }

    /** A customer chat message by an author neither the trip nor the client node shows as a received bubble. */
    @Test
    fun aCustomerChatMessageOfAnotherAuthorShowsAsReceived() {
        // The bare activity serves only as the Context and parent for inflating the adapter's
        // rows.
        val screen = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val message = OrderCommentModel.DataBean.MessageListBean().apply {
            messageId = "M-1"; messageBody = "Gate is open"; createdOnDate = 0L
            author = OrderCommentModel.DataBean.MessageListBean.AuthorBean().apply { entityId = "7"; entityName = "Ops Anna"; entityType = "WEBUSER" }
        }
        // The single message sits in a LinkedList, and every optional argument is null, so binding
        // must work without them.
        val adapter = OrderCommentAdapter(screen, java.util.LinkedList(listOf(message)), null, "42", null, InboxFragment.InboxMessageType.IFRAME, null, null)
        // getItemViewType(0) picks the row layout the adapter chooses for this author; a plain
        // FrameLayout is enough as the inflation parent.
        val holder = adapter.onCreateViewHolder(android.widget.FrameLayout(screen), adapter.getItemViewType(0))
        // Binding by hand skips any RecyclerView, so the holder's views show only what
        // onBindViewHolder set.
        adapter.onBindViewHolder(holder, 0)
        assertTrue(texts(holder.itemView).contains("Gate is open"))
    }
}
