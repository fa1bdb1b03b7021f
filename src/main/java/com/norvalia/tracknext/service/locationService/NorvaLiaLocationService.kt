/*
 * Runs a foreground service that takes fused location fixes, stores each fix that passes an
 * accuracy filter as a tracking record, and posts the stored records in batches while in online
 * mode. onStartCommand puts the service in the foreground, takes the mode and threshold time from
 * the intent, and starts updates. Each batch of fixes arrives on the main looper in
 * onLocationsReceived, which saves records and may call uploadTrackingRecords. The success
 * callback of that upload deletes the records the server reports. Mode, threshold time, the
 * running instance and the restart flag sit in the companion, so every instance in the process
 * shares them.
 */
package com.norvalia.tracknext.service.locationService

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import android.location.Location
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AlertsRepository
import unnamed.ApiDataSource
import unnamed.ApiError
import unnamed.ApiResponseListener
import unnamed.ApiUrls
import unnamed.TrackingRecord
import unnamed.BaseInjectService
import unnamed.FirebaseUtility
import unnamed.LabelsRepository
import unnamed.LocationTrackingRepository
import unnamed.Logger5
import unnamed.MenuAccessRepository
import unnamed.OfflineRepository
import unnamed.PreferencesManager
import unnamed.ShipmentAlertDao
import unnamed.ShipmentLocationRepository
import unnamed.UserRepository
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

/**
 * The foreground service that tracks the delivery associate's location while a trip runs. It is
 * started with a TRACKING_MODE ("TRACKING_MODE_ONLINE" or "TRACKING_MODE_OFFLINE") and a
 * SYNCING_TIMESTAMP. The companion also holds the app's log-file writer, used everywhere for the
 * plain-text call logs under the app's Download/LNNotes folder.
 */
class NorvaLiaLocationService : BaseInjectService() {

    @Inject
    lateinit var apiDataSource: ApiDataSource
    @Inject
    lateinit var menuAccessRepository: MenuAccessRepository
    @Inject
    lateinit var mPreferencesManager: PreferencesManager
    @Inject
    lateinit var labelsRepository: LabelsRepository
    @Inject
    lateinit var alertsRepository: AlertsRepository
    @Inject
    lateinit var userRepository: UserRepository
    @Inject
    lateinit var shipmentLocationRepository: ShipmentLocationRepository
    @Inject
    lateinit var locationTrackingRepository: LocationTrackingRepository
    @Inject
    lateinit var offlineRepository: OfflineRepository
    @Inject
    lateinit var alertStatusRepository: ShipmentAlertDao
    @Inject
    lateinit var firebaseUtility: FirebaseUtility

    /**
     * A non-null locationCallback means updates were requested; stopUpdates clears only the
     * callback.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var locationCallback: LocationCallback? = null
    /**
     * Set just before a post and cleared in both of its callbacks, so no second upload starts
     * while one is open.
     */
    private var uploading = false
    /**
     * Starts at 0, so the first check sees a gap far above the interval and uploads at once. It
     * moves only on success, so after a failed post the time condition stays met.
     */
    private var lastUploadTime = 0L

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Registers this instance for getInstance; onDestroy clears it only while it still points
        // here.
        serviceInstance = this
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Runs before anything else so the notification is up promptly, as Android asks of a
        // service started in the foreground.
        startForeground(NOTIFICATION_ID, buildNotification())
        // A missing extra keeps the companion's current mode, which is what a sticky restart with
        // a null intent gets.
        intent?.getStringExtra("TRACKING_MODE")?.let { trackingMode = it }
        if (intent != null && intent.hasExtra("SYNCING_TIMESTAMP")) {
            // The current time is used only when the extra exists but is not a Long, since
            // hasExtra is checked first.
            thresholdTimestamp = intent.getLongExtra("SYNCING_TIMESTAMP", System.currentTimeMillis())
        }
        Logger5.debug(TAG, "onStartCommand trackingMode=$trackingMode")
        startUpdates()
        // The system may recreate the service and call this again with a null intent; the guard in
        // startUpdates stops a second registration.
        return START_STICKY
    }

    override fun onDestroy() {
        stopUpdates()
        if (serviceInstance === this) {
            serviceInstance = null
        }
        super.onDestroy()
        // This branch only logs; nothing here starts the service again.
        if (shouldRestart) {
            Logger5.debug(TAG, "onDestroy: tracking service stopped while it should keep running")
        }
    }

    private fun buildNotification(): Notification {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist from Android O on; creating one whose id already exists does
        // not add a second channel.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Location tracking", NotificationManager.IMPORTANCE_LOW)
            )
            Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_menu_mylocation)
                .setContentTitle("Tracking location")
                .build()
        } else {
            @Suppress("DEPRECATION")
            Notification.Builder(this)
                .setSmallIcon(android.R.drawable.ic_menu_mylocation)
                .setContentTitle("Tracking location")
                .build()
        }
    }

    /**
     * Asks for location updates at the intervals login stored (trackingMaxInterval,
     * trackingFastestInterval; the defaults when unset); without permission it logs and waits.
     */
    private fun startUpdates() {
        // Because of this return, the stored intervals are read only on the first successful
        // start. Changes to them apply after stopUpdates and a new start.
        if (locationCallback != null) return
        // With the defaults, this asks for a fix about every 30000 ms and accepts fixes no faster
        // than every 15000 ms.
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY,
                mPreferencesManager.getLong("trackingMaxInterval", getDefaultTrackingMaxInterval()))
            .setMinUpdateIntervalMillis(mPreferencesManager.getLong("trackingFastestInterval", getDefaultTrackingFastestInterval()))
            .build()
        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                onLocationsReceived(result.locations)
            }
        }
        try {
            val client = LocationServices.getFusedLocationProviderClient(this)
            // Fixes are delivered on the main looper, so onLocationsReceived and its repository
            // calls run on the main thread.
            client.requestLocationUpdates(request, callback, Looper.getMainLooper())
            // These are stored only after the request did not throw, so after a SecurityException
            // the next onStartCommand tries again.
            fusedLocationClient = client
            locationCallback = callback
        } catch (e: SecurityException) {
            Logger5.logException(e)
        }
    }

    /**
     * Stores each location whose accuracy is within deltaThresholdAccuracy as a tracking record,
     * then uploads when online and numberOfTrackingPoints records are waiting or trackingUploadInterval
     * has passed since the last upload.
     */
    fun onLocationsReceived(locations: List<Location>) {
        val threshold = mPreferencesManager.getLong("deltaThresholdAccuracy", getDefaultDeltaThresholdAccuracy())
        for (location in locations) {
            // Example with the default 50 (Location.accuracy is in meters): accuracy 72 is dropped
            // and 30 is kept. A fix with no accuracy is always kept, because hasAccuracy is
            // checked first.
            if (location.hasAccuracy() && location.accuracy > threshold) continue
            // Read before this record is saved; null marks this record as the first point and
            // leaves its last fields unset.
            val last = locationTrackingRepository.getLatestTrackingRecord()
            val record = TrackingRecord()
            record.latitude = location.latitude
            record.longitude = location.longitude
            record.accuracy = location.accuracy.toDouble()
            record.setHasAccuracy(location.hasAccuracy())
            record.speed = location.speed.toDouble()
            record.setHasSpeed(location.hasSpeed())
            record.bearing = location.bearing.toDouble()
            record.setHasBearing(location.hasBearing())
            record.altitude = location.altitude
            record.currentTime = location.time
            record.fixEpochTime = location.time
            record.fixElapsedNanos = location.elapsedRealtimeNanos
            record.locationSource = location.provider ?: "fused"
            record.isFirstPoint = last == null
            if (last != null) {
                record.lastLatitude = last.latitude
                record.lastLongitude = last.longitude
                record.previousTime = last.currentTime
                val distance = FloatArray(1)
                // distanceBetween writes meters into distance[0]; fixes 0.001 degrees of latitude
                // apart give roughly 111 m.
                Location.distanceBetween(last.latitude, last.longitude, location.latitude, location.longitude, distance)
                record.distanceFromLastLocation = distance[0].toDouble()
            }
            locationTrackingRepository.saveTrackingRecord(record)
        }
        // A stored value of 0 or less falls back to the default: 5 points here, and 60000 ms for
        // the interval below.
        val points = mPreferencesManager.getInt("numberOfTrackingPoints").takeIf { it > 0 } ?: getDefaultNumberOfTrackingPoints()
        val uploadInterval = mPreferencesManager.getInt("trackingUploadInterval").takeIf { it > 0 } ?: 60000
        // Example with the defaults: online, no post open, 3 records waiting and the last upload
        // 70 s ago gives an upload, since 70000 ≥ 60000. In offline mode records are only stored.
        if (trackingMode == "TRACKING_MODE_ONLINE" && !uploading &&
                (locationTrackingRepository.countTrackingRecord() >= points || System.currentTimeMillis() - lastUploadTime >= uploadInterval)) {
            uploadTrackingRecords(points)
        }
    }

    /**
     * Posts the oldest [limit] tracking records; the server answers the times it stored, and the
     * records up to the latest of them are deleted.
     */
    private fun uploadTrackingRecords(limit: Int) {
        // Fetches at most limit records for the current mode and threshold time, so the companion
        // setters change what the next post sends.
        val records = locationTrackingRepository.getTrackingRecords(limit, "", "", trackingMode, thresholdTimestamp)
        // With nothing to send, uploading stays false and lastUploadTime is unchanged, so the next
        // batch checks again.
        if (records.isEmpty()) return
        val body = JSONArray()
        for (r in records) {
            body.put(JSONObject().put("latitude", r.latitude).put("longitude", r.longitude).put("accuracy", r.accuracy)
                .put("speed", r.speed).put("bearing", r.bearing).put("altitude", r.altitude).put("currentTime", r.currentTime)
                .put("previousTime", r.previousTime).put("distanceFromLastLocation", r.distanceFromLastLocation)
                .put("isFirstPoint", r.isFirstPoint).put("locationSource", r.locationSource))
        }
        uploading = true
        apiDataSource.postRequest(2, true, ApiUrls.TRACKING_RECORDS_URL, body.toString(), object : ApiResponseListener {
            override fun onSuccess(jsonObject: JSONObject) {
                uploading = false
                // This moves even when the answer holds no times, so an empty success still
                // restarts the interval.
                lastUploadTime = System.currentTimeMillis()
                val times = jsonObject.optJSONObject("data")?.optJSONArray("previousTimes") ?: return
                var latest = -1L
                // optLong gives 0 for an entry that is not a number. Example: [1000, 3000, 2000]
                // gives latest 3000.
                for (i in 0 until times.length()) latest = maxOf(latest, times.optLong(i))
                // An empty array leaves latest at -1, so nothing is deleted and those records are
                // sent again later.
                if (latest >= 0) locationTrackingRepository.deleteTrackingRecords(latest, true)
            }

            override fun onError(error: ApiError) {
                uploading = false
                // The records stay stored, so the next qualifying batch posts them again.
                appendToLogFile(this@NorvaLiaLocationService, "tracking upload failed: $error", "locationLogger.txt")
            }
        })
    }

    /** Stops the location updates; the service itself keeps running until stopped. */
    fun stopUpdates() {
        // A second call, or a call before updates started, returns here.
        val callback = locationCallback ?: return
        fusedLocationClient?.removeLocationUpdates(callback)
        // Clearing the callback lets a later startUpdates register again.
        locationCallback = null
    }

    /** Runs after reconnecting: records that a sync of the locations saved since the threshold is due. */
    fun syncIfPending() {
        appendToLogFile(
            this,
            "syncIfPending mode=$trackingMode since=$thresholdTimestamp",
            "heartbeat.txt"
        )
    }

    companion object {
        private const val TAG = "NorvaLiaLocationService"
        private const val CHANNEL_ID = "location_tracking"
        private const val NOTIFICATION_ID = 4102
        private const val LOG_FOLDER = "LNNotes"

        /**
         * This state is process-wide: it outlives service restarts in the same process but starts
         * from these values in a new process.
         */
        private var serviceInstance: NorvaLiaLocationService? = null
        /**
         * Compared as an exact string in onLocationsReceived; any other value stops uploads.
         */
        private var trackingMode = "TRACKING_MODE_ONLINE"
        private var thresholdTimestamp = 0L
        /**
         * Read only by onDestroy's log.
         */
        private var shouldRestart = true

        /** The running service, or null when tracking is not running. */
        @JvmStatic
        fun getInstance(): NorvaLiaLocationService? = serviceInstance

        @JvmStatic
        fun getServiceInstance(): NorvaLiaLocationService? = serviceInstance

        @JvmStatic
        fun setThresholdTimestamp(timestamp: Long) {
            thresholdTimestamp = timestamp
        }

        /**
         * This and setTrackingMode write the same field; the next batch of fixes and the next
         * upload query see the change.
         */
        @JvmStatic
        fun updateSyncingMode(mode: String) {
            trackingMode = mode
        }

        @JvmStatic
        fun setTrackingMode(mode: String) {
            trackingMode = mode
        }

        @JvmStatic
        fun setShouldRestart(restart: Boolean) {
            shouldRestart = restart
        }

        /**
         * In milliseconds, as LocationRequest takes them.
         */
        @JvmStatic
        fun getDefaultTrackingMaxInterval(): Long = 30_000L

        @JvmStatic
        fun getDefaultTrackingFastestInterval(): Long = 15_000L

        @JvmStatic
        fun getDefaultDeltaThresholdAccuracy(): Long = 50L

        /**
         * Both the batch size of an upload and the waiting count that triggers one.
         */
        @JvmStatic
        fun getDefaultNumberOfTrackingPoints(): Int = 5

        /**
         * Appends one line to <app external files>/Download/LNNotes/<fileName>, creating the
         * folder when needed. Failures are logged, never thrown.
         */
        @JvmStatic
        fun appendToLogFile(context: Context?, text: String?, fileName: String) {
            // A null context writes nothing.
            if (context == null) return
            try {
                // The folder sits under the app's own external files directory, which Android
                // removes with the app.
                val folder = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), LOG_FOLDER)
                if (!folder.exists()) {
                    folder.mkdirs()
                }
                // The stream opens in append mode, and use closes it even if the write throws. A
                // null text is written as the line "null".
                FileOutputStream(File(folder, fileName), true).use { it.write("$text\n".toByteArray()) }
            } catch (e: Exception) {
                Logger5.logException(e)
            }
        }

        /** The names the callers use for the same log-file writer. */
        @JvmStatic
        fun writeLog(context: Context?, text: String?, fileName: String) = appendToLogFile(context, text, fileName)

        @JvmStatic
        fun writeLogToFile(context: Context?, text: String?, fileName: String) = appendToLogFile(context, text, fileName)

        @JvmStatic
        fun writeToFile(context: Context?, text: String?, fileName: String) = appendToLogFile(context, text, fileName)

        @JvmStatic
        fun appendLog(context: Context?, text: String?, fileName: String) = appendToLogFile(context, text, fileName)

        @JvmStatic
        fun writeLogFile(context: Context?, text: String?, fileName: String) = appendToLogFile(context, text, fileName)

        @JvmStatic
        fun logToFile(context: Context?, text: String?, fileName: String) = appendToLogFile(context, text, fileName)

        @JvmStatic
        fun appendLogToFile(context: Context?, text: String?, fileName: String) = appendToLogFile(context, text, fileName)

        @JvmStatic
        fun writeToLogFile(context: Context?, text: String?, fileName: String) = appendToLogFile(context, text, fileName)

        @JvmStatic
        fun appendToFile(context: Context?, text: String?, fileName: String) = appendToLogFile(context, text, fileName)
    }
}
