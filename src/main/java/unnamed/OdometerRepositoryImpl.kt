/*
 * Connects the OdometerRepository interface to the odometer DAO, converting OdometerEntity rows to
 * OdometerData objects and back with the two extension functions at the end. Each method runs its
 * DAO work inside runBlocking on Dispatchers.IO, so the caller gets a plain synchronous result
 * while its thread waits for the database call. Writes go through toOdometerEntity and reads
 * through toOdometerData. The update methods read, modify and write in that order: they fetch the
 * entity, change syncStatus, then write it back.
 */
package unnamed

import android.content.Context
import com.norvalia.tracknext.dataSource.data.local.database.AppDatabase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class OdometerRepositoryImpl @Inject constructor(
    context: Context,
    apiDataSource: ApiDataSource,
    appDatabase: AppDatabase
) : OdometerRepository {
    private val odometerDao = appDatabase.odometerDao()
    /**
     * The DAO's insert result is returned as the Long, and toOdometerEntity sets the id it
     * receives to 0 whatever the source id was.
     */
    override fun saveOdometerData(odometerData: OdometerData): Long = runBlocking(Dispatchers.IO) {
        odometerDao.insert(odometerData.toOdometerEntity())
    }

    override fun updateOdometerData(id: Long, syncStatus: Int): Boolean = runBlocking(Dispatchers.IO) {
        // The result of getById is used directly, so a row with this id must exist. True comes
        // back only when update reports at least one changed row.
        val entity = odometerDao.getById(id)
        entity.syncStatus = syncStatus
        (odometerDao.update(entity) > 0)
    }

    override fun checkImageMapTable(): Int = runBlocking(Dispatchers.IO) {
        odometerDao.countPending()
    }

    override fun getSelectQueryWithTripAndSyncStatus(status: String, syncStatus: Int): List<OdometerData> = runBlocking(Dispatchers.IO) {
        // Null rows are dropped by mapNotNull, because it?.toOdometerData() yields null for them
        // and toOdometerData never returns null itself.
        odometerDao.getByStatusAndSyncStatus(status, syncStatus).mapNotNull { it?.toOdometerData() }
    }

    override fun getDataWithImages(status: String, syncStatus: Int, odometerId: String): List<OdometerData> = runBlocking(Dispatchers.IO) {
        odometerDao.getByStatusSyncAndOdometer(status, syncStatus, odometerId).mapNotNull { 
            // Null rows and rows without an image path are filtered out: of three rows with a
            // path, an empty path and a null path, only the first is returned.
            if (!it?.imagePath.isNullOrEmpty()) {
                it?.toOdometerData()
            } else {
                null
            }
        }
    }

    override fun getAllOdometerData(): List<OdometerData> = runBlocking(Dispatchers.IO) {
        odometerDao.getAll().mapNotNull { it?.toOdometerData() }
    }

    override fun getLastRow(): OdometerData? = runBlocking(Dispatchers.IO) {
        // A missing latest row stays null here instead of becoming an empty OdometerData, because
        // of the safe call.
        odometerDao.getLatest()?.toOdometerData()
    }

    override fun getAllDistinctOdometerData(query: String): List<OdometerData> = runBlocking(Dispatchers.IO) {
        odometerDao.getAllUnsynced().mapNotNull { it?.toOdometerData() }
    }

    override fun deleteOdometerImage(imagePath: String): Boolean = runBlocking(Dispatchers.IO) {
        odometerDao.countByImagePath(imagePath) > 0
    }

    override fun updateOdometerDataOfImagePath(imagePath: String, status: Int): Boolean = runBlocking(Dispatchers.IO) {
        val entity = odometerDao.getByImagePath(imagePath)
        // When no row has this image path, the !! throws a NullPointerException inside
        // runBlocking, and the exception reaches the caller.
        entity!!.syncStatus = status
        (odometerDao.update(entity) > 0)
    }

    override fun deleteLastOdometerEntry(localOdometerId: String, odometerStatus: String): Boolean = runBlocking(Dispatchers.IO) {
        // If no entry matches, entity?.id is null and the elvis returns true early without calling
        // the DAO again.
        val entity = odometerDao.getByStatusAndOdometerId(odometerStatus, localOdometerId)
        // Entries without an image are deleted by id, entries with one through their image path
        if (entity?.imagePath.isNullOrEmpty()) {
            return@runBlocking deleteOdometerById(entity?.id ?: return@runBlocking true)
        }
        if (!entity?.imagePath.isNullOrEmpty()) deleteOdometerImage(entity?.imagePath ?: return@runBlocking true) else true
    }

    fun deleteOdometerById(id: Int): Boolean = runBlocking(Dispatchers.IO) {
        odometerDao.getStatusById(id) > 0
    }

    override fun deleteOdometerData(odometerStatus: String): Boolean = runBlocking(Dispatchers.IO) {
        odometerDao.countByOdometerStatus(odometerStatus) > 0
    }

    /**
     * Always builds a new OdometerData. A null receiver leaves all defaults untouched, null text
     * fields become empty strings, and null server and trip ids become 0L.
     */
    fun OdometerEntity?.toOdometerData(): OdometerData {
        val data = OdometerData()
        if (this != null) {
            data.id = id
            data.currentTime = currentTime
            data.currentTimeInMS = currentTimeInMS
            data.imagePath = imagePath.orEmpty()
            data.syncStatus = syncStatus
            data.latitude = latitude
            data.longitude = longitude
            data.odometerId = odometerId
            data.odometerReading = odometerReading
            data.odometerServerId = odometerServerId ?: 0L
            data.tripId = tripId ?: 0L
            data.tripStatus = tripStatus.orEmpty()
        }
        return data
    }

    /**
     * Null strings are replaced with empty ones before the entity is built.
     */
    fun OdometerData.toOdometerEntity(): OdometerEntity = OdometerEntity(
        id = 0,
        currentTimeInMS = currentTimeInMS,
        tripStatus = tripStatus.orEmpty(),
        latitude = latitude,
        longitude = longitude,
        odometerReading = odometerReading,
        currentTime = currentTime.orEmpty(),
        odometerId = odometerId.orEmpty(),
        tripId = tripId,
        imagePath = imagePath.orEmpty(),
        odometerServerId = odometerServerId,
        syncStatus = syncStatus
    )

    companion object
}
