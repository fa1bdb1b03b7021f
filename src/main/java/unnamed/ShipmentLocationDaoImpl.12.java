package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for TABLE_SHIPMENT_LOCATION. Each method builds its SQL text on every call because
 * the number of values in its IN list follows the length of the array or list passed in. Parameter
 * positions count from 1, in the order the ? marks appear in that text.
 */
public final class ShipmentLocationDaoImpl implements ShipmentRepository {
  /**
   * Used only to turn the nodeMobileNumbers column into a List<String> in findDetailsForDelivery.
   */
  private final StringListConverter __databaseTypeConverters = new StringListConverter();

  private final ys4 __db;

  private final l35 __preparedStmtOfDeleteAll;

  /**
   * Returns shipmentLocationId for rows whose locationStatusCd is one of locationstatusCds, whose
   * clientNodeId equals groupID and whose deliveryTypeCd equals deliveryType. A null status
   * element or a null deliveryType is bound as its own value. A NULL never equals anything in SQL,
   * so such a value matches no row.
   */
  @Override
  public long[] getLocationIdsForGroup(int groupID, String deliveryType,
      String[] locationstatusCds) {
    final StringBuilder _stringBuilder = mc5.b();
    _stringBuilder.append("SELECT  shipmentLocationId FROM TABLE_SHIPMENT_LOCATION WHERE locationStatusCd IN (");
    // A null array throws NullPointerException here, before any statement is created.
    final int _inputSize = locationstatusCds.length;
    mc5.a(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND clientNodeId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND deliveryTypeCd =");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Status codes take positions 1..n, then groupID, then deliveryType. With three codes this is
    // 1 + 3 + 1 = 5: codes at 1–3, groupID at 4, deliveryType at 5.
    final int _argCount = 1 + _inputSize + 1;
    final ct4 _statement = ct4.e(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : locationstatusCds) {
      if (_item == null) {
        _statement.F1(_argIndex);
      } else {
        _statement.W0(_argIndex, _item);
      }
      _argIndex++;
    }
    // After the loop _argIndex is n + 1, so groupID lands right after the last status code,
    // matching the clientNodeId ? in the SQL.
    _statement.k1(_argIndex, groupID);
    // The position is set outright rather than incremented, so deliveryType always goes to n + 2
    // whatever the loop did.
    _argIndex = 1 + _inputSize + 1;
    if (deliveryType == null) {
      _statement.F1(_argIndex);
    } else {
      _statement.W0(_argIndex, deliveryType);
    }
    __db.b();
    final Cursor _cursor = br0.b(__db, _statement, false, null);
    try {
      // The array is sized from the row count up front. Each row fills exactly one slot, so no
      // slot is left over. Column 0 is shipmentLocationId, the only selected column.
      final long[] _result = new long[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final long _item_1;
        _item_1 = _cursor.getLong(0);
        _result[_index] = _item_1;
        _index++;
      }
      return _result;
    } finally {
      // Runs on every path, including when reading a row throws, so the cursor is never left open.
      _cursor.close();
      _statement.l();
    }
  }

  /**
   * Runs an UPDATE that sets locationStatusCd to status on every row whose shipmentDetailsId is in
   * shipmentIds. No count query is involved; the returned int is whatever running the statement
   * yields.
   */
  @Override
  public int countDetailsByStatus(long[] shipmentIds, String status) {
    __db.b();
    final StringBuilder _stringBuilder = mc5.b();
    _stringBuilder.append("UPDATE TABLE_SHIPMENT_LOCATION SET locationStatusCd = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE shipmentDetailsId IN (");
    final int _inputSize = shipmentIds.length;
    mc5.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final kf5 _stmt = __db.d(_sql);
    int _argIndex = 1;
    if (status == null) {
      _stmt.F1(_argIndex);
    } else {
      _stmt.W0(_argIndex, status);
    }
    // Position 1 belongs to status, which comes first in the SQL text, so ids start at 2. For ids
    // {10, 11}, 10 goes to 2 and 11 goes to 3.
    _argIndex = 2;
    for (long _item : shipmentIds) {
      _stmt.k1(_argIndex, _item);
      _argIndex++;
    }
    // u() is reached only if the statement returns without throwing. g() runs on every path
    // afterwards.
    __db.c();
    try {
      final int _result = _stmt.K();
      __db.u();
      return _result;
    } finally {
      __db.g();
    }
  }

  /**
   * Executes the statement held by __preparedStmtOfDeleteAll with no parameters, using the same
   * u()/g() ordering as the other write methods.
   */
  @Override
  public void refreshCache() {
    __db.b();
    final kf5 _stmt = __preparedStmtOfDeleteAll.a();
    __db.c();
    try {
      _stmt.K();
      __db.u();
    } finally {
      // The statement is handed back to __preparedStmtOfDeleteAll even when execution throws, so a
      // later call can take it again.
      __db.g();
      __preparedStmtOfDeleteAll.f(_stmt);
    }
  }

  /**
   * Returns each matching shipmentDetailsId once, because of DISTINCT. It keeps only rows whose
   * deliveryTypeCd equals deliveryType and whose isOrderProcessed equals orderProcessed.
   */
  @Override
  public List<Long> listPendingDetailIds(long[] shipmentIds, String deliveryType, int orderProcessed) {
    final StringBuilder _stringBuilder = mc5.b();
    _stringBuilder.append("SELECT  DISTINCT(shipmentDetailsId) FROM TABLE_SHIPMENT_LOCATION WHERE shipmentDetailsId IN (");
    final int _inputSize = shipmentIds.length;
    mc5.a(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND deliveryTypeCd =");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND isOrderProcessed = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    final String _sql = _stringBuilder.toString();
    // Ids take positions 1..n, deliveryType n + 1 and orderProcessed n + 2. With two ids that is 4
    // slots: ids at 1 and 2, deliveryType at 3, orderProcessed at 4.
    final int _argCount = 0 + _inputSize + 1 + 1;
    final ct4 _statement = ct4.e(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : shipmentIds) {
      _statement.k1(_argIndex, _item);
      _argIndex++;
    }
    // Set explicitly to n + 1 so deliveryType matches the first ? after the IN list.
    _argIndex = 1 + _inputSize;
    if (deliveryType == null) {
      _statement.F1(_argIndex);
    } else {
      _statement.W0(_argIndex, deliveryType);
    }
    _argIndex = 1 + _inputSize + 1;
    _statement.k1(_argIndex, orderProcessed);
    __db.b();
    final Cursor _cursor = br0.b(__db, _statement, false, null);
    try {
      // Capacity comes from the row count. With DISTINCT, that count already has duplicates
      // removed.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item_1;
        if (_cursor.isNull(0)) {
          _item_1 = null;
        } else {
          _item_1 = _cursor.getLong(0);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.l();
    }
  }

  /**
   * Returns one entry per shipmentDetailsId in deliveryIds, in ascending shipmentDetailsId order,
   * because of GROUP BY and ORDER BY. With SELECT * and GROUP BY, SQLite takes the other columns
   * of an entry from one row of its group; this query sets no rule for which row.
   */
  @Override
  public List<ShipmentLocationDetails> findDetailsForDelivery(long[] deliveryIds, String[] deviceId,
      String accountId) {
    try {
      StringBuilder _stringBuilder = mc5.b();
      _stringBuilder.append("SELECT ");
      _stringBuilder.append("*");
      _stringBuilder.append(" FROM TABLE_SHIPMENT_LOCATION WHERE shipmentDetailsId IN(");
      final int _inputSize = deliveryIds.length;
      mc5.a(_stringBuilder, _inputSize);
      // The values bound into this NOT IN list come from the deviceId parameter and are compared
      // with packageStatusCd.
      _stringBuilder.append(" ) AND packageStatusCd NOT IN (");
      final int _inputSize_1 = deviceId.length;
      mc5.a(_stringBuilder, _inputSize_1);
      _stringBuilder.append(") AND deliveryTypeCd = ");
      _stringBuilder.append("?");
      _stringBuilder.append(" GROUP BY shipmentDetailsId ORDER BY shipmentDetailsId ");
      final String _sql = _stringBuilder.toString();
      // deliveryIds take 1..n, deviceId n + 1..n + m, and the last slot n + m + 1. With 2 ids and
      // 3 values that is 6: ids at 1–2, values at 3–5, the last at 6.
      final int _argCount = _inputSize + _inputSize_1 + 1;
      final ct4 _statement = ct4.e(_sql, _argCount);
      int _argIndex = 1;
      for (long _item : deliveryIds) {
        _statement.k1(_argIndex, _item);
        _argIndex++;
      }
      // Set explicitly to n + 1 so the NOT IN values start right after the ids, whatever the first
      // loop left behind.
      _argIndex = 1 + _inputSize;
      for (String _item_1 : deviceId) {
        if (_item_1 == null) {
          _statement.F1(_argIndex);
        } else {
          _statement.W0(_argIndex, _item_1);
        }
        _argIndex++;
      }
      // The accountId parameter is what gets compared with deliveryTypeCd in the SQL.
      _argIndex = 1 + _inputSize + _inputSize_1;
      if (accountId == null) {
        _statement.F1(_argIndex);
      } else {
        _statement.W0(_argIndex, accountId);
      }
      __db.b();
      __db.c();
      try {
        final Cursor _cursor = br0.b(__db, _statement, true, null);
        try {
          // Every column index is computed once, before any row is read, and reused for all rows.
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
          final v83<ArrayList<ShipmentCrateWithLineItems>> _collectionCost = new v83<ArrayList<ShipmentCrateWithLineItems>>();
          // First pass: collect one crate list per shipmentDetailsId, then fill them in one go
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
            if (_collectionCost.h(_tmpKey) == null) {
              _collectionCost.m(_tmpKey, new ArrayList<ShipmentCrateWithLineItems>());
            }
          }
          // Rewinds to before the first row. Without this, the second while loop would start past
          // the end and return an empty list.
          _cursor.moveToPosition(-1);
          // Runs only after every key has been collected in the first pass and before any result
          // object is built, so each entry below can pick up its list.
          fetchShipmentCrateRelationship(_collectionCost);
          // Capacity comes from the row count. GROUP BY already limits that to one row per
          // shipmentDetailsId.
          final List<ShipmentLocationDetails> _result = new ArrayList<ShipmentLocationDetails>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShipmentLocation2 _item_2;
            final boolean _tmp;
            _tmp = _cursor.isNull(_cursorIndexOfShipmentLocationId);
            final boolean _tmp_1;
            _tmp_1 = _cursor.isNull(_cursorIndexOfShipmentDetailsId);
            final boolean _tmp_2;
            _tmp_2 = _cursor.isNull(_cursorIndexOfDeliveryOrder);
            final boolean _tmp_3;
            _tmp_3 = _cursor.isNull(_cursorIndexOfLocationStatusCd);
            final boolean _tmp_4;
            _tmp_4 = _cursor.isNull(_cursorIndexOfCapacityInUnits);
            final boolean _tmp_5;
            _tmp_5 = _cursor.isNull(_cursorIndexOfCapacityInVolume);
            final boolean _tmp_6;
            _tmp_6 = _cursor.isNull(_cursorIndexOfCapacityInWeight);
            final boolean _tmp_7;
            _tmp_7 = _cursor.isNull(_cursorIndexOfServiceTimeInMinutes);
            final boolean _tmp_8;
            _tmp_8 = _cursor.isNull(_cursorIndexOfStartTimeWindow);
            final boolean _tmp_9;
            _tmp_9 = _cursor.isNull(_cursorIndexOfEndTimeWindow);
            final boolean _tmp_10;
            _tmp_10 = _cursor.isNull(_cursorIndexOfEtaWithoutServiceTime);
            final boolean _tmp_11;
            _tmp_11 = _cursor.isNull(_cursorIndexOfPackageValue);
            final boolean _tmp_12;
            _tmp_12 = _cursor.isNull(_cursorIndexOfShipmentOrderTypeCd);
            final boolean _tmp_13;
            _tmp_13 = _cursor.isNull(_cursorIndexOfStartDt);
            final boolean _tmp_14;
            _tmp_14 = _cursor.isNull(_cursorIndexOfEndDt);
            final boolean _tmp_15;
            _tmp_15 = _cursor.isNull(_cursorIndexOfDeliveryTypeCd);
            final boolean _tmp_16;
            _tmp_16 = _cursor.isNull(_cursorIndexOfPaymentType);
            final boolean _tmp_17;
            _tmp_17 = _cursor.isNull(_cursorIndexOfOriginClientNodeId);
            final boolean _tmp_18;
            _tmp_18 = _cursor.isNull(_cursorIndexOfDestClientNodeId);
            final boolean _tmp_19;
            _tmp_19 = _cursor.isNull(_cursorIndexOfClientNodeName);
            final boolean _tmp_20;
            _tmp_20 = _cursor.isNull(_cursorIndexOfClientShipmentId);
            final boolean _tmp_21;
            _tmp_21 = _cursor.isNull(_cursorIndexOfClientBranchId);
            final boolean _tmp_22;
            _tmp_22 = _cursor.isNull(_cursorIndexOfClientNodeId);
            final boolean _tmp_23;
            _tmp_23 = _cursor.isNull(_cursorIndexOfAddress);
            final boolean _tmp_24;
            _tmp_24 = _cursor.isNull(_cursorIndexOfLatitude);
            final boolean _tmp_25;
            _tmp_25 = _cursor.isNull(_cursorIndexOfLongitude);
            final boolean _tmp_26;
            _tmp_26 = _cursor.isNull(_cursorIndexOfClientNodePhone);
            final boolean _tmp_27;
            _tmp_27 = _cursor.isNull(_cursorIndexOfOrderType);
            final boolean _tmp_28;
            _tmp_28 = _cursor.isNull(_cursorIndexOfTimeStamp);
            final boolean _tmp_29;
            _tmp_29 = _cursor.isNull(_cursorIndexOfCompletedOrderTimeStamp);
            final boolean _tmp_30;
            _tmp_30 = _cursor.isNull(_cursorIndexOfEta);
            final boolean _tmp_31;
            _tmp_31 = _cursor.isNull(_cursorIndexOfOrderSequence);
            final boolean _tmp_32;
            _tmp_32 = _cursor.isNull(_cursorIndexOfPackageStatusCd);
            final boolean _tmp_33;
            _tmp_33 = _cursor.isNull(_cursorIndexOfCalculatedEndDt);
            final boolean _tmp_34;
            _tmp_34 = _cursor.isNull(_cursorIndexOfIsPartialDeliveryAllowedFl);
            final boolean _tmp_35;
            _tmp_35 = _cursor.isNull(_cursorIndexOfShipmentNotes);
            final boolean _tmp_36;
            _tmp_36 = _cursor.isNull(_cursorIndexOfDeliveryType);
            final boolean _tmp_37;
            _tmp_37 = _cursor.isNull(_cursorIndexOfNodeMobileNumbers);
            final boolean _tmp_38;
            _tmp_38 = _cursor.isNull(_cursorIndexOfIsOrderProcessed);
            final boolean _tmp_39;
            _tmp_39 = _cursor.isNull(_cursorIndexOfOrderState);
            final boolean _tmp_40;
            _tmp_40 = _cursor.isNull(_cursorIndexOfIsP2P);
            final boolean _tmp_41;
            _tmp_41 = _cursor.isNull(_cursorIndexOfPriority);
            final boolean _tmp_42;
            _tmp_42 = _cursor.isNull(_cursorIndexOfAwbNumber);
            final boolean _tmp_43;
            _tmp_43 = _cursor.isNull(_cursorIndexOfOrderNo);
            final boolean _tmp_44;
            _tmp_44 = _cursor.isNull(_cursorIndexOfServiceTypeDesc);
            final boolean _tmp_45;
            _tmp_45 = _cursor.isNull(_cursorIndexOfPackageWeight);
            final boolean _tmp_46;
            _tmp_46 = _cursor.isNull(_cursorIndexOfEstimatedDeliveryfee);
            final boolean _tmp_47;
            _tmp_47 = _cursor.isNull(_cursorIndexOfMovementType);
            final boolean _tmp_48;
            _tmp_48 = _cursor.isNull(_cursorIndexOfOrderTypeCd);
            final boolean _tmp_49;
            _tmp_49 = _cursor.isNull(_cursorIndexOfShipmentOrderPaymentType);
            final boolean _tmp_50;
            _tmp_50 = _cursor.isNull(_cursorIndexOfClientName);
            final boolean _tmp_51;
            _tmp_51 = _cursor.isNull(_cursorIndexOfDeliveryLocationType);
            final boolean _tmp_52;
            _tmp_52 = _cursor.isNull(_cursorIndexOfBranchName);
            final boolean _tmp_53;
            _tmp_53 = _cursor.isNull(_cursorIndexOfNoOfItems);
            final boolean _tmp_54;
            _tmp_54 = _cursor.isNull(_cursorIndexOfNoOfAttempts);
            final boolean _tmp_55;
            _tmp_55 = _cursor.isNull(_cursorIndexOfPackageVolume);
            final boolean _tmp_56;
            _tmp_56 = _cursor.isNull(_cursorIndexOfAddressLine1);
            final boolean _tmp_57;
            _tmp_57 = _cursor.isNull(_cursorIndexOfAddressLine2);
            final boolean _tmp_58;
            _tmp_58 = _cursor.isNull(_cursorIndexOfApartment);
            final boolean _tmp_59;
            _tmp_59 = _cursor.isNull(_cursorIndexOfStreetName);
            final boolean _tmp_60;
            _tmp_60 = _cursor.isNull(_cursorIndexOfLandmark);
            final boolean _tmp_61;
            _tmp_61 = _cursor.isNull(_cursorIndexOfLocality);
            final boolean _tmp_62;
            _tmp_62 = _cursor.isNull(_cursorIndexOfCity);
            final boolean _tmp_63;
            _tmp_63 = _cursor.isNull(_cursorIndexOfState);
            final boolean _tmp_64;
            _tmp_64 = _cursor.isNull(_cursorIndexOfCountry);
            final boolean _tmp_65;
            _tmp_65 = _cursor.isNull(_cursorIndexOfPincode);
            final boolean _tmp_66;
            _tmp_66 = _cursor.isNull(_cursorIndexOfTimeWindowConfirmedBy);
            final boolean _tmp_67;
            _tmp_67 = _cursor.isNull(_cursorIndexOfManifestId);
            final boolean _tmp_68;
            _tmp_68 = _cursor.isNull(_cursorIndexOfAddressNotes);
            final boolean _tmp_69;
            _tmp_69 = _cursor.isNull(_cursorIndexOfIsOtpGenerated);
            final boolean _tmp_70;
            _tmp_70 = _cursor.isNull(_cursorIndexOfSendVerificationCd);
            final boolean _tmp_71;
            _tmp_71 = _cursor.isNull(_cursorIndexOfCustomerResendCount);
            final boolean _tmp_72;
            _tmp_72 = _cursor.isNull(_cursorIndexOfBranchResendCount);
            final boolean _tmp_73;
            _tmp_73 = _cursor.isNull(_cursorIndexOfShipperName);
            final boolean _tmp_74;
            _tmp_74 = _cursor.isNull(_cursorIndexOfIsRelayed);
            // The location is null only when every one of its columns is null
            if (_tmp && _tmp_1 && _tmp_2 && _tmp_3 && _tmp_4 && _tmp_5 && _tmp_6 && _tmp_7 && _tmp_8 && _tmp_9 && _tmp_10 && _tmp_11 && _tmp_12 && _tmp_13 && _tmp_14 && _tmp_15 && _tmp_16 && _tmp_17 && _tmp_18 && _tmp_19 && _tmp_20 && _tmp_21 && _tmp_22 && _tmp_23 && _tmp_24 && _tmp_25 && _tmp_26 && _tmp_27 && _tmp_28 && _tmp_29 && _tmp_30 && _tmp_31 && _tmp_32 && _tmp_33 && _tmp_34 && _tmp_35 && _tmp_36 && _tmp_37 && _tmp_38 && _tmp_39 && _tmp_40 && _tmp_41 && _tmp_42 && _tmp_43 && _tmp_44 && _tmp_45 && _tmp_46 && _tmp_47 && _tmp_48 && _tmp_49 && _tmp_50 && _tmp_51 && _tmp_52 && _tmp_53 && _tmp_54 && _tmp_55 && _tmp_56 && _tmp_57 && _tmp_58 && _tmp_59 && _tmp_60 && _tmp_61 && _tmp_62 && _tmp_63 && _tmp_64 && _tmp_65 && _tmp_66 && _tmp_67 && _tmp_68 && _tmp_69 && _tmp_70 && _tmp_71 && _tmp_72 && _tmp_73 && _tmp_74) {
              _item_2 = null;
            } else {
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
              // Only capacityInVolume, capacityInWeight and isP2P keep a SQL NULL as Java null.
              // Every other numeric column is read straight into a primitive.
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
              // nodeMobileNumbers is stored as one text column and turned into a List<String> by
              // the converter in __databaseTypeConverters.
              final String _tmp_75;
              _tmp_75 = _cursor.getString(_cursorIndexOfNodeMobileNumbers);
              final List<String> _tmpNodeMobileNumbers;
              _tmpNodeMobileNumbers = __databaseTypeConverters.c(_tmp_75);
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
              // Arguments are positional. Reordering them would put values into the wrong fields
              // whenever two neighbours share a type.
              _item_2 = new ShipmentLocation2(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpDeliveryOrder,_tmpLocationStatusCd,_tmpCapacityInUnits,_tmpCapacityInVolume,_tmpCapacityInWeight,_tmpServiceTimeInMinutes,_tmpStartTimeWindow,_tmpEndTimeWindow,_tmpEtaWithoutServiceTime,_tmpPackageValue,_tmpShipmentOrderTypeCd,_tmpStartDt,_tmpEndDt,_tmpDeliveryTypeCd,_tmpPaymentType,_tmpOriginClientNodeId,_tmpDestClientNodeId,_tmpClientNodeName,_tmpClientShipmentId,_tmpClientBranchId,_tmpClientNodeId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpClientNodePhone,_tmpOrderType,_tmpTimeStamp,_tmpCompletedOrderTimeStamp,_tmpEta,_tmpOrderSequence,_tmpPackageStatusCd,_tmpCalculatedEndDt,_tmpIsPartialDeliveryAllowedFl,_tmpShipmentNotes,_tmpDeliveryType,_tmpNodeMobileNumbers,_tmpIsOrderProcessed,_tmpOrderState,_tmpIsP2P,_tmpPriority,_tmpAwbNumber,_tmpOrderNo,_tmpServiceTypeDesc,_tmpPackageWeight,_tmpEstimatedDeliveryfee,_tmpMovementType,_tmpOrderTypeCd,_tmpShipmentOrderPaymentType,_tmpClientName,_tmpDeliveryLocationType,_tmpBranchName,_tmpNoOfItems,_tmpNoOfAttempts,_tmpPackageVolume,_tmpAddressLine1,_tmpAddressLine2,_tmpApartment,_tmpStreetName,_tmpLandmark,_tmpLocality,_tmpCity,_tmpState,_tmpCountry,_tmpPincode,_tmpTimeWindowConfirmedBy,_tmpManifestId,_tmpAddressNotes,_tmpIsOtpGenerated,_tmpSendVerificationCd,_tmpCustomerResendCount,_tmpBranchResendCount,_tmpShipperName,_tmpIsRelayed);
            }
            final ArrayList<ShipmentCrateWithLineItems> _tmpShipmentCrateWithLineItemsList;
            final long _tmpKey_1;
            // The key is read from the row itself, not from _item_2, so the crate list is looked
            // up even when _item_2 is null.
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
            final ArrayList<ShipmentCrateWithLineItems> _tmp_76 = _collectionCost.h(_tmpKey_1);
            // A missing key yields a new empty list, so ShipmentLocationDetails never receives a
            // null crate list.
            if (_tmp_76 != null) {
              _tmpShipmentCrateWithLineItemsList = _tmp_76;
            } else {
              _tmpShipmentCrateWithLineItemsList = new ArrayList<ShipmentCrateWithLineItems>();
            }
            _result.add(new ShipmentLocationDetails(_item_2,_tmpShipmentCrateWithLineItemsList));
          }
          // Reached only after every row has been turned into a result. A failure in any row skips
          // u(), and g() still runs in the outer finally.
          __db.u();
          return _result;
        } finally {
          _cursor.close();
          _statement.l();
        }
      } finally {
        __db.g();
      }
    } catch (Throwable ex) {
      // Every failure from the body, checked or not, leaves the method as the throwable returned
      // by rethrow(ex).
      throw rethrow(ex);
    }
  }

  /**
   * Runs a DELETE of every row whose shipmentLocationId is in shipmentIds; nothing is counted. The
   * returned int is whatever running the statement yields. A null list throws NullPointerException
   * on size().
   */
  @Override
  public int countLocationsByIds(List<Long> shipmentIds) {
    __db.b();
    final StringBuilder _stringBuilder = mc5.b();
    _stringBuilder.append("DELETE FROM TABLE_SHIPMENT_LOCATION WHERE shipmentLocationId IN (");
    final int _inputSize = shipmentIds.size();
    mc5.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final kf5 _stmt = __db.d(_sql);
    int _argIndex = 1;
    for (Long _item : shipmentIds) {
      // A null element is bound as its own value and matches no row, because NULL never equals
      // anything in SQL.
      if (_item == null) {
        _stmt.F1(_argIndex);
      } else {
        _stmt.k1(_argIndex, _item);
      }
      _argIndex++;
    }
    // Same ordering as the UPDATE above: u() runs only after execution returns, and g() runs on
    // every path.
    __db.c();
    try {
      final int _result = _stmt.K();
      __db.u();
      return _result;
    } finally {
      __db.g();
    }
  }
}
