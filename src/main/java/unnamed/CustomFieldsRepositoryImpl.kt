/*
 * Reads and writes custom field records through the database's custom field DAO. Each call runs on
 * the IO dispatcher inside runBlocking, so callers get results synchronously. A read picks its
 * query by whether a module name is given, then decodes the stored JSON text into a list of
 * CustomField with a lenient Gson. A save first converts a ShipmentAttachment into a
 * CustomFieldsEntity.
 */
package unnamed

import android.content.Context
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.norvalia.tracknext.dataSource.data.local.database.AppDatabase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class CustomFieldsRepositoryImpl @Inject constructor(
    context: Context,
    apiDataSource: ApiDataSource,
    appDatabase: AppDatabase
) : CustomFieldsRepository {
    private val customFieldDao = appDatabase.customFieldDao()


    override fun deleteAll() {
        // runBlocking blocks the calling thread until the rows are deleted.
        runBlocking(Dispatchers.IO) {
            customFieldDao.deleteAll()

        }
    }

    override fun getCustomFieldsForShipmentLocation(
        shipmentLocationId: Long,
        moduleName: String
    ): ArrayList<CustomField> {
        return runBlocking(Dispatchers.IO) {
            // An empty moduleName falls back to matching on the shipment location alone.
            val customFieldsFromDb =
                if (moduleName.isNotEmpty()) customFieldDao.getByShipmentLocationAndModule(
                    shipmentLocationId,
                    moduleName
                )
                else
                    customFieldDao.getByShipmentLocation(shipmentLocationId)
            val gSon = GsonBuilder().setLenient().create()

            val customFieldTypeToken = object : TypeToken<ArrayList<CustomField>>() {}.type
            // When no row is stored, an empty list is returned instead of null.
            if (customFieldsFromDb == null) {
                return@runBlocking ArrayList<CustomField>()
            }
            gSon.fromJson<ArrayList<CustomField>>(
                customFieldsFromDb.customFieldData,
                customFieldTypeToken
            ) as ArrayList<CustomField>
        }
    }

    override fun saveCustomFieldForShipmentLocation(customFieldMapping: ShipmentAttachment): Boolean {
        return runBlocking(Dispatchers.IO) {
            // Reports success when the insert's result is above zero.
            customFieldDao.insert(customFieldMapping.toModel()) > 0
        }
    }


    /**
     * A null name is stored as an empty string.
     */
    fun ShipmentAttachment.toModel() = CustomFieldsEntity(
        id,
        docTypeId,
        name.let { it ?: "" },
        shipmentOrdersId,
        moduleName
    )

}
