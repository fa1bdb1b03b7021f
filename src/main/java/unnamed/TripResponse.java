package unnamed;

import java.util.List;

public class TripResponse {
    @qz4(value = "status")
    private int status;
    @qz4(value = "message")
    private String message;
    @qz4(value = "hasError")
    private boolean hasError;
    @qz4(value = "moreResultsExists")
    private boolean moreResultsExists;
    @qz4(value = "data")
    private List<TripData> data;

    public String getMessage() {
        return message;
    }

    public List<TripData> getData() {
        // Returns the stored list itself, not a copy.
        return data;
    }

    public int getStatus() {
        return status;
    }

    /**
     * One trip entry. Only the start date, end date and delivery type have getters.
     */
    public static class TripData {
        @qz4(value = "deliveryTypeCd")
        private String deliveryTypeCd;
        @qz4(value = "shipmentLocationId")
        private int shipmentLocationId;
        @qz4(value = "plannedDistanceInKms")
        private double plannedDistanceInKms;
        @qz4(value = "timezoneMap")
        private TimezoneInfo timezoneMap;
        @qz4(value = "calculatedStartDt")
        private long calculatedStartDt;
        @qz4(value = "calculatedEndDt")
        private long calculatedEndDt;
        @qz4(value = "isActiveFl")
        private boolean isActiveFl;

        public long getCalculatedEndDt() {
            return calculatedEndDt;
        }

        public long getCalculatedStartDt() {
            return calculatedStartDt;
        }

        public String getDeliveryTypeCd() {
            return deliveryTypeCd;
        }

        /**
         * TimezoneInfo has no fields, so nothing under timezoneMap is kept in it.
         */
        public static class TimezoneInfo {

        }
    }

}
