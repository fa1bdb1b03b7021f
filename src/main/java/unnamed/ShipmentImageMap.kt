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

    // Names ESignPresenter uses: the shipment (details) id and the joined group id lists.
    var shipmentId: Long
        get() = shipmentDetailsId
        set(value) { shipmentDetailsId = value }
    var shipmentIds: String?
        get() = groupShipmentIds
        set(value) { groupShipmentIds = value }
    var shipmentLocationIds: String?
        get() = groupShipmentLocIds
        set(value) { groupShipmentLocIds = value }
    /** The e-sign's upload kind ("ESIGN") is its caption, which the image queries leave out of the proof photos. */
    var uploadType: String?
        get() = imageCaption
        set(value) { imageCaption = value }
    /** The e-sign's hand-on time (millis as text) is its unique id, by which the upload worker finds its row. */
    var transferTime: String
        get() = imageUniqueId
        set(value) { imageUniqueId = value }
    /** Upload state of the e-sign image: a comment and the retry count. */
    var comments: String? = null
    var retryCount: Int = 0
}
