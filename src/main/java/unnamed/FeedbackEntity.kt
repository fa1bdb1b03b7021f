package unnamed

/**
 * A customer feedback row (rating, comment, optional image) for one shipment. Row of TABLE_FEEDBACK.
 */
data class FeedbackEntity(
    var id: Int,
    val shipmentDetailsId: Long,
    val shipmentLocationId: Long,
    val customerName: String?,
    val customerComment: String?,
    val rating: Double?,
    val imageName: String?
)
