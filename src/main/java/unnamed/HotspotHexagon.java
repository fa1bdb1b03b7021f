package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;

/**
 * One hexagonal cell of the hotspot supply grid: its centre, the polygon drawn for it, the number
 * of delivery associates inside it and the orders in it.
 */
public class HotspotHexagon {
    private final LatLng center;
    private PolygonOptions polygonOptions;
    private int associateCount;
    private ArrayList<HotspotModelResponse.HotspotItem> orders = new ArrayList<>();

    public HotspotHexagon(LatLng center) {
        this.center = center;
    }

    public LatLng getCenter() {
        return center;
    }

    public PolygonOptions getPolygonOptions() {
        return polygonOptions;
    }

    public void setPolygonOptions(PolygonOptions polygonOptions) {
        this.polygonOptions = polygonOptions;
    }

    public int getAssociateCount() {
        return associateCount;
    }

    public void setAssociateCount(int associateCount) {
        this.associateCount = associateCount;
    }

    public ArrayList<HotspotModelResponse.HotspotItem> getOrders() {
        return orders;
    }

    public void setOrders(ArrayList<HotspotModelResponse.HotspotItem> orders) {
        this.orders = orders;
    }
}
