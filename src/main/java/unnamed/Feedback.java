/*
 * Mutable holder for a customer's rating, name, comments and image name on a shipment and shipment
 * location, with plain getters and setters and a toString of the fields.
 */
package unnamed;

public class Feedback {

    /**
     * Fields keep Java defaults until set: strings are null, rating is 0.0 and the ids are 0; the
     * setters accept any value, including null or a negative rating.
     */
    private String customerComments;
    private String customerName;
    private String imageName;
    private float rating;
    /**
     * The shipment ids are long while shipmentItemId is int.
     */
    private long shipmentId;
    private long shipmentLocationId;
    private int shipmentItemId;

    public String getCustomerComments() {
        return customerComments;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getImageName() {
        return imageName;
    }

    public float getRating() {
        return rating;
    }

    public long getShipmentId() {
        return shipmentId;
    }

    public long getShipmentLocationId() {
        return shipmentLocationId;
    }

    public void setCustomerComments(String customerComments) {
        this.customerComments = customerComments;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setShipmentId(long shipmentId) {
        this.shipmentId = shipmentId;
    }

    public void setShipmentLocationId(long shipmentLocationId) {
        this.shipmentLocationId = shipmentLocationId;
    }

    @Override
    public String toString() {
        // Unset strings print as null inside quotes, so a fresh instance gives
        // Feedback{customerName='null', customerComments='null', rating=0.0, shipmentItemId=0,
        // shipmentId=0, shipmentLocationId=0}.
        return "Feedback{" +
                "customerName='" + customerName + '\'' +
                ", customerComments='" + customerComments + '\'' +
                ", rating=" + rating +
                ", shipmentItemId=" + shipmentItemId +
                ", shipmentId=" + shipmentId +
                ", shipmentLocationId=" + shipmentLocationId +
                '}';
    }
}
