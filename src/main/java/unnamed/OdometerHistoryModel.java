/*
 * Holds one history response: a status code, a message, optional error details and a list of trip
 * history items. The outer class has private fields read only through getters, a shape that Gson
 * fills by reflection. Only ErrorDetails.message carries an explicit JSON name; the other fields
 * rely on their field names. TripHistoryItem pairs start and end values for trip id, time,
 * coordinates, address and odometer reading. It has setters, so callers can edit items after
 * parsing.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OdometerHistoryModel  implements Serializable {
    /**
     * Keys absent from the JSON leave Java defaults: 0 for status, null for data, error, message
     * and referenceId, and false for hasError.
     */
    private int status;

    public List<TripHistoryItem> getData() {
        return data;
    }

    /**
     * getData returns this same list instance, so changes made through it alter the model, and it
     * is null when the response has no data key.
     */
    private List<TripHistoryItem> data;

    public ErrorDetails getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }


    public int getStatus() {
        return status;
    }

    private ErrorDetails error;

    private String message;

    @Override
    public String toString() {
        // referenceId and hasError have no getters, so this string is the only place they appear.
        // The data items and error details print with Object's default toString, because neither
        // nested class overrides it.
        return "OdometerHistoryModel{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", referenceId=" + referenceId +
                ", hasError=" + hasError +
                ", data=" + data +
                ", error=" + error +
                '}';
    }

    /**
     * Typed as Object, so it takes whatever JSON value arrives without a fixed Java type.
     */
    private Object referenceId;

    private boolean hasError;

    /**
     * Error messages arrive as a list of strings, not a single string. code and key are typed
     * Object and have no getters, so only message can be read back.
     */
    public static class ErrorDetails {

        @SerializedName("message")
        private List<String> message;

        private Object code,key;


        public List<String> getMessage() {
            return message;
        }




    }

    /**
     * A plain trip record; the setters do no checks, so start and end values can be set
     * independently, and nothing keeps the end time after the start time.
     */
    public static class TripHistoryItem {



        private long startTripId;

        private String tripName;
        public void setStartTripId(long startTripId) {
            this.startTripId = startTripId;
        }
        /**
         * The odometer readings are doubles, while the trip ids, times and odoMeterId are longs.
         */
        private double odometerEndReading;

        private String startAddress;
        private double endLatitude;
        private double endLongitude;

        private double startLongitude;

        private long endTripId;

        private long startTime;

        private long endTime;

        private String endAddress;

        private double startLatitude;

        private double odometerStartReading;

        private String tripStatus;

        private long odoMeterId;

        public void setTripName(String tripName) {
            this.tripName = tripName;
        }

        public String getEndAddress() {
            return endAddress;
        }
        public double getEndLatitude() {
            return endLatitude;
        }
        public double getEndLongitude() {
            return endLongitude;
        }
        public long getEndTime() {
            return endTime;
        }
        public long getEndTripId() {
            return endTripId;
        }
        public long getOdoMeterId() {
            return odoMeterId;
        }
        public double getOdometerEndReading() {
            return odometerEndReading;
        }
        public double getOdometerStartReading() {
            return odometerStartReading;
        }
        public String getStartAddress() {
            return startAddress;
        }
        public double getStartLatitude() {
            return startLatitude;
        }
        public double getStartLongitude() {
            return startLongitude;
        }
        public long getStartTime() {
            return startTime;
        }
        public long getStartTripId() {
            return startTripId;
        }
        public String getTripName() {
            return tripName;
        }


        public void setEndAddress(String endAddress) {
            this.endAddress = endAddress;
        }

        public void setEndLatitude(double endLatitude) {
            this.endLatitude = endLatitude;
        }

        public void setEndLongitude(double endLongitude) {
            this.endLongitude = endLongitude;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setEndTripId(long endTripId) {
            this.endTripId = endTripId;
        }

        public void setOdoMeterId(long odoMeterId) {
            this.odoMeterId = odoMeterId;
        }

        public void setOdometerEndReading(double odometerEndReading) {
            this.odometerEndReading = odometerEndReading;
        }

        public void setOdometerStartReading(double odometerStartReading) {
            this.odometerStartReading = odometerStartReading;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        public void setStartLatitude(double startLatitude) {
            this.startLatitude = startLatitude;
        }

        public void setStartLongitude(double startLongitude) {
            this.startLongitude = startLongitude;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }
    }

}
