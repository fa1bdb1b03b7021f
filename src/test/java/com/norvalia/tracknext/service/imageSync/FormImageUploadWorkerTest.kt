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
import unnamed.NorvaLiaConstants
import java.io.File
import java.nio.file.Files

/** A form image enqueued as the form screen does, run by WorkManager through the app's worker factory. */
@RunWith(RobolectricTestRunner::class)
class FormImageUploadWorkerTest {

    @Test
    fun formImageIsStoredInS3AndMarkedSynced() {
        val app = RuntimeEnvironment.getApplication()
        System.setProperty("tracknext.s3.dir", Files.createTempDirectory("s3").toString())
        val images = Robolectric.buildService(DataSyncService::class.java).create().get().formBuilderImageRepository
        val bytes = byteArrayOf(0x4a, 0x50, 0x47, 1, 2, 3)
        File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "forms").apply { mkdirs() }.resolve("sign1.jpg").writeBytes(bytes)
        images.saveFormImage(FormBuilderImageData().apply { imagePath = "sign1.jpg"; shipmentId = 7; syncStatus = 1; itemFieldKey = "sign" })

        val request = OneTimeWorkRequest.Builder(FormImageUploadWorker::class.java)
            .setInputData(Data.Builder().putString(NorvaLiaConstants.FILE_PATH_KEY, "forms").putString("imageName", "sign1.jpg").build())
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        // The device is online: its active network has internet access.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        val work = Driver.workManager()
        work.enqueue(request)
        Driver.waitFor { work.getWorkInfoById(request.id).get()?.state?.isFinished == true }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfoById(request.id).get()!!.state)
        assertArrayEquals(bytes, LocalS3.file(app.getString(R.string.aws_bucket), NorvaLiaConstants.FORM_BUILDER_IMAGE_PATH + "sign1.jpg").readBytes())
        assertEquals(2, images.getImageByName("sign1.jpg")!!.syncStatus)
    }
}
