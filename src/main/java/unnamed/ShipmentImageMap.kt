package unnamed

/**
 * An image taken for a shipment location (e-sign, proof of delivery …) and its upload state, as
 * the shipment image store hands it out.
 */
class ShipmentImageMap {
    var shipmentLocationId: Long = 0
    var shipmentDetailsId: Long = 0
    var imageName: String? = null
    var imagePath: String? = null
    var imageCaption: String? = null
    var imageType: String? = null
    var imageUniqueId: String = ""
    var isImageUploaded: Int = 0
    var isShipmentDelivered: Int = 0
    var groupShipmentLocIds: String? = null
    var groupShipmentIds: String? = null
    var status: String? = null
    var imageUrl: String? = null
}
