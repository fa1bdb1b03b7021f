/*
 * Stores and reads form-builder image records through the DAO taken from AppDatabase, converting
 * between FormBuilderImageData and FormBuilderImageEntity with entityToData and dataToEntity. Each
 * overriding operation runs its DAO call inside runBlocking on Dispatchers.IO, so the caller's
 * thread waits until the database work ends and gets a plain value back. The list queries share
 * one pattern: an event name of ALL selects by status alone; otherwise a non-empty image type
 * picks a type-specific query and a null or empty one picks a broader query. Each returned entity
 * is then mapped into a fresh list. The two updates first look up an existing row and copy its id
 * onto the converted entity, so the update targets that row.
 */
package unnamed

import android.content.Context
import com.norvalia.tracknext.dataSource.data.local.database.AppDatabase
import com.norvalia.tracknext.dataSource.domain.FormBuilderImageData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class FormBuilderImageRepositoryImpl @Inject constructor(
    context: Context,
    apiDataSource: ApiDataSource,
    appDatabase: AppDatabase
) : FormBuilderImageRepository{

    /**
     * The DAO is fetched once at construction and shared by every method below.
     */
    private val formBuilderImageDao = appDatabase.formBuilderImageDao()

    override fun saveFormImage(data: FormBuilderImageData): Boolean {
        // runBlocking makes this synchronous: the caller's thread is held until the insert on the
        // IO dispatcher returns.
        return runBlocking(Dispatchers.IO) {
            val formImageEntity = dataToEntity(data)
            val output: Long = formBuilderImageDao.insert(formImageEntity)
            // True only when the insert result is positive; zero or a negative value reports
            // failure.
            return@runBlocking output > 0
        }
    }

    override fun getFormImage(imagePath: String): FormBuilderImageData? {
        return runBlocking(Dispatchers.IO) {
            // entityToData turns a null entity into a default FormBuilderImageData, so if the DAO
            // yields null for this path the caller gets an empty object rather than null.
            return@runBlocking entityToData(formBuilderImageDao.findImageByPath(imagePath))
        }
    }
    override fun isImageCaptured( itemFieldKey:String):Long{
        return runBlocking (Dispatchers.IO){
           // The DAO's Long is passed through unchanged, so callers read it as a value and not as
           // a Boolean.
           return@runBlocking formBuilderImageDao.getItemShipmentId(itemFieldKey)
        }
    }

    override fun getFormBuilderImages(status: Int, eventName: String, imageType: String?): List<FormBuilderImageData>? {
        return runBlocking(Dispatchers.IO) {
            val formBuilderItemList = ArrayList<FormBuilderImageData>()
            val formCompleteEntityList: List<FormBuilderImageEntity>
            // The match ignores case, so "all" or "All" also take this branch, and imageType is
            // then not used at all.
            if ("ALL".equals(eventName, true)) {
                formCompleteEntityList = formBuilderImageDao.findImagesByStatus(status)
            } else {
                // isNullOrEmpty treats null and "" alike, so both fall back to the query without
                // an image type.
                if (!imageType.isNullOrEmpty()){
                    formCompleteEntityList = formBuilderImageDao.findImagesByType(status, eventName, imageType)
                }else{
                    formCompleteEntityList = formBuilderImageDao.findImagesByFormType(status, eventName)
                }
            }
            formCompleteEntityList.forEach { item ->
                formBuilderItemList.add(entityToData(item))
            }
            formBuilderItemList
        }
    }

    override fun getFormBuilderImageByShipmentId(
        status: Int,
        eventName: String,
        imageType: String?,
        shipmentId: Long
    ): List<FormBuilderImageData>? {
        return runBlocking(Dispatchers.IO) {
            val formBuilderItemList = ArrayList<FormBuilderImageData>()
            // Here both the list and its elements are typed nullable, so the loop below skips a
            // null list and any null entries.
            val formCompleteEntityList: List<FormBuilderImageEntity?>?
            if ("ALL".equals(eventName, true)) {
                // With ALL, shipmentId is not applied, so results may span every shipment that has
                // this status.
                formCompleteEntityList = formBuilderImageDao.findImagesByStatus(status)
            } else {
                if (!imageType.isNullOrEmpty()){
                    formCompleteEntityList = formBuilderImageDao.findImagesByShipment(status, eventName, imageType,shipmentId)

                }else{
                    formCompleteEntityList = formBuilderImageDao.findImagesByStatusTypeShipment(status, eventName,shipmentId)
                }
                }
            formCompleteEntityList?.forEach { item ->
                if (item!=null) {
                    formBuilderItemList.add(entityToData(item))
                }
            }
            formBuilderItemList
            }
        }

    override fun getFormBuilderImageByShipmentIdAndImageKey(
        status: Int,
        eventName: String,
        imageType: String?,
        shipmentId: Long,
        imageKey: String
    ): List<FormBuilderImageData>? {
        return runBlocking(Dispatchers.IO) {
            val formBuilderItemList = ArrayList<FormBuilderImageData>()
            val formCompleteEntityList: List<FormBuilderImageEntity>
            // With ALL, the shipmentId and imageKey filters are both dropped and only status is
            // used.
            if ("ALL".equals(eventName, true)) {
                formCompleteEntityList = formBuilderImageDao.findImagesByStatus(status)
            } else {
                if (!imageType.isNullOrEmpty()){
                    formCompleteEntityList = formBuilderImageDao.findImagesByKey(status, eventName, imageType,shipmentId,imageKey)
                }else{
                    formCompleteEntityList = formBuilderImageDao.findImagesByKeyAndShipment(status, eventName,shipmentId,imageKey)
                }
            }
            formCompleteEntityList.forEach { item ->
                formBuilderItemList.add(entityToData(item))
            }
            formBuilderItemList
        }
    }

    override fun getImageByShipmentIdCF(
        status: Int,
        syncStatus: Int,
        eventName: String,
        imageType: String?,
        shipmentId: Long
    ): List<FormBuilderImageData>? {
        return runBlocking(Dispatchers.IO) {
            val formBuilderItemList = ArrayList<FormBuilderImageData>()
            // Nullable list and elements, as in getFormBuilderImageByShipmentId, so the loop
            // guards both.
            val formCompleteEntityList: List<FormBuilderImageEntity?>?
            if ("ALL".equals(eventName, true)) {
                // The ALL branch uses status only, so syncStatus and shipmentId do not narrow this
                // result.
                formCompleteEntityList = formBuilderImageDao.findImagesByStatus(status)
            } else {
                if (!imageType.isNullOrEmpty()){
                    formCompleteEntityList = formBuilderImageDao.findImagesByShipmentAndType(status, syncStatus,eventName, imageType,shipmentId)

                }else{
                    formCompleteEntityList = formBuilderImageDao.findImagesBySyncAndShipment(status, syncStatus,eventName,shipmentId)
                }
            }
            formCompleteEntityList?.forEach { item ->
                if (item!=null) {
                    formBuilderItemList.add(entityToData(item))
                }}
            formBuilderItemList
        }
    }
    override fun getImageByShipmentIdAndImageKeyCF(
        status: Int,
        syncStatus: Int,
        eventName: String,
        imageType: String?,
        shipmentId: Long,
        imageKey: String
    ): List<FormBuilderImageData>? {
        return runBlocking(Dispatchers.IO) {
            val formBuilderItemList = ArrayList<FormBuilderImageData>()
            val formCompleteEntityList: List<FormBuilderImageEntity>
            if ("ALL".equals(eventName, true)) {
                // The ALL branch drops syncStatus, shipmentId and imageKey, returning every image
                // with the given status.
                formCompleteEntityList = formBuilderImageDao.findImagesByStatus(status)
            } else {
                if (!imageType.isNullOrEmpty()){
                    formCompleteEntityList = formBuilderImageDao.findImagesBySyncStatus(status, syncStatus,eventName, imageType,shipmentId,imageKey)
                }else{
                    formCompleteEntityList = formBuilderImageDao.findImagesBySyncAndKey(status, syncStatus,eventName,shipmentId,imageKey)
                }
            }
            formCompleteEntityList.forEach { item ->
                formBuilderItemList.add(entityToData(item))
            }
            formBuilderItemList
        }
    }



    override fun checkFormImageCount(): Int {
        return runBlocking(Dispatchers.IO) {
            // Returns the DAO count directly, with no filter applied in this method.
            return@runBlocking formBuilderImageDao.countImages()
        }
    }

    /**
     * A null input yields a FormBuilderImageData with only its default field values, and no
     * exception is thrown. For example, entityToData(null) returns a blank object.
     */
    fun entityToData(input: FormBuilderImageEntity?): FormBuilderImageData {
        val data = FormBuilderImageData()
        if (input != null) {
            data.caption=input.caption
            data.formType=input.formType
            // Field names differ in case between the two types (imageKey on the entity, imagekey
            // on the data), and shipmentDetailsId maps to shipmentId.
            data.imagekey=input.imageKey
            data.imagePath=input.imagePath
            data.imageType=input.imageType
            data.itemFieldKey=input.itemFieldKey
            data.shipmentId=input.shipmentDetailsId
            data.syncStatus=input.syncStatus
        }
        return data
    }

    fun dataToEntity(formImageData: FormBuilderImageData): FormBuilderImageEntity {
        // The id is passed as 0 and every nullable String becomes "", so an entity built from data
        // with a null caption stores an empty caption. The update methods below replace this 0
        // with the id of the row they look up.
        return FormBuilderImageEntity(0,
            formImageData.imagePath ?: "",  formImageData.shipmentId, formImageData.formType ?: "",
            formImageData.imagekey ?: "", formImageData.imageType?:"",
            formImageData.syncStatus,formImageData.caption?:"",formImageData.itemFieldKey?:"")
    }

    override fun updateFormImage(tempData: FormBuilderImageData): Boolean {
        return runBlocking(Dispatchers.IO) {
            //find the photo id and then update
            var data = formBuilderImageDao.findImageByPath(tempData.imagePath!!)
            val formImageEntity = dataToEntity(tempData)
            // Copying the stored id onto the new entity makes the update replace that row's
            // fields, with the lookup done before the update.
            formImageEntity.id = data.id
            // True only if at least one row was updated.
            val updateCount: Int = formBuilderImageDao.update(formImageEntity)
            return@runBlocking updateCount > 0
        }
    }
    override fun updateFormImageByItemFieldKey(tempData: FormBuilderImageData): Boolean {
        return runBlocking(Dispatchers.IO) {
            //find the photo id and then update
            val formImageEntity = dataToEntity(tempData)
            // itemFieldKey must be non-null, because the !! operator throws otherwise. Here the
            // row is found by item field key instead of by path.
            var data = formBuilderImageDao.findImageByItemField(tempData.itemFieldKey!!)
            formImageEntity.id = data.id
            val updateCount: Int = formBuilderImageDao.update(formImageEntity)
            return@runBlocking updateCount > 0
        }
    }



    override fun deleteFormImage(imagePath: String): Boolean {
        return runBlocking(Dispatchers.IO) {
            val updateCount: Int = formBuilderImageDao.getSyncStatusByPath(imagePath)
            // Returns true when the DAO call on this path yields a positive number.
            return@runBlocking updateCount > 0
        }
    }


}
