package com.norvalia.tracknext.ui.accountExpiry

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.norvalia.tracknext.R
import com.norvalia.tracknext.standin.StandInGates
import com.norvalia.tracknext.ui.GateSteps
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.login.LoginActivity
import com.norvalia.tracknext.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** An expired account: the login opens the expiry screen with the client's number, and nothing lets the user in. */
@RunWith(RobolectricTestRunner::class)
class AccountExpiryTest {

    @Before
    fun setUp() {
        GateSteps.setUp()
        StandInGates.setClientNumber(4, "+1 555 0199")
    }

    /** Logs in and returns the expiry screen the login opens, checking the dashboard is not opened. */
    private fun expiryScreenAfterLogin(user: String, password: String): AccountExpiryActivity {
        val login = GateSteps.login(user, password)
        val toExpiry = GateSteps.nextStarted(login, AccountExpiryActivity::class.java.name)!!
        assertNull(GateSteps.nextStarted(login, DashboardActivity::class.java.name, seconds = 2))
        return Robolectric.buildActivity(AccountExpiryActivity::class.java, toExpiry).setup().get()
    }

    @Test
    fun expiredAccountSeesTheClientNumberAndStaysOut() {
        StandInGates.markExpired("driver1")
        val expiry = expiryScreenAfterLogin("driver1", "secret1")
        // The screen stays, however long it is left.
        GateSteps.waitFor(3) { expiry.isFinishing }
        assertFalse(expiry.isFinishing)
        val message = expiry.findViewById<TextView>(R.id.message)
        assertEquals(expiry.getString(R.string.subscription_ended_text) + " +1 555 0199", message.text.toString())
        // The number is a link to a call dialog with the number filled in.
        (message.text as Spanned).getSpans(0, message.text.length, ClickableSpan::class.java).single().onClick(message)
        val call = ShadowDialog.getLatestDialog()
        assertTrue(call.isShowing)
        assertEquals("+1 555 0199", call.findViewById<EditText>(R.id.et_phoneNumber).text.toString())
        call.findViewById<Button>(R.id.cancel_button).performClick()
        // Back leads to the login screen.
        expiry.onBackPressed()
        assertEquals(LoginActivity::class.java.name, shadowOf(expiry).nextStartedActivity.component!!.className)
        // The next start goes to the login screen, not the dashboard.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNotNull(GateSteps.nextStarted(splash, LoginActivity::class.java.name))
    }
}
