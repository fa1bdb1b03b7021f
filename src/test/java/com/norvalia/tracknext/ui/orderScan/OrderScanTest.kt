/*
 * Walks the drawer's order scan flow. The dashboard opens OrderScanActivity, which starts
 * BarcodeScannerActivity for a result; the test builds the scanner from that recorded request,
 * feeds it codes with BarcodeDetector.putBeforeCamera, and hands the scanner's result back with
 * receiveResult. Back on the scan screen, OK followed by the dialog's apply button assigns the
 * checked entries, which the test reads from StandInOrderScan.assigned and StandInOrders. The
 * second test skips the camera and types codes into the enter-manually dialog. Every tap goes
 * through click, so that work posted to the main looper runs before the next step.
 */
package com.norvalia.tracknext.ui.orderScan

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.norvalia.tracknext.R
import com.norvalia.tracknext.standin.StandInOrderScan
import com.norvalia.tracknext.standin.StandInOrders
import com.norvalia.tracknext.ui.common.barcode.barcodeScanner.BarcodeScannerActivity
import com.norvalia.tracknext.ui.dashboard.DashboardSteps
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.waitFor
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** The drawer's Scan orders: a manifest and an order scanned one by one in the camera scanner, ticked, assigned on the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class OrderScanTest {

    @Test
    fun aScannedManifestAndOrderAreAssignedToTheUser() {
        // Only this test passes SCAN_BY_MANIFEST; the hand-entry test calls setUp with no feature
        // names.
        DashboardSteps.setUp("SCAN_BY_MANIFEST")
        // ORD-61 and ORD-62 both belong to MAN-1 while ORD-63 has no manifest, so a single
        // manifest scan stands for two orders.
        StandInOrderScan.addOrder(4, "ORD-61", "Cedar Market", "14 Cedar Road", "MAN-1")
        StandInOrderScan.addOrder(4, "ORD-62", "Cedar Market", "16 Cedar Road", "MAN-1")
        StandInOrderScan.addOrder(4, "ORD-63", "Dock Kiosk", "2 Pier Street")
        val dashboard = DashboardSteps.openDashboard()
        dashboard.navigationView!!.menu.performIdentifierAction(R.id.nav_order_scan, 0)
        val screen = Robolectric.buildActivity(OrderScanActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        click(screen.findViewById(R.id.ll_scan))
        // The recorded request keeps the intent and request code, and the same intent is handed
        // back with the scanner's result further down.
        val request = shadowOf(screen).nextStartedActivityForResult
        // The scanner's scan line moves without end: frames come at the clock's pace.
        ShadowChoreographer.setPaused(true)
        // Both settings are made before the scanner is built, so its animation starts under them.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val scanner = Robolectric.buildActivity(BarcodeScannerActivity::class.java, request.intent).setup().get()
        val count = scanner.findViewById<TextView>(R.id.tv_scanned_count)
        val info = scanner.findViewById<TextView>(R.id.tv_barcode_info)

        assertTrue(BarcodeDetector.putBeforeCamera("MAN-1"))
        // A count of 1 after the manifest shows that it is counted as one scan, not as its two
        // orders.
        waitFor { count.text.endsWith(": 1") }
        assertEquals("MAN-1 Manifest scanned", info.text.toString())
        // An order of the manifest is scanned with it.
        BarcodeDetector.putBeforeCamera("ORD-62")
        // ORD-62 is already covered by MAN-1, so it is reported as already scanned; the info text
        // is asserted right away, with no wait.
        assertEquals("ORD-62 " + scanner.getString(R.string.already_order_scanned), info.text.toString())
        BarcodeDetector.putBeforeCamera("ORD-63")
        // Only ORD-63 is new, which takes the count from 1 to 2.
        waitFor { count.text.endsWith(": 2") }
        click(scanner.findViewById(R.id.btn_done))
        // The scanner's resultCode and resultIntent are delivered to the scan screen as if the
        // scanner had finished.
        shadowOf(screen).receiveResult(request.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)

        val list = screen.findViewById<RecyclerView>(R.id.rv_orders)
        waitFor { list.childCount == 2 }
        // The list has one row per scan, the manifest first, so the orders inside MAN-1 get no
        // rows of their own.
        assertEquals(listOf("Manifest : MAN-1", "ORD-63"),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvOrderName).text.toString() })
        // With every entry checked, OK submits all of them.
        assertTrue(screen.selectedItems.all { it.isChecked })
        click(screen.findViewById(R.id.btn_ok))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.apply_button))
        // Three assignments come from two rows: the manifest expands to ORD-61 and ORD-62, even
        // though ORD-61 was never scanned, plus ORD-63.
        waitFor { StandInOrderScan.assigned.size == 3 }
        assertEquals(setOf("ORD-61", "ORD-62", "ORD-63"), StandInOrderScan.assigned.map { it.second }.toSet())
        // After assignment the same three orders are among driver1's current orders.
        assertEquals(setOf("ORD-61", "ORD-62", "ORD-63"),
            StandInOrders.ordersOf("driver1", StandInOrders.CURRENT_STATUSES).map { it.orderNo }.toSet())
        // The list empties once its entries are assigned.
        waitFor { list.adapter!!.itemCount == 0 }
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun anOrderEnteredByHandIsSearchedWithoutManifestAccessAndAssigned() {
        DashboardSteps.setUp()
        StandInOrderScan.addOrder(4, "ORD-63", "Dock Kiosk", "2 Pier Street")
        val dashboard = DashboardSteps.openDashboard()
        dashboard.navigationView!!.menu.performIdentifierAction(R.id.nav_order_scan, 0)
        val screen = Robolectric.buildActivity(OrderScanActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()

        enterManually(screen, "NOPE-9")
        // An unknown code leaves a message naming that code somewhere in the window rather than
        // adding a row.
        waitFor { "No order NOPE-9 waiting" in DashboardSteps.texts(screen.window.decorView) }
        assertTrue("No order NOPE-9 waiting" in DashboardSteps.texts(screen.window.decorView))
        // The lowercase code is expected to find ORD-63, so the lookup does not depend on case.
        enterManually(screen, "ord-63")
        val list = screen.findViewById<RecyclerView>(R.id.rv_orders)
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals("ORD-63", screen.selectedItems.single().orderNo)
        click(screen.findViewById(R.id.btn_ok))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.apply_button))
        waitFor { StandInOrderScan.assigned.isNotEmpty() }
        // Exactly one pair of user and order, so hand entry assigns only what was typed.
        assertEquals(listOf("driver1" to "ORD-63"), StandInOrderScan.assigned.toList())
    }

    /** Enter manually: the code typed in the dialog and OK. */
    private fun enterManually(screen: OrderScanActivity, code: String) {
        click(screen.findViewById(R.id.ll_enter))
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edittext).setText(code)
        click(dialog.findViewById(R.id.apply_button))
    }

    /** A tap, after which the main looper runs what it posted (ButterKnife lets the next tap through so). */
    private fun click(view: View) {
        view.performClick()
        // idle() runs every runnable already posted to the main looper, which lets a handler that
        // blocks repeated taps reset before the next click.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
