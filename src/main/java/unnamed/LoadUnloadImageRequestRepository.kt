package unnamed

/**
 * Queued load/unload image uploads (the form LoadUnloadPresenter.changeStatus calls). No
 * implementation exists in this version.
 */
interface LoadUnloadImageRequestRepository {
    /** The request queued for this shipment, or null when there is none. */
    fun findImageRequest(shipmentDetailsId: Long): LoadUnloadImageRequest?

    /** Links the request to the stored load/unload image. */
    fun updateImageId(id: Long, imageId: Long)
}
