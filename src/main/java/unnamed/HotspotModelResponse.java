package unnamed;

import java.util.ArrayList;

/**
 * Reply of the supply heat-map call (ApiUrls for the hotspot bounds), read with Gson: the orders
 * inside the map bounds, each with its id and position.
 */
public class HotspotModelResponse {
    private int status;
    private String message;
    private ArrayList<HotspotItem> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<HotspotItem> getData() {
        return data;
    }

    /** One order on the heat map. */
    public static class HotspotItem {
        private double orderId;
        private double latitude;
        private double longitude;

        public double getOrderId() {
            return orderId;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
