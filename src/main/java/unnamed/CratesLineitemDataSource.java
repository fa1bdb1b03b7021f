package unnamed;

/**
 * Supplies a titled, counted set of rows and builds track, buffer and layer objects from ids.
 */
public interface CratesLineitemDataSource {
    ShipmentLocationBean getOrderObject(long shipmentId, int orderPosition);

    ExpandableRowData getRowData(int position);

    ShipmentLineItemDto getLineItemObject(long shipmentId, long shipmentMappingId, long shipmentLineItemId, int orderPosition, int cratePosition, int lineItemPosition);

    int getRowCount();

    String getCurrentMode();

    ShipmentCrateMobileDto getCrateObject(long shipmentId, long crateId, int orderPosition, int cratePosition);
}
