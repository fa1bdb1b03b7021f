package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads shipment locations from TABLE_SHIPMENT_LOCATION. Each query builds its SQL at call time
 * because the number of IN-list entries depends on the length of the array passed in.
 */
public final class ShipmentLocationDaoImpl implements ShipmentRepository {
  private final ys4 __db;

  /**
   * One converter instance serves every row read by this DAO. Here it is used only for the
   * nodeMobileNumbers column.
   */
  private final DatabaseTypeConverters __databaseTypeConverters = new DatabaseTypeConverters();

  /**
   * Returns one entry per matching row, in cursor order. Each entry pairs the row's location with
   * the orders found under its shipmentDetailsId. The returned list itself is never null, and
   * neither is any entry's order list. A null locationStatusCd array fails on its length before
   * any SQL is built.
   */
  @Override
  public List<ShipmentLocationWithOrders> getCrateDetailsByManifest(final int clientNodeId,
      final String deliveryTypeCd, final String manifestId, final String[] locationStatusCd) {
    try {
      final StringBuilder _stringBuilder = mc5.b();
      _stringBuilder.append("SELECT ");
      _stringBuilder.append("*");
      _stringBuilder.append(" FROM TABLE_SHIPMENT_LOCATION WHERE locationStatusCd IN (");
      final int _inputSize = locationStatusCd.length;
      mc5.a(_stringBuilder, _inputSize);
      _stringBuilder.append(") AND clientNodeId = ");
      _stringBuilder.append("?");
      _stringBuilder.append(" AND deliveryTypeCd =");
      _stringBuilder.append("?");
      _stringBuilder.append(" AND manifestId =");
      _stringBuilder.append("?");
      final String _sql = _stringBuilder.toString();
      // Status codes come first, then the three scalar filters. With two status codes that is 2 +
      // 2 + 1 = 5 arguments: codes at 1 and 2, clientNodeId at 3, deliveryTypeCd at 4 and
      // manifestId at 5. Reordering the SQL fragments without moving these indexes binds values to
      // the wrong columns.
      final int _argCount = 2 + _inputSize + 1;
      final ct4 _statement = ct4.e(_sql, _argCount);
      // Bind indexes start at 1, and status codes take consecutive indexes in array order. Null
      // entries take their own branch instead of reaching the string binder.
      int _argIndex = 1;
      for (String _item : locationStatusCd) {
        if (_item == null) {
          _statement.F1(_argIndex);
        } else {
          _statement.W0(_argIndex, _item);
        }
        _argIndex++;
      }
      // The fixed filters sit right after the last status code. Their indexes are computed from
      // _inputSize, so they stay correct whatever the loop did.
      _argIndex = 1 + _inputSize;
      _statement.k1(_argIndex, clientNodeId);
      _argIndex = 2 + _inputSize;
      if (deliveryTypeCd == null) {
        _statement.F1(_argIndex);
      } else {
        _statement.W0(_argIndex, deliveryTypeCd);
      }
      _argIndex = 3 + _inputSize;
      if (manifestId == null) {
        _statement.F1(_argIndex);
      } else {
        _statement.W0(_argIndex, manifestId);
      }
      // These calls, together with u() on success and g() in the finally block, bracket the whole
      // read. u() runs only after every row has been built, while g() runs on every exit path,
      // including exceptions.
      __db.b();
      __db.c();
      try {
        final Cursor _cursor = br0.b(__db, _statement, true, null);
        try {
          // Column indexes are resolved by name once, before either pass, so both passes use the
          // same positions. The shipmentDetailsId index is the key for grouping orders.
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
          final int _cursorIndexOfDeliveryTypeCode = eo0.c(_cursor, "deliveryTypeCd");
          final int _cursorIndexOfPaymentType = eo0.c(_cursor, "paymentType");
          final int _cursorIndexOfOriginClientNodeId = eo0.c(_cursor, "originClientNodeId");
          final int _cursorIndexOfDestinationClientNodeId = eo0.c(_cursor, "destClientNodeId");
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
          final int _cursorIndexOfCompletedOrderTimestamp = eo0.c(_cursor, "completedOrderTimeStamp");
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
          final int _cursorIndexOfAWBNumber = eo0.c(_cursor, "awbNumber");
          final int _cursorIndexOfOrderNo = eo0.c(_cursor, "orderNo");
          final int _cursorIndexOfServiceTypeDesc = eo0.c(_cursor, "serviceTypeDesc");
          final int _cursorIndexOfPackageWeight = eo0.c(_cursor, "packageWeight");
          final int _cursorIndexOfEstimatedDeliveryFee = eo0.c(_cursor, "estimatedDeliveryfee");
          final int _cursorIndexOfMovementType = eo0.c(_cursor, "movementType");
          final int _cursorIndexOfOrderTypeCD = eo0.c(_cursor, "orderTypeCd");
          final int _cursorIndexOfShipmentOrderPaymentType = eo0.c(_cursor, "shipmentOrderPaymentType");
          final int _cursorIndexOfClientName = eo0.c(_cursor, "clientName");
          final int _cursorIndexOfDeliveryLocationType = eo0.c(_cursor, "deliveryLocationType");
          final int _cursorIndexOfBranchName = eo0.c(_cursor, "branchName");
          final int _cursorIndexOfNoOfItems = eo0.c(_cursor, "noOfItems");
          final int _cursorIndexOfNoOfAttempts = eo0.c(_cursor, "noOfAttempts");
          final int _cursorIndexOfPackageVolume = eo0.c(_cursor, "packageVolume");
          final int _cursorIndexOfAddressLine1 = eo0.c(_cursor, "addressLine1");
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
          // Collect every shipment details id first so the related orders are loaded in one pass
          final v83<ArrayList<ShipmentOrder>> _collectionShipmentCrates = new v83<ArrayList<ShipmentOrder>>();
          // First pass over the rows. Every distinct shipmentDetailsId gets exactly one list, and
          // a repeated id reuses the list already stored rather than replacing it.
          while (_cursor.moveToNext()) {
            // Orders are grouped by shipmentDetailsId, not by shipmentLocationId. Locations that
            // share a details id look up the same key.
            final long _tmpKey = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
            ArrayList<ShipmentOrder> _tmpShipmentCratesCollection = _collectionShipmentCrates.h(_tmpKey);
            if (_tmpShipmentCratesCollection == null) {
              _tmpShipmentCratesCollection = new ArrayList<ShipmentOrder>();
              _collectionShipmentCrates.m(_tmpKey, _tmpShipmentCratesCollection);
            }
          }
          // Rewinds to before the first row. Without this the second pass would start at the end
          // and return an empty result.
          _cursor.moveToPosition(-1);
          // This must run between the two passes: after every key has been collected, and before
          // any row picks up its list. Otherwise rows would be built without their orders.
          loadCratesInto(_collectionShipmentCrates);
          // Sized to the row count because every row adds exactly one entry, including rows whose
          // location comes out null.
          final List<ShipmentLocationWithOrders> _result = new ArrayList<ShipmentLocationWithOrders>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShipmentLocation2 _tmpShipmentLocation;
            final boolean _tmp = _cursor.isNull(_cursorIndexOfShipmentLocationId);
            // A row whose columns are all null yields no location
            if (_tmp && _cursor.isNull(_cursorIndexOfShipmentDetailsId)
                && _cursor.isNull(_cursorIndexOfDeliveryOrder) && _cursor.isNull(_cursorIndexOfLocationStatusCd)
                && _cursor.isNull(_cursorIndexOfCapacityInUnits) && _cursor.isNull(_cursorIndexOfCapacityInVolume)
                && _cursor.isNull(_cursorIndexOfCapacityInWeight) && _cursor.isNull(_cursorIndexOfServiceTimeInMinutes)
                && _cursor.isNull(_cursorIndexOfStartTimeWindow) && _cursor.isNull(_cursorIndexOfEndTimeWindow)
                && _cursor.isNull(_cursorIndexOfEtaWithoutServiceTime) && _cursor.isNull(_cursorIndexOfPackageValue)
                && _cursor.isNull(_cursorIndexOfShipmentOrderTypeCd) && _cursor.isNull(_cursorIndexOfStartDt)
                && _cursor.isNull(_cursorIndexOfEndDt) && _cursor.isNull(_cursorIndexOfDeliveryTypeCode)
                && _cursor.isNull(_cursorIndexOfPaymentType) && _cursor.isNull(_cursorIndexOfOriginClientNodeId)
                && _cursor.isNull(_cursorIndexOfDestinationClientNodeId) && _cursor.isNull(_cursorIndexOfClientNodeName)
                && _cursor.isNull(_cursorIndexOfClientShipmentId) && _cursor.isNull(_cursorIndexOfClientBranchId)
                && _cursor.isNull(_cursorIndexOfClientNodeId) && _cursor.isNull(_cursorIndexOfAddress)
                && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude)
                && _cursor.isNull(_cursorIndexOfClientNodePhone) && _cursor.isNull(_cursorIndexOfOrderType)
                && _cursor.isNull(_cursorIndexOfTimeStamp) && _cursor.isNull(_cursorIndexOfCompletedOrderTimestamp)
                && _cursor.isNull(_cursorIndexOfEta) && _cursor.isNull(_cursorIndexOfOrderSequence)
                && _cursor.isNull(_cursorIndexOfPackageStatusCd) && _cursor.isNull(_cursorIndexOfCalculatedEndDt)
                && _cursor.isNull(_cursorIndexOfIsPartialDeliveryAllowedFl) && _cursor.isNull(_cursorIndexOfShipmentNotes)
                && _cursor.isNull(_cursorIndexOfDeliveryType) && _cursor.isNull(_cursorIndexOfNodeMobileNumbers)
                && _cursor.isNull(_cursorIndexOfIsOrderProcessed) && _cursor.isNull(_cursorIndexOfOrderState)
                && _cursor.isNull(_cursorIndexOfIsP2P) && _cursor.isNull(_cursorIndexOfPriority)
                && _cursor.isNull(_cursorIndexOfAWBNumber) && _cursor.isNull(_cursorIndexOfOrderNo)
                && _cursor.isNull(_cursorIndexOfServiceTypeDesc) && _cursor.isNull(_cursorIndexOfPackageWeight)
                && _cursor.isNull(_cursorIndexOfEstimatedDeliveryFee) && _cursor.isNull(_cursorIndexOfMovementType)
                && _cursor.isNull(_cursorIndexOfOrderTypeCD) && _cursor.isNull(_cursorIndexOfShipmentOrderPaymentType)
                && _cursor.isNull(_cursorIndexOfClientName) && _cursor.isNull(_cursorIndexOfDeliveryLocationType)
                && _cursor.isNull(_cursorIndexOfBranchName) && _cursor.isNull(_cursorIndexOfNoOfItems)
                && _cursor.isNull(_cursorIndexOfNoOfAttempts) && _cursor.isNull(_cursorIndexOfPackageVolume)
                && _cursor.isNull(_cursorIndexOfAddressLine1) && _cursor.isNull(_cursorIndexOfAddressLine2)
                && _cursor.isNull(_cursorIndexOfApartment) && _cursor.isNull(_cursorIndexOfStreetName)
                && _cursor.isNull(_cursorIndexOfLandmark) && _cursor.isNull(_cursorIndexOfLocality)
                && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState)
                && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfPincode)
                && _cursor.isNull(_cursorIndexOfTimeWindowConfirmedBy) && _cursor.isNull(_cursorIndexOfManifestId)
                && _cursor.isNull(_cursorIndexOfAddressNotes) && _cursor.isNull(_cursorIndexOfIsOtpGenerated)
                && _cursor.isNull(_cursorIndexOfSendVerificationCd) && _cursor.isNull(_cursorIndexOfCustomerResendCount)
                && _cursor.isNull(_cursorIndexOfBranchResendCount) && _cursor.isNull(_cursorIndexOfShipperName)
                && _cursor.isNull(_cursorIndexOfIsRelayed)) {
              _tmpShipmentLocation = null;
            } else {
              // Only capacityInVolume, capacityInWeight and isP2P keep a database NULL as Java
              // null. The other numeric columns are read with primitive getters, so they cannot
              // carry null.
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
              _tmpDeliveryTypeCd = _cursor.getString(_cursorIndexOfDeliveryTypeCode);
              final String _tmpPaymentType;
              _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
              final long _tmpOriginClientNodeId;
              _tmpOriginClientNodeId = _cursor.getLong(_cursorIndexOfOriginClientNodeId);
              final long _tmpDestinationClientNodeId;
              _tmpDestinationClientNodeId = _cursor.getLong(_cursorIndexOfDestinationClientNodeId);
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
              final String _tmpCompletedOrderTimestamp;
              _tmpCompletedOrderTimestamp = _cursor.getString(_cursorIndexOfCompletedOrderTimestamp);
              final String _tmpEta;
              _tmpEta = _cursor.getString(_cursorIndexOfEta);
              final int _tmpOrderSequence;
              _tmpOrderSequence = _cursor.getInt(_cursorIndexOfOrderSequence);
              final String _tmpPackageStatusCode;
              _tmpPackageStatusCode = _cursor.getString(_cursorIndexOfPackageStatusCd);
              final String _tmpCalculatedEndDt;
              _tmpCalculatedEndDt = _cursor.getString(_cursorIndexOfCalculatedEndDt);
              final String _tmpIsPartialDeliveryAllowedFlag;
              _tmpIsPartialDeliveryAllowedFlag = _cursor.getString(_cursorIndexOfIsPartialDeliveryAllowedFl);
              final String _tmpShipmentNotes;
              _tmpShipmentNotes = _cursor.getString(_cursorIndexOfShipmentNotes);
              final String _tmpDeliveryType;
              _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
              final String _tmpNodeMobileNumbers;
              _tmpNodeMobileNumbers = _cursor.getString(_cursorIndexOfNodeMobileNumbers);
              final List<String> _tmpNodeMobileNumbers_1;
              // nodeMobileNumbers is stored as a single string. The converter turns it into the
              // List<String> that the constructor takes.
              _tmpNodeMobileNumbers_1 = __databaseTypeConverters.c(_tmpNodeMobileNumbers);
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
              _tmpAwbNumber = _cursor.getString(_cursorIndexOfAWBNumber);
              final String _tmpOrderNo;
              _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
              final String _tmpServiceTypeDesc;
              _tmpServiceTypeDesc = _cursor.getString(_cursorIndexOfServiceTypeDesc);
              final double _tmpPackageWeight;
              _tmpPackageWeight = _cursor.getDouble(_cursorIndexOfPackageWeight);
              final double _tmpEstimatedDeliveryFee;
              _tmpEstimatedDeliveryFee = _cursor.getDouble(_cursorIndexOfEstimatedDeliveryFee);
              final String _tmpMovementType;
              _tmpMovementType = _cursor.getString(_cursorIndexOfMovementType);
              final String _tmpOrderTypeCD;
              _tmpOrderTypeCD = _cursor.getString(_cursorIndexOfOrderTypeCD);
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
              final int _tmpSendVerificationCode;
              _tmpSendVerificationCode = _cursor.getInt(_cursorIndexOfSendVerificationCd);
              final int _tmpCustomerResendCount;
              _tmpCustomerResendCount = _cursor.getInt(_cursorIndexOfCustomerResendCount);
              final int _tmpBranchResendCount;
              _tmpBranchResendCount = _cursor.getInt(_cursorIndexOfBranchResendCount);
              final String _tmpShipperName;
              _tmpShipperName = _cursor.getString(_cursorIndexOfShipperName);
              final int _tmpIsRelayed;
              _tmpIsRelayed = _cursor.getInt(_cursorIndexOfIsRelayed);
              // Arguments must follow ShipmentLocation2's parameter order exactly. Many
              // neighbouring parameters share a type, such as String, long or double, so a swap
              // still compiles and silently misplaces data.
              _tmpShipmentLocation = new ShipmentLocation2(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpDeliveryOrder,_tmpLocationStatusCd,_tmpCapacityInUnits,_tmpCapacityInVolume,_tmpCapacityInWeight,_tmpServiceTimeInMinutes,_tmpStartTimeWindow,_tmpEndTimeWindow,_tmpEtaWithoutServiceTime,_tmpPackageValue,_tmpShipmentOrderTypeCd,_tmpStartDt,_tmpEndDt,_tmpDeliveryTypeCd,_tmpPaymentType,_tmpOriginClientNodeId,_tmpDestinationClientNodeId,_tmpClientNodeName,_tmpClientShipmentId,_tmpClientBranchId,_tmpClientNodeId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpClientNodePhone,_tmpOrderType,_tmpTimeStamp,_tmpCompletedOrderTimestamp,_tmpEta,_tmpOrderSequence,_tmpPackageStatusCode,_tmpCalculatedEndDt,_tmpIsPartialDeliveryAllowedFlag,_tmpShipmentNotes,_tmpDeliveryType,_tmpNodeMobileNumbers_1,_tmpIsOrderProcessed,_tmpOrderState,_tmpIsP2P,_tmpPriority,_tmpAwbNumber,_tmpOrderNo,_tmpServiceTypeDesc,_tmpPackageWeight,_tmpEstimatedDeliveryFee,_tmpMovementType,_tmpOrderTypeCD,_tmpShipmentOrderPaymentType,_tmpClientName,_tmpDeliveryLocationType,_tmpBranchName,_tmpNoOfItems,_tmpNoOfAttempts,_tmpPackageVolume,_tmpAddressLine1,_tmpAddressLine2,_tmpApartment,_tmpStreetName,_tmpLandmark,_tmpLocality,_tmpCity,_tmpState,_tmpCountry,_tmpPincode,_tmpTimeWindowConfirmedBy,_tmpManifestId,_tmpAddressNotes,_tmpIsOtpGenerated,_tmpSendVerificationCode,_tmpCustomerResendCount,_tmpBranchResendCount,_tmpShipperName,_tmpIsRelayed);
            }
            final ArrayList<ShipmentOrder> _tmpOrderCollection;
            final long _tmpKey_1;
            // The key is read from the same column as in the first pass, so the lookup finds the
            // list prepared before this pass.
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
            _tmpOrderCollection = _collectionShipmentCrates.h(_tmpKey_1);
            final ArrayList<ShipmentOrder> _tmpOrderCollection_1;
            // If no list is found, an empty one is used, so the order list handed to
            // ShipmentLocationWithOrders is never null.
            if (_tmpOrderCollection != null) {
              _tmpOrderCollection_1 = _tmpOrderCollection;
            } else {
              _tmpOrderCollection_1 = new ArrayList<ShipmentOrder>();
            }
            final ShipmentLocationWithOrders _item = new ShipmentLocationWithOrders(_tmpShipmentLocation,_tmpOrderCollection_1);
            _result.add(_item);
          }
          __db.u();
          return _result;
        } finally {
          // The cursor is closed and the statement released on every path, including when row
          // building throws.
          _cursor.close();
          _statement.l();
        }
      } finally {
        __db.g();
      }
    } catch (Throwable undeclared) {
      // Every Throwable, checked or not, leaves the method through rethrow. The method therefore
      // declares no checked exceptions.
      throw rethrow(undeclared);
    }
  }

  /**
   * Returns the shipmentLocationId of every row that matches the delivery type and the id list and
   * whose packageStatusCd is not in statusIdCode. If the arrays are null, the call fails on their
   * length before any SQL is built.
   */
  @Override
  public long[] getLocationIdsByDeliveryBulk(final String[] statusIdCode, final String deliveryMode,
      final long[] shipmentLocationId) {
    final StringBuilder _stringBuilder = mc5.b();
    // Only one column is selected, which is why each value is read from index 0 below.
    _stringBuilder.append("SELECT shipmentLocationId FROM TABLE_SHIPMENT_LOCATION WHERE packageStatusCd NOT IN (");
    final int _inputSize = statusIdCode.length;
    mc5.a(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND deliveryTypeCd =");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND shipmentLocationId IN (");
    final int _inputSize_1 = shipmentLocationId.length;
    mc5.a(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize + 1 + _inputSize_1;
    final ct4 _statement = ct4.e(_sql, _argCount);
    // Status codes come first, then the delivery mode, then the ids. With three codes and two ids,
    // the codes bind at 1 to 3, deliveryMode at 4, and the ids at 5 and 6.
    int _argIndex = 1;
    for (String _item : statusIdCode) {
      if (_item == null) {
        _statement.F1(_argIndex);
      } else {
        _statement.W0(_argIndex, _item);
      }
      _argIndex++;
    }
    // The delivery mode follows the last status code. A null mode takes its own branch instead of
    // reaching the string binder.
    _argIndex = 1 + _inputSize;
    if (deliveryMode == null) {
      _statement.F1(_argIndex);
    } else {
      _statement.W0(_argIndex, deliveryMode);
    }
    // The ids start right after the delivery mode. They are primitive longs, so no null branch is
    // needed.
    _argIndex = 2 + _inputSize;
    for (long _item_1 : shipmentLocationId) {
      _statement.k1(_argIndex, _item_1);
      _argIndex++;
    }
    __db.b();
    final Cursor _cursor = br0.b(__db, _statement, false, null);
    try {
      // The array is sized to the row count and filled in cursor order. No matching rows gives a
      // zero-length array, never null.
      final long[] _result = new long[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final long _item_2;
        _item_2 = _cursor.getLong(0);
        _result[_index] = _item_2;
        _index ++;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if reading a row throws.
      _cursor.close();
      _statement.l();
    }
  }
}
