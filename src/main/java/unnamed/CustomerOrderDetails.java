/*
 * A Parcelable value for one past order. The Parcel constructor and writeToParcel must handle the
 * eleven fields in the same order and with the same types, because a Parcel stores values by
 * position and not by name. CREATOR is the static hook that Android uses to rebuild instances; the
 * rest are plain getters and setters.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One order of the customer history, handed to CustomerOrderDetailsTabActivity and its tabs under
 * the "orderDetails" key.
 */
public class CustomerOrderDetails implements Parcelable {
    /**
     * When built through the no-argument constructor, fields stay at their defaults, 0 or null,
     * until a setter runs.
     */
    private long orderId;
    private long shipmentId;
    private String clientShipmentId;
    private String orderNo;
    private String orderType;
    private String orderStatus;
    private long deliveryTime;
    private String paymentType;
    /**
     * The amount is kept as text and passed through unchanged.
     */
    private String paymentAmount;
    private String deliveryMediumName;
    private int attemptCount;

    /**
     * Used when the order is filled through the setters instead of from a Parcel.
     */
    public CustomerOrderDetails() {
    }

    /**
     * Reads mirror writeToParcel one for one. A field added to only one side, or at a different
     * position, shifts every later value: for example, a long read where a String was written.
     */
    protected CustomerOrderDetails(Parcel in) {
        orderId = in.readLong();
        shipmentId = in.readLong();
        clientShipmentId = in.readString();
        orderNo = in.readString();
        orderType = in.readString();
        orderStatus = in.readString();
        deliveryTime = in.readLong();
        paymentType = in.readString();
        paymentAmount = in.readString();
        deliveryMediumName = in.readString();
        // attemptCount is read last because writeToParcel writes it last.
        attemptCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings survive the round trip, because writeString accepts null and readString
        // returns it.
        dest.writeLong(orderId);
        dest.writeLong(shipmentId);
        dest.writeString(clientShipmentId);
        dest.writeString(orderNo);
        dest.writeString(orderType);
        dest.writeString(orderStatus);
        dest.writeLong(deliveryTime);
        dest.writeString(paymentType);
        dest.writeString(paymentAmount);
        dest.writeString(deliveryMediumName);
        dest.writeInt(attemptCount);
    }

    @Override
    public int describeContents() {
        // 0 means no contents carry file descriptors.
        return 0;
    }

    /**
     * Android finds this by its exact name, CREATOR, and it must stay public static final.
     */
    public static final Creator<CustomerOrderDetails> CREATOR = new Creator<CustomerOrderDetails>() {
        @Override
        public CustomerOrderDetails createFromParcel(Parcel in) {
            // Delegates to the protected constructor, so reading stays in one place.
            return new CustomerOrderDetails(in);
        }

        @Override
        public CustomerOrderDetails[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new CustomerOrderDetails[size];
        }
    };

    public long getOrderId() { return orderId; }
    public void setOrderId(long orderId) { this.orderId = orderId; }
    public long getShipmentId() { return shipmentId; }
    public void setShipmentId(long shipmentId) { this.shipmentId = shipmentId; }
    public String getClientShipmentId() { return clientShipmentId; }
    public void setClientShipmentId(String clientShipmentId) { this.clientShipmentId = clientShipmentId; }
    public String getOrderNo() { return orderNo; }
    public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
    public String getOrderType() { return orderType; }
    public void setOrderType(String orderType) { this.orderType = orderType; }
    public String getOrderStatus() { return orderStatus; }
    public void setOrderStatus(String orderStatus) { this.orderStatus = orderStatus; }
    public long getDeliveryTime() { return deliveryTime; }
    public void setDeliveryTime(long deliveryTime) { this.deliveryTime = deliveryTime; }
    public String getPaymentType() { return paymentType; }
    public void setPaymentType(String paymentType) { this.paymentType = paymentType; }
    public String getPaymentAmount() { return paymentAmount; }
    public void setPaymentAmount(String paymentAmount) { this.paymentAmount = paymentAmount; }
    public String getDeliveryMediumName() { return deliveryMediumName; }
    public void setDeliveryMediumName(String deliveryMediumName) { this.deliveryMediumName = deliveryMediumName; }
    public int getAttemptCount() { return attemptCount; }
    public void setAttemptCount(int attemptCount) { this.attemptCount = attemptCount; }
}
