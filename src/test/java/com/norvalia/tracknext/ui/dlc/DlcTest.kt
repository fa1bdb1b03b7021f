/*
 * Drives the delivery life-cycle screen end to end under Robolectric. Each test seeds the server's
 * orders, reasons or forms through the StandIn objects, then checkIn opens the dashboard, taps the
 * current order's row and checks in from the order details into DLCActivity. The test then acts on
 * the checkout buttons or the e-sign step. Activities started for a result are only recorded by
 * Robolectric, so the test builds each one from its recorded intent and hands its result back with
 * receiveResult. Outcomes are checked on the server's order after DataSyncService is started by
 * hand, on the next started activity, or on Firebase's leaderboard triggers.
 */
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

    /**
     * Runs before every test, so the e-sign tests that call DashboardSteps.setUp("ESIGN") again do
     * so on top of this setup.
     */
    @Before
    fun setUp() {
        DashboardSteps.setUp("NOT_DELIVER")
        // the client does not ask whether the stop's location is right at checkout
        StandInServer.setClientProperty(4, "CHECKISCORRECTLOCATION", "N")
    }

    /**
     * Set by checkIn and read by pull, so pull must come after checkIn; the refresh then acts on
     * the same dashboard the order was opened from.
     */
    private lateinit var dashboard: DashboardActivity

    /** The current orders' list pulled down (a refresh), and the list once it has had time to load. */
    private fun pull(): RecyclerView {
        // single() fails unless exactly one CurrentOrderFragment is attached, and requireView
        // fails if its view is not created yet.
        val current = dashboard.supportFragmentManager.fragments.filterIsInstance<CurrentOrderFragment>().single().requireView()
        // SwipeRefreshLayout has no getter for its refresh listener, so the private mListener
        // field is read by reflection and onRefresh is called directly, the same callback a pull
        // gesture ends in.
        val refresh = current.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        (androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Three seconds of main-looper time let the refresh's posted work run before callers poll
        // the returned list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return current.findViewById(R.id.rvCurrentOrder)
    }

    /** The DLC screen as a user reaches it: the current order's details from its row, then Checkin (after a pull, with the stop's forms). */
    private fun checkIn(pulled: Boolean = false): DLCActivity {
        // A new dashboard on each call, kept in the field for a later pull.
        dashboard = DashboardSteps.openDashboard()
        val fragment = dashboard.supportFragmentManager.fragments.filterIsInstance<CurrentOrderFragment>().single()
        var list = fragment.requireView().findViewById<RecyclerView>(R.id.rvCurrentOrder)
        // The list must hold the one seeded order's row before that row is tapped.
        waitFor { list.childCount == 1 }
        if (pulled) {
            // With pulled, the dashboard first gets two seconds to load the client's forms, so
            // that the refresh brings the stop's forms with its orders.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            list = pull()
            waitFor { list.childCount == 1 }
        }
        // Robolectric only records the started OrderDetailsTabActivity, so the next line builds it
        // from the recorded intent.
        list.getChildAt(0).findViewById<android.view.View>(R.id.swipeMenuNavigation).performClick()
        val details = Robolectric.buildActivity(OrderDetailsTabActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        DlcSteps.slideToCheckIn(details)
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so the elvis keeps the first one
        // found; a later poll would return null and would otherwise lose it.
        waitFor { intent = intent ?: shadowOf(details).nextStartedActivity; intent != null }
        assertEquals(DLCActivity::class.java.name, intent!!.component!!.className)
        val dlc = Robolectric.buildActivity(DLCActivity::class.java, intent).setup().get()
        // items stays null until the DLC's steps are built.
        waitFor { dlc.items != null }
        // the steps load their order a moment after they show
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return dlc
    }

    /**
     * Delivered at checkout: the record is queued, the dashboard opens with its Current tab listing the stored orders
     * (no server asked while the record waits), the sync sends it and the server's order is delivered.
     */
    @Test
    fun deliveredAtCheckoutReachesTheServer() {
        // The test polls this order object's status after the sync, because it changes only when
        // the server handles the queued record.
        val order = StandInDlc.prepare(StandInOrders.addOrder("driver1", "ORD-1", status = "INTRANSIT", clientNodeName = "First stop"))
        val dlc = checkIn()
        assertTrue("Delivered" in texts(dlc.window.decorView))
        // Delivered queues the record and starts the dashboard; one second of idle lets both
        // happen before the started intent is read.
        dlc.findViewById<android.view.View>(R.id.btn_completed).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val opened = shadowOf(dlc).nextStartedActivity
        assertEquals(DashboardActivity::class.java.name, opened.component!!.className)
        val current = Robolectric.buildActivity(DashboardActivity::class.java, opened).setup().get()
            .supportFragmentManager.fragments.filterIsInstance<CurrentOrderFragment>().single().requireView()
        val list = current.findViewById<RecyclerView>(R.id.rvCurrentOrder)
        waitFor { "ORD-1" in texts(list) }
        assertTrue("ORD-1" in texts(list))
        // Not refreshing means the Current tab shows the stored orders without a server fetch
        // running.
        assertTrue(!current.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing)
        // The service is created and given one onStartCommand (flags 0, startId 1); this is the
        // step that sends the queued record.
        Robolectric.buildService(com.norvalia.tracknext.service.dataSync.DataSyncService::class.java).create().startCommand(0, 1)
        waitFor { order.status != "INTRANSIT" }
        assertEquals("DELIVERED", order.status)
        // single() requires exactly one request on the delivery URL; its body is a JSON array
        // whose first entry holds the status.
        assertEquals("DELIVERED", org.json.JSONArray(StandInBackground.received(ApiUrls.deliveryUrl).single().body).getJSONObject(0).getString("status"))
    }

    /**
     * Attempted at checkout: the reasons screen lists the not-delivered reasons, the chosen one goes with the record and the order is not delivered;
     * the incomplete orders list it beside an earlier attempt, newest first.
     */
    @Test
    fun notDeliveredWithAReasonReachesTheServer() {
        StandInOffers.addReason("NOTDELIVERED", "ABSENT", "Customer not at home")
        // ORD-1 is already not delivered, with endDt 86,400,000 ms (one day) before now. ORD-2's
        // attempt made in this test is newer, so the expected order is ORD-2, then ORD-1.
        StandInOrders.addOrder("driver1", "ORD-1", status = "NOTDELIVERED").fields["endDt"] = (System.currentTimeMillis() - 86_400_000L).toString()
        val order = StandInDlc.prepare(StandInOrders.addOrder("driver1", "ORD-2", status = "INTRANSIT", clientNodeName = "First stop"))
        val dlc = checkIn()
        dlc.findViewById<android.view.View>(R.id.btn_attempted).performClick()
        // Attempted starts CompletePartialActivity for a result, with MODE_REASONS set to
        // NOTDELIVERED.
        val request = shadowOf(dlc).nextStartedActivityForResult
        assertEquals("NOTDELIVERED", request.intent.getStringExtra("MODE_REASONS"))
        val reasons = Robolectric.buildActivity(CompletePartialActivity::class.java, request.intent).setup().get()
        val choices = reasons.findViewById<android.view.ViewGroup>(R.id.radio_group_partial)
        // One child is expected: the single reason seeded above.
        waitFor { choices.childCount == 1 }
        assertEquals("Customer not at home", (choices.getChildAt(0) as android.widget.TextView).text.toString())
        choices.getChildAt(0).performClick()
        reasons.findViewById<android.view.View>(R.id.btn_checkout).performClick()
        // Passes the reasons screen's result code and intent to the DLC's onActivityResult, as the
        // platform would after that screen finishes.
        shadowOf(dlc).receiveResult(request.intent, shadowOf(reasons).resultCode, shadowOf(reasons).resultIntent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Robolectric.buildService(com.norvalia.tracknext.service.dataSync.DataSyncService::class.java).create().startCommand(0, 1)
        waitFor { order.status != "INTRANSIT" }
        assertEquals("NOTDELIVERED", order.status)
        val incomplete = Robolectric.buildActivity(com.norvalia.tracknext.ui.incompleteOrders.IncompleteOrderActivity::class.java,
            unnamed.NotificationHelper.createTargetIntent(dlc, "R_INCOMPLETE_ORDER")).setup().get()
        val title = incomplete.findViewById<android.widget.TextView>(R.id.action_bar_title)
        // A lambda, so each poll reads the rows afresh; only texts that start with ORD- are kept,
        // dropping the rows' other labels.
        val rows = { texts(incomplete.findViewById(R.id.rvCompletedOrder)).filter { it.startsWith("ORD-") } }
        // Both the title and the rows are awaited, because either can be updated before the other.
        waitFor { title.text.toString() == "Incomplete orders (2)" && rows().size == 2 }
        assertEquals("Incomplete orders (2)", title.text.toString())
        assertEquals(listOf("ORD-2", "ORD-1"), rows())
    }

    /**
     * Attempted with the client's Not-delivered form: after the reason the form opens, its remarks reach the stand-in,
     * the checkout goes on as not delivered with the reason, and a refresh lists only the orders the server still holds.
     */
    @Test
    fun notDeliveredWithTheClientsFormReachesTheServer() {
        StandInOffers.addReason("NOTDELIVERED", "ABSENT", "Customer not at home")
        // The form is tied to the NOTDELIVER_AFTER event on the DELIVER page; checkIn(pulled =
        // true) is needed so that the refresh brings it with the orders.
        com.norvalia.tracknext.standin.StandInForms.addForm("F-ND", "NOTDELIVER_AFTER", "Not delivered", com.norvalia.tracknext.standin.StandInOrderDetails.notDeliveredForm(), pageName = "DELIVER")
        val order = StandInDlc.prepare(StandInOrders.addOrder("driver1", "ORD-4", status = "INTRANSIT", clientNodeName = "First stop"))
        val dlc = checkIn(pulled = true)
        dlc.findViewById<android.view.View>(R.id.btn_attempted).performClick()
        val request = shadowOf(dlc).nextStartedActivityForResult
        val reasons = Robolectric.buildActivity(CompletePartialActivity::class.java, request.intent).setup().get()
        val choices = reasons.findViewById<android.view.ViewGroup>(R.id.radio_group_partial)
        waitFor { choices.childCount == 1 }
        choices.getChildAt(0).performClick()
        reasons.findViewById<android.view.View>(R.id.btn_checkout).performClick()
        // After a reason is chosen, the reasons screen itself starts the form for a result.
        // Results then travel back in two hops: form to reasons, and reasons to DLC.
        val asked = shadowOf(reasons).nextStartedActivityForResult
        assertEquals(com.norvalia.tracknext.ui.completeIncompleteForm.CompleteIncompleteFormActivity::class.java.name, asked.intent.component!!.className)
        val form = Robolectric.buildActivity(com.norvalia.tracknext.ui.completeIncompleteForm.CompleteIncompleteFormActivity::class.java, asked.intent).setup().get()
        // Depth-first search for the first EditText at or below the view, because the tag sits on
        // a container around the input.
        fun edit(view: android.view.View?): android.widget.EditText? = view as? android.widget.EditText
            ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        val remarks = { edit(form.window.decorView.findViewWithTag<android.view.View>("remarks")) }
        waitFor { remarks() != null }
        remarks()!!.setText("Nobody home")
        form.findViewById<android.view.View>(R.id.btn_submit).performClick()
        // Submitted values are keyed by entity, shipmentDetailsId, form id and event.
        waitFor { com.norvalia.tracknext.standin.StandInForms.submittedValues("ORDERS", order.shipmentDetailsId, "F-ND", "NOTDELIVER_AFTER") != null }
        shadowOf(reasons).receiveResult(asked.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        // The reasons screen finishes on the form's result, and its own result is then forwarded
        // to the DLC.
        assertTrue(reasons.isFinishing)
        shadowOf(dlc).receiveResult(request.intent, shadowOf(reasons).resultCode, shadowOf(reasons).resultIntent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Robolectric.buildService(com.norvalia.tracknext.service.dataSync.DataSyncService::class.java).create().startCommand(0, 1)
        waitFor { order.status != "INTRANSIT" }
        assertEquals("NOTDELIVERED", order.status)
        // another order of the user's since: the refresh lists it alone
        StandInOrders.addOrder("driver1", "ORD-5", status = "INTRANSIT", clientNodeName = "Next stop")
        // Uses the dashboard stored by checkIn; ORD-4 is now not delivered on the server, so only
        // the new ORD-5 should come back.
        val list = pull()
        waitFor { "ORD-5" in texts(list) }
        assertEquals(listOf("ORD-5"), texts(list).filter { it.startsWith("ORD-") })
    }

    /** E-sign: a signature drawn on the pad comes back to the step, and saving it completes the stop's e-sign step. */
    @Test
    fun signatureDrawnOnThePadCompletesTheESignStep() {
        // Overrides the NOT_DELIVER setup from setUp with ESIGN, and the location property is set
        // again after it.
        DashboardSteps.setUp("ESIGN")
        StandInServer.setClientProperty(4, "CHECKISCORRECTLOCATION", "N")
        StandInDlc.prepare(StandInOrders.addOrder("driver1", "ORD-3", status = "INTRANSIT", clientNodeName = "First stop"))
        val dlc = checkIn()
        dlc.findViewById<android.view.View>(R.id.rl_signature_clickable).performClick()
        val request = shadowOf(dlc).nextStartedActivityForResult
        val pad = Robolectric.buildActivity(com.norvalia.tracknext.ui.dlc.esign.pad.EsignPadActivity::class.java, request.intent).setup().get()
        val board = pad.findViewById<android.view.View>(R.id.signature_pad)
        val t = android.os.SystemClock.uptimeMillis()
        // Three events at y=40 (down at x=10, move to 200, up at 300) draw one stroke, so the pad
        // has something to save.
        for ((action, x) in listOf(android.view.MotionEvent.ACTION_DOWN to 10f, android.view.MotionEvent.ACTION_MOVE to 200f, android.view.MotionEvent.ACTION_UP to 300f))
            board.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, x, 40f, 0))
        // Runs the work the pad posts for the stroke before Save is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        pad.findViewById<android.view.View>(R.id.bt_save).performClick()
        shadowOf(dlc).receiveResult(request.intent, shadowOf(pad).resultCode, shadowOf(pad).resultIntent)
        // Status 0 right after the result: the signature has come back, but the step only counts
        // as done once bt_save is tapped.
        assertEquals(0, dlc.items.single { it.entityType == "ESIGN" }.status)
        // (each bound click holds the next ones off until the main looper runs)
        shadowOf(Looper.getMainLooper()).idle()
        dlc.findViewById<android.view.View>(R.id.bt_save).performClick()
        waitFor { dlc.items.single { it.entityType == "ESIGN" }.status == 1 }
        assertEquals(1, dlc.items.single { it.entityType == "ESIGN" }.status)
    }

    /** E-sign saved with nothing signed: the step says it is empty and no e-sign is counted for the user on the leaderboard. */
    @Test
    fun anEmptyESignSavedIsNotCountedOnTheLeaderboard() {
        DashboardSteps.setUp("ESIGN")
        StandInServer.setClientProperty(4, "CHECKISCORRECTLOCATION", "N")
        StandInDlc.prepare(StandInOrders.addOrder("driver1", "ORD-3", status = "INTRANSIT", clientNodeName = "First stop"))
        val dlc = checkIn()
        // The triggers node is cleared first, so any value read later can only have been written
        // by this save.
        val triggers = com.google.firebase.database.FirebaseDatabase.getInstance().getReference("leaderboard/triggers")
        triggers.setValue(null)
        shadowOf(Looper.getMainLooper()).idle()
        dlc.findViewById<android.view.View>(R.id.bt_save).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The "unread" sentinel tells a listener that never fired apart from one that read null.
        var counted: Any? = "unread"
        triggers.addValueEventListener(object : com.google.firebase.database.ValueEventListener {
            override fun onDataChange(snapshot: com.google.firebase.database.DataSnapshot) { counted = snapshot.getValue() }
            override fun onCancelled(error: com.google.firebase.database.DatabaseError) {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        // Null means the empty e-sign save wrote nothing under leaderboard/triggers.
        assertEquals(null, counted)
    }
}
