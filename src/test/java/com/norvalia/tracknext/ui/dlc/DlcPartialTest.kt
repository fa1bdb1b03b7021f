package com.norvalia.tracknext.ui.dlc

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.tracknext.R
import com.norvalia.tracknext.service.dataSync.DataSyncService
import com.norvalia.tracknext.standin.StandInBackground
import com.norvalia.tracknext.standin.StandInDlc
import com.norvalia.tracknext.standin.StandInOffers
import com.norvalia.tracknext.standin.StandInOrders
import com.norvalia.tracknext.standin.StandInServer
import com.norvalia.tracknext.ui.dashboard.DashboardSteps
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.waitFor
import com.norvalia.tracknext.ui.dlc.loadUnload.LoadUnloadActivity
import com.norvalia.tracknext.ui.dlc.reasons.single.CompletePartialActivity
import com.norvalia.tracknext.ui.orderDetails.OrderDetailsTabActivity
import java.time.Duration
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.ApiUrls
import unnamed.CurrentOrderFragment

/** Partial delivery: a delivery with two crates, one unloaded, checked out as Delivered with a partial-delivery reason, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class DlcPartialTest {

    /**
     * Set only by openUnloadScreen; being lateinit, reading it earlier throws. The first test
     * polls its status after the sync to see the server's answer.
     */
    private lateinit var order: StandInOrders.Order

    @Test
    fun oneCrateOfTwoUnloadedIsSentAsPartlyDeliveredWithTheChosenReason() {
        val unload = openUnloadScreen()
        val dlc = DlcSteps.controller.get()
        val crates = unload.findViewById<android.widget.TextView>(R.id.tv_crates_count)
        // Tapping the first shown crate status takes that crate out of the selection, so the count
        // drops from 2 / 2 to 1 / 2.
        shown(unload.window.decorView, R.id.iv_crate_status).first().performClick()
        waitFor { crates.text.toString() == "1 / 2" }
        assertEquals("1 / 2", crates.text.toString())
        unload.findViewById<View>(R.id.btn_confirm).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.apply_button).performClick()
        waitFor { unload.isFinishing }
        // Pausing and resuming the DLC, as the closing unload screen does, makes it show the new
        // count, written without spaces (1/2) unlike the unload screen's 1 / 2.
        DlcSteps.controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("1/2", dlc.findViewById<android.widget.TextView>(R.id.tv_crates_count).text.toString())
        // Proceed leads to Check out, where Delivered asks for the partial-delivery reason
        DlcSteps.proceed(dlc)
        dlc.findViewById<View>(R.id.btn_completed).performClick()
        // Confirming Delivered with one crate left starts the reasons screen for a result instead
        // of checking out straight away.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.apply_button).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val request = shadowOf(dlc).nextStartedActivityForResult
        assertEquals("PARTIALDELIVERY", request.intent.getStringExtra("MODE_REASONS"))
        val reasons = Robolectric.buildActivity(CompletePartialActivity::class.java, request.intent).setup().get()
        val choices = reasons.findViewById<ViewGroup>(R.id.radio_group_partial)
        waitFor { choices.childCount == 1 }
        choices.getChildAt(0).performClick()
        reasons.findViewById<View>(R.id.btn_checkout).performClick()
        // Robolectric does not deliver the reasons screen's result by itself, so it is handed back
        // to the DLC here.
        shadowOf(dlc).receiveResult(request.intent, shadowOf(reasons).resultCode, shadowOf(reasons).resultIntent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Robolectric.buildService(DataSyncService::class.java).create().startCommand(0, 1)
        waitFor { order.status != "INTRANSIT" }
        assertEquals("PARTIALDELIVERED", order.status)
        // The delivery body is a JSON array whose first entry carries the chosen reason's text.
        assertEquals("Customer refused a crate", JSONArray(StandInBackground.received(ApiUrls.deliveryUrl).single().body).getJSONObject(0).getString("reason"))
    }

    /** The crate left on the truck (unscanned) goes to the server with its unloaded units, its loaded units untouched. */
    @Test
    fun theCrateLeftIsSentWithItsUnloadedUnits() {
        val unload = openUnloadScreen()
        shown(unload.window.decorView, R.id.iv_crate_status).first().performClick()
        waitFor { unload.findViewById<android.widget.TextView>(R.id.tv_crates_count).text.toString() == "1 / 2" }
        unload.findViewById<View>(R.id.btn_confirm).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.apply_button).performClick()
        waitFor { unload.isFinishing }
        Robolectric.buildService(DataSyncService::class.java).create().startCommand(0, 1)
        waitFor { StandInBackground.received(ApiUrls.UNLOAD).isNotEmpty() }
        // Both crates are sent, the unloaded one and the one left behind.
        val sent = JSONObject(StandInBackground.received(ApiUrls.UNLOAD).single().body).getJSONArray("shipmentCrates")
        // single fails unless exactly one of the two crates is still LOADED, the one tapped out of
        // the selection.
        val left = (0 until sent.length()).map { sent.getJSONObject(it) }.single { it.getString("statusCd") == "LOADED" }
        assertFalse(left.has("loadedUnits"))
        assertEquals(0.0, left.getDouble("unloadedUnits"), 0.0)
    }

    /** With neither crate unloaded, Unload asks to confirm a delivery not made, not a partial one. */
    @Test
    fun noCrateUnloadedIsNotAskedAsAPartialDelivery() {
        val unload = openUnloadScreen()
        val crates = unload.findViewById<android.widget.TextView>(R.id.tv_crates_count)
        // Tapping both shown statuses deselects both crates, 2 / 2 to 0 / 2, so nothing is
        // unloaded.
        shown(unload.window.decorView, R.id.iv_crate_status).forEach { it.performClick() }
        waitFor { crates.text.toString() == "0 / 2" }
        unload.findViewById<View>(R.id.btn_confirm).performClick()
        val asked = DashboardSteps.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue("Not delivered" in asked)
    }

    /** A line item with 5 units loaded, its quantity opened on the unload screen: each tap on minus takes one unit, with no error shown. */
    @Test
    fun aLineItemsQuantityStepsDownOneUnitATap() {
        val unload = openUnloadScreen()
        // A line item with 5.0 loaded units. The dialog is shown directly on the unload screen,
        // with no crate involved.
        val item = unnamed.ShipmentLineItemDto().apply { setItemName("Water 1L"); setLoadedQuantity(5.0) }
        unnamed.LineItemEditDialog().showDialog(unload, item, "MODE_UNLOAD", "Cancel", "Save", unload, 0, "Enter a proper quantity", "Unload Item")
        val dialog = ShadowDialog.getLatestDialog()
        val quantity = dialog.findViewById<android.widget.EditText>(R.id.et_lineitem_qty)
        repeat(2) { dialog.findViewById<View>(R.id.iv_remove_icon).performClick() }
        // Two taps from 5.0 leave 3.0, which shows as "3.0" because the quantity is a Double.
        assertEquals("3.0", quantity.text.toString())
        assertEquals(null, quantity.error)
    }

    /** ORD-9 (two crates, partial delivery allowed) checked in: Select all on its unload step opens the unload screen with both crates selected. */
    private fun openUnloadScreen(): LoadUnloadActivity {
        // UNLOAD and MANUAL_BARCODE_TICK are the accesses given, so crates are ticked by tapping
        // rather than by scanning.
        DashboardSteps.setUp("UNLOAD", "MANUAL_BARCODE_TICK")
        StandInServer.setClientProperty(4, "CHECKISCORRECTLOCATION", "N")
        // Registers the one partial-delivery reason that the first test picks.
        StandInOffers.addReason("PARTIALDELIVERY", "CRATE_REFUSED", "Customer refused a crate")
        order = StandInDlc.prepare(StandInOrders.addOrder("driver1", "ORD-9", status = "INTRANSIT", clientNodeName = "First stop"))
        // The flag that lets this order be delivered in part.
        order.fields["isPartialDeliveryAllowedFl"] = "Y"
        StandInDlc.pickedUp(order)
        // Two crates of one unit each, giving the 2 in every count.
        StandInDlc.addCrate(order, "CR-91", 1.0)
        StandInDlc.addCrate(order, "CR-92", 1.0)
        // the order's details ask to slide to check in
        val dashboard = DashboardSteps.openDashboard()
        val list = dashboard.supportFragmentManager.fragments.filterIsInstance<CurrentOrderFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.rvCurrentOrder)
        waitFor { list.childCount == 1 }
        list.getChildAt(0).findViewById<View>(R.id.swipeMenuNavigation).performClick()
        // The details screen is built from the intent that the dashboard row's tap started.
        val details = Robolectric.buildActivity(OrderDetailsTabActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        waitFor { details.findViewById<View>(R.id.slide_checkin)?.isShown == true }
        val knob = details.findViewById<View>(R.id.slide_checkin).findViewById<View>(R.id.imgSlide)
        // The same drag as DlcSteps.slideToCheckIn: down at x = 1, then a move and an up at the
        // window's width, all with one timestamp.
        val t = SystemClock.uptimeMillis()
        val far = details.window.decorView.width.toFloat()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 1f, MotionEvent.ACTION_MOVE to far, MotionEvent.ACTION_UP to far))
            knob.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 1f, 0))
        var intent: Intent? = null
        // Keeps the first started intent it sees and polls until that intent names DLCActivity.
        waitFor { intent = intent ?: shadowOf(details).nextStartedActivity; intent?.component?.className == DLCActivity::class.java.name }
        // Stored so that a test can pause and resume the DLC as if the unload screen had covered
        // it.
        DlcSteps.controller = Robolectric.buildActivity(DLCActivity::class.java, intent).setup()
        val dlc = DlcSteps.controller.get()
        waitFor { dlc.items != null }
        // The steps load their order a moment after they show, so the looper runs one more second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // the unload step: Select all opens the unload screen with both crates, a tap on one crate's status leaves it
        waitFor { dlc.findViewById<android.widget.TextView>(R.id.tv_crates_count)?.text.toString() == "0/2" }
        assertEquals("0/2", dlc.findViewById<android.widget.TextView>(R.id.tv_crates_count).text.toString())
        dlc.findViewById<View>(R.id.tv_select_all).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Select all starts the unload screen for a result, and that screen is built from the
        // request's intent.
        val unload = Robolectric.buildActivity(LoadUnloadActivity::class.java, shadowOf(dlc).nextStartedActivityForResult.intent).setup().get()
        val crates = unload.findViewById<android.widget.TextView>(R.id.tv_crates_count)
        // The unload screen opens with both crates selected.
        waitFor { crates.text.toString() == "2 / 2" }
        return unload
    }

    /** The shown views with [id] under [view] (each row holds every section, of which it shows one). */
    private fun shown(view: View, id: Int): List<View> =
        if (view.id == id && view.isShown) listOf(view)
        else if (view is ViewGroup) (0 until view.childCount).flatMap { shown(view.getChildAt(it), id) } else emptyList()
}
