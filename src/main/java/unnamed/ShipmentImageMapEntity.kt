/*
 * Immutable record of one shipment image, linking location and detail IDs to its name, path,
 * caption, type, unique ID, status, URL and group IDs.
 */
package unnamed

data class ShipmentImageMapEntity(
    val shipmentLocationId: Long,
    val shipmentDetailsId: Long,
    val imageName: String,
    val imagePath: String?,
    val imageCaption: String?,
    val imageType: String,
    val imageUniqueId: String,
    @get:JvmName("getIsImageUploaded") val isImageUploaded: Int,
    @get:JvmName("getIsShipmentDelivered") val isShipmentDelivered: Int,
    val groupShipmentIds: String?,
    val groupShipmentLocIds: String?,
    val status: String?,
    val imageUrl: String?
)
