package unnamed;

/**
 * Supplies a titled, counted set of rows and builds track, buffer and layer objects from ids.
 */
public interface SegmentSource {
    ShipmentLocationBean createTrack(long id, int position);

    ExpandableRowData getSpan(int i);

    ShipmentLineItemDto createBuffer(long segmentId, long shipmentId, long trackId, int layer, int transactionId, int bufferState);

    int getCount();

    String getTitle();

    ShipmentCrateMobileDto createLayer(long segmentId, long trackId, int x, int y);
}
