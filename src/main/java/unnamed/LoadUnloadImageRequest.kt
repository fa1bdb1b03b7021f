package unnamed

/** A queued load/unload image upload, by its row id and the shipment it belongs to. */
data class LoadUnloadImageRequest(val id: Long, val shipmentDetailsId: Long)
