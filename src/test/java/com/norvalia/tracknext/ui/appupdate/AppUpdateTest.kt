package com.norvalia.tracknext.ui.appupdate

import android.content.Intent
import com.norvalia.tracknext.service.NotifyReceiver
import com.norvalia.tracknext.ui.GateSteps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app update notice opens the app update screen. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {

    @Before
    fun setUp() {
        GateSteps.setUp()
    }

    @Test
    fun updateNoticeOpensTheUpdateScreen() {
        val app = RuntimeEnvironment.getApplication()
        NotifyReceiver().onReceive(app, Intent().putExtra("notify_type", 1))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(AppUpdateActivity::class.java.name, started.component!!.className)
        assertEquals("UPDATE", started.getStringExtra("notification_app_update"))
        val screen = Robolectric.buildActivity(AppUpdateActivity::class.java, started).setup().get()
        assertFalse(screen.isFinishing)
    }
}
