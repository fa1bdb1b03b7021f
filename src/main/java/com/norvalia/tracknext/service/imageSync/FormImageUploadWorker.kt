/*
 * A WorkManager coroutine worker that uploads one form-builder image to S3 and then sets that
 * image's stored syncStatus to 2. `doWork` reads the image name and folder name from the input
 * data and resolves the bucket, pool id and region from the user's AWS config, falling back to
 * string resources when a value is empty. It then builds the local file path and awaits
 * `uploadWithTransferUtility`. That function turns TransferListener callbacks into a single
 * suspending result: the local file path on completion, or an exception on cancel or error. The
 * worker reports success only when both the upload and the repository update succeed.
 */
package com.norvalia.tracknext.service.imageSync

import android.content.Context
import android.os.Environment
import androidx.work.CoroutineWorker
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
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import unnamed.CrashReporter
import unnamed.DateUtils2
import unnamed.FormBuilderImageRepository
import unnamed.NorvaLiaConstants
import unnamed.Logger5
import unnamed.TransferGateway
import unnamed.UserRepository

class FormImageUploadWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val formBuilderImageRepository: FormBuilderImageRepository,
    private val userRepository: UserRepository,
    private val awsUtility: TransferGateway
):CoroutineWorker(appContext, workerParams){

    /**
     * Resolved once when the worker is constructed, with the same empty-string fallback `doWork`
     * uses. It is read only to build the object URL that is logged on completion.
     */
    var poolId: String = if (userRepository.getAwsConfig().poolId.length>0) {
        userRepository.getAwsConfig().poolId
    }else{
        appContext.resources.getString(R.string.aws_pool_id)
    }
    /**
     * Replaced by a fresh single-count latch at the start of every upload call. The listener
     * callbacks and the finally block count it down; no code shown here waits on it.
     */
    var latch: CountDownLatch = CountDownLatch(1)

    /**
     * Uploads the file at [filepath] under the key [keyPrefix] + [fileName] and resumes with the
     * local file path once the transfer has fully completed.
     */
    private suspend fun uploadWithTransferUtility(transferUtility: TransferUtility, keyPrefix: String,filepath:String?,fileName:String):String = suspendCancellableCoroutine { cont->
        try {
            latch = CountDownLatch(1)
            // The object key is the prefix and file name joined with no separator added. For
            // example, prefix "P/" and "a.jpg" give "P/a.jpg".
            val observer = transferUtility.upload(keyPrefix + fileName,  File(filepath.toString()))
            // When the coroutine is cancelled, for instance because WorkManager stops the work,
            // the transfer is cancelled by its observer id.
            cont.invokeOnCancellation { transferUtility.cancel(observer.id) }
            observer.setTransferListener(object : TransferListener {
                private var percentageCompleted = 0
                override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                    // Progress is worked out in floating point before truncating. For example, 512
                    // of 2048 bytes gives 0.25 × 100, which is 25%.
                    percentageCompleted = ((bytesCurrent.toFloat() / bytesTotal) * 100).toInt()
                    Logger5.debug(TAG, "ID:$id bytesCurrent: $bytesCurrent bytesTotal: $bytesTotal $percentageCompleted%")

                }

                override fun onStateChanged(id: Int, state: TransferState) {
                    Logger5.debug(TAG, "Current Upload State: ${state.name}")
                    if (TransferState.COMPLETED == state) {
                        // COMPLETED resumes the caller whatever the last progress callback
                        // reported.
                        try {
                            // The URL is only logged. If building it throws, the caller gets that
                            // exception instead of the file path.
                            val uploadedUrl = awsUtility.getObjectUrl(poolId, keyPrefix + fileName)
                            Logger5.debug(TAG, state.name+" COMPLETED - TransferState :  " + id + " uploadedUrl  " + uploadedUrl)
                            // The value resumed is the observer's local absolute file path, not
                            // the uploaded URL; `doWork` only checks that it is a String.
                            cont.resume(observer.absoluteFilePath)
                        }catch (e:Exception){
                            Logger5.logException(e)
                            cont.resumeWithException(e)
                        }
                        latch.countDown()
                    } else if (TransferState.CANCELED == state) {
                        // A cancelled transfer surfaces to the caller as an IllegalStateException.
                        // States other than COMPLETED and CANCELED are only logged.
                        cont.resumeWithException(IllegalStateException("Upload canceled: $fileName"))
                        latch.countDown()
                    }
                }

                // Transfer errors are written with a timestamp and the file name to
                // APICallLogs.txt, then rethrown into the suspended caller.
                override fun onError(id: Int, e: Exception) {
                    Logger5.debug(TAG,e.message)
                    val message: String = DateUtils2.formatDate(
                        System.currentTimeMillis(),
                        "dd MMM, yyyy HH:mm:ss"
                    ) + "  FormImageUploadWorker uploadWithTransferUtility onError : Filename : " + fileName + " " + e.message
                    NorvaLiaLocationService.appendLogToFile(appContext, message, "APICallLogs.txt")
                    cont.resumeWithException(e)
                }

            })
        }catch (e:Exception){
            // Catches failures raised while starting the upload or attaching the listener. They
            // get the same file log and are passed to the caller as exceptions.
            val message : String = DateUtils2.formatDate(System.currentTimeMillis(),
                "dd MMM, yyyy HH:mm:ss") + "  FormImageUploadWorker uploadWithTransferUtility Exception : Filename : " + fileName + " " + e.message
            NorvaLiaLocationService.appendLogToFile(appContext, message, "APICallLogs.txt")
            cont.resumeWithException(e)
        }finally {
            latch.countDown()
        }
    }




    /**
     * The whole body runs on the IO dispatcher, because the repository lookups, resource reads and
     * file logging block.
     */
    override suspend fun doWork(): Result = coroutineScope {
        withContext(Dispatchers.IO){
            val imageName = inputData.getString("imageName")
            // Missing input fails the work at once with an error entry in the output data, so no
            // upload is attempted.
            if(imageName.isNullOrEmpty()) return@withContext Result.failure(workDataOf("error" to "imageName is empty"))
            // The value stored under FILE_PATH_KEY is used only as a folder name in the local
            // path, not as a full path.
            val fileName = inputData.getString(NorvaLiaConstants.FILE_PATH_KEY)
            if(fileName.isNullOrEmpty()) return@withContext Result.failure(workDataOf("error" to "fileName is empty"))
            println("FormImageUploadWorker : $imageName + $fileName")
            try {
                val awsConfig = userRepository.getAwsConfig()
                // Each of bucket, pool id and region falls back separately to its string resource
                // when the configured value is empty.
                val bucketName: String = if (awsConfig.bucketName.length > 0) {
                    awsConfig.bucketName
                } else {
                    appContext.getResources().getString(R.string.aws_bucket)
                }
                val awsPoolId: String = if (awsConfig.poolId.length > 0) {
                    awsConfig.poolId
                } else {
                    appContext.getResources().getString(R.string.aws_pool_id)
                }
                val region: String = if (awsConfig.region.length > 0) {
                    awsConfig.region
                } else {
                    appContext.getResources().getString(R.string.aws_region)
                }

                // Called before the transfer utility is created; the returned handler is
                // discarded.
                TransferNetworkLossHandler.getInstance(applicationContext)
                val amazonS3Client = awsUtility.createTransferUtility(awsPoolId, bucketName, region)
                // The path is built as <external Pictures dir>/<fileName>/<imageName>. For
                // example, "form12" and "img1.jpg" give ".../Pictures/form12/img1.jpg".
                val internalStorageDir =
                    appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + File.separator + fileName + File.separator + imageName
                // The database record is fetched before the upload, and only its syncStatus is
                // changed after a successful upload.
                val imageData = formBuilderImageRepository.getImageByName(imageName)

                // The result is untyped: a String path on success, or a failure Result when the
                // upload throws. This includes the IllegalStateException from a cancelled
                // transfer, which is logged and reported to the crash reporter here.
                val uploadResult = try {
                    uploadWithTransferUtility(amazonS3Client, NorvaLiaConstants.FORM_BUILDER_IMAGE_PATH,internalStorageDir,imageName)
                } catch (e: Exception) {
                    Logger5.error(TAG,"$imageName could not be uploaded")
                    CrashReporter.getInstance().log("$imageName could not be uploaded")
                    println(e)
                    Result.failure()
                }

                println("ImageUploadWorker : uploadResult: $uploadResult")
                // Only a String result leads to the database update. The failure Result produced
                // by the catch above falls to the else branch.
                when (uploadResult) {
                    is String -> {
                        imageData!!.syncStatus = 2
                        // The worker's outcome follows the repository update: true gives success
                        // with result=true, and false gives failure with result=false.
                        return@withContext if (formBuilderImageRepository.updateImage(imageData)) {
                            Result.success(
                                workDataOf("result" to true)
                            )
                        } else {
                            Result.failure(workDataOf("result" to false))
                        }
                    }
                    else -> Result.failure()
                }

            }catch (e:IllegalStateException){
                Result.failure()
            }catch (e:Exception){
                Logger5.error(TAG,"$imageName could not be uploaded")
                CrashReporter.getInstance().log("$imageName could not be uploaded")
                Result.failure()
            }
        }
    }

    companion object {
        private const val TAG = "FormImageUploadWorker"
    }
}
