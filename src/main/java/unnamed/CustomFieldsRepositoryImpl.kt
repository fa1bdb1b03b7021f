package unnamed

import android.content.Context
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
        // Fire-and-forget: the new scope is never awaited or cancelled, so deleteAll returns
        // before any rows are deleted.
        CoroutineScope(Job()).launch(Dispatchers.IO) {
            customFieldDao.deleteAll()

        }
    }

    override fun getCustomFieldsForShipmentLocation(
        shipmentLocationId: Long,
        moduleName: String
    ): ArrayList<CustomFieldModel> {
        // runBlocking blocks the calling thread until the query finishes.
        return runBlocking(Dispatchers.IO) {
            // An empty moduleName means the query filters by location only.
            val customFieldsFromDb =
                if (moduleName.isNotEmpty()) customFieldDao.getByShipmentLocationAndModule(
                    shipmentLocationId,
                    moduleName
                )
                else
                    customFieldDao.getByShipmentLocation(shipmentLocationId)
            val gSon = GsonBuilder().d().create()

            val customFieldTypeToken = object : TypeToken<ArrayList<CustomFieldModel>>() {}.type
            // A missing row yields an empty list rather than null.
            if (customFieldsFromDb == null) {
                return@runBlocking ArrayList<CustomFieldModel>()
            }
            gSon.fromJson<ArrayList<CustomFieldModel>>(
                customFieldsFromDb.customFieldsJson,
                customFieldTypeToken
            ) as ArrayList<CustomFieldModel>
        }
    }

    override fun saveCustomFieldForShipmentLocation(customFieldMapping: ShipmentAttachment): Boolean {
        return runBlocking(Dispatchers.IO) {
            // Success means the insert returned a value greater than zero.
            customFieldDao.insert(customFieldMapping.toModel()) > 0
        }
    }


    /**
     * A null name is stored as an empty string.
     */
    fun ShipmentAttachment.toModel() = CustomFieldEntity(
        id,
        docTypeId,
        name.let { it ?: "" },
        shipmentOrdersId,
        moduleName
    )

}
