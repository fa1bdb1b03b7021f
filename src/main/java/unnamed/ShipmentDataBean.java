/*
 * Mutable bean for one shipment stop: client node, address parts, coordinates, time windows,
 * package measures, payment and delivery codes, and attempt counts. Each accessor reads or writes
 * one field with no checks, so unset object fields stay null and numeric ones stay zero. compareTo
 * orders beans by the endDt string in reverse, and toString renders most fields on one line.
 */
package unnamed;

import java.util.List;

public class ShipmentDataBean implements Comparable<ShipmentDataBean> {
  /**
   * The whole text is kept in one String; nothing in this class splits it into the separate
   * address-line, street, city or state fields.
   */
  private String addressFields;
  private String addressLine1;
  private String addressLine2;
  private String apartment;
  private String awbNumber;
  private String branchName;
  /**
   * Text form kept beside the long calculatedEndDt. Each has its own setter, so nothing here keeps
   * the two in agreement.
   */
  private String calculatedEndDate;
  private long calculatedEndDt;
  /**
   * Held as a double, so sums built from it carry binary rounding; for example, 0.1 plus 0.2 gives
   * 0.30000000000000004.
   */
  private double cashAmount;
  private String city;
  private String clientName;
  /**
   * An int that defaults to 0 when never set, so 0 cannot be told apart from a missing id.
   */
  private int clientNodeId;
  private String clientNodeName;
  private String clientNodePhone;
  private String clientShipmentId;
  private String country;
  /**
   * Typed as Object like the two fields below, so readers must check and cast the runtime type;
   * toString leaves all three out.
   */
  private Object customFields;
  private Object customFieldsOrderRequest;
  private Object customFieldsShipper;
  private String deliveryLocationType;
  /**
   * Kept as text, so comparing two values as Strings puts 10 before 9.
   */
  private String deliveryOrder;
  /**
   * deliveryType and deliveryTypeCd are separate text fields with separate setters, and toString
   * includes only deliveryTypeCd.
   */
  private String deliveryType;
  private String deliveryTypeCd;
  private int destClientNodeId;
  private String emailAddress;
  /**
   * Sort key for compareTo, written by both setEndDt and setEndDtString. It is kept as text,
   * unlike the long startDt.
   */
  private String endDt;
  /**
   * Long values with no unit or base fixed by this class; toString prints them as raw numbers.
   */
  private long endTimeWindow;
  private double estimatedDeliveryFee;
  /**
   * A flag stored as a String rather than a boolean, so callers test its text; this class defines
   * no fixed set of values.
   */
  private String isPartialDeliveryAllowedFl;
  private String landmark;
  /**
   * Defaults to 0.0 when unset, which is also a valid latitude, so a missing value cannot be
   * detected from the field alone.
   */
  private double latitude;
  private String locality;
  private int locationCustomFormCount;
  /**
   * Status codes for the location and the package are plain Strings, not enums, so any text is
   * accepted.
   */
  private String locationStatusCd;
  private double longitude;
  /**
   * Attempt counts are ints starting at 0; the class only stores what the setters give and never
   * increments them.
   */
  private int noOfAttempts;
  private int noOfAttemptsForCustomForm;
  /**
   * An int count kept apart from the Object-typed numberOfItems below; no code here ties the two
   * together.
   */
  private int noOfItems;
  private String nodeMobileNumbers;
  private Object numberOfItems;
  private String orderNo;
  private String orderType;
  /**
   * Typed as Object rather than double, so callers must cast before any numeric use.
   */
  private Object origDestLatitude;
  private Object origDestLongitude;
  private int originClientNodeId;
  private String packageStatusCd;
  /**
   * Package value, volume and weight are doubles that default to 0.0; this class fixes no unit for
   * them.
   */
  private double packageValue;
  private double packageVolume;
  private double packageWeight;
  private String paymentType;
  private String pincode;
  private int serviceTimeInMins;
  private String serviceTypeDesc;
  /**
   * The two ids are longs; toString prints shipmentDetailsId under the label shipmentDetailId.
   */
  private long shipmentDetailsId;
  private long shipmentLocationId;
  private String shipmentOrderTypeCd;
  private long startDt;
  private long startTimeWindow;
  private String state;
  /**
   * Lists are held by reference with no copy, and toString prints them through List.toString.
   */
  private List<String> statustype;
  private String streetName;
  private List<Boolean> success_list;
  private String timeWindowConfirmedBy;


    public void setClientNodeId(int clientNodeId) {
        this.clientNodeId = clientNodeId;
    }

    public void setClientNodeName(String clientNodeName) {
        this.clientNodeName = clientNodeName;
    }

    public void setServiceTimeInMins(int serviceTimeInMins) {
        this.serviceTimeInMins = serviceTimeInMins;
    }
    public void setServiceTypeDesc(String serviceTypeDesc) {
        this.serviceTypeDesc = serviceTypeDesc;
    }



  public long getStartTimeWindow() {
    return this.startTimeWindow;
  }
  public void setEndDt(String endDt) {
    this.endDt = endDt;
  }


  public String getState() {
    return this.state;
  }

  public void setShipmentDetailsId(long shipmentDetailsId) {
    this.shipmentDetailsId = shipmentDetailsId;
  }

  public String getStreetName() {
    return this.streetName;
  }

  public void setShipmentLocationId(long shipmentLocationId) {
    this.shipmentLocationId = shipmentLocationId;
  }



  public String getTimeWindowConfirmedBy() {
    return this.timeWindowConfirmedBy;
  }

  public void setShipmentOrderTypeCd(String shipmentOrderTypeCd) {
    this.shipmentOrderTypeCd = shipmentOrderTypeCd;
  }

  /**
   * Writes the address field declared near compareTo; Java lets methods use a field before its
   * declaration point.
   */
  public void setAddress(String address) {
    this.address = address;
  }

  public void setStartDt(long startDt) {
    this.startDt = startDt;
  }




  public String getClientNodeName() {
    return this.clientNodeName;
  }

  public void setAddressLine1(String addressLine1) {
    this.addressLine1 = addressLine1;
  }


  public void setStartTimeWindow(long startTimeWindow) {
    this.startTimeWindow = startTimeWindow;
  }


  public String getClientNodePhone() {
    return this.clientNodePhone;
  }

  public void setClientNodePhone(String clientNodePhone) {
    this.clientNodePhone = clientNodePhone;
  }

  public void setAddressLine2(String addressLine2) {
    this.addressLine2 = addressLine2;
  }

  public void setState(String state) {
    this.state = state;
  }


  public void setStreetName(String streetName) {
    this.streetName = streetName;
  }

  public void setApartment(String apartment) {
    this.apartment = apartment;
  }


  public String getClientShipmentId() {
    return this.clientShipmentId;
  }

  public void setClientShipmentId(String clientShipmentId) {
    this.clientShipmentId = clientShipmentId;
  }



  public void setAwbNumber(String awbNumber) {
    this.awbNumber = awbNumber;
  }


  public String getCountry() {
    return this.country;
  }

  public void setCountry(String country) {
    this.country = country;
  }


  public void setBranchName(String branchName) {
    this.branchName = branchName;
  }


  public Object getCustomFields() {
    return this.customFields;
  }

  public void setCalculatedEndDate(String calculatedEndDate) {
    this.calculatedEndDate = calculatedEndDate;
  }


  public Object getCustomFieldsOrderRequest() {
    return this.customFieldsOrderRequest;
  }


  public void setCalculatedEndDt(long calculatedEndDt) {
    this.calculatedEndDt = calculatedEndDt;
  }

  public Object getCustomFieldsShipper() {
    return this.customFieldsShipper;
  }

  public String getDeliveryLocationType() {
    return this.deliveryLocationType;
  }

  public void setCashAmount(double cashAmount) {
    this.cashAmount = cashAmount;
  }


  public String getDeliveryOrder() {
    return this.deliveryOrder;
  }

  public void setCity(String city) {
    this.city = city;
  }


  public String getDeliveryType() {
    return this.deliveryType;
  }
  public String getDeliveryTypeCd() {
    return this.deliveryTypeCd;
  }

  public void setClientName(String clientName) {
    this.clientName = clientName;
  }


  public int getDestClientNodeId() {
    return this.destClientNodeId;
  }


  public long getEndTimeWindow() {
    return this.endTimeWindow;
  }


  public double getEstimatedDeliveryFee() {
    return this.estimatedDeliveryFee;
  }


  public String getIsPartialDeliveryAllowedFl() {
    return this.isPartialDeliveryAllowedFl;
  }


  public String getLandmark() {
    return this.landmark;
  }

  public void setDeliveryLocationType(String deliveryLocationType) {
    this.deliveryLocationType = deliveryLocationType;
  }


  public double getLatitude() {
    return this.latitude;
  }

  public void setDeliveryOrder(String deliveryOrder) {
    this.deliveryOrder = deliveryOrder;
  }


  public String getLocality() {
    return this.locality;
  }

  public void setDeliveryType(String deliveryType) {
    this.deliveryType = deliveryType;
  }


  public int getLocationCustomFormCount() {
    return this.locationCustomFormCount;
  }

    public void setDeliveryTypeCd(String deliveryTypeCd) {
        this.deliveryTypeCd = deliveryTypeCd;
    }


  // Sorts by end date, latest first.
  @Override
  public int compareTo(ShipmentDataBean other) {
    // String.compareTo compares character codes, so the order is chronological only when every
    // endDt uses one zero-padded layout such as yyyy-MM-dd; with unpadded numbers, 9 counts as
    // later than 10. A null endDt on either bean throws NullPointerException. Equal strings return
    // 0 even though equals is not overridden, so a TreeSet keeps only one of such beans.
    return other.getEndDt().compareTo(getEndDt());
  }


  public void setDestClientNodeId(int destClientNodeId) {
    this.destClientNodeId = destClientNodeId;
  }

  public String getLocationStatusCd() {
    return this.locationStatusCd;
  }
  /**
   * Same effect as setEndDt: both replace endDt, and with it the sort key.
   */
  public void setEndDtString(String endDt) {
    this.endDt = endDt;
  }

  /**
   * Declared apart from the other fields; setAddress, getAddress and toString are its only users.
   */
  private String address;

    public String getAddress() {
        return this.address;
    }

  public double getLongitude() {
    return this.longitude;
  }

  public void setEndTimeWindow(long endTimeWindow) {
    this.endTimeWindow = endTimeWindow;
  }

  public String getAddressFields() {
    return this.addressFields;
  }



  public int getNoOfAttempts() {
    return this.noOfAttempts;
  }

  public void setEstimatedDeliveryFee(double estimatedDeliveryFee) {
    this.estimatedDeliveryFee = estimatedDeliveryFee;
  }

  public String getAddressLine1() {
    return this.addressLine1;
  }


  public int getNoOfAttemptsForCustomForm() {
    return this.noOfAttemptsForCustomForm;
  }

  public void setIsPartialDeliveryAllowedFl(String isPartialDeliveryAllowedFl) {
    this.isPartialDeliveryAllowedFl = isPartialDeliveryAllowedFl;
  }

  public String getAddressLine2() {
    return this.addressLine2;
  }

  public int getNoOfItems() {
    return this.noOfItems;
  }

  public void setLandmark(String landmark) {
    this.landmark = landmark;
  }



  public String getApartment() {
    return this.apartment;
  }





  public String getNodeMobileNumbers() {
    return this.nodeMobileNumbers;
  }

  public void setLatitude(double latitude) {
    this.latitude = latitude;
  }



  public String getAwbNumber() {
    return this.awbNumber;
  }
  public String getOrderType() {
    return this.orderType;
  }



  public void setLocality(String locality) {
    this.locality = locality;
  }


  public String getBranchName() {
    return this.branchName;
  }

  public int getOriginClientNodeId() {
    return this.originClientNodeId;
  }


  public void setLocationCustomFormCount(int locationCustomFormCount) {
    this.locationCustomFormCount = locationCustomFormCount;
  }

  public String getPackageStatusCd() {
    return this.packageStatusCd;
  }

  public void setLocationStatusCd(String locationStatusCd) {
    this.locationStatusCd = locationStatusCd;
  }


  public double getPackageValue() {
    return this.packageValue;
  }

  public void setLongitude(double longitude) {
    this.longitude = longitude;
  }


  public double getPackageVolume() {
    return this.packageVolume;
  }


  public void setNoOfAttempts(int noOfAttempts) {
    this.noOfAttempts = noOfAttempts;
  }


  public long getCalculatedEndDt() {
    return this.calculatedEndDt;
  }


  public double getPackageWeight() {
    return this.packageWeight;
  }

  public void setNoOfAttemptsForCustomForm(int noOfAttemptsForCustomForm) {
    this.noOfAttemptsForCustomForm = noOfAttemptsForCustomForm;
  }

  public void setNoOfItems(int noOfItems) {
    this.noOfItems = noOfItems;
  }


  public String getPaymentType() {
    return this.paymentType;
  }

  public void setNodeMobileNumbers(String nodeMobileNumbers) {
    this.nodeMobileNumbers = nodeMobileNumbers;
  }

  public int getServiceTimeInMins() {
    return this.serviceTimeInMins;
  }


  public void setOrderType(String orderType) {
    this.orderType = orderType;
  }

  @Override
  public String toString() {
    // Labels most fields by name under a DataBean prefix. It wraps most String fields in single
    // quotes, and also the numeric noOfItems, noOfAttempts and packageVolume. endDt is printed
    // twice, under endDt and shipemntEndDt. It leaves out cashAmount, deliveryType,
    // estimatedDeliveryFee, packageWeight, the three customFields objects,
    // locationCustomFormCount, noOfAttemptsForCustomForm and nodeMobileNumbers.
    return "DataBean{shipmentLocationId=" + this.shipmentLocationId + ", shipmentDetailId=" + this.shipmentDetailsId + ", deliveryOrder=" + this.deliveryOrder + ", locationStatusCd='" + this.locationStatusCd + '\'' + ", serviceTimeInMins=" + this.serviceTimeInMins + ", clientNodeId=" + this.clientNodeId + ", startTimeWindow=" + this.startTimeWindow + ", endTimeWindow=" + this.endTimeWindow + ", packageValue=" + this.packageValue + ", shipmentOrderTypeCd='" + this.shipmentOrderTypeCd + '\'' + ", startDt=" + this.startDt + ", endDt='" + this.endDt + '\'' + ", deliveryTypeCd='" + this.deliveryTypeCd + '\'' + ", paymentType='" + this.paymentType + '\'' + ", originClientNodeId=" + this.originClientNodeId + ", destClientNodeId=" + this.destClientNodeId + ", clientNodeName='" + this.clientNodeName + '\'' + ", address='" + this.address + '\'' + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", clientNodePhone='" + this.clientNodePhone + '\'' + ", orderType='" + this.orderType + '\'' + ", clientShipmentId='" + this.clientShipmentId + '\'' + ", isPartialDeliveryAllowedFl='" + this.isPartialDeliveryAllowedFl + '\'' + ", origDestLatitude=" + this.origDestLatitude + ", origDestLongitude=" + this.origDestLongitude + ", numberOfItems=" + this.numberOfItems + ", packageStatusCd='" + this.packageStatusCd + '\'' + ", calculatedEndDt=" + this.calculatedEndDt + ", calculatedEndDate='" + this.calculatedEndDate + '\'' + ", shipemntEndDt='" + this.endDt + '\'' + ", orderNo='" + this.orderNo + '\'' + ", awbNumber='" + this.awbNumber + '\'' + ", serviceTypeDesc='" + this.serviceTypeDesc + '\'' + ", emailAddress='" + this.emailAddress + '\'' + ", pincode='" + this.pincode + '\'' + ", success_list=" + this.success_list + ", statustype=" + this.statustype + ", clientName='" + this.clientName + '\'' + ", deliveryLocationType='" + this.deliveryLocationType + '\'' + ", branchName='" + this.branchName + '\'' + ", noOfItems='" + this.noOfItems + '\'' + ", noOfAttempts='" + this.noOfAttempts + '\'' + ", packageVolume='" + this.packageVolume + '\'' + ", addressLine1='" + this.addressLine1 + '\'' + ", addressLine2='" + this.addressLine2 + '\'' + ", apartment='" + this.apartment + '\'' + ", streetName='" + this.streetName + '\'' + ", landmark='" + this.landmark + '\'' + ", locality='" + this.locality + '\'' + ", city='" + this.city + '\'' + ", state='" + this.state + '\'' + ", country='" + this.country + '\'' + ", timeWindowConfirmedBy='" + this.timeWindowConfirmedBy + '\'' + ", addressFields='" + this.addressFields + '\'' + '}';
  }

    public double getCashAmount() {
        return this.cashAmount;
    }
    public String getServiceTypeDesc() {
        return this.serviceTypeDesc;
    }

  public void setOriginClientNodeId(int originClientNodeId) {
    this.originClientNodeId = originClientNodeId;
  }


  public String getCity() {
    return this.city;
  }


    /**
     * Read by compareTo on both beans; returns null when endDt was never set.
     */
    public String getEndDt() {
        return this.endDt;
    }

    public void setPackageStatusCd(String packageStatusCd) {
        this.packageStatusCd = packageStatusCd;
    }

  public long getShipmentDetailsId() {
    return this.shipmentDetailsId;
  }


  public void setPackageValue(double packageValue) {
    this.packageValue = packageValue;
  }

  public long getShipmentLocationId() {
    return this.shipmentLocationId;
  }


  public void setPackageVolume(double packageVolume) {
    this.packageVolume = packageVolume;
  }


  public String getClientName() {
    return this.clientName;
  }


    public String getShipmentOrderTypeCd() {
        return this.shipmentOrderTypeCd;
    }

  public void setPackageWeight(double packageWeight) {
    this.packageWeight = packageWeight;
  }


    public int getClientNodeId() {
        return this.clientNodeId;
    }
    public long getStartDt() {
        return this.startDt;
    }

  public void setPaymentType(String paymentType) {
    this.paymentType = paymentType;
  }
}
