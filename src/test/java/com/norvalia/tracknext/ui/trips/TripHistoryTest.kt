/*
 * Tests the trip summary, a trip's details and the odometer history, with StandInTrips holding the
 * trips. setUp adds one ended trip with one order and readings 1200.0 then 1212.5, plus a trip
 * still to run that no screen should list. Screens are opened with NotificationHelper intents for
 * route keys, and the next screen is built from the intent the previous one started. Each test
 * waits for rows that load asynchronously before asserting on their texts.
 */
package com.norvalia.tracknext.ui.trips

import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.tracknext.R
import com.norvalia.tracknext.standin.StandInTrips
import com.norvalia.tracknext.ui.dashboard.DashboardSteps
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.texts
import com.norvalia.tracknext.ui.dashboard.DashboardSteps.waitFor
import com.norvalia.tracknext.ui.odometerHistory.OdometerHistoryActivity
import com.norvalia.tracknext.ui.tripsSummary.summaryTripDetails.SummaryTripDetailsActivity
import com.norvalia.tracknext.ui.tripsSummary.tripSummary.TripSummaryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.DateTimeDialogFragment
import unnamed.NotificationHelper
import java.text.SimpleDateFormat
import java.util.Calendar

/** Past trips: the trip summary with a trip's orders, and the odometer history, as the drawer's route keys open them. */
@RunWith(RobolectricTestRunner::class)
class TripHistoryTest {

    /**
     * Id of the ended trip, kept so that tests can add more orders to it.
     */
    private var ended = 0L

    @Before
    fun setUp() {
        DashboardSteps.setUp()
        val now = System.currentTimeMillis()
        // Started two minutes ago and ended one minute ago, with vehicle VAN-12; the 12.0 appears
        // as "12.0 Kms" in the summary header.
        ended = StandInTrips.addTrip("driver1", "Market run", now - 120_000, now - 60_000, "VAN-12", 12.0)
        StandInTrips.addTripOrder(ended, "ORD-0901", "3 Birch Row")
        // The readings differ by 1212.5 − 1200.0 = 12.5, the "12.5 Kms" the odometer history
        // shows.
        StandInTrips.endTrip(ended, 1200.0, 1212.5)
        // Still to run: neither in the summary nor in the odometer history.
        StandInTrips.addTrip("driver1", "Harbour loop", now, now + 3600_000)
        DashboardSteps.login()
    }

    /**
     * Builds the same intent the drawer's route key produces, so each screen opens as it would
     * from there.
     */
    private fun open(route: String) = NotificationHelper.createTargetIntent(RuntimeEnvironment.getApplication(), route)

    @Test
    fun tripSummaryListsEndedTripsAndATripsOrders() {
        val summary = Robolectric.buildActivity(TripSummaryActivity::class.java, open("R_TRIP_SUMMARY")).setup().get()
        val list = summary.findViewById<RecyclerView>(R.id.recyclerViewTripsSummary)
        // The list and the header load separately, so the wait covers both before either is
        // asserted.
        waitFor { texts(list).containsAll(listOf("Market run", "1 Orders")) && "12.0 Kms" in texts(summary.findViewById(R.id.layoutTripsHeader)) }
        assertTrue(texts(list).containsAll(listOf("Market run", "1 Orders")))
        // The trip still to run does not appear in the summary.
        assertTrue("Harbour loop" !in texts(list))
        assertTrue(texts(summary.findViewById(R.id.layoutTripsHeader)).contains("12.0 Kms"))

        (0 until list.childCount).map { list.getChildAt(it) }.first { "Market run" in texts(it) }.performClick()
        // The details screen is built from the intent the row click recorded, since Robolectric
        // does not launch it.
        val details = Robolectric.buildActivity(SummaryTripDetailsActivity::class.java, shadowOf(summary).nextStartedActivity).setup().get()
        val orders = details.findViewById<RecyclerView>(R.id.ordersRecyclerView)
        waitFor { "ORD-0901" in texts(orders) && "1 Orders" in texts(orders) }
        assertEquals("Market run", details.findViewById<android.widget.TextView>(R.id.tripNameTitle).text.toString())
        assertTrue(texts(orders).contains("1 Orders"))
    }

    @Test
    fun odometerHistoryShowsEachTripsReadings() {
        val history = Robolectric.buildActivity(OdometerHistoryActivity::class.java, open("R_ODOMETER_HISTORY")).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.recycler_view_odometer)
        waitFor { "Market run" in texts(list) }
        // Each reading is shown with a leading ": " and a " Kms" suffix; the difference has no
        // prefix.
        assertTrue(texts(list).containsAll(listOf(": 1200.0 Kms", ": 1212.5 Kms", "12.5 Kms")))
        assertTrue("Harbour loop" !in texts(list))
    }

    @Test
    fun aGroupsLongOrderNumberKeepsItsStartAndEnd() {
        // Two orders to one address make a group; its first order's long number is cut in its middle only.
        StandInTrips.addTripOrder(ended, "ORD-000000000000000000001", "7 Pier Road")
        // Same address as the previous order, so the two form one group.
        StandInTrips.addTripOrder(ended, "ORD-000000000000000000002", "7 Pier Road")
        val summary = Robolectric.buildActivity(TripSummaryActivity::class.java, open("R_TRIP_SUMMARY")).setup().get()
        val list = summary.findViewById<RecyclerView>(R.id.recyclerViewTripsSummary)
        waitFor { "Market run" in texts(list) }
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Market run" in texts(it) }.performClick()
        val details = Robolectric.buildActivity(SummaryTripDetailsActivity::class.java, shadowOf(summary).nextStartedActivity).setup().get()
        val orders = details.findViewById<RecyclerView>(R.id.ordersRecyclerView)
        waitFor { texts(orders).any { it.endsWith(" +1") } }
        // The expected text has the number's first characters, an ellipsis (U+2026), then its
        // tail, and ends with " +1" for the group's other order. Passing texts(orders) as the
        // message lists every row's text when the check fails.
        assertTrue(texts(orders).toString(), texts(orders).any { it.startsWith("ORD-000\u2026000000000000") && it.endsWith(" +1") })
    }

    @Test
    fun aRangePickedInTheCalendarShowsItsTrips() {
        val summary = Robolectric.buildActivity(TripSummaryActivity::class.java, open("R_TRIP_SUMMARY")).setup().get()
        summary.findViewById<View>(R.id.calenderImageView).performClick()
        var picker: View? = null
        // The picker is read inside the wait because the dialog fragment's view appears
        // asynchronously.
        waitFor { picker = summary.supportFragmentManager.fragments.filterIsInstance<DateTimeDialogFragment>().singleOrNull()?.view; picker != null }
        // From the trip's day at 00:00 to today at 23:59.
        val day = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() - 120_000 }
        val today = Calendar.getInstance()
        picker!!.findViewById<DatePicker>(R.id.wd_datepicker).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        // Apply is pressed once for each end of the range: first after the from date, then after
        // the to date and time.
        picker!!.findViewById<View>(R.id.apply_button).performClick()
        picker!!.findViewById<DatePicker>(R.id.to_datepicker).updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
        // 23:59 makes the range cover the rest of today, past the trip's start.
        picker!!.findViewById<TimePicker>(R.id.to_timepicker).apply { hour = 23; minute = 59 }
        picker!!.findViewById<View>(R.id.apply_button).performClick()
        // The header is expected as "dd MMM - dd MMM" in the default locale, built from the same
        // two days that were picked.
        val shown = SimpleDateFormat("dd MMM").run { format(day.time) + " - " + format(today.time) }
        val list = summary.findViewById<RecyclerView>(R.id.recyclerViewTripsSummary)
        waitFor { summary.findViewById<TextView>(R.id.textViewDate).text.toString() == shown && "Market run" in texts(list) }
        assertEquals(shown, summary.findViewById<TextView>(R.id.textViewDate).text.toString())
        assertTrue(texts(list).contains("Market run"))
    }
}
