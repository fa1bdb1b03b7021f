/*
 * Serializable data classes for a response that carries a list of shipment records, a message, a
 * status and an error flag. Each shipment holds order and manifest identifiers, a destination, a
 * shipment id, two boolean flags and a nested response with its own code and message. Getters and
 * setters read and write the fields directly, so the lists they hand out are the stored instances.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ApiResponse implements Serializable {
    private List<ShipmentData> data;
    private String message;
    private boolean moreResultsExists;
    /**
     * status and hasError can be read but not set through this class.
     */
    private int status;
    private boolean hasError;

    public List<ShipmentData> getData() {
        return data;
    }

    public void setData(List<ShipmentData> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public boolean hasError() {
        return hasError;
    }

    /**
     * Declared static, so serializing a shipment does not carry an enclosing ApiResponse with it.
     */
    public static class ShipmentData implements Serializable {
        private String orderNo;
        private String manifestId;
        private ArrayList<String> orderNumbers;
        private String destinationAddr;
        private long shipmentId;
        private String destClientNodeName;
        private ResponseInfo response;
        /**
         * New shipments start checked and not marked as a manifest until the setters change them.
         */
        private boolean isChecked = true;
        private boolean isManifest = false;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getManifestId() {
            return manifestId;
        }

        public void setManifestId(String manifestId) {
            this.manifestId = manifestId;
        }

        /**
         * Returns the stored list itself, so changes made by the caller show up in this shipment.
         */
        public ArrayList<String> getOrderNumbers() {
            return orderNumbers;
        }

        public void setOrderNumbers(ArrayList<String> orderNumbers) {
            this.orderNumbers = orderNumbers;
        }

        public String getDestinationAddr() {
            return destinationAddr;
        }

        public void setDestinationAddr(String destinationAddr) {
            this.destinationAddr = destinationAddr;
        }

        public long getShipmentId() {
            return shipmentId;
        }

        public void setShipmentId(long shipmentId) {
            this.shipmentId = shipmentId;
        }

        public String getDestClientNodeName() {
            return destClientNodeName;
        }

        public void setDestClientNodeName(String destClientNodeName) {
            this.destClientNodeName = destClientNodeName;
        }

        public ResponseInfo getResponse() {
            return response;
        }

        public void setResponse(ResponseInfo response) {
            this.response = response;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public boolean isManifest() {
            return isManifest;
        }

        public void setManifest(boolean manifest) {
            isManifest = manifest;
        }

        /**
         * Also declared static, for the same serialization reason as ShipmentData.
         */
        public static class ResponseInfo implements Serializable {
            private String message;
            private int code;

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            @Override
            public String toString() {
                // With code 404 and message "not found" this prints ResponseBean{code=404,
                // message='not found'}; a null message prints as null inside the quotes.
                return "ResponseBean{" +
                        "code=" + code +
                        ", message='" + message + '\'' +
                        '}';
            }
        }
    }
}
