/*
 * Feeds fused-provider Location objects directly into NorvaLiaLocationService.onLocationsReceived.
 * It checks what the service posts to TRACKING_RECORDS_URL, as StandInBackground records it, and
 * what it leaves stored. The service is started in online mode. Its first fix is posted alone,
 * later accepted fixes wait until five are collected, and a fix with 500 m accuracy is left out.
 * Each posted batch leaves the local store empty, and destroying the service clears its static
 * instance.
 */
package com.norvalia.tracknext.service.locationService

import android.content.Intent
import android.location.Location
import com.norvalia.tracknext.service.Driver
import com.norvalia.tracknext.standin.StandInBackground
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.ApiUrls

/** The tracking service stores the fused provider's fixes and posts them to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NorvaLiaLocationServiceTest {

    private val start = System.currentTimeMillis()

    /**
     * Each fix is 0.001 degrees further north and 30 seconds later than the one before, with 8 m
     * accuracy unless another value is given.
     */
    private fun fix(i: Int, accuracy: Float = 8f) = Location("fused").apply {
        latitude = 3.1390 + i * 0.001; longitude = 101.6869; this.accuracy = accuracy; time = start + i * 30_000L
    }

    private fun posted() = StandInBackground.received(ApiUrls.TRACKING_RECORDS_URL).map { JSONArray(it.body) }

    @Test
    fun firstFixIsPostedAtOnceThenBatchesOfTheConfiguredPoints() {
        Driver.logIn()
        val controller = Robolectric.buildService(NorvaLiaLocationService::class.java,
            Intent().putExtra("TRACKING_MODE", "TRACKING_MODE_ONLINE").putExtra("SYNCING_TIMESTAMP", start))
            .create().startCommand(0, 1)
        val service = controller.get()
        val stored = service.locationTrackingRepository

        service.onLocationsReceived(listOf(fix(0)))
        Driver.waitFor { posted().size == 1 && stored.countTrackingRecord() == 0 }

        // Four more accurate fixes (and one too inaccurate to keep) stay below the default five points.
        service.onLocationsReceived(listOf(fix(1), fix(2), fix(3, accuracy = 500f), fix(4)))
        service.onLocationsReceived(listOf(fix(5)))
        // Waits, with the limit 3, for a second post that must not come: fixes 1, 2, 4 and 5 are
        // only four accepted points.
        Driver.waitFor(3) { posted().size > 1 }
        assertEquals(1, posted().size)
        service.onLocationsReceived(listOf(fix(6)))
        // Fix 6 is the fifth accepted point, which completes the batch.
        Driver.waitFor { posted().size == 2 && stored.countTrackingRecord() == 0 }

        assertEquals(listOf(1, 5), posted().map { it.length() })
        assertEquals(3.1390, posted()[0].getJSONObject(0).getDouble("latitude"), 1e-9)
        // The second batch holds fixes 1, 2, 4, 5 and 6 in order; for example, fix 4's time is
        // start + 120000. Fix 3 is absent.
        assertEquals(listOf(1, 2, 4, 5, 6).map { start + it * 30_000L },
            (0 until 5).map { posted()[1].getJSONObject(it).getLong("currentTime") })
        assertEquals(0, stored.countTrackingRecord())
        controller.destroy()
        // After destroy, the static accessor returns null.
        assertEquals(null, NorvaLiaLocationService.getInstance())
    }
}
