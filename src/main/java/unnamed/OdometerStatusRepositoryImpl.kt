/*
 * Stores and reads odometer status records through a DAO taken from the app database once, at
 * construction. It converts between the stored entity, which keeps its values as strings, and the
 * numeric response data that callers use. Each read or write blocks the calling thread with
 * runBlocking while the DAO call runs on the IO dispatcher, so no method here suspends. The
 * reading and status helpers treat a value above zero as present, and an end reading wins over a
 * start reading.
 */
package unnamed

import android.content.Context
import com.norvalia.tracknext.dataSource.data.local.database.AppDatabase
import com.norvalia.tracknext.dataSource.domain.response.OdometerGetStatusResponse.OdometerGetStatusResponseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

class OdometerStatusRepositoryImpl @Inject constructor(
    context: Context,
    apiDataSource: ApiDataSource,
    appDatabase: AppDatabase
) : OdometerStatusRepository {

    private val odometerStatusDao: OdometerStatusDao =
        appDatabase.odometerStatusDao()

    override fun getOdometerByTripIdTripStatus(tripId: Long, tripStatus: String): OdometerGetStatusResponseData? =
        runBlocking(Dispatchers.IO) {
            // A started trip is looked up with its own query
            val odometerStatusEntity: OdometerStatusEntity? = if ("STARTED" == tripStatus) {
                odometerStatusDao.findByStartTripAndStatus(tripId, tripStatus)
            } else {
                // Any status other than exactly "STARTED", including unknown text, is sent to the
                // end-trip query; a missing row yields null.
                odometerStatusDao.findByEndTripAndStatus(tripId, tripStatus)
            }

            odometerStatusEntity?.let { entity -> toResponse(entity) }
        }

    override fun pickOdometerReading(data: OdometerGetStatusResponseData): Double {
        // With end 120.5 and start 100 this returns 120.5; with end 0 and start 100 it returns
        // 100; when neither is above zero it returns 0.0.
        return if (data.odometerEndReading > 0) {
            data.odometerEndReading
        } else if (data.odometerStartReading > 0) {
            data.odometerStartReading
        } else {
            0.0
        }
    }

    override fun saveOdometer(data: OdometerGetStatusResponseData): Boolean =
        runBlocking(Dispatchers.IO) {
            val odometerStatusEntity: OdometerStatusEntity = toEntity(data)
            // The insert result counts as success only when it is above zero.
            odometerStatusDao.insert(odometerStatusEntity) > 0
        }

    override fun describeStatus(data: OdometerGetStatusResponseData): String {
        // Uses the same order as pickOdometerReading: end 0 with start 50 gives "STARTED".
        return if (data.odometerEndReading > 0) {
            "ENDED"
        } else if (data.odometerStartReading > 0) {
            "STARTED"
        } else {
            "NOT_STARTED"
        }
    }

    private fun toResponse(input: OdometerStatusEntity): OdometerGetStatusResponseData {
        return OdometerGetStatusResponseData(
            input.serverId.toLong(),
            input.odometerStartReading.toDouble(),
            input.odometerEndReading?.toDoubleOrNull() ?: 0.0,
            input.startLatitude.toDouble(),
            input.startLongitude.toDouble(),
            input.deliveryMediumId.toLong(),
            input.startTripId?.toIntOrNull() ?: 0,
            input.endTripId?.toIntOrNull() ?: 0,
            input.tripStartStatus ?: "",
            input.tripEndStatus ?: "",
            input.endLatitude?.toDoubleOrNull() ?: 0.0,
            input.endLongitude?.toDoubleOrNull() ?: 0.0,
            input.startTime?.toLongOrNull() ?: 0,
            input.endTime?.toLongOrNull() ?: 0
        )
    }

    /**
     * Every value is written with toString, so an end reading of 0.0 is stored as "0.0" and reads
     * back as 0.0 through toResponse.
     */
    private fun toEntity(input: OdometerGetStatusResponseData): OdometerStatusEntity {
        return OdometerStatusEntity(
            id = 0,
            serverId = input.odoMeterId.toString(),
            startTripId = input.startTripId.toString(),
            endTripId = input.endTripId.toString(),
            tripStartStatus = input.tripStartStatus,
            tripEndStatus = input.tripEndStatus,
            deliveryMediumId = input.deliveryMediumId.toString(),
            odometerStartReading = input.odometerStartReading.toString(),
            odometerEndReading = input.odometerEndReading.toString(),
            startLatitude = input.startLatitude.toString(),
            startLongitude = input.startLongitude.toString(),
            endLatitude = input.endLatitude.toString(),
            endLongitude = input.endLongitude.toString(),
            startTime = input.startTime.toString(),
            endTime = input.endTime.toString()
        )
    }

    override fun getOdometerIdFromServer(): Long{
        return runBlocking(Dispatchers.IO) {
            // Gives 0 when the table has no latest row.
            getLastRow()?.odoMeterId ?: 0
        }
    }

    override fun getLastRow(): OdometerGetStatusResponseData? {
        return runBlocking(Dispatchers.IO) {
            val entities = odometerStatusDao.getLatest()
            // A null result from getLatest stays null rather than being mapped.
            entities?.let { toResponse(it) }
        }
    }

    override fun getAllOdometerStatus(): List<OdometerGetStatusResponseData?> {
        return runBlocking(Dispatchers.IO) {
            val list = ArrayList<OdometerGetStatusResponseData?>()
            for (entity in odometerStatusDao.getAll()) {
                // Null rows are skipped, so the returned list holds no nulls despite its nullable
                // element type.
                if (entity != null) {
                    list.add(toResponse(entity))
                }
            }
            list
        }
    }
}
