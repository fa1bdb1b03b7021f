/*
 * Mutable shipment location record: IDs, client shipment and node, coordinates, order, delivery
 * and status codes, and a geofence alert status, each with a getter and a setter.
 */
package unnamed;

public class ShipmentLocation {

    private int clientNodeId;
    private String clientShipmentId;
    private String deliveryTypeCd;
    private int geofenceAlertStatus;
    private double latitude;
    private String locationStatusCd;
    private double longitude;
    private int shipmentDetailsId;
    private int shipmentLocationId;
    private String shipmentOrderTypeCd;

    /**
     * Leaves numbers at 0 and 0.0 and strings at null until setters run.
     */
    public ShipmentLocation() {
    }

    /**
     * Arguments come in a different order from the field declarations; neighbouring ints, doubles
     * and strings share types, so swapping latitude and longitude or two codes still compiles.
     */
    public ShipmentLocation(int shipmentLocationId, int shipmentDetailsId, String clientShipmentId, int clientNodeId, double latitude, double longitude, String shipmentOrderTypeCd, String deliveryTypeCd, String locationStatusCd, int geofenceAlertStatus) {
        this.shipmentLocationId = shipmentLocationId;
        this.shipmentDetailsId = shipmentDetailsId;
        this.clientShipmentId = clientShipmentId;
        this.clientNodeId = clientNodeId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.shipmentOrderTypeCd = shipmentOrderTypeCd;
        this.deliveryTypeCd = deliveryTypeCd;
        this.locationStatusCd = locationStatusCd;
        this.geofenceAlertStatus = geofenceAlertStatus;
    }

    public int getShipmentLocationId() {
        return shipmentLocationId;
    }

    public int getShipmentDetailsId() {
        return shipmentDetailsId;
    }

    public String getClientShipmentId() {
        return clientShipmentId;
    }

    public int getClientNodeId() {
        return clientNodeId;
    }

    /**
     * Coordinates are plain doubles with no range check; a location built with the no-arg
     * constructor reports 0.0 here.
     */
    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getShipmentOrderTypeCd() {
        return shipmentOrderTypeCd;
    }

    public String getDeliveryTypeCd() {
        return deliveryTypeCd;
    }

    public String getLocationStatusCd() {
        return locationStatusCd;
    }

    public int getGeofenceAlertStatus() {
        return geofenceAlertStatus;
    }

    /**
     * Setters assign without validation, so duplicate or zero IDs are accepted.
     */
    public void setShipmentLocationId(int shipmentLocationId) {
        this.shipmentLocationId = shipmentLocationId;
    }

    public void setShipmentDetailsId(int shipmentDetailsId) {
        this.shipmentDetailsId = shipmentDetailsId;
    }

    /**
     * A null clientShipmentId is accepted; nothing here checks it.
     */
    public void setClientShipmentId(String clientShipmentId) {
        this.clientShipmentId = clientShipmentId;
    }

    public void setClientNodeId(int clientNodeId) {
        this.clientNodeId = clientNodeId;
    }

    /**
     * Any double is stored, including NaN or a value outside -90 to 90.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setShipmentOrderTypeCd(String shipmentOrderTypeCd) {
        this.shipmentOrderTypeCd = shipmentOrderTypeCd;
    }

    public void setDeliveryTypeCd(String deliveryTypeCd) {
        this.deliveryTypeCd = deliveryTypeCd;
    }

    public void setLocationStatusCd(String locationStatusCd) {
        this.locationStatusCd = locationStatusCd;
    }

    /**
     * Stored as a raw int; no set of allowed values is enforced here.
     */
    public void setGeofenceAlertStatus(int geofenceAlertStatus) {
        this.geofenceAlertStatus = geofenceAlertStatus;
    }
}
