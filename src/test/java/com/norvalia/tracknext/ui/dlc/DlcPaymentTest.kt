package com.norvalia.tracknext.ui.dlc

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.norvalia.tracknext.R
import com.norvalia.tracknext.service.dataSync.DataSyncService
import com.norvalia.tracknext.standin.StandInDlc
import com.norvalia.tracknext.standin.StandInOrders
import com.norvalia.tracknext.standin.StandInServer
import com.norvalia.tracknext.ui.dashboard.DashboardSteps
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.norvalia.tracknext.ui.dlc.reasons.single.CompletePartialActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
        val dlc = DlcSteps.checkIn()
        DlcSteps.proceed(dlc)
        waitFor { dlc.findViewById<View>(R.id.rbPaymentOption) != null }
        return dlc
    }

    /** Cash: the amount to collect is offered, and Collect sends it to the stand-in (through the sync). */
    @Test
    fun cashCollectedReachesTheServer() {
        val dlc = codOrder()
        dlc.findViewById<View>(R.id.rbPaymentOption).performClick()
        val amount = dlc.findViewById<EditText>(R.id.etAmountCollected)
        assertEquals("45.5", amount.text.toString())
        val collect = dlc.findViewById<android.widget.Button>(R.id.btnProceed)
        collect.performClick()
        // the slide's check-in record still waits, so the amount is queued behind it and the sync sends both
        Robolectric.buildService(DataSyncService::class.java).create().startCommand(0, 1)
        val order = StandInOrders.orders.single()
        waitFor { StandInDlc.collected[order.shipmentLocationId] != null }
        assertEquals(45.5, StandInDlc.collected[order.shipmentLocationId]!!, 0.001)
        // a second tap cannot send it again
        assertFalse(collect.isEnabled)
    }

    /** The amount rule: with EXACT_PAYMENT_AMOUNT an amount other than the one to collect asks for a payment reason first, and nothing is sent. */
    @Test
    fun anAmountOtherThanTheOneToCollectAsksForAReason() {
        val dlc = codOrder("EXACT_PAYMENT_AMOUNT")
        dlc.findViewById<View>(R.id.rbPaymentOption).performClick()
        val amount = dlc.findViewById<EditText>(R.id.etAmountCollected)
        amount.setText("40")
        dlc.findViewById<View>(R.id.btnProceed).performClick()
        val request = shadowOf(dlc).nextStartedActivityForResult
        assertEquals(CompletePartialActivity::class.java.name, request.intent.component!!.className)
        assertEquals("PAYMENTREASON", request.intent.getStringExtra("MODE_REASONS"))
        assertTrue(StandInDlc.collected.isEmpty())
    }
}
