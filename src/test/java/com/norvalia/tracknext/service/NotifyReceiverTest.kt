package com.norvalia.tracknext.service

import android.content.Intent
import android.os.Looper
import com.norvalia.tracknext.ui.appupdate.AppUpdateActivity
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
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
        shadowOf(Looper.getMainLooper()).idle()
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

        assertNull(tap(-5))
    }
}
