/*
 * Checks the account links the server sends, as the app receives them at start. Each test builds
 * SplashActivity with an ACTION_VIEW intent for a link from StandInGates, and
 * GateSteps.nextStarted returns the intent the splash started for the expected class. For reset
 * links, resetScreen fills in the three fields and taps reset; the outcome is read from the
 * LoginActivity intent's status extra and from the password hash that StandInServer keeps. The
 * activation test instead checks the login screen's prefilled user name and link label, and the
 * device report stored under the link's token.
 */
package com.norvalia.tracknext.ui.passwordReset

import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.norvalia.tracknext.R
import com.norvalia.tracknext.standin.StandInGates
import com.norvalia.tracknext.standin.StandInServer
import com.norvalia.tracknext.ui.GateSteps
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.login.LoginActivity
import com.norvalia.tracknext.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Links the server sends (activate a user, reset a password), opened from the app's start. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest {

    @Before
    fun setUp() {
        GateSteps.setUp()
    }

    /** The app started with a link, as the splash routes it. */
    private fun openLink(link: String, target: Class<*>): Intent? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        // The result is nullable; the tests treat null as the splash not having started that
        // class.
        return GateSteps.nextStarted(splash, target.name)
    }

    private fun resetScreen(intent: Intent, user: String, password: String, confirm: String): ResetPasswordActivity {
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, intent).setup().get()
        reset.findViewById<EditText>(R.id.et_userName).setText(user)
        reset.findViewById<EditText>(R.id.et_password).setText(password)
        reset.findViewById<EditText>(R.id.et_confirmPassword).setText(confirm)
        // This is called just before the tap, so intents recorded while the screen was being built
        // do not answer the later nextStarted.
        GateSteps.drainStarted()
        reset.findViewById<Button>(R.id.b_resetPassword).performClick()
        return reset
    }

    @Test
    fun resetLinkSetsTheNewPasswordAndLoginWorksWithIt() {
        val toReset = openLink(StandInGates.resetLink("driver1"), ResetPasswordActivity::class.java)!!
        val reset = resetScreen(toReset, "driver1", "Newpass1", "Newpass1")
        val toLogin = GateSteps.nextStarted(reset, LoginActivity::class.java.name)!!
        // A status of 200 in the extras marks an accepted reset.
        assertEquals(200, toLogin.getIntExtra("status", 0))
        // The stored hash must equal the hash of the new password for this user, so a reset that
        // kept the old password fails here.
        assertEquals(StandInGates.passwordHash("driver1", "Newpass1"), StandInServer.account("driver1")!!.passwordHash)
        // The login screen logs in with the new password by itself.
        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        assertNotNull(GateSteps.nextStarted(login, DashboardActivity::class.java.name))
    }

    @Test
    fun aLinkWorksOnce() {
        val link = StandInGates.resetLink("driver1")
        // The first use goes through completely, which consumes the link.
        GateSteps.nextStarted(resetScreen(openLink(link, ResetPasswordActivity::class.java)!!, "driver1", "Newpass1", "Newpass1"),
            LoginActivity::class.java.name)!!
        val again = resetScreen(openLink(link, ResetPasswordActivity::class.java)!!, "driver1", "Other9pass", "Other9pass")
        // Refused: back to the login screen to ask for a new link, the password stays.
        val toLogin = GateSteps.nextStarted(again, LoginActivity::class.java.name)!!
        // A refused link still leads to the login screen, but with status 400.
        assertEquals(400, toLogin.getIntExtra("status", 0))
        assertEquals(StandInGates.passwordHash("driver1", "Newpass1"), StandInServer.account("driver1")!!.passwordHash)
    }

    @Test
    fun theResetScreenKeepsItsPasswordRules() {
        val toReset = openLink(StandInGates.resetLink("driver1"), ResetPasswordActivity::class.java)!!
        // Each case breaks one rule: three characters is below the minimum length, the second
        // lacks an uppercase letter that the third case's password has, and the third case's
        // confirmation differs in its last digit.
        val cases = listOf(
            Triple("Ab1", "Ab1", R.string.password_minimum),
            Triple("abcdef1", "abcdef1", R.string.password_pattern),
            Triple("Abcdef1", "Abcdef2", R.string.password_mismatch))
        for ((password, confirm, message) in cases) {
            // The same link intent is reused for each case, and every case builds a fresh reset
            // screen.
            val reset = resetScreen(toReset, "driver1", password, confirm)
            // A mismatch is reported on the confirm field; length and pattern errors are reported
            // on the password field.
            val field = if (message == R.string.password_mismatch) R.id.til_confirmPassword else R.id.til_password
            // The password serves as the assertion message, so a failure names the case that
            // broke.
            assertEquals(password, reset.getString(message), reset.findViewById<TextInputLayout>(field).error)
            // seconds = 2 bounds the wait; null means the tap started no login screen.
            assertNull(GateSteps.nextStarted(reset, LoginActivity::class.java.name, seconds = 2))
        }
        // After all three refusals the hash still matches the account's starting password.
        assertEquals(StandInGates.passwordHash("driver1", "secret1"), StandInServer.account("driver1")!!.passwordHash)
    }

    @Test
    fun newUserIsActivatedFromTheLinks() {
        StandInGates.addNewUser("newdriver", "+1 555 0101", listOf("TRACKNEXT_DASHBOARD"))
        val link = StandInGates.activationLink("newdriver")
        val toLogin = openLink(link, LoginActivity::class.java)!!
        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        assertEquals("newdriver", login.findViewById<TextInputEditText>(R.id.usernameInput).text.toString())
        // An activation link turns the forgot-password text into the set-password label.
        assertEquals(login.getString(R.string.set_password), login.findViewById<TextView>(R.id.forgotPasswordText).text.toString())
        // The app reports the device under the link's token.
        val token = Uri.parse(link).getQueryParameter("token")!!
        GateSteps.waitFor { StandInServer.deviceInfo.containsKey(token) }
        assertNotNull(StandInServer.deviceInfo[token])
    }
}
