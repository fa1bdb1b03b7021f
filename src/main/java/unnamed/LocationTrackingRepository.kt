/*
 * Declares the store of tracking records. Its defaults forward to the abstract members, and
 * getLocationData serialises records with Gson into a JSONArray, requesting them with limit 0, an
 * empty IMEI and service type, the offline mode and timestamp 0.
 */
package unnamed

interface LocationTrackingRepository {
    fun countTrackingRecord(timestamp: String): Int
    fun getTrackingRecords(limit: Int, imeiNumber: String, serviceType: String,mode:String,timeStamp:Long): MutableList<TrackingRecord>
    fun saveTrackingRecord(trackingRecord: TrackingRecord): Boolean
    fun countTrackingRecord(): Int
    fun deleteTrackingRecords(tripId: Long, sync: Boolean): Boolean
    fun deleteAllTrackingRecords(): Boolean
    fun isOfflineTripTrackingSynced(tripId: Long): Boolean
    fun getLatestTrackingRecord(): TrackingRecord?

    fun clearTrackingRecords(): Boolean = deleteAllTrackingRecords()
    fun getRecordCount(): Int = countTrackingRecord()
    /**
     * Calls the same no-argument count as getRecordCount, so both return the same value.
     */
    fun getUnsyncedCount(): Int = countTrackingRecord()

    /** Every stored tracking record as a JSON array (the "location" entry of the FCM support data dump). */
    fun getLocationData(): org.json.JSONArray =
        org.json.JSONArray(com.google.gson.Gson().toJson(getTrackingRecords(0, "", "", "TRACKING_MODE_OFFLINE", 0L)))
}
