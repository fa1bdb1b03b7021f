/*
 * Runs OdometerImageUploadWorker for a trip added to StandInTrips and follows the reading from
 * upload to server. The first test stores the photo under PODImage and inserts the matching
 * OdometerData through the sync service's repository. It runs the work to success, then checks the
 * photo in LocalS3 and a NEW action-10 record keyed by the trip id. It then starts one sync pass
 * and polls until StandInTrips records the reading. The second test enqueues work for a file that
 * does not exist. It checks that the work is back in ENQUEUED after its first attempt and that
 * nothing is queued for the trip.
 */
package com.norvalia.tracknext.service.imageSync

import android.os.Environment
import android.os.Looper
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import com.amazonaws.mobileconnectors.s3.transferutility.LocalS3
import com.norvalia.tracknext.R
import com.norvalia.tracknext.service.Driver
import com.norvalia.tracknext.service.dataSync.DataSyncService
import com.norvalia.tracknext.standin.StandInTrips
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.NorvaLiaConstants
import unnamed.OdometerData
import unnamed.OfflineData
import java.io.File
import java.nio.file.Files

/** An odometer photo enqueued as the odometer dialog does: stored in S3, its reading queued and sent to the server. */
@RunWith(RobolectricTestRunner::class)
class OdometerImageUploadWorkerTest {

    @Test
    fun odometerPhotoIsUploadedAndItsReadingSent() {
        Driver.logIn()
        val app = RuntimeEnvironment.getApplication()
        System.setProperty("tracknext.s3.dir", Files.createTempDirectory("s3").toString())
        // The trip runs for one hour from now. Its id links the odometer row, the work input and
        // the queued record.
        val tripId = StandInTrips.addTrip("driver1", "Harbour loop", System.currentTimeMillis(), System.currentTimeMillis() + 3600_000)
        // The photo is written under pictures/PODImage. The worker receives the folder and the
        // name separately and must resolve them to this path.
        File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "PODImage/odo1.jpg").apply {
            parentFile!!.mkdirs(); writeBytes(byteArrayOf(4, 2))
        }
        val sync = Robolectric.buildService(DataSyncService::class.java).create()
        // The reading the odometer dialog stored with its photo.
        sync.get().odometerRepository.insertOdometer(OdometerData().apply {
            // The reading and status match the work input below: 1500.0 here, and "1500" as a
            // string there.
            setImagePath("odo1.jpg"); setTripStatus("STARTED"); setTripId(tripId); setReading(1500.0); setOdometerId("MOB_ODOM_1"); setSyncStatus(0)
        })

        val request = OneTimeWorkRequest.Builder(OdometerImageUploadWorker::class.java).setInputData(Data.Builder()
            .putString(NorvaLiaConstants.FILE_PATH_KEY, "PODImage").putString("imageName", "odo1.jpg")
            .putString("tripStatus", "STARTED").putString("odometerReading", "1500").putLong("tripId", tripId).build()).build()
        val work = Driver.workManager()
        work.enqueue(request)
        Driver.waitFor { work.getWorkInfoById(request.id).get()?.state?.isFinished == true }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfoById(request.id).get()!!.state)
        assertArrayEquals(byteArrayOf(4, 2), LocalS3.file(app.getString(R.string.aws_bucket), NorvaLiaConstants.ODOMETER_IMAGE_PATH + "odo1.jpg").readBytes())
        val queue = sync.get().offlineRepository
        // The queued record uses the trip id as its shipmentId; single fails if there are none or
        // several.
        assertEquals(10 to OfflineData.STATUS_NEW, queue.allOfflineRecords.single { it.shipmentId == tripId }.let { it.actionId to it.dataStatus })

        // The sync sends the reading: the stand-in keeps it as the trip's start reading.
        sync.startCommand(0, 1)
        Driver.waitFor { StandInTrips.readings().any { it.tripId == tripId } }
        // Exactly one reading is recorded for this trip, with the status and value from the work
        // input.
        assertEquals(listOf("STARTED" to 1500.0), StandInTrips.readings().filter { it.tripId == tripId }.map { it.status to it.reading })
    }

    @Test
    fun aPhotoThatCannotBeUploadedIsRetriedAndItsReadingNotQueued() {
        Driver.logIn()
        System.setProperty("tracknext.s3.dir", Files.createTempDirectory("s3").toString())
        val tripId = StandInTrips.addTrip("driver1", "Harbour loop", System.currentTimeMillis(), System.currentTimeMillis() + 3600_000)
        val sync = Robolectric.buildService(DataSyncService::class.java).create()

        // No photo file is stored under this name.
        val request = OneTimeWorkRequest.Builder(OdometerImageUploadWorker::class.java).setInputData(Data.Builder()
            .putString(NorvaLiaConstants.FILE_PATH_KEY, "PODImage").putString("imageName", "odo2.jpg")
            .putString("tripStatus", "STARTED").putString("odometerReading", "1500").putLong("tripId", tripId).build()).build()
        val work = Driver.workManager()
        work.enqueue(request)
        // The wait ends on a terminal state, or once the work has run at least once and is back in
        // ENQUEUED, which is how a retry appears. A terminal state would then fail the assertion
        // below.
        Driver.waitFor { work.getWorkInfoById(request.id).get()!!.let { it.state.isFinished || it.runAttemptCount > 0 && it.state == WorkInfo.State.ENQUEUED } }

        // ENQUEUED after an attempt means the worker asked for a retry rather than failing.
        assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfoById(request.id).get()!!.state)
        // A failed upload leaves nothing queued for the trip.
        assertEquals(emptyList<OfflineData>(), sync.get().offlineRepository.allOfflineRecords.filter { it.shipmentId == tripId })
    }
}
