/*
 * Stores the server's client properties in Room through ClientPropertyDao and converts between the
 * network model and the entity in both directions. Each public call blocks the calling thread in
 * runBlocking on Dispatchers.IO, so results come back synchronously. saveClientProperties clears
 * the table before inserting, while insertAll only adds rows. Both report success by comparing the
 * number of row ids the DAO returns with the input size.
 */
package unnamed

import com.norvalia.tracknext.dataSource.data.local.database.AppDatabase
import com.norvalia.tracknext.dataSource.domain.response.ClientPropertyResponseData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class ClientPropertyRepositoryImpl @Inject constructor(
    appDatabase: AppDatabase
) : ClientPropertyRepository {
    private val clientPropertyDao: ClientPropertyDao = appDatabase.clientPropertiesDao()

    /**
     * Replaces every stored property with these.
     */
    override fun saveClientProperties(properties: List<ClientPropertyResponseData>): Boolean = runBlocking(Dispatchers.IO) {
        // Deleting first makes the stored set exactly the new list, so a key absent from it reads
        // as null afterwards.
        clientPropertyDao.deleteAll()
        clientPropertyDao.insertAll(properties.map { toEntity(it) }).size == properties.size
    }

    /**
     * Adds the properties to the stored ones; a row already stored stays as it is.
     */
    override fun insertAll(properties: List<ClientPropertyResponseData>): Boolean = runBlocking(Dispatchers.IO) {
        clientPropertyDao.insertAll(properties.map { toEntity(it) }).size == properties.size
    }

    override fun deleteAll() {
        runBlocking(Dispatchers.IO) { clientPropertyDao.deleteAll() }
    }

    override fun getClientProperty(propertyKey: String): ClientPropertyResponseData? = runBlocking(Dispatchers.IO) {
        clientPropertyDao.findByPropertyKey(propertyKey)?.let { toResponse(it) }
    }

    /**
     * A missing key or a null stored value never equals the non-null propertyValue, so either case
     * gives false.
     */
    override fun hasPropertyValue(propertyKey: String, propertyValue: String): Boolean =
        getClientProperty(propertyKey)?.propertyValue == propertyValue

    /**
     * Null ids are stored as 0 and a null key as an empty string; the value, type and date pass
     * through as given.
     */
    private fun toEntity(input: ClientPropertyResponseData): ClientPropertyEntity =
        ClientPropertyEntity(
            id = 0,
            createdOnDt = input.createdOnDt,
            clientPropertyId = (input.clientPropertyId ?: 0).toLong(),
            clientId = (input.clientId ?: 0).toLong(),
            propertyKey = input.propertyKey ?: "",
            propertyValue = input.propertyValue,
            propertyType = input.propertyType
        )

    /**
     * Narrows the stored Long ids back to Int, and a value outside Int range wraps.
     */
    private fun toResponse(input: ClientPropertyEntity): ClientPropertyResponseData =
        ClientPropertyResponseData(
            clientId = input.clientId.toInt(),
            clientPropertyId = input.clientPropertyId.toInt(),
            createdOnDt = input.createdOnDt,
            propertyKey = input.propertyKey,
            propertyType = input.propertyType,
            propertyValue = input.propertyValue
        )
}
