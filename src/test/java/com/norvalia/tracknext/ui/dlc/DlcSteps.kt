package com.norvalia.tracknext.ui.dlc

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.tracknext.R
import com.norvalia.tracknext.ui.dashboard.DashboardSteps
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.waitFor
import com.norvalia.tracknext.ui.orderDetails.OrderDetailsTabActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.CurrentOrderFragment

/** Steps of the DLC tests: the DLC screen as a user reaches it, from a current order's details and its Checkin. */
object DlcSteps {

    /** The DLC screen's controller (to pause and resume it, as a screen opened over it does). */
    lateinit var controller: org.robolectric.android.controller.ActivityController<DLCActivity>

    /** Opens the dashboard, the [row]th current order's details, slides Slide to checkin and returns the DLC screen it starts. */
    fun checkIn(row: Int = 0, rows: Int = 1): DLCActivity {
        val dashboard = DashboardSteps.openDashboard()
        val fragment = dashboard.supportFragmentManager.fragments.filterIsInstance<CurrentOrderFragment>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvCurrentOrder)
        waitFor { list.childCount == rows }
        list.getChildAt(row).findViewById<View>(R.id.swipeMenuNavigation).performClick()
        val details = Robolectric.buildActivity(OrderDetailsTabActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        slideToCheckIn(details)
        var intent: Intent? = null
        waitFor { intent = intent ?: shadowOf(details).nextStartedActivity; intent != null }
        assertEquals(DLCActivity::class.java.name, intent!!.component!!.className)
        controller = Robolectric.buildActivity(DLCActivity::class.java, intent).setup()
        val dlc = controller.get()
        waitFor { dlc.items != null }
        // the steps load their order a moment after they show
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return dlc
    }

    /** Slides the order details' "Slide to checkin" knob across, as a user checks in at a stop not yet reached. */
    fun slideToCheckIn(details: OrderDetailsTabActivity) {
        waitFor { details.findViewById<View>(R.id.slide_checkin)?.isShown == true }
        val knob = details.findViewById<View>(R.id.slide_checkin).findViewById<View>(R.id.imgSlide)
        val t = android.os.SystemClock.uptimeMillis()
        val far = details.window.decorView.width.toFloat()
        for ((action, x) in listOf(android.view.MotionEvent.ACTION_DOWN to 1f, android.view.MotionEvent.ACTION_MOVE to far, android.view.MotionEvent.ACTION_UP to far))
            knob.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, x, 1f, 0))
    }

    /** Taps the shown step's Proceed and lets the next step load (its payment state comes 900 ms after it shows). */
    fun proceed(dlc: DLCActivity) {
        shadowOf(Looper.getMainLooper()).idle()
        dlc.findViewById<View>(R.id.btn_proceed).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }
}
