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
    fun getUnsyncedCount(): Int = countTrackingRecord()
}
