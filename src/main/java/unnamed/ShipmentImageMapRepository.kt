package unnamed

interface ShipmentImageMapRepository {
    fun insertImageMap(shipmentImageMap: ShipmentImageMap): Boolean
    fun insertImageWithUrl(shipmentLocationId: Long,url: String, imageUniqueId: String): Boolean
    fun insertImageWithCaption(shipmentLocationId: Long, caption: String, imageUniqueId: String): Boolean
    fun findByImageUniqueId(imageUniqueId: String): ShipmentImageMap
    fun findByLocationIds(shipmentLocationIdArray: LongArray): List<ShipmentImageMap>
    fun findByLocationAndStatus(shipmentLocationId: Long, status1: Int, status2: Int, status: String): List<ShipmentImageMap>
    fun updateStatus(shipmentLocationId: Long, status: Int, imageUniqueId: String): Boolean
    fun findByLocation(shipmentLocationId: Long): List<ShipmentImageMap>
    fun countPendingImages(shipmentLocationId: Long): Long
    fun countImagesForLocation(shipmentLocationId: Long): Long
    fun existsByNameAndType(imageName: String, whichImageType: String): Boolean
    fun getAll2(): List<ShipmentImageMap>
    fun countAll(): Int
    fun findByLocationAndFlags(shipmentLocationId: Long, status1: Int, status2: Int): MutableList<ShipmentImageMap>

    fun getAll(): List<ShipmentImageMap> = getAll2()
}
