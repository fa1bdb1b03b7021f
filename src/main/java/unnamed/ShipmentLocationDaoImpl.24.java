package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads rows of TABLE_SHIPMENT_LOCATION for ShipmentRepository. Every method follows the same
 * order: build or take the SQL, acquire a pooled statement, bind every slot, run the query, copy
 * the rows out, then close the cursor and release the statement in a finally block. Slots are
 * numbered from 1, and the number of binds must match the number of "?" in the SQL text.
 */
public final class ShipmentLocationDaoImpl implements ShipmentRepository {
  private final RoomDatabase __db;

  /**
   * One converter instance serves every query in this DAO. Here it is used only to turn the stored
   * nodeMobileNumbers string into a List<String>.
   */
  private final DatabaseTypeConverters __databaseTypeConverters = new DatabaseTypeConverters();

  /**
   * Returns the first row whose locationStatusCd is one of the given codes and whose clientNodeId
   * and deliveryTypeCd both match, or null when no row does. The status list varies in length, so
   * the SQL text is built on every call instead of being held as a constant.
   */
  @Override
  public ShipmentLocation2 findFirstIntransitShipment(final int clientNodeId,
      final String deliveryTypeCd, final String[] locationStatusCd) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT  ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM TABLE_SHIPMENT_LOCATION WHERE locationStatusCd IN (");
    final int _inputSize = locationStatusCd.length;
    // An empty array writes no placeholder and leaves "IN ()". SQLite accepts that and matches no
    // row, so the method then returns null. A null array throws NullPointerException on .length
    // before any query is prepared.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND clientNodeId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND deliveryTypeCd =");
    _stringBuilder.append("?");
    // No ORDER BY comes before the limit, so when several rows match, which one is returned is
    // left to SQLite.
    _stringBuilder.append(" LIMIT 1 ");
    final String _sql = _stringBuilder.toString();
    // One slot for each status code, plus one each for clientNodeId and deliveryTypeCd. This must
    // equal the number of "?" in _sql, so a new condition has to be added both here and to the SQL
    // text.
    final int _argCount = 0 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : locationStatusCd) {
      // A null element is bound as SQL NULL. NULL never equals anything in an IN list, so that
      // element matches no row, but it still takes up one slot.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The clientNodeId slot is wherever the loop above stopped, which is 1 +
    // locationStatusCd.length. That holds only because the loop advances once per element, null or
    // not. This slot is not recomputed like the one below it, so moving this bind above the loop
    // would put clientNodeId at slot 1, on top of the first status code.
    _statement.bindLong(_argIndex, clientNodeId);
    // deliveryTypeCd always takes the last slot. For example, three status codes fill slots 1 to
    // 3, clientNodeId takes 4 and deliveryTypeCd takes 5, which matches an _argCount of 5.
    _argIndex = 2 + _inputSize;
    // A null deliveryTypeCd is bound as NULL. "deliveryTypeCd = NULL" is never true, so the query
    // then finds nothing and the method returns null.
    if (deliveryTypeCd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deliveryTypeCd);
    }
    __db.b();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      final ShipmentLocation2 _result;
      // Only the first row is read. An empty cursor gives null rather than an exception, so
      // callers must check the result.
      if (_cursor.moveToFirst()) {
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
        // capacityInVolume, capacityInWeight and isP2P are the only columns read into boxed types
        // after an isNull check, so a stored NULL stays null. The primitive reads elsewhere in
        // this method turn a NULL into 0 or 0.0, so those fields cannot tell a missing value from
        // zero.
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
        final List<String> _tmpNodeMobileNumbers;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfNodeMobileNumbers);
        // nodeMobileNumbers is stored as one string and converted to a list here. Any change to
        // the stored format has to be matched in DatabaseTypeConverters, or existing rows will
        // read back differently.
        _tmpNodeMobileNumbers = __databaseTypeConverters.toStringList(_tmp);
        final int _tmpIsOrderProcessed;
        _tmpIsOrderProcessed = _cursor.getInt(_cursorIndexOfIsOrderProcessed);
        final String _tmpOrderState;
        _tmpOrderState = _cursor.getString(_cursorIndexOfOrderState);
        // isP2P is an Integer rather than an int so that a NULL column keeps its meaning as null
        // instead of collapsing to 0.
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
        // The arguments are positional and must follow the parameter order of the
        // ShipmentLocation2 constructor exactly. Many neighbouring values are Strings, so a swap
        // still compiles and quietly stores values in the wrong fields. Any column added to the
        // table needs a matching change here, in the index lookups above and in the copy inside
        // findShipmentsByAwb.
        _result = new ShipmentLocation2(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpDeliveryOrder,_tmpLocationStatusCd,_tmpCapacityInUnits,_tmpCapacityInVolume,_tmpCapacityInWeight,_tmpServiceTimeInMinutes,_tmpStartTimeWindow,_tmpEndTimeWindow,_tmpEtaWithoutServiceTime,_tmpPackageValue,_tmpShipmentOrderTypeCd,_tmpStartDt,_tmpEndDt,_tmpDeliveryTypeCd,_tmpPaymentType,_tmpOriginClientNodeId,_tmpDestClientNodeId,_tmpClientNodeName,_tmpClientShipmentId,_tmpClientBranchId,_tmpClientNodeId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpClientNodePhone,_tmpOrderType,_tmpTimeStamp,_tmpCompletedOrderTimeStamp,_tmpEta,_tmpOrderSequence,_tmpPackageStatusCd,_tmpCalculatedEndDt,_tmpIsPartialDeliveryAllowedFl,_tmpShipmentNotes,_tmpDeliveryType,_tmpNodeMobileNumbers,_tmpIsOrderProcessed,_tmpOrderState,_tmpIsP2P,_tmpPriority,_tmpAwbNumber,_tmpOrderNo,_tmpServiceTypeDesc,_tmpPackageWeight,_tmpEstimatedDeliveryfee,_tmpMovementType,_tmpOrderTypeCd,_tmpShipmentOrderPaymentType,_tmpClientName,_tmpDeliveryLocationType,_tmpBranchName,_tmpNoOfItems,_tmpNoOfAttempts,_tmpPackageVolume,_tmpAddressLine1,_tmpAddressLine2,_tmpApartment,_tmpStreetName,_tmpLandmark,_tmpLocality,_tmpCity,_tmpState,_tmpCountry,_tmpPincode,_tmpTimeWindowConfirmedBy,_tmpManifestId,_tmpAddressNotes,_tmpIsOtpGenerated,_tmpSendVerificationCd,_tmpCustomerResendCount,_tmpBranchResendCount,_tmpShipperName,_tmpIsRelayed);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row that has the given status and whose awbNumber and deliveryTypeCd equal the
   * given values. When nothing matches, the list is empty, never null.
   */
  @Override
  public List<ShipmentLocation2> findShipmentsByAwb(final String awbNumber,
      final String locationStatusCd, final String deliveryTypeCd) {
    // Each "IN (?)" holds exactly one placeholder, so it works as a plain equality test. A string
    // such as "A,B" is compared as one whole value and is not split into two. Matching several AWB
    // numbers would need a query with more placeholders.
    final String _sql = "SELECT  * FROM TABLE_SHIPMENT_LOCATION WHERE locationStatusCd  = ? AND awbNumber IN (?) AND deliveryTypeCd IN (?)";
    // The 3 must match the three placeholders in _sql. Adding a condition means raising this count
    // and binding the new slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Null arguments are bound as NULL. Neither "= NULL" nor "IN (NULL)" is ever true, so any null
    // argument makes the result empty.
    if (locationStatusCd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationStatusCd);
    }
    _argIndex = 2;
    if (awbNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, awbNumber);
    }
    _argIndex = 3;
    if (deliveryTypeCd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deliveryTypeCd);
    }
    __db.b();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      // The capacity comes from getCount, so the list does not have to grow while rows are added.
      // An empty cursor gives an empty list.
      final List<ShipmentLocation2> _result = new ArrayList<ShipmentLocation2>(_cursor.getCount());
      // Starting before the first row, moveToNext visits every row exactly once. Rows arrive in
      // whatever order SQLite returns them, since the query has no ORDER BY.
      while (_cursor.moveToNext()) {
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
        final List<String> _tmpNodeMobileNumbers;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfNodeMobileNumbers);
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
        // Same positional constructor call as in findFirstIntransitShipment. The two copies must
        // be kept in step whenever ShipmentLocation2 changes.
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
   * Returns shipmentDetailsId for rows whose packageStatusCd is none of the given codes and whose
   * deliveryTypeCd, clientNodeId, manifestId and isOrderProcessed all match. There is no DISTINCT,
   * so an id shared by several rows appears once for each of those rows.
   */
  @Override
  public long[] getDetailIdsByManifestAndProcessed(final String[] packageStatusCds,
      final String deliveryTypeCd, final int clientNodeId, final String manifestId,
      final int isOrderProcessed) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT shipmentDetailsId FROM TABLE_SHIPMENT_LOCATION WHERE packageStatusCd NOT IN (");
    final int _inputSize = packageStatusCds.length;
    // An empty packageStatusCds writes "NOT IN ()". That is true for every row, so only the four
    // equality tests then filter. A null array throws NullPointerException on .length before
    // anything is prepared.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND deliveryTypeCd =");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND clientNodeId =");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND manifestId =");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND isOrderProcessed =");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One slot per code, plus four fixed slots. For example, two codes fill slots 1 and 2,
    // deliveryTypeCd takes 3, clientNodeId 4, manifestId 5 and isOrderProcessed 6, which gives an
    // _argCount of 6.
    final int _argCount = 0 + _inputSize + 1 + 1 + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : packageStatusCds) {
      // A null code makes "NOT IN" evaluate to false or NULL for every row and never true, so a
      // single null element empties the whole result.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Each slot after the list is computed from _inputSize rather than taken from the loop
    // counter. Its position therefore depends only on where its "?" sits in the SQL text, and the
    // binds stay correct if reordered among themselves.
    _argIndex = 1 + _inputSize;
    if (deliveryTypeCd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deliveryTypeCd);
    }
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, clientNodeId);
    _argIndex = 3 + _inputSize;
    // A null manifestId is bound as NULL and "manifestId = NULL" is never true, so rows without a
    // manifest are never returned by this call. The same applies to a null deliveryTypeCd above.
    if (manifestId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, manifestId);
    }
    _argIndex = 4 + _inputSize;
    _statement.bindLong(_argIndex, isOrderProcessed);
    __db.b();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long[] _result;
      // The array is sized from getCount before iterating. _index stays in bounds because a single
      // forward pass visits exactly getCount rows. An empty cursor gives an empty array, never
      // null.
      _result = new long[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        // Index 0 is shipmentDetailsId because it is the only column selected. Putting another
        // column before it in the SELECT would change what is read here.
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
   * Returns the distinct shipmentDetailsId values for rows whose shipmentLocationId is one of the
   * given ids, whose packageStatusCd is none of the given codes and whose deliveryTypeCd matches.
   */
  @Override
  public long[] getDetailIdsByDeliveryBulkScreen(final String[] packageStatusCds,
      final String deliveryTypeCd, final long[] shipmentLocationIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // DISTINCT merges rows that share a shipmentDetailsId, so the result can be shorter than
    // shipmentLocationIds and does not line up with it position by position.
    _stringBuilder.append("SELECT DISTINCT(shipmentDetailsId) FROM TABLE_SHIPMENT_LOCATION WHERE packageStatusCd NOT IN (");
    final int _inputSize = packageStatusCds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND deliveryTypeCd =");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND shipmentLocationId IN (");
    final int _inputSize_1 = shipmentLocationIds.length;
    // An empty shipmentLocationIds writes "IN ()", which matches no row, so the result is an empty
    // array whatever the other arguments are. A null array for either list throws
    // NullPointerException before the query is prepared.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Two variable lists around one fixed slot. For example, two codes and three ids give slots 1
    // and 2 for the codes, 3 for deliveryTypeCd and 4 to 6 for the ids, an _argCount of 6. Both
    // lists count toward SQLite's limit on host parameters per statement, and preparing fails once
    // the total goes past it.
    final int _argCount = 0 + _inputSize + 1 + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : packageStatusCds) {
      // As in the other NOT IN query, a null code stops every row from matching, so the result is
      // then empty.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    if (deliveryTypeCd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deliveryTypeCd);
    }
    // The id list starts right after deliveryTypeCd at 2 + _inputSize and ends at slot _argCount.
    // Changing the order of conditions in the SQL means moving this start as well.
    _argIndex = 2 + _inputSize;
    for (long _item_1 : shipmentLocationIds) {
      // The ids are bound as longs with no null branch, because a long[] cannot hold null.
      _statement.bindLong(_argIndex, _item_1);
      _argIndex ++;
    }
    __db.b();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long[] _result;
      // The array is sized from getCount after DISTINCT has been applied, so it holds each
      // shipmentDetailsId once and is empty when nothing matches.
      _result = new long[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        _result[_index] = _cursor.getLong(0);
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
