/*
 * Uses GateSteps and StandInGates to check the gates on the app. A disabled user, or an app below
 * the minimum version, gets the new-version dialog at login and never reaches the dashboard.
 * DisableAppActivity shows the force-update message, finishes by itself, and leaves the next
 * splash start going to the login screen.
 */
package com.norvalia.tracknext.ui.disableApp

import android.text.Html
import android.widget.TextView
import com.norvalia.tracknext.R
import com.norvalia.tracknext.standin.StandInGates
import com.norvalia.tracknext.ui.GateSteps
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.login.LoginActivity
import com.norvalia.tracknext.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app disabled for a user, or too old: the update prompt at login, and the disable screen signing the user out. */
@RunWith(RobolectricTestRunner::class)
class DisableAppTest {

    @Before
    fun setUp() {
        GateSteps.setUp()
    }

    /** Logs in and waits for the update prompt; the dashboard is not opened. */
    private fun assertLoginAsksForUpdate() {
        val login = GateSteps.login("driver1", "secret1")
        val title = login.getString(R.string.new_version_title)
        GateSteps.waitFor { GateSteps.dialogWith(title) != null }
        assertNotNull(GateSteps.dialogWith(title))
        // Null means no DashboardActivity start was seen within the window given by seconds = 2,
        // checked after the dialog had already appeared.
        assertNull(GateSteps.nextStarted(login, DashboardActivity::class.java.name, seconds = 2))
    }

    @Test
    fun disabledUserIsAskedToUpdate() {
        StandInGates.disable("driver1")
        assertLoginAsksForUpdate()
    }

    @Test
    fun tooOldAppIsAskedToUpdate() {
        // Only the minimum version changes here and the user stays enabled, so the prompt must
        // come from the version check alone.
        StandInGates.setMinimumVersion(2)
        assertLoginAsksForUpdate()
    }

    @Test
    fun disableScreenSignsTheUserOutAndCloses() {
        assertTrue(GateSteps.loginToDashboard("driver1", "secret1"))
        val screen = Robolectric.buildActivity(DisableAppActivity::class.java).setup().get()
        // The expected text goes through Html.fromHtml in legacy mode, so the resource's markup is
        // stripped before comparing with the TextView.
        assertEquals(Html.fromHtml(screen.getString(R.string.force_update_message), Html.FROM_HTML_MODE_LEGACY).toString(),
            screen.findViewById<TextView>(R.id.tvMessage).text.toString())
        // Nothing is tapped, so the screen must finish by itself within the wait for the test to
        // pass.
        GateSteps.waitFor(6) { screen.isFinishing }
        assertTrue(screen.isFinishing)
        // The next start goes to the login screen.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // A fresh SplashActivity must start LoginActivity, showing the user is no longer signed in
        // after the disable screen.
        assertNotNull(GateSteps.nextStarted(splash, LoginActivity::class.java.name))
    }
}
