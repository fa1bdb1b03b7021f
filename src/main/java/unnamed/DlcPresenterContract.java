package unnamed;

import java.util.List;

/**
 * The delivery life cycle presenter: loads the shipment location, builds the life cycle steps and
 * finds the next pending one.
 */
public interface DlcPresenterContract {

    ShipmentLocationBean loadShipmentLocation(long shipmentLocationId);

    int getNextLifeCycleIndex(long currentSequenceId, String locationType);

    List<LifeCycleModel> buildLifeCycleModels(String locationType, boolean isBulk, boolean isGrouped,
                                              String shipmentLocationTypeCd, String shipmentTypeCd,
                                              String orderTypeCd, String shipmentOrderPaymentType,
                                              List<ShipmentLocationBean> shipmentLocationBeanList);

    String getFormDeliveryType(long shipmentLocationId, String sectionName);

    ShipmentLocationBean getShipmentLocationById(long shipmentLocationId);
}
