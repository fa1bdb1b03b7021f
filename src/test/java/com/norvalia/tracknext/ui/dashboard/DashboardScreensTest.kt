/*
 * Logs driver1 in through the login screen and checks what the dashboard shows for its map, inbox,
 * chat, absent and expiry states. Each test first seeds StandInOrders, StandInInbox or
 * StandInAttendance. shown() runs the main looper before reading the fragment container, so the
 * fragment transaction from a click or push has landed. orderTabsShown tells whether the order
 * pager, tabs and bottom navigation are all visible. push feeds a server message straight into
 * TrackNextFCMListener, which is how the expiry and chat tests reach the app without a click.
 */
package com.norvalia.tracknext.ui.dashboard

import com.norvalia.tracknext.ui.dashboard.DashboardSteps.login
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.openDashboard
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.texts
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.waitFor
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.messaging.RemoteMessage
import com.norvalia.tracknext.R
import com.norvalia.tracknext.service.fcmService.TrackNextFCMListener
import com.norvalia.tracknext.standin.StandInAttendance
import com.norvalia.tracknext.standin.StandInInbox
import com.norvalia.tracknext.standin.StandInOrders
import com.norvalia.tracknext.standin.StandInServer
import com.norvalia.tracknext.ui.custom.SlideButton
import com.norvalia.tracknext.ui.dashboard.fragmentAbsent.AbsentFragment
import com.norvalia.tracknext.ui.dashboard.fragmentInbox.InboxFragment
import com.norvalia.tracknext.ui.dashboard.fragmentInbox.fragmentComment.CommentFragment
import com.norvalia.tracknext.ui.dashboard.fragmentInsurance.InsuranceFragment
import com.norvalia.tracknext.ui.dashboard.fragmentMap.MapFragment
import com.norvalia.tracknext.ui.login.LoginActivity
import com.norvalia.tracknext.ui.login.LoginPresenter
import com.norvalia.tracknext.ui.messages.MessagesActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CurrentOrderFragment
import java.time.Duration

/** The dashboard's map, inbox, absent and expiry screens, in the dashboard a user reaches by logging in. */
@RunWith(RobolectricTestRunner::class)
class DashboardScreensTest {

    /**
     * Beyond dashboard access, driver1 gets chat, order comments and attendance; the
     * call-the-manager test adds driver1 again without them.
     */
    @Before
    fun setUp() = DashboardSteps.setUp("ALLOWCHAT", "ALLOWORDERCOMMENTS", "ATTENDANCE")

    /** The screen the dashboard shows in its fragment container, once its transactions ran. */
    private fun DashboardActivity.shown(): Fragment? {
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.findFragmentById(R.id.fragmentContainer)
    }

    /**
     * True only when all three views are visible; any one hidden makes it false.
     */
    private fun DashboardActivity.orderTabsShown() = listOf(R.id.viewpagerOrders, R.id.tabs, R.id.bottom_navigation)
        .all { findViewById<View>(it).visibility == View.VISIBLE }

    /**
     * Builds the message as the server would: Msg carries a JSON object of the message plus any
     * extra fields, e.g. "entityId" to "7" gives {"message":…,"entityId":"7"}; the looper is then
     * idled so work the listener posted runs.
     */
    private fun push(type: String, message: String, vararg fields: Pair<String, String>) {
        Robolectric.buildService(TrackNextFCMListener::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("server").addData("notificationType", type)
                .addData("Msg", JSONObject(mapOf("message" to message, *fields)).toString()).build())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun mapMarksTheCurrentOrdersThatHaveAPosition() {
        // Both positioned orders, one in transit and one not dispatched, are expected as markers.
        StandInOrders.addOrder("driver1", "ORD-1", status = "INTRANSIT").fields.putAll(mapOf("latitude" to 12.97, "longitude" to 77.59))
        StandInOrders.addOrder("driver1", "ORD-2", status = "NOTDISPATCHED").fields.putAll(mapOf("latitude" to 13.03, "longitude" to 77.64))
        // No fix: an order at 0,0 gets no marker.
        StandInOrders.addOrder("driver1", "ORD-3", status = "INTRANSIT")
        val dashboard = openDashboard()
        // The current-orders tab's repository; single() fails unless exactly one such fragment
        // exists.
        val stored = dashboard.supportFragmentManager.fragments.filterIsInstance<CurrentOrderFragment>().single().shipmentLocationRepository
        // Waits for all three orders, the one without a position included, so seeing two markers
        // later means it was left out rather than not yet loaded.
        waitFor { stored.getShipments().size == 3 }

        // The bottom navigation's Map entry shows the map in place of the order tabs.
        dashboard.findViewById<View>(R.id.nav_map).performClick()
        val map = dashboard.shown() as MapFragment
        assertFalse(dashboard.findViewById<View>(R.id.viewpagerOrders).isShown)
        var googleMap: GoogleMap? = null
        // The callback may run later; markers re-reads the map's markers as latitude/longitude
        // pairs on each call, so waitFor sees new ones.
        map.mapFragment.getMapAsync { googleMap = it }
        val markers = { googleMap?.shapes.orEmpty().filterIsInstance<Marker>().map { it.position.latitude to it.position.longitude }.toSet() }
        waitFor { markers().size == 2 }
        assertEquals(setOf(12.97 to 77.59, 13.03 to 77.64), markers())
    }

    @Test
    fun aChatPushedWhileNoDashboardRunsOpensTheChatAndBackTheInboxListsTheOtherConversations() {
        // LocalBroadcastManager keeps its receivers process-wide: drop those of earlier tests' screens, still resumed.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        // Only logs in: the returned dashboard intent is dropped, so no dashboard runs when the
        // push arrives.
        login()
        // One order comment thread (order 42) and two chats, with users 8 and 7; the push below is
        // for user 7.
        StandInInbox.postMessage("driver1", "ORDER", 42, "ORD-42", "Leave at reception", "Ops Anna")
        StandInInbox.postMessage("driver1", "WEBUSER", 8, "Ops Ben", "Depot closes at 6", "Ops Ben")
        StandInInbox.postMessage("driver1", "WEBUSER", 7, "Ops Anna", "Call me when free", "Ops Anna")
        // The server's push of Anna's chat message while no dashboard runs: a notification that opens her chat.
        push("COMMENT_CHAT", "Call me when free", "entityId" to "7", "entityName" to "Ops Anna", "entityType" to "WEBUSER")
        // The last notification posted is the one the push produced.
        val notification = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications.last()
        // The pending intent's saved intent is what tapping the notification starts.
        val messages = Robolectric.buildActivity(MessagesActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        val list = messages.findViewById<RecyclerView>(R.id.rv_comments)
        fun messagesShown(): List<String> {
            // The host's layout gives the list no height here: lay it out as a screen would.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            return texts(list)
        }
        waitFor { messagesShown().any { "Call me when free" in it } }
        assertTrue(messagesShown().any { "Call me when free" in it })
        // Back, a fresh dashboard opens on the inbox.
        messages.onBackPressed()
        // Opening the dashboard from the intent the back press started skips a second login.
        val dashboard = openDashboard(shadowOf(messages).nextStartedActivity)
        val inbox = dashboard.shown() as InboxFragment
        fun lists() = inbox.childFragmentManager.fragments.filterIsInstance<CommentFragment>()
        // Texts of a list tab's rows, empty while the fragment has no view.
        fun shown(f: CommentFragment) = f.view?.findViewById<RecyclerView>(R.id.list)?.let { texts(it) }.orEmpty()
        // Both tabs exist and have rows before they are split by their TYPE argument.
        waitFor { lists().size == 2 && lists().all { shown(it).isNotEmpty() } }
        // Fragments whose TYPE is CHAT are the chats; all others count as comments, and single()
        // below expects one of each.
        val (chats, comments) = lists().partition { it.arguments!!.getSerializable("TYPE") == InboxFragment.InboxMessageType.CHAT }
        // An order's comments list under Comments, a chat with a user under Chat; the chat just read stays listed.
        assertTrue(shown(comments.single()).containsAll(listOf("ORD-42", "Ops Anna: Leave at reception")))
        // Waits for both chats' latest lines before asserting their heads too.
        waitFor { shown(chats.single()).containsAll(listOf("Ops Ben: Depot closes at 6", "Ops Anna: Call me when free")) }
        assertTrue(shown(chats.single()).containsAll(listOf("Ops Ben", "Ops Ben: Depot closes at 6", "Ops Anna", "Ops Anna: Call me when free")))
    }

    @Test
    fun aChatMessageSentShowsInItsConversationAndAsTheInboxsLatest() {
        StandInInbox.postMessage("driver1", "WEBUSER", 7, "Ops Anna", "Call me when free", "Ops Anna")
        val dashboard = openDashboard()
        dashboard.findViewById<View>(R.id.nav_inbox).performClick()
        val inbox = dashboard.shown() as InboxFragment
        // The inbox's one CHAT list; single fails if there is none or more than one.
        val chats = inbox.childFragmentManager.fragments.filterIsInstance<CommentFragment>()
            .single { it.arguments!!.getSerializable("TYPE") == InboxFragment.InboxMessageType.CHAT }
        val heads = chats.requireView().findViewById<RecyclerView>(R.id.list)
        // One chat head, for user 7's conversation.
        waitFor { heads.childCount == 1 }
        // The chat's row opens the conversation; what the user types and sends joins it.
        heads.getChildAt(0).findViewById<View>(R.id.rlChatHead).performClick()
        // The chat head's click started the messages screen from the dashboard; building it from
        // that intent opens the same conversation.
        val messages = Robolectric.buildActivity(MessagesActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        val list = messages.findViewById<RecyclerView>(R.id.rv_comments)
        fun messagesShown(): List<String> {
            // Measured and laid out at 1080×1920 on each read, as in the earlier chat test, so the
            // rows bind.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            return texts(list)
        }
        waitFor { messagesShown().any { "Call me when free" in it } }
        messages.findViewById<android.widget.EditText>(R.id.edit_comment).setText("On my way")
        messages.findViewById<View>(R.id.iv_comment_send).performClick()
        waitFor { messagesShown().any { "On my way" in it } }
        // Each row is as tall as its message, so the earlier one still shows beside it.
        assertTrue(messagesShown().let { shown -> listOf("On my way", "Call me when free").all { m -> shown.any { m in it } } })
        // It is the conversation's latest message in the inbox.
        waitFor { texts(heads).any { "On my way" in it } }
        assertTrue(texts(heads).any { "On my way" in it })
    }

    @Test
    fun absentUserMarksPresentOnTheServerAndGetsTheOrderTabs() {
        // driver1 starts absent, so the dashboard opens on the absent screen instead of the order
        // tabs.
        StandInAttendance.markAbsent("driver1")
        val dashboard = openDashboard()
        val absent = dashboard.shown() as AbsentFragment
        assertFalse(dashboard.orderTabsShown())
        val slide = absent.requireView().findViewById<SlideButton>(R.id.slidePresent)
        assertEquals(View.VISIBLE, slide.visibility)
        assertTrue(dashboard.getString(R.string.mark_present_text) in texts(absent.requireView()))

        val knob = slide.findViewById<View>(R.id.imgSlide)
        val t = SystemClock.uptimeMillis()
        // A drag from x=1 to the slider's full width: down, move and up, all stamped at the same
        // time t and at y=1.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 1f, MotionEvent.ACTION_MOVE to slide.width.toFloat(), MotionEvent.ACTION_UP to slide.width.toFloat())) {
            // Each event goes to the knob view imgSlide.
            knob.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 1f, 0))
        }
        // Both the server's present mark and the order tabs must appear; the wait gives up after
        // 20 s and the asserts then fail.
        waitFor { StandInAttendance.markedPresent("driver1") && dashboard.orderTabsShown() }
        // The absent screen also stores IS_PRESENT as true in its preferences.
        assertTrue(absent.preferences!!.getBoolean("IS_PRESENT"))
        assertTrue(dashboard.orderTabsShown())
        assertFalse(dashboard.shown() is AbsentFragment)
    }

    @Test
    fun absentUserWhosePenaltyTimeHasPassedCanMarkPresent() {
        StandInAttendance.markAbsent("driver1")
        val intent = login()
        // One minute in the past, written after login and before the dashboard opens; commit()
        // writes at once, so the dashboard reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("USER_PREFERENCES", 0).edit()
            .putLong("AUTO_PRESENT_TIME", System.currentTimeMillis() - 60_000).commit()
        val absent = openDashboard(intent).shown() as AbsentFragment
        assertEquals(View.VISIBLE, absent.requireView().findViewById<SlideButton>(R.id.slidePresent).visibility)
        assertTrue(absent.getString(R.string.mark_present_text) in texts(absent.requireView()))
    }

    @Test
    fun absentUserWithoutAttendanceAccessCanOnlyCallTheManager() {
        // Adds driver1 again with dashboard access alone, so no ATTENDANCE access.
        StandInServer.addAccount("driver1", LoginPresenter.hashPassword("driver1", "secret1"), listOf("TRACKNEXT_DASHBOARD"), clientId = 4)
        StandInAttendance.markAbsent("driver1")
        val dashboard = openDashboard()
        val absent = dashboard.shown() as AbsentFragment
        // Without attendance access the slider is gone and the second mark-present text shows.
        assertEquals(View.GONE, absent.requireView().findViewById<SlideButton>(R.id.slidePresent).visibility)
        assertTrue(dashboard.getString(R.string.mark_present_text_2) in texts(absent.requireView()))
        // The server gave no branch number: the tap says so. With one, the tap calls it.
        val call = absent.requireView().findViewById<Button>(R.id.btnCallManager)
        call.performClick()
        // The message appears in the dashboard's own view tree, so texts of the decor view find
        // it.
        waitFor { dashboard.getString(R.string.contact_details_not_found) in texts(dashboard.window.decorView) }
        assertTrue(dashboard.getString(R.string.contact_details_not_found) in texts(dashboard.window.decorView))
        // Gives the absent screen a branch number; with CALL_PHONE granted, the next tap dials it.
        absent.preferences!!.putString("clientBranchNumber", "+15550142")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE)
        call.performClick()
        // Drains the started activities and keeps the last one, the call; last() throws if nothing
        // was started.
        val dial = generateSequence { shadowOf(dashboard).nextStartedActivity }.last()
        assertEquals(Intent.ACTION_CALL, dial.action)
        assertEquals("tel:+15550142", dial.dataString)
    }

    @Test
    fun licenceExpiryFromTheServerShowsTheExpiryScreenUntilItIsLifted() {
        val dashboard = openDashboard()
        assertTrue(dashboard.orderTabsShown())
        // The server's push that the user's licence expired and they were marked absent.
        push("LICENSEEXPIRYAUTOABSENT", "Your licence has expired")
        // The push replaces the order tabs with the expiry screen at once; push already idled the
        // looper.
        val expiry = dashboard.shown() as InsuranceFragment
        assertEquals(dashboard.getString(R.string.licence_is_expired_message), expiry.tvInsurance.text.toString())
        assertFalse(dashboard.orderTabsShown())
        // Marked present again, the user still sees only the expiry screen.
        push("PRESENT", "You are marked present")
        assertTrue(dashboard.shown() is InsuranceFragment)
        assertFalse(dashboard.orderTabsShown())
    }

    @Test
    fun insuranceExpiryReportedAtLoginShowsTheExpiryScreen() {
        // The absence reason Insurance Expiry makes the dashboard open on the expiry screen with
        // the insurance text.
        StandInAttendance.markAbsent("driver1", "Insurance Expiry")
        val dashboard = openDashboard()
        val expiry = dashboard.shown() as InsuranceFragment
        assertEquals(dashboard.getString(R.string.insurance_is_expired_message), expiry.tvInsurance.text.toString())
        assertFalse(dashboard.orderTabsShown())
    }
}
