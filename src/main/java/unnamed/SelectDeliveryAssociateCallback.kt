package unnamed

/** A delivery associate was picked from the list (select mode of DeliveryAssociateAdapter). */
interface SelectDeliveryAssociateCallback {
    fun onDeliveryAssociateSelected(deliveryMediumId: Long, deliveryAssociateName: String)
}

/** The adapter's names for the callbacks its context implements. */
typealias ISelectDeliveryAssociateAdapterCallback = SelectDeliveryAssociateCallback
typealias IOrderTransferAdapterCallback = EventNotifier
