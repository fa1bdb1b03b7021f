/*
 * Serializable search response carrying a status, a message and a list of shipment summaries;
 * hasError and moreResultsExists have no accessors.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public class ShipmentSearchResponse implements Serializable {
    private ArrayList<ShipmentSummary> data;
    private boolean hasError;
    private String message;
    private boolean moreResultsExists;
    private int status;

    public int getStatus() {
        return this.status;
    }

    public String getMessage() {
        return this.message;
    }

    public ArrayList<ShipmentSummary> getData() {
        return this.data;
    }

    /**
     * Inner and non-static, so each summary holds a reference to its enclosing response, and Java
     * serialization of a summary writes that response too.
     */
    public class ShipmentSummary implements Serializable {
        private boolean isActiveFl;
        private String orderNo;
        private String originAddress;
        private long originClientNodeId;
        private String originClientNodeName;
        /**
         * Boxed Double, so a missing coordinate stays null rather than 0.0.
         */
        private Double originLatitude;
        private Double originLongitude;
        private long shipmentId;

        public String getOriginAddress() {
            return this.originAddress;
        }

        public String getOriginClientNodeName() {
            return this.originClientNodeName;
        }
    }
}
