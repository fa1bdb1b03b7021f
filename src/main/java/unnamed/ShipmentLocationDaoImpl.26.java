package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps rows of TABLE_SHIPMENT_LOCATION to ShipmentLocation2 objects and returns them as a list or
 * an id array. Each query reads from __db and always closes its cursor before returning.
 */
public final class ShipmentLocationDaoImpl implements ShipmentRepository {
  private final ys4 __db;

  /**
   * This converter is used only to turn the stored nodeMobileNumbers string into a List<String>
   * when a row is read.
   */
  private final DatabaseTypeConverters __databaseTypeConverters = new DatabaseTypeConverters();

  @Override
  public List<ShipmentLocation2> findShipmentsByStatusOnly(String status) {
    // Rows come back sorted by deliveryOrder ascending, so the list order is the delivery order,
    // not the insertion order. Rows with equal deliveryOrder have no set order among themselves.
    final String sql = "SELECT  * FROM TABLE_SHIPMENT_LOCATION WHERE locationStatusCd  = ? ORDER BY  deliveryOrder ASC";
    final ct4 ct = ct4.e(sql, 1);
    // Index 1 is the first and only ? in the query above.
    int count = 1;
    // A null status takes a separate binding branch from a non-null one. In SQL, a comparison with
    // NULL using = is never true, so a status bound as NULL matches no rows.
    if (status == null) {
      ct.F1(count);
    } else {
      ct.W0(count, status);
    }
    __db.b();
    final Cursor cursor = br0.b(__db, ct, false, null);
    try {
      // Each column index is looked up by name once, before the loop, so the row reads below don't
      // repeat the lookup. This lookup depends on column names, not on the column order of SELECT
      // *.
      final int shipmentLocationId = eo0.c(cursor, "shipmentLocationId");
      final int shipmentDetailsId = eo0.c(cursor, "shipmentDetailsId");
      final int deliveryOrder = eo0.c(cursor, "deliveryOrder");
      final int locationStatusCd = eo0.c(cursor, "locationStatusCd");
      final int capacityInUnits = eo0.c(cursor, "capacityInUnits");
      final int capacityInVolume = eo0.c(cursor, "capacityInVolume");
      final int capacityInWeight = eo0.c(cursor, "capacityInWeight");
      final int serviceTimeInMinutes = eo0.c(cursor, "serviceTimeInMinutes");
      final int startTimeWindow = eo0.c(cursor, "startTimeWindow");
      final int endTimeWindow = eo0.c(cursor, "endTimeWindow");
      final int etaWithoutServiceTime = eo0.c(cursor, "etaWithoutServiceTime");
      final int packageValue = eo0.c(cursor, "packageValue");
      final int shipmentOrderTypeCd = eo0.c(cursor, "shipmentOrderTypeCd");
      final int startDt = eo0.c(cursor, "startDt");
      final int endDt = eo0.c(cursor, "endDt");
      final int deliveryTypeCd = eo0.c(cursor, "deliveryTypeCd");
      final int paymentType = eo0.c(cursor, "paymentType");
      final int originClientNodeId = eo0.c(cursor, "originClientNodeId");
      final int destClientNodeId = eo0.c(cursor, "destClientNodeId");
      final int clientNodeName = eo0.c(cursor, "clientNodeName");
      final int clientShipmentId = eo0.c(cursor, "clientShipmentId");
      final int clientBranchId = eo0.c(cursor, "clientBranchId");
      final int clientNodeId = eo0.c(cursor, "clientNodeId");
      final int address = eo0.c(cursor, "address");
      final int latitude = eo0.c(cursor, "latitude");
      final int longitude = eo0.c(cursor, "longitude");
      final int clientNodePhone = eo0.c(cursor, "clientNodePhone");
      final int orderType = eo0.c(cursor, "orderType");
      final int timeStamp = eo0.c(cursor, "timeStamp");
      final int completedOrderTimeStamp = eo0.c(cursor, "completedOrderTimeStamp");
      final int eta = eo0.c(cursor, "eta");
      final int orderSequence = eo0.c(cursor, "orderSequence");
      final int packageStatusCd = eo0.c(cursor, "packageStatusCd");
      final int calculatedEndDt = eo0.c(cursor, "calculatedEndDt");
      final int isPartialDeliveryAllowedFl = eo0.c(cursor, "isPartialDeliveryAllowedFl");
      final int shipmentNotes = eo0.c(cursor, "shipmentNotes");
      final int deliveryType = eo0.c(cursor, "deliveryType");
      final int nodeMobileNumbers = eo0.c(cursor, "nodeMobileNumbers");
      final int isOrderProcessed = eo0.c(cursor, "isOrderProcessed");
      final int orderState = eo0.c(cursor, "orderState");
      final int isP2P = eo0.c(cursor, "isP2P");
      final int priority = eo0.c(cursor, "priority");
      final int awbNumber = eo0.c(cursor, "awbNumber");
      final int orderNo = eo0.c(cursor, "orderNo");
      final int serviceTypeDesc = eo0.c(cursor, "serviceTypeDesc");
      final int packageWeight = eo0.c(cursor, "packageWeight");
      final int estimatedDeliveryfee = eo0.c(cursor, "estimatedDeliveryfee");
      final int movementType = eo0.c(cursor, "movementType");
      final int orderTypeCd = eo0.c(cursor, "orderTypeCd");
      final int shipmentOrderPaymentType = eo0.c(cursor, "shipmentOrderPaymentType");
      final int clientName = eo0.c(cursor, "clientName");
      final int deliveryLocationType = eo0.c(cursor, "deliveryLocationType");
      final int branchName = eo0.c(cursor, "branchName");
      final int noOfItems = eo0.c(cursor, "noOfItems");
      final int noOfAttempts = eo0.c(cursor, "noOfAttempts");
      final int packageVolume = eo0.c(cursor, "packageVolume");
      final int addressLine1 = eo0.c(cursor, "addressLine1");
      final int addressLine2 = eo0.c(cursor, "addressLine2");
      final int apartment = eo0.c(cursor, "apartment");
      final int streetName = eo0.c(cursor, "streetName");
      final int landmark = eo0.c(cursor, "landmark");
      final int locality = eo0.c(cursor, "locality");
      final int city = eo0.c(cursor, "city");
      final int state = eo0.c(cursor, "state");
      final int country = eo0.c(cursor, "country");
      final int pincode = eo0.c(cursor, "pincode");
      final int timeWindowConfirmedBy = eo0.c(cursor, "timeWindowConfirmedBy");
      final int manifestId = eo0.c(cursor, "manifestId");
      final int addressNotes = eo0.c(cursor, "addressNotes");
      final int isOtpGenerated = eo0.c(cursor, "isOtpGenerated");
      final int sendVerificationCd = eo0.c(cursor, "sendVerificationCd");
      final int customerResendCount = eo0.c(cursor, "customerResendCount");
      final int branchResendCount = eo0.c(cursor, "branchResendCount");
      final int shipperName = eo0.c(cursor, "shipperName");
      final int isRelayed = eo0.c(cursor, "isRelayed");
      // The list is sized to the row count. When no rows match, the result is an empty list, never
      // null.
      final List<ShipmentLocation2> _result = new ArrayList<ShipmentLocation2>(cursor.getCount());
      while(cursor.moveToNext()) {
        final ShipmentLocation2 _item;
        final long _tmpShipmentLocationId;
        _tmpShipmentLocationId = cursor.getLong(shipmentLocationId);
        final long _tmpShipmentDetailsId;
        _tmpShipmentDetailsId = cursor.getLong(shipmentDetailsId);
        final int _tmpDeliveryOrder;
        _tmpDeliveryOrder = cursor.getInt(deliveryOrder);
        final String _tmpLocationStatusCd;
        _tmpLocationStatusCd = cursor.getString(locationStatusCd);
        final int _tmpCapacityInUnits;
        _tmpCapacityInUnits = cursor.getInt(capacityInUnits);
        final Double _tmpCapacityInVolume;
        // getDouble cannot report a NULL. The column is checked first so a missing capacity stays
        // null instead of becoming a number. The same applies to capacityInWeight and isP2P below.
        if (cursor.isNull(capacityInVolume)) {
          _tmpCapacityInVolume = null;
        } else {
          _tmpCapacityInVolume = cursor.getDouble(capacityInVolume);
        }
        final Double _tmpCapacityInWeight;
        if (cursor.isNull(capacityInWeight)) {
          _tmpCapacityInWeight = null;
        } else {
          _tmpCapacityInWeight = cursor.getDouble(capacityInWeight);
        }
        final int _tmpServiceTimeInMinutes;
        // Primitive fields like this one are read without a null check. A stored NULL therefore
        // can't be told apart here from a real value.
        _tmpServiceTimeInMinutes = cursor.getInt(serviceTimeInMinutes);
        final long _tmpStartTimeWindow;
        _tmpStartTimeWindow = cursor.getLong(startTimeWindow);
        final long _tmpEndTimeWindow;
        _tmpEndTimeWindow = cursor.getLong(endTimeWindow);
        final long _tmpEtaWithoutServiceTime;
        _tmpEtaWithoutServiceTime = cursor.getLong(etaWithoutServiceTime);
        final double _tmpPackageValue;
        _tmpPackageValue = cursor.getDouble(packageValue);
        final String _tmpShipmentOrderTypeCd;
        _tmpShipmentOrderTypeCd = cursor.getString(shipmentOrderTypeCd);
        final String _tmpStartDt;
        _tmpStartDt = cursor.getString(startDt);
        final String _tmpEndDt;
        _tmpEndDt = cursor.getString(endDt);
        final String _tmpDeliveryTypeCd;
        _tmpDeliveryTypeCd = cursor.getString(deliveryTypeCd);
        final String _tmpPaymentType;
        _tmpPaymentType = cursor.getString(paymentType);
        final long _tmpOriginClientNodeId;
        _tmpOriginClientNodeId = cursor.getLong(originClientNodeId);
        final long _tmpDestClientNodeId;
        _tmpDestClientNodeId = cursor.getLong(destClientNodeId);
        final String _tmpClientNodeName;
        _tmpClientNodeName = cursor.getString(clientNodeName);
        final String _tmpClientShipmentId;
        _tmpClientShipmentId = cursor.getString(clientShipmentId);
        final long _tmpClientBranchId;
        _tmpClientBranchId = cursor.getLong(clientBranchId);
        final long _tmpClientNodeId;
        _tmpClientNodeId = cursor.getLong(clientNodeId);
        final String _tmpAddress;
        _tmpAddress = cursor.getString(address);
        final double _tmpLatitude;
        _tmpLatitude = cursor.getDouble(latitude);
        final double _tmpLongitude;
        _tmpLongitude = cursor.getDouble(longitude);
        final String _tmpClientNodePhone;
        _tmpClientNodePhone = cursor.getString(clientNodePhone);
        final String _tmpOrderType;
        _tmpOrderType = cursor.getString(orderType);
        final String _tmpTimeStamp;
        _tmpTimeStamp = cursor.getString(timeStamp);
        final String _tmpCompletedOrderTimeStamp;
        _tmpCompletedOrderTimeStamp = cursor.getString(completedOrderTimeStamp);
        final String _tmpEta;
        _tmpEta = cursor.getString(eta);
        final int _tmpOrderSequence;
        _tmpOrderSequence = cursor.getInt(orderSequence);
        final String _tmpPackageStatusCd;
        _tmpPackageStatusCd = cursor.getString(packageStatusCd);
        final String _tmpCalculatedEndDt;
        _tmpCalculatedEndDt = cursor.getString(calculatedEndDt);
        final String _tmpIsPartialDeliveryAllowedFl;
        _tmpIsPartialDeliveryAllowedFl = cursor.getString(isPartialDeliveryAllowedFl);
        final String _tmpShipmentNotes;
        _tmpShipmentNotes = cursor.getString(shipmentNotes);
        final String _tmpDeliveryType;
        _tmpDeliveryType = cursor.getString(deliveryType);
        final List<String> _tmpNodeMobileNumbers;
        final String _tmp;
        _tmp = cursor.getString(nodeMobileNumbers);
        // The phone numbers are stored as one string column and expanded into a list here. The raw
        // string from getString may be null.
        _tmpNodeMobileNumbers = __databaseTypeConverters.toStringList(_tmp);
        final int _tmpIsOrderProcessed;
        _tmpIsOrderProcessed = cursor.getInt(isOrderProcessed);
        final String _tmpOrderState;
        _tmpOrderState = cursor.getString(orderState);
        final Integer _tmpIsP2P;
        // isP2P is kept as a nullable Integer, unlike the int flags around it, so "not set"
        // survives the read.
        if (cursor.isNull(isP2P)) {
          _tmpIsP2P = null;
        } else {
          _tmpIsP2P = cursor.getInt(isP2P);
        }
        final String _tmpPriority;
        _tmpPriority = cursor.getString(priority);
        final String _tmpAwbNumber;
        _tmpAwbNumber = cursor.getString(awbNumber);
        final String _tmpOrderNo;
        _tmpOrderNo = cursor.getString(orderNo);
        final String _tmpServiceTypeDesc;
        _tmpServiceTypeDesc = cursor.getString(serviceTypeDesc);
        final double _tmpPackageWeight;
        _tmpPackageWeight = cursor.getDouble(packageWeight);
        final double _tmpEstimatedDeliveryfee;
        _tmpEstimatedDeliveryfee = cursor.getDouble(estimatedDeliveryfee);
        final String _tmpMovementType;
        _tmpMovementType = cursor.getString(movementType);
        final String _tmpOrderTypeCd;
        _tmpOrderTypeCd = cursor.getString(orderTypeCd);
        final String _tmpShipmentOrderPaymentType;
        _tmpShipmentOrderPaymentType = cursor.getString(shipmentOrderPaymentType);
        final String _tmpClientName;
        _tmpClientName = cursor.getString(clientName);
        final String _tmpDeliveryLocationType;
        _tmpDeliveryLocationType = cursor.getString(deliveryLocationType);
        final String _tmpBranchName;
        _tmpBranchName = cursor.getString(branchName);
        final int _tmpNoOfItems;
        _tmpNoOfItems = cursor.getInt(noOfItems);
        final int _tmpNoOfAttempts;
        _tmpNoOfAttempts = cursor.getInt(noOfAttempts);
        final double _tmpPackageVolume;
        _tmpPackageVolume = cursor.getDouble(packageVolume);
        final String _tmpAddressLine1;
        _tmpAddressLine1 = cursor.getString(addressLine1);
        final String _tmpAddressLine2;
        _tmpAddressLine2 = cursor.getString(addressLine2);
        final String _tmpApartment;
        _tmpApartment = cursor.getString(apartment);
        final String _tmpStreetName;
        _tmpStreetName = cursor.getString(streetName);
        final String _tmpLandmark;
        _tmpLandmark = cursor.getString(landmark);
        final String _tmpLocality;
        _tmpLocality = cursor.getString(locality);
        final String _tmpCity;
        _tmpCity = cursor.getString(city);
        final String _tmpState;
        _tmpState = cursor.getString(state);
        final String _tmpCountry;
        _tmpCountry = cursor.getString(country);
        final String _tmpPincode;
        _tmpPincode = cursor.getString(pincode);
        final String _tmpTimeWindowConfirmedBy;
        _tmpTimeWindowConfirmedBy = cursor.getString(timeWindowConfirmedBy);
        final String _tmpManifestId;
        _tmpManifestId = cursor.getString(manifestId);
        final String _tmpAddressNotes;
        _tmpAddressNotes = cursor.getString(addressNotes);
        final int _tmpIsOtpGenerated;
        _tmpIsOtpGenerated = cursor.getInt(isOtpGenerated);
        final int _tmpSendVerificationCd;
        _tmpSendVerificationCd = cursor.getInt(sendVerificationCd);
        final int _tmpCustomerResendCount;
        _tmpCustomerResendCount = cursor.getInt(customerResendCount);
        final int _tmpBranchResendCount;
        _tmpBranchResendCount = cursor.getInt(branchResendCount);
        final String _tmpShipperName;
        _tmpShipperName = cursor.getString(shipperName);
        final int _tmpIsRelayed;
        _tmpIsRelayed = cursor.getInt(isRelayed);
        // The arguments are passed purely by position, in the order of the ShipmentLocation2
        // constructor. Many neighbours share a type (String, long, double), so swapping two of
        // them would still compile but put values in the wrong fields. Adding a column means
        // changing both this call and the index lookups above.
        _item = new ShipmentLocation2(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpDeliveryOrder,_tmpLocationStatusCd,_tmpCapacityInUnits,_tmpCapacityInVolume,_tmpCapacityInWeight,_tmpServiceTimeInMinutes,_tmpStartTimeWindow,_tmpEndTimeWindow,_tmpEtaWithoutServiceTime,_tmpPackageValue,_tmpShipmentOrderTypeCd,_tmpStartDt,_tmpEndDt,_tmpDeliveryTypeCd,_tmpPaymentType,_tmpOriginClientNodeId,_tmpDestClientNodeId,_tmpClientNodeName,_tmpClientShipmentId,_tmpClientBranchId,_tmpClientNodeId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpClientNodePhone,_tmpOrderType,_tmpTimeStamp,_tmpCompletedOrderTimeStamp,_tmpEta,_tmpOrderSequence,_tmpPackageStatusCd,_tmpCalculatedEndDt,_tmpIsPartialDeliveryAllowedFl,_tmpShipmentNotes,_tmpDeliveryType,_tmpNodeMobileNumbers,_tmpIsOrderProcessed,_tmpOrderState,_tmpIsP2P,_tmpPriority,_tmpAwbNumber,_tmpOrderNo,_tmpServiceTypeDesc,_tmpPackageWeight,_tmpEstimatedDeliveryfee,_tmpMovementType,_tmpOrderTypeCd,_tmpShipmentOrderPaymentType,_tmpClientName,_tmpDeliveryLocationType,_tmpBranchName,_tmpNoOfItems,_tmpNoOfAttempts,_tmpPackageVolume,_tmpAddressLine1,_tmpAddressLine2,_tmpApartment,_tmpStreetName,_tmpLandmark,_tmpLocality,_tmpCity,_tmpState,_tmpCountry,_tmpPincode,_tmpTimeWindowConfirmedBy,_tmpManifestId,_tmpAddressNotes,_tmpIsOtpGenerated,_tmpSendVerificationCd,_tmpCustomerResendCount,_tmpBranchResendCount,_tmpShipperName,_tmpIsRelayed);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
      ct.l();
    }
  }

  @Override
  public long[] getAllLocationIds() {
    // Despite the method name, the values returned are the distinct shipmentDetailsId values, not
    // shipmentLocationId. Several locations sharing one shipmentDetailsId yield that id once.
    final String sql = "SELECT DISTINCT(shipmentDetailsId)  FROM TABLE_SHIPMENT_LOCATION";
    // The 0 matches the query, which has no ? placeholders.
    final ct4 ct = ct4.e(sql, 0);
    __db.b();
    final Cursor cursor = br0.b(__db, ct, false, null);
    try {
      // The array length equals the row count. Each row fills exactly one slot, so every slot is
      // written. With no rows, the result is an empty array, not null.
      final long[] result = new long[cursor.getCount()];
      int index = 0;
      while(cursor.moveToNext()) {
        // Index 0 is the only column the query selects.
        result[index] = cursor.getLong(0);
        index++;
      }
      return result;
    } finally {
      cursor.close();
      ct.l();
    }
  }
}
