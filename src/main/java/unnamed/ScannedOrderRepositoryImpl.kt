/*
 * Maps ShipmentData to ScannedOrderEntity rows and back. Each DAO call runs on the IO dispatcher,
 * while runBlocking holds the caller until it finishes, so every method returns its result
 * directly. The nested response is stored as Gson JSON.
 */
package unnamed

import com.google.gson.Gson
import com.norvalia.tracknext.dataSource.data.local.database.AppDatabase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class ScannedOrderRepositoryImpl @Inject constructor(
    appDatabase: AppDatabase
) : ScannedOrderRepository {
    /**
     * The DAO is fetched once when the repository is built and reused by every call.
     */
    private val scannedOrderDao: ScannedOrderDao = appDatabase.scannedOrderDao()
    private val gson = Gson()

    /**
     * Returns true when the DAO returns one ID per input order; an empty list gives true.
     */
    override fun saveScannedOrders(scannedOrders: List<ApiResponse.ShipmentData>): Boolean = runBlocking(Dispatchers.IO) {
        scannedOrderDao.insertAll(scannedOrders.map { toEntity(it) }).size == scannedOrders.size
    }

    override fun getScannedOrders(): List<ApiResponse.ShipmentData> = runBlocking(Dispatchers.IO) {
        scannedOrderDao.getItems().map { toShipmentData(it) }
    }

    override fun getScannedOrderCount(): Int = runBlocking(Dispatchers.IO) {
        scannedOrderDao.count()
    }

    override fun clearScannedOrders() {
        runBlocking(Dispatchers.IO) { scannedOrderDao.clear() }
    }

    /**
     * The server's answer for the order is kept as JSON; an order without one stores "".
     */
    private fun toEntity(input: ApiResponse.ShipmentData): ScannedOrderEntity =
        ScannedOrderEntity(
            shipmentId = input.shipmentId,
            orderNo = input.orderNo,
            destClientNodeName = input.destClientNodeName ?: "",
            destinationAddr = input.destinationAddr ?: "",
            isChecked = input.isChecked,
            response = input.response?.let { gson.toJson(it) } ?: "",
            isManifest = input.isManifest,
            manifestId = input.manifestId ?: ""
        )

    /**
     * Reverses toEntity, but nulls saved as "" come back as "". For example, a null
     * destinationAddr is read back as an empty string.
     */
    private fun toShipmentData(input: ScannedOrderEntity): ApiResponse.ShipmentData =
        ApiResponse.ShipmentData().apply {
            shipmentId = input.shipmentId
            orderNo = input.orderNo
            destClientNodeName = input.destClientNodeName
            destinationAddr = input.destinationAddr
            isChecked = input.isChecked
            // An empty string is read as "no response", matching what toEntity writes for a null
            // response.
            response = if (input.response.isEmpty()) null
            else gson.fromJson(input.response, ApiResponse.ShipmentData.ResponseInfo::class.java)
            isManifest = input.isManifest
            manifestId = input.manifestId
        }
}
