package unnamed;

import com.squareup.moshi.Json;

/**
 * Trip order summary answer (APIConstants.TRIP_ORDER_SUMMARY): the totals shown in the header of
 * the trip summary screens. Plain Java fields so Moshi's reflective adapter can fill it.
 */
public class TripHeaderResponse {

    @Json(name = "status")
    public int statusCode;
    public String message;
    public TripHeaderData data;

    public static class TripHeaderData {
        public int noOfTrips;
        public double totalAmountCollected;
        public double totalCashAmount;
        public double totalCardAmount;

        @Override
        public String toString() {
            return "TripHeaderData{noOfTrips=" + noOfTrips + ", totalAmountCollected=" + totalAmountCollected
                    + ", totalCashAmount=" + totalCashAmount + ", totalCardAmount=" + totalCardAmount + "}";
        }
    }

    @Override
    public String toString() {
        return "TripHeaderResponse{statusCode=" + statusCode + ", message='" + message + "', data=" + data + "}";
    }
}
