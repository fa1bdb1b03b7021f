package com.norvalia.tracknext.service

import android.os.Looper
import android.widget.Button
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.android.material.textfield.TextInputEditText
import com.norvalia.tracknext.R
import com.norvalia.tracknext.standin.StandInServer
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.login.LoginActivity
import com.norvalia.tracknext.ui.login.LoginPresenter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** For the background tests: a driver logged in through the login screen against the stand-in server. */
object Driver {

    fun grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CAMERA,
            android.Manifest.permission.POST_NOTIFICATIONS, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }

    /** Starts the stand-in with one driver (Dana Reyes) and logs in from the login screen until the dashboard is started. */
    fun logIn() {
        grantPermissions()
        StandInServer.start()
        StandInServer.reset()
        StandInServer.addAccount("driver1", LoginPresenter.hashPassword("driver1", "secret1"), listOf("TRACKNEXT_DASHBOARD"), clientId = 4).name = "Dana Reyes"
        StandInServer.setMetricProperty("weight", 1.0, 2)
        com.google.firebase.auth.FirebaseAuth.getInstance().createUserWithEmailAndPassword("chat._0@northwind.example", "YOUR_CHAT_PASSWORD")
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<TextInputEditText>(R.id.usernameInput).setText("driver1")
        activity.findViewById<TextInputEditText>(R.id.passwordInput).setText("secret1")
        activity.findViewById<Button>(R.id.loginButton).performClick()
        waitFor { generateSequence { shadowOf(activity).nextStartedActivity }.any { it.component?.className == DashboardActivity::class.java.name } }
    }

    /**
     * WorkManager for this test's application: WorkManager keeps its instance in statics that outlive a
     * Robolectric test, so the last test's one is dropped and WorkManager starts again on demand from the
     * app's Configuration.Provider (its AppWorkerFactory).
     */
    fun workManager(): WorkManager {
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        return WorkManager.getInstance(RuntimeEnvironment.getApplication())
    }

    /** Runs the main looper (and its clock) while background calls run, until done says so (at most [seconds]). */
    fun waitFor(seconds: Long = 15, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return done()
    }
}
