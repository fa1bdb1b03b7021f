package unnamed;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the proof-of-delivery tab: reads the stop and the proof images that EpodPreviewActivity /
 * GalleryActivity stored for it. Its view is the EpodFragment, bound as ShipmentLocationListener in EpodModule.
 */
public class EpodPresenter implements EpodPresenterContract {
    @Inject
    ShipmentLocationListener view;
    @Inject
    ShipmentLocationRepository2 shipmentLocationRepository;
    @Inject
    ShipmentLocationDao2 shipmentStatusRepository;
    @Inject
    ShipmentImageDao2 shipmentImageMapRepository;

    @Inject
    public EpodPresenter() {
    }

    @Override
    public void loadShipmentLocation(long shipmentLocationId) {
        ShipmentLocationBean shipmentLocation = shipmentLocationRepository.getShipmentLocation(shipmentLocationId);
        if (shipmentLocation != null) {
            view.onLocationLoaded(shipmentLocation);
        }
    }

    @Override
    public List<ShipmentImageMap> getEpodImages(long shipmentLocationId) {
        return shipmentImageMapRepository.findByLocation(shipmentLocationId);
    }

    /**
     * EpodPreviewActivity keeps the stop's image count in noOfEpod; the step is done once it is above 0.
     */
    @Override
    public boolean hasEpods(long shipmentLocationId) {
        return shipmentStatusRepository.countByType(shipmentLocationId, "noOfEpod") > 0;
    }
}
