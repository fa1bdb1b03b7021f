/*
 * Runs the order dashboard (My day) under Robolectric against orders and cash seeded for driver1.
 * Each test opens the screen with the intent that NotificationHelper builds for "R_DM_DASHBOARD".
 * It waits until the amounts card is visible, because the counts and totals are not there before.
 * It then checks the delivery, pickup and cash figures, or which screen a button click starts.
 * Started screens are taken from the activity's shadow queue, and the cash transaction screen is
 * built from the intent the dashboard issued.
 */
package com.norvalia.tracknext.ui.orderDashboard

import android.view.View
import android.widget.TextView
import com.norvalia.tracknext.R
import com.norvalia.tracknext.standin.StandInOrderDetails
import com.norvalia.tracknext.standin.StandInOrders
import com.norvalia.tracknext.ui.cashDeposit.cashTransaction.CashTransactionActivity
import com.norvalia.tracknext.ui.dashboard.DashboardSteps
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.waitFor
import com.norvalia.tracknext.ui.incompleteOrders.IncompleteOrderActivity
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
import unnamed.NotificationHelper

/** The order dashboard (the drawer's My day), against the stand-in's order summary. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class OrderDashboardTest {

    @Before
    fun setUp() = DashboardSteps.setUp("CASH_TRANSACTION")

    /**
     * Reads the TextView with the given id as a plain string; an id missing from the layout fails
     * with a NullPointerException rather than an assertion.
     */
    private fun text(activity: OrderDashboardActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun myDayShowsTheUsersCountsAndCashAndOpensCashTransactionAndIncompleteOrders() {
        // 10.00 collected at ORD-1's payment step (the DLC's collection), before its checkout
        StandInOrders.addOrder("driver1", "ORD-1", status = "INTRANSIT").fields["actualCashAmount"] = 10.0
        // Together with ORD-1's 10.0, this 40.0 gives the 50.00 collected total; 50 minus the 15.0
        // deposited below leaves 35.00 in hand.
        StandInOrders.addOrder("driver1", "ORD-2", status = "DELIVERED").fields["actualCashAmount"] = 40.0
        StandInOrders.addOrder("driver1", "ORD-3", status = "NOTDELIVERED")
        StandInOrders.addOrder("driver1", "ORD-4", status = "PICKEDUP", deliveryTypeCd = "PICKUPLOCATION")
        // Belongs to driver2, so it must not be counted: the delivered count stays at 1 (only
        // ORD-2), not 2.
        StandInOrders.addOrder("driver2", "ORD-9", status = "DELIVERED")
        StandInOrderDetails.setDeposited("driver1", 15.0)
        // the client's new transaction form, which the dashboard stores after login
        com.norvalia.tracknext.standin.StandInCash.setFormStructure("ADD_NEWCASH_TRANSACTION_MOB", com.norvalia.tracknext.standin.StandInCash.depositForm())
        DashboardSteps.openDashboard()
        val intent = NotificationHelper.createTargetIntent(RuntimeEnvironment.getApplication(), "R_DM_DASHBOARD")
        val myDay = Robolectric.buildActivity(OrderDashboardActivity::class.java, intent).setup().get()
        // Polls until the amounts card is shown, so the counts below are read only after the
        // summary has been applied to the views.
        waitFor { myDay.findViewById<View>(R.id.cardAmounts).visibility == View.VISIBLE }

        // ORD-2 is delivered, ORD-1 (in transit) is pending and ORD-3 is not delivered, giving one
        // each.
        assertEquals(listOf("1", "1", "1"), listOf(R.id.tvDeliveriesDelivered, R.id.tvDeliveriesPending, R.id.tvDeliveriesNotDelivered).map { text(myDay, it) })
        // ORD-4 has the PICKUPLOCATION delivery type and is PICKEDUP, so it counts as the single
        // pickup and not as a delivery.
        assertEquals(listOf("1", "0", "0"), listOf(R.id.tvPickupsPickedup, R.id.tvPickupsPending, R.id.tvPickupsFailed).map { text(myDay, it) })
        // collected on the delivered order and at the stop under way, deposited, and in hand (their difference)
        assertEquals(listOf("50.00", "15.00", "35.00"), listOf(R.id.tvCollected, R.id.tvDeposited, R.id.tvCashInHand).map { text(myDay, it).takeLast(5) })

        myDay.findViewById<View>(R.id.btnCashTransaction).performClick()
        // nextStartedActivity takes the intent off the shadow's queue, so the later check after
        // the not-delivered click sees only that newer start.
        val started = shadowOf(myDay).nextStartedActivity
        assertEquals(CashTransactionActivity::class.java.name, started.component!!.className)
        // the new transaction's form, once the screen has asked the server for the cash pending
        val cash = Robolectric.buildActivity(CashTransactionActivity::class.java, started).setup().get()
        waitFor { cash.lDynamicView.findViewWithTag<View>("amount") != null }
        // The pending amount matches the 35.00 in hand that the dashboard showed.
        assertEquals("35.00", cash.tvPendingAmount.text.toString())
        assertTrue(cash.lDynamicView.findViewWithTag<View>("amount") != null)
        myDay.findViewById<View>(R.id.llNotDelivered).performClick()
        assertEquals(IncompleteOrderActivity::class.java.name, shadowOf(myDay).nextStartedActivity.component!!.className)
    }

    @Test
    fun withNothingToCollectTheCashTransactionDoesNotOpen() {
        StandInOrders.addOrder("driver1", "ORD-2", status = "DELIVERED")
        DashboardSteps.login()
        val intent = NotificationHelper.createTargetIntent(RuntimeEnvironment.getApplication(), "R_DM_DASHBOARD")
        val myDay = Robolectric.buildActivity(OrderDashboardActivity::class.java, intent).setup().get()
        waitFor { myDay.findViewById<View>(R.id.cardAmounts).visibility == View.VISIBLE }
        myDay.findViewById<View>(R.id.btnCashTransaction).performClick()
        // Only ORD-2 exists, with no cash amount set, so nothing is collected and the click must
        // start no activity at all.
        assertEquals(null, shadowOf(myDay).nextStartedActivity)
    }
}
