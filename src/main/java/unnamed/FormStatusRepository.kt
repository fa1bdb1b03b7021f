/*
 * Reads and writes form completion state per shipment location as FormStatusModel, and records
 * form data and custom-form flags. Only the abstract members need implementing. The defaults
 * forward to them, some copying a List into a new ArrayList first, and a few map a name onto a
 * differently named operation.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.FormStatusModel
import java.util.ArrayList

interface FormStatusRepository {
    fun getFormStatus(shipmentLocationId: Long, formName: String): FormStatusModel?
    fun getFormStatusList(shipmentLocationId: Long, formName: String): List<FormStatusModel?>?
    fun getFormStatusWithFormId(shipmentLocationId: Long, formName: String, formId: String): FormStatusModel?
    fun getFormStatusByShipmentLocationIdFormId(shipmentLocationId: Long, formID: String): List<FormStatusModel>
    /**
     * The flavor type is nested in FormStatusRepositoryImpl, so this interface depends on that
     * implementation class.
     */
    fun getFormCountWithDeliveryType(shipmentLocationId: Long, formName: String, flavor: FormStatusRepositoryImpl.FormFilter, deliveryType: String): Long
    fun addFormStatusDetails(formStatusModels: FormStatusModel): Boolean
    fun addFormStatusDetails(formStatusModels: ArrayList<FormStatusModel>): Boolean
    fun addFormStatusEntityDetails(formStatusEntityList: ArrayList<FormStatusEntity>): Boolean
    fun getAllFormStatusDetailShipmentLocation(): List<Long>
    fun updateFormData(shipmentLocationId: Long, formName: String, formId: String, deliveryType: String, formData: String): Boolean
    /**
     * The clubbed variant returns nothing, unlike updateFormData's Boolean, so its callers get no
     * success flag.
     */
    fun updateClubbedOrderFormData(shipmentLocationIdArray: LongArray, formName: String, formId: String, deliveryType: String, formData: String)
    fun updateForm(shipmentLocationId: Long, formName: String, statusCode: Int, deliveryType: String): Boolean
    fun updateIsCustomFormDataExist(shipmentLocationId: Long, formName: String, statusCode: Int, deliveryType: String): Boolean
    /**
     * This name-only lookup has no location filter. The one-argument findFormStatus,
     * getFormStatusByKey, getFormStatusByType and getFormStatusModel all use it.
     */
    fun getFormStatus(formName: String): FormStatusModel?
    fun updateTripId(shipmentLocationId: Long): Boolean
    fun updateShipmentId(shipmentLocationId: Long): Boolean
    fun deleteFormAfterStopTrip(): Boolean
    fun getListFromLocation(shipmentLocationIdArray: List<Long>): List<FormStatusModel?>

    fun findFormStatus(shipmentLocationId: Long, formName: String): FormStatusModel? = getFormStatus(shipmentLocationId, formName)
    fun getFormStatusModel(shipmentLocationId: Long, formName: String): FormStatusModel? = getFormStatus(shipmentLocationId, formName)
    fun getFormStatusByShipmentId(shipmentLocationId: Long, formName: String): FormStatusModel? = getFormStatus(shipmentLocationId, formName)
    fun findFormStatus(formName: String): FormStatusModel? = getFormStatus(formName)
    fun getFormStatusByKey(formName: String): FormStatusModel? = getFormStatus(formName)
    fun getFormStatusByType(formName: String): FormStatusModel? = getFormStatus(formName)
    fun checkFormStatus(shipmentLocationId: Long, formName: String): List<FormStatusModel?>? = getFormStatusList(shipmentLocationId, formName)
    fun findStatusesByCode(shipmentLocationId: Long, formName: String): List<FormStatusModel?>? = getFormStatusList(shipmentLocationId, formName)
    fun getStatusList(shipmentLocationId: Long, formName: String): List<FormStatusModel?>? = getFormStatusList(shipmentLocationId, formName)
    fun findFormStatusModels(shipmentLocationId: Long, formName: String): List<FormStatusModel?>? = getFormStatusList(shipmentLocationId, formName)
    fun findByLocationIds(shipmentLocationIdArray: List<Long>): List<FormStatusModel?> = getListFromLocation(shipmentLocationIdArray)
    /**
     * As a getter, this runs getAllFormStatusDetailShipmentLocation on every read rather than
     * holding a list.
     */
    val allLocationIds: List<Long> get() = getAllFormStatusDetailShipmentLocation()

    fun insertFormStatus(formStatusModel: FormStatusModel): Boolean = addFormStatusDetails(formStatusModel)
    /**
     * Both copy the List into a new ArrayList to match the ArrayList overload of
     * addFormStatusDetails.
     */
    fun insertFormStatuses(formStatusModels: List<FormStatusModel>): Boolean = addFormStatusDetails(ArrayList(formStatusModels))
    fun addFormStatusList(formStatusModels: List<FormStatusModel>): Boolean = addFormStatusDetails(ArrayList(formStatusModels))
    fun updateFormStatus(shipmentLocationId: Long, formName: String, statusCode: Int, deliveryType: String): Boolean =
        updateForm(shipmentLocationId, formName, statusCode, deliveryType)
    /**
     * updateSyncStatus passes statusCode to updateIsCustomFormDataExist, so it writes the
     * custom-form-data flag.
     */
    fun updateSyncStatus(shipmentLocationId: Long, formName: String, statusCode: Int, deliveryType: String): Boolean =
        updateIsCustomFormDataExist(shipmentLocationId, formName, statusCode, deliveryType)
    /** FormBuilderFragment hands the form id before the delivery type (through the presenter's saveFormData). */
    fun saveFormData(shipmentLocationId: Long, formName: String, formId: String, deliveryType: String, formData: String): Boolean =
        updateFormData(shipmentLocationId, formName, formId, deliveryType, formData)
    fun saveClubbedFormData(shipmentLocationIdArray: LongArray, formName: String, formId: String, deliveryType: String, formData: String) =
        updateClubbedOrderFormData(shipmentLocationIdArray, formName, formId, deliveryType, formData)

    fun getFormStatusModel(formName: String): FormStatusModel? = getFormStatus(formName)
    /**
     * This overload is chosen when the argument is a Long rather than a FormStatusModel, and it
     * forwards to updateShipmentId, not addFormStatusDetails.
     */
    fun insertFormStatus(shipmentLocationId: Long): Boolean = updateShipmentId(shipmentLocationId)
}
