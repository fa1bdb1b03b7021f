package com.norvalia.tracknext.ui.dashboard

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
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
import org.json.JSONObject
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
import java.time.Duration

/** The dashboard's map, inbox, absent and expiry screens, in the dashboard a user reaches by logging in. */
@RunWith(RobolectricTestRunner::class)
class DashboardScreensTest {

    @Before
    fun setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CAMERA,
            android.Manifest.permission.POST_NOTIFICATIONS, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        StandInServer.start()
        StandInServer.reset()
        StandInServer.addAccount("driver1", LoginPresenter.hashPassword("driver1", "secret1"),
            listOf("TRACKNEXT_DASHBOARD", "ALLOWCHAT", "ALLOWORDERCOMMENTS", "ATTENDANCE"), clientId = 4)
        StandInServer.setMetricProperty("weight", 1.0, 2)
        com.google.firebase.auth.FirebaseAuth.getInstance().createUserWithEmailAndPassword("chat._0@northwind.example", "YOUR_CHAT_PASSWORD")
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun openDashboard(): DashboardActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<TextInputEditText>(R.id.usernameInput).setText("driver1")
        login.findViewById<TextInputEditText>(R.id.passwordInput).setText("secret1")
        login.findViewById<Button>(R.id.loginButton).performClick()
        var intent: Intent? = null
        waitFor {
            val next = shadowOf(login).nextStartedActivity
            if (next?.component?.className == DashboardActivity::class.java.name) intent = next
            intent != null
        }
        assertNotNull(intent)
        return Robolectric.buildActivity(DashboardActivity::class.java, intent).setup().get()
    }

    /** Shows the screen in the dashboard's fragment container. */
    private fun <T : Fragment> DashboardActivity.show(fragment: T): T {
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun mapMarksTheCurrentOrdersThatHaveAPosition() {
        StandInOrders.addOrder("driver1", "ORD-1", status = "INTRANSIT").fields.putAll(mapOf("latitude" to 12.97, "longitude" to 77.59))
        StandInOrders.addOrder("driver1", "ORD-2", status = "NOTDISPATCHED").fields.putAll(mapOf("latitude" to 13.03, "longitude" to 77.64))
        // No fix: an order at 0,0 gets no marker.
        StandInOrders.addOrder("driver1", "ORD-3", status = "INTRANSIT")
        val dashboard = openDashboard()
        val stored = dashboard.supportFragmentManager.fragments.filterIsInstance<CurrentOrderFragment>().single().shipmentLocationRepository
        waitFor { stored.getShipments().size == 3 }

        val map = dashboard.show(MapFragment.newInstance("", ""))
        var googleMap: GoogleMap? = null
        map.mapFragment.getMapAsync { googleMap = it }
        val markers = { googleMap?.shapes.orEmpty().filterIsInstance<Marker>().map { it.position.latitude to it.position.longitude }.toSet() }
        waitFor { markers().size == 2 }
        assertEquals(setOf(12.97 to 77.59, 13.03 to 77.64), markers())
    }

    @Test
    fun inboxListsOrderCommentsAndChatsFromTheServer() {
        val dashboard = openDashboard()
        StandInInbox.postMessage("driver1", "ORDER", 41, "ORD-41", "Gate code is 1234", "Ops Anna")
        StandInInbox.postMessage("driver1", "USER", 7, "Ops Anna", "Call me when free", "Ops Anna")
        val inbox = dashboard.show(InboxFragment.newInstance())
        fun lists() = inbox.childFragmentManager.fragments.filterIsInstance<CommentFragment>()
        fun shown(f: CommentFragment) = f.view?.findViewById<RecyclerView>(R.id.list)?.let { texts(it) }.orEmpty()
        waitFor { lists().size == 2 && lists().all { shown(it).isNotEmpty() } }
        val (chats, comments) = lists().partition { it.arguments!!.getSerializable("TYPE") == InboxFragment.InboxMessageType.CHAT }
        // An order's comments list under Comments, a chat with a user under Chat.
        assertTrue(shown(comments.single()).containsAll(listOf("ORD-41", "Ops Anna: Gate code is 1234")))
        assertTrue(shown(chats.single()).containsAll(listOf("Ops Anna", "Ops Anna: Call me when free")))
        assertFalse(shown(comments.single()).any { "Call me" in it })
    }

    @Test
    fun absentUserMarksPresentOnTheServer() {
        val dashboard = openDashboard()
        val absent = dashboard.show(AbsentFragment())
        val slide = absent.requireView().findViewById<SlideButton>(R.id.slidePresent)
        assertEquals(View.VISIBLE, slide.visibility)
        assertTrue(dashboard.getString(R.string.mark_present_text) in texts(absent.requireView()))

        val knob = slide.findViewById<View>(R.id.imgSlide)
        val t = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 1f, MotionEvent.ACTION_MOVE to slide.width.toFloat(), MotionEvent.ACTION_UP to slide.width.toFloat())) {
            knob.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 1f, 0))
        }
        waitFor { StandInAttendance.markedPresent("driver1") && absent.loadingLayout!!.visibility == View.GONE }
        assertTrue(StandInAttendance.markedPresent("driver1"))
        assertTrue(absent.preferences!!.getBoolean("IS_PRESENT"))
    }

    @Test
    fun absentUserWithoutAttendanceAccessCanOnlyCallTheManager() {
        StandInServer.addAccount("driver1", LoginPresenter.hashPassword("driver1", "secret1"), listOf("TRACKNEXT_DASHBOARD"), clientId = 4)
        val dashboard = openDashboard()
        val absent = dashboard.show(AbsentFragment())
        assertEquals(View.GONE, absent.requireView().findViewById<SlideButton>(R.id.slidePresent).visibility)
        val call = absent.requireView().findViewById<Button>(R.id.btnCallManager)
        assertEquals(View.VISIBLE, call.visibility)
        assertTrue(dashboard.getString(R.string.mark_present_text_2) in texts(absent.requireView()))
    }

    @Test
    fun licenceExpiryFromTheServerShowsTheExpiryScreen() {
        val dashboard = openDashboard()
        // The server's push that the user's licence expired and they were marked absent.
        Robolectric.buildService(TrackNextFCMListener::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("server").addData("notificationType", "LICENSEEXPIRYAUTOABSENT")
                .addData("Msg", JSONObject().put("message", "Your licence has expired").toString()).build())
        shadowOf(Looper.getMainLooper()).idle()
        val expiry = dashboard.show(InsuranceFragment())
        assertEquals(dashboard.getString(R.string.licence_is_expired_message), expiry.tvInsurance.text.toString())
        assertFalse(expiry.preferencesManager.getBoolean("IS_PRESENT"))
    }
}
