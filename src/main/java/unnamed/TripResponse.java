/*
 * A Gson-mapped trip list response whose SerializedName keys match the field names. Only status,
 * message and data have getters; hasError and moreResultsExists are filled during parsing but not
 * exposed here.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripResponse {
    @SerializedName(value = "status")
    private int status;
    @SerializedName(value = "message")
    private String message;
    @SerializedName(value = "hasError")
    private boolean hasError;
    @SerializedName(value = "moreResultsExists")
    private boolean moreResultsExists;
    @SerializedName(value = "data")
    private List<TripData> data;

    public String getMessage() {
        return message;
    }

    public List<TripData> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    /**
     * One trip entry with seven mapped fields, of which only the start date, end date and delivery
     * type code have getters.
     */
    public static class TripData {
        @SerializedName(value = "deliveryTypeCd")
        private String deliveryTypeCd;
        @SerializedName(value = "shipmentLocationId")
        private int shipmentLocationId;
        @SerializedName(value = "plannedDistanceInKms")
        private double plannedDistanceInKms;
        @SerializedName(value = "timezoneMap")
        private TimezoneInfo timezoneMap;
        @SerializedName(value = "calculatedStartDt")
        private long calculatedStartDt;
        @SerializedName(value = "calculatedEndDt")
        private long calculatedEndDt;
        @SerializedName(value = "isActiveFl")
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
         * Has no fields, so Gson ignores every key inside a timezoneMap object and leaves an empty
         * instance.
         */
        public static class TimezoneInfo {

        }
    }

}
