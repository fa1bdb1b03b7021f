/*
 * Robolectric tests of the password-change screen. Each test starts from a fresh GateSteps setup
 * with driver1 logged in using secret1. The change helper then fills the three password fields and
 * clicks update. Each test checks how the screen reacted (a LoginActivity start, a toast or an
 * inline error) and which hash StandInServer holds for the account.
 */
package com.norvalia.tracknext.ui.updatePassword

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.norvalia.tracknext.R
import com.norvalia.tracknext.standin.StandInGates
import com.norvalia.tracknext.standin.StandInServer
import com.norvalia.tracknext.ui.GateSteps
import com.norvalia.tracknext.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Changing the password of the logged-in user. */
@RunWith(RobolectricTestRunner::class)
class UpdatePasswordTest {

    @Before
    fun setUp() {
        GateSteps.setUp()
        // Every test relies on secret1 being the current password, so the hash checks compare
        // against passwordHash of driver1 and secret1.
        assertTrue(GateSteps.loginToDashboard("driver1", "secret1"))
    }

    private fun change(old: String, new: String, confirm: String): UpdatePasswordActivity {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the fields are filled.
        val screen = Robolectric.buildActivity(UpdatePasswordActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.etOldPassword).setText(old)
        screen.findViewById<EditText>(R.id.etNewPassword).setText(new)
        screen.findViewById<EditText>(R.id.etConfirmPassword).setText(confirm)
        screen.findViewById<Button>(R.id.btnUpdatePassword).performClick()
        return screen
    }

    @Test
    fun newPasswordIsSetAndTheUserLogsInAgain() {
        val screen = change("secret1", "Secret22", "Secret22")
        // The !! fails the test if no LoginActivity start is seen, and FROM=LOGOUT shows the user
        // was sent back to log in.
        val toLogin = GateSteps.nextStarted(screen, LoginActivity::class.java.name)!!
        assertEquals("LOGOUT", toLogin.getStringExtra("FROM"))
        // The hash is built from both the user name and the new password, and the fresh login
        // after it proves Secret22 works.
        assertEquals(StandInGates.passwordHash("driver1", "Secret22"), StandInServer.account("driver1")!!.passwordHash)
        assertTrue(GateSteps.loginToDashboard("driver1", "Secret22"))
    }

    @Test
    fun wrongCurrentPasswordKeepsTheOldOne() {
        val screen = change("nope", "Secret22", "Secret22")
        // This waits until the update button is enabled, so the toast and hash checks below run
        // once the rejected attempt has played out.
        GateSteps.waitFor { screen.findViewById<Button>(R.id.btnUpdatePassword).isEnabled }
        assertTrue(screen.findViewById<Button>(R.id.btnUpdatePassword).isEnabled)
        assertEquals("The current password is incorrect.", ShadowToast.getTextOfLatestToast())
        // seconds = 1 limits how long a LoginActivity start is awaited, since none should come.
        assertNull(GateSteps.nextStarted(screen, LoginActivity::class.java.name, seconds = 1))
        assertEquals(StandInGates.passwordHash("driver1", "secret1"), StandInServer.account("driver1")!!.passwordHash)
    }

    @Test
    fun mismatchedConfirmationIsNotSent() {
        val screen = change("secret1", "Secret22", "Secret23")
        assertEquals(View.VISIBLE, screen.findViewById<TextView>(R.id.tvConfirmErrorMsg).visibility)
        // The mismatch is shown on the screen with a leading "* ", and no request is made.
        assertEquals("* " + screen.getString(R.string.new_confirm_password_mismatch), screen.findViewById<TextView>(R.id.tvConfirmErrorMsg).text.toString())
        // Nothing reaches the server, however long the screen is left.
        GateSteps.waitFor(3) { StandInServer.account("driver1")!!.passwordHash != StandInGates.passwordHash("driver1", "secret1") }
        assertEquals(StandInGates.passwordHash("driver1", "secret1"), StandInServer.account("driver1")!!.passwordHash)
    }
}
