/*
 * Backs an odometer capture screen: it reads menu access flags to decide whether an image and a
 * popup are required, works out the reading a new entry is compared against, and records start and
 * end readings. A reading without an image is inserted locally, then queued as offline JSON, and
 * the local row's sync status is set to 1 only once the queue accepts it. A reading with an image
 * instead becomes a WorkManager job that waits for a network. The local odometer id lives in
 * _localOdometerId and is mirrored in the ODOMETER_NEW_ID preference, so most methods load it
 * lazily from there before use, and _tripId likewise falls back to the TRIP_ID preference. Results
 * reach the screen through LiveData.
 */
package com.norvalia.tracknext.ui.odometer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.work.Data

import com.google.android.gms.maps.model.LatLng
import com.norvalia.tracknext.R
import com.norvalia.tracknext.service.imageSync.OdometerImageUploadWorker
import com.norvalia.tracknext.service.locationService.NorvaLiaLocationService

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

import androidx.work.Constraints
import unnamed.AnalyticsUtility
import unnamed.OdometerData
import unnamed.NorvaLiaConstants
import unnamed.MetricConversionRepository
import unnamed.ApiDataSource
import unnamed.CommonUtility
import unnamed.LabelsRepository
import unnamed.PreferencesManager
import androidx.lifecycle.MutableLiveData
import unnamed.DateUtils
import androidx.work.BackoffPolicy
import unnamed.OdometerDao2
import androidx.work.NetworkType
import unnamed.BaseViewModel
import unnamed.MenuAccessRepository
import androidx.work.OneTimeWorkRequest
import unnamed.OdometerStatusRepository
import androidx.work.WorkManager
import unnamed.OfflineData
import unnamed.ConnectionCallbacks
import unnamed.OfflineSyncTask
import unnamed.OfflineRepository
import unnamed.Logger

class OdometerPresenter @Inject constructor(private val apiDataSource: ApiDataSource
    ,private val preferencesManager: PreferencesManager
    , private val menuAccessRepository: MenuAccessRepository
    , private val metricConversionRepository: MetricConversionRepository
    , private val labelsRepository: LabelsRepository
    , private val offlineRepository: OfflineRepository
    , private val odometerStatusRepository: OdometerStatusRepository
    , private val analyticsUtility: AnalyticsUtility
    , private val odometerRepository: OdometerDao2
    , private val context: Context) : BaseViewModel() {
    /**
     * Zero or less counts as unset: uploadOdometerImage and recordOdometerReading reload it from
     * TRIP_ID in that case, while setTripId and the disconnect callback in refreshTripId overwrite
     * it.
     */
    private var _tripId = 0L
    /**
     * Holds the odometer id of the last status that loadReadingFromServer found.
     */
    private var idFromServer = 0L
    private val _tag = "OdometerPresenter"
    private var _isImageMandatory = MutableLiveData<Boolean>()
    private var _isTripIdRefereshed = MutableLiveData<Boolean>()
    private var _readingFromServer = MutableLiveData<Double>()
    /**
     * Empty means not loaded yet; getCurrentReading, recordOdometerReading and getOdometerData
     * fill it from ODOMETER_NEW_ID first, and only recordOdometerReading creates a new id when
     * that preference is empty too.
     */
    private var _localOdometerId: String = ""
    private var _isOfflineSaveComplete = MutableLiveData<Boolean>()
    val isImageMandatory: LiveData<Boolean> = _isImageMandatory
    val isTripIdRefreshed : LiveData<Boolean> = _isTripIdRefereshed
    val readingFromServer : LiveData<Double> = _readingFromServer
    val isOfflineSaveComplete : LiveData<Boolean> = _isOfflineSaveComplete

    /**
     * The image flag is read once here, so a later change to that menu access is only seen by a
     * new presenter.
     */
    init {
        _isOfflineSaveComplete.setValue(false)
        _isImageMandatory.setValue(isImageCaptureEnabled())
    }

    fun isImageCaptureEnabled(): Boolean {
        return menuAccessRepository.hasAccess("ODOMETER_IMAGE_CAPTURE")
    }
    /**
     * True only when popup and reading capture are both accessible and both the popup notification
     * entry and the start/stop trip popup entry carry a mandatory flag of "Y" in any letter case.
     */
    fun isOdometerPopupMandatory(): Boolean {
        return if (menuAccessRepository.hasAccess("ODOMETER_POPUP_NOTIFICATION")
            && menuAccessRepository.hasAccess("ODOMETER_READING_CAPTURE")) {
            val responseData = menuAccessRepository.getMenuAccessByName("ODOMETER_POPUP_NOTIFICATION")
            // A missing menu entry gives a null flag, and Kotlin's nullable equals returns false
            // for null against "Y", so a missing entry counts as not mandatory.
            if ((responseData?.isMandatoryFl).equals("Y", ignoreCase = true)) {
                val data = menuAccessRepository.getMenuAccessByName("ODOMETER_START_STOP_TRIP_POPUP")
                (data?.isMandatoryFl).equals("Y", ignoreCase = true)
            } else {
                false
            }
        } else {
            false
        }
    }
    /**
     * Uses the stored server status only when it belongs to the current trip and that trip has no
     * end status. For example, TRIP_ID 42, startTripId 42 and an empty tripEndStatus publish the
     * server start reading. Otherwise the local started reading from getCurrentReading is
     * converted with convertImperialToMetric and published.
     */
    fun loadReadingFromServer() {
        val result = odometerStatusRepository.getOdometerStatus()
        val tripId = preferencesManager.getLong("TRIP_ID", -1L)
        result?.let {
            idFromServer = it.odoMeterId
        }
        // TRIP_ID is compared after toInt, so only its low 32 bits are matched against
        // startTripId.
        if (result != null && tripId>0 && tripId.toInt() ==result.startTripId && TextUtils.isEmpty(result.tripEndStatus))
            _readingFromServer.setValue(result.odometerStartReading)
        else {
            val readingValue = CommonUtility.getPlainString(getCurrentReading())
            _readingFromServer.setValue(CommonUtility.convertImperialToMetric("distance"
                    ,readingValue, metricConversionRepository).toDouble())
        }
    }

    /**
     * Rounds to two decimals before the distance unit conversion, so the text shown never carries
     * more precision than that.
     */
    fun formatStartReading(startReading: Double): String {
        return CommonUtility.unitConversion("distance", "" + CommonUtility.roundDecimal(startReading, 2),metricConversionRepository)
    }

    /**
     * The callbacks only publish the refresh flag, false when connected and true when
     * disconnected, and only the disconnected path reloads _tripId from TRIP_ID.
     */
    fun refreshTripId() {
        OfflineSyncTask(apiDataSource, preferencesManager, object : ConnectionCallbacks {
            override fun onConnected() {
                _isTripIdRefereshed.setValue(false)
            }

            override fun onDisconnected() {
                _isTripIdRefereshed.setValue(true)
                _tripId = preferencesManager.getLong("TRIP_ID", -1L)
            }
        }, offlineRepository)
    }

    /**
     * Returns the latest local record's reading only if that record is STARTED and carries the
     * current local id; otherwise it returns 0.0. For example, a latest record that is ENDED, or
     * that belongs to another id, yields 0.0.
     */
    fun getCurrentReading(): Double {
        var odometerReading = 0.0
        if (_localOdometerId.isNullOrEmpty())
            _localOdometerId= preferencesManager.getString("ODOMETER_NEW_ID")
        val latestOdometerData = odometerRepository.getLatestOdometer()
        if (latestOdometerData != null && "STARTED" == latestOdometerData.getTripStatus()&&latestOdometerData.getOdometerId() ==_localOdometerId) {
            odometerReading = latestOdometerData.getReading()
        }
        return odometerReading
    }

    /**
     * Refreshes the server reading first, then picks the value to compare against. The comparison
     * is strict, so an entered 1500 against a current 1500 returns false.
     */
    fun isReadingAboveCurrent(odometerReading: Double): Boolean {
        loadReadingFromServer()
        var odoMeterReading=_readingFromServer.value?:0.0
        var currentReading = 0.0
        // The server reading is only used when it is positive and the trip id saved by setTripId
        // equals TRIP_ID as text, for example "42" and 42; otherwise the local started reading is
        // used.
        if (odoMeterReading>0&&preferencesManager.getString("ODOMETER_TRIP_ID").equals(preferencesManager.getLong("TRIP_ID",-1L).toString(), ignoreCase = true)) {
            try {
                val odValue=CommonUtility.roundDecimal(odoMeterReading,2)
                currentReading = CommonUtility.unitConversion("distance",""+odValue,metricConversionRepository).toDouble()
            } catch (e: Exception) {
                // a value that cannot be converted leaves the current reading at 0.0
            }
        } else {
        currentReading = getCurrentReading()
        }
        return  odometerReading > currentReading
    }

    fun updateLocalOdometerStatus(odometerStatus: String) {
        odometerRepository.updateOdometerStatus(_localOdometerId,odometerStatus)
    }
    /**
     * Builds the JSON the offline queue carries, with the reading passed through
     * convertImperialToMetric and an empty image name, and inserts the local record. It then
     * queues the JSON with the trip id in every shipment field.
     */
    fun saveOdometerDataOffline(localOdometerData: OdometerData, readingMode: String) {
        var odometerId: Long = 0
        val jsonObject = JSONObject()
        try {
            var odometerReading = "" + CommonUtility.convertImperialToMetric("distance",CommonUtility.getPlainString(localOdometerData.getReading()),metricConversionRepository)
            var odometerImageJsonObject = JSONObject()
            odometerImageJsonObject.put("imageName", "")
            jsonObject.put("tripId", localOdometerData.getTripId())
            jsonObject.put("tripStatus", localOdometerData.getTripStatus())
            jsonObject.put("latestLatitude", localOdometerData.getLatitude())
            jsonObject.put("latestLongitude", localOdometerData.getLongitude())
            jsonObject.put("odometerReading", odometerReading)
            jsonObject.put("odometerId", localOdometerData.getOdometerServerId())
            jsonObject.put("latestTime", localOdometerData.getCurrentTime())
            jsonObject.put("odometerImageMapDTO", odometerImageJsonObject)
            // The insert comes after the JSON puts, so a JSONException skips it and leaves
            // odometerId at -1, which updateSyncStatus then receives if the queue save succeeds.
            odometerId = odometerRepository.insertOdometer(localOdometerData)
        } catch (e: JSONException) {
            NorvaLiaLocationService.writeLog(context, DateUtils.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + _tag + " sendOdometerDataWithoutImageAccess odometerData : " + localOdometerData + " exception " + e.message, "APICallLogs.txt")
            e.printStackTrace()
            odometerId = -1
        }

        var offlineData = OfflineData()
        offlineData.setDataStatus(OfflineData.STATUS_NEW)
        offlineData.setShipmentId(localOdometerData.getTripId())
        offlineData.setShipmentLocationId(localOdometerData.getTripId())
        offlineData.setShipmentIdArray(longArrayOf(localOdometerData.getTripId() ))
        offlineData.setShipmentLocationIdArray(longArrayOf(localOdometerData.getTripId() ))
        // Action id 990 marks an end reading; any other mode, in any letter case, is sent with 10.
        if ("ENDED".equals(readingMode, ignoreCase = true))
            offlineData.setActionId(990)
        else
            offlineData.setActionId(10)
        offlineData.setOfflineData(jsonObject.toString())
        val status = offlineRepository.saveOfflineData(offlineData)
        NorvaLiaLocationService.writeLog(context, DateUtils.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + _tag + " sendOdometerDataWithoutImageAccess saveOfflineData saveStatus : " + status, "APICallLogs.txt")
        // On a failed queue save the row keeps the sync status it was inserted with and
        // isOfflineSaveComplete is not set, so the screen gets no completion signal.
        if(status) {
            odometerRepository.updateSyncStatus(odometerId, 1)
            _isOfflineSaveComplete.setValue(true)
        }
    }

    /**
     * Sends an image reading through OdometerImageUploadWorker instead of the offline queue,
     * passing every field as worker input data.
     */
    fun uploadOdometerImage(odometerData: OdometerData) {
        loadReadingFromServer()
        if (_tripId<=0) {
            _tripId = preferencesManager.getLong("TRIP_ID",-1L)
        }
        odometerData.setTripId(_tripId)
        var inputDataBuilder = Data.Builder()
        var odometerReading = "" + CommonUtility.convertImperialToMetric("distance",CommonUtility.getPlainString(odometerData.getReading()),metricConversionRepository)
        inputDataBuilder = inputDataBuilder.putString(NorvaLiaConstants.FILE_PATH_KEY, "PODImage")
                .putString("imageName", odometerData.getImagePath()).putString("tripStatus", odometerData.getTripStatus())
                .putDouble("latestLatitude", odometerData.getLatitude()).putDouble("latestLongitude", odometerData.getLongitude())
                .putString("odometerReading", odometerReading).putString("latestTime", odometerData.getCurrentTime())
        NorvaLiaLocationService.writeLog(context, DateUtils.formatDate(System.currentTimeMillis(), "dd MMM, yyyy HH:mm:ss") + " : " + _tag + " sendOdometerData - odometerReadingValue - " + odometerReading + " trip status " + odometerData.getTripStatus() + " Image path " + odometerData.getImagePath(), "APICallLogs.txt")

        // TRIP_ID defaults to -1 when absent, so in that case the tripId key is left out of the
        // worker input.
        if (odometerData.getTripId() != -1L) {
            inputDataBuilder = inputDataBuilder.putLong("tripId", odometerData.getTripId())
        }
        // A server odometer id is only sent when positive; otherwise the worker gets no odometerId
        // key.
        if (odometerData.getOdometerServerId() > 0) {
            inputDataBuilder = inputDataBuilder.putLong("odometerId", odometerData.getOdometerServerId())
        }
        // The job runs only with a connected network and retries with linear backoff starting at
        // 10 seconds.
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val simpleWork = OneTimeWorkRequest.Builder(OdometerImageUploadWorker::class.java).setInputData(inputDataBuilder.build())
                .setConstraints(constraints).setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS).addTag("OdometerImageUpload")
                .build()
        WorkManager.getInstance(context).enqueue(simpleWork)
        // This fires right after enqueueing, before the worker has run, so it does not mean the
        // upload finished.
        _isOfflineSaveComplete.setValue(true)

    }
    fun getCaptureLabel(): String {
        return CommonUtility.getLabel("capture_odometer_reading", context.getString(R.string.capture_odometer_reading), labelsRepository)
    }

    /**
     * Only STARTED, in any letter case, gets the start title; every other mode gets the end title.
     */
    fun getOdometerTitle(odometerReadingMode: String): String {
       return if ("STARTED".equals(odometerReadingMode, ignoreCase = true))
            CommonUtility.getLabel("odometer_start_title", context.getString(R.string.odometer_start_title), labelsRepository)
        else
            CommonUtility.getLabel("odometer_end_title", context.getString(R.string.odometer_end_title), labelsRepository)
    }

    /**
     * If the last record from getAllOdometers has a status other than this mode and sync status 0,
     * its id is reused. Otherwise the id is MOB_ODOM_ plus the search result count plus one,
     * unless that id is already taken, in which case the count of all records plus one is used.
     * For example, with 3 search results and ids MOB_ODOM_1 to MOB_ODOM_4 stored, MOB_ODOM_4 is
     * taken, so the result is MOB_ODOM_5.
     */
    fun generateOdometerId(odometerReadingMode:String): String {
        val searchOdometers = odometerRepository.searchOdometers("")
        var status=true
        val allOdometers = odometerRepository.getAllOdometers()
        if (allOdometers.size>0){
            val odometers = allOdometers[allOdometers.size - 1]
            if(!odometerReadingMode.equals(odometers.getTripStatus().trim(), ignoreCase = true)&& odometers.getSyncStatus().toInt() ==0){
                return odometers.getOdometerId()
            }
        }
        return if (searchOdometers.isEmpty())
            "MOB_ODOM_"+"1"
        else if (searchOdometers.isNotEmpty()) {
            val generatedId="MOB_ODOM_"+(searchOdometers.size + 1)
            for (odo in allOdometers){
                if(generatedId==odo.getOdometerId()){
                    status=false
                    break
                }
            }
            if(status) generatedId else "MOB_ODOM_"+(allOdometers.size + 1)
         }  else "MOB_ODOM_"+"XX"
    }

    /**
     * Builds a reading with no image path, the last known location and a timestamp formatted with
     * a literal Z, then hands it to saveOdometerDataOffline.
     */
    fun recordOdometerReading(odometerStatus: String, reading: Double) {
        loadReadingFromServer()
        if (_tripId<=0) {
            _tripId = preferencesManager.getLong("TRIP_ID",-1L)
        }
        val odometerData = OdometerData()
        odometerData.setTripStatus(odometerStatus)
        odometerData.setImagePath("")
        val latLng: LatLng = CommonUtility.getLastKnownLatLng(_tag,preferencesManager)
        odometerData.setLatitude(latLng.latitude)
        odometerData.setLongitude(latLng.longitude)
        odometerData.setCurrentTime(DateUtils.getCurrentDateTime("yyyy-MM-dd'T'HH:mm:ss'Z'"))
        if (_localOdometerId.isNullOrEmpty())
            _localOdometerId= preferencesManager.getString("ODOMETER_NEW_ID")
        // If no id was ever assigned, the current time in milliseconds is used as the odometer id,
        // kept as ODOMETER_NEW_ID, where getCurrentReading and the end reading look for it.
        if (_localOdometerId.isNullOrEmpty()) {
            _localOdometerId = ""+System.currentTimeMillis()
            preferencesManager.putString("ODOMETER_NEW_ID", _localOdometerId)
        }
        odometerData.setOdometerId(_localOdometerId)
        // Only an end reading gets an end time, taken from the last status time or from now when
        // that time is not positive.
        if("ENDED".equals(odometerStatus, ignoreCase = true)) odometerData.setEndTime(resolveStatusTime(odometerStatus))
        // Sync status -1 marks a record not yet accepted by the offline queue; getOdometerData
        // looks for exactly this value, and a successful queue save replaces it with 1.
        odometerData.setSyncStatus(-1)
        odometerData.setLastUpdated(System.currentTimeMillis())
        odometerData.setReading(reading)
        odometerData.setTripId(_tripId)
        saveOdometerDataOffline(odometerData,odometerStatus)
    }

    /**
     * Storing the id in ODOMETER_NEW_ID as well lets getCurrentReading, getOdometerData and
     * recordOdometerReading find it after _localOdometerId is lost.
     */
    fun assignNewOdometerId(odometerReadingMode:String) {
        var  newOdometerId= generateOdometerId(odometerReadingMode)
        _localOdometerId = newOdometerId
        preferencesManager.putString("ODOMETER_NEW_ID",newOdometerId)
    }

    fun trackOdometerEvent(eventName: String){
        analyticsUtility.trackEvent(eventName)
    }

    /**
     * The id is also saved as text under ODOMETER_TRIP_ID, which isReadingAboveCurrent compares
     * with TRIP_ID before trusting the server reading.
     */
    fun setTripId(tripId:Long){
        _tripId=tripId
        preferencesManager.putString("ODOMETER_TRIP_ID", tripId.toString())
    }

    /**
     * Decodes the file twice: once for its bounds only, then at a power-of-two sample size. The
     * OutOfMemoryError catch covers only the bounds pass.
     */
    fun decodeScaledBitmap(file: String, size: Int): Bitmap {
        val o = BitmapFactory.Options()
        o.inJustDecodeBounds = true
        try {
            // Decode just the boundaries, so that we do not use unnecessary bitmap memory
            BitmapFactory.decodeFile(file, o)
        } catch (e: OutOfMemoryError) {
            if (Logger.isLoggerEnabled) {
                e.printStackTrace()
            }
        }

        // The new size we want to scale to
        val REQUIRED_SIZE = size

        // Count how often both sides can be halved without dropping below the required size
        var width_tmp = o.outWidth
        var height_tmp = o.outHeight
        var scaleIndex = 1

        // Each pass halves both sides and doubles the sample size, stopping once either half would fall
        // below the required size. For example, 4000x3000 with size 1000 halves once to 2000x1500,
        // then stops because 1500/2 is 750, so the sample size is 2. If the bounds could not be
        // read, outWidth and outHeight are -1, the loop ends at once and the sample size stays 1.
        while (true) {
            if (width_tmp / 2 < REQUIRED_SIZE
                    || height_tmp / 2 < REQUIRED_SIZE) {
                break
            }
            width_tmp /= 2
            height_tmp /= 2
            scaleIndex *= 2
        }

        // Decode with inSampleSize
        val o2 = BitmapFactory.Options()
        o2.inSampleSize = scaleIndex
        return BitmapFactory.decodeFile(file, o2)
    }

    /**
     * The fallback to now applies only to ENDED; any other status returns the stored time even
     * when it is zero or negative.
     */
    fun resolveStatusTime(odometerStatus:String): Long {
        val statusTime: Long = odometerStatusRepository.getLastStatusTime()
       return if ("ENDED".equals(odometerStatus, ignoreCase = true)&&statusTime<=0)
            System.currentTimeMillis()
        else statusTime
    }

    /**
     * Returns the records for this mode that still have sync status -1 and the current local id,
     * which are readings recorded but not yet accepted by the offline queue.
     */
    fun getOdometerData(odometerReadingMode: String): List<OdometerData> {
        if (_localOdometerId.isNullOrEmpty())
            _localOdometerId= preferencesManager.getString("ODOMETER_NEW_ID")
        return odometerRepository.getOdometersByIdAndStatus(odometerReadingMode,-1, _localOdometerId)
    }

    fun getCancelLabel(): String {
        return CommonUtility.getLabel("Cancel", context.getString(R.string.Cancel), labelsRepository)
    }

    fun getSaveLabel(): String {
        return CommonUtility.getLabel("SAVE", context.getString(R.string.SAVE), labelsRepository)
    }
    /**
     * Draws an opaque rounded rectangle with a fixed 25 pixel corner radius, then uses SRC_IN so
     * the source bitmap is kept only where that shape was drawn, which leaves the corners
     * transparent. Because the radius is in pixels, small images look more rounded than large
     * ones.
     */
    fun toRoundedBitmap(bitmap: Bitmap): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        val output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint()
        val rect = Rect(0, 0, w, h)
        val rectF = RectF(rect)
        paint.isAntiAlias = true
        // Clears the output to fully transparent, so pixels outside the rounded shape stay empty
        // after the SRC_IN pass.
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = -0xbdbdbe
        canvas.drawRoundRect(rectF, 25f, 25f, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)

        return output

    }
}
