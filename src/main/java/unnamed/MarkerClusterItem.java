package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * One order on the map tab: its position and the shipment location it stands for. The info
 * window is built from the shipment location, so the item has no title or snippet of its own.
 */
public class MarkerClusterItem implements ClusterItem {

    private final LatLng position;
    private final ShipmentLocationBean shipmentLocation;

    public MarkerClusterItem(LatLng position, ShipmentLocationBean shipmentLocation) {
        this.position = position;
        this.shipmentLocation = shipmentLocation;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }

    public ShipmentLocationBean getShipmentLocation() {
        return shipmentLocation;
    }
}
