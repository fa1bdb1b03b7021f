package com.norvalia.tracknext.ui.dlc

import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.tracknext.R
import com.norvalia.tracknext.standin.StandInBackground
import com.norvalia.tracknext.standin.StandInDlc
import com.norvalia.tracknext.standin.StandInOffers
import com.norvalia.tracknext.standin.StandInOrders
import com.norvalia.tracknext.ui.dlc.reasons.single.CompletePartialActivity
import com.norvalia.tracknext.standin.StandInServer
import unnamed.ApiUrls
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.orderDetails.OrderDetailsTabActivity
import com.norvalia.tracknext.ui.dashboard.DashboardSteps
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.texts
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CurrentOrderFragment

/** The delivery life cycle screen, reached through the order details' check-in, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class DlcTest {

    @Before
    fun setUp() {
        DashboardSteps.setUp("NOT_DELIVER")
        // the client does not ask whether the stop's location is right at checkout
        StandInServer.setClientProperty(4, "CHECKISCORRECTLOCATION", "N")
    }

    /** The DLC screen as a user reaches it: the current order's details from its row, then Checkin. */
    private fun checkIn(): DLCActivity {
        val dashboard = DashboardSteps.openDashboard()
        val fragment = dashboard.supportFragmentManager.fragments.filterIsInstance<CurrentOrderFragment>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvCurrentOrder)
        waitFor { list.childCount == 1 }
        list.getChildAt(0).findViewById<android.view.View>(R.id.swipeMenuNavigation).performClick()
        val details = Robolectric.buildActivity(OrderDetailsTabActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        waitFor { details.findViewById<android.view.View>(R.id.btn_checkin)?.isShown == true }
        details.findViewById<android.view.View>(R.id.btn_checkin).performClick()
        var intent: Intent? = null
        waitFor { intent = intent ?: shadowOf(details).nextStartedActivity; intent != null }
        assertEquals(DLCActivity::class.java.name, intent!!.component!!.className)
        val dlc = Robolectric.buildActivity(DLCActivity::class.java, intent).setup().get()
        waitFor { dlc.items != null }
        // the steps load their order a moment after they show
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return dlc
    }

    /** Delivered at checkout: the record is queued, the dashboard opens, the sync sends it and the server's order is delivered. */
    @Test
    fun deliveredAtCheckoutReachesTheServer() {
        val order = StandInDlc.prepare(StandInOrders.addOrder("driver1", "ORD-1", status = "INTRANSIT", clientNodeName = "First stop"))
        val dlc = checkIn()
        assertTrue("Delivered" in texts(dlc.window.decorView))
        dlc.findViewById<android.view.View>(R.id.btn_completed).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(DashboardActivity::class.java.name, shadowOf(dlc).nextStartedActivity.component!!.className)
        Robolectric.buildService(com.norvalia.tracknext.service.dataSync.DataSyncService::class.java).create().startCommand(0, 1)
        waitFor { order.status != "INTRANSIT" }
        assertEquals("DELIVERED", order.status)
        assertEquals("DELIVERED", org.json.JSONArray(StandInBackground.received(ApiUrls.deliveryUrl).single().body).getJSONObject(0).getString("status"))
    }

    /** Attempted at checkout: the reasons screen lists the not-delivered reasons, the chosen one goes with the record and the order is not delivered. */
    @Test
    fun notDeliveredWithAReasonReachesTheServer() {
        StandInOffers.addReason("NOTDELIVERED", "ABSENT", "Customer not at home")
        val order = StandInDlc.prepare(StandInOrders.addOrder("driver1", "ORD-2", status = "INTRANSIT", clientNodeName = "First stop"))
        val dlc = checkIn()
        dlc.findViewById<android.view.View>(R.id.btn_attempted).performClick()
        val request = shadowOf(dlc).nextStartedActivityForResult
        assertEquals("NOTDELIVERED", request.intent.getStringExtra("MODE_REASONS"))
        val reasons = Robolectric.buildActivity(CompletePartialActivity::class.java, request.intent).setup().get()
        val choices = reasons.findViewById<android.view.ViewGroup>(R.id.radio_group_partial)
        waitFor { choices.childCount == 1 }
        assertEquals("Customer not at home", (choices.getChildAt(0) as android.widget.TextView).text.toString())
        choices.getChildAt(0).performClick()
        reasons.findViewById<android.view.View>(R.id.btn_checkout).performClick()
        shadowOf(dlc).receiveResult(request.intent, shadowOf(reasons).resultCode, shadowOf(reasons).resultIntent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Robolectric.buildService(com.norvalia.tracknext.service.dataSync.DataSyncService::class.java).create().startCommand(0, 1)
        waitFor { order.status != "INTRANSIT" }
        assertEquals("NOTDELIVERED", order.status)
    }

    /** E-sign: a signature drawn on the pad comes back to the step, and saving it completes the stop's e-sign step. */
    @Test
    fun signatureDrawnOnThePadCompletesTheESignStep() {
        DashboardSteps.setUp("ESIGN")
        StandInServer.setClientProperty(4, "CHECKISCORRECTLOCATION", "N")
        StandInDlc.prepare(StandInOrders.addOrder("driver1", "ORD-3", status = "INTRANSIT", clientNodeName = "First stop"))
        val dlc = checkIn()
        dlc.findViewById<android.view.View>(R.id.rl_signature_clickable).performClick()
        val request = shadowOf(dlc).nextStartedActivityForResult
        val pad = Robolectric.buildActivity(com.norvalia.tracknext.ui.dlc.esign.pad.EsignPadActivity::class.java, request.intent).setup().get()
        val board = pad.findViewById<android.view.View>(R.id.signature_pad)
        val t = android.os.SystemClock.uptimeMillis()
        for ((action, x) in listOf(android.view.MotionEvent.ACTION_DOWN to 10f, android.view.MotionEvent.ACTION_MOVE to 200f, android.view.MotionEvent.ACTION_UP to 300f))
            board.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, x, 40f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        pad.findViewById<android.view.View>(R.id.bt_save).performClick()
        shadowOf(dlc).receiveResult(request.intent, shadowOf(pad).resultCode, shadowOf(pad).resultIntent)
        assertEquals(0, dlc.items.single { it.entityType == "ESIGN" }.status)
        // (each bound click holds the next ones off until the main looper runs)
        shadowOf(Looper.getMainLooper()).idle()
        dlc.findViewById<android.view.View>(R.id.bt_save).performClick()
        waitFor { dlc.items.single { it.entityType == "ESIGN" }.status == 1 }
        assertEquals(1, dlc.items.single { it.entityType == "ESIGN" }.status)
    }
}
