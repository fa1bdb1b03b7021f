/*
 * Uploads one captured POD or ESIGN image to S3 as a background job, then queues an offline record
 * for it. doWork reads the job's input data, looks up the stored image mapping and decides which
 * shipment and location ids the image belongs to. It then calls uploadWithTransferUtility, which
 * suspends until TransferStateListener resumes it; the listener reads this worker's awsUtility,
 * poolId, appContext and latch. Missing input or an unknown upload type ends in failure, while
 * upload errors, a missing result or a failed save end in retry, and each outcome is appended to
 * APICallLogs.txt under a short trace id.
 */
package com.norvalia.tracknext.service.imageSync

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import androidx.work.workDataOf
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.norvalia.tracknext.R
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService
import java.io.File
import java.util.UUID
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import unnamed.DateUtils2
import unnamed.NorvaLiaConstants
import unnamed.Logger3
import unnamed.OfflineData
import unnamed.OfflineRepository
import unnamed.ShipmentImageMapRepository
import unnamed.TransferGateway
import unnamed.UserRepository

class ImageUploadWorker @AssistedInject constructor(
  @Assisted internal val appContext: Context,
  @Assisted workerParams: WorkerParameters,
  private val shipmentImageMapRepository: ShipmentImageMapRepository,
  private val offlineRepository: OfflineRepository,
  private val userRepository: UserRepository,
  internal val awsUtility: TransferGateway
) : CoroutineWorker(appContext, workerParams) {

  /**
   * Resolved once at construction: the configured pool id if non-empty, otherwise the bundled
   * aws_pool_id resource. doWork derives its own local copy the same way, but
   * TransferStateListener reads this property.
   */
  var poolId: String =
    if (userRepository.getAppConfiguration().poolId.isNotEmpty()) {
      userRepository.getAppConfiguration().poolId
    } else {
      appContext.resources.getString(R.string.aws_pool_id)
    }
    private set

  /**
   * Replaced by a fresh one-count latch at each upload start and counted down both after upload
   * setup and when the listener handles a completion.
   */
  var latch = CountDownLatch(1)
    private set
  /**
   * doWork fails without uploading when checkOfflineDataPresent reports a match for these ids.
   * They are the same four values that resolveImageType can return.
   */
  private val actionIds = listOf(
    470,
    170,
    160,
    460
  )


  /**
   * Chooses the action id from the order type, compared ignoring case with the pickup constant,
   * and from whether uploadType starts with ESIGN. A pickup order gives 160 for "ESIGN" and 170
   * for "POD"; any other order type, including null, gives 460 or 470. uploadType must be
   * non-null, which holds because doWork calls this only after the type has matched POD or ESIGN.
   */
  private fun resolveImageType( orderType: String?, uploadType: String?): Int {
    return if (orderType.equals(NorvaLiaConstants.PICKUP_LOCATION_TYPE, true)) {
      if (uploadType!!.startsWith("ESIGN")) 160 else 170
    } else {
      if (uploadType!!.startsWith("ESIGN")) 460 else 470
    }
  }

  /**
   * Runs on the IO dispatcher so the repository calls, log-file appends and upload setup stay off
   * the main thread; the last value of the block is the Result.
   */
  override suspend fun doWork(): Result = coroutineScope { withContext(Dispatchers.IO) {
    // An eight-character slice of a random UUID tags every log line of this run.
    val uniqueTrace: String = UUID.randomUUID().toString().substring(0,8)
    val imageName = inputData.getString("imageName")
    // A missing image name or file path fails permanently, with an error entry in the output data.
    if (imageName.isNullOrEmpty()){
      return@withContext Result.failure(workDataOf("error" to "imageName is empty"))
    }
    val filepath = inputData.getString(NorvaLiaConstants.FILE_PATH_KEY)
    if (filepath.isNullOrEmpty()){
      return@withContext Result.failure(workDataOf("error" to "fileName is empty"))
    }
    val uploadType = inputData.getString("uploadType")
    val orderType = inputData.getString("orderType")
    val latestLatitude = inputData.getDouble("latestLatitude",0.0)
    val latestLongitude = inputData.getDouble("latestLongitude",0.0)
    val customerComment = inputData.getString("customerComment")
    // Each flag is a string parsed with toBoolean, so only "true" in any case counts.
    // isGroupShipment comes from the "access" key and isOrderClubbed from the "isGroupShipment"
    // key.
    val isGroupShipment: Boolean = inputData.getString("access").toBoolean()
    val isOrderClubbed: Boolean = inputData.getString("isGroupShipment").toBoolean()
    val isMultiSelected: Boolean = inputData.getString("is_multi_selected").toBoolean()

    Logger3.debug(TAG, "isGroupShipment  = $isGroupShipment")
    Logger3.debug(TAG, "isOrderClubbed  = $isOrderClubbed")
    Logger3.debug(TAG, "isMultiSelected  = $isMultiSelected")

    // The shipmentTransferTime input serves as the image's unique id, and toString turns a missing
    // value into "null". If no mapping matches, the work fails with no output data.
    val shipmentimagesmap = shipmentImageMapRepository.findByImageUniqueId(inputData.getString("shipmentTransferTime").toString())
      ?: return@withContext Result.failure()

    var imageSyncStatus = "${DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")} : ImageUploadWorker : TraceId : $uniqueTrace - Started for shipmentIds = ${shipmentimagesmap.shipmentDetailsId} image Type : ${shipmentimagesmap.imageType} " +
      "image Name : ${shipmentimagesmap.imageName} shipmentimagesmap.isImageUploaded = ${ shipmentimagesmap.isImageUploaded }"
    NorvaLiaLocationService.appendToLogFile(appContext,imageSyncStatus +"", "APICallLogs.txt")
    Logger3.debug(TAG, "imageSyncStatus" +" = $imageSyncStatus")

    var shipmentLocationId = shipmentimagesmap.shipmentLocationId

    val fileExtension = "%${shipmentimagesmap.imageName}%"

    // The image name, wrapped in percent signs, is matched together with the shipment id and
    // actionIds.
    val isOfflineDataPresent = offlineRepository.checkOfflineDataPresent(shipmentimagesmap.shipmentDetailsId,actionIds,fileExtension)

    if (isOfflineDataPresent){
      NorvaLiaLocationService.appendToLogFile(appContext,"${DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")} : ImageUploadWorker : TraceId : $uniqueTrace - " +
          "Marked as failure for shipmentIds = ${shipmentimagesmap.shipmentDetailsId} and file = $imageName on line number 106","APICallLogs.txt")
      return@withContext Result.failure()
    }




    val shipmentLocationIds: LongArray
    val shipmentIds: LongArray
    // Group id lists are used only when the access flag is true, isOrderClubbed or isMultiSelected
    // is true, and both comma-separated strings are non-empty; the two branches differ only in
    // their log line. For example, "11, 12" and "7,8" give location ids [11, 12] and shipment ids
    // [7, 8]. This parsing runs before the try, so a non-numeric entry throws out of doWork
    // instead of reaching the retry handler.
    if (isGroupShipment && isOrderClubbed && !TextUtils.isEmpty(shipmentimagesmap.groupShipmentLocIds) && !TextUtils.isEmpty(shipmentimagesmap.groupShipmentIds)) {
      shipmentLocationIds = shipmentimagesmap.groupShipmentLocIds!!.split(",").map { it.trim().toLong() }.toLongArray()
      shipmentIds = shipmentimagesmap.groupShipmentIds!!.split(",").map { it.trim().toLong() }.toLongArray()
      Logger3.debug(TAG, "shipment Ids are evaluated based on isOrderClubbed")
    } else if (isGroupShipment && isMultiSelected && !TextUtils.isEmpty(shipmentimagesmap.groupShipmentLocIds) && !TextUtils.isEmpty(shipmentimagesmap.groupShipmentIds)){
      shipmentLocationIds = shipmentimagesmap.groupShipmentLocIds!!.split(",").map { it.trim().toLong() }.toLongArray()
      shipmentIds = shipmentimagesmap.groupShipmentIds!!.split(",").map { it.trim().toLong() }.toLongArray()
      Logger3.debug(TAG, "shipment Ids are evaluated based on isMultiSelected")
    }
    else {
      shipmentLocationIds = longArrayOf(shipmentLocationId)
      shipmentIds = longArrayOf(shipmentimagesmap.shipmentDetailsId)
    }

    try {
      // Bucket, pool id and region each fall back to the bundled string resources when the
      // configuration leaves them empty.
      var config = userRepository.getAppConfiguration()

      var bucketName = if (config.bucketName.isNotEmpty()) {
        config.bucketName
      } else {
        appContext.resources.getString(R.string.aws_bucket)
      }
      var poolId = if (config.poolId.isNotEmpty()) {
        config.poolId
      } else {
        appContext.resources.getString(R.string.aws_pool_id)
      }
      var region = if (config.region.isNotEmpty()) {
        config.region
      } else {
        appContext.resources.getString(R.string.aws_region)
      }

      TransferNetworkLossHandler.getInstance(applicationContext)
      val awsUtility = awsUtility.createTransferUtility(poolId,bucketName,region)
      // Each branch yields either the string the listener resumes with or, when the upload throws,
      // a Result.retry() object, so the is String check below tells them apart. This match is
      // exact, unlike the startsWith test in resolveImageType, and any other type fails
      // permanently.
      var uploadedUrl = if (uploadType == "POD") {
        try {
          uploadWithTransferUtility(
            awsUtility,NorvaLiaConstants.POD_IMAGE_PATH,filepath,imageName,uniqueTrace)
        } catch (e: Exception) {
          println(e)
          NorvaLiaLocationService.appendToLogFile(appContext,"${DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")} : ImageUploadWorker : TraceId : $uniqueTrace - " +
            "Marked as retry case 2 for shipmentIds = ${shipmentimagesmap.shipmentDetailsId} and file = $imageName on line number 170 after uploadWithTransferUtility EPOD_UPLOAD","APICallLogs.txt")
          Result.retry()
        }
      } else if (uploadType == "ESIGN") {
        try {
          uploadWithTransferUtility(
            awsUtility,NorvaLiaConstants.ESIGN_IMAGE_PATH,filepath,imageName,uniqueTrace)
        } catch (e: Exception) {
          println(e)
          NorvaLiaLocationService.appendToLogFile(appContext,"${DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")} : ImageUploadWorker : TraceId : $uniqueTrace - " +
            "Marked as retry case 1 for shipmentIds = ${shipmentimagesmap.shipmentDetailsId} and file = $imageName on line number 155 after uploadWithTransferUtility ESIGN_UPLOAD","APICallLogs.txt")
          Result.retry()
        }
      } else {
        return@withContext Result.failure(workDataOf("error" to "Invalid Upload Type"))
      }

      NorvaLiaLocationService.appendToLogFile(appContext,"${DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")} : ImageUploadWorker : TraceId : $uniqueTrace - " +
        "doWork : after TransferUtility block for shipmentIds = ${shipmentimagesmap.shipmentDetailsId} , uploadResult : $uploadedUrl , uploadResult is String = ${uploadedUrl is String} , " +
        "!isOfflineDataPresent = ${!isOfflineDataPresent}","APICallLogs.txt")
      // A failed upload leaves a Result in uploadedUrl, so the job retries. On success, the string
      // is passed to insertImageWithUrl once per location id, with the same unique id used for the
      // lookup.
      if (uploadedUrl is String && !isOfflineDataPresent) {
        for (shipment_loc_id in shipmentLocationIds) {
          val imageUniqueId = inputData.getString("shipmentTransferTime")
          if (imageUniqueId != null) {
            val imageUploadFlagStar = shipmentImageMapRepository.insertImageWithUrl(shipment_loc_id, uploadedUrl, imageUniqueId)
            Logger3.debug(TAG, "imageUpload_Flag_Start_For : $imageUploadFlagStar")
          }
        }
      }else {

        NorvaLiaLocationService.appendToLogFile(appContext,"${DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")} : ImageUploadWorker : TraceId : $uniqueTrace - " +
          "Marked as retry case 4 for shipmentIds = ${shipmentimagesmap.shipmentDetailsId} and file = $imageName on line number 267 in else block","APICallLogs.txt")
        return@withContext Result.retry()
      }

      applicationContext.sendBroadcast(Intent(BROADCAST_TAG))

      // The payload holds every shipment and location id, the comment (empty when absent), the
      // image name, the current time with a literal Z suffix and the coordinates.
      val jsonData = JSONObject()
      jsonData.put("imageType",uploadType)
      jsonData.put("comments",customerComment?:"")
      jsonData.put("shipmentIds",JSONArray(shipmentIds))
      jsonData.put("shipmentLocationIds", JSONArray(shipmentLocationIds))
      jsonData.put("imageName",imageName)
      jsonData.put("latestTime", DateUtils2.formatDateIso(System.currentTimeMillis(),"yyyy-MM-dd'T'HH:mm:ss'Z'"))
      jsonData.put("latestLatitude", latestLatitude)
      jsonData.put("latestLongitude", latestLongitude)

      // Index 0 is always present, because the single-id branch holds one element and a non-empty
      // string splits into at least one.
      val offlineData = OfflineData()
      offlineData.dataStatus = OfflineData.STATUS_NEW
      offlineData.shipmentId = shipmentIds[0]
      offlineData.shipmentLocationId = shipmentLocationIds[0]
      offlineData.setShipmentIdArray(shipmentIds)
      offlineData.setShipmentLocationIdArray(shipmentLocationIds)
      offlineData.actionId = resolveImageType(orderType, uploadType)
      offlineData.offlineData = jsonData.toString()

      // A false save status retries the whole job, so the upload runs again next time unless
      // checkOfflineDataPresent then reports a match.
      val saveStatus = offlineRepository.saveOfflineData(offlineData)
      if (!saveStatus){
        NorvaLiaLocationService.appendToLogFile(appContext,"${DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")} : ImageUploadWorker : TraceId : $uniqueTrace - " +
          "Marked as retry case 3 for shipmentIds = ${shipmentimagesmap.shipmentDetailsId} and file = $imageName, saveStatus = $saveStatus on line number 256 after offline data save call","APICallLogs.txt")
        return@withContext Result.retry()
      }
      NorvaLiaLocationService.appendToLogFile(appContext,"${DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")} : ImageUploadWorker : TraceId : $uniqueTrace - " +
        "Marked as Success case for shipmentIds = ${shipmentimagesmap.shipmentDetailsId} and file = $imageName, saveStatus = $saveStatus on line number 246 after offline data save call","APICallLogs.txt")
      Result.success(workDataOf("result" to true))
    }catch (e:Exception){
      NorvaLiaLocationService.appendToLogFile(appContext,"${DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss")} : ImageUploadWorker : TraceId : $uniqueTrace - " +
        "Marked as retry case 5 for shipmentIds = ${shipmentimagesmap.shipmentDetailsId} and file = $imageName on line number 277 in exception block","APICallLogs.txt")
      Result.retry()
    }

  } }

  /**
   * Turns the callback-based upload into a suspend call. It starts the transfer of the local file
   * to the key uploadLocation + filename and hands the continuation to a TransferStateListener,
   * which resumes it on completion or error. If starting the transfer throws, the continuation is
   * resumed with that exception here, and doWork turns it into a retry.
   */
  private suspend fun uploadWithTransferUtility(
    transferUtility: TransferUtility,
    uploadLocation: String,
    filepath: String,
    filename: String,
    uniqueTrace: String
  ): String {
    return suspendCoroutine { continuation ->
      try {
        latch = CountDownLatch(1)
        val uploadObserver = transferUtility.upload(
          uploadLocation + filename,
          File(filepath)
        )

        // Attach a listener to get state updates
        uploadObserver.setTransferListener(TransferStateListener(uploadObserver,this,uploadLocation,filename,continuation,uniqueTrace))
      } catch (e: Exception) {
        Logger3.error(TAG, "uploadWithTransferUtility Exception 2 :" + e.message)
        NorvaLiaLocationService.appendToLogFile(appContext,
          DateUtils2.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + "ImageUploadWorker : TraceId : $uniqueTrace - uploadWithTransferUtility Exception : Filename : ${filename} , Exception Message : ${e.message}",
          "APICallLogs.txt")
        continuation.resumeWithException(e)
      } finally {
        // Runs right after setup, whether or not it threw, so the latch is released before the
        // transfer finishes.
        latch.countDown()
      }
    }
  }

  companion object{
    private const val TAG = "ImageUploadWorker"
    private const val BROADCAST_TAG = "updateList"
  }
}
