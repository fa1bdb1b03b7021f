package unnamed;

import java.util.List;

/**
 * Read access to shipment rows; the first four methods take the same int and String argument pair.
 */
public interface ShipmentDataSource
{
    long[] getShipmentIds(final int p0, final String p1);
    
    long[] getShipmentIdsSorted(final int p0, final String p1);
    
    int countShipments(final int p0, final String p1);
    
    List<ShipmentLocationBean> getShipments(final int p0, final String p1);
    
    ApiResponse2.FormBean getSummary(final String p0);
    
    ShipmentLocationBean getShipmentDetails(final long p0);
    
    ShipmentLocationBean getShipment(final long p0);

    ShipmentLocationBean getShipmentByClientNodeId(final long p0);
}
