/*
 * Drives the relay screens and the ops manager search through Robolectric, with StandInServer,
 * StandInRelay, StandInOrders and StandInOffers as the server side. setUp gives driver1 two
 * current orders and registers two associates, plus an account for driver2 under client 4. The
 * helpers chain from one to the next: the dashboard, then the relay order list, then the transfer
 * screen, then an associate pick. Each test starts where the last helper stops and checks what
 * reached the StandIn objects and which screen starts next. The scan test changes process-wide
 * Play services and choreographer state, which rereadPlayServicesVersion undoes after every test.
 */
package com.norvalia.tracknext.ui.relay

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.norvalia.tracknext.R
import com.norvalia.tracknext.standin.StandInOffers
import com.norvalia.tracknext.standin.StandInOrders
import com.norvalia.tracknext.standin.StandInRelay
import com.norvalia.tracknext.standin.StandInServer
import com.norvalia.tracknext.ui.addOpsManager.SearchOpsManagerActivity
import com.norvalia.tracknext.ui.common.barcode.scanner.BarcodeActivity
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.dashboard.DashboardSteps
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.texts
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.waitFor
import com.norvalia.tracknext.ui.login.LoginPresenter
import com.norvalia.tracknext.ui.relay.activityOrderTransfer.OrderTransferActivity
import com.norvalia.tracknext.ui.relay.activityRelayOrderList.RelayOrderListActivity
import java.time.Duration
import org.junit.After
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import unnamed.CurrentOrderFragment
import unnamed.NotificationHelper

/** Handing current orders over to another delivery associate, and finding an ops manager to chat with, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class RelayTest {

    @Before
    fun setUp() {
        DashboardSteps.setUp("RELAY_MODEL", "ALLOWCHAT")
        // driver2 gets an account of its own under clientId 4, the client the ops managers are
        // added under later; its password is stored already passed through
        // LoginPresenter.hashPassword with the user name.
        StandInServer.addAccount("driver2", LoginPresenter.hashPassword("driver2", "secret2"), listOf("TRACKNEXT_DASHBOARD"), clientId = 4)
        // transferTo finds the target associate by this display name, so the names here and in the
        // tests must match exactly.
        StandInRelay.addAssociate("driver1", "Alex Morgan")
        StandInRelay.addAssociate("driver2", "Riya Patel")
        // Two current orders for driver1: the two shipments and two list rows the helpers wait
        // for. ORD-1 is the order handed over and ORD-2 the one scanned.
        StandInOrders.addOrder("driver1", "ORD-1", clientNodeName = "Harbor Cafe")
        StandInOrders.addOrder("driver1", "ORD-2", clientNodeName = "Elm Pharmacy")
    }

    /** The dashboard, once the current orders are stored on the device. */
    private fun dashboardWithOrders(): DashboardActivity {
        val dashboard = DashboardSteps.openDashboard()
        // single() fails if the dashboard holds no CurrentOrderFragment or more than one.
        val fragment = dashboard.supportFragmentManager.fragments.filterIsInstance<CurrentOrderFragment>().single()
        // Without this wait the relay list could open before both orders are on the device, and
        // its wait for two rows would time out.
        waitFor { fragment.shipmentLocationRepository.getShipments().size == 2 }
        return dashboard
    }

    /** The relay order list as the drawer's order transfer entry opens it, with ORD-1 picked by a long press. */
    private fun transferScreenForFirstOrder(dashboard: DashboardActivity): OrderTransferActivity {
        // The intent comes from NotificationHelper for the route key rather than a plain class
        // intent, so the list opens with whatever the route puts in it.
        val relay = Robolectric.buildActivity(RelayOrderListActivity::class.java,
            NotificationHelper.createTargetIntent(dashboard, "R_ORDER_TRANSFER")).setup().get()
        val orders = relay.findViewById<RecyclerView>(R.id.rv_orders)
        waitFor { orders.childCount == 2 }
        // The row is chosen by its text, not its position, so the order in which the two rows
        // appear does not matter.
        val row = (0 until orders.childCount).map { orders.getChildAt(it) }.first { "ORD-1" in texts(it) }
        // A long press selects the row; the assert below checks that the proceed button is shown
        // after it.
        row.performLongClick()
        val proceed = relay.findViewById<Button>(R.id.btn_proceed)
        assertTrue(proceed.isShown)
        proceed.performClick()
        // Robolectric records started activities without launching them, so the intent is taken
        // from the shadow and the next screen is built from it by hand.
        val next = shadowOf(relay).nextStartedActivity
        assertEquals(OrderTransferActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(OrderTransferActivity::class.java, next).setup().get()
    }

    /** Taps the associate's row in the transfer screen's list and confirms. */
    private fun transferTo(screen: OrderTransferActivity, name: String) {
        // Any dialog still open from the screen's start is dismissed first, so the getLatestDialog
        // below returns the confirmation the row click opens. The ?. lets this pass when there is
        // none.
        ShadowDialog.getLatestDialog()?.dismiss()
        val associates = screen.findViewById<RecyclerView>(R.id.rv_deliveryBoy)
        // The associates load asynchronously, so the rows are searched only once the name has
        // appeared.
        waitFor { texts(associates).contains(name) }
        (0 until associates.childCount).map { associates.getChildAt(it) }.first { name in texts(it) }.performClick()
        // getLatestDialog is only non-null here because the row click has just opened the
        // confirmation.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button).performClick()
    }

    @Test
    fun pickedOrderIsHandedOverAndOfferedToTheOtherAssociate() {
        val screen = transferScreenForFirstOrder(dashboardWithOrders())
        transferTo(screen, "Riya Patel")
        // The screen finishing is the sign that the hand-over went through; the refusal test
        // checks that it does not finish.
        waitFor { screen.isFinishing }
        // single() also proves that exactly one transfer was recorded, and that it carries only
        // ORD-1.
        assertEquals(listOf("ORD-1"), StandInRelay.transfers.single().orderNos)
        // The order left driver1 and waits for driver2 as a group handed over by driver1.
        assertEquals(listOf("ORD-2"), StandInOrders.ordersOf("driver1", StandInOrders.CURRENT_STATUSES).map { it.orderNo })
        assertEquals("OFFERED", StandInOffers.offerStatus("ORD-1"))
        // After a successful hand-over the screen starts the dashboard.
        assertEquals(DashboardActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun aScannedOrderIsPickedForTheHandOver() {
        // The installed app carries the Play services version that the library's manifest gives a built app.
        val app = RuntimeEnvironment.getApplication()
        // getInternalMutablePackageInfo edits the installed package's info in place. The !! fails
        // the test if the package has no applicationInfo.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply { putInt("com.google.android.gms.version", GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) }
        // Called here as well as after the test, so that metadata cached earlier in the process
        // does not hide the value just set.
        rereadPlayServicesVersion()
        val relay = Robolectric.buildActivity(RelayOrderListActivity::class.java,
            NotificationHelper.createTargetIntent(dashboardWithOrders(), "R_ORDER_TRANSFER")).setup().get()
        waitFor { relay.findViewById<RecyclerView>(R.id.rv_orders).childCount == 2 }
        // The first scan asks the mode: orders, one at a time.
        relay.findViewById<View>(R.id.tvScan).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Clicked in order: the orders option, single mode, then save, which starts the scanner
        // for a result.
        listOf(R.id.order_rb, R.id.rb_single, R.id.save_button).forEach { dialog.findViewById<View>(it).performClick() }
        val request = shadowOf(relay).nextStartedActivityForResult
        // Once paused, the choreographer runs the scanner's frame callbacks only as the looper
        // clock moves on, 16 ms per frame, rather than at once; the reset after the test undoes
        // both settings.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val scanner = Robolectric.buildActivity(BarcodeActivity::class.java, request.intent).setup().get()

        // The user holds the camera's view while ORD-2 is before it, then leaves the scanner with its code.
        val preview = scanner.findViewById<View>(R.id.preview)
        // Both events carry the same timestamp; the test only needs the down/up pair around the
        // placed code.
        val at = SystemClock.uptimeMillis()
        preview.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // The code is placed between the press and the release, and the call's result must be
        // true.
        assertTrue(BarcodeDetector.putBeforeCamera("ORD-2"))
        preview.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_UP, 1f, 1f, 0))
        scanner.findViewById<View>(R.id.btn_cancel).performClick()
        waitFor { scanner.isFinishing }
        // Robolectric does not deliver activity results by itself, so the scanner's result code
        // and intent are handed to the relay list for the original request.
        shadowOf(relay).receiveResult(request.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)

        // Only ORD-2, the scanned order, counts as selected; ORD-1 is not picked in this test.
        assertEquals("1 Order selected", relay.findViewById<TextView>(R.id.tv_orders_selected).text.toString())
        relay.findViewById<Button>(R.id.btn_proceed).performClick()
        val scanned = StandInOrders.ordersOf("driver1", StandInOrders.CURRENT_STATUSES).single { it.orderNo == "ORD-2" }
        // The next screen receives the shipmentDetailsId, not the order number, as a one-element
        // ArrayList under relay_order_list.
        assertEquals(arrayListOf(scanned.shipmentDetailsId), shadowOf(relay).nextStartedActivity.getSerializableExtra("relay_order_list"))
    }

    /** The library reads the manifest's Play services version once per process: read anew, the scanner's frames at the default pace. */
    @After
    fun rereadPlayServicesVersion() {
        // A static boolean in the library is set back to false by reflection. If the class or
        // field is not found, Class.forName or getDeclaredField throws, and the test calling this
        // fails.
        Class.forName("com.google.android.gms.common.internal.zzah").getDeclaredField("zzb")
            .apply { isAccessible = true }.setBoolean(null, false)
        // Clears the paused state and the 16 ms frame delay set in the scan test, so they do not
        // carry over to later tests.
        ShadowChoreographer.reset()
    }

    @Test
    fun refusedHandOverShowsTheServersMessageAndStays() {
        val screen = transferScreenForFirstOrder(dashboardWithOrders())
        // Meanwhile the order was delivered: the server no longer holds it as current.
        StandInOrders.orders.first { it.orderNo == "ORD-1" }.status = "DELIVERED"
        transferTo(screen, "Riya Patel")
        val parent = screen.findViewById<View>(R.id.parent_layout)
        // The whole window is searched, because the message is not tied to one view id.
        waitFor { texts(screen.window.decorView).any { it.contains("not among your current orders") } }
        assertTrue(texts(screen.window.decorView).any { it.contains("not among your current orders") })
        // The screen stays open and its layout is still in place.
        assertFalse(screen.isFinishing || parent == null)
        // A refused hand-over records no transfer at all.
        assertTrue(StandInRelay.transfers.isEmpty())
    }

    @Test
    fun opsManagerIsFoundByNameAndOpensTheChat() {
        // The ids are given as strings; the chat intent later carries "8" as the long 8L.
        StandInRelay.addOpsManager(4, "7", "Ops Anna")
        StandInRelay.addOpsManager(4, "8", "Ops Ben")
        DashboardSteps.openDashboard()
        val search = Robolectric.buildActivity(SearchOpsManagerActivity::class.java).setup().get()
        val list = search.findViewById<RecyclerView>(R.id.rv_ops_list)
        waitFor { list.childCount == 2 }
        // The match ignores case: "ben" keeps "Ops Ben" and drops "Ops Anna".
        search.findViewById<EditText>(R.id.etSearch).setText("ben")
        waitFor { list.childCount == 1 }
        // Empty TextViews in the row add empty strings to texts, so they are filtered out before
        // comparing.
        assertEquals(listOf("Ops Ben"), texts(list).filter { it.isNotEmpty() })
        list.getChildAt(0).performClick()
        // The chat is started through the application, so its intent is read from the
        // application's shadow and not from the activity's.
        val chat = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("Ops Ben", chat.getStringExtra("ENTITYNAME"))
        // The default of 0 means a missing extra shows up as 0, not 8.
        assertEquals(8L, chat.getLongExtra(unnamed.NorvaLiaConstants.SHIPMENT_ID_KEY, 0))
    }

    @Test
    fun anOpsManagerSearchMatchingNoOneEmptiesTheList() {
        StandInRelay.addOpsManager(4, "7", "Ops Anna")
        DashboardSteps.openDashboard()
        val search = Robolectric.buildActivity(SearchOpsManagerActivity::class.java).setup().get()
        val list = search.findViewById<RecyclerView>(R.id.rv_ops_list)
        // One row first, so that the later count of zero shows the filter at work rather than an
        // empty load.
        waitFor { list.childCount == 1 }
        search.findViewById<EditText>(R.id.etSearch).setText("ben")
        waitFor { list.childCount == 0 }
        assertEquals(0, list.childCount)
    }

    /** Opened offline, the search loads the ops managers when it resumes back online. */
    @Test
    fun opsManagersLoadWhenTheSearchResumesOnline() {
        StandInRelay.addOpsManager(4, "7", "Ops Anna")
        DashboardSteps.openDashboard()
        val manager = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
        // The online network info is kept so it can be restored once the screen has been created
        // offline.
        val online = manager.activeNetworkInfo
        // A null active network makes the device look offline while the search activity is
        // created.
        shadowOf(manager).setActiveNetworkInfo(null)
        val search = Robolectric.buildActivity(SearchOpsManagerActivity::class.java).setup()
        shadowOf(manager).setActiveNetworkInfo(online)
        // Pausing and resuming runs onResume again now that a network is back, and that is what
        // loads the list.
        search.pause().resume()
        val list = search.get().findViewById<RecyclerView>(R.id.rv_ops_list)
        waitFor { list.childCount == 1 }
        assertEquals(listOf("Ops Anna"), texts(list).filter { it.isNotEmpty() })
    }
}
