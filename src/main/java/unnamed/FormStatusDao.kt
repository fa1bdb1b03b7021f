/*
 * Declares reads, updates, counts and deletes on per-location form status rows, keyed by shipment
 * location id together with form name, form id and delivery type. Each update returns Int. insert
 * returns Long and insertAll returns LongArray.
 */
package unnamed

/**
 * Room DAO for TABLE_FORM_STATUS. Implemented by the generated FormStatusDaoImpl.
 */
interface FormStatusDao : BaseDao<FormStatusEntity> {
    fun deleteByFormNames(formNames: Array<String>): Int

    fun insert(formStatusEntity: FormStatusEntity): Long

    fun getByLocationNameAndFormId(shipmentLocationId: Long, formName: String, formId: String): FormStatusEntity?

    fun getShipmentLocationIds(): List<Long>

    /**
     * updateShipmentId and updateTripId match on form name only, with no location id.
     */
    fun updateShipmentId(shipmentId: Long, formName: String): Int

    fun updateIsCustomFormDataExist(shipmentLocationId: Long, formName: String, isCustomFormDataExist: Int, formDeliveryType: String): Int

    fun deleteAll()

    fun getListByLocationAndName(shipmentLocationId: Long, formName: String): List<FormStatusEntity>

    fun updateTripId(tripId: Long, formName: String): Int

    fun getListByLocationAndFormId(shipmentLocationId: Long, formId: String): List<FormStatusEntity>

    fun getByLocationAndName(shipmentLocationId: Long, formName: String): FormStatusEntity?

    fun insertAll(formStatusEntities: List<@JvmWildcard FormStatusEntity>): LongArray

    /**
     * This narrows the location, name and delivery type match of
     * countByLocationNameAndDeliveryType further by form status.
     */
    fun countByLocationNameDeliveryTypeStatus(shipmentLocationId: Long, formName: String, formDeliveryType: String, formStatus: Int): Int

    fun updateFormData(shipmentLocationId: Long, formName: String, formId: String, formDeliveryType: String, formData: String): Int

    fun countByLocationNameAndDeliveryType(shipmentLocationId: Long, formName: String, formDeliveryType: String): Int

    /**
     * Takes a LongArray of location ids, so one call writes the same form data for every listed
     * location.
     */
    fun updateFormDataByLocations(shipmentLocationId: LongArray, formName: String, formId: String, formDeliveryType: String, formData: String): Int

    fun updateForm(shipmentLocationId: Long, formName: String, formStatus: Int, formDeliveryType: String): Int

    fun getByName(formName: String): FormStatusEntity?

    fun getListByShipmentLocations(shipmentLocationIds: List<Long>): List<FormStatusEntity>
}
