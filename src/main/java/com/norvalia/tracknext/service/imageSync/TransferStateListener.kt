/*
 * Receives state and progress callbacks for one S3 upload and resumes the suspended
 * uploadWithTransferUtility call. On completion it resumes with the observer's file path, and on
 * error with the exception. It logs through the worker's appContext, builds an object URL with the
 * worker's awsUtility and poolId, and counts down the worker's latch after a completion.
 */
package com.norvalia.tracknext.service.imageSync

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import unnamed.DateUtils2
import unnamed.Logger3

class TransferStateListener(
  private val observer: TransferObserver,
  private val worker: ImageUploadWorker,
  private var uploadLocation: String,
  private var filename: String,
  private val continuation: Continuation<String>,
  private val uniqueTrace: String
) : TransferListener {

  private var percentageCompleted = 0

  /**
   * The exception surfaces in doWork's upload catch, which makes the job retry.
   */
  override fun onError(id: Int, e: Exception) {
    Logger3.error(TAG, "uploadWithTransferUtility onError  :" + e.message)
    NorvaLiaLocationService.appendToLogFile(worker.appContext,
      DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : ImageUploadWorker : TraceId : $uniqueTrace - uploadWithTransferUtility onError : Filename : ${filename} , Exception Message : ${e.message}",
      "APICallLogs.txt")
    continuation.resumeWithException(e)

  }
  override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
    // Float division avoids integer truncation, so 512 of 2048 bytes gives 25. A zero total yields
    // NaN, which toInt turns into 0. The value is only logged and is overwritten on completion.
    percentageCompleted = ((bytesCurrent.toFloat() / bytesTotal.toFloat()) * 100).toInt()
    Logger3.debug(TAG , "TransferState ID:" + id + " bytesCurrent: " + bytesCurrent
      + " bytesTotal: " + bytesTotal + " " + percentageCompleted + "%")
  }

  override fun onStateChanged(id: Int, state: TransferState) {
    Logger3.debug(TAG , " - TransferState : uploadObserver $id state -" + state.name)
    // The coroutine resumes when COMPLETED arrives; a completed transfer counts as 100%.
    if (TransferState.COMPLETED == state) percentageCompleted = 100
    // Only COMPLETED resumes the coroutine; other states are just logged. The object URL computed
    // below is only logged, and the continuation receives the observer's absoluteFilePath, which
    // doWork then stores.
    if (TransferState.COMPLETED == state && percentageCompleted == 100) {
      try {

        Logger3.debug(
          TAG ,
          state.name + " COMPLETED - TransferState : " + id + " uploadObserver.absoluteFilePath "
            + observer.absoluteFilePath
        )

        val uploadedUrl: String =  worker.awsUtility.getObjectUrl(
          worker.poolId,
          uploadLocation + filename
        )

        Logger3.debug(
          TAG ,
          state.name + " COMPLETED - TransferState :  " + id + " uploadedUrl  "
            + uploadedUrl
        )

        continuation.resume(observer.absoluteFilePath)
      } catch (e: Exception) {
        Logger3.logException(e)
        continuation.resumeWithException(e)
      }
      worker.latch.countDown()
    }
  }


  companion object{
    private const val TAG = "ImageUploadWorker"
  }
}
