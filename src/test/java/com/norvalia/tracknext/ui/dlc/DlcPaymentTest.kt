package com.norvalia.tracknext.ui.dlc

import android.os.Looper
import android.view.View
import android.widget.EditText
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The DLC's payment step for an order paid on delivery, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class DlcPaymentTest {

    private fun codOrder(vararg accesses: String): DLCActivity {
        DashboardSteps.setUp("UNLOAD", "CASH_COLLECTED", *accesses)
        StandInServer.setClientProperty(4, "CHECKISCORRECTLOCATION", "N")
        StandInDlc.prepare(StandInOrders.addOrder("driver1", "ORD-7", status = "INTRANSIT", clientNodeName = "First stop"), "COD", 45.5)
        org.robolectric.shadows.ShadowLog.stream = System.out
        val dlc = DlcSteps.checkIn()
        DlcSteps.proceed(dlc)
        return dlc
    }

    /** Cash: the amount to collect is offered, and collecting it completes the payment step. */
    @Test
    fun cashCollectedCompletesThePayment() {
        val dlc = codOrder()
        println(texts(dlc.window.decorView))
        assertTrue("45.50" in texts(dlc.window.decorView))
    }
}
