/*
 * Logs driver1 into the dashboard and drives its new-orders and completed-orders tabs against
 * offers and orders seeded in StandInOffers and StandInOrders. It checks both what the rows show
 * and the statuses recorded on the server side. newOrders finds the single NewOrdersFragment's
 * list and waits until its adapter and its laid-out rows both reach the expected count. confirm
 * waits for the confirmation dialog and presses its apply button, which every accept goes through.
 * The refused-accept test swaps one StandInServer handler and restores it in finally. The reject
 * test hands the reasons screen's result back to the dashboard by hand.
 */
package com.norvalia.tracknext.ui.dashboard

import com.norvalia.tracknext.ui.dashboard.DashboardSteps.openDashboard
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.texts
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.waitFor
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.norvalia.tracknext.R
import com.norvalia.tracknext.standin.StandInCash
import com.norvalia.tracknext.standin.StandInOffers
import com.norvalia.tracknext.standin.StandInOrders
import com.norvalia.tracknext.standin.StandInServer
import com.norvalia.tracknext.ui.completeIncompleteForm.CompleteIncompleteFormActivity
import com.norvalia.tracknext.ui.dashboard.fragmentCompletedOrder.CompletedOrderPresenter
import com.norvalia.tracknext.ui.dashboard.transfereedOrder.TransferredOrderActivity
import com.norvalia.tracknext.ui.dlc.reasons.single.CompletePartialActivity
import com.norvalia.tracknext.ui.login.LoginActivity
import com.norvalia.tracknext.ui.login.LoginPresenter
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import unnamed.APIConstants
import unnamed.CompletedOrderAdapter
import unnamed.CompletedOrderViewHolder
import unnamed.CompletedOrdersFragment
import unnamed.CurrentOrderFragment
import unnamed.NewOrdersFragment
import unnamed.NorvaLiaConstants
import java.time.Duration

/** The dashboard's new-order and completed-order tabs and the transferred-order screen, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class DashboardTabsTest {

    @Before
    fun setUp() {
        // Clears StandInServer and adds driver1 before any offer is seeded.
        DashboardSteps.setUp()
        // The driver's trip is under way, so accepting an offer starts none.
        StandInOffers.setTripStarted("driver1", true)
    }

    /** The new-orders tab's list once it shows [count] rows. */
    private fun newOrders(dashboard: DashboardActivity, count: Int): RecyclerView {
        val fragment = dashboard.supportFragmentManager.fragments.filterIsInstance<NewOrdersFragment>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Both counts are needed: the adapter can hold the items before the list has laid out rows
        // to click.
        waitFor { list.adapter?.itemCount == count && list.childCount == count }
        // Asserted after the wait, so a timeout fails here on the count rather than later on a
        // missing row.
        assertEquals(count, list.adapter!!.itemCount)
        return list
    }

    private fun confirm() {
        // Waits, running the looper, until the latest dialog is showing; getLatestDialog is null
        // before any dialog exists.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.apply_button).performClick()
    }

    @Test
    fun offersShowAndAcceptingOneTakesItOffTheList() {
        StandInOffers.addOffer("driver1", "OFF-1", clientName = "Acme Foods", deliveryAddress = "1 Harbour Road")
        StandInOffers.addOffer("driver1", "OFF-2", clientName = "Birch Ltd")
        val list = newOrders(openDashboard(), 2)
        assertTrue(texts(list).any { it.contains("OFF-1") })
        assertTrue(texts(list).any { it.contains("Birch Ltd") })

        // Row 0 is expected to be OFF-1, whose status is then ACCEPTED while OFF-2 stays OFFERED.
        list.getChildAt(0).findViewById<Button>(R.id.btnAccept).performClick()
        confirm()
        // The accepted offer leaves the list, with one row remaining.
        waitFor { list.adapter?.itemCount == 1 }
        assertEquals("ACCEPTED", StandInOffers.offerStatus("OFF-1"))
        assertEquals("OFFERED", StandInOffers.offerStatus("OFF-2"))
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun anOfferWithOnlyADeliveryStopShows() {
        // addOffer returns an id that is matched against shipmentDetailsId below.
        val id = StandInOffers.addOffer("driver1", "OFF-5", clientName = "Ivy Co")
        // Drops the offer's pickup leg, so the offer reaches the list with its delivery leg alone.
        StandInOrders.orders.removeIf { it.shipmentDetailsId == id && it.deliveryTypeCd == "PICKUPLOCATION" }
        val list = newOrders(openDashboard(), 1)
        assertTrue(texts(list).any { it.contains("OFF-5") })
    }

    @Test
    fun acceptingBeforeTheTripStartsStartsItAndShowsTheOrderAmongCurrentOrders() {
        // Undoes setUp's started trip, so this accept must start it.
        StandInOffers.setTripStarted("driver1", false)
        StandInOffers.addOffer("driver1", "OFF-4", clientName = "Hazel Co")
        // Gives the current-orders list its card structure, whose Pickup and Delivery labels are
        // used to read the rows below.
        StandInCash.setFormStructure(NorvaLiaConstants.CURRENT_ORDER_LIST_SCREEN, StandInOrders.currentOrderCard())
        val dashboard = openDashboard()
        val list = newOrders(dashboard, 1)

        list.getChildAt(0).findViewById<Button>(R.id.btnAccept).performClick()
        confirm()
        // single() fails unless the dashboard holds exactly one current-orders fragment.
        val current = dashboard.supportFragmentManager.fragments.filterIsInstance<CurrentOrderFragment>().single()
        val currentList = current.requireView().findViewById<RecyclerView>(R.id.rvCurrentOrder)
        waitFor { (currentList.adapter?.itemCount ?: 0) > 0 }
        assertTrue(StandInOffers.isTripStarted("driver1"))
        assertEquals("ACCEPTED", StandInOffers.offerStatus("OFF-4"))
        // The pager has moved to the tab titled current_tab after the accept.
        assertEquals(dashboard.getString(R.string.current_tab),
            dashboard.findViewById<TabLayout>(R.id.tabs).getTabAt(dashboard.viewPager!!.currentItem)!!.text.toString())
        // The accepted order is also in the current tab's shipment repository.
        assertTrue(current.shipmentLocationRepository.getShipments().any { it.orderNo == "OFF-4" })
        // its two legs, each row with its leg as the client's card names it and its mark: pickup yellow, delivery blue
        waitFor { currentList.childCount == 2 }
        // Maps each row's leg label to the colour of its viewOrderType mark, e.g. Pickup to
        // sidebarYellow; the cast fails if a background is not a plain colour.
        val marks = (0 until currentList.childCount).map { currentList.getChildAt(it) }.associate { row ->
            texts(row).first { it == "Pickup" || it == "Delivery" } to (row.findViewById<View>(R.id.viewOrderType).background as ColorDrawable).color
        }
        assertEquals(mapOf("Pickup" to dashboard.getColor(R.color.sidebarYellow), "Delivery" to dashboard.getColor(R.color.theme_blue)), marks)
    }

    @Test
    fun anAcceptTheServerRefusesAsAllocatedElsewhereHidesTheLoader() {
        StandInOffers.addOffer("driver1", "OFF-6", clientName = "Juniper Co")
        // The normal accept handler, put back in finally.
        val accept = StandInServer.handlers[APIConstants.ACCEPT_NEW_ORDER_P2P]!!
        var answered = false
        // Answers HTTP 200, but with an envelope built from 400, true and the allocated-elsewhere
        // message, with isOwnAllocated false.
        StandInServer.handlers[APIConstants.ACCEPT_NEW_ORDER_P2P] = {
            answered = true
            StandInServer.Answer(200, StandInServer.envelope(400, true, "Allocated to another user", JSONObject().put("isOwnAllocated", false)))
        }
        // finally restores the handler even if a wait or assert fails, so the handlers map does
        // not keep the refusing one after this test.
        try {
            val dashboard = openDashboard()
            newOrders(dashboard, 1).getChildAt(0).findViewById<Button>(R.id.btnAccept).performClick()
            confirm()
            val loader = dashboard.loadingLayout!!
            // answered shows the refusal was reached, so a hidden loader is not merely its state
            // before the accept.
            waitFor { answered && loader.visibility == View.GONE }
            assertEquals(View.GONE, loader.visibility)
        } finally {
            StandInServer.handlers[APIConstants.ACCEPT_NEW_ORDER_P2P] = accept
        }
    }

    @Test
    fun rejectingAnOfferWithAReasonTakesItOffTheList() {
        // The only REJECTREASON, so the reasons screen shows one choice, Too far.
        StandInOffers.addReason("REJECTREASON", "FAR", "Too far")
        StandInOffers.addOffer("driver1", "OFF-3", clientName = "Cedar Co")
        val dashboard = openDashboard()
        val list = newOrders(dashboard, 1)

        list.getChildAt(0).findViewById<Button>(R.id.btnReject).performClick()
        // Reject starts the reasons screen for a result, which is read here instead of going
        // through Android.
        val request = shadowOf(dashboard).nextStartedActivityForResult
        assertEquals(CompletePartialActivity::class.java.name, request.intent.component!!.className)
        // The reasons screen lists the server's reject reasons; the user picks one and confirms it.
        val reasons = Robolectric.buildActivity(CompletePartialActivity::class.java, request.intent).setup().get()
        val choices = reasons.findViewById<ViewGroup>(R.id.radio_group_partial)
        waitFor { choices.childCount == 1 }
        assertEquals("Too far", (choices.getChildAt(0) as TextView).text.toString())
        // Picks the one reason, then confirms it; the screen finishes with its result.
        choices.getChildAt(0).performClick()
        reasons.findViewById<Button>(R.id.btn_checkout).performClick()
        assertTrue(reasons.isFinishing)
        // Hands the reasons screen's result code and intent back to the dashboard as if the screen
        // had returned.
        shadowOf(dashboard).receiveResult(request.intent, shadowOf(reasons).resultCode, shadowOf(reasons).resultIntent)
        // No offer is left: the tab shows its empty state instead of the list.
        waitFor { list.visibility == View.GONE }
        // The server holds REJECTED along with the chosen reason's text.
        assertEquals("REJECTED", StandInOffers.offerStatus("OFF-3"))
        assertEquals("Too far", StandInOffers.rejectReason("OFF-3"))
        assertEquals(View.GONE, list.visibility)
        val tab = dashboard.supportFragmentManager.fragments.filterIsInstance<NewOrdersFragment>().single().requireView()
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.emptyStateLayout).visibility)
    }

    @Test
    fun completedOrdersShow() {
        // DONE-1 ended a minute ago; DONE-2 is NOTDELIVERED with the default end time, and the row
        // order expected below puts DONE-2 first.
        StandInOffers.addCompletedOrder("driver1", "DONE-1", clientName = "Delta Stores", endTime = System.currentTimeMillis() - 60_000)
        StandInOffers.addCompletedOrder("driver1", "DONE-2", clientName = "Elm Market", statusCd = "NOTDELIVERED")
        val dashboard = openDashboard()
        val fragment = dashboard.supportFragmentManager.fragments.filterIsInstance<CompletedOrdersFragment>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Both items are bound and laid out before the rows are read.
        waitFor { list.adapter?.itemCount == 2 && list.childCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)
        // Delivered and not delivered alike, the latest first: each row with its order number and customer.
        assertEquals(listOf(listOf("Order No : DONE-2", "Customer : Elm Market"), listOf("Order No : DONE-1", "Customer : Delta Stores")),
            (0 until list.childCount).map { texts(list.getChildAt(it)).take(2) })
    }

    @Test
    fun aRowWithFormsOpensThemAndOnceReusedForAnOrderWithoutFormsOpensNothing() {
        StandInOffers.addCompletedOrder("driver1", "DONE-3", clientName = "Fig Deli")
        val dashboard = openDashboard()
        val fragment = dashboard.supportFragmentManager.fragments.filterIsInstance<CompletedOrdersFragment>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter?.itemCount == 1 && list.childCount == 1 }
        // The first completed order the fragment's view model holds, the one the row shows.
        val order = ViewModelProvider(fragment)[CompletedOrderPresenter::class.java].completedOrders.value!![0]!!
        val adapter = list.adapter as CompletedOrderAdapter
        // The holder at position 0 is rebound below as if its row view were recycled.
        val row = list.findViewHolderForAdapterPosition(0) as CompletedOrderViewHolder
        // The row's view first shows an order with a form, then, recycled, this order, which has none.
        generateSequence { shadowOf(dashboard).nextStartedActivity }.count()
        // A copy with formCount 1 makes the row open the form screen.
        adapter.setOrders(listOf(order.copy(formCount = 1)))
        adapter.bindViewHolder(row, 0)
        row.itemView.performClick()
        assertEquals(CompleteIncompleteFormActivity::class.java.name, shadowOf(dashboard).nextStartedActivity?.component?.className)
        // The original order, which has no forms, is bound to the same holder; the click must then
        // start no form screen.
        adapter.setOrders(listOf(order))
        adapter.bindViewHolder(row, 0)
        row.itemView.performClick()
        // Drains every activity started since, none of which may be the form screen.
        assertTrue(generateSequence { shadowOf(dashboard).nextStartedActivity }
            .none { it.component?.className == CompleteIncompleteFormActivity::class.java.name })
    }

    @Test
    fun aTransferredGroupShowsAsOneRowThatOpensItsOrders() {
        // Two offers sharing offer id G1 and transferrer Sam form one group row; OWN-1 gets its
        // own, hence two rows.
        StandInOffers.addOffer("driver1", "TR-1", clientName = "Fir Co", offerId = "G1", transferredBy = "Sam")
        StandInOffers.addOffer("driver1", "TR-2", clientName = "Fir Co", offerId = "G1", transferredBy = "Sam")
        StandInOffers.addOffer("driver1", "OWN-1", clientName = "Gum Inc")
        val dashboard = openDashboard()
        val list = newOrders(dashboard, 2)

        // The group's row shows its first order number with +1 for the other; single() fails
        // unless exactly one row does.
        val group = (0 until list.childCount).map { list.getChildAt(it) }.single { texts(it).any { t -> t.contains("TR-1 +1") } }
        // The user taps the row's order details (the group's order number is among them).
        val details = group.findViewById<ViewGroup>(R.id.llOrderDetails)
        assertTrue(texts(details).any { it.contains("TR-1 +1") })
        details.performClick()
        val intent = shadowOf(dashboard).nextStartedActivity
        assertEquals(TransferredOrderActivity::class.java.name, intent.component!!.className)
        // The transferred screen lists both grouped orders from the row's intent.
        val screen = Robolectric.buildActivity(TransferredOrderActivity::class.java, intent).setup().get()
        val orders = screen.findViewById<RecyclerView>(R.id.transferredOrderList)
        assertEquals(2, orders.adapter!!.itemCount)
        assertTrue(texts(orders).any { it.contains("TR-1") })
    }

    @Test
    fun acceptingATransferredGroupAcceptsEveryOrderInIt() {
        // Grouped by G2, so the list shows one row for both orders.
        StandInOffers.addOffer("driver1", "TR-3", offerId = "G2", transferredBy = "Sam")
        StandInOffers.addOffer("driver1", "TR-4", offerId = "G2", transferredBy = "Sam")
        val list = newOrders(openDashboard(), 1)

        list.getChildAt(0).findViewById<Button>(R.id.btnAccept).performClick()
        confirm()
        // Once the group is accepted no offer is left, and the list hides.
        waitFor { list.visibility == View.GONE }
        assertEquals(View.GONE, list.visibility)
        // Accepting the one row accepted both orders on the server.
        assertEquals("ACCEPTED", StandInOffers.offerStatus("TR-3"))
        assertEquals("ACCEPTED", StandInOffers.offerStatus("TR-4"))
    }
}
