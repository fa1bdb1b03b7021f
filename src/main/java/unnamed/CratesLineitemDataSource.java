package unnamed;

/**
 * Supplies the rows of a crate and line item list, their count and the current mode, and looks up
 * the order, crate or line item behind a row.
 */
public interface CratesLineitemDataSource {
    ShipmentLocationBean getOrderObject(long shipmentId, int orderPosition);

    ExpandableRowData getRowData(int position);

    ShipmentLineItemDto getLineItemObject(long shipmentId, long shipmentMappingId, long shipmentLineItemId, int orderPosition, int cratePosition, int lineItemPosition);

    int getRowCount();

    String getCurrentMode();

    ShipmentCrateMobileDto getCrateObject(long shipmentId, long crateId, int orderPosition, int cratePosition);
}
