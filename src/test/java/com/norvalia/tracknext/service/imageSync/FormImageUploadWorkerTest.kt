/*
 * Runs FormImageUploadWorker through the WorkManager from Driver and reads the result back from
 * LocalS3 by bucket and key. upload first writes the image where the form screen keeps it. It
 * records the image with syncStatus 1 in the repository of a newly created DataSyncService, then
 * enqueues the work with a CONNECTED network constraint. It marks the active network as having
 * validated internet so that constraint can be met, and waits for the work to finish. Each test
 * then checks the stored bytes and that the record's status is 2.
 */
package com.norvalia.tracknext.service.imageSync

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import com.amazonaws.mobileconnectors.s3.transferutility.LocalS3
import com.norvalia.tracknext.R
import com.norvalia.tracknext.dataSource.domain.FormBuilderImageData
import com.norvalia.tracknext.service.Driver
import com.norvalia.tracknext.service.dataSync.DataSyncService
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.FormBuilderImageRepository
import unnamed.NorvaLiaConstants
import java.io.File
import java.nio.file.Files

/** A form image enqueued as the form screen does, run by WorkManager through the app's worker factory. */
@RunWith(RobolectricTestRunner::class)
class FormImageUploadWorkerTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun formImageIsStoredInS3AndMarkedSynced() {
        // The bytes are arbitrary; the test only compares them with what was stored.
        val bytes = byteArrayOf(0x4a, 0x50, 0x47, 1, 2, 3)
        val images = upload("sign1.jpg", bytes)
        assertArrayEquals(bytes, LocalS3.file(app.getString(R.string.aws_bucket), NorvaLiaConstants.FORM_BUILDER_IMAGE_PATH + "sign1.jpg").readBytes())
        assertEquals(2, images.getImageByName("sign1.jpg")!!.syncStatus)
    }

    @Test
    fun anEmptyFormImageIsUploadedAndTheWorkFinishes() {
        val images = upload("sign2.jpg", ByteArray(0))
        // An empty file is still uploaded, as a zero-length object, and the record is still
        // updated.
        assertEquals(0L, LocalS3.file(app.getString(R.string.aws_bucket), NorvaLiaConstants.FORM_BUILDER_IMAGE_PATH + "sign2.jpg").length())
        assertEquals(2, images.getImageByName("sign2.jpg")!!.syncStatus)
    }

    /** Stores the image as the form screen does and runs its upload to the end; the work must succeed. */
    private fun upload(name: String, bytes: ByteArray): FormBuilderImageRepository {
        // Each call points tracknext.s3.dir at a new temporary directory, so objects from one test
        // cannot satisfy another test's check.
        System.setProperty("tracknext.s3.dir", Files.createTempDirectory("s3").toString())
        val images = Robolectric.buildService(DataSyncService::class.java).create().get().formBuilderImageRepository
        // The file goes into a "forms" folder under the app's external pictures directory. The
        // worker receives that folder name as FILE_PATH_KEY and the file name as imageName.
        File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "forms").apply { mkdirs() }.resolve(name).writeBytes(bytes)
        // The record starts at syncStatus 1; the tests expect 2 after a successful upload.
        images.saveFormImage(FormBuilderImageData().apply { imagePath = name; shipmentId = 7; syncStatus = 1; itemFieldKey = "sign" })

        val request = OneTimeWorkRequest.Builder(FormImageUploadWorker::class.java)
            .setInputData(Data.Builder().putString(NorvaLiaConstants.FILE_PATH_KEY, "forms").putString("imageName", name).build())
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        // The device is online: its active network has internet access.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Without the INTERNET and VALIDATED capabilities, the CONNECTED constraint could stay
        // unmet and the work would remain enqueued.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        val work = Driver.workManager()
        work.enqueue(request)
        // Polls until the work reaches a terminal state: succeeded, failed or cancelled. The main
        // looper is then idled so anything the worker posted back runs.
        Driver.waitFor { work.getWorkInfoById(request.id).get()?.state?.isFinished == true }
        shadowOf(Looper.getMainLooper()).idle()

        // A failed or cancelled run also ends the wait, so the state is checked here.
        assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfoById(request.id).get()!!.state)
        return images
    }
}
