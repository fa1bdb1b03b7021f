/*
 * Stores custom fields per shipment location through three abstract operations. The default
 * members only forward to them: getCustomFields goes to the location-and-module lookup, save,
 * saveAttachment, insertAttachment and insert go to the save, and clear goes to deleteAll.
 * Implementers need only the three.
 */
package unnamed

interface CustomFieldsRepository {
    fun deleteAll()
    fun getCustomFieldsForShipmentLocation(shipmentLocationId: Long, moduleName: String): ArrayList<CustomField>
    fun saveCustomFieldForShipmentLocation(customFieldMapping: ShipmentAttachment): Boolean

    fun getCustomFields(shipmentLocationId: Long, moduleName: String): ArrayList<CustomField> =
        getCustomFieldsForShipmentLocation(shipmentLocationId, moduleName)
    fun save(customFieldMapping: ShipmentAttachment): Boolean = saveCustomFieldForShipmentLocation(customFieldMapping)
    fun saveAttachment(customFieldMapping: ShipmentAttachment): Boolean = saveCustomFieldForShipmentLocation(customFieldMapping)
    fun insertAttachment(customFieldMapping: ShipmentAttachment): Boolean = saveCustomFieldForShipmentLocation(customFieldMapping)
    fun insert(customFieldMapping: ShipmentAttachment): Boolean = saveCustomFieldForShipmentLocation(customFieldMapping)
    fun clear() = deleteAll()
}
