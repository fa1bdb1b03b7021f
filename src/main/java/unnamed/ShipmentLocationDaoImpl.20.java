package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShipmentLocationDaoImpl implements ShipmentRepository {
  private final RoomDatabase __db;

  private final DatabaseTypeConverters __databaseTypeConverters = new DatabaseTypeConverters();

  private final SharedSQLiteStatement __preparedStmtOfSaveTransferredOrderRelayed;

  @Override
  public List<AggregatedOrderView> findLocationsByStatus(String status) {
    // Results come back ordered by deliveryOrder, ascending.
    final String __sql = "SELECT * FROM VIEW_AGGREGATED_ORDERS WHERE locationStatusCd = ? ORDER BY deliveryOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.e(__sql, 1);
    int _argIndex = 1;
    if (status == null) {
      _statement.F1(_argIndex);
    } else {
      _statement.W0(_argIndex, status);
    }
    __db.b();
    final Cursor _cursor = DBUtil.b(__db, _statement, false, null);
    try {
      // Each index is taken once here, before the row loop, and reused for every row.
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
      // Presized from the row count. An empty result gives an empty list, never null.
      final List<AggregatedOrderView> _result = new ArrayList<AggregatedOrderView>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        // Only capacityInVolume and capacityInWeight keep a SQL NULL as a Java null. Every other
        // numeric column is read with a primitive getter into a primitive.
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
        // nodeMobileNumbers is stored as a single string column. The converter turns that string
        // into the List<String> the view object takes.
        final List<String> _tmpNodeMobileNumbers;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfNodeMobileNumbers);
        _tmpNodeMobileNumbers = __databaseTypeConverters.c(_tmp);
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
        // Arguments must follow the AggregatedOrderView constructor order exactly. Many neighbours
        // share a type (long, String, double), so a swap still compiles.
        _item = new AggregatedOrderView(_tmpShipmentDetailsId,_tmpShipmentLocationId,_tmpDeliveryOrder,_tmpLocationStatusCd,_tmpCapacityInUnits,_tmpCapacityInVolume,_tmpCapacityInWeight,_tmpStartTimeWindow,_tmpEndTimeWindow,_tmpEtaWithoutServiceTime,_tmpPackageValue,_tmpServiceTimeInMinutes,_tmpStartDt,_tmpEndDt,_tmpOriginClientNodeId,_tmpDestClientNodeId,_tmpDeliveryType,_tmpShipmentOrderTypeCd,_tmpClientShipmentId,_tmpPaymentType,_tmpClientBranchId,_tmpClientNodeId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpOrderType,_tmpClientNodeName,_tmpClientNodePhone,_tmpCalculatedEndDt,_tmpAwbNumber,_tmpOrderNo,_tmpNodeMobileNumbers,_tmpDeliveryTypeCd,_tmpPackageStatusCd,_tmpShipmentNotes,_tmpPackageWeight,_tmpEstimatedDeliveryfee,_tmpIsPartialDeliveryAllowedFl,_tmpMinTime,_tmpShipmentCount,_tmpOrderState,_tmpMovementType,_tmpOrderTypeCd,_tmpShipmentOrderPaymentType,_tmpClientName,_tmpDeliveryLocationType,_tmpBranchName,_tmpNoOfItems,_tmpNoOfAttempts,_tmpPackageVolume,_tmpAddressLine1,_tmpAddressLine2,_tmpApartment,_tmpStreetName,_tmpLandmark,_tmpLocality,_tmpCity,_tmpState,_tmpCountry,_tmpPincode,_tmpPriority,_tmpTimeWindowConfirmedBy,_tmpManifestId,_tmpAddressNotes,_tmpServiceTypeDesc);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally releases the cursor even when a row read or the constructor throws.
      _cursor.close();
      _statement.l();
    }
  }

  @Override
  public int countOrdersWithManifest(int customerBranchId, String deliveryType,
      String[] locationStatusCd) {
    final StringBuilder _stringBuilder = StringUtil.b();
    // COUNT(shipmentDetailsId) counts rows whose id is not null, not distinct ids. An id that
    // appears on several location rows is counted once per row.
    _stringBuilder.append("SELECT COUNT(shipmentDetailsId) FROM TABLE_SHIPMENT_LOCATION WHERE locationStatusCd IN (");
    // A null array throws NullPointerException here, before any SQL is built. Every element gets
    // its own placeholder, duplicates included.
    final int _inputSize = locationStatusCd.length;
    StringUtil.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND clientNodeId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND deliveryTypeCd =");
    _stringBuilder.append("?");
    // A comparison with NULL is never true in SQL. Rows whose manifestId is NULL are therefore
    // counted neither here nor in getOrdersWithoutManifestIds, and the two results need not add up
    // to all matching rows.
    _stringBuilder.append(" AND manifestId !=''");
    final String _sql = _stringBuilder.toString();
    // Placeholders are numbered in SQL text order. The IN list takes 1.._inputSize, clientNodeId
    // takes the next one, and deliveryTypeCd takes the last. With three status codes, the codes
    // are 1–3, customerBranchId is 4 and deliveryType is 5, so _argCount is 5.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.e(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : locationStatusCd) {
      if (_item == null) {
        _statement.F1(_argIndex);
      } else {
        _statement.W0(_argIndex, _item);
      }
      _argIndex ++;
    }
    // customerBranchId is matched against the clientNodeId column, not against a branch column.
    _argIndex = 1 + _inputSize;
    _statement.k1(_argIndex, customerBranchId);
    _argIndex = 1 + _inputSize + 1;
    if (deliveryType == null) {
      _statement.F1(_argIndex);
    } else {
      _statement.W0(_argIndex, deliveryType);
    }
    __db.b();
    final Cursor _cursor = DBUtil.b(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query always yields one row, so the 0 fallback only covers a cursor that
      // comes back empty.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.l();
    }
  }

  @Override
  public List<String> getOrdersWithoutManifestIds(int customerBranchId, String deliveryType,
      String[] locationStatusCd) {
    final StringBuilder _stringBuilder = StringUtil.b();
    // No DISTINCT, so the same clientShipmentId can appear more than once in the result.
    _stringBuilder.append("SELECT clientShipmentId FROM TABLE_SHIPMENT_LOCATION WHERE locationStatusCd IN (");
    final int _inputSize = locationStatusCd.length;
    StringUtil.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND clientNodeId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND deliveryTypeCd =");
    _stringBuilder.append("?");
    // Only an empty-string manifestId matches here; a NULL manifestId does not.
    _stringBuilder.append(" AND manifestId =''");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.e(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : locationStatusCd) {
      if (_item == null) {
        _statement.F1(_argIndex);
      } else {
        _statement.W0(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    _statement.k1(_argIndex, customerBranchId);
    _argIndex = 1 + _inputSize + 1;
    if (deliveryType == null) {
      _statement.F1(_argIndex);
    } else {
      _statement.W0(_argIndex, deliveryType);
    }
    __db.b();
    final Cursor _cursor = DBUtil.b(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item_1;
        _item_1 = _cursor.getString(0);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.l();
    }
  }

  @Override
  public int updateStatusForDetail(long detailId, int relayedStatus) {
    __db.b();
    // Taken from the shared __preparedStmtOfSaveTransferredOrderRelayed field and passed back to
    // the same field in the finally block, whatever the outcome.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveTransferredOrderRelayed.a();
    int _argIndex = 1;
    // Placeholder 1 takes relayedStatus and placeholder 2 takes detailId. This order follows the
    // prepared statement's SQL, not this method's parameter order.
    _stmt.k1(_argIndex, relayedStatus);
    _argIndex = 2;
    _stmt.k1(_argIndex, detailId);
    __db.c();
    try {
      final int _result = _stmt.K();
      // Reached only when the statement returns normally. The finally block runs on every path,
      // including when the statement throws.
      __db.u();
      return _result;
    } finally {
      __db.g();
      __preparedStmtOfSaveTransferredOrderRelayed.f(_stmt);
    }
  }

  @Override
  public long[] getDetailIdsForClubbedOrders(int customerBranchId, String deliveryType,
      String[] locationStatusCd) {
    final StringBuilder _stringBuilder = StringUtil.b();
    // DISTINCT keeps each detail id once, even when several location rows share it. Unlike the two
    // methods above, there is no manifestId filter.
    _stringBuilder.append("SELECT  DISTINCT(shipmentDetailsId) FROM TABLE_SHIPMENT_LOCATION WHERE locationStatusCd IN (");
    final int _inputSize = locationStatusCd.length;
    StringUtil.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND clientNodeId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND deliveryTypeCd =");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.e(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : locationStatusCd) {
      if (_item == null) {
        _statement.F1(_argIndex);
      } else {
        _statement.W0(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    _statement.k1(_argIndex, customerBranchId);
    _argIndex = 1 + _inputSize + 1;
    if (deliveryType == null) {
      _statement.F1(_argIndex);
    } else {
      _statement.W0(_argIndex, deliveryType);
    }
    __db.b();
    final Cursor _cursor = DBUtil.b(__db, _statement, false, null);
    try {
      // The array is sized from the row count, so _index never runs past its end. An empty result
      // gives a zero-length array.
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

}
