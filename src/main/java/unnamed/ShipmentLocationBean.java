/*
 * Holds one record of a shipment stop as a serializable bean: order and shipment ids, address
 * parts, coordinates, time windows, payment and cash amounts, status codes, counters and a crate
 * list, each behind a plain getter or setter. Many extra accessors are alternate names over the
 * same backing field, so a write through one name shows up under all the others. For example,
 * setOrderScanStatus changes what getLoadedUnloadedStatus returns. Ordering comes only from the
 * ETA through compareTo, and toString prints a fixed subset of fields. No method validates input:
 * values are stored as given, and the boxed Boolean and Double fields stay null until set.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShipmentLocationBean implements Comparable<ShipmentLocationBean>, Serializable {

    /**
     * Codes compared with isOrderProcessed. NOT_PROCESSED has no initializer, so it is 0, the same
     * value a new bean's isOrderProcessed holds. None of these statics is final, so isProcessed
     * compares against whatever PROCESSED holds when it runs.
     */
    public static int PROCESSED = 1;
    public static int NOT_PROCESSED;
    public static int PARTIALLY_PROCESSED = 2;
    /** isOrderProcessed after a load (pickup) and after an unload (delivery). */
    public static int STATE_ONE = 1;
    /**
     * STATE_ONE and STATE_TWO hold the same numbers as PROCESSED and PARTIALLY_PROCESSED, so a
     * stored 1 or 2 matches a constant from each pair.
     */
    public static int STATE_TWO = 2;

    private boolean selectItem;
    /**
     * setNodeMobileNumbers stores the caller's list object, and getNodeMobileNumbers and
     * getContactNumbers hand that same object back; it is null until set.
     */
    private List<String> nodeMobileNumbers;
    private int destClientNodeId;
    private int originClientNodeId;
    /**
     * Boxed, so it stays null until setIsOtpGenerated runs. getIsOtpGenerated and isOtpGenerate
     * both return it.
     */
    private Boolean isOtpGenerated;
    private int branchResendCount;
    /**
     * Starts at 0.0 and is read and written only through getDistance and setDistance, with no unit
     * conversion.
     */
    private double distance;

    /**
     * An int rather than a boolean: setIsRelayed keeps any value as given, and a new bean holds 0.
     */
    private int isRelayed;

    private int customerResendCount;
    /**
     * Both start at 0.0, so a bean whose coordinates were never set reports the point 0,0 rather
     * than an absent value.
     */
    private double longitude, latitude;
    private String address;

    /**
     * setSuccessList stores the caller's list reference and getSuccessList returns it, so a change
     * made through either side is seen by the other.
     */
    private List<Boolean> success_list;
    /**
     * Read by isProcessed against PROCESSED; it starts at 0, which equals NOT_PROCESSED.
     */
    private int isOrderProcessed;

    public void setBranchResendCount(int branchResendCount) {
        this.branchResendCount = branchResendCount;
    }

    public void setOriginClientNodeId(int originClientNodeId) {
        this.originClientNodeId = originClientNodeId;
    }

    /**
     * calculatedEndDt is declared further down; getCalculatedEndDt and getCurrentEta both return
     * exactly what is stored here.
     */
    public void setCalculatedEndDt(String calculatedEndDt) {
        this.calculatedEndDt = calculatedEndDt;
    }

    public void setIsOtpGenerated(Boolean isOtpGenerated) {
        this.isOtpGenerated = isOtpGenerated;
    }

    public int getNoOfAttempts() {
        return noOfAttempts;
    }

    public void setCapacityInUnits(int capacityInUnits) {
        this.capacityInUnits = capacityInUnits;
    }

    public int getNoOfItems() {
        return noOfItems;
    }

    /**
     * Boxed Double, as with capacityInWeight: passing null is accepted, and getCapacityInVolume
     * then returns null.
     */
    public void setCapacityInVolume(Double capacityInVolume) {
        this.capacityInVolume = capacityInVolume;
    }

    public double getPackageValue() {
        return packageValue;
    }

    public List<String> getNodeMobileNumbers() {
        return nodeMobileNumbers;
    }

    public void setCapacityInWeight(Double capacityInWeight) {
        this.capacityInWeight = capacityInWeight;
    }


    /**
     * Returns the single address string given to setAddress. It is kept apart from addressLine1,
     * addressLine2, streetName, locality and the other parts, and nothing here builds it from
     * them.
     */
    public String getAddress() {
        return address;
    }


    public void setPackageVolume(Double packageVolume) {
        this.packageVolume = packageVolume;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * getAmount and getCashAmount read cashAmount, a separate field, not this one.
     */
    public void setCashToBeCollectedAmount(double cashToBeCollectedAmount) {
        this.cashToBeCollectedAmount = cashToBeCollectedAmount;
    }

    public String getOrderState() {
        return orderState;
    }

    /**
     * Null until setCapacityInWeight runs, unlike the int capacityInUnits, which starts at 0.
     */
    public Double getCapacityInWeight() {
        return capacityInWeight;
    }

    public void setPackageWeight(Double packageWeight) {
        this.packageWeight = packageWeight;
    }

    public int getOriginClientNodeId() {
        return originClientNodeId;
    }

    /**
     * Returned by getOrderNo, getReferenceId and getOrderNumber alike. It is separate from
     * shipmentOrderNo and from the referenceNumber field.
     */
    private String orderNo;
    private String orderState;
    private double cashAmount;
    private double cashToBeCollectedAmount;
    private int clientNodeId;
    private String awbNumber;
    private long clientBranchId;
    private String clientNodeName;
    private String clientNodePhone;
    /**
     * An int read by getNoOfItems. numberOfItems further down is a separate Object field filled by
     * setNumberOfItems, and the two are not kept in step.
     */
    private int noOfItems;
    private double packageValue;
    private Double packageWeight;
    private Double packageVolume;
    /**
     * Stored as text, not as a boolean, and getIsCheckInDone returns it unparsed.
     */
    private String isCheckInDone;
    /**
     * The only field compareTo reads. It is 0 until setEtaWithoutServiceTime runs, so an unset
     * bean sorts before any bean with a positive ETA.
     */
    private long etaWithoutServiceTime;
    private String orderType;
    private String orderTypeCd;
    /**
     * Typed Object, so setOrigDestLatitude and setOrigDestLongitude accept any value without
     * parsing. The double latitude and longitude fields are separate and are not derived from
     * these.
     */
    private Object origDestLatitude;
    private Object origDestLongitude;
    private String shipperName;
    private String startDt;
    private String endDt;
    private Object shipemntEndDt;
    /**
     * Longs that default to 0. getScheduledEta returns endTimeWindow, so a window that was never
     * set reads as 0.
     */
    private long startTimeWindow;
    private long endTimeWindow;
    private String timeWindowConfirmedBy;
    private String shipmentOrderNo;
    /**
     * Read by getShipmentOrderPaymentType, getPaymentMode and getPaymentMethod. paymentType is a
     * separate field with its own getter and setter.
     */
    private String shipmentOrderPaymentType;
    /**
     * getVisitType returns this field, and toString prints it first.
     */
    private String shipmentOrderTypeCd;
    private Object customFields;
    private long shipmentDetailsId;
    private String serviceTypeDesc;
    private String clientName;
    private String addressLine1;
    private String addressLine2;
    private String locality;
    private List<String> statustype;
    /**
     * Also returned by getFilterKey and getOrderStatus.
     */
    private String packageStatusCd;
    private String paymentType;
    private String state;
    private String apartment;
    private String streetName;


    private String city;
    private String branchName;
    private MetaDataContainer metaData;
    private String priority;
    private int serviceTimeInMins;
    private String landmark;
    private String country;
    /**
     * Backs getDeliveryTypeCd and five alternate getters: getLocationType, getStageCode, getCnid,
     * getShipmentType and getShipmentLocationKey. All six return the same value.
     */
    private String deliveryTypeCd;
    private Object numberOfItems;
    /**
     * A String flag, returned unparsed by getIsPartialDeliveryAllowedFl, getPartialDeliveryFlag
     * and getPartialAllowed.
     */
    private String isPartialDeliveryAllowedFl;
    /**
     * Separate from deliveryTypeCd; getOrderLeg and getAcceptedType return this field, not the
     * code.
     */
    private String deliveryType;
    /**
     * getLegType returns this same field.
     */
    private String movementType;
    private String pincode;
    private String clientShipmentId;
    private int shipmentCount;
    private String deliveryLocationType;
    /**
     * Kept as text and returned by both getDeliveryOrder and getSequence. Compared as strings,
     * "10" orders before "9".
     */
    private String deliveryOrder;
    private String addressNotes;
    private String addressFields;
    private Object customFieldsOrderRequest;
    /**
     * Written by setTempCrateCount, setCrateCountText and setProgressText, so whichever of the
     * three runs last decides the value. getTempCrateCount and toString show that value.
     */
    private String tempCrateCount;
    private boolean bulkCheck;
    /**
     * Starts as an empty ArrayList, so the getter and its aliases getCrates and getCrateList
     * return a non-null list unless the setter is given null. All three hand out the same list
     * object, so adding to it changes this bean.
     */
    private List<ShipmentCrateMobileDto> shipmentCrateMobileDTOsBeans = new ArrayList<>();
    private Object customFieldsShipper;
    /**
     * Boxed and null until set. getSendVerificationCd, isSendVerificationCd and
     * isSendVerificationCD all return it.
     */
    private Boolean sendVerificationCd;
    private int capacityInUnits;
    private Double capacityInVolume;
    private Double capacityInWeight;
    private int noOfAttempts;
    /**
     * Returned by getShipmentLocationId and getLocationId, and printed by toString.
     */
    private long shipmentLocationId;
    /**
     * Also read by getShipmentStatus and getLocationStatus.
     */
    private String locationStatusCd;
    /**
     * Shared by two sets of names: setLoadedUnloadedStatus and setOrderScanStatus both write it,
     * and getLoadedUnloadedStatus, getOrderScanStatus and getOrderLoadStatus all read it.
     */
    private String loadedUnloadedStatus;
    private String manifestId;
    private String minTime;
    /**
     * Boxed Double, returned by getEstimatedDeliveryFee and getDeliveryFee; null until set.
     */
    private Double estimatedDeliveryFee;
    private String shipmentNotes;
    /**
     * Boxed and null until setIsP2POrder runs; both getIsP2POrder and hasScheduledEta return it.
     */
    private Boolean isP2POrder;
    private String emailAddress;
    private boolean isOfflineSyncPending;

    public boolean isScanned() {
        return isScanned;
    }

    /**
     * setIsScanned and setScanned both write the same field. Its initializer further down sets
     * false, which is also the default.
     */
    public void setIsScanned(boolean isScanned) {
        this.isScanned = isScanned;
    }

    public void setScanned(boolean isScanned) {
        this.isScanned = isScanned;
    }

    private boolean isScanned = false;

    public boolean isSelectItem() {
        return selectItem;
    }

    public void setSelectItem(boolean selectItem) {
        this.selectItem = selectItem;
    }

    public void setSendVerificationCd(Boolean sendVerificationCd) {
        this.sendVerificationCd = sendVerificationCd;
    }

    public String getOrderTypeCd() {
        return orderTypeCd;
    }

    public void setClientBranchId(long clientBranchId) {
        this.clientBranchId = clientBranchId;
    }

    public String getPackageStatusCd() {
        return packageStatusCd;
    }

    public int getCapacityInUnits() {
        return capacityInUnits;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Boolean getIsOtpGenerated() {
        return isOtpGenerated;
    }

    public void setServiceTimeInMins(int serviceTimeInMins) {
        this.serviceTimeInMins = serviceTimeInMins;
    }

    /**
     * The same value getAmount returns.
     */
    public double getCashAmount() {
        return cashAmount;
    }

    public String getCountry() {
        return country;
    }

    public String getAwbNumber() {
        return awbNumber;
    }

    public Object getCustomFields() {
        return customFields;
    }

    public Boolean getSendVerificationCd() {
        return sendVerificationCd;
    }

    public void setPackageValue(double packageValue) {
        this.packageValue = packageValue;
    }

    public String getShipmentOrderTypeCd() {
        return shipmentOrderTypeCd;
    }

    public int getShipmentCount() {
        return shipmentCount;
    }

    public void setShipmentCount(int shipmentCount) {
        this.shipmentCount = shipmentCount;
    }

    public String getClientShipmentId() {
        return clientShipmentId;
    }

    public List<ShipmentCrateMobileDto> getShipmentCrateMobileDTOsBeans() {
        return shipmentCrateMobileDTOsBeans;
    }

    /**
     * Replaces the list reference. Passing null here makes getCrates and getCrateList return null
     * as well.
     */
    public void setShipmentCrateMobileDTOsBeans(List<ShipmentCrateMobileDto> shipmentCrateMobileDTOsBeans) {
        this.shipmentCrateMobileDTOsBeans = shipmentCrateMobileDTOsBeans;
    }

    public void setShipmentOrderTypeCd(String shipmentOrderTypeCd) {
        this.shipmentOrderTypeCd = shipmentOrderTypeCd;
    }

    public String getStartDt() {
        return startDt;
    }

    public String getEndDt() {
        return endDt;
    }

    public void setShipemntEndDt(Object shipemntEndDt) {
        this.shipemntEndDt = shipemntEndDt;
    }

    public Double getPackageWeight() {
        return packageWeight;
    }

    public Object getCustomFieldsOrderRequest() {
        return customFieldsOrderRequest;
    }

    public Object getCustomFieldsShipper() {
        return customFieldsShipper;
    }

    public long getStartTimeWindow() {
        return startTimeWindow;
    }

    public String getDeliveryOrder() {
        return deliveryOrder;
    }

    public Double getPackageVolume() {
        return packageVolume;
    }

    public void setDeliveryLocationType(String deliveryLocationType) {
        this.deliveryLocationType = deliveryLocationType;
    }

    public int getClientNodeId() {
        return clientNodeId;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getDeliveryLocationType() {
        return deliveryLocationType;
    }

    public String getPriority() {
        return priority;
    }

    public void setServiceTypeDesc(String serviceTypeDesc) {
        this.serviceTypeDesc = serviceTypeDesc;
    }

    public void setClientNodeId(int clientNodeId) {
        this.clientNodeId = clientNodeId;
    }

    public String getServiceTypeDesc() {
        return serviceTypeDesc;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCashAmount(double cashAmount) {
        this.cashAmount = cashAmount;
    }

    /**
     * Stores the caller's list as is; getStatustype returns that same object.
     */
    public void setStatustype(List<String> statustype) {
        this.statustype = statustype;
    }

    public void setShipmentOrderPaymentType(String shipmentOrderPaymentType) {
        this.shipmentOrderPaymentType = shipmentOrderPaymentType;
    }

    public String getShipmentOrderPaymentType() {
        return shipmentOrderPaymentType;
    }

    /**
     * If this bean already sits in a sorted collection ordered by compareTo, changing the ETA does
     * not move it. The new value only counts when elements are next inserted or sorted.
     */
    public void setEtaWithoutServiceTime(long etaWithoutServiceTime) {
        this.etaWithoutServiceTime = etaWithoutServiceTime;
    }

    public int getCustomerResendCount() {
        return customerResendCount;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public long getEndTimeWindow() {
        return endTimeWindow;
    }

    public void setStartDt(String startDt) {
        this.startDt = startDt;
    }

    public String getShipmentNotes() {
        return shipmentNotes;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getApartment() {
        return apartment;
    }

    /**
     * Orders stops ascending by etaWithoutServiceTime. For example, an ETA of 1200 against 1500
     * gives a negative value, so the earlier stop sorts first. Only the ETA is compared, and equals is not
     * overridden. Two different stops with equal ETAs therefore compare as 0, and a TreeSet or
     * TreeMap using this ordering keeps only one of them. A null argument throws
     * NullPointerException.
     */
    @Override
    public int compareTo(ShipmentLocationBean other) {

        return Long.compare(this.getEtaWithoutServiceTime(), other.getEtaWithoutServiceTime());
    }

    public void setAwbNumber(String awbNumber) {
        this.awbNumber = awbNumber;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    /**
     * processedOrders and totalOrders are independent counters set from outside; nothing here
     * keeps processedOrders at or below totalOrders.
     */
    public int getProcessedOrders() {
        return processedOrders;
    }

    public void setEndDt(String endDt) {
        this.endDt = endDt;
    }

    public void setCustomerResendCount(int customerResendCount) {
        this.customerResendCount = customerResendCount;
    }

    public void setClientNodeName(String clientNodeName) {
        this.clientNodeName = clientNodeName;
    }

    public void setShipmentDetailsId(long shipmentDetailsId) {
        this.shipmentDetailsId = shipmentDetailsId;
    }


    public int getServiceTimeInMins() {
        return serviceTimeInMins;
    }

    public void setStartTimeWindow(long startTimeWindow) {
        this.startTimeWindow = startTimeWindow;
    }

    public int getBranchResendCount() {
        return branchResendCount;
    }

    public void setTempCrateCount(String tempCrateCount) {
        this.tempCrateCount = tempCrateCount;
    }

    public void setClientNodePhone(String clientNodePhone) {
        this.clientNodePhone = clientNodePhone;
    }

    public void setEndTimeWindow(long endTimeWindow) {
        this.endTimeWindow = endTimeWindow;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public void setClientShipmentId(String clientShipmentId) {
        this.clientShipmentId = clientShipmentId;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setIsRelayed(int isRelayed) {
        this.isRelayed = isRelayed;
    }

    public int getIsRelayed() {
        return isRelayed;
    }

    /**
     * Starts at 0; toString prints it under the label processedOrder.
     */
    private int processedOrders = 0;

    public void setTimeWindowConfirmedBy(String timeWindowConfirmedBy) {
        this.timeWindowConfirmedBy = timeWindowConfirmedBy;
    }

    public void setSuccessList(List<Boolean> success_list) {
        this.success_list = success_list;
    }

    /**
     * Stores any int unchecked, including values other than the three processing codes.
     */
    public void setIsOrderProcessed(int isOrderProcessed) {
        this.isOrderProcessed = isOrderProcessed;
    }

    public String getTimeWindowConfirmedBy() {
        return timeWindowConfirmedBy;
    }

    public void setShipmentNotes(String shipmentNotes) {
        this.shipmentNotes = shipmentNotes;
    }


    public long getShipmentDetailsId() {
        return shipmentDetailsId;
    }

    private int totalOrders = 0;

    public void setPackageStatusCd(String packageStatusCd) {
        this.packageStatusCd = packageStatusCd;
    }

    public void setShipperName(String shipperName) {
        this.shipperName = shipperName;
    }

    public void setIsPartialDeliveryAllowedFl(String isPartialDeliveryAllowedFl) {
        this.isPartialDeliveryAllowedFl = isPartialDeliveryAllowedFl;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getDeliveryTypeCd() {
        return deliveryTypeCd;
    }

    public void setProcessedOrders(int processedOrders) {
        this.processedOrders = processedOrders;
    }

    public void setDeliveryOrder(String deliveryOrder) {
        this.deliveryOrder = deliveryOrder;
    }

    public void setDestClientNodeId(int destClientNodeId) {
        this.destClientNodeId = destClientNodeId;
    }

    public void setTotalOrders(int totalOrders) {
        this.totalOrders = totalOrders;
    }

    public int getTotalOrders() {
        return totalOrders;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }


    public void setIsP2POrder(Boolean isP2POrder) {
        this.isP2POrder = isP2POrder;
    }

    public Boolean getIsP2POrder() {
        return isP2POrder;
    }

    public String getShipperName() {
        return shipperName;
    }

    public String getCalculatedEndDt() {
        return calculatedEndDt;
    }

    /**
     * A String, returned unparsed by getCalculatedEndDt and getCurrentEta.
     */
    private String calculatedEndDt;

    public int getIsOrderProcessed() {
        return isOrderProcessed;
    }

    public String getIsPartialDeliveryAllowedFl() {
        return isPartialDeliveryAllowedFl;
    }

    public void setLoadedUnloadedStatus(String loadedUnloadedStatus) {
        this.loadedUnloadedStatus = loadedUnloadedStatus;
    }

    public Double getEstimatedDeliveryFee() {
        return estimatedDeliveryFee;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public int getDestClientNodeId() {
        return destClientNodeId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setNoOfItems(int noOfItems) {
        this.noOfItems = noOfItems;
    }

    public String getShipmentOrderNo() {
        return shipmentOrderNo;
    }

    public String getLoadedUnloadedStatus() {
        return loadedUnloadedStatus;
    }

    public void setNumberOfItems(Object numberOfItems) {
        this.numberOfItems = numberOfItems;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getMovementType() {
        return movementType;
    }

    public void setNodeMobileNumbers(List<String> nodeMobileNumbers) {
        this.nodeMobileNumbers = nodeMobileNumbers;
    }

    public long getShipmentLocationId() {
        return shipmentLocationId;
    }

    public long getEtaWithoutServiceTime() {
        return etaWithoutServiceTime;
    }

    public Double getCapacityInVolume() {
        return capacityInVolume;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setOrderTypeCd(String orderTypeCd) {
        this.orderTypeCd = orderTypeCd;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setEstimatedDeliveryFee(Double estimatedDeliveryFee) {
        this.estimatedDeliveryFee = estimatedDeliveryFee;
    }

    public String getClientNodePhone() {
        return clientNodePhone;
    }

    public boolean isOfflineSyncPending() {
        return isOfflineSyncPending;
    }

    public long getClientBranchId() {
        return clientBranchId;
    }

    public void setMovementType(String movementType) {
        this.movementType = movementType;
    }

    public MetaDataContainer getMetaData() {
        return metaData;
    }

    public void setNoOfAttempts(int noOfAttempts) {
        this.noOfAttempts = noOfAttempts;
    }

    public void setLocationStatusCd(String locationStatusCd) {
        this.locationStatusCd = locationStatusCd;
    }

    public void setOrigDestLatitude(Object origDestLatitude) {
        this.origDestLatitude = origDestLatitude;
    }

    public void setOrigDestLongitude(Object origDestLongitude) {
        this.origDestLongitude = origDestLongitude;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getPincode() {
        return pincode;
    }

    public String getLandmark() {
        return landmark;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getDistance() {
        return distance;
    }

    public String getState() {
        return state;
    }

    public void setShipmentLocationId(long shipmentLocationId) {
        this.shipmentLocationId = shipmentLocationId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setManifestId(String manifestId) {
        this.manifestId = manifestId;
    }

    public String getIsCheckInDone() {
        return isCheckInDone;
    }

    public void setMinTime(String minTime) {
        this.minTime = minTime;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getTempCrateCount() {
        return tempCrateCount;
    }

    public void setDeliveryTypeCd(String deliveryTypeCd) {
        this.deliveryTypeCd = deliveryTypeCd;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getLocationStatusCd() {
        return locationStatusCd;
    }

    public String getClientName() {
        return clientName;
    }

    public String getLocality() {
        return locality;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getAddressNotes() {
        return addressNotes;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getClientNodeName() {
        return clientNodeName;
    }

    public String getAddressFields() {
        return addressFields;
    }

    public String getCity() {
        return city;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setAddressNotes(String addressNotes) {
        this.addressNotes = addressNotes;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    /**
     * Builds the text by plain concatenation, so null fields print as null and Object fields such
     * as customFields print through their own toString. It lists 39 fields and leaves out, among
     * others, the coordinates, cash amounts, phone and email. The text opens with
     * ShipmentLocationDTOsBean rather than this class's name.
     */
    @Override
    public String toString() {
        return "ShipmentLocationDTOsBean{  shipmentOrderTypeCd='" + shipmentOrderTypeCd
                + "', locationStatusCd=" + locationStatusCd
                + ", packageStatusCd=" + packageStatusCd
                + ", shipmentLocationId=" + shipmentLocationId
                + ", shipmentDetailsId=" + shipmentDetailsId
                + ", orderTypeCd=" + orderTypeCd
                + ", movementType='" + movementType
                + "', loadedUnloadedStatus='" + loadedUnloadedStatus
                + "', orderState=" + orderState
                + ", orderNo=" + orderNo
                + ", clientNodeId='" + clientNodeId
                + "', awbNumber=" + awbNumber
                + ", clientShipmentId='" + clientShipmentId
                + "', tempCrateCount='" + tempCrateCount
                + "', processedOrder='" + processedOrders
                + "', clientName=" + clientName
                + ", deliveryLocationType=" + deliveryLocationType
                + ", branchName=" + branchName
                + ", , noOfItems=" + noOfItems
                + ", noOfAttempts=" + noOfAttempts
                + ", packageVolume=" + packageVolume
                + ", addressLine1=" + addressLine1
                + ", addressLine2=" + addressLine2
                + ", apartment=" + apartment
                + ", streetName=" + streetName
                + ", locality=" + locality
                + ", city=" + city
                + ", state=" + state
                + ", country=" + country
                + ", timeWindowConfirmedBy=" + timeWindowConfirmedBy
                + ", pincode=" + pincode
                + ", priority=" + priority
                + ", addressFields=" + addressFields
                + ", customFields=" + customFields
                + ", customFieldsOrderRequest=" + customFieldsOrderRequest
                + ", customFieldsShipper=" + customFieldsShipper
                + ", addressNotes=" + addressNotes
                + ", customerResendCount=" + customerResendCount
                + ", branchResendCount=" + branchResendCount
                + "}";
    }

    public String getManifestId() {
        return manifestId;
    }

    public Boolean isSendVerificationCd() {
        return sendVerificationCd;
    }

    public String getMinTime() {
        return minTime;
    }

    public void setShipmentOrderNo(String shipmentOrderNo) {
        this.shipmentOrderNo = shipmentOrderNo;
    }

    public List<String> getStatustype() {
        return statustype;
    }

    public List<Boolean> getSuccessList() {
        return success_list;
    }

    /** Names the payment screens use for existing fields. */
    public double getAmount() {
        // Reads cashAmount, not cashToBeCollectedAmount.
        return cashAmount;
    }

    public String getLocationType() {
        return deliveryTypeCd;
    }

    public String getStageCode() {
        return deliveryTypeCd;
    }

    public String getPaymentMode() {
        return shipmentOrderPaymentType;
    }

    public String getPaymentMethod() {
        return shipmentOrderPaymentType;
    }

    /**
     * Returns orderTypeCd, the same value getOrderTypeCd gives.
     */
    public String getMileType() {
        return orderTypeCd;
    }

    public long getLocationId() {
        return shipmentLocationId;
    }

    public long getShipmentId() {
        return shipmentDetailsId;
    }

    public Double getDeliveryFee() {
        return estimatedDeliveryFee;
    }

    /**
     * Like getClientNodeId, getLocationKey, getGroupId and getClubbingId, returns clientNodeId.
     * Two beans with the same client node id therefore get equal keys.
     */
    public int getClubbingKey() {
        return clientNodeId;
    }

    public String getFilterKey() {
        return packageStatusCd;
    }

    /** The payment screen passes this where the status store expects the delivery type code. */
    public String getCnid() {
        return deliveryTypeCd;
    }

    /** Names the load/unload list and checkout screens use for existing fields. */
    public String getShipmentType() {
        return deliveryTypeCd;
    }

    public int getLocationKey() {
        return clientNodeId;
    }

    public int getGroupId() {
        return clientNodeId;
    }

    public String getOrderStatus() {
        return packageStatusCd;
    }

    public String getShipmentStatus() {
        return locationStatusCd;
    }

    public String getLocationStatus() {
        return locationStatusCd;
    }

    public String getSequence() {
        return deliveryOrder;
    }

    /**
     * Returns orderNo, not the referenceNumber field declared below; the two can hold different
     * values.
     */
    public String getReferenceId() {
        return orderNo;
    }

    public String getOrderCategory() {
        return orderState;
    }

    public List<ShipmentCrateMobileDto> getCrates() {
        return shipmentCrateMobileDTOsBeans;
    }

    public List<ShipmentCrateMobileDto> getCrateList() {
        return shipmentCrateMobileDTOsBeans;
    }

    public String getOrderScanStatus() {
        return loadedUnloadedStatus;
    }

    public void setOrderScanStatus(String orderScanStatus) {
        this.loadedUnloadedStatus = orderScanStatus;
    }

    public String getOrderLoadStatus() {
        return loadedUnloadedStatus;
    }

    public void setCrateCountText(String crateCountText) {
        this.tempCrateCount = crateCountText;
    }

    /**
     * Returns the boxed field, so a caller writing if (bean.isOtpGenerate()) throws
     * NullPointerException while it is unset.
     */
    public Boolean isOtpGenerate() {
        return isOtpGenerated;
    }

    public Boolean isSendVerificationCD() {
        return sendVerificationCd;
    }

    public String getPartialDeliveryFlag() {
        return isPartialDeliveryAllowedFl;
    }

    // Reference number a MIDDLEMILE client's scan list shows instead of the order no. (BarcodeActivity).
    private String referenceNumber;

    public String getReferenceNumber() {
        return referenceNumber;
    }

    // Id of the stored load/unload image of this order (LoadUnloadPresenter.changeStatus links it to the image request).
    private long deliveryLoadImageId;

    public long getDeliveryLoadImageId() {
        return deliveryLoadImageId;
    }

    /** Names the order general-details tab uses for existing fields. */
    public String getOrderNumber() {
        return orderNo;
    }

    public List<String> getContactNumbers() {
        return nodeMobileNumbers;
    }

    /**
     * Returns clientNodePhone; getContactNumbers returns the separate nodeMobileNumbers list.
     */
    public String getPhoneNumber() {
        return clientNodePhone;
    }

    public String getSpecialInstructions() {
        return shipmentNotes;
    }

    public String getServiceType() {
        return serviceTypeDesc;
    }

    public String getPartialAllowed() {
        return isPartialDeliveryAllowedFl;
    }

    /** PICKUP or DELIVER: sent to the OTP API as shipmentOrderTypeCd. */
    public String getVisitType() {
        return shipmentOrderTypeCd;
    }

    /** PRIMARY / DIRECT / empty: the movement type. */
    public String getLegType() {
        return movementType;
    }

    /** PICKUP or DELIVER: sent to the OTP API as orderLeg. */
    public String getOrderLeg() {
        return deliveryType;
    }

    /** Group (clubbing) key of the order general-details presenter: the client node id. */
    public int getClubbingId() {
        return clientNodeId;
    }

    /** Names the order-details load/unload list uses. */
    public boolean isProcessed() {
        // True only when isOrderProcessed equals PROCESSED, which is 1. A stored 0, or
        // PARTIALLY_PROCESSED's 2, gives false.
        return isOrderProcessed == PROCESSED;
    }

    public void setProgressText(String progressText) {
        this.tempCrateCount = progressText;
    }

    /** Name the order-details load/unload list uses. */
    public String getShipmentLocationKey() {
        return deliveryTypeCd;
    }

    /** The checkout screen's name for the order leg (see getOrderLeg). */
    public String getAcceptedType() {
        return deliveryType;
    }

    /** Set by the load/unload list when an order is fully scanned (ORDER_COMPLETE). */
    public void setOrderComplete(boolean orderComplete) {
        this.bulkCheck = orderComplete;
    }

    /** Scheduled ETA (general-details tab): shown for P2P orders, as the end of the time window. */
    public Boolean hasScheduledEta() {
        // Null when setIsP2POrder was never called, so unboxing the result then throws
        // NullPointerException.
        return isP2POrder;
    }

    /**
     * Returns endTimeWindow, which is 0 until setEndTimeWindow runs.
     */
    public long getScheduledEta() {
        return endTimeWindow;
    }

    /** Current ETA (general-details tab): the calculated end date, epoch millis as text. */
    public String getCurrentEta() {
        return calculatedEndDt;
    }

    /** The shipment details id under the name the current-order presenter reads. */
    public long getShipmentDetailId() {
        return shipmentDetailsId;
    }

    // Form ids the checkout step checks before a checkout OTP (CheckoutFragment); no mapper fills it yet.
    private List<String> formIds;

    public List<String> getFormIds() {
        return formIds;
    }
}
