package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only queries over TABLE_SHIPMENT_LOCATION. Every method runs on the calling thread, binds
 * its arguments by position, and closes its cursor and statement before returning or throwing.
 */
public final class ShipmentLocationDaoImpl implements ShipmentRepository {
  /**
   * Turns the nodeMobileNumbers column, which is stored as one text value, into a List when rows
   * are read back. One instance is kept per DAO and reused for every row.
   */
  private final DatabaseTypeConverters __databaseTypeConverters = new DatabaseTypeConverters();

  /**
   * The database every query here runs against.
   */
  private final RoomDatabase __db;

  /**
   * Looks up one shipment location by its client shipment id. Returns the first matching row, or
   * null when nothing matches. A null id also returns null, because it is bound as SQL NULL and "=
   * NULL" is never true.
   */
  @Override
  public ShipmentLocation2 findByClientShipmentId(String clientShipmentId) {
    // There is no ORDER BY or LIMIT. If several rows share a clientShipmentId, SQLite decides
    // which one comes first, and only that one is returned.
    final String _sql = "SELECT  * FROM TABLE_SHIPMENT_LOCATION WHERE clientShipmentId = ?";
    // The statement is taken from a shared pool with room for exactly one argument. It must be
    // released in the finally block below and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A Java null is bound as SQL NULL rather than the text "null". Under SQL equality that
    // matches no row.
    if (clientShipmentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clientShipmentId);
    }
    // Room checks that this blocking query is not being run from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory, and no cancellation signal is passed, so the query
    // cannot be cancelled from outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name because SELECT * does not promise a column order. Each lookup
      // throws if the table lacks that column. This happens before moveToFirst, so a schema
      // mismatch throws even when no row matches.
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
      final int _cursorIndexOfP2P = CursorUtil.getColumnIndexOrThrow(_cursor, "isP2P");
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
      // Only the first row is read. Any further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        final long _tmpShipmentLocationId;
        // Integer and real columns read as primitives have no NULL check, so a stored NULL is not
        // kept as null here. Only capacityInVolume, capacityInWeight and isP2P keep NULL as null.
        _tmpShipmentLocationId = _cursor.getLong(_cursorIndexOfShipmentLocationId);
        final long _tmpShipmentDetailsId;
        _tmpShipmentDetailsId = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
        final int _tmpDeliveryOrder;
        _tmpDeliveryOrder = _cursor.getInt(_cursorIndexOfDeliveryOrder);
        final String _tmpLocationStatusCd;
        _tmpLocationStatusCd = _cursor.getString(_cursorIndexOfLocationStatusCd);
        final int _tmpCapacityInUnits;
        _tmpCapacityInUnits = _cursor.getInt(_cursorIndexOfCapacityInUnits);
        // Nullable column: SQL NULL becomes a null Double instead of a number.
        final Double _tmpCapacityInVolume;
        if (_cursor.isNull(_cursorIndexOfCapacityInVolume)) {
          _tmpCapacityInVolume = null;
        } else {
          _tmpCapacityInVolume = _cursor.getDouble(_cursorIndexOfCapacityInVolume);
        }
        // Same NULL handling as capacityInVolume.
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
        // This column holds the phone numbers as a single string. The converter below turns it
        // into the list the entity expects.
        _tmp = _cursor.getString(_cursorIndexOfNodeMobileNumbers);
        final List<String> _tmpNodeMobileNumbers;
        _tmpNodeMobileNumbers = __databaseTypeConverters.stringToList(_tmp);
        final int _tmpIsOrderProcessed;
        _tmpIsOrderProcessed = _cursor.getInt(_cursorIndexOfIsOrderProcessed);
        final String _tmpOrderState;
        _tmpOrderState = _cursor.getString(_cursorIndexOfOrderState);
        // isP2P maps to a nullable Integer, so NULL stays null and is not read as 0.
        final Integer _tmpP2P;
        if (_cursor.isNull(_cursorIndexOfP2P)) {
          _tmpP2P = null;
        } else {
          _tmpP2P = _cursor.getInt(_cursorIndexOfP2P);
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
        // Arguments are positional. Their order must match the ShipmentLocation2 constructor
        // exactly. Two adjacent values of the same type in swapped order still compile but fill
        // the wrong fields.
        _result = new ShipmentLocation2(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpDeliveryOrder,_tmpLocationStatusCd,_tmpCapacityInUnits,_tmpCapacityInVolume,_tmpCapacityInWeight,_tmpServiceTimeInMinutes,_tmpStartTimeWindow,_tmpEndTimeWindow,_tmpEtaWithoutServiceTime,_tmpPackageValue,_tmpShipmentOrderTypeCd,_tmpStartDt,_tmpEndDt,_tmpDeliveryTypeCd,_tmpPaymentType,_tmpOriginClientNodeId,_tmpDestClientNodeId,_tmpClientNodeName,_tmpClientShipmentId,_tmpClientBranchId,_tmpClientNodeId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpClientNodePhone,_tmpOrderType,_tmpTimeStamp,_tmpCompletedOrderTimeStamp,_tmpEta,_tmpOrderSequence,_tmpPackageStatusCd,_tmpCalculatedEndDt,_tmpIsPartialDeliveryAllowedFl,_tmpShipmentNotes,_tmpDeliveryType,_tmpNodeMobileNumbers,_tmpIsOrderProcessed,_tmpOrderState,_tmpP2P,_tmpPriority,_tmpAwbNumber,_tmpOrderNo,_tmpServiceTypeDesc,_tmpPackageWeight,_tmpEstimatedDeliveryfee,_tmpMovementType,_tmpOrderTypeCd,_tmpShipmentOrderPaymentType,_tmpClientName,_tmpDeliveryLocationType,_tmpBranchName,_tmpNoOfItems,_tmpNoOfAttempts,_tmpPackageVolume,_tmpAddressLine1,_tmpAddressLine2,_tmpApartment,_tmpStreetName,_tmpLandmark,_tmpLocality,_tmpCity,_tmpState,_tmpCountry,_tmpPincode,_tmpTimeWindowConfirmedBy,_tmpManifestId,_tmpAddressNotes,_tmpIsOtpGenerated,_tmpSendVerificationCd,_tmpCustomerResendCount,_tmpBranchResendCount,_tmpShipperName,_tmpIsRelayed);
      } else {
        // No matching row gives null, not an empty object. Callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both return and exception. The cursor is closed first, then the statement goes
      // back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the distinct shipmentDetailsId values of rows matching all six filters. Any null
   * string filter is bound as SQL NULL and makes the result empty.
   */
  @Override
  public long[] getShipmentIdsByOrderAndPayment(int clientNodeId, String deliveryTypeCD,
      String packageStatusCD, String locationStatusCD, String orderType,
      String paymentType) {
    // DISTINCT makes each shipmentDetailsId appear once, however many locations share it.
    final String _sql = "SELECT  DISTINCT(shipmentDetailsId) FROM TABLE_SHIPMENT_LOCATION WHERE orderType = ? AND clientNodeId = ? AND deliveryTypeCd =? AND paymentType  = ? AND packageStatusCd =? AND locationStatusCd =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    // Bind indices follow the order of the "?" marks in the SQL, not the parameter order.
    // orderType is 1, clientNodeId 2, deliveryTypeCd 3, paymentType 4, packageStatusCd 5,
    // locationStatusCd 6. Reordering the WHERE clause means renumbering these.
    int _argIndex = 1;
    if (orderType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderType);
    }
    _argIndex = 2;
    // The int id is widened to long for binding. No value is lost.
    _statement.bindLong(_argIndex, clientNodeId);
    _argIndex = 3;
    if (deliveryTypeCD == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deliveryTypeCD);
    }
    _argIndex = 4;
    if (paymentType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, paymentType);
    }
    _argIndex = 5;
    if (packageStatusCD == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageStatusCD);
    }
    _argIndex = 6;
    if (locationStatusCD == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationStatusCD);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The array is sized from the row count before reading. No match gives a zero-length array,
      // never null.
      final long[] _result = new long[_cursor.getCount()];
      int _index = 0;
      // There is no ORDER BY, so the order of the ids is not defined.
      while(_cursor.moveToNext()) {
        // The query selects a single column, so index 0 is always shipmentDetailsId.
        _result[_index] = _cursor.getLong(0);
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose locationStatusCd is in locationStatusCD and whose clientNodeId and
   * deliveryTypeCd match. The result is an empty list, never null, when nothing matches.
   */
  @Override
  public List<ShipmentLocation2> findGroupedShipments(int clientNodeId, String deliveryTypeCd,
      String[] locationStatusCD) {
    // The SQL is built per call because the number of IN placeholders depends on the array length.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT  ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM TABLE_SHIPMENT_LOCATION WHERE locationStatusCd IN (");
    // locationStatusCD must not be null, because reading its length throws. An empty array
    // produces "IN ()", which SQLite accepts and which matches no row, so the result is an empty
    // list.
    final int _inputSize = locationStatusCD.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND clientNodeId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND deliveryTypeCd =");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One placeholder per status plus clientNodeId and deliveryTypeCd. For example, 3 statuses
    // gives 3 + 2 = 5 arguments. The expression 1 + n + 1 equals n + 2.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Statuses are bound to indices 1 through n in array order. A null entry is bound as NULL,
    // which no row's status can equal through IN.
    for (String _item : locationStatusCD) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // After n statuses, clientNodeId takes index n + 1 and deliveryTypeCd takes n + 2. With 3
    // statuses those are 4 and 5. This keeps them aligned with the two "?" marks appended after
    // the IN list.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, clientNodeId);
    _argIndex = 1 + _inputSize + 1;
    // A null deliveryTypeCd binds NULL, and "=" never matches NULL, so the list comes back empty.
    if (deliveryTypeCd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deliveryTypeCd);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based lookup as in findByClientShipmentId. A missing column throws before any
      // row is read.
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
      final int _cursorIndexOfP2P = CursorUtil.getColumnIndexOrThrow(_cursor, "isP2P");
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
      // The list is presized to the row count to avoid regrowth while rows are added.
      final List<ShipmentLocation2> _result = new ArrayList<ShipmentLocation2>(_cursor.getCount());
      // Every row is mapped in cursor order. Without an ORDER BY, that order is not defined.
      while(_cursor.moveToNext()) {
        final ShipmentLocation2 _item_1;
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
        // capacityInVolume, capacityInWeight and isP2P are the only columns mapped with a NULL
        // check. The rest read NULL as a primitive value.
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
        final String _tmp_1;
        // Stored as one string, then split into a list by the shared converter.
        _tmp_1 = _cursor.getString(_cursorIndexOfNodeMobileNumbers);
        final List<String> _tmpNodeMobileNumbers;
        _tmpNodeMobileNumbers = __databaseTypeConverters.stringToList(_tmp_1);
        final int _tmpIsOrderProcessed;
        _tmpIsOrderProcessed = _cursor.getInt(_cursorIndexOfIsOrderProcessed);
        final String _tmpOrderState;
        _tmpOrderState = _cursor.getString(_cursorIndexOfOrderState);
        final Integer _tmpP2P;
        if (_cursor.isNull(_cursorIndexOfP2P)) {
          _tmpP2P = null;
        } else {
          _tmpP2P = _cursor.getInt(_cursorIndexOfP2P);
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
        // Positional constructor call with the same order as in findByClientShipmentId. Both must
        // change together if the entity's constructor changes.
        _item_1 = new ShipmentLocation2(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpDeliveryOrder,_tmpLocationStatusCd,_tmpCapacityInUnits,_tmpCapacityInVolume,_tmpCapacityInWeight,_tmpServiceTimeInMinutes,_tmpStartTimeWindow,_tmpEndTimeWindow,_tmpEtaWithoutServiceTime,_tmpPackageValue,_tmpShipmentOrderTypeCd,_tmpStartDt,_tmpEndDt,_tmpDeliveryTypeCd,_tmpPaymentType,_tmpOriginClientNodeId,_tmpDestClientNodeId,_tmpClientNodeName,_tmpClientShipmentId,_tmpClientBranchId,_tmpClientNodeId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpClientNodePhone,_tmpOrderType,_tmpTimeStamp,_tmpCompletedOrderTimeStamp,_tmpEta,_tmpOrderSequence,_tmpPackageStatusCd,_tmpCalculatedEndDt,_tmpIsPartialDeliveryAllowedFl,_tmpShipmentNotes,_tmpDeliveryType,_tmpNodeMobileNumbers,_tmpIsOrderProcessed,_tmpOrderState,_tmpP2P,_tmpPriority,_tmpAwbNumber,_tmpOrderNo,_tmpServiceTypeDesc,_tmpPackageWeight,_tmpEstimatedDeliveryfee,_tmpMovementType,_tmpOrderTypeCd,_tmpShipmentOrderPaymentType,_tmpClientName,_tmpDeliveryLocationType,_tmpBranchName,_tmpNoOfItems,_tmpNoOfAttempts,_tmpPackageVolume,_tmpAddressLine1,_tmpAddressLine2,_tmpApartment,_tmpStreetName,_tmpLandmark,_tmpLocality,_tmpCity,_tmpState,_tmpCountry,_tmpPincode,_tmpTimeWindowConfirmedBy,_tmpManifestId,_tmpAddressNotes,_tmpIsOtpGenerated,_tmpSendVerificationCd,_tmpCustomerResendCount,_tmpBranchResendCount,_tmpShipperName,_tmpIsRelayed);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Both are released even if mapping a row throws. Rows already added are discarded along
      // with the list.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows whose packageStatusCd is in packageStatuses and that match clientNodeId,
   * deliveryType and manifestId. A null deliveryType or manifestId, or an empty status array,
   * gives 0.
   */
  @Override
  public int countManifests(int clientNodeId, String deliveryType, String manifestId,
      String[] packageStatuses) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // COUNT of a column skips rows where that column is NULL, so only rows with a non-null
    // shipmentLocationId are counted.
    _stringBuilder.append("SELECT  COUNT(shipmentLocationId) FROM TABLE_SHIPMENT_LOCATION WHERE packageStatusCd IN (");
    // packageStatuses must not be null, because reading its length throws. An empty array leaves
    // "IN ()", which matches nothing.
    final int _inputSize = packageStatuses.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND clientNodeId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND deliveryTypeCd =");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND manifestId =");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // n statuses plus clientNodeId, deliveryTypeCd and manifestId. For example, 2 statuses gives 2
    // + 3 = 5 arguments.
    final int _argCount = 1 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : packageStatuses) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // With n statuses, clientNodeId binds at n + 1, deliveryTypeCd at n + 2 and manifestId at n +
    // 3. With 2 statuses that is 3, 4 and 5, matching the order of the "?" marks after the IN
    // list.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, clientNodeId);
    _argIndex = 1 + _inputSize + 1;
    if (deliveryType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deliveryType);
    }
    _argIndex = 1 + _inputSize + 1 + 1;
    // A null manifestId binds NULL. "manifestId = NULL" is never true, so rows whose manifestId is
    // NULL are not counted this way.
    if (manifestId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, manifestId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate COUNT with no GROUP BY always returns exactly one row, so this branch is
      // taken. The 0 below only guards against an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
