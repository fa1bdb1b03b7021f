/*
 * A trip summary result whose toString prints status, message, hasError, data and error. The two
 * static key names, startDt and endDt, are shared by every instance and are not part of toString.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripSummaryModel {

    private int status;
    private String message;
    private boolean hasError;
    private List<Object> data;
    private ErrorModel error;
    public static String startDateKey = "startDt";
    public static String endDateKey = "endDt";


    public static class ErrorModel {

        private Object key;
        /**
         * The only SerializedName in this model, and it names the key the field already has.
         */
        @SerializedName(value = "message")
        private List<String> message;
        private Object code;
    }

    @Override
    public String toString() {
        return "TripSummaryModel{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", hasError=" + hasError +
                ", data=" + data +
                ", error=" + error +
                '}';
    }
}
