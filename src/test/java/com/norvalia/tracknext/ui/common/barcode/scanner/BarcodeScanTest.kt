package com.norvalia.tracknext.ui.common.barcode.scanner

import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.norvalia.tracknext.R
import com.norvalia.tracknext.standin.StandInOffers
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.dashboard.DashboardSteps
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.texts
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.waitFor
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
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
import org.robolectric.shadows.ShadowToast
import unnamed.CompletedOrdersFragment

/** The dashboard's scan action: its mode dialog, the scanner reading the code put before the camera, the list finding that order. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class BarcodeScanTest {

    @Before
    fun setUp() {
        DashboardSteps.setUp()
        // The installed app carries the Play services version in its manifest, as the library's manifest adds it to a
        // built app (the scanner checks it).
        val app = RuntimeEnvironment.getApplication()
        val installed = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
        installed.metaData = (installed.metaData ?: Bundle()).apply {
            putInt("com.google.android.gms.version", GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
        }
        rereadPlayServicesVersion()
    }

    /** The library reads the manifest's version once per process: this test's app, and the next test's, are read anew. */
    @After
    fun rereadPlayServicesVersion() {
        Class.forName("com.google.android.gms.common.internal.zzah").getDeclaredField("zzb")
            .apply { isAccessible = true }.setBoolean(null, false)
        // The scanner's frame pacing is the JVM's, not the test's: the next test class starts with the default.
        ShadowChoreographer.reset()
    }

    /** The user touches and holds the camera's view while [code] is before the camera, then lifts. */
    private fun scan(scanner: BarcodeActivity, code: String) {
        val preview = scanner.findViewById<View>(R.id.preview)
        val at = SystemClock.uptimeMillis()
        preview.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertTrue(BarcodeDetector.putBeforeCamera(code))
        preview.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    @Test
    fun aCompletedOrdersCodeFindsItAndAnUnknownCodeIsRefused() {
        StandInOffers.addCompletedOrder("driver1", "DONE-1", clientName = "Delta Stores")
        StandInOffers.addCompletedOrder("driver1", "DONE-2", clientName = "Elm Market")
        val dashboard = DashboardSteps.openDashboard()
        val fragment = dashboard.supportFragmentManager.fragments.filterIsInstance<CompletedOrdersFragment>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter?.itemCount == 2 }
        dashboard.setViewTo("COMPLETED")
        waitFor { fragment.isMenuVisible }
        // The user chose orders, single scan, before: the scan action opens the scanner.
        fragment.preferencesManager.setInt("scannerPref", 0)
        fragment.preferencesManager.setInt("scannerMode", 0)
        shadowOf(dashboard).clickMenuItem(R.id.action_scan)
        val request = generateSequence { shadowOf(dashboard).nextStartedActivityForResult }
            .first { it.intent.component?.className == BarcodeActivity::class.java.name }
        // The scanner's scan line moves without end: frames come at the clock's pace.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val controller = Robolectric.buildActivity(BarcodeActivity::class.java, request.intent).setup()
        val scanner = controller.get()

        scan(scanner, "NOPE-9")
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(scanner.getString(R.string.change_scan_pref), ShadowToast.getTextOfLatestToast())
        assertFalse(scanner.isFinishing)

        scan(scanner, "DONE-2")
        waitFor { scanner.isFinishing }
        assertTrue(scanner.isFinishing)
        shadowOf(dashboard).receiveResult(request.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        val search = dashboard.findViewById<SearchView>(R.id.action_search)
        assertEquals("DONE-2", search.query.toString())
        waitFor { list.adapter?.itemCount == 1 }
        assertEquals(1, list.adapter!!.itemCount)
        waitFor { texts(list).any { it.contains("DONE-2") } }
        assertTrue(texts(list).any { it.contains("DONE-2") })
    }

    @Test
    fun theFirstScanAsksItsModeAndFindsACompletedOrder() {
        StandInOffers.addCompletedOrder("driver1", "DONE-3", clientName = "Fir Deli")
        val dashboard = DashboardSteps.openDashboard()
        val fragment = dashboard.supportFragmentManager.fragments.filterIsInstance<CompletedOrdersFragment>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter?.itemCount == 1 }
        dashboard.setViewTo("COMPLETED")
        waitFor { fragment.isMenuVisible }
        shadowOf(dashboard).clickMenuItem(R.id.action_scan)
        // No mode chosen yet: the mode dialog, which refuses to save without a choice in each group.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.save_button).performClick()
        assertEquals(dashboard.getString(R.string.select_proper_options), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.order_rb).performClick()
        dialog.findViewById<View>(R.id.rb_single).performClick()
        dialog.findViewById<View>(R.id.save_button).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(0, fragment.preferencesManager.getInt("scannerPref"))

        val request = generateSequence { shadowOf(dashboard).nextStartedActivityForResult }
            .first { it.intent.component?.className == BarcodeActivity::class.java.name }
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val scanner = Robolectric.buildActivity(BarcodeActivity::class.java, request.intent).setup().get()
        // The scanner opened right after the choice looks the code up among the completed orders.
        scan(scanner, "DONE-3")
        waitFor { scanner.isFinishing }
        assertTrue(scanner.isFinishing)
        assertEquals("DONE-3", shadowOf(scanner).resultIntent.getStringExtra("bestBarcode"))
    }
}
