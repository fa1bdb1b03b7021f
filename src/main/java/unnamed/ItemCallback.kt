package unnamed

/**
 * Told by the crate item dialog when it has built a new line item, so the caller can show it.
 */
interface ItemCallback {
    fun onItemAdded(item: ShipmentLineItemDto)
}
