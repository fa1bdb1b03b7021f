/*
 * Mutable record of one shipment's progress at a location: check-in, epod and esign statuses and
 * counts, feedback, loading and unloading, alert flags, cash and payment details, and timestamps
 * for waiting and for loading or unloading. Apart from accessors its only logic is passing the
 * collected cash amount through CommonUtility.roundDecimal on write. Fields start at Java defaults
 * except unloadedStatus at -1 and transactionId as an empty string, and without equals or hashCode
 * two instances compare by identity.
 */
package unnamed;

/**
 * Not Serializable, unlike ShipmentCrateMobileDto, so instances cannot pass through Java
 * serialization as they are.
 */
public class ShipmentStatus {

    private long shipmentId;
    /**
     * Status fields are plain ints with no range checks, so any value a caller passes is stored as
     * is.
     */
    private int checkInStatus, epodStatus, loadedStatus;
    /**
     * NumberOfEsigns and NumberOfEpods begin with a capital letter, and toString prints them under
     * those exact names.
     */
    private int esignStatus, feedbackStaus, NumberOfEsigns, NumberOfEpods;
    /**
     * Alert-sent flags are ints rather than booleans; nothing here limits them to 0 and 1.
     */
    private int isOriginAlertSent, isDestinationALertSent;
    private int cashCollectedStatus;

    private String locationStatusCd;
    /**
     * Starts at -1 rather than the 0 the other status ints get, so a never-set value reads back as
     * -1.
     */
    private int unloadedStatus = -1;
    private String checkInTime;
    private double cashCollectedAmount;
    /**
     * A String flag, not a boolean; any text, including null, is stored unchecked.
     */
    private String isPartialDeliveryAllowedFl;
    /**
     * Starts as an empty string, so getTransactionId returns non-null until a setter stores
     * something else.
     */
    private String transactionId = "";

    private String paymentType;
    /**
     * Like checkInTime, kept as an unparsed String; no format is checked here.
     */
    private String completedTimestamp;
    /**
     * cashPaidStatus and cashCollectedStatus are separate ints; setting one never changes the
     * other or the matching amount.
     */
    private int cashPaidStatus;
    private double cashPaid;

    /**
     * isBulkCheck is an int flag with no defined range here; it starts at 0.
     */
    private int isBulkCheck;

    /**
     * Boxed Longs, null until set; unboxing one without a null check throws NullPointerException.
     */
    private Long clientNodeId;
    /**
     * typeOfDelivery is an int and deliveryTypeCd a String; they are stored independently and
     * nothing keeps them consistent.
     */
    private int typeOfDelivery;
    private String deliveryTypeCd;
    private String otherPaymentDetails;
    /**
     * Wait and load/unload times come as start/end pairs, but nothing here requires both to be set
     * or end to follow start.
     */
    private Long waitTimeStart;
    private Long waitTimeEnd;
    private Long loadUnloadTimeStart;
    private Long loadUnloadTimeEnd;

    /**
     * Separate from shipmentId; each has its own setter and both appear in toString.
     */
    private long shipmentLocationId;

    public int getUnloadedStatus() {
        return unloadedStatus;
    }

    public Long getWaitTimeEnd() {
        return waitTimeEnd;
    }

    public Long getWaitTimeStart() {
        return waitTimeStart;
    }

    public void setCashCollectedAmount(double cashCollectedAmount) {
        // The value read back may differ from the argument, while setCashPaid stores its value
        // exactly as given, so the two amounts can differ in precision for the same input.
        this.cashCollectedAmount = CommonUtility.roundDecimal(cashCollectedAmount, 2);
    }

    public void setCashCollectedStatus(int cashCollectedStatus) {
        this.cashCollectedStatus = cashCollectedStatus;
    }

    public void setCashPaid(double cashPaid) {
        this.cashPaid = cashPaid;
    }

    public void setCashPaidStatus(int cashPaidStatus) {
        this.cashPaidStatus = cashPaidStatus;
    }

    public void setCheckInStatus(int checkInStatus) {
        this.checkInStatus = checkInStatus;
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public void setClientNodeId(Long clientNodeId) {
        this.clientNodeId = clientNodeId;
    }

    public void setCompletedTimestamp(String completedTimestamp) {
        this.completedTimestamp = completedTimestamp;
    }

    public void setDeliveryTypeCd(String deliveryTypeCd) {
        this.deliveryTypeCd = deliveryTypeCd;
    }

    public void setEpodStatus(int epodStatus) {
        this.epodStatus = epodStatus;
    }

    public void setEsignStatus(int esignStatus) {
        this.esignStatus = esignStatus;
    }

    public void setFeedbackStaus(int feedbackStaus) {
        this.feedbackStaus = feedbackStaus;
    }

    public void setIsBulkCheck(int isBulkCheck) {
        this.isBulkCheck = isBulkCheck;
    }

    public void setIsDestinationALertSent(int isDestinationALertSent) {
        this.isDestinationALertSent = isDestinationALertSent;
    }

    public void setIsOriginAlertSent(int isOriginAlertSent) {
        this.isOriginAlertSent = isOriginAlertSent;
    }

    public void setIsPartialDeliveryAllowedFl(String isPartialDeliveryAllowedFl) {
        this.isPartialDeliveryAllowedFl = isPartialDeliveryAllowedFl;
    }

    public void setLoadUnloadTimeEnd(Long loadUnloadTimeEnd) {
        this.loadUnloadTimeEnd = loadUnloadTimeEnd;
    }

    public void setLoadUnloadTimeStart(Long loadUnloadTimeStart) {
        this.loadUnloadTimeStart = loadUnloadTimeStart;
    }

    public void setLoadedStatus(int loadedStatus) {
        this.loadedStatus = loadedStatus;
    }

    public void setLocationStatusCd(String locationStatusCd) {
        this.locationStatusCd = locationStatusCd;
    }

    /**
     * The field starts with a capital letter, so it is assigned without this. and the parameter
     * name does not shadow it.
     */
    public void setNumberOfEpods(int numberOfEpods) {
        NumberOfEpods = numberOfEpods;
    }

    public void setNumberOfEsigns(int numberOfEsigns) {
        NumberOfEsigns = numberOfEsigns;
    }

    public void setOtherPaymentDetails(String otherPaymentDetails) {
        this.otherPaymentDetails = otherPaymentDetails;
    }

    public double getCashCollectedAmount() {
        return cashCollectedAmount;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public int getCashCollectedStatus() {
        return cashCollectedStatus;
    }

    public void setShipmentId(long shipmentId) {
        this.shipmentId = shipmentId;
    }

    public double getCashPaid() {
        return cashPaid;
    }

    public void setShipmentLocationId(long shipmentLocationId) {
        this.shipmentLocationId = shipmentLocationId;
    }

    public int getCashPaidStatus() {
        return cashPaidStatus;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public int getCheckInStatus() {
        return checkInStatus;
    }

    public void setTypeOfDelivery(int typeOfDelivery) {
        this.typeOfDelivery = typeOfDelivery;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public void setUnloadedStatus(int unloadedStatus) {
        this.unloadedStatus = unloadedStatus;
    }

    public Long getClientNodeId() {
        return clientNodeId;
    }

    public void setWaitTimeEnd(Long waitTimeEnd) {
        this.waitTimeEnd = waitTimeEnd;
    }

    public String getCompletedTimestamp() {
        return completedTimestamp;
    }

    public void setWaitTimeStart(Long waitTimeStart) {
        this.waitTimeStart = waitTimeStart;
    }

    public String getDeliveryTypeCd() {
        return deliveryTypeCd;
    }

    public int getEsignStatus() {
        return esignStatus;
    }

    public int getFeedbackStaus() {
        return feedbackStaus;
    }

    public int getIsBulkCheck() {
        return isBulkCheck;
    }

    public int getIsDestinationALertSent() {
        return isDestinationALertSent;
    }

    public int getIsOriginAlertSent() {
        return isOriginAlertSent;
    }

    public Long getLoadUnloadTimeEnd() {
        return loadUnloadTimeEnd;
    }

    public Long getLoadUnloadTimeStart() {
        return loadUnloadTimeStart;
    }

    public int getLoadedStatus() {
        return loadedStatus;
    }

    public String getLocationStatusCd() {
        return locationStatusCd;
    }

    public int getNumberOfEpods() {
        return NumberOfEpods;
    }

    public int getNumberOfEsigns() {
        return NumberOfEsigns;
    }

    @Override
    public String toString() {
        // Prints every field except clientNodeId, with String fields single-quoted; a null String
        // shows as 'null' in quotes.
        return "ShipmentStatus{" +
                "shipmentId=" + shipmentId +
                ", checkInStatus=" + checkInStatus +
                ", epodStatus=" + epodStatus +
                ", loadedStatus=" + loadedStatus +
                ", esignStatus=" + esignStatus +
                ", feedbackStaus=" + feedbackStaus +
                ", NumberOfEsigns=" + NumberOfEsigns +
                ", NumberOfEpods=" + NumberOfEpods +
                ", isOriginAlertSent=" + isOriginAlertSent +
                ", isDestinationALertSent=" + isDestinationALertSent +
                ", cashCollectedStatus=" + cashCollectedStatus +
                ", locationStatusCd='" + locationStatusCd + '\'' +
                ", unloadedStatus=" + unloadedStatus +
                ", checkInTime='" + checkInTime + '\'' +
                ", cashCollectedAmount=" + cashCollectedAmount +
                ", isPartialDeliveryAllowedFl='" + isPartialDeliveryAllowedFl + '\'' +
                ", transactionId='" + transactionId + '\'' +
                ", paymentType='" + paymentType + '\'' +
                ", completedTimestamp='" + completedTimestamp + '\'' +
                ", cashPaidStatus=" + cashPaidStatus +
                ", cashPaid=" + cashPaid +
                ", isBulkCheck=" + isBulkCheck +
                ", typeOfDelivery=" + typeOfDelivery +
                ", deliveryTypeCd='" + deliveryTypeCd + '\'' +
                ", otherPaymentDetails='" + otherPaymentDetails + '\'' +
                ", waitTimeStart=" + waitTimeStart +
                ", waitTimeEnd=" + waitTimeEnd +
                ", loadUnloadTimeStart=" + loadUnloadTimeStart +
                ", loadUnloadTimeEnd=" + loadUnloadTimeEnd +
                ", shipmentLocationId=" + shipmentLocationId +
                '}';
    }

    public String getOtherPaymentDetails() {
        return otherPaymentDetails;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public long getShipmentId() {
        return shipmentId;
    }

    public long getShipmentLocationId() {
        return shipmentLocationId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public int getTypeOfDelivery() {
        return typeOfDelivery;
    }

    public String getIsPartialDeliveryAllowedFl() {
        return isPartialDeliveryAllowedFl;
    }

    public int getEpodStatus() {
        return epodStatus;
    }
}
