/*
 * Tests the trips list, a trip's detail tabs, break reminders and the trip-count answers. It also
 * covers starting and stopping a trip with odometer readings, and the odometer dialog's checks.
 * setUp gives driver1 one trip for today with one order and two breaks; openTrips opens the list
 * through its route key, and button finds a row's Start or Details button. Screens are chained by
 * building each started intent by hand, and the only started service is run the same way. Tests
 * that replace a StandInServer handler restore it in finally, so the change does not reach other
 * tests.
 */
package com.norvalia.tracknext.ui.trips

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.norvalia.tracknext.R
import com.norvalia.tracknext.service.Driver
import com.norvalia.tracknext.service.dataSync.DataSyncService
import com.norvalia.tracknext.standin.StandInServer
import com.norvalia.tracknext.standin.StandInTrips
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.dashboard.DashboardSteps
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.texts
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.waitFor
import com.norvalia.tracknext.ui.splash.SplashActivity
import com.norvalia.tracknext.ui.trips.tripsDetails.TripDetailsTabActivity
import com.norvalia.tracknext.ui.trips.tripsList.TripsActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.json.JSONObject
import unnamed.APIConstants
import unnamed.NotificationHelper
import unnamed.OdometerData
import unnamed.OdometerFragment
import java.io.File
import java.nio.file.Files

/** The trips list, a trip's details and starting a trip with its odometer reading, from the drawer's route key. */
@RunWith(RobolectricTestRunner::class)
class TripsTest {

    /**
     * Id of the seeded trip, used to check its status and to open dialogs for it.
     */
    private var tripId = 0L

    @Before
    fun setUp() {
        DashboardSteps.setUp("TRIP_START", "BREAK_SCHEDULE", "ODOMETER_READING_CAPTURE", "ODOMETER_POPUP_NOTIFICATION", "ODOMETER_START_STOP_TRIP_POPUP")
        val now = System.currentTimeMillis()
        // Started ten minutes ago, or at midnight if that was yesterday: the trips screen lists today's trips.
        val today = java.util.Calendar.getInstance().apply {
            set(java.util.Calendar.HOUR_OF_DAY, 0); set(java.util.Calendar.MINUTE, 0); set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0)
        }.timeInMillis
        // maxOf keeps the start on today: at 00:05, ten minutes back is 23:55 yesterday, so the
        // trip starts at 00:00 instead. It ends three hours from now and carries vehicle VAN-12.
        tripId = StandInTrips.addTrip("driver1", "Harbour loop", maxOf(now - 600_000, today), now + 3 * 3600_000, "VAN-12", 18.5)
        StandInTrips.addTripOrder(tripId, "ORD-1001", "12 Quay Road")
        // A break from one to one and a half hours ahead, and off duty from three to four hours
        // ahead: the two entries the reminder test counts.
        StandInTrips.addBreak(tripId, "BREAK", now + 3600_000, now + 5400_000)
        StandInTrips.addBreak(tripId, "OFF-DUTY", now + 3 * 3600_000, now + 4 * 3600_000)
        DashboardSteps.login()
    }

    /** The trips screen as the drawer's Trips entry opens it, once the day's trips show. */
    private fun openTrips(): TripsActivity {
        // R_BEAT_PLANNING is the route key that opens TripsActivity.
        val intent = NotificationHelper.createTargetIntent(RuntimeEnvironment.getApplication(), "R_BEAT_PLANNING")
        val trips = Robolectric.buildActivity(TripsActivity::class.java, intent).setup().get()
        waitFor { "Harbour loop" in texts(trips.rvTripMaps) }
        return trips
    }

    /**
     * The text only chooses the id: "Start" looks for btnStartTrip, and anything else for
     * btnTripDetails. mapNotNull drops rows without that button, and single() requires exactly one
     * row to have it.
     */
    private fun button(activity: Activity, text: String): Button =
        activity.findViewById<RecyclerView>(R.id.rvTripMaps).let { list ->
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<Button>(if (text == "Start") R.id.btnStartTrip else R.id.btnTripDetails) }.single()
        }

    @Test
    fun tripListAndDetailsWithOrdersAndBreaks() {
        val trips = openTrips()
        assertTrue(texts(trips.rvTripMaps).containsAll(listOf("Harbour loop", "VAN-12", "Details", "Start")))
        button(trips, "Details").performClick()
        val details = Robolectric.buildActivity(TripDetailsTabActivity::class.java, shadowOf(trips).nextStartedActivity).setup().get()
        val tabs = details.findViewById<TabLayout>(R.id.trip_details_tabs)
        // Exactly two tabs, in this order.
        assertEquals(listOf("Trip Details", "Break Schedule"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val pager = details.findViewById<android.view.View>(R.id.trip_details_view_pager)
        waitFor { "1 Orders" in texts(pager) }
        // The orders list sits in a pager fragment, found as the fragment whose view contains
        // rvTripDetails.
        val orders = details.supportFragmentManager.fragments.first { it.view?.findViewById<RecyclerView>(R.id.rvTripDetails) != null }
            .requireView().findViewById<RecyclerView>(R.id.rvTripDetails)
        // texts reads only laid-out children, so position 1 is scrolled to before its row is read.
        orders.scrollToPosition(1)
        waitFor { "ORD-1001" in texts(orders) }
        assertTrue(texts(orders).containsAll(listOf("Harbour loop", "ORD-1001", "12 Quay Road")))
        // The break schedule tab: the trip's break and its time off duty, with their times.
        waitFor { texts(pager).any { it.contains("Off duty (") } }
        assertTrue(texts(pager).any { it.contains("Break (") } && texts(pager).any { it.contains("Off duty (") })
    }

    /** A count answer of status 200 without its list shows no remaining trips, as an empty list does, and the day's trips. */
    @Test
    fun countAnswerWithoutDataShowsNoRemainingTrips() {
        // The original handler is kept to be put back in finally, even if the test fails.
        val counts = StandInServer.handlers[APIConstants.DAILY_TRIP_COUNT]!!
        // Status 200 with null data, instead of a list.
        StandInServer.handlers[APIConstants.DAILY_TRIP_COUNT] = { StandInServer.ok(JSONObject.NULL) }
        try {
            val trips = openTrips()
            assertEquals("0 Remaining", trips.lblRemainingTrip.text.toString())
        } finally {
            StandInServer.handlers[APIConstants.DAILY_TRIP_COUNT] = counts
        }
    }

    /** A count answer of another status without a message shows the default error. */
    @Test
    fun countAnswerWithoutMessageShowsTheDefaultError() {
        val counts = StandInServer.handlers[APIConstants.DAILY_TRIP_COUNT]!!
        // A status that is not 200 and carries no message, so the screen has no server text to
        // show.
        StandInServer.handlers[APIConstants.DAILY_TRIP_COUNT] = { StandInServer.raw("{\"status\": 503}") }
        try {
            val intent = NotificationHelper.createTargetIntent(RuntimeEnvironment.getApplication(), "R_BEAT_PLANNING")
            val trips = Robolectric.buildActivity(TripsActivity::class.java, intent).setup().get()
            // The same check is used both for the wait and for the assert.
            val shown = { trips.getString(R.string.default_error) in texts(trips.window.decorView) }
            waitFor(shown)
            assertTrue(shown())
        } finally {
            StandInServer.handlers[APIConstants.DAILY_TRIP_COUNT] = counts
        }
    }

    /** The break schedule sets a reminder for each of the trip's two breaks, and each opens the app. */
    @Test
    fun eachBreakGetsItsOwnReminder() {
        val trips = openTrips()
        button(trips, "Details").performClick()
        val details = Robolectric.buildActivity(TripDetailsTabActivity::class.java, shadowOf(trips).nextStartedActivity).setup().get()
        waitFor { texts(details.findViewById<android.view.View>(R.id.trip_details_view_pager)).any { it.contains("Off duty (") } }
        // Only alarms whose PendingIntent opens SplashActivity count, so alarms set for anything
        // else are left out.
        val reminders = shadowOf(details.getSystemService(android.app.AlarmManager::class.java)).scheduledAlarms
            .filter { shadowOf(it.operation).savedIntent.component?.className == SplashActivity::class.java.name }
        // One reminder per break, neither merged nor doubled.
        assertEquals(2, reminders.size)
        assertTrue(reminders.all { shadowOf(it.operation).isActivityIntent })
    }

    /** Starting a trip from the list and stopping it from the dashboard's drawer, each with its odometer reading. */
    @Test
    fun startAndStopTripWithOdometerReadings() {
        val trips = openTrips()
        button(trips, "Start").performClick()
        // The start asks for confirmation before the odometer dialog appears.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.apply_button).performClick()
        waitFor { trips.supportFragmentManager.fragments.any { it is OdometerFragment && it.view != null } }
        val odometer = trips.supportFragmentManager.fragments.filterIsInstance<OdometerFragment>().single()
        odometer.requireView().findViewById<EditText>(R.id.editTextOdometer).setText("1500")
        odometer.requireView().findViewById<Button>(R.id.buttonSave).performClick()
        var next: android.content.Intent? = null
        // The next intent appears only after the save has finished asynchronously, so it is
        // polled.
        waitFor { next = shadowOf(trips).nextStartedActivity; next != null }
        assertEquals(DashboardActivity::class.java.name, next!!.component!!.className)
        assertEquals("STARTED", StandInTrips.tripStatus(tripId))
        val dashboard = DashboardSteps.openDashboard(next!!)
        assertTrue(dashboard.navigationView!!.menu.findItem(R.id.nav_stop_trip).isVisible)
        // performIdentifierAction runs the drawer item's handler as a tap would.
        dashboard.navigationView!!.menu.performIdentifierAction(R.id.nav_stop_trip, 0)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.apply_button).performClick()
        waitFor { dashboard.supportFragmentManager.fragments.any { it is OdometerFragment && it.view != null } }
        val end = dashboard.supportFragmentManager.fragments.filterIsInstance<OdometerFragment>().single().requireView()
        // 1520 is above the start reading of 1500, so the stop is accepted.
        end.findViewById<EditText>(R.id.editTextOdometer).setText("1520")
        end.findViewById<Button>(R.id.buttonSave).performClick()
        // The stop waits for the readings to sync: the sync service the presenter starts, as Android runs it.
        waitFor { shadowOf(dashboard.application).peekNextStartedService()?.component?.className == DataSyncService::class.java.name }
        // Robolectric records the started service without running it, so it is built and sent one
        // start command, with flags 0 and start id 1.
        Robolectric.buildService(DataSyncService::class.java).create().startCommand(0, 1)
        waitFor { StandInTrips.tripStatus(tripId) == "ENDED" }
        assertEquals("ENDED", StandInTrips.tripStatus(tripId))
    }

    /** A dialog opened without a trip id sends its photo's reading under the current trip. */
    @Test
    fun aPhotoReadingSavedInADialogOpenedWithoutATripIdKeepsTheCurrentTrip() {
        val trips = openTrips()
        // A fresh temporary directory under this property for this run.
        System.setProperty("tracknext.s3.dir", Files.createTempDirectory("s3").toString())
        // The device is online: its active network has internet access.
        val connectivity = trips.getSystemService(ConnectivityManager::class.java)
        // Both capabilities are added to the active network, so it counts as online with validated
        // internet.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        Driver.workManager()
        val sync = Robolectric.buildService(DataSyncService::class.java).create().get()
        // The trip under way, and the photo the dialog's camera stored with its reading.
        sync.mPreferencesManager.putLong("TRIP_ID", tripId)
        sync.mPreferencesManager.putString("ODOMETER_NEW_ID", "MOB_ODOM_1")
        // A one-byte file under PODImage whose name matches the row's image name.
        File(trips.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "PODImage/odo9.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(9)) }
        // The row's odometer id matches the one stored in preferences, and its sync status is −1.
        sync.odometerRepository.insertOdometer(OdometerData().apply {
            setImageName("odo9.jpg"); setTripStatus("ENDED"); setTripId(tripId); setReading(1520.0); setOdometerId("MOB_ODOM_1"); setSyncStatus(-1)
        })
        // The third argument is the trip id, 0 here; the other tests pass tripId.
        val end = OdometerFragment.newInstance("ENDED", 0, 0, false)
        end.show(trips.supportFragmentManager, "end")
        waitFor { end.view != null }
        end.requireView().findViewById<EditText>(R.id.editTextOdometer).setText("1520")
        end.requireView().findViewById<Button>(R.id.buttonSave).performClick()
        // Waits for the offline record with actionId 990 that the save queues.
        waitFor { sync.offlineRepository.allOfflineRecords.any { it.actionId == 990 } }
        // Exactly one such record, filed under tripId rather than under the dialog's 0.
        assertEquals(listOf(tripId), sync.offlineRepository.allOfflineRecords.filter { it.actionId == 990 }.map { it.shipmentId })
    }

    @Test
    fun endReadingBelowStartReadingIsRefused() {
        val trips = openTrips()
        // A start reading of 1500, typed and saved without the dialog's camera.
        val start = OdometerFragment.newInstance("STARTED", 0, tripId, false)
        start.show(trips.supportFragmentManager, "start")
        waitFor { start.view != null }
        start.requireView().findViewById<EditText>(R.id.editTextOdometer).setText("1500")
        start.requireView().findViewById<Button>(R.id.buttonSave).performClick()
        // The presenter must hold 1500.0 as the current reading before the end reading is checked
        // against it.
        waitFor { start.presenter.getCurrentReading() == 1500.0 }
        val end = OdometerFragment.newInstance("ENDED", 0, tripId, false)
        end.show(trips.supportFragmentManager, "end")
        waitFor { end.view != null }
        end.requireView().findViewById<EditText>(R.id.editTextOdometer).setText("1400")
        end.requireView().findViewById<Button>(R.id.buttonSave).performClick()
        // 1400 is below 1500, so the dialog stays open and save can be pressed again.
        assertTrue(end.isAdded)
        assertTrue(end.requireView().findViewById<Button>(R.id.buttonSave).isEnabled)
        // An empty reading is refused with the field's error.
        end.requireView().findViewById<EditText>(R.id.editTextOdometer).setText("")
        end.requireView().findViewById<Button>(R.id.buttonSave).performClick()
        // An empty field is refused with the invalid_data error on its input layout.
        assertEquals(trips.getString(R.string.invalid_data), end.requireView().findViewById<TextInputLayout>(R.id.textInputLayoutOdometer).error.toString())
        assertFalse(end.presenter.isReadingAboveCurrent(1400.0))
        // 1400.0 is rejected and 1512.5 accepted against the current reading of 1500.0.
        assertTrue(end.presenter.isReadingAboveCurrent(1512.5))
    }
}
