/*
 * Drives the reminder and keep-alive alarms through Robolectric's shadow AlarmManager, and the
 * widget through its shadow AppWidgetManager. The first test schedules the reminder alarm and
 * fires its saved intent into AlarmReceiver. It then runs the resulting
 * NotificationSchedulingService with notification type 6, and finally unschedules the alarm by
 * passing false as the last argument. The second test relies on logIn having already scheduled the
 * keep-alive alarm. It fires that alarm, checks that the tracking service is started, and renders
 * the widget.
 */
package com.norvalia.tracknext.service.alarmReciever

import android.app.AlarmManager
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.widget.TextView
import com.norvalia.tracknext.R
import com.norvalia.tracknext.service.Driver
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService
import com.norvalia.tracknext.service.notificationScheduling.NotificationSchedulingService
import com.norvalia.tracknext.service.wakefullBroadcast.KeepOnLocationServiceReceiver
import com.norvalia.tracknext.ui.appwidget.TrackNextWidgetProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The reminder alarm and its service, the keep-alive alarm and the home-screen widget, as Android runs them. */
@RunWith(RobolectricTestRunner::class)
class RemindersTest {

    /**
     * A getter rather than a stored value, so each access reads the application of the current
     * test's environment.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theReminderAlarmStartsTheSchedulingServiceWhichShowsTheMonthlyRatingReminderOnlyOnTheFirst() {
        Driver.logIn()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // The alarm is then found by its PendingIntent's target component, so other alarms set
        // during logIn do not interfere.
        AlarmReceiver().scheduleAlarm(app, false, true)
        val alarm = alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.component?.className == AlarmReceiver::class.java.name }
        assertEquals(3 * 60 * 60 * 1000L, alarm.interval)
        val fired = shadowOf(alarm.operation).savedIntent
        // The fired intent carries NOTIFY 5; the same intent is reused below with NOTIFY changed
        // to 6.
        assertEquals(5, fired.getIntExtra("NOTIFY", 0))

        // Drains the started-service queue, so the next call returns the service started by
        // onReceive, not one started by logIn.
        while (shadowOf(app).nextStartedService != null) continue
        AlarmReceiver().onReceive(app, fired)
        val started = shadowOf(app).nextStartedService
        assertEquals(NotificationSchedulingService::class.java.name, started.component!!.className)

        // The rating reminder (6) shows on the first day of the month and on no other.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        app.getSystemService(NotificationManager::class.java).cancelAll()
        // putExtra overwrites NOTIFY on the started intent in place. onHandleIntent is called
        // directly on this thread, so its notification is posted before the count below.
        Robolectric.buildService(NotificationSchedulingService::class.java).create().get().onHandleIntent(started.putExtra("NOTIFY", 6))
        // The expected count depends on the day the test runs: 1 on the first of the month, 0 on
        // any other day.
        val firstOfMonth = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH) == 1
        assertEquals(if (firstOfMonth) 1 else 0, notifications.allNotifications.size)

        // Signed out, the reminder alarm is cancelled.
        AlarmReceiver().scheduleAlarm(app, false, false)
        assertTrue(alarms.scheduledAlarms.none { shadowOf(it.operation).savedIntent.component?.className == AlarmReceiver::class.java.name })
    }

    @Test
    fun theKeepAliveAlarmRestartsTrackingForALoggedInUserAndTheWidgetShowsTheStatus() {
        Driver.logIn()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // single fails if logIn scheduled no keep-alive alarm, or more than one.
        val keepAlive = alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.component?.className == KeepOnLocationServiceReceiver::class.java.name }
        assertEquals(AlarmManager.INTERVAL_FIFTEEN_MINUTES, keepAlive.interval)

        while (shadowOf(app).nextStartedService != null) continue
        KeepOnLocationServiceReceiver().onReceive(app, shadowOf(keepAlive.operation).savedIntent)
        // generateSequence stops at the first null, collecting every service the receiver started,
        // in order.
        val started = generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }.toList()
        assertTrue(started.toString(), NorvaLiaLocationService::class.java.name in started)

        val widgets = AppWidgetManager.getInstance(app)
        val id = shadowOf(widgets).createWidget(TrackNextWidgetProvider::class.java, R.layout.widget_tracknext)
        // The status text is read from the view the shadow manager holds for the one widget id
        // created above.
        TrackNextWidgetProvider().updateWidgets(app, widgets, intArrayOf(id), false, null)
        assertEquals("Offline", shadowOf(widgets).getViewFor(id).findViewById<TextView>(R.id.tvWidgetStatus).text.toString())
    }
}
