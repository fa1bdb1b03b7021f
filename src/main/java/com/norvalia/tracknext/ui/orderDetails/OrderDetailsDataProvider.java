/*
 * Implements ShipmentDataSource by forwarding each call unchanged to one of two injected
 * repositories: shipment lookups and lists go to ShipmentLocationRepository2, and the form summary
 * goes to FormBuilderRepository. It adds no caching or conversion, so results, including any null
 * or empty values, come straight from those repositories. The fields are filled after construction
 * by field injection, so no method may be called before that.
 */
package com.norvalia.tracknext.ui.orderDetails;

import android.content.Context;

import java.util.List;

import javax.inject.Inject;

import unnamed.FormStructureListResponse;
import unnamed.FormBuilderRepository;
import unnamed.ShipmentDataSource;
import unnamed.ShipmentLocationBean;
import unnamed.ShipmentLocationRepository2;

public class OrderDetailsDataProvider implements ShipmentDataSource {

    private static final String TAG = "b";
    @Inject
    Context context;

    @Inject
    ShipmentLocationRepository2 shipmentLocationRepository;

    @Inject
    FormBuilderRepository formBuilderRepository;

    @Inject
    public OrderDetailsDataProvider() {
    }

    @Override
    public ShipmentLocationBean getShipment(long id) {
        return shipmentLocationRepository.getShipmentLocationByLocationId(id);
    }

    @Override
    public FormStructureListResponse.FormBean getSummary(String summaryView) {
        return formBuilderRepository.getFormBean(summaryView);
    }

    @Override
    public ShipmentLocationBean getShipmentDetails(long shipmentId) {
        // Looks up by shipment-detail id, whereas getShipment looks up by location id.
        return shipmentLocationRepository.getShipmentLocationByShipmentDetailID(shipmentId);
    }

    @Override
    public List<ShipmentLocationBean> getShipments(int labelType, String nature) {
        return shipmentLocationRepository.singleItemClubbedOrders(labelType, nature);
    }

    @Override
    public long[] getShipmentIds(int labelType, String nature) {
        return shipmentLocationRepository.getShipmentDetailsIDsForSingleItemClubbedOrders(labelType, nature);
    }

    @Override
    public int countShipments(int labelType, String nature) {
        return shipmentLocationRepository.getGroupedOrdersCount(labelType, nature);
    }

    @Override
    public long[] getShipmentIdsSorted(int labelType, String nature) {
        // Returns location IDs, while getShipmentIds returns shipment-detail IDs for the same
        // labelType and nature.
        return shipmentLocationRepository.getShipmentLocationIDsForSingleItemClubbedOrders(labelType, nature);
    }

    @Override
    public ShipmentLocationBean getShipmentByClientNodeId(long clientNodeId) {
        return shipmentLocationRepository.getShipmentLocationByClientNodeId(clientNodeId);
    }
}
