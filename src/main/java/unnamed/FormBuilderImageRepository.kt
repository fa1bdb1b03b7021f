/*
 * Stores and queries images captured for form fields, filtered by status, event name, image type,
 * shipment id, image key and sync status. Implementations supply only the abstract members. Each
 * default method below forwards its arguments unchanged to one of them and returns that result, so
 * aliases of the same target behave identically.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.FormBuilderImageData

interface FormBuilderImageRepository {
    fun saveFormImage(data: FormBuilderImageData): Boolean
    fun getFormImage(imagePath: String): FormBuilderImageData?
    fun isImageCaptured(itemFieldKey:String):Long
    /**
     * imageType is nullable here and in the shipment queries, and the returned lists may be null
     * as well as empty.
     */
    fun getFormBuilderImages(status: Int, eventName: String, imageType: String?): List<FormBuilderImageData>?
    fun getFormBuilderImageByShipmentId(status: Int, eventName: String, imageType: String?, shipmentId: Long): List<FormBuilderImageData>?
    fun getFormBuilderImageByShipmentIdAndImageKey(status: Int, eventName: String, imageType: String?, shipmentId: Long, imageKey: String): List<FormBuilderImageData>?
    fun getImageByShipmentIdCF(status: Int, syncStatus: Int, eventName: String, imageType: String?, shipmentId: Long): List<FormBuilderImageData>?
    fun getImageByShipmentIdAndImageKeyCF(status: Int, syncStatus: Int, eventName: String, imageType: String?, shipmentId: Long, imageKey: String): List<FormBuilderImageData>?
    fun checkFormImageCount(): Int
    fun updateFormImage(tempData: FormBuilderImageData): Boolean
    fun updateFormImageByItemFieldKey(tempData: FormBuilderImageData): Boolean
    fun deleteFormImage(imagePath: String): Boolean

    /**
     * insert, insertImage and save are interchangeable names for saveFormImage.
     */
    fun insert(data: FormBuilderImageData): Boolean = saveFormImage(data)
    fun insertImage(data: FormBuilderImageData): Boolean = saveFormImage(data)
    fun save(data: FormBuilderImageData): Boolean = saveFormImage(data)
    /**
     * update goes to updateFormImageByItemFieldKey, while updateImage goes to updateFormImage, so
     * these two near-identical names reach different operations.
     */
    fun update(tempData: FormBuilderImageData): Boolean = updateFormImageByItemFieldKey(tempData)
    fun updateImage(tempData: FormBuilderImageData): Boolean = updateFormImage(tempData)
    fun getImageByName(imagePath: String): FormBuilderImageData? = getFormImage(imagePath)
    fun deleteByImagePath(imagePath: String): Boolean = deleteFormImage(imagePath)
    /**
     * countByItemFieldKey and getImageCount both return isImageCaptured's Long result, which is a
     * number despite that method's name.
     */
    fun countByItemFieldKey(itemFieldKey: String): Long = isImageCaptured(itemFieldKey)
    fun getImageCount(itemFieldKey: String): Long = isImageCaptured(itemFieldKey)
    fun countImages(): Int = checkFormImageCount()
    fun getImagesByStatus(status: Int, eventName: String, imageType: String?): List<FormBuilderImageData>? =
        getFormBuilderImages(status, eventName, imageType)
    /**
     * getImages, getImagesByForm and getImageList all run the same shipment query, without sync
     * status or image key.
     */
    fun getImages(status: Int, eventName: String, imageType: String?, shipmentId: Long): List<FormBuilderImageData>? =
        getFormBuilderImageByShipmentId(status, eventName, imageType, shipmentId)
    fun getImagesByForm(status: Int, eventName: String, imageType: String?, shipmentId: Long): List<FormBuilderImageData>? =
        getFormBuilderImageByShipmentId(status, eventName, imageType, shipmentId)
    fun getImageList(status: Int, eventName: String, imageType: String?, shipmentId: Long): List<FormBuilderImageData>? =
        getFormBuilderImageByShipmentId(status, eventName, imageType, shipmentId)
    fun getImageListBySyncStatus(status: Int, syncStatus: Int, eventName: String, imageType: String?, shipmentId: Long): List<FormBuilderImageData>? =
        getImageByShipmentIdCF(status, syncStatus, eventName, imageType, shipmentId)
    /**
     * This six-argument getImages overload adds sync status and image key. Kotlin picks it over
     * the four-argument one by arity, so the number of arguments decides which query runs.
     */
    fun getImages(status: Int, syncStatus: Int, eventName: String, imageType: String?, shipmentId: Long, imageKey: String): List<FormBuilderImageData>? =
        getImageByShipmentIdAndImageKeyCF(status, syncStatus, eventName, imageType, shipmentId, imageKey)
    /**
     * With six arguments, getFormBuilderImages reaches the image-key query. With three, it reaches
     * the abstract status, event and type query.
     */
    fun getFormBuilderImages(status: Int, syncStatus: Int, eventName: String, imageType: String?, shipmentId: Long, imageKey: String): List<FormBuilderImageData>? =
        getImageByShipmentIdAndImageKeyCF(status, syncStatus, eventName, imageType, shipmentId, imageKey)
}
