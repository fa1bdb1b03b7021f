package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps rows of TABLE_SHIPMENT_LOCATION to ShipmentLocation2 objects and back. The DAO keeps one
 * converter instance for every query it runs.
 */
public final class ShipmentLocationDaoImpl implements ShipmentLocationDao {
  private final DatabaseTypeConverters __databaseTypeConverters = new DatabaseTypeConverters();

  private final ys4 __db;

  private final s81<ShipmentLocation2> __insertionAdapterOfShipmentLocationEntity;

  @Override
  public ShipmentLocation2 findShipmentByLocationId(final long shipmentLocationId) {
    final String _sql = "SELECT  * FROM TABLE_SHIPMENT_LOCATION WHERE shipmentLocationId = ?";
    // The 1 equals the number of ? placeholders in _sql. It must change if placeholders are added
    // or removed.
    final ct4 _statement = ct4.e(_sql, 1);
    int _argIndex = 1;
    // Argument positions start at 1, as in SQLite, so position 1 is the single ? in the WHERE
    // clause.
    _statement.k1(_argIndex, shipmentLocationId);
    __db.b();
    final Cursor _cursor = br0.b(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. So SELECT * does not
      // depend on the order of columns in the table.
      final int _cursorIndexOfShipmentLocationId = eo0.c(_cursor, "shipmentLocationId");
      final int _cursorIndexOfShipmentDetailsId = eo0.c(_cursor, "shipmentDetailsId");
      final int _cursorIndexOfDeliveryOrder = eo0.c(_cursor, "deliveryOrder");
      final int _cursorIndexOfLocationStatusCd = eo0.c(_cursor, "locationStatusCd");
      final int _cursorIndexOfCapacityInUnits = eo0.c(_cursor, "capacityInUnits");
      final int _cursorIndexOfCapacityInVolume = eo0.c(_cursor, "capacityInVolume");
      final int _cursorIndexOfCapacityInWeight = eo0.c(_cursor, "capacityInWeight");
      final int _cursorIndexOfServiceTimeInMinutes = eo0.c(_cursor, "serviceTimeInMinutes");
      final int _cursorIndexOfStartTimeWindow = eo0.c(_cursor, "startTimeWindow");
      final int _cursorIndexOfEndTimeWindow = eo0.c(_cursor, "endTimeWindow");
      final int _cursorIndexOfEtaWithoutServiceTime = eo0.c(_cursor, "etaWithoutServiceTime");
      final int _cursorIndexOfPackageValue = eo0.c(_cursor, "packageValue");
      final int _cursorIndexOfShipmentOrderTypeCd = eo0.c(_cursor, "shipmentOrderTypeCd");
      final int _cursorIndexOfStartDt = eo0.c(_cursor, "startDt");
      final int _cursorIndexOfEndDt = eo0.c(_cursor, "endDt");
      final int _cursorIndexOfDeliveryTypeCd = eo0.c(_cursor, "deliveryTypeCd");
      final int _cursorIndexOfPaymentType = eo0.c(_cursor, "paymentType");
      final int _cursorIndexOfOriginClientNodeId = eo0.c(_cursor, "originClientNodeId");
      final int _cursorIndexOfDestClientNodeId = eo0.c(_cursor, "destClientNodeId");
      final int _cursorIndexOfClientNodeName = eo0.c(_cursor, "clientNodeName");
      final int _cursorIndexOfClientShipmentId = eo0.c(_cursor, "clientShipmentId");
      final int _cursorIndexOfClientBranchId = eo0.c(_cursor, "clientBranchId");
      final int _cursorIndexOfClientNodeId = eo0.c(_cursor, "clientNodeId");
      final int _cursorIndexOfAddress = eo0.c(_cursor, "address");
      final int _cursorIndexOfLatitude = eo0.c(_cursor, "latitude");
      final int _cursorIndexOfLongitude = eo0.c(_cursor, "longitude");
      final int _cursorIndexOfClientNodePhone = eo0.c(_cursor, "clientNodePhone");
      final int _cursorIndexOfOrderType = eo0.c(_cursor, "orderType");
      final int _cursorIndexOfTimeStamp = eo0.c(_cursor, "timeStamp");
      final int _cursorIndexOfCompletedOrderTimeStamp = eo0.c(_cursor, "completedOrderTimeStamp");
      final int _cursorIndexOfEta = eo0.c(_cursor, "eta");
      final int _cursorIndexOfOrderSequence = eo0.c(_cursor, "orderSequence");
      final int _cursorIndexOfPackageStatusCd = eo0.c(_cursor, "packageStatusCd");
      final int _cursorIndexOfCalculatedEndDt = eo0.c(_cursor, "calculatedEndDt");
      final int _cursorIndexOfIsPartialDeliveryAllowedFl = eo0.c(_cursor, "isPartialDeliveryAllowedFl");
      final int _cursorIndexOfShipmentNotes = eo0.c(_cursor, "shipmentNotes");
      final int _cursorIndexOfDeliveryType = eo0.c(_cursor, "deliveryType");
      final int _cursorIndexOfNodeMobileNumbers = eo0.c(_cursor, "nodeMobileNumbers");
      final int _cursorIndexOfIsOrderProcessed = eo0.c(_cursor, "isOrderProcessed");
      final int _cursorIndexOfOrderState = eo0.c(_cursor, "orderState");
      final int _cursorIndexOfIsP2P = eo0.c(_cursor, "isP2P");
      final int _cursorIndexOfPriority = eo0.c(_cursor, "priority");
      final int _cursorIndexOfAwbNumber = eo0.c(_cursor, "awbNumber");
      final int _cursorIndexOfOrderNo = eo0.c(_cursor, "orderNo");
      final int _cursorIndexOfServiceTypeDesc = eo0.c(_cursor, "serviceTypeDesc");
      final int _cursorIndexOfPackageWeight = eo0.c(_cursor, "packageWeight");
      final int _cursorIndexOfEstimatedDeliveryfee = eo0.c(_cursor, "estimatedDeliveryfee");
      final int _cursorIndexOfMovementType = eo0.c(_cursor, "movementType");
      final int _cursorIndexOfOrderTypeCd = eo0.c(_cursor, "orderTypeCd");
      final int _cursorIndexOfShipmentOrderPaymentType = eo0.c(_cursor, "shipmentOrderPaymentType");
      final int _cursorIndexOfClientName = eo0.c(_cursor, "clientName");
      final int _cursorIndexOfDeliveryLocationType = eo0.c(_cursor, "deliveryLocationType");
      final int _cursorIndexOfBranchName = eo0.c(_cursor, "branchName");
      final int _cursorIndexOfNoOfItems = eo0.c(_cursor, "noOfItems");
      final int _cursorIndexOfNoOfAttempts = eo0.c(_cursor, "noOfAttempts");
      final int _cursorIndexOfPackageVolume = eo0.c(_cursor, "packageVolume");
      final int _cursorIndexOfAddressLine = eo0.c(_cursor, "addressLine1");
      final int _cursorIndexOfAddressLine2 = eo0.c(_cursor, "addressLine2");
      final int _cursorIndexOfApartment = eo0.c(_cursor, "apartment");
      final int _cursorIndexOfStreetName = eo0.c(_cursor, "streetName");
      final int _cursorIndexOfLandmark = eo0.c(_cursor, "landmark");
      final int _cursorIndexOfLocality = eo0.c(_cursor, "locality");
      final int _cursorIndexOfCity = eo0.c(_cursor, "city");
      final int _cursorIndexOfState = eo0.c(_cursor, "state");
      final int _cursorIndexOfCountry = eo0.c(_cursor, "country");
      final int _cursorIndexOfPincode = eo0.c(_cursor, "pincode");
      final int _cursorIndexOfTimeWindowConfirmedBy = eo0.c(_cursor, "timeWindowConfirmedBy");
      final int _cursorIndexOfManifestId = eo0.c(_cursor, "manifestId");
      final int _cursorIndexOfAddressNotes = eo0.c(_cursor, "addressNotes");
      final int _cursorIndexOfIsOtpGenerated = eo0.c(_cursor, "isOtpGenerated");
      final int _cursorIndexOfSendVerificationCd = eo0.c(_cursor, "sendVerificationCd");
      final int _cursorIndexOfCustomerResendCount = eo0.c(_cursor, "customerResendCount");
      final int _cursorIndexOfBranchResendCount = eo0.c(_cursor, "branchResendCount");
      final int _cursorIndexOfShipperName = eo0.c(_cursor, "shipperName");
      final int _cursorIndexOfIsRelayed = eo0.c(_cursor, "isRelayed");
      final ShipmentLocation2 _result;
      // On an empty result moveToFirst returns false and the method returns null instead of
      // throwing.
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
        // Only capacityInVolume, capacityInWeight and isP2P are checked with isNull. So only these
        // three keep an SQL NULL apart from a stored zero, which is why they use the boxed Double
        // and Integer types. Every other column goes straight through a primitive or String
        // getter.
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
        final String _tmpNodeMobileNumbers;
        _tmpNodeMobileNumbers = _cursor.getString(_cursorIndexOfNodeMobileNumbers);
        // the numbers are stored in one text column and turned back into a list here
        final List<String> _tmpMNumbers;
        _tmpMNumbers = __databaseTypeConverters.convert(_tmpNodeMobileNumbers);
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
        final String _tmpAddressLine;
        _tmpAddressLine = _cursor.getString(_cursorIndexOfAddressLine);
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
        // Arguments are matched to the ShipmentLocation2 constructor by position only. Many
        // neighbouring parameters share a type, such as _tmpOriginClientNodeId and
        // _tmpDestClientNodeId (both long) or the run of address Strings. Swapping two of them
        // still compiles but stores each value in the other field. Any change to the constructor
        // must be mirrored here in the same order.
        _result = new ShipmentLocation2(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpDeliveryOrder,_tmpLocationStatusCd,_tmpCapacityInUnits,_tmpCapacityInVolume,_tmpCapacityInWeight,_tmpServiceTimeInMinutes,_tmpStartTimeWindow,_tmpEndTimeWindow,_tmpEtaWithoutServiceTime,_tmpPackageValue,_tmpShipmentOrderTypeCd,_tmpStartDt,_tmpEndDt,_tmpDeliveryTypeCd,_tmpPaymentType,_tmpOriginClientNodeId,_tmpDestClientNodeId,_tmpClientNodeName,_tmpClientShipmentId,_tmpClientBranchId,_tmpClientNodeId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpClientNodePhone,_tmpOrderType,_tmpTimeStamp,_tmpCompletedOrderTimeStamp,_tmpEta,_tmpOrderSequence,_tmpPackageStatusCd,_tmpCalculatedEndDt,_tmpIsPartialDeliveryAllowedFl,_tmpShipmentNotes,_tmpDeliveryType,_tmpMNumbers,_tmpIsOrderProcessed,_tmpOrderState,_tmpIsP2P,_tmpPriority,_tmpAwbNumber,_tmpOrderNo,_tmpServiceTypeDesc,_tmpPackageWeight,_tmpEstimatedDeliveryfee,_tmpMovementType,_tmpOrderTypeCd,_tmpShipmentOrderPaymentType,_tmpClientName,_tmpDeliveryLocationType,_tmpBranchName,_tmpNoOfItems,_tmpNoOfAttempts,_tmpPackageVolume,_tmpAddressLine,_tmpAddressLine2,_tmpApartment,_tmpStreetName,_tmpLandmark,_tmpLocality,_tmpCity,_tmpState,_tmpCountry,_tmpPincode,_tmpTimeWindowConfirmedBy,_tmpManifestId,_tmpAddressNotes,_tmpIsOtpGenerated,_tmpSendVerificationCd,_tmpCustomerResendCount,_tmpBranchResendCount,_tmpShipperName,_tmpIsRelayed);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // This runs on every path: after a normal return, after no match, and when a getter or the
      // constructor throws. The cursor and the statement are always released.
      _cursor.close();
      _statement.l();
    }
  }

  @Override
  public long[] insertShipmentLocations(final List<? extends ShipmentLocation2> details) {
    __db.b();
    __db.c();
    try {
      // u() is reached only when j(details) returns without throwing. If j throws, the exception
      // skips u() and goes straight to g(). This order must be kept, so u() never runs for a batch
      // that failed partway.
      long[] _result = __insertionAdapterOfShipmentLocationEntity.j(details);
      __db.u();
      return _result;
    } finally {
      // g() runs whether or not u() was reached, so every c() above is always paired with it.
      __db.g();
    }
  }

  @Override
  public List<Long> getAllDetailIds() {
    // DISTINCT returns each shipmentDetailsId once, even though many locations share the same
    // detail id. There is no ORDER BY, so callers must not rely on the order of the ids.
    final String _sql = "SELECT DISTINCT(shipmentDetailsId)  FROM TABLE_SHIPMENT_LOCATION";
    // 0 because this query has no ? placeholders to fill.
    final ct4 _statement = ct4.e(_sql, 0);
    __db.b();
    final Cursor _cursor = br0.b(__db, _statement, false, null);
    try {
      // The list is presized to the row count, so adding items never grows it. An empty table
      // yields an empty list, never null.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // Column 0 is the only selected column. A NULL shipmentDetailsId becomes a null element,
        // not 0. DISTINCT groups all NULLs together, so the list holds at most one null.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.l();
    }
  }
}
