/*
 * Serializable holder for one offline record: its ids, an action id, a payload string and a status
 * string. The STATUS_ constants name the status values.
 */
package unnamed;

import java.io.Serializable;

public class OfflineData implements Serializable {
    /**
     * setDataStatus accepts any string; nothing in this class limits dataStatus to these values.
     */
    public static String STATUS_NEW = "NEW";
    public static String STATUS_SYNCING = "SYNCING";
    public static String STATUS_SYNCED = "SYNCED";
    public static String STATUS_ERROR = "ERROR";
    private int actionId;
    private String dataStatus;
    /**
     * Numeric ids start at 0, and strings and arrays at null, until their setters run.
     */
    private long keyId;
    private String offlineData;
    private long shipmentId;
    /**
     * The id arrays have setters but no getters. The setters keep the caller's array reference, so
     * later changes to that array show through.
     */
    private long[] shipmentIdArray;
    private long shipmentLocationId;
    private long[] shipmentLocationIdArray;

    public int getActionId() {
        return this.actionId;
    }

    public String getDataStatus() {
        return this.dataStatus;
    }

    public long getKeyId() {
        return this.keyId;
    }

    public String getOfflineData() {
        return this.offlineData;
    }

    public long getShipmentId() {
        return this.shipmentId;
    }

    public long getShipmentLocationId() {
        return this.shipmentLocationId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }

    public void setKeyId(long keyId) {
        this.keyId = keyId;
    }

    public void setOfflineData(String offlineData) {
        this.offlineData = offlineData;
    }

    public void setShipmentId(long shipmentId) {
        this.shipmentId = shipmentId;
    }

    public void setShipmentIdArray(long[] shipmentIdArray) {
        this.shipmentIdArray = shipmentIdArray;
    }

    public void setShipmentLocationId(long shipmentLocationId) {
        this.shipmentLocationId = shipmentLocationId;
    }

    public void setShipmentLocationIdArray(long[] shipmentLocationIdArray) {
        this.shipmentLocationIdArray = shipmentLocationIdArray;
    }

    @Override
    public String toString() {
        // Leaves out keyId and both id arrays.
        return "OfflineData{shipmentLocationId=" + this.shipmentId + ", shipmentLocationId=" + this.shipmentLocationId + ", actionId=" + this.actionId + ", offlineData='" + this.offlineData + "', dataStatus='" + this.dataStatus + "'}";
    }
}
