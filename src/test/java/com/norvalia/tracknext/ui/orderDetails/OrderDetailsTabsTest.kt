/*
 * Opens order details from several entry points under Robolectric and checks what each shows. The
 * entry points are a New-tab offer, an order inside a handed-over group, and a current order's
 * navigation action. Each test seeds data for driver1, opens the dashboard, and waits for the list
 * rows to be laid out before clicking. The details helper then pops the started intent and builds
 * the details activity from it. Further tests switch the details ViewPager to the payment tab, or
 * follow a customer-history row into the customer order screen and its crates tab.
 */
package com.norvalia.tracknext.ui.orderDetails

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.norvalia.tracknext.R
import com.norvalia.tracknext.standin.StandInDlc
import com.norvalia.tracknext.standin.StandInOffers
import com.norvalia.tracknext.standin.StandInOrderDetails
import com.norvalia.tracknext.standin.StandInOrders
import com.norvalia.tracknext.ui.customerOrderDetails.CustomerOrderDetailsTabActivity
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.dashboard.DashboardSteps
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.openDashboard
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.texts
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.waitFor
import com.norvalia.tracknext.ui.dashboard.transfereedOrder.TransferredOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.CurrentOrderFragment
import unnamed.NewOrdersFragment

/** Order details as the dashboard's offers and handed-over groups open them, their payment tab, and the customer order's crates tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class OrderDetailsTabsTest {

    @Before
    fun setUp() = DashboardSteps.setUp("NEW_ORDER_DETAILS", "CASH_COLLECTED", "CUSTOMER_HISTORY", "CUSTOMER_HISTORY_CRATES")

    /** The New tab's rows, once [count] show. */
    private fun offers(dashboard: DashboardActivity, count: Int): RecyclerView {
        // single() fails the test if there is no NewOrdersFragment or more than one.
        val fragment = dashboard.supportFragmentManager.fragments.filterIsInstance<NewOrdersFragment>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // childCount counts only the row views laid out so far, so this waits until exactly count
        // rows are attached, not merely bound in the adapter.
        waitFor { list.childCount == count }
        return list
    }

    /** Starts the order details that [from] asked for, checking that it is the details screen. */
    private fun details(from: android.app.Activity): OrderDetailsTabActivity {
        // Pops the most recent started intent from the shadow queue; a null intent here fails with
        // a NullPointerException at the component check.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(OrderDetailsTabActivity::class.java.name, intent.component!!.className)
        // setup() takes the activity through create, start and resume, so its views and fragments
        // exist when it is returned.
        return Robolectric.buildActivity(OrderDetailsTabActivity::class.java, intent).setup().get()
    }

    private fun shown(view: View): Boolean = view.visibility == View.VISIBLE

    @Test
    fun anOfferOpensItsDetailsWithAcceptAndReject() {
        StandInOffers.addOffer("driver1", "OFF-1", clientName = "Acme Foods", deliveryAddress = "1 Harbour Road")
        val dashboard = openDashboard()
        offers(dashboard, 1).getChildAt(0).findViewById<ViewGroup>(R.id.llOrderDetails).performClick()
        val details = details(dashboard)
        assertFalse(details.isFinishing)
        val pager = details.findViewById<View>(R.id.od_view_pager)
        // Checks the offer number, client name and the "Not allowed" text, all among the texts
        // found inside the pager.
        assertTrue(texts(pager).containsAll(listOf("OFF-1", "Acme Foods", "Not allowed")))
        assertTrue(texts(pager).any { it.contains("1 Harbour Road") })
        // Both buttons must be visible for a plain offer; the handed-over test below requires that
        // neither is.
        assertTrue(shown(pager.findViewById(R.id.btn_accept)) && shown(pager.findViewById(R.id.btn_reject)))
    }

    @Test
    fun anOfferAcceptedFromItsDetailsStartsTheTripAndBecomesACurrentOrder() {
        StandInOffers.addOffer("driver1", "OFF-1", clientName = "Acme Foods", deliveryAddress = "1 Harbour Road")
        val dashboard = openDashboard()
        offers(dashboard, 1).getChildAt(0).findViewById<ViewGroup>(R.id.llOrderDetails).performClick()
        val details = details(dashboard)
        details.findViewById<View>(R.id.od_view_pager).findViewById<View>(R.id.btn_accept).performClick()
        // The trip has not started: the user confirms accepting the order and starting it.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.apply_button).performClick()
        var next: android.content.Intent? = null
        // The next screen starts only after the accept completes, so this polls and keeps the
        // intent once one appears.
        waitFor { next = shadowOf(details).nextStartedActivity; next != null }
        assertEquals(DashboardActivity::class.java.name, next!!.component!!.className)
        assertEquals("ACCEPTED", StandInOffers.offerStatus("OFF-1"))
        assertTrue(StandInOffers.isTripStarted("driver1"))
        // Relaunches the dashboard from the intent the details screen issued, then polls the
        // current-order fragment's repository until OFF-1 appears among its shipments.
        val current = openDashboard(next!!).supportFragmentManager.fragments.filterIsInstance<CurrentOrderFragment>().single()
        waitFor { current.shipmentLocationRepository.getShipments().any { it.orderNo == "OFF-1" } }
        assertTrue(current.shipmentLocationRepository.getShipments().any { it.orderNo == "OFF-1" })
    }

    @Test
    fun anOrderOfAHandedOverGroupOpensItsDetailsWithoutAcceptAndReject() {
        // TR-1 and TR-2 share the offer id G1 and a transferredBy value, so the New tab shows them
        // as one group row; hence the count of 1 below for two offers.
        StandInOffers.addOffer("driver1", "TR-1", clientName = "Fir Co", deliveryAddress = "5 Hill Road", offerId = "G1", transferredBy = "Sam")
        StandInOffers.addOffer("driver1", "TR-2", clientName = "Fir Co", deliveryAddress = "7 Hill Road", offerId = "G1", transferredBy = "Sam")
        val dashboard = openDashboard()
        offers(dashboard, 1).getChildAt(0).findViewById<ViewGroup>(R.id.llOrderDetails).performClick()
        val intent = shadowOf(dashboard).nextStartedActivity
        val group = Robolectric.buildActivity(TransferredOrderActivity::class.java, intent).setup().get()
        val orders = group.findViewById<RecyclerView>(R.id.transferredOrderList)
        // Picks the one row whose texts mention TR-2; single() fails if none or several match.
        val second = (0 until orders.childCount).map { orders.getChildAt(it) }.single { texts(it).any { t -> t.contains("TR-2") } }
        second.findViewById<View>(R.id.llOrderDetails).performClick()
        val details = details(group)
        val pager = details.findViewById<View>(R.id.od_view_pager)
        assertTrue(texts(pager).any { it.contains("7 Hill Road") })
        // Neither accept nor reject may be visible for an order opened from a handed-over group.
        assertFalse(shown(pager.findViewById(R.id.btn_accept)) || shown(pager.findViewById(R.id.btn_reject)))
    }

    @Test
    fun paymentTabShowsWhatACashOnDeliveryOrderHasToCollect() {
        // The order is prepared for COD with 25.0, and its cashAmount is also set to 25.0 below.
        val order = StandInDlc.prepare(StandInOrders.addOrder("driver1", "ORD-7", status = "INTRANSIT", clientNodeName = "Harbor Cafe"), "COD", 25.0)
        order.fields["cashAmount"] = 25.0
        val dashboard = openDashboard()
        val list = dashboard.supportFragmentManager.fragments.filterIsInstance<CurrentOrderFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.rvCurrentOrder)
        waitFor { list.childCount == 1 }
        // The row's navigation action opens the order details for that order.
        list.getChildAt(0).findViewById<View>(R.id.swipeMenuNavigation).performClick()
        val details = details(dashboard)
        val tabs = details.findViewById<TabLayout>(R.id.od_tabs)
        assertEquals("Payment", tabs.getTabAt(1)!!.text.toString())
        // Setting the pager to index 1 selects the Payment tab checked just above.
        details.findViewById<ViewPager>(R.id.od_view_pager).currentItem = 1
        val payment = details.findViewById<View>(R.id.svPaymentDetails)
        assertTrue(shown(payment))
        // Nothing has been paid, so the amount to be collected equals the total: 25.00 minus 0.00
        // is 25.00.
        assertEquals("25.00", details.findViewById<android.widget.TextView>(R.id.tv_value_total_amt).text.toString())
        assertEquals("0.00", details.findViewById<android.widget.TextView>(R.id.tv_value_already_paid).text.toString())
        assertEquals("25.00", details.findViewById<android.widget.TextView>(R.id.tv_value_amount_to_be_collected).text.toString())
    }

    @Test
    fun customerOrderCratesTabListsTheEarlierOrdersCrates() {
        // ORD-7 and ORD-5 share customer 501, so the delivered ORD-5 appears in ORD-7's customer
        // history.
        StandInOrderDetails.setCustomer(StandInOrders.addOrder("driver1", "ORD-7", status = "INTRANSIT", clientNodeName = "Harbor Cafe"), 501)
        val earlier = StandInOrderDetails.setCustomer(StandInOrders.addOrder("driver1", "ORD-5", status = "DELIVERED", clientNodeName = "Harbor Cafe"), 501)
        // The crate is attached to ORD-5's shipment details, which is why it appears only after
        // ORD-5's row is opened.
        StandInOrderDetails.addCrate(earlier.shipmentDetailsId, "CR-1", "Box", 10.0, 2.0, 2.0, 2.0)
        val dashboard = openDashboard()
        val current = dashboard.supportFragmentManager.fragments.filterIsInstance<CurrentOrderFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.rvCurrentOrder)
        // Only the in-transit ORD-7 is a current order; the delivered ORD-5 does not add a row.
        waitFor { current.childCount == 1 }
        current.getChildAt(0).findViewById<View>(R.id.swipeMenuNavigation).performClick()
        val details = details(dashboard)
        val history = details.supportFragmentManager.fragments
            .filterIsInstance<com.norvalia.tracknext.ui.orderDetails.fragmentCustomerHistory.CustomerHistoryFragment>().single()
        val orders = history.requireView().findViewById<RecyclerView>(R.id.rvCompletedOrder)
        waitFor { orders.childCount > 0 }
        orders.getChildAt(0).findViewById<View>(R.id.llOrderDetails).performClick()
        val intent = shadowOf(details).nextStartedActivity
        val customer = Robolectric.buildActivity(CustomerOrderDetailsTabActivity::class.java, intent).setup().get()
        val tabs = customer.findViewById<TabLayout>(R.id.tab_layout)
        // The tabs are added after the screen loads, so this waits for two before reading the
        // second tab's title.
        waitFor { tabs.tabCount == 2 }
        assertEquals("Crates", tabs.getTabAt(1)!!.text.toString())
        customer.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        val crates = customer.findViewById<RecyclerView>(R.id.rv_crates_lineitem)
        waitFor { crates.childCount == 1 }
        assertTrue(texts(crates).containsAll(listOf("ORD-5", "1 / 1")))
        // The order's row opens onto its crates.
        crates.getChildAt(0).findViewById<View>(R.id.constraintlayout_click_order_crates).performClick()
        // Opening the order's row adds its crate as a second row below it, which should show CR-1.
        waitFor { crates.childCount == 2 }
        assertTrue(texts(crates.getChildAt(1)).contains("CR-1"))
    }
}
