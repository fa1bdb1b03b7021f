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

    private fun text(activity: OrderDashboardActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun myDayShowsTheUsersCountsAndCashAndOpensCashTransactionAndIncompleteOrders() {
        StandInOrders.addOrder("driver1", "ORD-1", status = "INTRANSIT")
        StandInOrders.addOrder("driver1", "ORD-2", status = "DELIVERED").fields["actualCashAmount"] = 40.0
        StandInOrders.addOrder("driver1", "ORD-3", status = "NOTDELIVERED")
        StandInOrders.addOrder("driver1", "ORD-4", status = "PICKEDUP", deliveryTypeCd = "PICKUPLOCATION")
        StandInOrders.addOrder("driver2", "ORD-9", status = "DELIVERED")
        StandInOrderDetails.setDeposited("driver1", 15.0)
        DashboardSteps.login()
        val intent = NotificationHelper.createTargetIntent(RuntimeEnvironment.getApplication(), "R_DM_DASHBOARD")
        val myDay = Robolectric.buildActivity(OrderDashboardActivity::class.java, intent).setup().get()
        waitFor { myDay.findViewById<View>(R.id.cardAmounts).visibility == View.VISIBLE }

        assertEquals(listOf("1", "1", "1"), listOf(R.id.tvDeliveriesDelivered, R.id.tvDeliveriesPending, R.id.tvDeliveriesNotDelivered).map { text(myDay, it) })
        assertEquals(listOf("1", "0", "0"), listOf(R.id.tvPickupsPickedup, R.id.tvPickupsPending, R.id.tvPickupsFailed).map { text(myDay, it) })
        // collected on the delivered order, deposited, and in hand (their difference)
        assertEquals(listOf("40.00", "15.00", "25.00"), listOf(R.id.tvCollected, R.id.tvDeposited, R.id.tvCashInHand).map { text(myDay, it).takeLast(5) })

        myDay.findViewById<View>(R.id.btnCashTransaction).performClick()
        assertEquals(CashTransactionActivity::class.java.name, shadowOf(myDay).nextStartedActivity.component!!.className)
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
        assertEquals(null, shadowOf(myDay).nextStartedActivity)
    }
}
