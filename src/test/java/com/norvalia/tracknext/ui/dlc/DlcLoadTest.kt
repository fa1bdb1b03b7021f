package com.norvalia.tracknext.ui.dlc

import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.norvalia.tracknext.R
import com.norvalia.tracknext.ui.common.barcode.scanner.BarcodeActivity
import com.norvalia.tracknext.standin.StandInBackground
import com.norvalia.tracknext.standin.StandInDlc
import com.norvalia.tracknext.standin.StandInOffers
import com.norvalia.tracknext.standin.StandInOrders
import com.norvalia.tracknext.standin.StandInServer
import com.norvalia.tracknext.ui.dashboard.DashboardSteps
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.texts
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import com.norvalia.tracknext.ui.dlc.loadUnload.LoadUnloadActivity
import com.norvalia.tracknext.ui.dlc.load_unload.fragment.LoadUnloadSummaryAdapter
import com.norvalia.tracknext.ui.dlc.reasons.single.CompletePartialActivity
import unnamed.ApiUrls
import unnamed.ClientPropertyRepository
import unnamed.LabelsRepository
import unnamed.MenuAccessRepository
import unnamed.PreferencesManager
import unnamed.ResultListener
import unnamed.ShipmentCrateMobileDto
import unnamed.ShipmentLocationBean
import unnamed.ShipmentLocationRepository2

/** The DLC's load step at a pickup with crates, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class DlcLoadTest {

    /** The scanner's library reads the Play services version once per process, and its frames keep the clock's pace: both start anew for the next test (as in BarcodeScanTest). */
    @After
    fun resetScanner() {
        Class.forName("com.google.android.gms.common.internal.zzah").getDeclaredField("zzb")
            .apply { isAccessible = true }.setBoolean(null, false)
        ShadowChoreographer.reset()
    }

    /** The load step at a pickup lists its order's crate from the stand-in; Select all opens the load screen with the crate selected, Load marks it loaded, the DLC goes on to its checkout and Picked up reaches the stand-in. */
    @Test
    fun selectAllLoadsTheCrateAndTheStepGoesOn() {
        DashboardSteps.setUp("LOAD", "MANUAL_BARCODE_TICK")
        StandInServer.setClientProperty(4, "CHECKISCORRECTLOCATION", "N")
        val order = StandInDlc.prepare(StandInOrders.addOrder("driver1", "ORD-8", "INTRANSIT", "PICKUPLOCATION", "Mill Bakery", "9 Mill Lane"))
        StandInDlc.addCrate(order, "CR-81", 2.0)
        // the installed app carries the Play services version the scanner checks (as in BarcodeScanTest)
        val app = RuntimeEnvironment.getApplication()
        val installed = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
        installed.metaData = (installed.metaData ?: Bundle()).apply {
            putInt("com.google.android.gms.version", GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
        }
        resetScanner()
        val dlc = DlcSteps.checkIn()
        assertEquals("0/1", dlc.findViewById<android.widget.TextView>(R.id.tv_crates_count).text.toString())
        assertTrue("(1 Crates)" in texts(dlc.window.decorView))
        dlc.findViewById<View>(R.id.tv_select_all).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val load = Robolectric.buildActivity(LoadUnloadActivity::class.java, shadowOf(dlc).nextStartedActivityForResult.intent).setup().get()
        val crates = load.findViewById<android.widget.TextView>(R.id.tv_crates_count)
        waitFor { "ORD-8" in texts(load.window.decorView) && crates.text.isNotEmpty() }
        assertTrue("ORD-8" in texts(load.window.decorView))
        assertEquals("1 / 1", crates.text.toString())
        // a tap on Select all unselects the crate; its order's code scanned (orders, single scan) selects it again
        load.findViewById<View>(R.id.tv_select_all).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals("0 / 1", crates.text.toString())
        load.preferencesManager.setInt("scannerPref", 0)
        load.preferencesManager.setInt("scannerMode", 0)
        load.findViewById<View>(R.id.tv_scan).performClick()
        val request = shadowOf(load).nextStartedActivityForResult
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16))
        val scanner = Robolectric.buildActivity(BarcodeActivity::class.java, request.intent).setup().get()
        val preview = scanner.findViewById<View>(R.id.preview)
        val at = SystemClock.uptimeMillis()
        preview.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertTrue(BarcodeDetector.putBeforeCamera("ORD-8"))
        preview.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_UP, 1f, 1f, 0))
        waitFor { scanner.isFinishing }
        shadowOf(load).receiveResult(request.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        waitFor { crates.text.toString() == "1 / 1" }
        assertEquals("1 / 1", crates.text.toString())
        assertEquals("Load", load.findViewById<android.widget.Button>(R.id.btn_confirm).text.toString())
        load.findViewById<View>(R.id.btn_confirm).performClick()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.apply_button).performClick()
        waitFor { load.isFinishing }
        DlcSteps.controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals("1/1", dlc.findViewById<android.widget.TextView>(R.id.tv_crates_count).text.toString())
        waitFor { "Loaded" in texts(dlc.window.decorView) }
        assertTrue("Loaded" in texts(dlc.window.decorView))
        DlcSteps.proceed(dlc)
        assertTrue("Pickup process (2/2)" in texts(dlc.window.decorView))
        // Picked up at checkout, confirmed: the sync sends it and the server's order is picked up
        dlc.findViewById<View>(R.id.btn_completed).performClick()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.apply_button).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        Robolectric.buildService(com.norvalia.tracknext.service.dataSync.DataSyncService::class.java).create().startCommand(0, 1)
        waitFor { order.status != "INTRANSIT" }
        assertEquals("PICKEDUP", order.status)
    }

    /** A clubbed stop scanned by manifest (single select): an order whose manifest is not listed whole shows as itself, its number with its own crates and status, not the manifest's order count. */
    @Test
    fun orderOfAnUnlistedManifestShowsItsOwnCrates() {
        val app = RuntimeEnvironment.getApplication()
        // the repositories answer as for a client with SCAN_BY_MANIFEST alone and a manifest of 3 orders
        fun <T> stub(type: Class<T>): T = type.cast(java.lang.reflect.Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            when (method.returnType) {
                java.lang.Boolean.TYPE -> method.name == "hasAccess" && args[0] == "SCAN_BY_MANIFEST"
                Integer.TYPE -> 3
                String::class.java -> ""
                LongArray::class.java -> LongArray(0)
                else -> null
            }
        })
        val order = ShipmentLocationBean().apply {
            orderNo = "ORD-8"; manifestId = "M-2"; deliveryTypeCd = "PICKUPLOCATION"
            shipmentCrateMobileDTOsBeans = listOf(ShipmentCrateMobileDto()); orderScanStatus = "ORDER_COMPLETE"
        }
        val adapter = LoadUnloadSummaryAdapter(app, stub(ResultListener::class.java), listOf(order), stub(LabelsRepository::class.java),
            "MODE_LOAD", android.widget.RelativeLayout(app), stub(PreferencesManager::class.java), stub(ClientPropertyRepository::class.java),
            stub(MenuAccessRepository::class.java), hashMapOf(), stub(ShipmentLocationRepository2::class.java), false, true, listOf("M-1"))
        val row = adapter.onCreateViewHolder(android.widget.FrameLayout(app), 0)
        adapter.onBindViewHolder(row, 0)
        assertEquals(listOf("ORD-8", "(1 Crates)", "Loaded"), texts(row.itemView).filter { it.isNotEmpty() })
    }

    /** Attempted at a pickup's checkout: the reasons screen lists the not-picked-up reasons, the chosen one goes with the record and the server's order is not picked up. */
    @Test
    fun notPickedUpWithAReasonReachesTheServer() {
        DashboardSteps.setUp("NOT_PICKED_UP")
        StandInServer.setClientProperty(4, "CHECKISCORRECTLOCATION", "N")
        StandInOffers.addReason("NOTPICKEDUP", "SHOP_CLOSED", "Shop closed")
        val order = StandInDlc.prepare(StandInOrders.addOrder("driver1", "ORD-9", "INTRANSIT", "PICKUPLOCATION", "Mill Bakery", "9 Mill Lane"))
        val dlc = DlcSteps.checkIn()
        assertTrue("Picked up" in texts(dlc.window.decorView))
        dlc.findViewById<View>(R.id.btn_attempted).performClick()
        val request = shadowOf(dlc).nextStartedActivityForResult
        assertEquals("NOTPICKEDUP", request.intent.getStringExtra("MODE_REASONS"))
        val reasons = Robolectric.buildActivity(CompletePartialActivity::class.java, request.intent).setup().get()
        val choices = reasons.findViewById<android.view.ViewGroup>(R.id.radio_group_partial)
        waitFor { choices.childCount == 1 }
        assertEquals("Shop closed", (choices.getChildAt(0) as android.widget.TextView).text.toString())
        choices.getChildAt(0).performClick()
        reasons.findViewById<View>(R.id.btn_checkout).performClick()
        shadowOf(dlc).receiveResult(request.intent, shadowOf(reasons).resultCode, shadowOf(reasons).resultIntent)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        Robolectric.buildService(com.norvalia.tracknext.service.dataSync.DataSyncService::class.java).create().startCommand(0, 1)
        waitFor { order.status != "INTRANSIT" }
        assertEquals("NOTPICKEDUP", order.status)
        assertEquals("Shop closed", org.json.JSONObject(StandInBackground.received(ApiUrls.notPickedUpUrl).single().body).getString("reason"))
    }
}
