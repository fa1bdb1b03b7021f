package unnamed;

import java.util.List;

/**
 * What the proof-of-delivery tab (EpodFragment) asks of its presenter; EpodModule binds EpodPresenter to it.
 */
public interface EpodPresenterContract {
    void loadShipmentLocation(long shipmentLocationId);

    List<ShipmentImageMap> getEpodImages(long shipmentLocationId);

    boolean hasEpods(long shipmentLocationId);
}
