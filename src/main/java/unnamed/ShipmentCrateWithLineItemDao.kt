/*
 * Data access for shipment line items; it adds no members of its own beyond BaseDao's, typed to
 * ShipmentLineItem.
 */
package unnamed

interface ShipmentCrateWithLineItemDao : BaseDao<ShipmentLineItem>
