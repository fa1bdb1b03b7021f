/*
 * Declares lookups, counts, updates and deletes for shipment image map entities, on top of BaseDao
 * for that entity type. Most methods select by shipment location id, and the single-row updates
 * also take an image unique id and return an Int.
 */
package unnamed

interface ShipmentImageMapDao : BaseDao<ShipmentImageMapEntity> {

    /**
     * Upload and delivery flags are passed as Int values, not Boolean.
     */
    fun findByLocationFlags(
        shipmentLocationId: Long,
        isImageUploaded: Int,
        isShipmentDelivered: Int,
        notESign: String
    ): List<ShipmentImageMapEntity>

    /**
     * Selects over several location ids at once, passed as a LongArray.
     */
    fun findByLocationIds(
        shipmentLocationIdArray: LongArray,
        notESign: String,

        ): List<ShipmentImageMapEntity>

    fun updateCaption(shipmentLocationId: Long, caption: String, imageUniqueId: String): Int

    fun updateUrl(shipmentLocationId: Long, url: String, imageUniqueId: String): Int

    fun deleteByImageName(imageName: String?): Int

    fun findByUniqueId(imageUniqueId: String): ShipmentImageMapEntity?

    fun insert(shipmentImageMapEntity: ShipmentImageMapEntity): Long

    fun deleteAll(): Int

    fun countPending(): Int

    fun getAll(): List<ShipmentImageMapEntity>

    fun findByLocationAndStatus(
        shipmentLocationId: Long,
        isImageUploaded: Int,
        isShipmentDelivered: Int,
        status: String,
        notESign: String,
    ): List<ShipmentImageMapEntity>

    fun deleteByImagePath(imagePath: String?): Int

    fun findByLocation(shipmentLocationId: Long, notESign: String): List<ShipmentImageMapEntity>

    fun countByLocationAndCaption(shipmentLocationId: Long, notESign: String): Int

    fun countByLocation(shipmentLocationId: Long): Int

    /**
     * Status is an Int here, while findByLocationAndStatus takes status as a String.
     */
    fun updateStatus(shipmentLocationId: Long, status: Int, imageUniqueId: String): Int
}
