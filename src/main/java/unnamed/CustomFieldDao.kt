/*
 * Reads and writes the per-shipment-location custom field rows; CustomFieldDaoImpl implements it
 * with raw SQL.
 */
package unnamed

/**
 * Room DAO for TABLE_CUSTOM_FIELDS.
 */
interface CustomFieldDao : BaseDao<CustomFieldsEntity> {
    fun insert(entity: CustomFieldsEntity): Long

    fun getByShipmentLocation(shipmentLocationId: Long): CustomFieldsEntity?

    fun getByShipmentLocationAndModule(shipmentLocationId: Long, moduleName: String): CustomFieldsEntity?

    fun deleteAll()
}
