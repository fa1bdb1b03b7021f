/*
 * Declares data access for form image records. Most queries filter lists by combinations of
 * status, syncStatus, formType, imageType, shipment id and image key. Other methods return a
 * single record, sync status or shipment id by path or item field key, and the rest count, clear,
 * insert and update records. No implementation or query text is given here, so the match rules
 * live with whatever implements it.
 */
package unnamed

interface FormImageDao : BaseDao<FormBuilderImageEntity> {
    /**
     * The status argument taken by many queries matches no property of FormBuilderImageEntity,
     * which holds only syncStatus.
     */
    fun findImagesBySyncStatus(status: Int, syncStatus: Int, formType: String, imageType: String, shipmentDetailsId: Long, imageKey: String): List<FormBuilderImageEntity>

    fun findImagesByStatus(status: Int): List<FormBuilderImageEntity>

    fun findImagesBySyncAndShipment(status: Int, syncStatus: Int, formType: String, shipmentDetailsId: Long): List<FormBuilderImageEntity>


    fun findImagesBySyncAndKey(status: Int, syncStatus: Int, formType: String, shipmentDetailsId: Long, imageKey: String): List<FormBuilderImageEntity>

    fun findImagesByType(status: Int, formType: String, imageType: String): List<FormBuilderImageEntity>

    fun findImagesByKey(status: Int, formType: String, imageType: String, shipmentDetailsId: Long, imageKey: String): List<FormBuilderImageEntity>

    fun findImagesByShipment(status: Int, formType: String, imageType: String, shipmentDetailsId: Long): List<FormBuilderImageEntity>

    fun getItemShipmentId(itemFieldKey: String): Long


    fun findImagesByShipmentAndType(status: Int, syncStatus: Int, formType: String, imageType: String, shipmentDetailsId: Long): List<FormBuilderImageEntity>

    fun findImagesByKeyAndShipment(status: Int, formType: String, shipmentDetailsId: Long, imageKey: String): List<FormBuilderImageEntity>

    fun findImagesByFormType(status: Int, formType: String): List<FormBuilderImageEntity>


    /**
     * Both single-record lookups declare non-null results.
     */
    fun findImageByItemField(itemFieldKey: String): FormBuilderImageEntity


    fun findImageByPath(imagePath: String): FormBuilderImageEntity


    fun getSyncStatusByPath(imagePath: String): Int


    fun findImagesByStatusTypeShipment(status: Int, formType: String, shipmentDetailsId: Long): List<FormBuilderImageEntity>

    fun countImages(): Int

    fun clear()

    fun insert(image: FormBuilderImageEntity): Long

    fun update(image: FormBuilderImageEntity): Int
}
