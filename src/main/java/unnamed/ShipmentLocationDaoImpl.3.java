package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads shipment locations and fills crate and line item lists from TABLE_SHIPMENT_LOCATION,
 * TABLE_CRATES and TABLE_LINE_ITEM. The two load...Into methods work in place on lists the caller
 * supplies, keyed by parent id.
 */
public final class ShipmentLocationDaoImpl implements ShipmentRepository {
  private final RoomDatabase __db;

  /**
   * Converts the stored nodeMobileNumbers string into a list when locations are read.
   */
  private final DatabaseTypeConverters __databaseTypeConverters = new DatabaseTypeConverters();

  /**
   * Appends to each list in sortedMap one ShipmentOrder per TABLE_CRATES row whose
   * shipmentDetailsIdInCrate equals that list's key, each order carrying its crate's line items.
   * Lists are only added to, never cleared, so a second call with the same lists adds the orders
   * again. Keys with no matching rows keep their lists as they were. An empty map returns before
   * any query runs.
   */
  public final void loadCratesInto(LongSparseArray<ArrayList<ShipmentOrder>> sortedMap) {
    if (sortedMap.isEmpty()) {
      return;
    }
    // Split large key sets into batches of 999 to stay within SQLite's bind-argument limit
    if (sortedMap.size() > 999) {
      // Copies keys and their list values into batches of at most 999 and recurses on each batch.
      // The values are the caller's own list objects, so results still land in the caller's lists.
      // For 2,500 keys this runs three queries, over 999, 999 and 502 keys. Each recursive call
      // holds at most 999 keys, so it skips this branch and queries directly.
      LongSparseArray<ArrayList<ShipmentOrder>> tmpMap = new LongSparseArray<>(999);
      int tmpIndex = 0;
      int mapIndex = 0;
      final int limit = sortedMap.size();
      while (mapIndex < limit) {
        tmpMap.put(sortedMap.keyAt(mapIndex), sortedMap.valueAt(mapIndex));
        mapIndex++;
        tmpIndex++;
        // tmpIndex counts keys in the current batch, not overall. A full batch is queried at once,
        // and a new map starts the next one.
        if (tmpIndex == 999) {
          loadCratesInto(tmpMap);
          tmpMap = new LongSparseArray<>(999);
          tmpIndex = 0;
        }
      }
      // Flushes the last, partial batch; without it the trailing keys (502 in the example above)
      // would get no crates. When the key count is an exact multiple of 999, tmpIndex is 0 here
      // and no empty query runs.
      if (tmpIndex > 0) {
        loadCratesInto(tmpMap);
      }
      return;
    }
    StringBuilder stringBuilder = StringUtil.newStringBuilder();
    stringBuilder.append("SELECT `crateShipmentMappingId`,`shipmentDetailsIdInCrate`,`crateAmount`,`crateWeight`,`crateCd`,`crateType`,`crateLocation`,`noOfUnits`,`statusCd`,`loadedUnits`,`unloadedUnits`,`isNewCrate` FROM `TABLE_CRATES` WHERE `shipmentDetailsIdInCrate` IN (");
    final int _inputSize = sortedMap.size();
    // One "?" per key, so the bind count always equals the key count; 3 keys give "IN (?,?,?)".
    // Keys reach the SQL only as bound values, never as text.
    StringUtil.appendPlaceholders(stringBuilder, _inputSize);
    stringBuilder.append(")");
    final String _sql = stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind positions start at 1, so keyAt(i) is bound at position i + 1.
    int _argIndex = 1;
    for (int i = 0; i < sortedMap.size(); i++) {
      long _item = sortedMap.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // This cursor is walked twice, once to collect crate ids and once to build orders, with a
    // rewind in between. It is the only query here that passes true; the line item query below
    // passes false and reads its cursor once.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "shipmentDetailsIdInCrate");
      // Without a shipmentDetailsIdInCrate column no row can be matched to a key, so the method
      // returns and leaves every list untouched. The finally block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      // getColumnIndex returns -1 for a column absent from the result instead of throwing. Every
      // read below checks for -1 and falls back to 0 for numbers and null for objects.
      final int _cursorIndexOfCrateShipmentMappingId = CursorUtil.getColumnIndex(_cursor, "crateShipmentMappingId");
      final int _cursorIndexOfShipmentDetailsIdInCrate = CursorUtil.getColumnIndex(_cursor, "shipmentDetailsIdInCrate");
      final int _cursorIndexOfCrateAmount = CursorUtil.getColumnIndex(_cursor, "crateAmount");
      final int _cursorIndexOfCrateWeight = CursorUtil.getColumnIndex(_cursor, "crateWeight");
      final int _cursorIndexOfCrateCd = CursorUtil.getColumnIndex(_cursor, "crateCd");
      final int _cursorIndexOfCrateType = CursorUtil.getColumnIndex(_cursor, "crateType");
      final int _cursorIndexOfCrateLocation = CursorUtil.getColumnIndex(_cursor, "crateLocation");
      final int _cursorIndexOfNoOfUnits = CursorUtil.getColumnIndex(_cursor, "noOfUnits");
      final int _cursorIndexOfStatusCd = CursorUtil.getColumnIndex(_cursor, "statusCd");
      final int _cursorIndexOfLoadedUnits = CursorUtil.getColumnIndex(_cursor, "loadedUnits");
      final int _cursorIndexOfUnloadedUnits = CursorUtil.getColumnIndex(_cursor, "unloadedUnits");
      final int _cursorIndexOfIsNewCrate = CursorUtil.getColumnIndex(_cursor, "isNewCrate");
      // Keyed by crateShipmentMappingId, which TABLE_LINE_ITEM rows refer to through
      // shipmentCrateMappingId. Every crate gets an entry, even one with no line items, so the
      // nested load queries for all crate ids in this result.
      LongSparseArray<ArrayList<ShipmentLineItem>> _mapNestedOrderLineItem = new LongSparseArray<>();
      // First pass: collect crate ids so their line items can be loaded in one go
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfCrateShipmentMappingId);
        ArrayList<ShipmentLineItem> _tmpOrderLineItemRelation = _mapNestedOrderLineItem.get(_tmpKey);
        if (_tmpOrderLineItemRelation == null) {
          _tmpOrderLineItemRelation = new ArrayList<ShipmentLineItem>();
          _mapNestedOrderLineItem.put(_tmpKey, _tmpOrderLineItemRelation);
        }
      }
      // Rewinds to before the first row so the second loop's moveToNext starts again at row 0.
      // Without this the second loop would see no rows, and no orders would be added to any list.
      _cursor.moveToPosition(-1);
      // Line items are loaded into the lists collected in the first pass before any ShipmentOrder
      // is built, so each order below is handed a list that has already been filled.
      loadLineItemsInto(_mapNestedOrderLineItem);
      while (_cursor.moveToNext()) {
        // Rows are matched back to the caller's lists by shipmentDetailsIdInCrate. A row whose key
        // is not in sortedMap is skipped.
        final long _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        final ArrayList<ShipmentOrder> _tmpRelation = sortedMap.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final ShipmentCrateEntity _tmpCrate;
          final boolean _isNull;
          // The embedded crate is null only when every one of its columns is missing or null
          if ((_cursorIndexOfCrateShipmentMappingId == -1 || _cursor.isNull(_cursorIndexOfCrateShipmentMappingId)) && (_cursorIndexOfShipmentDetailsIdInCrate == -1 || _cursor.isNull(_cursorIndexOfShipmentDetailsIdInCrate)) && (_cursorIndexOfCrateAmount == -1 || _cursor.isNull(_cursorIndexOfCrateAmount)) && (_cursorIndexOfCrateWeight == -1 || _cursor.isNull(_cursorIndexOfCrateWeight)) && (_cursorIndexOfCrateCd == -1 || _cursor.isNull(_cursorIndexOfCrateCd)) && (_cursorIndexOfCrateType == -1 || _cursor.isNull(_cursorIndexOfCrateType)) && (_cursorIndexOfCrateLocation == -1 || _cursor.isNull(_cursorIndexOfCrateLocation)) && (_cursorIndexOfNoOfUnits == -1 || _cursor.isNull(_cursorIndexOfNoOfUnits)) && (_cursorIndexOfStatusCd == -1 || _cursor.isNull(_cursorIndexOfStatusCd)) && (_cursorIndexOfLoadedUnits == -1 || _cursor.isNull(_cursorIndexOfLoadedUnits)) && (_cursorIndexOfUnloadedUnits == -1 || _cursor.isNull(_cursorIndexOfUnloadedUnits)) && (_cursorIndexOfIsNewCrate == -1 || _cursor.isNull(_cursorIndexOfIsNewCrate))) {
            _isNull = true;
          } else {
            _isNull = false;
          }
          if (_isNull) {
            _tmpCrate = null;
          } else {
            final long _tmpCrateShipmentMappingId;
            // A missing id column yields 0 here, so the crate is still built, with id 0.
            if (_cursorIndexOfCrateShipmentMappingId == -1) {
              _tmpCrateShipmentMappingId = 0;
            } else {
              _tmpCrateShipmentMappingId = _cursor.getLong(_cursorIndexOfCrateShipmentMappingId);
            }
            final long _tmpShipmentDetailsIdInCrate;
            if (_cursorIndexOfShipmentDetailsIdInCrate == -1) {
              _tmpShipmentDetailsIdInCrate = 0;
            } else {
              _tmpShipmentDetailsIdInCrate = _cursor.getLong(_cursorIndexOfShipmentDetailsIdInCrate);
            }
            // crateAmount and crateWeight are boxed Double, so a SQL NULL stays null. noOfUnits,
            // loadedUnits and unloadedUnits below are primitive double and fall back to 0 only
            // when their column is missing.
            final Double _tmpCrateAmount;
            if (_cursorIndexOfCrateAmount == -1 || _cursor.isNull(_cursorIndexOfCrateAmount)) {
              _tmpCrateAmount = null;
            } else {
              _tmpCrateAmount = _cursor.getDouble(_cursorIndexOfCrateAmount);
            }
            final Double _tmpCrateWeight;
            if (_cursorIndexOfCrateWeight == -1 || _cursor.isNull(_cursorIndexOfCrateWeight)) {
              _tmpCrateWeight = null;
            } else {
              _tmpCrateWeight = _cursor.getDouble(_cursorIndexOfCrateWeight);
            }
            // For the string columns only a missing column maps to null here. A present column
            // goes straight to getString.
            final String _tmpCrateCd;
            if (_cursorIndexOfCrateCd == -1) {
              _tmpCrateCd = null;
            } else {
              _tmpCrateCd = _cursor.getString(_cursorIndexOfCrateCd);
            }
            final String _tmpCrateType;
            if (_cursorIndexOfCrateType == -1) {
              _tmpCrateType = null;
            } else {
              _tmpCrateType = _cursor.getString(_cursorIndexOfCrateType);
            }
            final String _tmpCrateLocation;
            if (_cursorIndexOfCrateLocation == -1) {
              _tmpCrateLocation = null;
            } else {
              _tmpCrateLocation = _cursor.getString(_cursorIndexOfCrateLocation);
            }
            final double _tmpNoOfUnits;
            if (_cursorIndexOfNoOfUnits == -1) {
              _tmpNoOfUnits = 0;
            } else {
              _tmpNoOfUnits = _cursor.getDouble(_cursorIndexOfNoOfUnits);
            }
            final String _tmpStatusCd;
            if (_cursorIndexOfStatusCd == -1) {
              _tmpStatusCd = null;
            } else {
              _tmpStatusCd = _cursor.getString(_cursorIndexOfStatusCd);
            }
            final double _tmpLoadedUnits;
            if (_cursorIndexOfLoadedUnits == -1) {
              _tmpLoadedUnits = 0;
            } else {
              _tmpLoadedUnits = _cursor.getDouble(_cursorIndexOfLoadedUnits);
            }
            final double _tmpUnloadedUnits;
            if (_cursorIndexOfUnloadedUnits == -1) {
              _tmpUnloadedUnits = 0;
            } else {
              _tmpUnloadedUnits = _cursor.getDouble(_cursorIndexOfUnloadedUnits);
            }
            // isNewCrate is an int and is 0 when the column is missing.
            final int _tmpIsNewCrate;
            if (_cursorIndexOfIsNewCrate == -1) {
              _tmpIsNewCrate = 0;
            } else {
              _tmpIsNewCrate = _cursor.getInt(_cursorIndexOfIsNewCrate);
            }
            // Argument order must match the ShipmentCrateEntity constructor. Neighbouring
            // arguments share types, such as loadedUnits and unloadedUnits, so a swap would still
            // compile.
            _tmpCrate = new ShipmentCrateEntity(_tmpCrateShipmentMappingId,_tmpShipmentDetailsIdInCrate,_tmpCrateAmount,_tmpCrateWeight,_tmpCrateCd,_tmpCrateType,_tmpCrateLocation,_tmpNoOfUnits,_tmpStatusCd,_tmpLoadedUnits,_tmpUnloadedUnits,_tmpIsNewCrate);
          }
          // Looks up this row's line items by crateShipmentMappingId, the same key collected in
          // the first pass. When no entry is found, the order gets a new empty list, never null.
          ArrayList<ShipmentLineItem> _tmpOrderLineItemRelation_1 = _mapNestedOrderLineItem.get(_cursor.getLong(_cursorIndexOfCrateShipmentMappingId));
          if (_tmpOrderLineItemRelation_1 == null) {
            _tmpOrderLineItemRelation_1 = new ArrayList<ShipmentLineItem>();
          }
          final ShipmentOrder _item_1 = new ShipmentOrder(_tmpCrate,_tmpOrderLineItemRelation_1);
          // Orders are appended in cursor order. The query has no ORDER BY, so that order is
          // whatever SQLite returns.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closed in finally, so the early return above and any exception during reading still
      // release the cursor.
      _cursor.close();
    }
  }

  @Override
  public List<ShipmentLocation2> findShipmentsByDetailIds(long[] shipmentDetailsIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // SELECT * makes the column set depend on the table. The lookups below require every named
    // column to be present.
    _stringBuilder.append("  FROM TABLE_SHIPMENT_LOCATION WHERE shipmentDetailsId IN(");
    final int _inputSize = shipmentDetailsIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : shipmentDetailsIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Room's check that this blocking query is not issued from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws when a column is missing. Unlike the loaders, a table lacking
      // any of these columns fails here instead of producing defaults.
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
      // Sized to the row count so the list does not grow while it is filled.
      final List<ShipmentLocation2> _result = new ArrayList<ShipmentLocation2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShipmentLocation2 _item_1;
        final long _tmpShipmentLocationId;
        // Primitive fields such as ids, counts, time windows and coordinates are read without a
        // null check. Nullable fields are checked with isNull first and kept as null.
        _tmpShipmentLocationId = _cursor.getLong(_cursorIndexOfShipmentLocationId);
        final long _tmpShipmentDetailsId;
        _tmpShipmentDetailsId = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
        final int _tmpDeliveryOrder;
        _tmpDeliveryOrder = _cursor.getInt(_cursorIndexOfDeliveryOrder);
        final String _tmpLocationStatusCd;
        if (_cursor.isNull(_cursorIndexOfLocationStatusCd)) {
          _tmpLocationStatusCd = null;
        } else {
          _tmpLocationStatusCd = _cursor.getString(_cursorIndexOfLocationStatusCd);
        }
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
        if (_cursor.isNull(_cursorIndexOfShipmentOrderTypeCd)) {
          _tmpShipmentOrderTypeCd = null;
        } else {
          _tmpShipmentOrderTypeCd = _cursor.getString(_cursorIndexOfShipmentOrderTypeCd);
        }
        final String _tmpStartDt;
        _tmpStartDt = _cursor.getString(_cursorIndexOfStartDt);
        final String _tmpEndDt;
        if (_cursor.isNull(_cursorIndexOfEndDt)) {
          _tmpEndDt = null;
        } else {
          _tmpEndDt = _cursor.getString(_cursorIndexOfEndDt);
        }
        final String _tmpDeliveryTypeCd;
        if (_cursor.isNull(_cursorIndexOfDeliveryTypeCd)) {
          _tmpDeliveryTypeCd = null;
        } else {
          _tmpDeliveryTypeCd = _cursor.getString(_cursorIndexOfDeliveryTypeCd);
        }
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        final long _tmpOriginClientNodeId;
        _tmpOriginClientNodeId = _cursor.getLong(_cursorIndexOfOriginClientNodeId);
        final long _tmpDestClientNodeId;
        _tmpDestClientNodeId = _cursor.getLong(_cursorIndexOfDestClientNodeId);
        final String _tmpClientNodeName;
        if (_cursor.isNull(_cursorIndexOfClientNodeName)) {
          _tmpClientNodeName = null;
        } else {
          _tmpClientNodeName = _cursor.getString(_cursorIndexOfClientNodeName);
        }
        final String _tmpClientShipmentId;
        if (_cursor.isNull(_cursorIndexOfClientShipmentId)) {
          _tmpClientShipmentId = null;
        } else {
          _tmpClientShipmentId = _cursor.getString(_cursorIndexOfClientShipmentId);
        }
        final long _tmpClientBranchId;
        _tmpClientBranchId = _cursor.getLong(_cursorIndexOfClientBranchId);
        final long _tmpClientNodeId;
        _tmpClientNodeId = _cursor.getLong(_cursorIndexOfClientNodeId);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final String _tmpClientNodePhone;
        if (_cursor.isNull(_cursorIndexOfClientNodePhone)) {
          _tmpClientNodePhone = null;
        } else {
          _tmpClientNodePhone = _cursor.getString(_cursorIndexOfClientNodePhone);
        }
        final String _tmpOrderType;
        if (_cursor.isNull(_cursorIndexOfOrderType)) {
          _tmpOrderType = null;
        } else {
          _tmpOrderType = _cursor.getString(_cursorIndexOfOrderType);
        }
        final String _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        }
        final String _tmpCompletedOrderTimeStamp;
        if (_cursor.isNull(_cursorIndexOfCompletedOrderTimeStamp)) {
          _tmpCompletedOrderTimeStamp = null;
        } else {
          _tmpCompletedOrderTimeStamp = _cursor.getString(_cursorIndexOfCompletedOrderTimeStamp);
        }
        final String _tmpEta;
        if (_cursor.isNull(_cursorIndexOfEta)) {
          _tmpEta = null;
        } else {
          _tmpEta = _cursor.getString(_cursorIndexOfEta);
        }
        final int _tmpOrderSequence;
        _tmpOrderSequence = _cursor.getInt(_cursorIndexOfOrderSequence);
        final String _tmpPackageStatusCd;
        if (_cursor.isNull(_cursorIndexOfPackageStatusCd)) {
          _tmpPackageStatusCd = null;
        } else {
          _tmpPackageStatusCd = _cursor.getString(_cursorIndexOfPackageStatusCd);
        }
        final String _tmpCalculatedEndDt;
        if (_cursor.isNull(_cursorIndexOfCalculatedEndDt)) {
          _tmpCalculatedEndDt = null;
        } else {
          _tmpCalculatedEndDt = _cursor.getString(_cursorIndexOfCalculatedEndDt);
        }
        final String _tmpIsPartialDeliveryAllowedFl;
        if (_cursor.isNull(_cursorIndexOfIsPartialDeliveryAllowedFl)) {
          _tmpIsPartialDeliveryAllowedFl = null;
        } else {
          _tmpIsPartialDeliveryAllowedFl = _cursor.getString(_cursorIndexOfIsPartialDeliveryAllowedFl);
        }
        final String _tmpShipmentNotes;
        if (_cursor.isNull(_cursorIndexOfShipmentNotes)) {
          _tmpShipmentNotes = null;
        } else {
          _tmpShipmentNotes = _cursor.getString(_cursorIndexOfShipmentNotes);
        }
        final String _tmpDeliveryType;
        if (_cursor.isNull(_cursorIndexOfDeliveryType)) {
          _tmpDeliveryType = null;
        } else {
          _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
        }
        // nodeMobileNumbers is stored as one string and turned into a List<String> by the type
        // converter. A SQL NULL is passed to the converter as null.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfNodeMobileNumbers)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfNodeMobileNumbers);
        }
        final List<String> _tmpNodeMobileNumbers = __databaseTypeConverters.stringToList(_tmp);
        final int _tmpIsOrderProcessed;
        _tmpIsOrderProcessed = _cursor.getInt(_cursorIndexOfIsOrderProcessed);
        final String _tmpOrderState;
        if (_cursor.isNull(_cursorIndexOfOrderState)) {
          _tmpOrderState = null;
        } else {
          _tmpOrderState = _cursor.getString(_cursorIndexOfOrderState);
        }
        // isP2P is a boxed Integer, so NULL stays null, while isOrderProcessed above is a
        // primitive int.
        final Integer _tmpIsP2P;
        if (_cursor.isNull(_cursorIndexOfIsP2P)) {
          _tmpIsP2P = null;
        } else {
          _tmpIsP2P = _cursor.getInt(_cursorIndexOfIsP2P);
        }
        final String _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
        }
        final String _tmpAwbNumber;
        if (_cursor.isNull(_cursorIndexOfAwbNumber)) {
          _tmpAwbNumber = null;
        } else {
          _tmpAwbNumber = _cursor.getString(_cursorIndexOfAwbNumber);
        }
        final String _tmpOrderNo;
        if (_cursor.isNull(_cursorIndexOfOrderNo)) {
          _tmpOrderNo = null;
        } else {
          _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        }
        final String _tmpServiceTypeDesc;
        if (_cursor.isNull(_cursorIndexOfServiceTypeDesc)) {
          _tmpServiceTypeDesc = null;
        } else {
          _tmpServiceTypeDesc = _cursor.getString(_cursorIndexOfServiceTypeDesc);
        }
        final double _tmpPackageWeight;
        _tmpPackageWeight = _cursor.getDouble(_cursorIndexOfPackageWeight);
        final double _tmpEstimatedDeliveryfee;
        _tmpEstimatedDeliveryfee = _cursor.getDouble(_cursorIndexOfEstimatedDeliveryfee);
        final String _tmpMovementType;
        if (_cursor.isNull(_cursorIndexOfMovementType)) {
          _tmpMovementType = null;
        } else {
          _tmpMovementType = _cursor.getString(_cursorIndexOfMovementType);
        }
        final String _tmpOrderTypeCd;
        if (_cursor.isNull(_cursorIndexOfOrderTypeCd)) {
          _tmpOrderTypeCd = null;
        } else {
          _tmpOrderTypeCd = _cursor.getString(_cursorIndexOfOrderTypeCd);
        }
        final String _tmpShipmentOrderPaymentType;
        if (_cursor.isNull(_cursorIndexOfShipmentOrderPaymentType)) {
          _tmpShipmentOrderPaymentType = null;
        } else {
          _tmpShipmentOrderPaymentType = _cursor.getString(_cursorIndexOfShipmentOrderPaymentType);
        }
        final String _tmpClientName;
        if (_cursor.isNull(_cursorIndexOfClientName)) {
          _tmpClientName = null;
        } else {
          _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
        }
        final String _tmpDeliveryLocationType;
        if (_cursor.isNull(_cursorIndexOfDeliveryLocationType)) {
          _tmpDeliveryLocationType = null;
        } else {
          _tmpDeliveryLocationType = _cursor.getString(_cursorIndexOfDeliveryLocationType);
        }
        final String _tmpBranchName;
        if (_cursor.isNull(_cursorIndexOfBranchName)) {
          _tmpBranchName = null;
        } else {
          _tmpBranchName = _cursor.getString(_cursorIndexOfBranchName);
        }
        final int _tmpNoOfItems;
        _tmpNoOfItems = _cursor.getInt(_cursorIndexOfNoOfItems);
        final int _tmpNoOfAttempts;
        _tmpNoOfAttempts = _cursor.getInt(_cursorIndexOfNoOfAttempts);
        final double _tmpPackageVolume;
        _tmpPackageVolume = _cursor.getDouble(_cursorIndexOfPackageVolume);
        final String _tmpAddressLine1;
        if (_cursor.isNull(_cursorIndexOfAddressLine1)) {
          _tmpAddressLine1 = null;
        } else {
          _tmpAddressLine1 = _cursor.getString(_cursorIndexOfAddressLine1);
        }
        final String _tmpAddressLine2;
        if (_cursor.isNull(_cursorIndexOfAddressLine2)) {
          _tmpAddressLine2 = null;
        } else {
          _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
        }
        final String _tmpApartment;
        if (_cursor.isNull(_cursorIndexOfApartment)) {
          _tmpApartment = null;
        } else {
          _tmpApartment = _cursor.getString(_cursorIndexOfApartment);
        }
        final String _tmpStreetName;
        if (_cursor.isNull(_cursorIndexOfStreetName)) {
          _tmpStreetName = null;
        } else {
          _tmpStreetName = _cursor.getString(_cursorIndexOfStreetName);
        }
        final String _tmpLandmark;
        if (_cursor.isNull(_cursorIndexOfLandmark)) {
          _tmpLandmark = null;
        } else {
          _tmpLandmark = _cursor.getString(_cursorIndexOfLandmark);
        }
        final String _tmpLocality;
        if (_cursor.isNull(_cursorIndexOfLocality)) {
          _tmpLocality = null;
        } else {
          _tmpLocality = _cursor.getString(_cursorIndexOfLocality);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpPincode;
        if (_cursor.isNull(_cursorIndexOfPincode)) {
          _tmpPincode = null;
        } else {
          _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
        }
        final String _tmpTimeWindowConfirmedBy;
        if (_cursor.isNull(_cursorIndexOfTimeWindowConfirmedBy)) {
          _tmpTimeWindowConfirmedBy = null;
        } else {
          _tmpTimeWindowConfirmedBy = _cursor.getString(_cursorIndexOfTimeWindowConfirmedBy);
        }
        final String _tmpManifestId;
        if (_cursor.isNull(_cursorIndexOfManifestId)) {
          _tmpManifestId = null;
        } else {
          _tmpManifestId = _cursor.getString(_cursorIndexOfManifestId);
        }
        final String _tmpAddressNotes;
        if (_cursor.isNull(_cursorIndexOfAddressNotes)) {
          _tmpAddressNotes = null;
        } else {
          _tmpAddressNotes = _cursor.getString(_cursorIndexOfAddressNotes);
        }
        final int _tmpIsOtpGenerated;
        _tmpIsOtpGenerated = _cursor.getInt(_cursorIndexOfIsOtpGenerated);
        final int _tmpSendVerificationCd;
        _tmpSendVerificationCd = _cursor.getInt(_cursorIndexOfSendVerificationCd);
        final int _tmpCustomerResendCount;
        _tmpCustomerResendCount = _cursor.getInt(_cursorIndexOfCustomerResendCount);
        final int _tmpBranchResendCount;
        _tmpBranchResendCount = _cursor.getInt(_cursorIndexOfBranchResendCount);
        final String _tmpShipperName;
        if (_cursor.isNull(_cursorIndexOfShipperName)) {
          _tmpShipperName = null;
        } else {
          _tmpShipperName = _cursor.getString(_cursorIndexOfShipperName);
        }
        final int _tmpIsRelayed;
        _tmpIsRelayed = _cursor.getInt(_cursorIndexOfIsRelayed);
        // Arguments must stay in the order of the ShipmentLocation2 constructor. Many neighbours
        // share a type: the address parts are all strings and the two resend counts are both ints,
        // so a swap compiles but mixes up fields. Adding a column means adding an index lookup, a
        // read and an argument at the matching place.
        _item_1 = new ShipmentLocation2(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpDeliveryOrder,_tmpLocationStatusCd,_tmpCapacityInUnits,_tmpCapacityInVolume,_tmpCapacityInWeight,_tmpServiceTimeInMinutes,_tmpStartTimeWindow,_tmpEndTimeWindow,_tmpEtaWithoutServiceTime,_tmpPackageValue,_tmpShipmentOrderTypeCd,_tmpStartDt,_tmpEndDt,_tmpDeliveryTypeCd,_tmpPaymentType,_tmpOriginClientNodeId,_tmpDestClientNodeId,_tmpClientNodeName,_tmpClientShipmentId,_tmpClientBranchId,_tmpClientNodeId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpClientNodePhone,_tmpOrderType,_tmpTimeStamp,_tmpCompletedOrderTimeStamp,_tmpEta,_tmpOrderSequence,_tmpPackageStatusCd,_tmpCalculatedEndDt,_tmpIsPartialDeliveryAllowedFl,_tmpShipmentNotes,_tmpDeliveryType,_tmpNodeMobileNumbers,_tmpIsOrderProcessed,_tmpOrderState,_tmpIsP2P,_tmpPriority,_tmpAwbNumber,_tmpOrderNo,_tmpServiceTypeDesc,_tmpPackageWeight,_tmpEstimatedDeliveryfee,_tmpMovementType,_tmpOrderTypeCd,_tmpShipmentOrderPaymentType,_tmpClientName,_tmpDeliveryLocationType,_tmpBranchName,_tmpNoOfItems,_tmpNoOfAttempts,_tmpPackageVolume,_tmpAddressLine1,_tmpAddressLine2,_tmpApartment,_tmpStreetName,_tmpLandmark,_tmpLocality,_tmpCity,_tmpState,_tmpCountry,_tmpPincode,_tmpTimeWindowConfirmedBy,_tmpManifestId,_tmpAddressNotes,_tmpIsOtpGenerated,_tmpSendVerificationCd,_tmpCustomerResendCount,_tmpBranchResendCount,_tmpShipperName,_tmpIsRelayed);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released back to Room's pool, both on return
      // and on exception.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Appends to each list in sortedMap one ShipmentLineItem per TABLE_LINE_ITEM row whose
   * shipmentCrateMappingId equals that list's key. The same rules apply as in loadCratesInto: an
   * empty map runs no query, more than 999 keys are split, and lists are never cleared.
   */
  public final void loadLineItemsInto(LongSparseArray<ArrayList<ShipmentLineItem>> sortedMap) {
    if (sortedMap.isEmpty()) {
      return;
    }
    // Split large key sets into batches of 999 to stay within SQLite's bind-argument limit
    if (sortedMap.size() > 999) {
      // Same batching as in loadCratesInto; for example, 1,500 keys give batches of 999 and 501.
      LongSparseArray<ArrayList<ShipmentLineItem>> tmpMap = new LongSparseArray<>(999);
      int tmpIndex = 0;
      int mapIndex = 0;
      final int limit = sortedMap.size();
      while (mapIndex < limit) {
        tmpMap.put(sortedMap.keyAt(mapIndex), sortedMap.valueAt(mapIndex));
        mapIndex++;
        tmpIndex++;
        if (tmpIndex == 999) {
          loadLineItemsInto(tmpMap);
          tmpMap = new LongSparseArray<>(999);
          tmpIndex = 0;
        }
      }
      if (tmpIndex > 0) {
        loadLineItemsInto(tmpMap);
      }
      return;
    }
    StringBuilder stringBuilder = StringUtil.newStringBuilder();
    stringBuilder.append("SELECT `shipmentLineItemId`,`statusCdLineItem`,`shipmentDetailsIdInLineItem`,`shipmentCrateMappingId`,`itemCd`,`itemName`,`itemPrice`,`itemQuantity`,`itemActualQuantity`,`itemType`,`itemBarcode`,`itemWeight`,`loadedQuantity`,`unloadedQuantity`,`itemCrateMappingCode`,`updatedLoadedQtyStatus`,`updatedUnloadedQtyStatus`,`length`,`width`,`height`,`weight`,`isNewItem` FROM `TABLE_LINE_ITEM` WHERE `shipmentCrateMappingId` IN (");
    final int _inputSize = sortedMap.size();
    StringUtil.appendPlaceholders(stringBuilder, _inputSize);
    stringBuilder.append(")");
    final String _sql = stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < sortedMap.size(); i++) {
      long _item = sortedMap.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Single pass over the cursor with no rewind, unlike the crate query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "shipmentCrateMappingId");
      // Without a shipmentCrateMappingId column no row can be matched to a crate, so every list is
      // left as it was.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfShipmentLineItemId = CursorUtil.getColumnIndex(_cursor, "shipmentLineItemId");
      final int _cursorIndexOfStatusCdLineItem = CursorUtil.getColumnIndex(_cursor, "statusCdLineItem");
      final int _cursorIndexOfShipmentDetailsIdInLineItem = CursorUtil.getColumnIndex(_cursor, "shipmentDetailsIdInLineItem");
      final int _cursorIndexOfShipmentCrateMappingId = CursorUtil.getColumnIndex(_cursor, "shipmentCrateMappingId");
      final int _cursorIndexOfItemCd = CursorUtil.getColumnIndex(_cursor, "itemCd");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndex(_cursor, "itemName");
      final int _cursorIndexOfItemPrice = CursorUtil.getColumnIndex(_cursor, "itemPrice");
      final int _cursorIndexOfItemQuantity = CursorUtil.getColumnIndex(_cursor, "itemQuantity");
      final int _cursorIndexOfItemActualQuantity = CursorUtil.getColumnIndex(_cursor, "itemActualQuantity");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndex(_cursor, "itemType");
      final int _cursorIndexOfItemBarcode = CursorUtil.getColumnIndex(_cursor, "itemBarcode");
      final int _cursorIndexOfItemWeight = CursorUtil.getColumnIndex(_cursor, "itemWeight");
      final int _cursorIndexOfLoadedQuantity = CursorUtil.getColumnIndex(_cursor, "loadedQuantity");
      final int _cursorIndexOfUnloadedQuantity = CursorUtil.getColumnIndex(_cursor, "unloadedQuantity");
      final int _cursorIndexOfItemCrateMappingCode = CursorUtil.getColumnIndex(_cursor, "itemCrateMappingCode");
      final int _cursorIndexOfUpdatedLoadedQtyStatus = CursorUtil.getColumnIndex(_cursor, "updatedLoadedQtyStatus");
      final int _cursorIndexOfUpdatedUnloadedQtyStatus = CursorUtil.getColumnIndex(_cursor, "updatedUnloadedQtyStatus");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndex(_cursor, "length");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndex(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndex(_cursor, "height");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(_cursor, "weight");
      final int _cursorIndexOfIsNewItem = CursorUtil.getColumnIndex(_cursor, "isNewItem");
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A row whose crate id is not among the keys is skipped.
        final ArrayList<ShipmentLineItem> _tmpRelation = sortedMap.get(_tmpKey);
        if (_tmpRelation != null) {
          final ShipmentLineItem _item_1;
          // The line item id is read with getInt, while the details and crate ids below are read
          // as long.
          final int _tmpShipmentLineItemId;
          if (_cursorIndexOfShipmentLineItemId == -1) {
            _tmpShipmentLineItemId = 0;
          } else {
            _tmpShipmentLineItemId = _cursor.getInt(_cursorIndexOfShipmentLineItemId);
          }
          final String _tmpStatusCdLineItem;
          if (_cursorIndexOfStatusCdLineItem == -1) {
            _tmpStatusCdLineItem = null;
          } else {
            _tmpStatusCdLineItem = _cursor.getString(_cursorIndexOfStatusCdLineItem);
          }
          final long _tmpShipmentDetailsIdInLineItem;
          if (_cursorIndexOfShipmentDetailsIdInLineItem == -1) {
            _tmpShipmentDetailsIdInLineItem = 0;
          } else {
            _tmpShipmentDetailsIdInLineItem = _cursor.getLong(_cursorIndexOfShipmentDetailsIdInLineItem);
          }
          final long _tmpShipmentCrateMappingId;
          if (_cursorIndexOfShipmentCrateMappingId == -1) {
            _tmpShipmentCrateMappingId = 0;
          } else {
            _tmpShipmentCrateMappingId = _cursor.getLong(_cursorIndexOfShipmentCrateMappingId);
          }
          final String _tmpItemCd;
          if (_cursorIndexOfItemCd == -1) {
            _tmpItemCd = null;
          } else {
            _tmpItemCd = _cursor.getString(_cursorIndexOfItemCd);
          }
          final String _tmpItemName;
          if (_cursorIndexOfItemName == -1) {
            _tmpItemName = null;
          } else {
            _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
          }
          final double _tmpItemPrice;
          if (_cursorIndexOfItemPrice == -1) {
            _tmpItemPrice = 0;
          } else {
            _tmpItemPrice = _cursor.getDouble(_cursorIndexOfItemPrice);
          }
          final double _tmpItemQuantity;
          if (_cursorIndexOfItemQuantity == -1) {
            _tmpItemQuantity = 0;
          } else {
            _tmpItemQuantity = _cursor.getDouble(_cursorIndexOfItemQuantity);
          }
          final double _tmpItemActualQuantity;
          if (_cursorIndexOfItemActualQuantity == -1) {
            _tmpItemActualQuantity = 0;
          } else {
            _tmpItemActualQuantity = _cursor.getDouble(_cursorIndexOfItemActualQuantity);
          }
          final String _tmpItemType;
          if (_cursorIndexOfItemType == -1) {
            _tmpItemType = null;
          } else {
            _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
          }
          final String _tmpItemBarcode;
          if (_cursorIndexOfItemBarcode == -1) {
            _tmpItemBarcode = null;
          } else {
            _tmpItemBarcode = _cursor.getString(_cursorIndexOfItemBarcode);
          }
          // itemWeight is read as a String, while weight further down is a double. They are
          // separate columns.
          final String _tmpItemWeight;
          if (_cursorIndexOfItemWeight == -1) {
            _tmpItemWeight = null;
          } else {
            _tmpItemWeight = _cursor.getString(_cursorIndexOfItemWeight);
          }
          final double _tmpLoadedQuantity;
          if (_cursorIndexOfLoadedQuantity == -1) {
            _tmpLoadedQuantity = 0;
          } else {
            _tmpLoadedQuantity = _cursor.getDouble(_cursorIndexOfLoadedQuantity);
          }
          final double _tmpUnloadedQuantity;
          if (_cursorIndexOfUnloadedQuantity == -1) {
            _tmpUnloadedQuantity = 0;
          } else {
            _tmpUnloadedQuantity = _cursor.getDouble(_cursorIndexOfUnloadedQuantity);
          }
          final String _tmpItemCrateMappingCode;
          if (_cursorIndexOfItemCrateMappingCode == -1) {
            _tmpItemCrateMappingCode = null;
          } else {
            _tmpItemCrateMappingCode = _cursor.getString(_cursorIndexOfItemCrateMappingCode);
          }
          // The two quantity status fields are ints and are 0 when their column is missing.
          final int _tmpUpdatedLoadedQtyStatus;
          if (_cursorIndexOfUpdatedLoadedQtyStatus == -1) {
            _tmpUpdatedLoadedQtyStatus = 0;
          } else {
            _tmpUpdatedLoadedQtyStatus = _cursor.getInt(_cursorIndexOfUpdatedLoadedQtyStatus);
          }
          final int _tmpUpdatedUnloadedQtyStatus;
          if (_cursorIndexOfUpdatedUnloadedQtyStatus == -1) {
            _tmpUpdatedUnloadedQtyStatus = 0;
          } else {
            _tmpUpdatedUnloadedQtyStatus = _cursor.getInt(_cursorIndexOfUpdatedUnloadedQtyStatus);
          }
          final double _tmpLength;
          if (_cursorIndexOfLength == -1) {
            _tmpLength = 0;
          } else {
            _tmpLength = _cursor.getDouble(_cursorIndexOfLength);
          }
          final double _tmpWidth;
          if (_cursorIndexOfWidth == -1) {
            _tmpWidth = 0;
          } else {
            _tmpWidth = _cursor.getDouble(_cursorIndexOfWidth);
          }
          final double _tmpHeight;
          if (_cursorIndexOfHeight == -1) {
            _tmpHeight = 0;
          } else {
            _tmpHeight = _cursor.getDouble(_cursorIndexOfHeight);
          }
          final double _tmpWeight;
          if (_cursorIndexOfWeight == -1) {
            _tmpWeight = 0;
          } else {
            _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
          }
          final int _tmpIsNewItem;
          if (_cursorIndexOfIsNewItem == -1) {
            _tmpIsNewItem = 0;
          } else {
            _tmpIsNewItem = _cursor.getInt(_cursorIndexOfIsNewItem);
          }
          // Argument order must match the ShipmentLineItem constructor. length, width, height and
          // weight are adjacent doubles, so a swap would compile without error.
          _item_1 = new ShipmentLineItem(_tmpShipmentLineItemId,_tmpStatusCdLineItem,_tmpShipmentDetailsIdInLineItem,_tmpShipmentCrateMappingId,_tmpItemCd,_tmpItemName,_tmpItemPrice,_tmpItemQuantity,_tmpItemActualQuantity,_tmpItemType,_tmpItemBarcode,_tmpItemWeight,_tmpLoadedQuantity,_tmpUnloadedQuantity,_tmpItemCrateMappingCode,_tmpUpdatedLoadedQtyStatus,_tmpUpdatedUnloadedQtyStatus,_tmpLength,_tmpWidth,_tmpHeight,_tmpWeight,_tmpIsNewItem);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<Long> getAllShipmentIds() {
    final String _sql = "SELECT shipmentLocationId FROM TABLE_SHIPMENT_LOCATION";
    // No bind arguments; the SQL is fixed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // Column 0 is the only selected column. A NULL id is added as a null element rather than
        // skipped, so callers that unbox elements must allow for it.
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
      _statement.release();
    }
  }
}
