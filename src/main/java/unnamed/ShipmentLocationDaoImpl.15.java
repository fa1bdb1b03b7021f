package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads from and deletes in TABLE_SHIPMENT_LOCATION for ShipmentRepository. Each query acquires
 * its own statement and releases it in finally, and every row read becomes a new ShipmentLocation.
 */
public final class ShipmentLocationDaoImpl implements ShipmentRepository{

  /**
   * Holds the converter used to turn the stored nodeMobileNumbers string into a list. It is one
   * instance for the life of this object, shared by every row mapping.
   */
  private final DatabaseTypeConverters __databaseTypeConverters = new DatabaseTypeConverters();

  /**
   * Every query, the delete and its transaction go through this database.
   */
  private final RoomDatabase __db;

/**
 * Returns every row where any of the three terms exactly equals one of the four searched columns.
 * A row that matches several terms or columns still appears once, because the conditions are
 * joined with OR in one WHERE clause. "IN (?)" with a single placeholder behaves like "=", so
 * there is no partial or wildcard matching. The list is empty, never null, when nothing matches.
 */
@Override
  public List<ShipmentLocation> searchShipments(String query, String query2, String query3) {
    final String _sql = "SELECT * FROM TABLE_SHIPMENT_LOCATION WHERE clientShipmentId IN (?) OR address IN (?) OR manifestId IN (?) OR awbNumber IN (?) OR clientShipmentId IN (?) OR address IN (?) OR manifestId IN (?) OR awbNumber IN (?) OR clientShipmentId IN (?) OR address IN (?) OR manifestId IN (?) OR awbNumber IN (?)";
    // 12 must equal the number of ? in _sql. Searching one more column means adding one
    // placeholder per term, raising this count to 15 and renumbering the bindings below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 12);
    // Each search term is matched against clientShipmentId, address, manifestId and awbNumber
    int _argIndex = 1;
    // Placeholders 1 to 4 take query, 5 to 8 take query2 and 9 to 12 take query3. Within each
    // group the columns follow the SQL order: clientShipmentId, address, manifestId, awbNumber.
    if (query == null) {
      // A null term is bound as NULL. "IN (NULL)" is never true, so a null term matches no row and
      // only the other terms can select rows.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 4;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 5;
    if (query2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query2);
    }
    _argIndex = 6;
    if (query2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query2);
    }
    _argIndex = 7;
    if (query2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query2);
    }
    _argIndex = 8;
    if (query2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query2);
    }
    _argIndex = 9;
    if (query3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query3);
    }
    _argIndex = 10;
    if (query3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query3);
    }
    _argIndex = 11;
    if (query3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query3);
    }
    _argIndex = 12;
    if (query3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query3);
    }
    // Fails before the query runs if this blocking call is made while a suspending transaction is
    // active, instead of running the query outside it.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, so the column order
      // that SELECT * returns does not matter. If a column is missing, getColumnIndexOrThrow
      // throws IllegalArgumentException, so renaming a column in the table breaks every lookup
      // here.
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
      // Presized to the row count. An empty cursor skips the loop and returns an empty list.
      final List<ShipmentLocation> _result = new ArrayList<ShipmentLocation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShipmentLocation _item;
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
        // The capacity columns are read into Double after an isNull check, so a NULL stays null.
        // The primitive reads in this loop have no such check and cannot carry a NULL.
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
        final long _tmpClientNodeId1;
        _tmpClientNodeId1 = _cursor.getLong(_cursorIndexOfClientNodeId);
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
        // The mobile numbers are stored as one string and turned into a list by the shared
        // converter. The raw value is handed over exactly as read, including null when the column
        // is NULL.
        final List<String> _tmpNodeMobileNumbers;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfNodeMobileNumbers);
        _tmpNodeMobileNumbers = __databaseTypeConverters.fromString(_tmp);
        final int _tmpIsOrderProcessed;
        _tmpIsOrderProcessed = _cursor.getInt(_cursorIndexOfIsOrderProcessed);
        final String _tmpOrderState;
        _tmpOrderState = _cursor.getString(_cursorIndexOfOrderState);
        // isP2P is boxed so that a NULL column stays null, distinct from a stored 0.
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
        // Arguments are positional and must follow the ShipmentLocation constructor's parameter
        // order exactly. Swapping two arguments of the same type still compiles but puts values
        // into the wrong fields.
        _item = new ShipmentLocation(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpDeliveryOrder,_tmpLocationStatusCd,_tmpCapacityInUnits,_tmpCapacityInVolume,_tmpCapacityInWeight,_tmpServiceTimeInMinutes,_tmpStartTimeWindow,_tmpEndTimeWindow,_tmpEtaWithoutServiceTime,_tmpPackageValue,_tmpShipmentOrderTypeCd,_tmpStartDt,_tmpEndDt,_tmpDeliveryTypeCd,_tmpPaymentType,_tmpOriginClientNodeId,_tmpDestClientNodeId,_tmpClientNodeName,_tmpClientShipmentId,_tmpClientBranchId,_tmpClientNodeId1,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpClientNodePhone,_tmpOrderType,_tmpTimeStamp,_tmpCompletedOrderTimeStamp,_tmpEta,_tmpOrderSequence,_tmpPackageStatusCd,_tmpCalculatedEndDt,_tmpIsPartialDeliveryAllowedFl,_tmpShipmentNotes,_tmpDeliveryType,_tmpNodeMobileNumbers,_tmpIsOrderProcessed,_tmpOrderState,_tmpIsP2P,_tmpPriority,_tmpAwbNumber,_tmpOrderNo,_tmpServiceTypeDesc,_tmpPackageWeight,_tmpEstimatedDeliveryfee,_tmpMovementType,_tmpOrderTypeCd,_tmpShipmentOrderPaymentType,_tmpClientName,_tmpDeliveryLocationType,_tmpBranchName,_tmpNoOfItems,_tmpNoOfAttempts,_tmpPackageVolume,_tmpAddressLine1,_tmpAddressLine2,_tmpApartment,_tmpStreetName,_tmpLandmark,_tmpLocality,_tmpCity,_tmpState,_tmpCountry,_tmpPincode,_tmpTimeWindowConfirmedBy,_tmpManifestId,_tmpAddressNotes,_tmpIsOtpGenerated,_tmpSendVerificationCd,_tmpCustomerResendCount,_tmpBranchResendCount,_tmpShipperName,_tmpIsRelayed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countPackages(int clientNodeId, String type, String status) {
    // COUNT without GROUP BY always returns exactly one row, holding 0 when nothing matches, so
    // the else branch below is only a fallback.
    final String _sql = "SELECT  COUNT(shipmentLocationId)  FROM TABLE_SHIPMENT_LOCATION WHERE packageStatusCd = ? AND clientNodeId = ? AND deliveryTypeCd =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Binding follows the order of the placeholders in the SQL, not the order of the parameters.
    // status is bound first, clientNodeId second and type third. Swapping two string bindings
    // would still run, but it would compare each value against the wrong column.
    int _argIndex = 1;
    // A null status or type is bound as NULL. "= NULL" is never true in SQL, so the count is then
    // 0.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 2;
    // The int node id is widened to long for binding, so any int value is accepted unchanged.
    _statement.bindLong(_argIndex, clientNodeId);
    _argIndex = 3;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Same guard as in searchShipments, placed before the cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  /**
   * Several rows can share a clientNodeId. Only the first row the cursor returns is mapped, and
   * the query sets no order, so which row that is is not fixed by the SQL. Returns null when no
   * row matches.
   */
  @Override
  public ShipmentLocation findShipmentByClientNode(long nodeId) {
    final String _sql = "SELECT  * FROM TABLE_SHIPMENT_LOCATION WHERE clientNodeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nodeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same lookup by name as in searchShipments. It throws if a column is missing, even when no
      // row matches.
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
      final ShipmentLocation _result;
      // moveToFirst is false on an empty result. Any rows after the first are left unread.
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
        final long _tmpClientNodeId1;
        _tmpClientNodeId1 = _cursor.getLong(_cursorIndexOfClientNodeId);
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
        _tmpNodeMobileNumbers = __databaseTypeConverters.fromString(_tmp);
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
        // Same positional constructor call as in searchShipments, and the same order rule applies.
        _result = new ShipmentLocation(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpDeliveryOrder,_tmpLocationStatusCd,_tmpCapacityInUnits,_tmpCapacityInVolume,_tmpCapacityInWeight,_tmpServiceTimeInMinutes,_tmpStartTimeWindow,_tmpEndTimeWindow,_tmpEtaWithoutServiceTime,_tmpPackageValue,_tmpShipmentOrderTypeCd,_tmpStartDt,_tmpEndDt,_tmpDeliveryTypeCd,_tmpPaymentType,_tmpOriginClientNodeId,_tmpDestClientNodeId,_tmpClientNodeName,_tmpClientShipmentId,_tmpClientBranchId,_tmpClientNodeId1,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpClientNodePhone,_tmpOrderType,_tmpTimeStamp,_tmpCompletedOrderTimeStamp,_tmpEta,_tmpOrderSequence,_tmpPackageStatusCd,_tmpCalculatedEndDt,_tmpIsPartialDeliveryAllowedFl,_tmpShipmentNotes,_tmpDeliveryType,_tmpNodeMobileNumbers,_tmpIsOrderProcessed,_tmpOrderState,_tmpIsP2P,_tmpPriority,_tmpAwbNumber,_tmpOrderNo,_tmpServiceTypeDesc,_tmpPackageWeight,_tmpEstimatedDeliveryfee,_tmpMovementType,_tmpOrderTypeCd,_tmpShipmentOrderPaymentType,_tmpClientName,_tmpDeliveryLocationType,_tmpBranchName,_tmpNoOfItems,_tmpNoOfAttempts,_tmpPackageVolume,_tmpAddressLine1,_tmpAddressLine2,_tmpApartment,_tmpStreetName,_tmpLandmark,_tmpLocality,_tmpCity,_tmpState,_tmpCountry,_tmpPincode,_tmpTimeWindowConfirmedBy,_tmpManifestId,_tmpAddressNotes,_tmpIsOtpGenerated,_tmpSendVerificationCd,_tmpCustomerResendCount,_tmpBranchResendCount,_tmpShipperName,_tmpIsRelayed);
      } else {
        // The caller must handle null: it means no row has this clientNodeId.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countGroupedByManifestCode(int nodeId, String type, String[] status) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(shipmentDetailsId) FROM TABLE_SHIPMENT_LOCATION WHERE locationStatusCd IN (");
    // A null array throws NullPointerException here, before any query runs. An empty array
    // produces "IN ()", which matches no row, so the result is 0.
    final int _inputSize = status.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND clientNodeId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND deliveryTypeCd =");
    _stringBuilder.append("?");
    // Because of GROUP BY, this query yields one count per distinct manifestId, not a single
    // total, and only the first of those rows is read below. The query sets no order, so which
    // manifest's count comes back is not fixed by the SQL. The != '' test also drops rows whose
    // manifestId is NULL, since a comparison with NULL is never true.
    _stringBuilder.append(" AND manifestId !='' GROUP BY manifestId");
    final String _sql = _stringBuilder.toString();
    // This must equal the number of ? in _sql: one per status entry plus one each for nodeId and
    // type. A mismatch leaves a placeholder unbound or binds past the end.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : status) {
      // A null status is bound as NULL, which no locationStatusCd equals. It never adds rows, but
      // it still uses up one placeholder.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The status entries took placeholders 1 to n, so nodeId goes to n + 1 and type to n + 2. For
    // example, three statuses put nodeId at 4 and type at 5, for an argument count of 5.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, nodeId);
    _argIndex = 1 + _inputSize + 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Same guard, run after all bindings are in place and before the query executes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // With GROUP BY, no matching row means no group and so no result row at all. That is the
      // case in which 0 is returned here.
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

  /**
   * Removes every row whose shipmentDetailsId is in ids and returns how many rows were removed. An
   * empty list yields "IN ()", which matches no row, so the result is 0. A null list throws
   * NullPointerException at ids.size() before anything is run.
   */
  @Override
  public int countDetailsByIds(List<Long> ids) {
    // The check runs before the SQL is built, so a call from inside a suspending transaction fails
    // without compiling a statement.
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM TABLE_SHIPMENT_LOCATION WHERE shipmentDetailsId IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null id is bound as NULL, which no shipmentDetailsId equals. It removes nothing but
      // still fills its slot, because the placeholder count is ids.size() including nulls.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The delete runs inside a transaction. setTransactionSuccessful must come before
    // endTransaction or the delete is rolled back. If executeUpdateDelete throws, that call is
    // skipped and the table is left unchanged.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE affected. Ids with no matching
      // row add nothing to it.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
