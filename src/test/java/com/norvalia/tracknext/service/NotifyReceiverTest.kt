/*
 * Sends the broadcasts a notification action would, straight to NotifyReceiver. It checks which
 * activity each type starts and that the dismiss type only removes its own notification.
 */
package com.norvalia.tracknext.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.norvalia.tracknext.ui.appupdate.AppUpdateActivity
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import unnamed.NotificationHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Taps on the app's notification actions reach NotifyReceiver, which opens the screen the type names. */
@RunWith(RobolectricTestRunner::class)
class NotifyReceiverTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun tap(type: Int): Intent? {
        app.sendBroadcast(Intent(app, NotifyReceiver::class.java).putExtra("notify_type", type))
        // Runs the queued broadcast on the main looper, so the receiver has acted before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Takes the next started intent off the queue, so each tap sees only what its own
        // broadcast started, or null.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun eachActionOpensItsScreenAndDismissOnlyDismisses() {
        val present = tap(5)!!
        assertEquals(DashboardActivity::class.java.name, present.component!!.className)
        assertEquals("mark_present", present.action)
        assertEquals("PRESENT", present.getStringExtra("FROM"))

        val update = tap(1)!!
        assertEquals(AppUpdateActivity::class.java.name, update.component!!.className)
        assertEquals("UPDATE", update.getStringExtra("notification_app_update"))

        // Dismiss (-5) cancels notification 5 only, and opens nothing.
        val manager = app.getSystemService(NotificationManager::class.java)
        for (type in listOf(5, 6)) {
            // Posts two notifications whose text names their type, so the shown list tells them
            // apart.
            NotificationHelper.postNotification(app, NotificationCompat.Builder(app, "test").setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentText("type $type").build(), type)
        }
        fun shown() = manager.activeNotifications.map { it.notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString() }
        assertEquals(setOf("type 5", "type 6"), shown().toSet())
        // Null here means the dismiss started no activity, since the earlier taps' intents were
        // already taken off the queue.
        assertNull(tap(-5))
        assertEquals(listOf("type 6"), shown())
    }
}
