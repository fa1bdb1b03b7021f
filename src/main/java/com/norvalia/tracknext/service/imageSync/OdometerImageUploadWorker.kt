/*
 * Uploads one odometer photo to S3 as a WorkManager job, and once the transfer finishes, queues a
 * record describing it for later sync. doWork reads the image name, folder and trip fields from
 * the input data. It resolves bucket, pool and region from the app configuration, falling back to
 * string resources, and promotes the job to a foreground notification before the transfer.
 * uploadWithTransferUtility turns the TransferUtility listener callbacks into a suspending call,
 * so doWork waits for COMPLETED or an error. After the upload, the trip fields are packed into
 * JSON inside an OfflineData row, the image status is set to 1, and the save result chooses
 * between success and retry, with upload and save failures logged to APICallLogs.txt.
 */
package com.norvalia.tracknext.service.imageSync

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Environment
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import androidx.work.workDataOf
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.norvalia.tracknext.R
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService
import java.io.File
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.CrashReporter
import unnamed.DateUtils2
import unnamed.NorvaLiaConstants
import unnamed.Logger3
import unnamed.OdometerDao2
import unnamed.OfflineData
import unnamed.OfflineRepository
import unnamed.TransferGateway
import unnamed.UserRepository

/**
 * Odometer Image Upload Worker
 */
class OdometerImageUploadWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted params: WorkerParameters,
    private val odometerRepository: OdometerDao2,
    private val offlineRepository: OfflineRepository,
    private val userRepository: UserRepository,
    private val awsUtility: TransferGateway
) : CoroutineWorker(appContext, params) {

    /**
     * Chosen at construction the same way doWork chooses its local pool id: the configured value
     * when non-empty, otherwise the aws_pool_id string resource. Only the COMPLETED callback reads
     * this field, to build the object URL.
     */
    var poolId: String = if (userRepository.getAppConfiguration().poolId.isNotEmpty())
        userRepository.getAppConfiguration().poolId else appContext.resources.getString(R.string.aws_pool_id)
        private set

    companion object {
        private const val TAG = "OdometerImageUploadWorker"
    }

    /**
     * Holds the result of the latest saveOfflineData call in this instance. doWork checks it right
     * after the upload and sets it again after the save, so its value picks success or retry.
     */
    var saveStatus = false
    /**
     * Replaced with a fresh one-count latch at the start of each upload and counted down there.
     * The setter is private, so other code can only read it.
     */
    var latch = CountDownLatch(1)
        private set

    /**
     * Foreground Info
     */
    private fun createForegroundInfo(): ForegroundInfo {
        val title = "Image Syncing"
        val cancel = "Syncing Records"

        // Built on the com.norvalia.syncing channel with a fixed title and text. setOngoing keeps
        // the user from swiping it away while the upload runs.
        val notification = NotificationCompat.Builder(
            applicationContext,
            "com.norvalia.syncing"
        )
            .setContentTitle(title)
            .setTicker(title)
            .setContentText(cancel)
            .setSmallIcon(R.drawable.notification_logo)
            .setOngoing(true)
            .build()

        // Creates an instance of ForegroundInfo which can be used to update the
        // ongoing notification.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 the data-sync foreground service type is passed with the
            // notification, and older versions use the two-argument constructor. Both branches use
            // the same notification id, so repeated calls update one notification instead of
            // adding more.
            ForegroundInfo(-984050082, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            ForegroundInfo(-984050082, notification)
        }
    }

    /**
     * Maps the trip status to the action id stored with the offline record.
     */
    private fun getActionId(tripStatus: String?): Int {
        // The comparison ignores case, so started and Started also give 10. A null or any other
        // status, such as COMPLETED, gives 990.
        return if (tripStatus.equals("STARTED", true)) 10 else 990
    }

    /**
     * Uploads a file to AWS S3 using AWS Transfer Utility.
     *
     * @param transferUtility The TransferUtility instance used for the upload.
     * @param mediaUrlPrefix The S3 folder prefix placed before the image name in the object key.
     * @param medialocationFull The full path of the local image file.
     * @param imageName The image name appended to the prefix to form the object key.
     * @return The absolute file path of the uploaded file.
     * @throws Exception If an error occurs during the S3 upload or URL retrieval.
     */
    private suspend fun uploadWithTransferUtility(
        transferUtility: TransferUtility,
        mediaUrlPrefix: String,
        medialocationFull: String,
        imageName: String
    ): String = suspendCoroutine { cont ->
        try {
            // Each upload starts with a new latch so a count left from a previous call does not
            // carry over.
            latch = CountDownLatch(1)
            val file = File(medialocationFull)
            // Only an existing path that is not a directory is uploaded. A missing file or a
            // directory throws below and is handled by this block's own catch, which fails the
            // coroutine.
            if (!file.isDirectory && file.exists()) {
                println("OdometerImageUploadWorker : uploadWithTransferUtility else: ${file.absolutePath}")
                val uploadObserver =
                    transferUtility.upload("$mediaUrlPrefix$imageName", file)
                uploadObserver.setTransferListener(object : TransferListener {
                    private var percentageCompleted = 0

                    override fun onStateChanged(id: Int, state: TransferState) {
                        Logger3.log(
                            TAG,
                            " - TransferState : uploadObserver $id state -${state.name}"
                        )
                        // The coroutine resumes on COMPLETED, and fails on CANCELED or PAUSED.
                        if (state == TransferState.COMPLETED) {
                            try {

                                // The URL is fetched only to be logged, and the coroutine resumes
                                // with the observer's local absolute file path, not the URL. If
                                // the lookup throws, the coroutine fails with that exception
                                // instead.
                                val uploadedUrl =
                                    awsUtility.getObjectUrl(poolId, "$mediaUrlPrefix$imageName")
                                Logger3.log(
                                    TAG,
                                    "${state.name} COMPLETED - TransferState :  $id uploadedUrl  $uploadedUrl"
                                )
                                cont.resume(uploadObserver.absoluteFilePath)
                            } catch (e: Exception) {
                                Logger3.logException(e)
                                cont.resumeWithException(e)
                            }
                            latch.countDown()
                        } else if (state == TransferState.CANCELED || state == TransferState.PAUSED) {
                            // CANCELED and PAUSED produce an IllegalStateException, which the
                            // catch around the call in doWork turns into a retry.
                            cont.resumeWithException(IllegalStateException("Transfer $id ended in state ${state.name}"))
                        }
                    }

                    override fun onProgressChanged(id: Int, current: Long, total: Long) {
                        // The percentage is current over total times 100, so 512 of 2048 bytes
                        // gives 25. If total is 0, the float division gives NaN or infinity, which
                        // toInt turns into 0 or Int.MAX_VALUE; the value is only logged.
                        percentageCompleted = ((current.toFloat() / total) * 100).toInt()
                        Logger3.log(TAG, "ID:$id bytesCurrent: $current bytesTotal: $total $percentageCompleted%")
                    }

                    // Transfer errors are written to APICallLogs.txt with a timestamp, then fail
                    // the suspended call with the same exception.
                    override fun onError(id: Int, ex: Exception) {
                        Logger3.log(TAG, ex.message)

                        val stringDate =
                            DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                        val str =
                            "$stringDate : OdometerImageUploadWorker : uploadWithTransferUtility uploadObserver Id : $id Exception: $ex"
                        NorvaLiaLocationService.appendToLogFile(
                            appContext,
                            str,
                            "APICallLogs.txt"
                        )

                        cont.resumeWithException(ex)
                    }
                })
            } else {
                println("OdometerImageUploadWorker : uploadWithTransferUtility: IF_File Null")
                // Thrown inside the try so the catch below writes it to the log file before
                // failing the coroutine.
                throw IllegalArgumentException("Invalid file: $file")
            }
        } catch (e: Exception) {
            // Any exception raised while checking the file or registering the transfer ends up
            // here. It is logged and delivered to the caller through the continuation.
            val stringDate =
                DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
            val str =
                "$stringDate : OdometerImageUploadWorker : uploadWithTransferUtility  Exception: $e"
            NorvaLiaLocationService.appendToLogFile(appContext, str, "APICallLogs.txt")

            cont.resumeWithException(e)
        } finally {
            latch.countDown()
        }
    }

    /**
     * The main work to be done inside our worker class
     */
    override suspend fun doWork(): Result = coroutineScope {
        // The whole job runs on the IO dispatcher because it reads files, queries repositories and
        // appends to log files.
        withContext(Dispatchers.IO) {

            val imageName = inputData.getString("imageName")
            // A missing or empty image name, or folder path below, ends the work as failed with an
            // error message in the output data. WorkManager does not rerun failed work, unlike
            // retry.
            if (imageName.isNullOrEmpty()) {
                return@withContext Result.failure(
                    Data.Builder()
                        .putString("error", "imageName is empty")
                        .build()
                )
            }
            val filePath = inputData.getString(NorvaLiaConstants.FILE_PATH_KEY)
            if (filePath.isNullOrEmpty()) {
                return@withContext Result.failure(
                    Data.Builder()
                        .putString("error", "fileName is empty")
                        .build()
                )
            }

            // Absent keys fall back to defaults: tripId -1, odometerId 0 and coordinates 0.0. The
            // string fields stay null.
            val tripId = inputData.getLong("tripId", -1)
            val tripStatus = inputData.getString("tripStatus")
            val latestLatitude = inputData.getDouble("latestLatitude", 0.0)
            val latestLongitude = inputData.getDouble("latestLongitude", 0.0)
            val odometerReading = inputData.getString("odometerReading")
            val odometerId = inputData.getLong("odometerId", 0)
            val latestTime = inputData.getString("latestTime")
            println("OdometerImageUploadWorker : $imageName + $filePath")

            try {
                val appConfiguration = userRepository.getAppConfiguration()

                // Each AWS setting uses the configured value when non-empty and the matching
                // string resource otherwise, so an empty configured region falls back to
                // aws_region.
                val bucketName = if (appConfiguration.bucketName.isNotEmpty())
                    appConfiguration.bucketName else appContext.resources.getString(R.string.aws_bucket)
                val poolId = if (appConfiguration.poolId.isNotEmpty())
                    appConfiguration.poolId else appContext.resources.getString(R.string.aws_pool_id)
                val regionValue = if (appConfiguration.region.isNotEmpty())
                    appConfiguration.region else appContext.resources.getString(R.string.aws_region)

                // The network-loss handler singleton is obtained before any TransferUtility is
                // built, since TransferUtility uses it to react to connectivity changes.
                TransferNetworkLossHandler.getInstance(applicationContext)
                val transferUtility = awsUtility.createTransferUtility(poolId, bucketName, regionValue)

                // The directory is interpolated into a string, so a null result becomes the text
                // null at the start of the path. For example, a Pictures directory, folder odo and
                // image a.jpg give .../Pictures/odo/a.jpg.
                val extfiles = "${appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}"

                // Local path of the image under the app's external pictures folder
                val medialocationFull = "${extfiles}${File.separator}${filePath}${File.separator}${imageName}"

                // Holds the uploaded path; a failed upload returns retry from the catch branch.
                // It is only logged below.
                val uploadResult: Any = try {

                    // Promoting the work to foreground before the transfer shows the sync
                    // notification while the upload runs. A failure here is caught like an upload
                    // failure and returns retry.
                    setForeground(createForegroundInfo())
                    uploadWithTransferUtility(
                        transferUtility, NorvaLiaConstants.ODOMETER_IMAGE_PATH, medialocationFull, imageName
                    )

                } catch (e: Exception) {
                    println(e)
                    Logger3.error(TAG, "$imageName could not be uploaded")
                    CrashReporter.getInstance().log("$imageName could not be uploaded")
                    CrashReporter.getInstance().recordException(e)

                    val stringDate =
                        DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                    val str =
                        "$stringDate : OdometerImageUploadWorker : Exception: $e : $imageName could not be uploaded"
                    NorvaLiaLocationService.appendToLogFile(appContext, str, "APICallLogs.txt")

                    // Any upload failure, such as a missing file, a canceled or paused transfer or
                    // an S3 error, ends this run with retry before anything is saved or the image
                    // status changes.
                    return@withContext Result.retry()
                }

                val uploadResultTxt = "OdometerImageUploadWorker : uploadResult: $uploadResult"
                println(uploadResultTxt)
                val stringDate =
                    DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                val str =
                    "$stringDate : OdometerImageUploadWorker  $uploadResultTxt"
                NorvaLiaLocationService.appendToLogFile(appContext, str, "APICallLogs.txt")

                // saveStatus is only assigned further below, so here it holds what an earlier save
                // in this same instance left. When that is true, the run logs the image as not
                // uploaded and retries.
                if (saveStatus) {
                    Logger3.error(TAG, "$imageName could not be uploaded")
                    CrashReporter.getInstance().log("$imageName could not be uploaded")

                    val stringDate1 =
                        DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                    val str1 =
                        "$stringDate1 : OdometerImageUploadWorker uploadResult else   : $imageName could not be uploaded"
                    NorvaLiaLocationService.appendToLogFile(appContext, str1, "APICallLogs.txt")

                    return@withContext Result.retry()
                }

                // The image name is nested under odometerImageMapDTO. org.json drops a key whose
                // value is null, so a missing tripStatus, odometerReading or latestTime is left
                // out of the JSON rather than stored as null.
                val imageMapDTO = JSONObject()
                imageMapDTO.put("imageName", imageName)

                val jsonData = JSONObject()
                jsonData.put("tripId", tripId)
                jsonData.put("tripStatus", tripStatus)
                jsonData.put("latestLatitude", latestLatitude)
                jsonData.put("latestLongitude", latestLongitude)
                jsonData.put("odometerReading", odometerReading)
                jsonData.put("odometerId", odometerId)
                jsonData.put("latestTime", latestTime)
                jsonData.put("odometerImageMapDTO", imageMapDTO)
                println(jsonData.toString(4))

                // The trip id fills both the shipment and shipment-location fields, as single
                // values and as one-element arrays. The record starts as STATUS_NEW and takes its
                // action id from the trip status.
                val offlineData = OfflineData()
                offlineData.dataStatus = OfflineData.STATUS_NEW
                offlineData.shipmentId = tripId
                offlineData.shipmentLocationId = tripId
                offlineData.setShipmentIdArray(longArrayOf(tripId))
                offlineData.setShipmentLocationIdArray(longArrayOf(tripId))
                offlineData.actionId = getActionId(tripStatus)
                offlineData.offlineData = jsonData.toString()

                // Insert Data into OfflineDB
                saveStatus = offlineRepository.saveOfflineData(offlineData)

                val stringDate1 =
                    DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                val str1 =
                    "$stringDate1 : OdometerImageUploadWorker saveOfflineData saveStatus : $saveStatus tripId : $tripId"
                NorvaLiaLocationService.appendToLogFile(appContext, str1, "APICallLogs.txt")

                // The one-second pause rethrows cancellation so a stopped job ends; any other
                // exception from it is only printed.
                try {
                    delay(1000)
                } catch (exception: CancellationException) {
                    throw exception
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }

                // The image status is set to 1 whether or not the save succeeded; only the
                // returned result differs.
                odometerRepository.updateImageStatus(imageName, 1)
                // A saved record ends the work with result=true in the output data, while a failed
                // save is logged and retried.
                return@withContext if (saveStatus) {
                    //Success
                    Result.success(
                        workDataOf("result" to true)
                    )
                } else {
                    val stringDate2 =
                        DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                    val str2 =
                        "$stringDate2 : OdometerImageUploadWorker : Result.retry() and saveStatus : $saveStatus"
                    NorvaLiaLocationService.appendToLogFile(appContext, str2, "APICallLogs.txt")

                    Result.retry()
                }
            } catch (e: IllegalStateException) {
                // kotlinx's CancellationException is java.util.concurrent.CancellationException,
                // which extends IllegalStateException. Cancellation rethrown from the delay
                // therefore also lands here and returns retry, as does any other
                // IllegalStateException raised outside the upload call.
                Logger3.error(TAG, "$imageName could not be uploaded")
                CrashReporter.getInstance().log("$imageName could not be uploaded")

                val stringDate1 =
                    DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                val str1 =
                    "$stringDate1 : OdometerImageUploadWorker : catch 1 Exception: $e : $imageName could not be uploaded"
                NorvaLiaLocationService.appendToLogFile(appContext, str1, "APICallLogs.txt")

                CrashReporter.getInstance().recordException(e)

                return@withContext Result.retry()
            } catch (e: Exception) {
                // Handles every other exception outside the upload call, such as reading the
                // configuration, building the transfer utility or saving the record. It works like
                // the branch above, with catch 2 in the log line so the two can be told apart in
                // APICallLogs.txt.
                Logger3.error(TAG, "$imageName could not be uploaded")
                CrashReporter.getInstance().log("$imageName could not be uploaded")

                val stringDate1 =
                    DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")
                val str1 =
                    "$stringDate1 : OdometerImageUploadWorker : catch 2 Exception: $e : $imageName could not be uploaded"
                NorvaLiaLocationService.appendToLogFile(appContext, str1, "APICallLogs.txt")

                CrashReporter.getInstance().recordException(e)

                return@withContext Result.retry()
            }
        }
    }
}
