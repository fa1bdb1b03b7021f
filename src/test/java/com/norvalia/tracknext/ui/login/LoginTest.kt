package com.norvalia.tracknext.ui.login

import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.norvalia.tracknext.R
import com.norvalia.tracknext.standin.StandInServer
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

/** Logging in from the login screen, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun setUp() {
        // The user has granted what the login screen asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CAMERA,
            android.Manifest.permission.POST_NOTIFICATIONS, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        StandInServer.start()
        StandInServer.reset()
        StandInServer.addAccount("driver1", LoginPresenter.hashPassword("driver1", "secret1"), listOf("TRACKNEXT_DASHBOARD"), clientId = 4)
        // The app waits for at least one metric property after login.
        StandInServer.setMetricProperty("weight", 1.0, 2)
        // A returning user: the chat sign-in account the app derives for this user already exists.
        com.google.firebase.auth.FirebaseAuth.getInstance().createUserWithEmailAndPassword("chat._0@northwind.example", "YOUR_CHAT_PASSWORD")
    }

    private fun login(user: String, password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<TextInputEditText>(R.id.usernameInput).setText(user)
        activity.findViewById<TextInputEditText>(R.id.passwordInput).setText(password)
        activity.findViewById<Button>(R.id.loginButton).performClick()
        return activity
    }

    /** Runs the main looper (and its clock) while the app's background calls run, until done says so. */
    private fun waitFor(seconds: Long = 15, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The activities the screen started so far, by class name. */
    private fun started(activity: LoginActivity): List<String> {
        val names = ArrayList<String>()
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: return names
            next.component?.let { names.add(it.className) }
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun knownUserReachesDashboard() {
        val activity = login("driver1", "secret1")
        val seen = ArrayList<String>()
        waitFor { seen.addAll(started(activity)); DashboardActivity::class.java.name in seen }
        assertTrue(DashboardActivity::class.java.name in seen)
    }

    @Test
    fun wrongPasswordStaysOnLoginWithMessage() {
        val activity = login("driver1", "wrong")
        // The stand-in refuses with an empty message: the screen shows its own.
        val message = activity.getString(R.string.invalid_username_or_password)
        waitFor { message in texts(activity.window.decorView) }
        assertTrue(message in texts(activity.window.decorView))
        assertFalse(DashboardActivity::class.java.name in started(activity))
    }

    @Test
    fun emptyPasswordShowsTheFieldError() {
        val activity = login("driver1", "")
        assertEquals(activity.getString(R.string.password_is_empty_hint), activity.findViewById<TextInputLayout>(R.id.passwordLayout).error)
        // Given the time a login takes to open the dashboard, none opens.
        val seen = ArrayList<String>()
        waitFor(5) { seen.addAll(started(activity)); DashboardActivity::class.java.name in seen }
        assertFalse(DashboardActivity::class.java.name in seen)
    }
}
