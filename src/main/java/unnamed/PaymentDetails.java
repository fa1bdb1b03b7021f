/*
 * Holds one payment collection record for a shipment: amount, mode, transaction ID, delivery type,
 * last known location and update time. Several accessor pairs read or write the same field under
 * two names, so a value set through one is read back through the other.
 */
package unnamed;

public class PaymentDetails {

    private long shipmentId;
    private long shipmentLocationId;
    private int shipmentItemId;
    private double cashCollectedAmount;
    private String transactionId;
    private String cashCollectedMode;
    private double actualCashPaid;
    private String updatedTime;
    private String deliveryTypeCd;
    private double latestLatitude;
    private double latestLongitude;

    public double getCashCollectedAmount() {
        return cashCollectedAmount;
    }

    public String getCashCollectedMode() {
        return cashCollectedMode;
    }

    public String getTransactionId() {
        return transactionId;
    }

    /**
     * @param cashCollectedAmount The cashCollectedAmount
     */
    public void setCashCollectedAmount(double cashCollectedAmount) {
        // Keeps only the value rounded to two decimals by CommonUtility.roundDecimal, so getters
        // and toString see the rounded value, not the raw input.
        this.cashCollectedAmount = CommonUtility.roundDecimal(cashCollectedAmount,2);
    }

    /**
     * @param cashCollectedMode The cashCollectedMode
     */
    public void setCashCollectedMode(String cashCollectedMode) {
        this.cashCollectedMode = cashCollectedMode;
    }

    /**
     *
     * @param deliveryTypeCd The deliveryTypeCd
     */
    public void setDeliveryTypeCd(String deliveryTypeCd) {
        this.deliveryTypeCd = deliveryTypeCd;
    }

    /**
     *
     * @param latestLatitude The latitude
     */
    public void setLatestLatitude(double latestLatitude) {
        // Stored as given with no range check; setLatitude writes this same field, and the last
        // call wins.
        this.latestLatitude = (latestLatitude);
    }

    /**
     *
     * @param latestLongitude The longitude
     */
    public void setLatestLongitude(double latestLongitude) {
        this.latestLongitude = (latestLongitude);
    }

    /**
     * @param shipmentId The shipmentId
     */
    public void setShipmentId(long shipmentId) {
        // The ID is stored as given, and stays at zero if this setter is never called.
        this.shipmentId = shipmentId;
    }

    /**
     * @param shipmentLocationId The shipmentLocationId
     */
    public void setShipmentLocationId(long shipmentLocationId) {
        this.shipmentLocationId = shipmentLocationId;
    }

    /**
     * @param transactionId The transactionId
     */
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * @param updatedTime The updatedTime
     */
    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    @Override
    public String toString() {
        // Labels the output CashCollected; string fields except transactionId are wrapped in
        // single quotes, so a null one prints as 'null' with quotes.
        return "CashCollected{" +
                "shipmentId=" + shipmentId +
                ", shipmentLocationId=" + shipmentLocationId +
                ", shipmentItemId=" + shipmentItemId +
                ", cashCollectedAmount=" + cashCollectedAmount +
                ", transactionId=" + transactionId +
                ", cashCollectedMode='" + cashCollectedMode + '\'' +
                ", actualCashPaid=" + actualCashPaid +
                ", updatedTime='" + updatedTime + '\'' +
                ", deliveryTypeCd='" + deliveryTypeCd + '\'' +
                ", latestLatitude=" + latestLatitude +
                ", latestLongitude=" + latestLongitude +
                '}';
    }

    public String getDeliveryTypeCd() {
        return deliveryTypeCd;
    }

    public long getShipmentId() {
        return shipmentId;
    }

    public long getShipmentLocationId() {
        return shipmentLocationId;
    }

    /** Names the payment screens use for the fields above. */
    public double getAmount() {
        return cashCollectedAmount;
    }

    public void setAmount(double amount) {
        // Rounds the same way as setCashCollectedAmount, because both write cashCollectedAmount;
        // getAmount and getCashCollectedAmount return the same value.
        this.cashCollectedAmount = CommonUtility.roundDecimal(amount,2);
    }

    public String getPaymentMode() {
        return cashCollectedMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.cashCollectedMode = paymentMode;
    }

    /**
     * Payment type and payment info both return cashCollectedMode, so each always equals the
     * payment mode and the cash collected mode.
     */
    public String getPaymentType() {
        return cashCollectedMode;
    }

    public String getPaymentInfo() {
        return cashCollectedMode;
    }

    public void setLatitude(double latitude) {
        // Shares its field with setLatestLatitude, as setLongitude, setTimestamp and
        // setDeliveryType share theirs with the longer-named setters.
        this.latestLatitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.latestLongitude = longitude;
    }

    public void setTimestamp(String timestamp) {
        // Writes updatedTime as a plain string; no format is checked or parsed here.
        this.updatedTime = timestamp;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryTypeCd = deliveryType;
    }
}
