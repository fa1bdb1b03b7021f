package com.norvalia.tracknext.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.norvalia.tracknext.R
import com.norvalia.tracknext.standin.StandInGates
import com.norvalia.tracknext.standin.StandInServer
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.login.LoginActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Steps the gate tests share: the stand-in with one driver, logging in, waiting, reading screens and dialogs. */
object GateSteps {

    /** Permissions granted, the stand-in started and emptied, and "driver1" / "secret1" known to it (client 4). */
    fun setUp(): StandInServer.Account {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CAMERA,
            android.Manifest.permission.POST_NOTIFICATIONS, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        StandInServer.start()
        StandInServer.reset()
        StandInServer.setMetricProperty("weight", 1.0, 2)
        com.google.firebase.auth.FirebaseAuth.getInstance().createUserWithEmailAndPassword("chat._0@northwind.example", "YOUR_CHAT_PASSWORD")
        return StandInServer.addAccount("driver1", StandInGates.passwordHash("driver1", "secret1"), listOf("TRACKNEXT_DASHBOARD"),
            clientId = 4, phoneNumber = "+1 (555) 010-0123")
    }

    /** Runs the main looper (and its clock) while the app's background calls run, until done says so. */
    fun waitFor(seconds: Long = 15, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Forgets the activities started so far (Robolectric keeps one list for the whole app). */
    fun drainStarted() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    }

    /** The next activity of that class started (waiting for it), or null. */
    fun nextStarted(activity: Activity, className: String, seconds: Long = 15): Intent? {
        var found: Intent? = null
        waitFor(seconds) {
            while (found == null) {
                val next = shadowOf(activity).nextStartedActivity ?: break
                if (next.component?.className == className) found = next
            }
            found != null
        }
        return found
    }

    /** Logs in from the login screen. */
    fun login(user: String, password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        drainStarted()
        activity.findViewById<TextInputEditText>(R.id.usernameInput).setText(user)
        activity.findViewById<TextInputEditText>(R.id.passwordInput).setText(password)
        activity.findViewById<Button>(R.id.loginButton).performClick()
        return activity
    }

    /** Logs in and waits until the login screen opens the dashboard (the user is then saved). */
    fun loginToDashboard(user: String, password: String): Boolean =
        nextStarted(login(user, password), DashboardActivity::class.java.name) != null

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A shown dialog that has a text equal to [text], or null. */
    fun dialogWith(text: String): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && text in texts(it.window!!.decorView) }
}
