package unnamed;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style DAO for TABLE_SHIPMENT_LOCATION. The SQL is built at runtime because array parameters
 * need one placeholder per element, so the statement text depends on the array lengths.
 */
public final class ShipmentLocationDaoImpl implements ShipmentRepository {
    private final RoomDatabase __db;

    private final DatabaseTypeConverters __databaseTypeConverters = new DatabaseTypeConverters();

    @Override
    public List<ShipmentLocationWithOrders> findDetailsByStatus(long[] ShipmentDetailIds,String[] packageStatus) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("*");
        // An empty ShipmentDetailIds array produces an empty IN list. SQLite accepts it, it
        // matches no row, and the result is an empty list.
        _stringBuilder.append(" FROM TABLE_SHIPMENT_LOCATION WHERE shipmentDetailsId IN(");
        final int _inputSize = ShipmentDetailIds.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(" )");
        // A null entry in packageStatus makes NOT IN evaluate to NULL instead of true for every
        // status not in the list, so no row passes this condition. An empty array excludes
        // nothing, because SQLite accepts an empty list here.
        _stringBuilder.append(" AND packageStatusCd NOT IN (");
        final int _inputSize1 = packageStatus.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize1);
        _stringBuilder.append(")");
        // Only an empty string matches here. Rows whose manifestId is NULL are left out as well.
        _stringBuilder.append(" AND manifestId = ''");
        // With SELECT * and GROUP BY, each shipmentDetailsId yields one row. SQLite fills the
        // other columns from one row of the group, and the query does not pick which one. A
        // shipment with several matching locations therefore comes back as a single location with
        // no fixed choice among them.
        _stringBuilder.append(" GROUP BY shipmentDetailsId ");
        final String _sql = _stringBuilder.toString();
        // There is one bound argument per placeholder, so 2 ids and 3 statuses give 5. The total
        // must stay within SQLite's limit on bound parameters, so very large arrays make the query
        // fail.
        final int _argCount = 0 + _inputSize + _inputSize1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (long shipmentDetailsId : ShipmentDetailIds) {
            // Ids are bound in array order into the placeholders of the first IN list, starting at
            // index 1.
            _statement.bindLong(_argIndex, shipmentDetailsId);
            _argIndex++;
        }
        // The status values take the slots after all the ids. For example, 2 ids and 3 statuses
        // put the ids at indexes 1 and 2 and the statuses at 3 to 5, so the statuses start at 1 +
        // 2 = 3.
        _argIndex = 1 + _inputSize;
        for (String _item_1 : packageStatus) {
            if (_item_1 == null) {
                // A null status is bound as NULL rather than skipped. Skipping it would shift
                // every later index and leave the last placeholder unbound.
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_1);
            }
            _argIndex++;
        }

        // Room throws if this runs on the main thread, so callers must run it on a background
        // thread.
        __db.assertNotMainThread();
        // The location query and loadCratesInto run inside one transaction, so both read the same
        // state of the database.
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                // Column indexes are resolved once, before either loop. A missing column throws
                // IllegalArgumentException here, before any row is read.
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
                final int _cursorIndexOfEstimatedDeliveryFee = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedDeliveryfee");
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
                final int _cursorIndexOfisOtpGenerated = CursorUtil.getColumnIndexOrThrow(_cursor, "isOtpGenerated");
                final int _cursorIndexOfSendVerificationCd = CursorUtil.getColumnIndexOrThrow(_cursor, "sendVerificationCd");
                final int _cursorIndexOfCustomerResendCount = CursorUtil.getColumnIndexOrThrow(_cursor, "customerResendCount");
                final int _cursorIndexOfBranchResendCount = CursorUtil.getColumnIndexOrThrow(_cursor, "branchResendCount");
                final int _cursorIndexOfShipperName = CursorUtil.getColumnIndexOrThrow(_cursor, "shipperName");
                final int _cursorIndexOfisRelayed = CursorUtil.getColumnIndexOrThrow(_cursor, "isRelayed");
                // Collect every shipment key first so the related orders can be loaded in one pass
                final LongSparseArray<ArrayList<ShipmentOrder>> _collectionShipmentOrders = new LongSparseArray<ArrayList<ShipmentOrder>>();
                while (_cursor.moveToNext()) {
                    final long _key;
                    _key = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
                    // Each key is added once. A repeated key keeps the list already created, so
                    // all rows with that key share it.
                    if (_collectionShipmentOrders.get(_key) == null) {
                        _collectionShipmentOrders.put(_key, new ArrayList<ShipmentOrder>());
                    }
                }
                // Rewinds to before the first row so the second loop sees every row again. Without
                // it the cursor stays past the end after the key pass, and the method returns an
                // empty list.
                _cursor.moveToPosition(-1);
                // The map holds an empty list for every key seen in the first pass. The second
                // pass hands these same list objects to the results, so whatever loadCratesInto
                // adds to them is what each item carries.
                loadCratesInto(_collectionShipmentOrders);
                // The list is sized to the row count. The key pass does not change this count,
                // because every row becomes exactly one item.
                final List<ShipmentLocationWithOrders> _result = new ArrayList<ShipmentLocationWithOrders>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final ShipmentLocationWithOrders _item;
                    final ShipmentLocation _tmpShipmentDetails;
                    final boolean _tmp;
                    _tmp = _cursor.isNull(_cursorIndexOfShipmentLocationId);
                    // A row whose columns are all null yields no location
                    if (_tmp && _cursor.isNull(_cursorIndexOfShipmentDetailsId) && _cursor.isNull(_cursorIndexOfDeliveryOrder) && _cursor.isNull(_cursorIndexOfLocationStatusCd) && _cursor.isNull(_cursorIndexOfCapacityInUnits) && _cursor.isNull(_cursorIndexOfCapacityInVolume) && _cursor.isNull(_cursorIndexOfCapacityInWeight) && _cursor.isNull(_cursorIndexOfServiceTimeInMinutes) && _cursor.isNull(_cursorIndexOfStartTimeWindow) && _cursor.isNull(_cursorIndexOfEndTimeWindow) && _cursor.isNull(_cursorIndexOfEtaWithoutServiceTime) && _cursor.isNull(_cursorIndexOfPackageValue) && _cursor.isNull(_cursorIndexOfShipmentOrderTypeCd) && _cursor.isNull(_cursorIndexOfStartDt) && _cursor.isNull(_cursorIndexOfEndDt) && _cursor.isNull(_cursorIndexOfDeliveryTypeCd) && _cursor.isNull(_cursorIndexOfPaymentType) && _cursor.isNull(_cursorIndexOfOriginClientNodeId) && _cursor.isNull(_cursorIndexOfDestClientNodeId) && _cursor.isNull(_cursorIndexOfClientNodeName) && _cursor.isNull(_cursorIndexOfClientShipmentId) && _cursor.isNull(_cursorIndexOfClientBranchId) && _cursor.isNull(_cursorIndexOfClientNodeId) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfClientNodePhone) && _cursor.isNull(_cursorIndexOfOrderType) && _cursor.isNull(_cursorIndexOfTimeStamp) && _cursor.isNull(_cursorIndexOfCompletedOrderTimeStamp) && _cursor.isNull(_cursorIndexOfEta) && _cursor.isNull(_cursorIndexOfOrderSequence) && _cursor.isNull(_cursorIndexOfPackageStatusCd) && _cursor.isNull(_cursorIndexOfCalculatedEndDt) && _cursor.isNull(_cursorIndexOfIsPartialDeliveryAllowedFl) && _cursor.isNull(_cursorIndexOfShipmentNotes) && _cursor.isNull(_cursorIndexOfDeliveryType) && _cursor.isNull(_cursorIndexOfNodeMobileNumbers) && _cursor.isNull(_cursorIndexOfIsOrderProcessed) && _cursor.isNull(_cursorIndexOfOrderState) && _cursor.isNull(_cursorIndexOfIsP2P) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfAwbNumber) && _cursor.isNull(_cursorIndexOfOrderNo) && _cursor.isNull(_cursorIndexOfServiceTypeDesc) && _cursor.isNull(_cursorIndexOfPackageWeight) && _cursor.isNull(_cursorIndexOfEstimatedDeliveryFee) && _cursor.isNull(_cursorIndexOfMovementType) && _cursor.isNull(_cursorIndexOfOrderTypeCd) && _cursor.isNull(_cursorIndexOfShipmentOrderPaymentType) && _cursor.isNull(_cursorIndexOfClientName) && _cursor.isNull(_cursorIndexOfDeliveryLocationType) && _cursor.isNull(_cursorIndexOfBranchName) && _cursor.isNull(_cursorIndexOfNoOfItems) && _cursor.isNull(_cursorIndexOfNoOfAttempts) && _cursor.isNull(_cursorIndexOfPackageVolume) && _cursor.isNull(_cursorIndexOfAddressLine1) && _cursor.isNull(_cursorIndexOfAddressLine2) && _cursor.isNull(_cursorIndexOfApartment) && _cursor.isNull(_cursorIndexOfStreetName) && _cursor.isNull(_cursorIndexOfLandmark) && _cursor.isNull(_cursorIndexOfLocality) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfPincode) && _cursor.isNull(_cursorIndexOfTimeWindowConfirmedBy) && _cursor.isNull(_cursorIndexOfManifestId) && _cursor.isNull(_cursorIndexOfAddressNotes) && _cursor.isNull(_cursorIndexOfisOtpGenerated) && _cursor.isNull(_cursorIndexOfSendVerificationCd) && _cursor.isNull(_cursorIndexOfCustomerResendCount) && _cursor.isNull(_cursorIndexOfBranchResendCount) && _cursor.isNull(_cursorIndexOfShipperName) && _cursor.isNull(_cursorIndexOfisRelayed)) {
                        // This row still produces an item, with a null location and the orders
                        // found for its key.
                        _tmpShipmentDetails = null;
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
                        // capacityInVolume, capacityInWeight and isP2P are read as boxed types
                        // behind an isNull check, so a NULL column stays null. The other numeric
                        // columns are read as primitives with no such check.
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
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfNodeMobileNumbers);
                        final List<String> _tmpNodeMobileNumbers;
                        // The column holds all the numbers as one string. The converter turns that
                        // string into the list the entity stores.
                        _tmpNodeMobileNumbers = __databaseTypeConverters.fromString(_tmp_1);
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
                        final double _tmpEstimatedDeliveryFee;
                        _tmpEstimatedDeliveryFee = _cursor.getDouble(_cursorIndexOfEstimatedDeliveryFee);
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
                        _tmpIsOtpGenerated = _cursor.getInt(_cursorIndexOfisOtpGenerated);
                        final int _tmpSendVerificationCd;
                        _tmpSendVerificationCd = _cursor.getInt(_cursorIndexOfSendVerificationCd);
                        final int _tmpCustomerResendCount;
                        _tmpCustomerResendCount = _cursor.getInt(_cursorIndexOfCustomerResendCount);
                        final int _tmpBranchResendCount;
                        _tmpBranchResendCount = _cursor.getInt(_cursorIndexOfBranchResendCount);
                        final String _tmpShipperName;
                        _tmpShipperName = _cursor.getString(_cursorIndexOfShipperName);
                        final int _tmpIsRelayed;
                        _tmpIsRelayed = _cursor.getInt(_cursorIndexOfisRelayed);
                        // The arguments are positional and must follow the parameter order of the
                        // ShipmentLocation constructor. Many neighbouring values share a type
                        // (String, long, int, double), so a swapped pair still compiles and
                        // silently puts a value in the wrong field.
                        _tmpShipmentDetails = new ShipmentLocation(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpDeliveryOrder,_tmpLocationStatusCd,_tmpCapacityInUnits,_tmpCapacityInVolume,_tmpCapacityInWeight,_tmpServiceTimeInMinutes,_tmpStartTimeWindow,_tmpEndTimeWindow,_tmpEtaWithoutServiceTime,_tmpPackageValue,_tmpShipmentOrderTypeCd,_tmpStartDt,_tmpEndDt,_tmpDeliveryTypeCd,_tmpPaymentType,_tmpOriginClientNodeId,_tmpDestClientNodeId,_tmpClientNodeName,_tmpClientShipmentId,_tmpClientBranchId,_tmpClientNodeId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpClientNodePhone,_tmpOrderType,_tmpTimeStamp,_tmpCompletedOrderTimeStamp,_tmpEta,_tmpOrderSequence,_tmpPackageStatusCd,_tmpCalculatedEndDt,_tmpIsPartialDeliveryAllowedFl,_tmpShipmentNotes,_tmpDeliveryType,_tmpNodeMobileNumbers,_tmpIsOrderProcessed,_tmpOrderState,_tmpIsP2P,_tmpPriority,_tmpAwbNumber,_tmpOrderNo,_tmpServiceTypeDesc,_tmpPackageWeight,_tmpEstimatedDeliveryFee,_tmpMovementType,_tmpOrderTypeCd,_tmpShipmentOrderPaymentType,_tmpClientName,_tmpDeliveryLocationType,_tmpBranchName,_tmpNoOfItems,_tmpNoOfAttempts,_tmpPackageVolume,_tmpAddressLine1,_tmpAddressLine2,_tmpApartment,_tmpStreetName,_tmpLandmark,_tmpLocality,_tmpCity,_tmpState,_tmpCountry,_tmpPincode,_tmpTimeWindowConfirmedBy,_tmpManifestId,_tmpAddressNotes,_tmpIsOtpGenerated,_tmpSendVerificationCd,_tmpCustomerResendCount,_tmpBranchResendCount,_tmpShipperName,_tmpIsRelayed);
                    }
                    final ArrayList<ShipmentOrder> _tmpShipmentOrdersCollection;
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
                    _tmpShipmentOrdersCollection = _collectionShipmentOrders.get(_tmpKey);
                    final ArrayList<ShipmentOrder> _tmpShipmentOrders;
                    // Every key read in this pass was stored during the first pass over the same
                    // cursor. This fallback only guarantees that the orders list is never null.
                    if (_tmpShipmentOrdersCollection != null) {
                        _tmpShipmentOrders = _tmpShipmentOrdersCollection;
                    } else {
                        _tmpShipmentOrders = new ArrayList<ShipmentOrder>();
                    }
                    _item = new ShipmentLocationWithOrders(_tmpShipmentDetails,_tmpShipmentOrders);
                    _result.add(_item);
                }
                // The transaction is marked successful only after every row is built. An exception
                // skips this line, and endTransaction then rolls the transaction back.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // On every path the cursor is closed and the statement is released for reuse. Both
                // happen before the outer finally ends the transaction.
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<String> getManifestListForGroup(final int clientNodeId, final String deliveryType, final String[] lockedStatus) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // DISTINCT applies to the whole selected row, and the parentheses do not change that. With
        // no ORDER BY, the order of the returned ids is not defined.
        _stringBuilder.append("SELECT DISTINCT(manifestId) FROM TABLE_SHIPMENT_LOCATION WHERE locationStatusCd IN (");
        final int _inputSize = lockedStatus.length;
        // An empty lockedStatus array produces an empty IN list, which matches no row, so the
        // result is empty.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND clientNodeId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND deliveryTypeCd =");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND manifestId != ''");
        final String _sql = _stringBuilder.toString();
        // Each lockedStatus entry takes one slot, followed by one for clientNodeId and one for
        // deliveryType. For example, 3 statuses give 5 arguments, with clientNodeId at index 4 and
        // deliveryType at 5.
        final int _argCount = 0 + _inputSize + 1 + 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : lockedStatus) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        _argIndex = 1 + _inputSize;
        // The int id is widened to long for binding, so no value is lost.
        _statement.bindLong(_argIndex, clientNodeId);
        _argIndex++;
        // A null deliveryType binds NULL. Since deliveryTypeCd = NULL is never true, the result is
        // then empty.
        if (deliveryType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, deliveryType);
        }
        __db.assertNotMainThread();
        // This method runs a single read, so unlike findDetailsByStatus it opens no transaction.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item_1;
                // The manifestId != '' condition also rejects NULL, so every string added here is
                // non-null and non-empty.
                _item_1 = _cursor.getString(0);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

}
