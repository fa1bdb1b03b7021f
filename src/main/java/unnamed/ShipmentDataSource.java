/*
 * Query contract for shipments: id arrays (plain or sorted), counts and full lists filtered by
 * label type and nature, single shipments looked up by shipment id, id or client node id, and a
 * form summary by view name.
 */
package unnamed;

import java.util.List;

public interface ShipmentDataSource
{
    long[] getShipmentIds(final int labelType, final String nature);
    
    long[] getShipmentIdsSorted(final int labelType, final String nature);
    
    int countShipments(final int labelType, final String nature);
    
    List<ShipmentLocationBean> getShipments(final int labelType, final String nature);
    
    FormStructureListResponse.FormBean getSummary(final String summaryView);
    
    ShipmentLocationBean getShipmentDetails(final long shipmentId);
    
    ShipmentLocationBean getShipment(final long id);

    ShipmentLocationBean getShipmentByClientNodeId(final long clientNodeId);
}
