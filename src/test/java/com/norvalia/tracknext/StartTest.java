/*
 * Walks the app's cold start under Robolectric. It checks the application class and finds the
 * launcher activity through the package manager. It then runs the splash screen until it starts
 * its next activity, builds that activity from the same intent, and checks that the sign-in fields
 * are on screen. Each step feeds the next, so a failure points at the first stage that went wrong.
 */
package com.norvalia.tracknext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.norvalia.tracknext.ui.login.LoginActivity;
import com.norvalia.tracknext.ui.splash.SplashActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The app starts from its manifest, and a user who has not logged in reaches the login screen. */
    @Test
    public void userWhoHasNotLoggedInReachesLogin() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TrackNextApplication);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // get(0) throws if no launcher activity resolves, and when several match only the first
        // one is checked.
        assertEquals(SplashActivity.class.getName(), launchers.get(0).activityInfo.name);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock by five seconds, so any start the splash posts with a
        // delay of up to that runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // Built from the splash's own intent, so LoginActivity sees whatever extras the splash
        // attached.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        View user = login.findViewById(R.id.usernameInput);
        View password = login.findViewById(R.id.passwordInput);
        assertTrue(user instanceof TextInputEditText && user.isShown());
        assertTrue(password instanceof TextInputEditText && password.isShown());
        assertTrue(login.findViewById(R.id.loginButton).isShown());
    }
}
