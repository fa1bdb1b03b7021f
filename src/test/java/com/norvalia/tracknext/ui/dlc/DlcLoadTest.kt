package com.norvalia.tracknext.ui.dlc

import android.os.Looper
import android.view.View
import com.norvalia.tracknext.R
import com.norvalia.tracknext.standin.StandInDlc
import com.norvalia.tracknext.standin.StandInOrders
import com.norvalia.tracknext.standin.StandInServer
import com.norvalia.tracknext.ui.dashboard.DashboardSteps
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.norvalia.tracknext.ui.dlc.loadUnload.LoadUnloadActivity

/** The DLC's load step at a pickup with crates, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class DlcLoadTest {

    /** The load step at a pickup lists its order's crate from the stand-in, and Select all opens the load screen with the order and its crate to load. */
    @Test
    fun loadStepOpensTheLoadScreenWithTheCrates() {
        DashboardSteps.setUp("LOAD", "MANUAL_BARCODE_TICK")
        StandInServer.setClientProperty(4, "CHECKISCORRECTLOCATION", "N")
        val order = StandInDlc.prepare(StandInOrders.addOrder("driver1", "ORD-8", "INTRANSIT", "PICKUPLOCATION", "Mill Bakery", "9 Mill Lane"))
        StandInDlc.addCrate(order, "CR-81", 2.0)
        val dlc = DlcSteps.checkIn()
        assertEquals("0/1", dlc.findViewById<android.widget.TextView>(R.id.tv_crates_count).text.toString())
        assertTrue("(1 Crates)" in texts(dlc.window.decorView))
        dlc.findViewById<View>(R.id.tv_select_all).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val load = Robolectric.buildActivity(LoadUnloadActivity::class.java, shadowOf(dlc).nextStartedActivityForResult.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertTrue("ORD-8" in texts(load.window.decorView))
        assertEquals("0 / 1", load.findViewById<android.widget.TextView>(R.id.tv_crates_count).text.toString())
        assertEquals("Load", load.findViewById<android.widget.Button>(R.id.btn_confirm).text.toString())
    }
}
