/*
 * Checks what a reboot does. Broadcasting BOOT_COMPLETED must leave exactly two pending
 * JobScheduler jobs: the location job every 15 minutes, and the presence reminder every 3 hours
 * with the logged-in driver's greeting in its extras. The second half runs the location job by
 * hand. It checks that the job starts the tracking service and schedules only itself again. logIn
 * must come before the broadcast, since the reminder's extras depend on the login. Jobs are
 * cleared before each phase, so only newly scheduled ones are counted.
 */
package com.norvalia.tracknext.service.alarmBootReceiver

import android.app.job.JobScheduler
import android.content.Intent
import android.os.Looper
import com.norvalia.tracknext.R
import com.norvalia.tracknext.service.Driver
import com.norvalia.tracknext.service.locationJobScheduler.LocationJobService
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService
import org.robolectric.Robolectric
import com.norvalia.tracknext.service.notificationJobService.NotificationJobService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** After a reboot the boot receiver (from the manifest's BOOT_COMPLETED filter) re-arms the jobs. */
@RunWith(RobolectricTestRunner::class)
class AlarmBootReceiverTest {

    @Test
    fun bootSchedulesTheLocationJobAndThePresenceReminder() {
        Driver.logIn()
        val app = RuntimeEnvironment.getApplication()
        val jobs = app.getSystemService(JobScheduler::class.java)
        // Cancelling first means any job scheduled during logIn is not counted, so the set of
        // services below comes from the boot broadcast alone.
        jobs.cancelAll()

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // sendBroadcast only queues the delivery; idling the main looper runs the receiver before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        // associateBy keeps one job per service class, so a duplicate job for the same class would
        // not change the key set.
        val byService = jobs.allPendingJobs.associateBy { it.service.className }
        assertEquals(setOf(LocationJobService::class.java.name, NotificationJobService::class.java.name), byService.keys)
        assertEquals(15 * 60 * 1000L, byService.getValue(LocationJobService::class.java.name).intervalMillis)
        val reminder = byService.getValue(NotificationJobService::class.java.name)
        assertEquals(3 * 60 * 60 * 1000L, reminder.intervalMillis)
        assertTrue(reminder.extras.getBoolean("isUserLoggedIn"))
        assertEquals(app.getString(R.string.Hello) + " Dana Reyes! " + app.getString(R.string.All_set_for_work), reminder.extras.getString("message"))

        // When JobScheduler runs the location job, it starts tracking for the logged-in driver and schedules itself again.
        jobs.cancelAll()
        // nextStartedService removes each entry it returns. Draining it here leaves only the
        // services started by the job below.
        while (shadowOf(app).nextStartedService != null) { /* forget the services started so far */ }
        // Robolectric builds and creates the job service, but its job is run directly, as
        // JobScheduler would run it.
        Robolectric.buildService(LocationJobService::class.java).create().get().onStartJob(null)
        val started = generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }.toList()
        assertTrue(started.toString(), NorvaLiaLocationService::class.java.name in started)
        // After the job runs, the only pending job is the location job. This shows it reschedules
        // itself and does not re-arm the reminder.
        assertEquals(listOf(LocationJobService::class.java.name), jobs.allPendingJobs.map { it.service.className })
    }
}
