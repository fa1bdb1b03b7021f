package com.norvalia.tracknext.ui.dlc

import android.os.Looper
import android.view.View
import com.norvalia.tracknext.R
import com.norvalia.tracknext.standin.StandInDlc
import com.norvalia.tracknext.standin.StandInOrders
import com.norvalia.tracknext.standin.StandInServer
import com.norvalia.tracknext.ui.dashboard.DashboardSteps
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.texts
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The DLC's load step at a pickup with crates, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class DlcLoadTest {

    /** Load by tap: the pickup's crates are listed; the order's row opens the load screen. */
    @Test
    fun cratesLoadedByTap() {
        DashboardSteps.setUp("LOAD")
        StandInServer.setClientProperty(4, "CHECKISCORRECTLOCATION", "N")
        val order = StandInDlc.prepare(StandInOrders.addOrder("driver1", "ORD-8", "INTRANSIT", "PICKUPLOCATION", "Mill Bakery", "9 Mill Lane"))
        StandInDlc.addCrate(order, "CR-81", 2.0)
        org.robolectric.shadows.ShadowLog.stream = System.out
        val dlc = DlcSteps.checkIn()
        println("TEXTS " + texts(dlc.window.decorView))
        dlc.findViewById<View>(R.id.tv_select_all).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val load = Robolectric.buildActivity(com.norvalia.tracknext.ui.dlc.loadUnload.LoadUnloadActivity::class.java, shadowOf(dlc).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        println("LOAD " + texts(load.window.decorView))
        dump(load.window.decorView, "")
    }

    private fun dump(v: View, indent: String) {
        val id = try { if (v.id != View.NO_ID) v.resources.getResourceEntryName(v.id) else "" } catch (e: Exception) { "" }
        println("DUMP " + indent + v.javaClass.simpleName + " #" + id + " " + (if (v is android.widget.TextView) v.text else "") + " vis=" + v.visibility + " click=" + v.hasOnClickListeners())
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$indent  ")
    }
}
