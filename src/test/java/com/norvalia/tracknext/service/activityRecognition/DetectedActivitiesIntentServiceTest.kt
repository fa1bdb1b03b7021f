/*
 * Checks that the activity-transition service remembers the most recent ENTER transition in
 * preferences. The test first creates BackgroundDetectedActivitiesService. It then serializes an
 * ActivityTransitionResult into an intent extra, as Play services delivers it, and starts
 * DetectedActivitiesIntentService with that intent. Finally it polls the service's preferences
 * until the stored activity changes.
 */
package com.norvalia.tracknext.service.activityRecognition

import android.content.Intent
import android.os.SystemClock
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionEvent
import com.google.android.gms.location.ActivityTransitionResult
import com.google.android.gms.location.DetectedActivity
import com.norvalia.tracknext.service.Driver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Activity transitions as Play services deliver them to the pending intent the recognition service registers. */
@RunWith(RobolectricTestRunner::class)
class DetectedActivitiesIntentServiceTest {

    @Test
    fun theLastEnteredActivityIsRemembered() {
        val app = RuntimeEnvironment.getApplication()
        // The recognition service asks Play services for the transitions of five activities.
        Robolectric.buildService(BackgroundDetectedActivitiesService::class.java).create()

        // Event times use the elapsed-realtime clock in nanoseconds, the base
        // ActivityTransitionEvent expects. Each event is one nanosecond later than the one before,
        // so their order is fixed.
        val now = SystemClock.elapsedRealtimeNanos()
        // IN_VEHICLE is the last ENTER event. The later WALKING EXIT must not replace it, so the
        // expected value is IN_VEHICLE rather than WALKING.
        val result = ActivityTransitionResult(listOf(
            ActivityTransitionEvent(DetectedActivity.WALKING, ActivityTransition.ACTIVITY_TRANSITION_ENTER, now),
            ActivityTransitionEvent(DetectedActivity.IN_VEHICLE, ActivityTransition.ACTIVITY_TRANSITION_ENTER, now + 1),
            ActivityTransitionEvent(DetectedActivity.WALKING, ActivityTransition.ACTIVITY_TRANSITION_EXIT, now + 2)))
        val intent = Intent(app, DetectedActivitiesIntentService::class.java)
        // ActivityTransitionResult is read back from an intent extra under this key, so the
        // service receives it as it would from Play services.
        SafeParcelableSerializer.serializeToIntentExtra(result, intent, "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT")

        val service = Robolectric.buildService(DetectedActivitiesIntentService::class.java, intent).create().startCommand(0, 1).get()
        // startCommand returns before the intent is handled, so waitFor polls until the service
        // has stored the value.
        Driver.waitFor { service.preferencesManager.getInt("current_user_activity") == DetectedActivity.IN_VEHICLE }

        assertEquals(DetectedActivity.IN_VEHICLE, service.preferencesManager.getInt("current_user_activity"))
    }
}
