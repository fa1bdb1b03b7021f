package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

/**
 * The map tab's presenter as MapFragment holds it (MapPresenter implements it).
 */
public interface MapPresenterContract {
    /**
     * The completed orders, as map items.
     */
    List<ShipmentLocationBean> getAttendedOrders();

    /**
     * The current (in-transit) shipment locations.
     */
    List<ShipmentLocationBean> getShipmentLocations();

    /**
     * Asks for a fresh ETA for the shipment behind this marker.
     */
    void updateShipmentLocation(Marker marker, ShipmentLocationBean shipmentLocation);

    /**
     * Asks for the route from start to end through the given way points.
     */
    void drawRoute(LatLng startLatLng, LatLng endLatLng, String routeTag, List<LatLng> steps);
}
