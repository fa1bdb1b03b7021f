package com.norvalia.tracknext.ui.dashboard

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.norvalia.tracknext.R
import com.norvalia.tracknext.standin.StandInServer
import com.norvalia.tracknext.ui.login.LoginActivity
import com.norvalia.tracknext.ui.login.LoginPresenter
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Steps the dashboard tests share: the stand-in with driver1, logging in to the dashboard, waiting, reading texts. */
object DashboardSteps {

    /** Permissions granted, the stand-in started and emptied, "driver1" / "secret1" of client 4 with dashboard access and [accesses]. */
    fun setUp(vararg accesses: String) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CAMERA,
            android.Manifest.permission.POST_NOTIFICATIONS, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        StandInServer.start()
        StandInServer.reset()
        StandInServer.addAccount("driver1", LoginPresenter.hashPassword("driver1", "secret1"), listOf("TRACKNEXT_DASHBOARD") + accesses, clientId = 4)
        StandInServer.setMetricProperty("weight", 1.0, 2)
        com.google.firebase.auth.FirebaseAuth.getInstance().createUserWithEmailAndPassword("chat._0@northwind.example", "YOUR_CHAT_PASSWORD")
    }

    /** Runs the main looper (and its clock) while the app's background calls run, until done says so (20 s at most). */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Logs in as driver1 through the login screen and returns the intent that starts the dashboard. */
    fun login(): Intent {
        // ButterKnife lets clicks through again by a message on the main looper, which Robolectric drops at a test's
        // end: a click in an earlier test's last moment would leave this test's bound buttons deaf.
        Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled")
            .apply { isAccessible = true }.setBoolean(null, true)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<TextInputEditText>(R.id.usernameInput).setText("driver1")
        login.findViewById<TextInputEditText>(R.id.passwordInput).setText("secret1")
        login.findViewById<Button>(R.id.loginButton).performClick()
        var intent: Intent? = null
        waitFor {
            val next = shadowOf(login).nextStartedActivity
            if (next?.component?.className == DashboardActivity::class.java.name) intent = next
            intent != null
        }
        return intent ?: throw AssertionError("the login did not open the dashboard")
    }

    fun openDashboard(intent: Intent = login()): DashboardActivity =
        Robolectric.buildActivity(DashboardActivity::class.java, intent).setup().get()

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
