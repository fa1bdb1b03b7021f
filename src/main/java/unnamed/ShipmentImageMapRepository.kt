package unnamed

/**
 * The shipment image store (ShipmentImageDao2's members) under the name that workers and the FCM
 * listener inject it by.
 */
interface ShipmentImageMapRepository : ShipmentImageDao2 {
    fun getAll(): List<ShipmentImageMap> = getAll2()
}
