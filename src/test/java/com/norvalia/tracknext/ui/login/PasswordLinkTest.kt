/*
 * Walks the forgot-password path of the login screen with GateSteps: a username is typed, the
 * contact confirmation dialog is awaited and applied, then the link-sent dialog is checked and
 * dismissed. Afterwards the screen's resend control stays disabled until the main looper's clock
 * is moved past 30 seconds, and StandInGates.sentLink confirms a link was recorded for the user.
 */
package com.norvalia.tracknext.ui.login

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.norvalia.tracknext.R
import com.norvalia.tracknext.standin.StandInGates
import com.norvalia.tracknext.ui.GateSteps
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Asking for a password link from the login screen: contact confirmation, the link sent, the resend link. */
@RunWith(RobolectricTestRunner::class)
class PasswordLinkTest {

    @Before
    fun setUp() {
        GateSteps.setUp()
    }

    @Test
    fun forgotPasswordSendsAResetLinkToTheConfirmedPhone() {
        // Only the username is typed before the forgotten-password text is tapped; the password
        // field is left empty.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<TextInputEditText>(R.id.usernameInput).setText("driver1")
        login.findViewById<TextView>(R.id.forgotPasswordText).performClick()

        GateSteps.waitFor { GateSteps.dialogWith("Confirm Contact Details") != null }
        val confirm = GateSteps.dialogWith("Confirm Contact Details")!!
        // Only the last four digits of the user's phone are shown.
        assertTrue(GateSteps.texts(confirm.window!!.decorView).any { "*******0123" in it })
        confirm.findViewById<Button>(R.id.apply_button).performClick()

        GateSteps.waitFor { GateSteps.dialogWith("Link Sent Successfully") != null }
        val sent = GateSteps.dialogWith("Link Sent Successfully")!!
        assertTrue(GateSteps.texts(sent.window!!.decorView).contains("Password reset link has been sent to *******0123. Please click on " +
            "the link to reset your password. This link will be valid for 10 minutes"))
        // Checks, beyond the dialog text, that StandInGates holds a link for driver1.
        assertNotNull(StandInGates.sentLink("driver1"))
        sent.findViewById<Button>(R.id.apply_button).performClick()

        // The link can be sent again after 30 seconds.
        val resend = login.findViewById<TextView>(R.id.forgotPasswordText)
        assertEquals(login.getString(R.string.resend_link), resend.text.toString())
        // Right after the dialog closes, the resend text is disabled and the progress bar visible,
        // the countdown state read before the clock moves.
        assertFalse(resend.isEnabled)
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.progressBar).visibility)
        // idleFor advances the main looper's clock by 31 seconds, one past the 30-second wait,
        // running the delayed task that enables resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(resend.isEnabled)
    }
}
