/*
 * Response holder with a message, status code and a list of nearby locations. The getters return
 * the stored fields directly, so getData hands out the list itself, or null while no list has been
 * set. Each location exposes only coordinates and package capacity through getters.
 */
package unnamed;

import java.util.ArrayList;

public class NearbyDmResponse {
    private String message;
    private int status;
    private boolean hasError;
    private ArrayList<DeliveryMediumLocation> data;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public ArrayList<DeliveryMediumLocation> getData() {
        return data;
    }

    public static class DeliveryMediumLocation implements Comparable<DeliveryMediumLocation> {

        private long deliveryMediumMasterId;
        private double latitude;
        private double longitude;
        private boolean isActiveFl;
        private int packageCapacity;
        private boolean nearestDm;
        private boolean considerNearestTripFirstApplied;
        private boolean consolidationApplied;
        private boolean coloaderDa;
        private boolean discardDm;


        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public int getPackageCapacity() {
            return packageCapacity;
        }

        /** The package capacity, under the name the hotspot supply page reads it. */
        public int getDeliveryCapacity() {
            return packageCapacity;
        }

        @Override
        public int compareTo(DeliveryMediumLocation o) {
            // Every pair compares as equal, so a stable sort such as Collections.sort keeps the
            // list in its current order.
            return 0;
        }
    }
}
