/*
 * Operations for stored image records tied to a shipment location: lookups, inserts, status
 * updates and counts.
 */
package unnamed

interface ShipmentImageDao2 {

    fun getAll2(): List<ShipmentImageMap>

    /**
     * Matches any of several location ids in one call.
     */
    fun findByLocationIds(shipmentLocationIdArray: LongArray): List<ShipmentImageMap>

    fun findByLocation(shipmentLocationId: Long): List<ShipmentImageMap>

    /**
     * Returns null when no record has this id.
     */
    fun findByImageUniqueId(imageUniqueId: String): ShipmentImageMap?

    fun findByLocationAndStatus(shipmentLocationId: Long, isImageUploaded: Int, isShipmentDelivered: Int, status: String): List<ShipmentImageMap>

    fun insertImageMap(shipmentImageMap: ShipmentImageMap): Boolean

    fun findByLocationAndFlags(shipmentLocationId: Long, isImageUploaded: Int, isShipmentDelivered: Int): List<ShipmentImageMap>

    /**
     * Here the status is an Int and the row is picked by location and image id together.
     */
    fun updateStatus(shipmentLocationId: Long, status: Int, imageUniqueId: String): Boolean

    fun insertImageWithCaption(shipmentLocationId: Long, caption: String, imageUniqueId: String): Boolean

    fun insertImageWithUrl(shipmentLocationId: Long, url:String, imageUniqueId: String): Boolean

    fun countAll(): Int

    fun countImagesForLocation(shipmentLocationId: Long): Long

    /**
     * Returns a Long, while countAll returns an Int.
     */
    fun countPendingImages(shipmentLocationId: Long): Long

    fun existsByNameAndType(imageName: String, whichImageType: String): Boolean
}
