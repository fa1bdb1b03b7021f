/*
 * Stored form image record: its path, shipment, form and image types, key, and sync state.
 */
package unnamed

data class FormBuilderImageEntity(
    var id: Int,
    val imagePath: String,
    val shipmentDetailsId: Long,
    val formType: String,
    val imageKey: String,
    val imageType: String,
    val syncStatus: Int,
    val caption: String?,
    val itemFieldKey: String?

)
