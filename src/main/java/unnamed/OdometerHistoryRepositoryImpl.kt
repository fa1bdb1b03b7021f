/*
 * Stores and reads odometer trip history through the Room DAO obtained from AppDatabase,
 * converting between the DAO's OdometerHistoryEntity rows and OdometerHistoryModel.TripHistoryItem
 * objects. Every public method runs its DAO call inside runBlocking on Dispatchers.IO, so the
 * caller's thread waits until the database work is done and gets a plain result. Writes report
 * success as a Boolean derived from row counts or returned ids. Reads drop null rows and fill
 * missing optional columns with zero or empty-string defaults.
 */
package unnamed

import android.content.Context
import com.norvalia.tracknext.dataSource.data.local.database.AppDatabase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class OdometerHistoryRepositoryImpl @Inject constructor(
    context: Context,
    apiDataSource: ApiDataSource,
    appDatabase: AppDatabase
) : OdometerHistoryRepository {
    /**
     * Taken once from the database at construction and shared by every method.
     */
    private val odometerHistoryDao: OdometerHistoryDao = appDatabase.odometerHistoryDao()

    /**
     * Despite the name, this only updates the existing row matched by odoMeterId and creates
     * nothing; it returns false when no row has that id.
     */
    override fun insert(dataBean: OdometerHistoryModel.TripHistoryItem): Boolean {
        return runBlocking(Dispatchers.IO) {
            val updatedRows = odometerHistoryDao.updateOdometerHistory(
                dataBean.odometerStartReading,
                dataBean.odometerEndReading,
                dataBean.startLatitude,
                dataBean.startLongitude,
                dataBean.endLatitude,
                dataBean.endLongitude,
                dataBean.startTime,
                dataBean.endTime,
                dataBean.tripName,
                dataBean.odoMeterId
            )
            updatedRows > 0
        }
    }

    /**
     * Any addressType other than "startAddress" (compared ignoring case) updates the end address,
     * so a misspelled type silently writes the end address.
     */
    override fun insertOdometer(odometerId: Long, address: String, addressType: String): Boolean {
        return runBlocking(Dispatchers.IO) {
            return@runBlocking if (addressType.equals("startAddress", ignoreCase = true)) {
                val updatedRows = odometerHistoryDao.updateStartAddress(odometerId, address)
                updatedRows > 0
            } else {
                val updatedRows = odometerHistoryDao.updateEndAddress(odometerId, address)
                updatedRows > 0
            }
        }
    }

    /**
     * Returns true only when the DAO returns one id per input item: 3 items and 3 ids gives true,
     * and 3 items with 2 ids gives false.
     */
    override fun insertAll(odometerHistoryModels: List<OdometerHistoryModel.TripHistoryItem>): Boolean {
        return runBlocking(Dispatchers.IO) {
            val odometerHistoryEntities = ArrayList<OdometerHistoryEntity>()
            odometerHistoryModels.forEach {
                if (it != null) odometerHistoryEntities.add(it.toEntity())
            }
            val insertedIds = odometerHistoryDao.insertAll(odometerHistoryEntities)
            insertedIds.size == odometerHistoryModels.size
        }
    }

    override fun getOdometerIds(): List<Long> {
        return runBlocking(Dispatchers.IO) {
            odometerHistoryDao.getOdometerIds()
        }
    }

    /**
     * Null rows from the DAO are skipped, so the list can be shorter than the table scan result.
     */
    override fun getHistory(): List<OdometerHistoryModel.TripHistoryItem> {
        return runBlocking(Dispatchers.IO) {
            val tripHistories = odometerHistoryDao.getAllOdometerHistory()
            val models: ArrayList<OdometerHistoryModel.TripHistoryItem> = ArrayList()
            tripHistories.forEach {
                it?.let { it1 -> models.add(it1.toModel()) }
            }
            models
        }
    }

    /**
     * A null receiver yields a default TripHistoryItem. Null end-of-trip columns become 0, 0.0 or
     * "", so a trip with no end reading reads as odometerEndReading 0.0 rather than null.
     */
    private fun OdometerHistoryEntity?.toModel(): OdometerHistoryModel.TripHistoryItem {
        val model = OdometerHistoryModel.TripHistoryItem()
        if (this != null) {
            model.odoMeterId = this.odometerId
            model.startTripId = startTripId
            model.endTripId = this.endTripId ?: 0.toLong()
            model.odometerStartReading = this.startReading
            model.odometerEndReading = this.endReading ?: 0.0
            model.startLatitude = this.startLatitude
            model.startLongitude = this.startLongitude
            model.endLatitude = this.endLatitude ?: 0.0
            model.endLongitude = this.endLongitude ?: 0.0
            model.startTime = this.startTime
            model.endTime = this.endTime ?: 0.toLong()
            model.startAddress = this.startAddress ?: ""
            model.endAddress = this.endAddress ?: ""
            model.tripName = this.tripName ?: ""
        }
        return model
    }

    /**
     * Null address and trip name fields are stored as empty strings; the other fields are passed
     * through unchanged.
     */
    private fun OdometerHistoryModel.TripHistoryItem.toEntity(): OdometerHistoryEntity {
        return OdometerHistoryEntity(
            this.odoMeterId,
            this.startTripId,
            this.endTripId,
            this.odometerStartReading,
            this.odometerEndReading,
            this.startLatitude,
            this.startLongitude,
            this.endLatitude,
            this.endLongitude,
            this.startTime,
            this.endTime,
            this.startAddress ?: "",
            this.endAddress ?: "",
            this.tripName ?: ""
        )
    }
}
