/*
 * Matches a line item whose statusCd is exactly PACKED; the comparison is case-sensitive.
 */
package unnamed

private object PackedStatusPredicate : (ShipmentLineItem) -> Boolean {
    override fun invoke(item: ShipmentLineItem): Boolean = item.statusCd == "PACKED"
}
