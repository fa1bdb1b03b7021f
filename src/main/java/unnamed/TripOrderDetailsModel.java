package unnamed;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged order-history answer (APIConstants.ORDER_HISTORY, dataFetchMode DATA) read by the trip
 * summary screens: status code, server message, and the page of orders in data.results.
 * Plain Java fields so Moshi's reflective adapter can fill it.
 */
public class TripOrderDetailsModel {

    @Json(name = "status")
    public int statusCode;
    public String message;
    public Data data;

    public static class Data {
        public List<DataResults> results = new ArrayList<>();
    }

    /**
     * One order of the page. orderCount (size of the order's group) and isExpanded (row open) are
     * filled in by the screens, not by the server.
     */
    public static class DataResults {
        @Json(name = "orderNo")
        public String orderNumber;
        public String orderType;
        public String paymentType;
        @Json(name = "paymentSubType")
        public String paymentMode;
        @Json(name = "reasonForMismatch")
        public String customerComment;
        public String transactionId;
        public double cashAmount;
        @Json(name = "toBeCollected")
        public double collectedCashAmount;
        public double distanceTravelled;
        @Json(name = "shipmentDate")
        public long date;
        public long bookingTime;
        public String buildingName;
        public String landmark;
        public String floor;
        public transient int orderCount;
        public transient boolean isExpanded;

        @Override
        public String toString() {
            return "DataResults{orderNumber='" + orderNumber + "', orderType='" + orderType
                    + "', paymentType='" + paymentType + "', paymentMode='" + paymentMode
                    + "', date=" + date + ", buildingName='" + buildingName + "'}";
        }
    }

    @Override
    public String toString() {
        return "TripOrderDetailsModel{statusCode=" + statusCode + ", message='" + message + "', data="
                + (data == null ? "null" : data.results) + "}";
    }
}
