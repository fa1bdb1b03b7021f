package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style DAO over TABLE_SHIPMENT_LOCATION. Every read maps rows to ShipmentLocation2 by column
 * name, and every cursor and statement is released in a finally block.
 */
public final class ShipmentLocationDaoImpl implements ShipmentDao {
  /**
   * Used only to turn the stored nodeMobileNumbers text into a List<String>.
   */
  private final StringListConverter __databaseTypeConverters = new StringListConverter();

  /**
   * All queries and the update in this class run against this database.
   */
  private final RoomDatabase __db;

  


  

  @Override
  public ShipmentLocation2 findShipmentById(final long shipId) {
    final String _sql = "SELECT  * FROM TABLE_SHIPMENT_LOCATION WHERE shipmentDetailsId = ?";
    // The argument count passed to acquire must equal the number of "?" placeholders in the SQL,
    // here 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shipId);
    // Room's check that this blocking call is not made from inside a suspending transaction. It
    // runs before the query starts.
    __db.assertNotSuspendingTransaction();
    // The null argument means no cancellation signal is passed, so the query runs to completion
    // once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before any row is read. This throws when the result
      // lacks the column, so renaming an entity column breaks every read here at run time rather
      // than at compile time.
      final int _cursorIndexOfShipmentLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentLocationId");
      final int _cursorIndexOfShipmentDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsId");
      final int _cursorIndexOfDeliveryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryOrder");
      final int _cursorIndexOfLocationStatusCd = CursorUtil.getColumnIndexOrThrow(_cursor, "locationStatusCd");
      final int _cursorIndexOfCapacityInUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "capacityInUnits");
      final int _cursorIndexOfCapacityInVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "capacityInVolume");
      final int _cursorIndexOfCapacityInWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "capacityInWeight");
      final int _cursorIndexOfServiceTimeInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTimeInMinutes");
      final int _cursorIndexOfStartTimeWindow = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeWindow");
      final int _cursorIndexOfEndTimeWindow = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeWindow");
      final int _cursorIndexOfEtaWithoutServiceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "etaWithoutServiceTime");
      final int _cursorIndexOfPackageValue = CursorUtil.getColumnIndexOrThrow(_cursor, "packageValue");
      final int _cursorIndexOfShipmentOrderTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentOrderTypeCd");
      final int _cursorIndexOfStartDt = CursorUtil.getColumnIndexOrThrow(_cursor, "startDt");
      final int _cursorIndexOfEndDt = CursorUtil.getColumnIndexOrThrow(_cursor, "endDt");
      final int _cursorIndexOfDeliveryTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTypeCd");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfOriginClientNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "originClientNodeId");
      final int _cursorIndexOfDestClientNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "destClientNodeId");
      final int _cursorIndexOfClientNodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientNodeName");
      final int _cursorIndexOfClientShipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientShipmentId");
      final int _cursorIndexOfClientBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientBranchId");
      final int _cursorIndexOfClientNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientNodeId");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfClientNodePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "clientNodePhone");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfCompletedOrderTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "completedOrderTimeStamp");
      final int _cursorIndexOfEta = CursorUtil.getColumnIndexOrThrow(_cursor, "eta");
      final int _cursorIndexOfOrderSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "orderSequence");
      final int _cursorIndexOfPackageStatusCd = CursorUtil.getColumnIndexOrThrow(_cursor, "packageStatusCd");
      final int _cursorIndexOfCalculatedEndDt = CursorUtil.getColumnIndexOrThrow(_cursor, "calculatedEndDt");
      final int _cursorIndexOfIsPartialDeliveryAllowedFl = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartialDeliveryAllowedFl");
      final int _cursorIndexOfShipmentNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentNotes");
      final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
      final int _cursorIndexOfNodeMobileNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeMobileNumbers");
      final int _cursorIndexOfIsOrderProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrderProcessed");
      final int _cursorIndexOfOrderState = CursorUtil.getColumnIndexOrThrow(_cursor, "orderState");
      final int _cursorIndexOfIsP2P = CursorUtil.getColumnIndexOrThrow(_cursor, "isP2P");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAwbNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "awbNumber");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfServiceTypeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTypeDesc");
      final int _cursorIndexOfPackageWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "packageWeight");
      final int _cursorIndexOfEstimatedDeliveryfee = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedDeliveryfee");
      final int _cursorIndexOfMovementType = CursorUtil.getColumnIndexOrThrow(_cursor, "movementType");
      final int _cursorIndexOfOrderTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTypeCd");
      final int _cursorIndexOfShipmentOrderPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentOrderPaymentType");
      final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
      final int _cursorIndexOfDeliveryLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryLocationType");
      final int _cursorIndexOfBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "branchName");
      final int _cursorIndexOfNoOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfItems");
      final int _cursorIndexOfNoOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfAttempts");
      final int _cursorIndexOfPackageVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "packageVolume");
      final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine1");
      final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine2");
      final int _cursorIndexOfApartment = CursorUtil.getColumnIndexOrThrow(_cursor, "apartment");
      final int _cursorIndexOfStreetName = CursorUtil.getColumnIndexOrThrow(_cursor, "streetName");
      final int _cursorIndexOfLandmark = CursorUtil.getColumnIndexOrThrow(_cursor, "landmark");
      final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "locality");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
      final int _cursorIndexOfTimeWindowConfirmedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "timeWindowConfirmedBy");
      final int _cursorIndexOfManifestId = CursorUtil.getColumnIndexOrThrow(_cursor, "manifestId");
      final int _cursorIndexOfAddressNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "addressNotes");
      final int _cursorIndexOfIsOtpGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "isOtpGenerated");
      final int _cursorIndexOfSendVerificationCd = CursorUtil.getColumnIndexOrThrow(_cursor, "sendVerificationCd");
      final int _cursorIndexOfCustomerResendCount = CursorUtil.getColumnIndexOrThrow(_cursor, "customerResendCount");
      final int _cursorIndexOfBranchResendCount = CursorUtil.getColumnIndexOrThrow(_cursor, "branchResendCount");
      final int _cursorIndexOfShipperName = CursorUtil.getColumnIndexOrThrow(_cursor, "shipperName");
      final int _cursorIndexOfIsRelayed = CursorUtil.getColumnIndexOrThrow(_cursor, "isRelayed");
      final ShipmentLocation2 _result;
      if(_cursor.moveToFirst()) {
        final long _tmpShipmentLocationId;
        _tmpShipmentLocationId = _cursor.getLong(_cursorIndexOfShipmentLocationId);
        final long _tmpShipmentDetailsId;
        _tmpShipmentDetailsId = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
        final int _tmpDeliveryOrder;
        _tmpDeliveryOrder = _cursor.getInt(_cursorIndexOfDeliveryOrder);
        final String _tmpLocationStatusCd;
        _tmpLocationStatusCd = _cursor.getString(_cursorIndexOfLocationStatusCd);
        final int _tmpCapacityInUnits;
        _tmpCapacityInUnits = _cursor.getInt(_cursorIndexOfCapacityInUnits);
        // Only capacityInVolume, capacityInWeight and isP2P are boxed and checked with isNull, so
        // only they keep SQL NULL distinct from a number. The other numeric columns are read with
        // primitive getters and cannot carry null.
        final Double _tmpCapacityInVolume;
        if (_cursor.isNull(_cursorIndexOfCapacityInVolume)) {
          _tmpCapacityInVolume = null;
        } else {
          _tmpCapacityInVolume = _cursor.getDouble(_cursorIndexOfCapacityInVolume);
        }
        final Double _tmpCapacityInWeight;
        if (_cursor.isNull(_cursorIndexOfCapacityInWeight)) {
          _tmpCapacityInWeight = null;
        } else {
          _tmpCapacityInWeight = _cursor.getDouble(_cursorIndexOfCapacityInWeight);
        }
        final int _tmpServiceTimeInMinutes;
        _tmpServiceTimeInMinutes = _cursor.getInt(_cursorIndexOfServiceTimeInMinutes);
        final long _tmpStartTimeWindow;
        _tmpStartTimeWindow = _cursor.getLong(_cursorIndexOfStartTimeWindow);
        final long _tmpEndTimeWindow;
        _tmpEndTimeWindow = _cursor.getLong(_cursorIndexOfEndTimeWindow);
        final long _tmpEtaWithoutServiceTime;
        _tmpEtaWithoutServiceTime = _cursor.getLong(_cursorIndexOfEtaWithoutServiceTime);
        final double _tmpPackageValue;
        _tmpPackageValue = _cursor.getDouble(_cursorIndexOfPackageValue);
        final String _tmpShipmentOrderTypeCd;
        _tmpShipmentOrderTypeCd = _cursor.getString(_cursorIndexOfShipmentOrderTypeCd);
        final String _tmpStartDt;
        _tmpStartDt = _cursor.getString(_cursorIndexOfStartDt);
        final String _tmpEndDt;
        _tmpEndDt = _cursor.getString(_cursorIndexOfEndDt);
        final String _tmpDeliveryTypeCd;
        _tmpDeliveryTypeCd = _cursor.getString(_cursorIndexOfDeliveryTypeCd);
        final String _tmpPaymentType;
        _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        final long _tmpOriginClientNodeId;
        _tmpOriginClientNodeId = _cursor.getLong(_cursorIndexOfOriginClientNodeId);
        final long _tmpDestClientNodeId;
        _tmpDestClientNodeId = _cursor.getLong(_cursorIndexOfDestClientNodeId);
        final String _tmpClientNodeName;
        _tmpClientNodeName = _cursor.getString(_cursorIndexOfClientNodeName);
        final String _tmpClientShipmentId;
        _tmpClientShipmentId = _cursor.getString(_cursorIndexOfClientShipmentId);
        final long _tmpClientBranchId;
        _tmpClientBranchId = _cursor.getLong(_cursorIndexOfClientBranchId);
        final long _tmpClientNodeId;
        _tmpClientNodeId = _cursor.getLong(_cursorIndexOfClientNodeId);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final String _tmpClientNodePhone;
        _tmpClientNodePhone = _cursor.getString(_cursorIndexOfClientNodePhone);
        final String _tmpOrderType;
        _tmpOrderType = _cursor.getString(_cursorIndexOfOrderType);
        final String _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        final String _tmpCompletedOrderTimeStamp;
        _tmpCompletedOrderTimeStamp = _cursor.getString(_cursorIndexOfCompletedOrderTimeStamp);
        final String _tmpEta;
        _tmpEta = _cursor.getString(_cursorIndexOfEta);
        final int _tmpOrderSequence;
        _tmpOrderSequence = _cursor.getInt(_cursorIndexOfOrderSequence);
        final String _tmpPackageStatusCd;
        _tmpPackageStatusCd = _cursor.getString(_cursorIndexOfPackageStatusCd);
        final String _tmpCalculatedEndDt;
        _tmpCalculatedEndDt = _cursor.getString(_cursorIndexOfCalculatedEndDt);
        final String _tmpIsPartialDeliveryAllowedFl;
        _tmpIsPartialDeliveryAllowedFl = _cursor.getString(_cursorIndexOfIsPartialDeliveryAllowedFl);
        final String _tmpShipmentNotes;
        _tmpShipmentNotes = _cursor.getString(_cursorIndexOfShipmentNotes);
        final String _tmpDeliveryType;
        _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
        // nodeMobileNumbers is stored as a single text column and turned into a list by the
        // converter. The raw string is passed to it as read, including NULL.
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfNodeMobileNumbers);
        final List<String> _tmpNodeMobileNumbers;
        _tmpNodeMobileNumbers = __databaseTypeConverters.toStringList(_tmp);
        final int _tmpIsOrderProcessed;
        _tmpIsOrderProcessed = _cursor.getInt(_cursorIndexOfIsOrderProcessed);
        final String _tmpOrderState;
        _tmpOrderState = _cursor.getString(_cursorIndexOfOrderState);
        final Integer _tmpIsP2P;
        if (_cursor.isNull(_cursorIndexOfIsP2P)) {
          _tmpIsP2P = null;
        } else {
          _tmpIsP2P = _cursor.getInt(_cursorIndexOfIsP2P);
        }
        final String _tmpPriority;
        _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
        final String _tmpAwbNumber;
        _tmpAwbNumber = _cursor.getString(_cursorIndexOfAwbNumber);
        final String _tmpOrderNo;
        _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        final String _tmpServiceTypeDesc;
        _tmpServiceTypeDesc = _cursor.getString(_cursorIndexOfServiceTypeDesc);
        final double _tmpPackageWeight;
        _tmpPackageWeight = _cursor.getDouble(_cursorIndexOfPackageWeight);
        final double _tmpEstimatedDeliveryfee;
        _tmpEstimatedDeliveryfee = _cursor.getDouble(_cursorIndexOfEstimatedDeliveryfee);
        final String _tmpMovementType;
        _tmpMovementType = _cursor.getString(_cursorIndexOfMovementType);
        final String _tmpOrderTypeCd;
        _tmpOrderTypeCd = _cursor.getString(_cursorIndexOfOrderTypeCd);
        final String _tmpShipmentOrderPaymentType;
        _tmpShipmentOrderPaymentType = _cursor.getString(_cursorIndexOfShipmentOrderPaymentType);
        final String _tmpClientName;
        _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
        final String _tmpDeliveryLocationType;
        _tmpDeliveryLocationType = _cursor.getString(_cursorIndexOfDeliveryLocationType);
        final String _tmpBranchName;
        _tmpBranchName = _cursor.getString(_cursorIndexOfBranchName);
        final int _tmpNoOfItems;
        _tmpNoOfItems = _cursor.getInt(_cursorIndexOfNoOfItems);
        final int _tmpNoOfAttempts;
        _tmpNoOfAttempts = _cursor.getInt(_cursorIndexOfNoOfAttempts);
        final double _tmpPackageVolume;
        _tmpPackageVolume = _cursor.getDouble(_cursorIndexOfPackageVolume);
        final String _tmpAddressLine1;
        _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
        final String _tmpAddressLine2;
        _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
        final String _tmpApartment;
        _tmpApartment = _cursor.getString(_cursorIndexOfApartment);
        final String _tmpStreetName;
        _tmpStreetName = _cursor.getString(_cursorIndexOfStreetName);
        final String _tmpLandmark;
        _tmpLandmark = _cursor.getString(_cursorIndexOfLandmark);
        final String _tmpLocality;
        _tmpLocality = _cursor.getString(_cursorIndexOfLocality);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        final String _tmpPincode;
        _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
        final String _tmpTimeWindowConfirmedBy;
        _tmpTimeWindowConfirmedBy = _cursor.getString(_cursorIndexOfTimeWindowConfirmedBy);
        final String _tmpManifestId;
        _tmpManifestId = _cursor.getString(_cursorIndexOfManifestId);
        final String _tmpAddressNotes;
        _tmpAddressNotes = _cursor.getString(_cursorIndexOfAddressNotes);
        final int _tmpIsOtpGenerated;
        _tmpIsOtpGenerated = _cursor.getInt(_cursorIndexOfIsOtpGenerated);
        final int _tmpSendVerificationCd;
        _tmpSendVerificationCd = _cursor.getInt(_cursorIndexOfSendVerificationCd);
        final int _tmpCustomerResendCount;
        _tmpCustomerResendCount = _cursor.getInt(_cursorIndexOfCustomerResendCount);
        final int _tmpBranchResendCount;
        _tmpBranchResendCount = _cursor.getInt(_cursorIndexOfBranchResendCount);
        final String _tmpShipperName;
        _tmpShipperName = _cursor.getString(_cursorIndexOfShipperName);
        final int _tmpIsRelayed;
        _tmpIsRelayed = _cursor.getInt(_cursorIndexOfIsRelayed);
        // Arguments are positional and must follow ShipmentLocation2's constructor order. Many
        // neighbours share a type, such as originClientNodeId and destClientNodeId, or the long
        // run of Strings, so a swap still compiles and silently stores values in the wrong fields.
        _result = new ShipmentLocation2(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpDeliveryOrder,_tmpLocationStatusCd,_tmpCapacityInUnits,_tmpCapacityInVolume,_tmpCapacityInWeight,_tmpServiceTimeInMinutes,_tmpStartTimeWindow,_tmpEndTimeWindow,_tmpEtaWithoutServiceTime,_tmpPackageValue,_tmpShipmentOrderTypeCd,_tmpStartDt,_tmpEndDt,_tmpDeliveryTypeCd,_tmpPaymentType,_tmpOriginClientNodeId,_tmpDestClientNodeId,_tmpClientNodeName,_tmpClientShipmentId,_tmpClientBranchId,_tmpClientNodeId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpClientNodePhone,_tmpOrderType,_tmpTimeStamp,_tmpCompletedOrderTimeStamp,_tmpEta,_tmpOrderSequence,_tmpPackageStatusCd,_tmpCalculatedEndDt,_tmpIsPartialDeliveryAllowedFl,_tmpShipmentNotes,_tmpDeliveryType,_tmpNodeMobileNumbers,_tmpIsOrderProcessed,_tmpOrderState,_tmpIsP2P,_tmpPriority,_tmpAwbNumber,_tmpOrderNo,_tmpServiceTypeDesc,_tmpPackageWeight,_tmpEstimatedDeliveryfee,_tmpMovementType,_tmpOrderTypeCd,_tmpShipmentOrderPaymentType,_tmpClientName,_tmpDeliveryLocationType,_tmpBranchName,_tmpNoOfItems,_tmpNoOfAttempts,_tmpPackageVolume,_tmpAddressLine1,_tmpAddressLine2,_tmpApartment,_tmpStreetName,_tmpLandmark,_tmpLocality,_tmpCity,_tmpState,_tmpCountry,_tmpPincode,_tmpTimeWindowConfirmedBy,_tmpManifestId,_tmpAddressNotes,_tmpIsOtpGenerated,_tmpSendVerificationCd,_tmpCustomerResendCount,_tmpBranchResendCount,_tmpShipperName,_tmpIsRelayed);
      } else {
        // No matching row gives null, so callers must handle a missing shipment.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on both the normal path and the
      // exception path. After release the RoomSQLiteQuery returns to Room's shared pool and must
      // not be touched again.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ShipmentLocation2> getAll() {
    final String _sql = "SELECT  * FROM TABLE_SHIPMENT_LOCATION";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfShipmentLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentLocationId");
      final int _cursorIndexOfShipmentDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsId");
      final int _cursorIndexOfDeliveryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryOrder");
      final int _cursorIndexOfLocationStatusCd = CursorUtil.getColumnIndexOrThrow(_cursor, "locationStatusCd");
      final int _cursorIndexOfCapacityInUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "capacityInUnits");
      final int _cursorIndexOfCapacityInVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "capacityInVolume");
      final int _cursorIndexOfCapacityInWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "capacityInWeight");
      final int _cursorIndexOfServiceTimeInMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTimeInMinutes");
      final int _cursorIndexOfStartTimeWindow = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeWindow");
      final int _cursorIndexOfEndTimeWindow = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeWindow");
      final int _cursorIndexOfEtaWithoutServiceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "etaWithoutServiceTime");
      final int _cursorIndexOfPackageValue = CursorUtil.getColumnIndexOrThrow(_cursor, "packageValue");
      final int _cursorIndexOfShipmentOrderTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentOrderTypeCd");
      final int _cursorIndexOfStartDt = CursorUtil.getColumnIndexOrThrow(_cursor, "startDt");
      final int _cursorIndexOfEndDt = CursorUtil.getColumnIndexOrThrow(_cursor, "endDt");
      final int _cursorIndexOfDeliveryTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTypeCd");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfOriginClientNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "originClientNodeId");
      final int _cursorIndexOfDestClientNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "destClientNodeId");
      final int _cursorIndexOfClientNodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientNodeName");
      final int _cursorIndexOfClientShipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientShipmentId");
      final int _cursorIndexOfClientBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientBranchId");
      final int _cursorIndexOfClientNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientNodeId");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfClientNodePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "clientNodePhone");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfCompletedOrderTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "completedOrderTimeStamp");
      final int _cursorIndexOfEta = CursorUtil.getColumnIndexOrThrow(_cursor, "eta");
      final int _cursorIndexOfOrderSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "orderSequence");
      final int _cursorIndexOfPackageStatusCd = CursorUtil.getColumnIndexOrThrow(_cursor, "packageStatusCd");
      final int _cursorIndexOfCalculatedEndDt = CursorUtil.getColumnIndexOrThrow(_cursor, "calculatedEndDt");
      final int _cursorIndexOfIsPartialDeliveryAllowedFl = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartialDeliveryAllowedFl");
      final int _cursorIndexOfShipmentNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentNotes");
      final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
      final int _cursorIndexOfNodeMobileNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeMobileNumbers");
      final int _cursorIndexOfIsOrderProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrderProcessed");
      final int _cursorIndexOfOrderState = CursorUtil.getColumnIndexOrThrow(_cursor, "orderState");
      final int _cursorIndexOfIsP2P = CursorUtil.getColumnIndexOrThrow(_cursor, "isP2P");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAwbNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "awbNumber");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfServiceTypeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTypeDesc");
      final int _cursorIndexOfPackageWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "packageWeight");
      final int _cursorIndexOfEstimatedDeliveryfee = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedDeliveryfee");
      final int _cursorIndexOfMovementType = CursorUtil.getColumnIndexOrThrow(_cursor, "movementType");
      final int _cursorIndexOfOrderTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTypeCd");
      final int _cursorIndexOfShipmentOrderPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentOrderPaymentType");
      final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
      final int _cursorIndexOfDeliveryLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryLocationType");
      final int _cursorIndexOfBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "branchName");
      final int _cursorIndexOfNoOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfItems");
      final int _cursorIndexOfNoOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfAttempts");
      final int _cursorIndexOfPackageVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "packageVolume");
      final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine1");
      final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine2");
      final int _cursorIndexOfApartment = CursorUtil.getColumnIndexOrThrow(_cursor, "apartment");
      final int _cursorIndexOfStreetName = CursorUtil.getColumnIndexOrThrow(_cursor, "streetName");
      final int _cursorIndexOfLandmark = CursorUtil.getColumnIndexOrThrow(_cursor, "landmark");
      final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "locality");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfPincode = CursorUtil.getColumnIndexOrThrow(_cursor, "pincode");
      final int _cursorIndexOfTimeWindowConfirmedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "timeWindowConfirmedBy");
      final int _cursorIndexOfManifestId = CursorUtil.getColumnIndexOrThrow(_cursor, "manifestId");
      final int _cursorIndexOfAddressNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "addressNotes");
      final int _cursorIndexOfIsOtpGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "isOtpGenerated");
      final int _cursorIndexOfSendVerificationCd = CursorUtil.getColumnIndexOrThrow(_cursor, "sendVerificationCd");
      final int _cursorIndexOfCustomerResendCount = CursorUtil.getColumnIndexOrThrow(_cursor, "customerResendCount");
      final int _cursorIndexOfBranchResendCount = CursorUtil.getColumnIndexOrThrow(_cursor, "branchResendCount");
      final int _cursorIndexOfShipperName = CursorUtil.getColumnIndexOrThrow(_cursor, "shipperName");
      final int _cursorIndexOfIsRelayed = CursorUtil.getColumnIndexOrThrow(_cursor, "isRelayed");
      // Presized to the row count, so adding rows never grows the backing array.
      final List<ShipmentLocation2> _result = new ArrayList<ShipmentLocation2>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once and
      // the loop ends when none remain.
      while(_cursor.moveToNext()) {
        final ShipmentLocation2 _item;
        final long _tmpShipmentLocationId;
        _tmpShipmentLocationId = _cursor.getLong(_cursorIndexOfShipmentLocationId);
        final long _tmpShipmentDetailsId;
        _tmpShipmentDetailsId = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
        final int _tmpDeliveryOrder;
        _tmpDeliveryOrder = _cursor.getInt(_cursorIndexOfDeliveryOrder);
        final String _tmpLocationStatusCd;
        _tmpLocationStatusCd = _cursor.getString(_cursorIndexOfLocationStatusCd);
        final int _tmpCapacityInUnits;
        _tmpCapacityInUnits = _cursor.getInt(_cursorIndexOfCapacityInUnits);
        final Double _tmpCapacityInVolume;
        if (_cursor.isNull(_cursorIndexOfCapacityInVolume)) {
          _tmpCapacityInVolume = null;
        } else {
          _tmpCapacityInVolume = _cursor.getDouble(_cursorIndexOfCapacityInVolume);
        }
        final Double _tmpCapacityInWeight;
        if (_cursor.isNull(_cursorIndexOfCapacityInWeight)) {
          _tmpCapacityInWeight = null;
        } else {
          _tmpCapacityInWeight = _cursor.getDouble(_cursorIndexOfCapacityInWeight);
        }
        final int _tmpServiceTimeInMinutes;
        _tmpServiceTimeInMinutes = _cursor.getInt(_cursorIndexOfServiceTimeInMinutes);
        final long _tmpStartTimeWindow;
        _tmpStartTimeWindow = _cursor.getLong(_cursorIndexOfStartTimeWindow);
        final long _tmpEndTimeWindow;
        _tmpEndTimeWindow = _cursor.getLong(_cursorIndexOfEndTimeWindow);
        final long _tmpEtaWithoutServiceTime;
        _tmpEtaWithoutServiceTime = _cursor.getLong(_cursorIndexOfEtaWithoutServiceTime);
        final double _tmpPackageValue;
        _tmpPackageValue = _cursor.getDouble(_cursorIndexOfPackageValue);
        final String _tmpShipmentOrderTypeCd;
        _tmpShipmentOrderTypeCd = _cursor.getString(_cursorIndexOfShipmentOrderTypeCd);
        final String _tmpStartDt;
        _tmpStartDt = _cursor.getString(_cursorIndexOfStartDt);
        final String _tmpEndDt;
        _tmpEndDt = _cursor.getString(_cursorIndexOfEndDt);
        final String _tmpDeliveryTypeCd;
        _tmpDeliveryTypeCd = _cursor.getString(_cursorIndexOfDeliveryTypeCd);
        final String _tmpPaymentType;
        _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        final long _tmpOriginClientNodeId;
        _tmpOriginClientNodeId = _cursor.getLong(_cursorIndexOfOriginClientNodeId);
        final long _tmpDestClientNodeId;
        _tmpDestClientNodeId = _cursor.getLong(_cursorIndexOfDestClientNodeId);
        final String _tmpClientNodeName;
        _tmpClientNodeName = _cursor.getString(_cursorIndexOfClientNodeName);
        final String _tmpClientShipmentId;
        _tmpClientShipmentId = _cursor.getString(_cursorIndexOfClientShipmentId);
        final long _tmpClientBranchId;
        _tmpClientBranchId = _cursor.getLong(_cursorIndexOfClientBranchId);
        final long _tmpClientNodeId;
        _tmpClientNodeId = _cursor.getLong(_cursorIndexOfClientNodeId);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final String _tmpClientNodePhone;
        _tmpClientNodePhone = _cursor.getString(_cursorIndexOfClientNodePhone);
        final String _tmpOrderType;
        _tmpOrderType = _cursor.getString(_cursorIndexOfOrderType);
        final String _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        final String _tmpCompletedOrderTimeStamp;
        _tmpCompletedOrderTimeStamp = _cursor.getString(_cursorIndexOfCompletedOrderTimeStamp);
        final String _tmpEta;
        _tmpEta = _cursor.getString(_cursorIndexOfEta);
        final int _tmpOrderSequence;
        _tmpOrderSequence = _cursor.getInt(_cursorIndexOfOrderSequence);
        final String _tmpPackageStatusCd;
        _tmpPackageStatusCd = _cursor.getString(_cursorIndexOfPackageStatusCd);
        final String _tmpCalculatedEndDt;
        _tmpCalculatedEndDt = _cursor.getString(_cursorIndexOfCalculatedEndDt);
        final String _tmpIsPartialDeliveryAllowedFl;
        _tmpIsPartialDeliveryAllowedFl = _cursor.getString(_cursorIndexOfIsPartialDeliveryAllowedFl);
        final String _tmpShipmentNotes;
        _tmpShipmentNotes = _cursor.getString(_cursorIndexOfShipmentNotes);
        final String _tmpDeliveryType;
        _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfNodeMobileNumbers);
        final List<String> _tmpNodeMobileNumbers;
        _tmpNodeMobileNumbers = __databaseTypeConverters.toStringList(_tmp);
        final int _tmpIsOrderProcessed;
        _tmpIsOrderProcessed = _cursor.getInt(_cursorIndexOfIsOrderProcessed);
        final String _tmpOrderState;
        _tmpOrderState = _cursor.getString(_cursorIndexOfOrderState);
        final Integer _tmpIsP2P;
        if (_cursor.isNull(_cursorIndexOfIsP2P)) {
          _tmpIsP2P = null;
        } else {
          _tmpIsP2P = _cursor.getInt(_cursorIndexOfIsP2P);
        }
        final String _tmpPriority;
        _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
        final String _tmpAwbNumber;
        _tmpAwbNumber = _cursor.getString(_cursorIndexOfAwbNumber);
        final String _tmpOrderNo;
        _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        final String _tmpServiceTypeDesc;
        _tmpServiceTypeDesc = _cursor.getString(_cursorIndexOfServiceTypeDesc);
        final double _tmpPackageWeight;
        _tmpPackageWeight = _cursor.getDouble(_cursorIndexOfPackageWeight);
        final double _tmpEstimatedDeliveryfee;
        _tmpEstimatedDeliveryfee = _cursor.getDouble(_cursorIndexOfEstimatedDeliveryfee);
        final String _tmpMovementType;
        _tmpMovementType = _cursor.getString(_cursorIndexOfMovementType);
        final String _tmpOrderTypeCd;
        _tmpOrderTypeCd = _cursor.getString(_cursorIndexOfOrderTypeCd);
        final String _tmpShipmentOrderPaymentType;
        _tmpShipmentOrderPaymentType = _cursor.getString(_cursorIndexOfShipmentOrderPaymentType);
        final String _tmpClientName;
        _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
        final String _tmpDeliveryLocationType;
        _tmpDeliveryLocationType = _cursor.getString(_cursorIndexOfDeliveryLocationType);
        final String _tmpBranchName;
        _tmpBranchName = _cursor.getString(_cursorIndexOfBranchName);
        final int _tmpNoOfItems;
        _tmpNoOfItems = _cursor.getInt(_cursorIndexOfNoOfItems);
        final int _tmpNoOfAttempts;
        _tmpNoOfAttempts = _cursor.getInt(_cursorIndexOfNoOfAttempts);
        final double _tmpPackageVolume;
        _tmpPackageVolume = _cursor.getDouble(_cursorIndexOfPackageVolume);
        final String _tmpAddressLine1;
        _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
        final String _tmpAddressLine2;
        _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
        final String _tmpApartment;
        _tmpApartment = _cursor.getString(_cursorIndexOfApartment);
        final String _tmpStreetName;
        _tmpStreetName = _cursor.getString(_cursorIndexOfStreetName);
        final String _tmpLandmark;
        _tmpLandmark = _cursor.getString(_cursorIndexOfLandmark);
        final String _tmpLocality;
        _tmpLocality = _cursor.getString(_cursorIndexOfLocality);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        final String _tmpPincode;
        _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
        final String _tmpTimeWindowConfirmedBy;
        _tmpTimeWindowConfirmedBy = _cursor.getString(_cursorIndexOfTimeWindowConfirmedBy);
        final String _tmpManifestId;
        _tmpManifestId = _cursor.getString(_cursorIndexOfManifestId);
        final String _tmpAddressNotes;
        _tmpAddressNotes = _cursor.getString(_cursorIndexOfAddressNotes);
        final int _tmpIsOtpGenerated;
        _tmpIsOtpGenerated = _cursor.getInt(_cursorIndexOfIsOtpGenerated);
        final int _tmpSendVerificationCd;
        _tmpSendVerificationCd = _cursor.getInt(_cursorIndexOfSendVerificationCd);
        final int _tmpCustomerResendCount;
        _tmpCustomerResendCount = _cursor.getInt(_cursorIndexOfCustomerResendCount);
        final int _tmpBranchResendCount;
        _tmpBranchResendCount = _cursor.getInt(_cursorIndexOfBranchResendCount);
        final String _tmpShipperName;
        _tmpShipperName = _cursor.getString(_cursorIndexOfShipperName);
        final int _tmpIsRelayed;
        _tmpIsRelayed = _cursor.getInt(_cursorIndexOfIsRelayed);
        // This is the same column-to-constructor mapping as in findShipmentById. A column added to
        // or reordered in one method has to be changed in the other as well.
        _item = new ShipmentLocation2(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpDeliveryOrder,_tmpLocationStatusCd,_tmpCapacityInUnits,_tmpCapacityInVolume,_tmpCapacityInWeight,_tmpServiceTimeInMinutes,_tmpStartTimeWindow,_tmpEndTimeWindow,_tmpEtaWithoutServiceTime,_tmpPackageValue,_tmpShipmentOrderTypeCd,_tmpStartDt,_tmpEndDt,_tmpDeliveryTypeCd,_tmpPaymentType,_tmpOriginClientNodeId,_tmpDestClientNodeId,_tmpClientNodeName,_tmpClientShipmentId,_tmpClientBranchId,_tmpClientNodeId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpClientNodePhone,_tmpOrderType,_tmpTimeStamp,_tmpCompletedOrderTimeStamp,_tmpEta,_tmpOrderSequence,_tmpPackageStatusCd,_tmpCalculatedEndDt,_tmpIsPartialDeliveryAllowedFl,_tmpShipmentNotes,_tmpDeliveryType,_tmpNodeMobileNumbers,_tmpIsOrderProcessed,_tmpOrderState,_tmpIsP2P,_tmpPriority,_tmpAwbNumber,_tmpOrderNo,_tmpServiceTypeDesc,_tmpPackageWeight,_tmpEstimatedDeliveryfee,_tmpMovementType,_tmpOrderTypeCd,_tmpShipmentOrderPaymentType,_tmpClientName,_tmpDeliveryLocationType,_tmpBranchName,_tmpNoOfItems,_tmpNoOfAttempts,_tmpPackageVolume,_tmpAddressLine1,_tmpAddressLine2,_tmpApartment,_tmpStreetName,_tmpLandmark,_tmpLocality,_tmpCity,_tmpState,_tmpCountry,_tmpPincode,_tmpTimeWindowConfirmedBy,_tmpManifestId,_tmpAddressNotes,_tmpIsOtpGenerated,_tmpSendVerificationCd,_tmpCustomerResendCount,_tmpBranchResendCount,_tmpShipperName,_tmpIsRelayed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
    /**
     * Returns the location ids that match all four filters exactly, as an empty array when none
     * do.
     */
    @Override
    public long[] getLocationIdsByClientNode(int clientNodeId,String deliveryTypeCd, String packageStatusCd, String locationStatusCd) {
        final String _sql = "SELECT  shipmentLocationId " +
                            "FROM TABLE_SHIPMENT_LOCATION " +
                            "WHERE packageStatusCd = ? " +
                            "AND clientNodeId = ? " +
                            "AND deliveryTypeCd =? " +
                            "AND locationStatusCd  = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        // Values are bound in the order the placeholders appear in the SQL, not in parameter
        // order: packageStatusCd is 1, clientNodeId 2, deliveryTypeCd 3 and locationStatusCd 4.
        // Reordering the WHERE clause means renumbering these binds.
        int _argIndex = 1;
        // A null argument is bound as NULL, and "= NULL" never matches in SQL. So a null code for
        // any of the three strings yields an empty array rather than ignoring that filter.
        if (packageStatusCd == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, packageStatusCd);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, clientNodeId);
        _argIndex = 3;

        if (deliveryTypeCd == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, deliveryTypeCd);
        }

        _argIndex = 4;
        if (locationStatusCd == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, locationStatusCd);
        }

        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The array length equals the cursor's row count, so _index never runs past the end.
            final long[] _result = new long[_cursor.getCount()];
            int _index = 0;
            while(_cursor.moveToNext()) {
                // Column 0 is the only selected column, shipmentLocationId.
                _result[_index] = _cursor.getLong(0);
                _index++;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the distinct shipmentDetailsIds for one client node and delivery type whose
     * locationStatusCd is any of the given codes.
     */
    @Override
    public long[] getDetailIdsOfOrders(int clientNodeId,String deliveryTypeCd, String[] locationStatusCd) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // DISTINCT makes a shipmentDetailsId that is shared by several locations appear only once
        // in the result.
        _stringBuilder.append("SELECT  DISTINCT(shipmentDetailsId)" +
                              " FROM TABLE_SHIPMENT_LOCATION" +
                              " WHERE locationStatusCd IN (");
        // A null locationStatusCd array throws NullPointerException here.
        final int _inputSize = locationStatusCd.length;
        // Each code adds one bound variable, and SQLite limits how many variables one statement
        // may hold, so a very long array fails when the query is compiled. An empty array gives
        // "IN ()", which matches nothing, so the result is empty.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND clientNodeId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND deliveryTypeCd =");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // One placeholder per status code, plus clientNodeId and deliveryTypeCd. For three codes
        // the SQL reads "IN (?,?,?) AND clientNodeId = ? AND deliveryTypeCd =?": the codes take
        // indexes 1 to 3, clientNodeId 4, deliveryTypeCd 5, and the count is 5.
        final int _argCount = 1 + _inputSize + 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // A null code is bound as NULL and can never match inside IN. The remaining codes in the
        // array still match normally.
        for(String _item : locationStatusCd) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _argIndex = 1 + _inputSize;
        _statement.bindLong(_argIndex, clientNodeId);

        _argIndex = 1 + _inputSize + 1;

        if (deliveryTypeCd == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, deliveryTypeCd);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long[] _result = new long[_cursor.getCount()];
            int _index = 0;
            while(_cursor.moveToNext()) {
                // Column 0 is the only selected column, the distinct shipmentDetailsId.
                _result[_index] = _cursor.getLong(0);
                _index++;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Sets isOrderProcessed on every location row whose shipmentDetailsId is in ids, and returns
     * the number of rows changed.
     */
    @Override
    public int updateStatusByDetailIds(long[] ids, int isOrderProcessed) {
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE TABLE_SHIPMENT_LOCATION SET isOrderProcessed = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE shipmentDetailsId IN( ");
        // A null ids array throws NullPointerException here. An empty array yields "IN( )", which
        // updates no rows and returns 0.
        final int _inputSize = ids.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled with all placeholders already in the SQL text, so every bind
        // below must fall within 1 to ids.length + 1.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, isOrderProcessed);
        // isOrderProcessed occupies index 1, so the ids start at 2. For three ids they bind to 2,
        // 3 and 4, matching "IN( ?,?,? )".
        _argIndex = 1 + 1;
        for (long _item : ids) {
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // The update runs inside a transaction. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back.
        __db.beginTransaction();
        try {
            // This is the number of rows whose isOrderProcessed was written. Rows that already
            // held the same value are counted too.
            final int rowCount = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return rowCount;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the location ids whose packageStatusCd is outside statusCds, for one delivery type
     * and client node. The result is an empty array, never null, when nothing matches.
     */
    @Override
    public long[] getLocationIdsByDeliveryType(String[] statusCds,String deliveryTypeCd, long clientNodeId) {

        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT shipmentLocationId" +
                              " FROM TABLE_SHIPMENT_LOCATION" +
                              " WHERE packageStatusCd NOT IN (");
        // An empty statusCds produces "NOT IN ()". SQLite accepts this and it excludes nothing, so
        // every location with the given delivery type and client node comes back. A null array
        // throws NullPointerException here.
        final int _inputSize = statusCds.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND deliveryTypeCd =");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND clientNodeId =");
	    _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 1 + _inputSize + 1 ;
	    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // A null entry is bound as NULL. "x NOT IN (..., NULL)" is never true in SQL, so a single
        // null in statusCds empties the whole result. Rows whose packageStatusCd is NULL are never
        // returned either.
        for(String _item : statusCds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }

        // The bind order here is the reverse of getDetailIdsOfOrders, because it follows this SQL
        // text: deliveryTypeCd takes index n + 1 and clientNodeId takes n + 2. With two status
        // codes, deliveryTypeCd is at 3 and clientNodeId at 4.
        _argIndex = 1 + _inputSize;

        if (deliveryTypeCd == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, deliveryTypeCd);
        }

	    _argIndex = 1 + _inputSize + 1;

	    _statement.bindLong(_argIndex, clientNodeId);

        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long[] _result = new long[_cursor.getCount()];
            int _index = 0;
            while(_cursor.moveToNext()) {
                // Column 0 is the only selected column, shipmentLocationId.
                _result[_index] = _cursor.getLong(0);
                _index++;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
