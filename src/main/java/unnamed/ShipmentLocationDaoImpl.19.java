package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShipmentLocationDaoImpl implements ShipmentRepository {
  private final RoomDatabase __db;

  // One converter instance per object, used only for the nodeMobileNumbers column.
  private final DatabaseTypeConverters __databaseTypeConverters = new DatabaseTypeConverters();

  // A single shared update statement, reused across calls. Every call must rebind both of its
  // arguments.
  private final SharedSQLiteStatement __preparedStmtOfUpdateShipmentPackageStatus;

  @Override
  public List<ShipmentLocation2> findShipmentsByClientIds(List<String> shipmentIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT  ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM TABLE_SHIPMENT_LOCATION WHERE clientShipmentId IN (");
    // The placeholder count and the bind loop both come from shipmentIds. The list must not change
    // between here and the end of the loop, or the bound count will not match the SQL.
    final int _inputSize = shipmentIds.size();
    // Adds one "?" per element, matching the number of binds in the loop below. A very long list
    // can exceed SQLite's limit on bound parameters and make the query fail.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the IN list has parameters, so argCount is exactly the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : shipmentIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex += 1;
    }
    this.__db.b();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _cursorIndexOfShipmentLocationId = CursorUtil.c(_cursor, "shipmentLocationId");
      final int _cursorIndexOfShipmentDetailsId = CursorUtil.c(_cursor, "shipmentDetailsId");
      final int _cursorIndexOfDeliveryOrder = CursorUtil.c(_cursor, "deliveryOrder");
      final int _cursorIndexOfLocationStatusCd = CursorUtil.c(_cursor, "locationStatusCd");
      final int _cursorIndexOfCapacityInUnits = CursorUtil.c(_cursor, "capacityInUnits");
      final int _cursorIndexOfCapacityInVolume = CursorUtil.c(_cursor, "capacityInVolume");
      final int _cursorIndexOfCapacityInWeight = CursorUtil.c(_cursor, "capacityInWeight");
      final int _cursorIndexOfServiceTimeInMinutes = CursorUtil.c(_cursor, "serviceTimeInMinutes");
      final int _cursorIndexOfStartTimeWindow = CursorUtil.c(_cursor, "startTimeWindow");
      final int _cursorIndexOfEndTimeWindow = CursorUtil.c(_cursor, "endTimeWindow");
      final int _cursorIndexOfEtaWithoutServiceTime = CursorUtil.c(_cursor, "etaWithoutServiceTime");
      final int _cursorIndexOfPackageValue = CursorUtil.c(_cursor, "packageValue");
      final int _cursorIndexOfShipmentOrderTypeCd = CursorUtil.c(_cursor, "shipmentOrderTypeCd");
      final int _cursorIndexOfStartDt = CursorUtil.c(_cursor, "startDt");
      final int _cursorIndexOfEndDt = CursorUtil.c(_cursor, "endDt");
      final int _cursorIndexOfDeliveryTypeCd = CursorUtil.c(_cursor, "deliveryTypeCd");
      final int _cursorIndexOfPaymentType = CursorUtil.c(_cursor, "paymentType");
      final int _cursorIndexOfOriginClientNodeId = CursorUtil.c(_cursor, "originClientNodeId");
      final int _cursorIndexOfDestClientNodeId = CursorUtil.c(_cursor, "destClientNodeId");
      final int _cursorIndexOfClientNodeName = CursorUtil.c(_cursor, "clientNodeName");
      final int _cursorIndexOfClientShipmentId = CursorUtil.c(_cursor, "clientShipmentId");
      final int _cursorIndexOfClientBranchId = CursorUtil.c(_cursor, "clientBranchId");
      final int _cursorIndexOfClientNodeId = CursorUtil.c(_cursor, "clientNodeId");
      final int _cursorIndexOfAddress = CursorUtil.c(_cursor, "address");
      final int _cursorIndexOfLatitude = CursorUtil.c(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.c(_cursor, "longitude");
      final int _cursorIndexOfClientNodePhone = CursorUtil.c(_cursor, "clientNodePhone");
      final int _cursorIndexOfOrderType = CursorUtil.c(_cursor, "orderType");
      final int _cursorIndexOfTimeStamp = CursorUtil.c(_cursor, "timeStamp");
      final int _cursorIndexOfCompletedOrderTimeStamp = CursorUtil.c(_cursor, "completedOrderTimeStamp");
      final int _cursorIndexOfEta = CursorUtil.c(_cursor, "eta");
      final int _cursorIndexOfOrderSequence = CursorUtil.c(_cursor, "orderSequence");
      final int _cursorIndexOfPackageStatusCd = CursorUtil.c(_cursor, "packageStatusCd");
      final int _cursorIndexOfCalculatedEndDt = CursorUtil.c(_cursor, "calculatedEndDt");
      final int _cursorIndexOfIsPartialDeliveryAllowedFl = CursorUtil.c(_cursor, "isPartialDeliveryAllowedFl");
      final int _cursorIndexOfShipmentNotes = CursorUtil.c(_cursor, "shipmentNotes");
      final int _cursorIndexOfDeliveryType = CursorUtil.c(_cursor, "deliveryType");
      final int _cursorIndexOfNodeMobileNumbers = CursorUtil.c(_cursor, "nodeMobileNumbers");
      final int _cursorIndexOfIsOrderProcessed = CursorUtil.c(_cursor, "isOrderProcessed");
      final int _cursorIndexOfOrderState = CursorUtil.c(_cursor, "orderState");
      final int _cursorIndexOfIsP2P = CursorUtil.c(_cursor, "isP2P");
      final int _cursorIndexOfPriority = CursorUtil.c(_cursor, "priority");
      final int _cursorIndexOfAwbNumber = CursorUtil.c(_cursor, "awbNumber");
      final int _cursorIndexOfOrderNo = CursorUtil.c(_cursor, "orderNo");
      final int _cursorIndexOfServiceTypeDesc = CursorUtil.c(_cursor, "serviceTypeDesc");
      final int _cursorIndexOfPackageWeight = CursorUtil.c(_cursor, "packageWeight");
      final int _cursorIndexOfEstimatedDeliveryfee = CursorUtil.c(_cursor, "estimatedDeliveryfee");
      final int _cursorIndexOfMovementType = CursorUtil.c(_cursor, "movementType");
      final int _cursorIndexOfOrderTypeCd = CursorUtil.c(_cursor, "orderTypeCd");
      final int _cursorIndexOfShipmentOrderPaymentType = CursorUtil.c(_cursor, "shipmentOrderPaymentType");
      final int _cursorIndexOfClientName = CursorUtil.c(_cursor, "clientName");
      final int _cursorIndexOfDeliveryLocationType = CursorUtil.c(_cursor, "deliveryLocationType");
      final int _cursorIndexOfBranchName = CursorUtil.c(_cursor, "branchName");
      final int _cursorIndexOfNoOfItems = CursorUtil.c(_cursor, "noOfItems");
      final int _cursorIndexOfNoOfAttempts = CursorUtil.c(_cursor, "noOfAttempts");
      final int _cursorIndexOfPackageVolume = CursorUtil.c(_cursor, "packageVolume");
      final int _cursorIndexOfAddressLine1 = CursorUtil.c(_cursor, "addressLine1");
      final int _cursorIndexOfAddressLine2 = CursorUtil.c(_cursor, "addressLine2");
      final int _cursorIndexOfApartment = CursorUtil.c(_cursor, "apartment");
      final int _cursorIndexOfStreetName = CursorUtil.c(_cursor, "streetName");
      final int _cursorIndexOfLandmark = CursorUtil.c(_cursor, "landmark");
      final int _cursorIndexOfLocality = CursorUtil.c(_cursor, "locality");
      final int _cursorIndexOfCity = CursorUtil.c(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.c(_cursor, "state");
      final int _cursorIndexOfCountry = CursorUtil.c(_cursor, "country");
      final int _cursorIndexOfPincode = CursorUtil.c(_cursor, "pincode");
      final int _cursorIndexOfTimeWindowConfirmedBy = CursorUtil.c(_cursor, "timeWindowConfirmedBy");
      final int _cursorIndexOfManifestId = CursorUtil.c(_cursor, "manifestId");
      final int _cursorIndexOfAddressNotes = CursorUtil.c(_cursor, "addressNotes");
      final int _cursorIndexOfIsOtpGenerated = CursorUtil.c(_cursor, "isOtpGenerated");
      final int _cursorIndexOfSendVerificationCd = CursorUtil.c(_cursor, "sendVerificationCd");
      final int _cursorIndexOfCustomerResendCount = CursorUtil.c(_cursor, "customerResendCount");
      final int _cursorIndexOfBranchResendCount = CursorUtil.c(_cursor, "branchResendCount");
      final int _cursorIndexOfShipperName = CursorUtil.c(_cursor, "shipperName");
      final int _cursorIndexOfIsRelayed = CursorUtil.c(_cursor, "isRelayed");
      // Pre-sized to the row count. The list still grows correctly if the count is off.
      final List<ShipmentLocation2> _result = new ArrayList<ShipmentLocation2>(_cursor.getCount());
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
        // capacityInVolume keeps SQL NULL as a null Double. Most other numeric columns read
        // straight into primitives, with no null check.
        if (_cursor.isNull(_cursorIndexOfCapacityInVolume)) {
          _tmpCapacityInVolume = null;
        } else {
          _tmpCapacityInVolume = _cursor.getDouble(_cursorIndexOfCapacityInVolume);
        }
        final Double _tmpCapacityInWeight;
        // Same null handling as capacityInVolume, for capacityInWeight.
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
        // nodeMobileNumbers is stored as one text column and turned into a list by
        // __databaseTypeConverters. Writing the column in another format breaks this read.
        _tmpNodeMobileNumbers = __databaseTypeConverters.toStringList(_tmp);
        final int _tmpIsOrderProcessed;
        _tmpIsOrderProcessed = _cursor.getInt(_cursorIndexOfIsOrderProcessed);
        final String _tmpOrderState;
        _tmpOrderState = _cursor.getString(_cursorIndexOfOrderState);
        final Integer _tmpIsP2P;
        // isP2P is boxed, so a NULL column stays null instead of becoming a number.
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
        // Arguments are passed by position only. Many neighbours share a type (String, long,
        // double), so swapping two of them still compiles and silently mixes fields. Keep this
        // list in the same order as the ShipmentLocation2 constructor parameters.
        _item = new ShipmentLocation2(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpDeliveryOrder,_tmpLocationStatusCd,_tmpCapacityInUnits,_tmpCapacityInVolume,_tmpCapacityInWeight,_tmpServiceTimeInMinutes,_tmpStartTimeWindow,_tmpEndTimeWindow,_tmpEtaWithoutServiceTime,_tmpPackageValue,_tmpShipmentOrderTypeCd,_tmpStartDt,_tmpEndDt,_tmpDeliveryTypeCd,_tmpPaymentType,_tmpOriginClientNodeId,_tmpDestClientNodeId,_tmpClientNodeName,_tmpClientShipmentId,_tmpClientBranchId,_tmpClientNodeId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpClientNodePhone,_tmpOrderType,_tmpTimeStamp,_tmpCompletedOrderTimeStamp,_tmpEta,_tmpOrderSequence,_tmpPackageStatusCd,_tmpCalculatedEndDt,_tmpIsPartialDeliveryAllowedFl,_tmpShipmentNotes,_tmpDeliveryType,_tmpNodeMobileNumbers,_tmpIsOrderProcessed,_tmpOrderState,_tmpIsP2P,_tmpPriority,_tmpAwbNumber,_tmpOrderNo,_tmpServiceTypeDesc,_tmpPackageWeight,_tmpEstimatedDeliveryfee,_tmpMovementType,_tmpOrderTypeCd,_tmpShipmentOrderPaymentType,_tmpClientName,_tmpDeliveryLocationType,_tmpBranchName,_tmpNoOfItems,_tmpNoOfAttempts,_tmpPackageVolume,_tmpAddressLine1,_tmpAddressLine2,_tmpApartment,_tmpStreetName,_tmpLandmark,_tmpLocality,_tmpCity,_tmpState,_tmpCountry,_tmpPincode,_tmpTimeWindowConfirmedBy,_tmpManifestId,_tmpAddressNotes,_tmpIsOtpGenerated,_tmpSendVerificationCd,_tmpCustomerResendCount,_tmpBranchResendCount,_tmpShipperName,_tmpIsRelayed);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally, so the cursor is released even when a column read or constructor call
      // throws partway through the rows.
      _cursor.close();
      _statement.l();
    }
  }

  @Override
  public int updateSingleDetailStatus(long detailsId, String statusCode) {
    this.__db.b();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShipmentPackageStatus.a();
    int _argIndex = 1;
    if (statusCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, statusCode);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, detailsId);
    // All binding is finished before this call. A failure while binding therefore never reaches
    // the try/finally below.
    this.__db.c();
    try {
      final int _result = _stmt.K();
      // Reached only when K() returns normally. If K() throws, control skips this line and goes
      // straight to the finally block.
      this.__db.u();
      return _result;
    } finally {
      // Runs on both the normal and the exception path. The statement is always handed back
      // through release, so the next call can acquire it again.
      this.__db.g();
      __preparedStmtOfUpdateShipmentPackageStatus.release(_stmt);
    }
  }

  @Override
  public long[] getLocationIdsByStatusCodes(long[] shipmentLocationIds, String deliveryTypeCd,
      String[] statusCodes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT shipmentLocationId FROM TABLE_SHIPMENT_LOCATION WHERE locationStatusCd IN (");
    final int _inputSize = statusCodes.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND shipmentLocationId IN (");
    final int _inputSize_1 = shipmentLocationIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND deliveryTypeCd =");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Example with 2 status codes and 3 ids: codes at 1–2, ids at 3–5, deliveryTypeCd at 6, so
    // argCount = 1 + 2 + 3 = 6.
    final int _argCount = 1 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : statusCodes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex += 1;
    }
    // The id block starts right after the status codes. This offset, and the one for
    // deliveryTypeCd below, depend on the clause order in the SQL above.
    _argIndex = 1 + _inputSize;
    for (long _item_1 : shipmentLocationIds) {
      _statement.bindLong(_argIndex, _item_1);
      _argIndex += 1;
    }
    _argIndex = 1 + _inputSize + _inputSize_1;
    // A null deliveryTypeCd binds SQL NULL. "= NULL" is never true, so the result is then an empty
    // array.
    if (deliveryTypeCd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deliveryTypeCd);
    }
    this.__db.b();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // The array is sized from the row count and the loop fills one slot per row, so no slot is
      // left unset. Column 0 is the only selected column.
      final long[] _result = new long[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final long _item_2;
        _item_2 = _cursor.getLong(0);
        _result[_index] = _item_2;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.l();
    }
  }

  @Override
  public long[] getLocationIdsFiltered(long[] shipmentLocationIds, String deliveryTypeCd,
      String statusCd, String locationStatusCd, String orderType, String paymentType) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT  shipmentLocationId FROM TABLE_SHIPMENT_LOCATION WHERE orderType = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND shipmentLocationId IN (");
    final int _inputSize = shipmentLocationIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND deliveryTypeCd =");
    _stringBuilder.append("?");
    _stringBuilder.append("  AND paymentType  = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND packageStatusCd =");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND locationStatusCd =");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The query has five single placeholders and one more per id. Example with 3 ids: orderType at
    // 1, ids at 2–4, deliveryTypeCd at 5, paymentType at 6, statusCd at 7, locationStatusCd at 8,
    // so argCount = 1 + 3 + 4 = 8.
    final int _argCount = 1 + _inputSize + 4;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (orderType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderType);
    }
    _argIndex = 2;
    for (long _item : shipmentLocationIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex += 1;
    }
    // Each offset after the id block is written relative to _inputSize. Reordering the SQL clauses
    // means rewriting all of these offsets together.
    _argIndex = 2 + _inputSize;
    if (deliveryTypeCd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deliveryTypeCd);
    }
    _argIndex = 3 + _inputSize;
    if (paymentType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paymentType);
    }
    // statusCd is bound to the packageStatusCd placeholder, and the next slot takes
    // locationStatusCd. Binding follows the order of the SQL text, not the order of the method
    // parameters.
    _argIndex = 4 + _inputSize;
    if (statusCd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statusCd);
    }
    _argIndex = 4 + _inputSize + 1;
    if (locationStatusCd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationStatusCd);
    }
    this.__db.b();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // Same sizing rule: one slot per returned row. Column 0 is the selected shipmentLocationId.
      final long[] _result = new long[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final long _item_1;
        _item_1 = _cursor.getLong(0);
        _result[_index] = _item_1;
        _index ++;
      }
      return _result;
    } finally {
      // Closed in finally, so it is released even if a read throws.
      _cursor.close();
      _statement.l();
    }
  }

  @Override
  public long[] getDetailIdsByDeliveryType(String[] statusCodes, String deliveryTypeCd,
      long clientNodeId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Under SQL NULL rules, a null element in statusCodes makes NOT IN unknown for every row that
    // does not match another code, so nothing is returned. DISTINCT collapses repeated
    // shipmentDetailsId values into one entry each.
    _stringBuilder.append("SELECT DISTINCT(shipmentDetailsId) FROM TABLE_SHIPMENT_LOCATION WHERE packageStatusCd NOT IN (");
    final int _inputSize = statusCodes.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND deliveryTypeCd =");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND clientNodeId =");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Example with 2 codes: codes at 1–2, deliveryTypeCd at 3, clientNodeId at 4, so argCount = 1
    // + 2 + 1 = 4.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : statusCodes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex += 1;
    }
    _argIndex = 1 + _inputSize;
    if (deliveryTypeCd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deliveryTypeCd);
    }
    _argIndex = 1 + _inputSize + 1;
    // clientNodeId is a primitive long, so unlike the string parameters it never binds NULL.
    _statement.bindLong(_argIndex, clientNodeId);
    this.__db.b();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // Same sizing rule. Column 0 holds the distinct shipmentDetailsId.
      final long[] _result = new long[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final long _item_1;
        _item_1 = _cursor.getLong(0);
        _result[_index] = _item_1;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.l();
    }
  }

  @Override
  public List<AggregatedOrderView> listAllLocations() {
    // Rows come back by deliveryOrder ascending. Rows with equal deliveryOrder are ordered by
    // deliveryTypeCd descending. Any ties left after that come back in no defined order.
    final String _sql = "SELECT * FROM VIEW_AGGREGATED_ORDERS ORDER BY deliveryOrder ASC, deliveryTypeCd DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.b();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _cursorIndexOfShipmentDetailsId = CursorUtil.c(_cursor, "shipmentDetailsId");
      final int _cursorIndexOfShipmentLocationId = CursorUtil.c(_cursor, "shipmentLocationId");
      final int _cursorIndexOfDeliveryOrder = CursorUtil.c(_cursor, "deliveryOrder");
      final int _cursorIndexOfLocationStatusCd = CursorUtil.c(_cursor, "locationStatusCd");
      final int _cursorIndexOfCapacityInUnits = CursorUtil.c(_cursor, "capacityInUnits");
      final int _cursorIndexOfCapacityInVolume = CursorUtil.c(_cursor, "capacityInVolume");
      final int _cursorIndexOfCapacityInWeight = CursorUtil.c(_cursor, "capacityInWeight");
      final int _cursorIndexOfStartTimeWindow = CursorUtil.c(_cursor, "startTimeWindow");
      final int _cursorIndexOfEndTimeWindow = CursorUtil.c(_cursor, "endTimeWindow");
      final int _cursorIndexOfEtaWithoutServiceTime = CursorUtil.c(_cursor, "etaWithoutServiceTime");
      final int _cursorIndexOfPackageValue = CursorUtil.c(_cursor, "packageValue");
      final int _cursorIndexOfServiceTimeInMinutes = CursorUtil.c(_cursor, "serviceTimeInMinutes");
      final int _cursorIndexOfStartDt = CursorUtil.c(_cursor, "startDt");
      final int _cursorIndexOfEndDt = CursorUtil.c(_cursor, "endDt");
      final int _cursorIndexOfOriginClientNodeId = CursorUtil.c(_cursor, "originClientNodeId");
      final int _cursorIndexOfDestClientNodeId = CursorUtil.c(_cursor, "destClientNodeId");
      final int _cursorIndexOfDeliveryType = CursorUtil.c(_cursor, "deliveryType");
      final int _cursorIndexOfShipmentOrderTypeCd = CursorUtil.c(_cursor, "shipmentOrderTypeCd");
      final int _cursorIndexOfClientShipmentId = CursorUtil.c(_cursor, "clientShipmentId");
      final int _cursorIndexOfPaymentType = CursorUtil.c(_cursor, "paymentType");
      final int _cursorIndexOfClientBranchId = CursorUtil.c(_cursor, "clientBranchId");
      final int _cursorIndexOfClientNodeId = CursorUtil.c(_cursor, "clientNodeId");
      final int _cursorIndexOfAddress = CursorUtil.c(_cursor, "address");
      final int _cursorIndexOfLatitude = CursorUtil.c(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.c(_cursor, "longitude");
      final int _cursorIndexOfOrderType = CursorUtil.c(_cursor, "orderType");
      final int _cursorIndexOfClientNodeName = CursorUtil.c(_cursor, "clientNodeName");
      final int _cursorIndexOfClientNodePhone = CursorUtil.c(_cursor, "clientNodePhone");
      final int _cursorIndexOfCalculatedEndDt = CursorUtil.c(_cursor, "calculatedEndDt");
      final int _cursorIndexOfAwbNumber = CursorUtil.c(_cursor, "awbNumber");
      final int _cursorIndexOfOrderNo = CursorUtil.c(_cursor, "orderNo");
      final int _cursorIndexOfNodeMobileNumbers = CursorUtil.c(_cursor, "nodeMobileNumbers");
      final int _cursorIndexOfDeliveryTypeCd = CursorUtil.c(_cursor, "deliveryTypeCd");
      final int _cursorIndexOfPackageStatusCd = CursorUtil.c(_cursor, "packageStatusCd");
      final int _cursorIndexOfShipmentNotes = CursorUtil.c(_cursor, "shipmentNotes");
      final int _cursorIndexOfPackageWeight = CursorUtil.c(_cursor, "packageWeight");
      final int _cursorIndexOfEstimatedDeliveryfee = CursorUtil.c(_cursor, "estimatedDeliveryfee");
      final int _cursorIndexOfIsPartialDeliveryAllowedFl = CursorUtil.c(_cursor, "isPartialDeliveryAllowedFl");
      final int _cursorIndexOfMinTime = CursorUtil.c(_cursor, "minTime");
      final int _cursorIndexOfShipmentCount = CursorUtil.c(_cursor, "shipmentCount");
      final int _cursorIndexOfOrderState = CursorUtil.c(_cursor, "orderState");
      final int _cursorIndexOfMovementType = CursorUtil.c(_cursor, "movementType");
      final int _cursorIndexOfOrderTypeCd = CursorUtil.c(_cursor, "orderTypeCd");
      final int _cursorIndexOfShipmentOrderPaymentType = CursorUtil.c(_cursor, "shipmentOrderPaymentType");
      final int _cursorIndexOfClientName = CursorUtil.c(_cursor, "clientName");
      final int _cursorIndexOfDeliveryLocationType = CursorUtil.c(_cursor, "deliveryLocationType");
      final int _cursorIndexOfBranchName = CursorUtil.c(_cursor, "branchName");
      final int _cursorIndexOfNoOfItems = CursorUtil.c(_cursor, "noOfItems");
      final int _cursorIndexOfNoOfAttempts = CursorUtil.c(_cursor, "noOfAttempts");
      final int _cursorIndexOfPackageVolume = CursorUtil.c(_cursor, "packageVolume");
      final int _cursorIndexOfAddressLine1 = CursorUtil.c(_cursor, "addressLine1");
      final int _cursorIndexOfAddressLine2 = CursorUtil.c(_cursor, "addressLine2");
      final int _cursorIndexOfApartment = CursorUtil.c(_cursor, "apartment");
      final int _cursorIndexOfStreetName = CursorUtil.c(_cursor, "streetName");
      final int _cursorIndexOfLandmark = CursorUtil.c(_cursor, "landmark");
      final int _cursorIndexOfLocality = CursorUtil.c(_cursor, "locality");
      final int _cursorIndexOfCity = CursorUtil.c(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.c(_cursor, "state");
      final int _cursorIndexOfCountry = CursorUtil.c(_cursor, "country");
      final int _cursorIndexOfPincode = CursorUtil.c(_cursor, "pincode");
      final int _cursorIndexOfPriority = CursorUtil.c(_cursor, "priority");
      final int _cursorIndexOfTimeWindowConfirmedBy = CursorUtil.c(_cursor, "timeWindowConfirmedBy");
      final int _cursorIndexOfManifestId = CursorUtil.c(_cursor, "manifestId");
      final int _cursorIndexOfAddressNotes = CursorUtil.c(_cursor, "addressNotes");
      final int _cursorIndexOfServiceTypeDesc = CursorUtil.c(_cursor, "serviceTypeDesc");
      final List<AggregatedOrderView> _result = new ArrayList<AggregatedOrderView>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AggregatedOrderView _item;
        final long _tmpShipmentDetailsId;
        _tmpShipmentDetailsId = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
        final long _tmpShipmentLocationId;
        _tmpShipmentLocationId = _cursor.getLong(_cursorIndexOfShipmentLocationId);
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
        final long _tmpStartTimeWindow;
        _tmpStartTimeWindow = _cursor.getLong(_cursorIndexOfStartTimeWindow);
        final long _tmpEndTimeWindow;
        _tmpEndTimeWindow = _cursor.getLong(_cursorIndexOfEndTimeWindow);
        final long _tmpEtaWithoutServiceTime;
        _tmpEtaWithoutServiceTime = _cursor.getLong(_cursorIndexOfEtaWithoutServiceTime);
        final double _tmpPackageValue;
        _tmpPackageValue = _cursor.getDouble(_cursorIndexOfPackageValue);
        final int _tmpServiceTimeInMinutes;
        _tmpServiceTimeInMinutes = _cursor.getInt(_cursorIndexOfServiceTimeInMinutes);
        final String _tmpStartDt;
        _tmpStartDt = _cursor.getString(_cursorIndexOfStartDt);
        final String _tmpEndDt;
        _tmpEndDt = _cursor.getString(_cursorIndexOfEndDt);
        final int _tmpOriginClientNodeId;
        _tmpOriginClientNodeId = _cursor.getInt(_cursorIndexOfOriginClientNodeId);
        final int _tmpDestClientNodeId;
        _tmpDestClientNodeId = _cursor.getInt(_cursorIndexOfDestClientNodeId);
        final String _tmpDeliveryType;
        _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
        final String _tmpShipmentOrderTypeCd;
        _tmpShipmentOrderTypeCd = _cursor.getString(_cursorIndexOfShipmentOrderTypeCd);
        final String _tmpClientShipmentId;
        _tmpClientShipmentId = _cursor.getString(_cursorIndexOfClientShipmentId);
        final String _tmpPaymentType;
        _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        final int _tmpClientBranchId;
        _tmpClientBranchId = _cursor.getInt(_cursorIndexOfClientBranchId);
        final int _tmpClientNodeId;
        _tmpClientNodeId = _cursor.getInt(_cursorIndexOfClientNodeId);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final String _tmpOrderType;
        _tmpOrderType = _cursor.getString(_cursorIndexOfOrderType);
        final String _tmpClientNodeName;
        _tmpClientNodeName = _cursor.getString(_cursorIndexOfClientNodeName);
        final String _tmpClientNodePhone;
        _tmpClientNodePhone = _cursor.getString(_cursorIndexOfClientNodePhone);
        final String _tmpCalculatedEndDt;
        _tmpCalculatedEndDt = _cursor.getString(_cursorIndexOfCalculatedEndDt);
        final String _tmpAwbNumber;
        _tmpAwbNumber = _cursor.getString(_cursorIndexOfAwbNumber);
        final String _tmpOrderNo;
        _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfNodeMobileNumbers);
        final List<String> _tmpNodeMobileNumbers;
        // Same conversion as in findShipmentsByClientIds, so both readers depend on the same
        // stored format.
        _tmpNodeMobileNumbers = __databaseTypeConverters.toStringList(_tmp);
        final String _tmpDeliveryTypeCd;
        _tmpDeliveryTypeCd = _cursor.getString(_cursorIndexOfDeliveryTypeCd);
        final String _tmpPackageStatusCd;
        _tmpPackageStatusCd = _cursor.getString(_cursorIndexOfPackageStatusCd);
        final String _tmpShipmentNotes;
        _tmpShipmentNotes = _cursor.getString(_cursorIndexOfShipmentNotes);
        final double _tmpPackageWeight;
        _tmpPackageWeight = _cursor.getDouble(_cursorIndexOfPackageWeight);
        final double _tmpEstimatedDeliveryfee;
        _tmpEstimatedDeliveryfee = _cursor.getDouble(_cursorIndexOfEstimatedDeliveryfee);
        final String _tmpIsPartialDeliveryAllowedFl;
        _tmpIsPartialDeliveryAllowedFl = _cursor.getString(_cursorIndexOfIsPartialDeliveryAllowedFl);
        final long _tmpMinTime;
        _tmpMinTime = _cursor.getLong(_cursorIndexOfMinTime);
        final int _tmpShipmentCount;
        _tmpShipmentCount = _cursor.getInt(_cursorIndexOfShipmentCount);
        final String _tmpOrderState;
        _tmpOrderState = _cursor.getString(_cursorIndexOfOrderState);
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
        final String _tmpPriority;
        _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
        final String _tmpTimeWindowConfirmedBy;
        _tmpTimeWindowConfirmedBy = _cursor.getString(_cursorIndexOfTimeWindowConfirmedBy);
        final String _tmpManifestId;
        _tmpManifestId = _cursor.getString(_cursorIndexOfManifestId);
        final String _tmpAddressNotes;
        _tmpAddressNotes = _cursor.getString(_cursorIndexOfAddressNotes);
        final String _tmpServiceTypeDesc;
        _tmpServiceTypeDesc = _cursor.getString(_cursorIndexOfServiceTypeDesc);
        // Same positional rule as above, but for the AggregatedOrderView constructor. Its order
        // differs from ShipmentLocation2, for example shipmentDetailsId comes before
        // shipmentLocationId here.
        _item = new AggregatedOrderView(_tmpShipmentDetailsId,_tmpShipmentLocationId,_tmpDeliveryOrder,_tmpLocationStatusCd,_tmpCapacityInUnits,_tmpCapacityInVolume,_tmpCapacityInWeight,_tmpStartTimeWindow,_tmpEndTimeWindow,_tmpEtaWithoutServiceTime,_tmpPackageValue,_tmpServiceTimeInMinutes,_tmpStartDt,_tmpEndDt,_tmpOriginClientNodeId,_tmpDestClientNodeId,_tmpDeliveryType,_tmpShipmentOrderTypeCd,_tmpClientShipmentId,_tmpPaymentType,_tmpClientBranchId,_tmpClientNodeId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpOrderType,_tmpClientNodeName,_tmpClientNodePhone,_tmpCalculatedEndDt,_tmpAwbNumber,_tmpOrderNo,_tmpNodeMobileNumbers,_tmpDeliveryTypeCd,_tmpPackageStatusCd,_tmpShipmentNotes,_tmpPackageWeight,_tmpEstimatedDeliveryfee,_tmpIsPartialDeliveryAllowedFl,_tmpMinTime,_tmpShipmentCount,_tmpOrderState,_tmpMovementType,_tmpOrderTypeCd,_tmpShipmentOrderPaymentType,_tmpClientName,_tmpDeliveryLocationType,_tmpBranchName,_tmpNoOfItems,_tmpNoOfAttempts,_tmpPackageVolume,_tmpAddressLine1,_tmpAddressLine2,_tmpApartment,_tmpStreetName,_tmpLandmark,_tmpLocality,_tmpCity,_tmpState,_tmpCountry,_tmpPincode,_tmpPriority,_tmpTimeWindowConfirmedBy,_tmpManifestId,_tmpAddressNotes,_tmpServiceTypeDesc);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.l();
    }
  }
}
