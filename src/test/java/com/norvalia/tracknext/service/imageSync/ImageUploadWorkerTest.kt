/*
 * Runs ImageUploadWorker for a proof-of-delivery photo and checks two results: the photo is stored
 * in LocalS3 under the POD path, and a NEW record with action 470 is queued in the sync service's
 * offline repository. The image map row is inserted first, through a
 * ShipmentImageMapRepositoryImpl built on a separately opened database. Its imageUniqueId matches
 * the shipmentTransferTime given to the worker.
 */
package com.norvalia.tracknext.service.imageSync

import android.os.Looper
import androidx.room.migration.Migration
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import com.amazonaws.mobileconnectors.s3.transferutility.LocalS3
import com.norvalia.tracknext.R
import com.norvalia.tracknext.service.Driver
import com.norvalia.tracknext.service.dataSync.DataSyncService
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.DatabaseModule
import unnamed.NorvaLiaConstants
import unnamed.OfflineData
import unnamed.ShipmentImageMap
import unnamed.ShipmentImageMapRepositoryImpl
import java.nio.file.Files

/** A proof-of-delivery photo enqueued as the e-POD screen does: stored in S3, its URL kept, its record queued for sync. */
@RunWith(RobolectricTestRunner::class)
class ImageUploadWorkerTest {

    @Test
    fun podImageIsUploadedAndItsRecordQueued() {
        val app = RuntimeEnvironment.getApplication()
        System.setProperty("tracknext.s3.dir", Files.createTempDirectory("s3").toString())
        val sync = Robolectric.buildService(DataSyncService::class.java).create().get()
        // The database is opened with every migration DatabaseModule provides. Each method whose
        // name starts with provideMigration is found by reflection and invoked on the
        // DatabaseModule object, so a new migration is picked up without changing the test.
        val db = DatabaseModule.provideAppDatabase(app, DatabaseModule::class.java.declaredMethods
            .filter { it.name.startsWith("provideMigration") }.map { it.invoke(DatabaseModule) as Migration }.toSet())
        // The repository uses the sync service's API data source and the database opened above.
        val images = ShipmentImageMapRepositoryImpl(app, sync.apiDataSource, db)
        images.insertImageMap(ShipmentImageMap().apply {
            // imageUniqueId "t-1" is the value passed as shipmentTransferTime below.
            // shipmentDetailsId 21 is the shipmentId the queued record is looked up by.
            shipmentLocationId = 31; shipmentDetailsId = 21; imageName = "pod1.jpg"; imageType = "POD"; imageUniqueId = "t-1"
        })
        // The photo is a temp file whose full path is passed as FILE_PATH_KEY, whereas the form
        // and odometer tests pass a folder name.
        val photo = Files.createTempFile("pod", ".jpg").toFile().apply { writeBytes(byteArrayOf(9, 8, 7, 6)) }

        val request = OneTimeWorkRequest.Builder(ImageUploadWorker::class.java).setInputData(Data.Builder()
            .putString("imageName", "pod1.jpg").putString(NorvaLiaConstants.FILE_PATH_KEY, photo.path).putString("uploadType", "POD")
            .putString("orderType", "DELIVER").putString("shipmentTransferTime", "t-1").putDouble("latestLatitude", 3.14).build()).build()
        val work = Driver.workManager()
        work.enqueue(request)
        Driver.waitFor { work.getWorkInfoById(request.id).get()?.state?.isFinished == true }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfoById(request.id).get()!!.state)
        assertArrayEquals(byteArrayOf(9, 8, 7, 6), LocalS3.file(app.getString(R.string.aws_bucket), NorvaLiaConstants.POD_IMAGE_PATH + "pod1.jpg").readBytes())
        // single fails unless exactly one record exists for shipment 21.
        val queued = sync.offlineRepository.allOfflineRecords.single { it.shipmentId == 21L }
        assertEquals(470 to OfflineData.STATUS_NEW, queued.actionId to queued.dataStatus)
        assertEquals("pod1.jpg", JSONObject(queued.offlineData).getString("imageName"))
        // The separately opened database is closed here; a failed assertion above skips this step.
        db.close()
    }
}
