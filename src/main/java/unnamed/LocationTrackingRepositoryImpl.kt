/*
 * Reads, writes and counts stored location tracking records through the tracking DAO taken from
 * the injected AppDatabase, converting between LocationTrackingEntity rows and TrackingRecord
 * models. Every public method wraps its DAO call in runBlocking on Dispatchers.IO, so the calling
 * thread waits until the database work finishes and gets a plain value back. Records go in through
 * saveTrackingRecord, which maps them with convertToEntity. They come out through
 * getTrackingRecords and getLatestTrackingRecord, which map back with toTrackingRecord. The
 * remaining methods turn DAO counts into Int or Boolean results.
 */
package unnamed

import android.content.Context
import com.norvalia.tracknext.dataSource.data.local.database.AppDatabase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class LocationTrackingRepositoryImpl @Inject constructor(context: Context,
                                                         apiDataSource: ApiDataSource,
                                                         appDatabase: AppDatabase
) : LocationTrackingRepository {

    /**
     * Fetched once at construction and shared by every method below.
     */
    private val trackingDataDao = appDatabase.trackingDataDao()

    /**
     * Passes the timestamp string straight to countOlderThan and returns its count unchanged.
     */
    override fun countTrackingRecord(timestamp: String): Int {
        return runBlocking(Dispatchers.IO){
            trackingDataDao.countOlderThan(timestamp)
        }
    }

    override fun getTrackingRecords(limit: Int, imeiNumber: String, serviceType: String,mode:String,timeStamp:Long): MutableList<TrackingRecord> {
        return runBlocking(Dispatchers.IO){
            val trackingRecordList = mutableListOf<TrackingRecord>()
            // Mode is matched ignoring case, so "tracking_mode_offline" also selects
            // getAllSince(timeStamp), and limit is then not applied. Any other mode string reads
            // getFirstBatch(limit), and timeStamp is not used.
            val trackingRecordEntities = when {
                mode.equals("TRACKING_MODE_OFFLINE",true) -> {
                    trackingDataDao.getAllSince(timeStamp)
                }
                else -> {
                    trackingDataDao.getFirstBatch(limit)
                }
            }


            // Null entities in the DAO result are skipped, so the list can hold fewer items than
            // the DAO returned. With no rows the returned list is empty.
            trackingRecordEntities.forEach { entity ->
                entity?.let {
                    trackingRecordList.add(entity.toTrackingRecord()) }
            }
            return@runBlocking trackingRecordList
        }
    }

    override fun saveTrackingRecord(trackingRecord: TrackingRecord): Boolean {
       return runBlocking(Dispatchers.IO){
            val trackingRecordEntity = trackingRecord.convertToEntity()
            // The save counts as successful only when insert returns a positive number; zero or a
            // negative value such as -1 reports failure.
            val isSaved = trackingDataDao.insert(trackingRecordEntity)
            return@runBlocking isSaved > 0
        }
    }

    /**
     * Takes a nullable receiver: on null it returns a TrackingRecord holding only its default
     * values, never null.
     */
    private fun LocationTrackingEntity?.toTrackingRecord() : TrackingRecord {
        val record = TrackingRecord()
        this?.let {
            record.currentTime = this.currentLocationTime
            record.latitude = this.latitude
            record.longitude = this.longitude
            record.batteryLevel = this.batteryLevel
            record.speed = this.speed
            record.distanceFromLastLocation = this.distanceFromLastLoc
            record.locationSource = this.locationSource
            record.date1format = this.dateFormat
            // Both date formats are filled from the single stored dateFormat column.
            record.setDate2format(this.dateFormat)
            record.accuracy = this.accuracy
            record.altitude = this.altitude
            record.bearing = this.bearing
            // Flags are stored as strings, and toBoolean gives true only for "true" in any letter
            // case, so an empty or any other value maps to false.
            record.setHasAccuracy(this.hasAccuracy.toBoolean())
            record.setHasBearing(this.hasBearing.toBoolean())
            record.setHasSpeed(this.hasSpeed.toBoolean())
            record.lastLatitude = this.lastLatitude
            record.lastLongitude = this.lastLongitude
            record.isFirstPoint = this.isFirstPoint.toBoolean()
            record.previousTime = this.prevLocationTime
            record.mobileNetworkStrength = this.phoneSignalStrength
            record.isGSM = this.isGSM.toBoolean()
            record.networkType = this.networkType
            record.isNetworkMetered = this.isNetworkMetered.toBoolean()
            record.mobileDataNetworkType = this.mobileDataNetworkType
            record.appStatus = this.appStatus
            record.acceleration1 = this.acceleration1.toFloat()
            record.acceleration2 = this.acceleration2.toFloat()
            record.acceleration3 = this.acceleration3.toFloat()
            record.acceleration4 = this.acceleration4.toFloat()
            record.acceleration5 = this.acceleration5.toFloat()
            record.systemBootElapsedNanos = this.bootElapsedTime
            record.fixElapsedNanos = this.fixElapsedTime
            record.fixEpochTime = this.fixEpochTime
        }
        return record

    }

    /**
     * Null strings are stored as "", so after a round trip they come back empty, not null.
     * Booleans are stored through toString. date2format is not passed.
     */
    private fun TrackingRecord.convertToEntity() : LocationTrackingEntity {
        return LocationTrackingEntity(
                this.currentTime,
                this.latitude,
                this.longitude,
                this.batteryLevel,
                this.speed,
                this.distanceFromLastLocation,
                this.locationSource ?: "",
                this.date1format ?: "",
                this.accuracy,
                this.altitude,
                this.bearing,
                this.hasAccuracy().toString(),
                this.hasBearing().toString(),
                this.hasSpeed().toString(),
                this.lastLatitude,
                this.lastLongitude,
                this.isFirstPoint.toString(),
                this.previousTime,
                this.mobileNetworkStrength,
                this.isGSM.toString(),
                this.networkType ?: "",
                this.isNetworkMetered.toString(),
                this.mobileDataNetworkType ?:"",
                this.appStatus ?: "",
                this.acceleration1.toDouble(),
                this.acceleration2.toDouble(),
                this.acceleration3.toDouble(),
                this.acceleration4.toDouble(),
                this.acceleration5.toDouble(),
                this.systemBootElapsedNanos,
                this.fixElapsedNanos,
                this.fixEpochTime
        )

    }



    override fun countTrackingRecord(): Int {
        return runBlocking(Dispatchers.IO){
            trackingDataDao.countAll()
        }
    }

    override fun deleteTrackingRecords(tripId: Long, sync: Boolean): Boolean {
        return runBlocking(Dispatchers.IO){
            // Returns true when countUpTo(tripId) reports more than zero rows.
            val deletedRows = trackingDataDao.countUpTo(tripId)
            return@runBlocking deletedRows > 0
        }

    }

    override fun deleteAllTrackingRecords(): Boolean {
        return runBlocking(Dispatchers.IO){
            // Returns true when countUnsynced returns more than zero.
            val deletedRows = trackingDataDao.countUnsynced()
            return@runBlocking deletedRows > 0
        }
    }

    override fun isOfflineTripTrackingSynced(tripId: Long): Boolean {
        return runBlocking(Dispatchers.IO){
            // Returns true only when countSince(tripId) finds no rows at all.
            trackingDataDao.countSince(tripId) == 0
        }

    }

    override fun getLatestTrackingRecord(): TrackingRecord? {
        return runBlocking(Dispatchers.IO){
            // When getNext yields null, the safe call returns null rather than an empty record.
            trackingDataDao.getNext()?.toTrackingRecord()

        }
    }
}
