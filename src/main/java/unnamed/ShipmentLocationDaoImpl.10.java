package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ShipmentRepository on top of a RoomDatabase. It reads shipment location rows and
 * attaches the ShipmentOrder list that belongs to each row's shipmentDetailsId.
 */
public final class ShipmentLocationDaoImpl implements ShipmentRepository {
    private final DatabaseTypeConverters __databaseTypeConverters = new DatabaseTypeConverters();
    private final RoomDatabase __db;

    @Override
    public final List<ShipmentLocationWithOrders> findDetailsByManifestStatus(final long[] shipmentDetailsIds, final String[] packageStatusCodeList, final String deliveryTypeCd, final String manifestId) {
        final StringBuilder _stringBuilder = StringUtil.b();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("*");
        _stringBuilder.append(" FROM TABLE_SHIPMENT_LOCATION WHERE shipmentDetailsId IN(");
        // Both arrays are read for their length before any query is built. A null array throws
        // NullPointerException here and nothing is run.
        final int _inputSize = shipmentDetailsIds.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // SQL NOT IN with a NULL element never evaluates to true. A null entry in
        // packageStatusCodeList, which is bound as NULL below, therefore makes the query return no
        // rows.
        _stringBuilder.append(" ) AND packageStatusCd NOT IN (");
        final int _inputSize_1 = packageStatusCodeList.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
        // A null deliveryTypeCd or manifestId is bound as NULL, and "= NULL" never matches in SQL.
        // Passing null for either argument yields an empty list, not a match on null columns.
        _stringBuilder.append(") AND deliveryTypeCd = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND manifestId =");
        _stringBuilder.append("?");
        // The WHERE clause pins manifestId to a single value, so grouping by it leaves at most one
        // row. SQLite fills the other columns from one row of that group, so the list returned has
        // zero or one element.
        _stringBuilder.append(" GROUP BY manifestId");
        final String _sql = _stringBuilder.toString();
        // One placeholder per id, one per status code, then one each for deliveryTypeCd and
        // manifestId. With 3 ids and 2 status codes that is 1 + 3 + 2 + 1 = 7. Positions 1..3 hold
        // the ids, 4..5 the status codes, 6 deliveryTypeCd and 7 manifestId.
        final int _argCount = 1 + _inputSize + _inputSize_1 + 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (long _item : shipmentDetailsIds) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // Each group of arguments starts at a fixed offset derived from the array lengths, not
        // from the running counter. Binding order must match the placeholder order built above, so
        // the SQL and these offsets have to change together.
        _argIndex = 1 + _inputSize;
        for (String _item_1 : packageStatusCodeList) {
            if (_item_1 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_1);
            }
            _argIndex++;
        }
        _argIndex = 1 + _inputSize + _inputSize_1;
        if (deliveryTypeCd == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, deliveryTypeCd);
        }
        _argIndex = 1 + _inputSize + _inputSize_1 + 1;
        if (manifestId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, manifestId);
        }
        __db.b();
        __db.c();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                // Column positions are looked up by name once, before any row is read. They depend
                // on the column names of TABLE_SHIPMENT_LOCATION, not on their order.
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
                // First pass: collect the shipment detail keys so the related orders can be loaded in one go.
                final LongSparseArray<ArrayList<ShipmentOrder>> crateList = new LongSparseArray<>();
                while (_cursor.moveToNext()) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
                    ArrayList<ShipmentOrder> _tmpCratesCollection = crateList.h(_tmpKey);
                    // A shipmentDetailsId that appears on several rows gets one list, created the
                    // first time. All of those rows later share that list.
                    if (_tmpCratesCollection == null) {
                        _tmpCratesCollection = new ArrayList<ShipmentOrder>();
                        crateList.m(_tmpKey, _tmpCratesCollection);
                    }
                }
                // This rewinds to before the first row so the second loop's moveToNext starts at
                // row one. Without it the second pass would see no rows and the result would
                // always be empty.
                _cursor.moveToPosition(-1);
                // This call must sit between the two passes. Every row is handed the very list
                // object stored in crateList for its key, so whatever loadCratesInto leaves in
                // those lists is what callers get.
                loadCratesInto(crateList);
                // The capacity is sized to the row count because the second pass adds exactly one
                // element per row.
                final List<ShipmentLocationWithOrders> _result = new ArrayList<ShipmentLocationWithOrders>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final ShipmentLocation _tmpShipmentLocation;
                    // The embedded location is null only when every one of its columns is null.
                    if (!(_cursor.isNull(_cursorIndexOfShipmentLocationId) && _cursor.isNull(_cursorIndexOfShipmentDetailsId) && _cursor.isNull(_cursorIndexOfDeliveryOrder) && _cursor.isNull(_cursorIndexOfLocationStatusCd) && _cursor.isNull(_cursorIndexOfCapacityInUnits) && _cursor.isNull(_cursorIndexOfCapacityInVolume) && _cursor.isNull(_cursorIndexOfCapacityInWeight) && _cursor.isNull(_cursorIndexOfServiceTimeInMinutes) && _cursor.isNull(_cursorIndexOfStartTimeWindow) && _cursor.isNull(_cursorIndexOfEndTimeWindow) && _cursor.isNull(_cursorIndexOfEtaWithoutServiceTime) && _cursor.isNull(_cursorIndexOfPackageValue) && _cursor.isNull(_cursorIndexOfShipmentOrderTypeCd) && _cursor.isNull(_cursorIndexOfStartDt) && _cursor.isNull(_cursorIndexOfEndDt) && _cursor.isNull(_cursorIndexOfDeliveryTypeCd) && _cursor.isNull(_cursorIndexOfPaymentType) && _cursor.isNull(_cursorIndexOfOriginClientNodeId) && _cursor.isNull(_cursorIndexOfDestClientNodeId) && _cursor.isNull(_cursorIndexOfClientNodeName) && _cursor.isNull(_cursorIndexOfClientShipmentId) && _cursor.isNull(_cursorIndexOfClientBranchId) && _cursor.isNull(_cursorIndexOfClientNodeId) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfClientNodePhone) && _cursor.isNull(_cursorIndexOfOrderType) && _cursor.isNull(_cursorIndexOfTimeStamp) && _cursor.isNull(_cursorIndexOfCompletedOrderTimeStamp) && _cursor.isNull(_cursorIndexOfEta) && _cursor.isNull(_cursorIndexOfOrderSequence) && _cursor.isNull(_cursorIndexOfPackageStatusCd) && _cursor.isNull(_cursorIndexOfCalculatedEndDt) && _cursor.isNull(_cursorIndexOfIsPartialDeliveryAllowedFl) && _cursor.isNull(_cursorIndexOfShipmentNotes) && _cursor.isNull(_cursorIndexOfDeliveryType) && _cursor.isNull(_cursorIndexOfNodeMobileNumbers) && _cursor.isNull(_cursorIndexOfIsOrderProcessed) && _cursor.isNull(_cursorIndexOfOrderState) && _cursor.isNull(_cursorIndexOfIsP2P) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfAwbNumber) && _cursor.isNull(_cursorIndexOfOrderNo) && _cursor.isNull(_cursorIndexOfServiceTypeDesc) && _cursor.isNull(_cursorIndexOfPackageWeight) && _cursor.isNull(_cursorIndexOfEstimatedDeliveryfee) && _cursor.isNull(_cursorIndexOfMovementType) && _cursor.isNull(_cursorIndexOfOrderTypeCd) && _cursor.isNull(_cursorIndexOfShipmentOrderPaymentType) && _cursor.isNull(_cursorIndexOfClientName) && _cursor.isNull(_cursorIndexOfDeliveryLocationType) && _cursor.isNull(_cursorIndexOfBranchName) && _cursor.isNull(_cursorIndexOfNoOfItems) && _cursor.isNull(_cursorIndexOfNoOfAttempts) && _cursor.isNull(_cursorIndexOfPackageVolume) && _cursor.isNull(_cursorIndexOfAddressLine1) && _cursor.isNull(_cursorIndexOfAddressLine2) && _cursor.isNull(_cursorIndexOfApartment) && _cursor.isNull(_cursorIndexOfStreetName) && _cursor.isNull(_cursorIndexOfLandmark) && _cursor.isNull(_cursorIndexOfLocality) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfPincode) && _cursor.isNull(_cursorIndexOfTimeWindowConfirmedBy) && _cursor.isNull(_cursorIndexOfManifestId) && _cursor.isNull(_cursorIndexOfAddressNotes) && _cursor.isNull(_cursorIndexOfIsOtpGenerated) && _cursor.isNull(_cursorIndexOfSendVerificationCd) && _cursor.isNull(_cursorIndexOfCustomerResendCount) && _cursor.isNull(_cursorIndexOfBranchResendCount) && _cursor.isNull(_cursorIndexOfShipperName) && _cursor.isNull(_cursorIndexOfIsRelayed))) {
                        // Only capacityInVolume, capacityInWeight and isP2P go through an isNull
                        // check, so NULL stays null in those fields. Every other column goes
                        // through a primitive getter, and its NULL never reaches the model as
                        // null.
                        _tmpShipmentLocation = new ShipmentLocation(_cursor.getLong(_cursorIndexOfShipmentLocationId), _cursor.getLong(_cursorIndexOfShipmentDetailsId), _cursor.getInt(_cursorIndexOfDeliveryOrder), _cursor.getString(_cursorIndexOfLocationStatusCd), _cursor.getInt(_cursorIndexOfCapacityInUnits), _cursor.isNull(_cursorIndexOfCapacityInVolume) ? null : _cursor.getDouble(_cursorIndexOfCapacityInVolume), _cursor.isNull(_cursorIndexOfCapacityInWeight) ? null : _cursor.getDouble(_cursorIndexOfCapacityInWeight), _cursor.getInt(_cursorIndexOfServiceTimeInMinutes), _cursor.getLong(_cursorIndexOfStartTimeWindow), _cursor.getLong(_cursorIndexOfEndTimeWindow), _cursor.getLong(_cursorIndexOfEtaWithoutServiceTime), _cursor.getDouble(_cursorIndexOfPackageValue), _cursor.getString(_cursorIndexOfShipmentOrderTypeCd), _cursor.getString(_cursorIndexOfStartDt), _cursor.getString(_cursorIndexOfEndDt), _cursor.getString(_cursorIndexOfDeliveryTypeCd), _cursor.getString(_cursorIndexOfPaymentType), _cursor.getLong(_cursorIndexOfOriginClientNodeId), _cursor.getLong(_cursorIndexOfDestClientNodeId), _cursor.getString(_cursorIndexOfClientNodeName), _cursor.getString(_cursorIndexOfClientShipmentId), _cursor.getLong(_cursorIndexOfClientBranchId), _cursor.getLong(_cursorIndexOfClientNodeId), _cursor.getString(_cursorIndexOfAddress), _cursor.getDouble(_cursorIndexOfLatitude), _cursor.getDouble(_cursorIndexOfLongitude), _cursor.getString(_cursorIndexOfClientNodePhone), _cursor.getString(_cursorIndexOfOrderType), _cursor.getString(_cursorIndexOfTimeStamp), _cursor.getString(_cursorIndexOfCompletedOrderTimeStamp), _cursor.getString(_cursorIndexOfEta), _cursor.getInt(_cursorIndexOfOrderSequence), _cursor.getString(_cursorIndexOfPackageStatusCd), _cursor.getString(_cursorIndexOfCalculatedEndDt), _cursor.getString(_cursorIndexOfIsPartialDeliveryAllowedFl), _cursor.getString(_cursorIndexOfShipmentNotes), _cursor.getString(_cursorIndexOfDeliveryType), __databaseTypeConverters.c(_cursor.getString(_cursorIndexOfNodeMobileNumbers)), _cursor.getInt(_cursorIndexOfIsOrderProcessed), _cursor.getString(_cursorIndexOfOrderState), _cursor.isNull(_cursorIndexOfIsP2P) ? null : _cursor.getInt(_cursorIndexOfIsP2P), _cursor.getString(_cursorIndexOfPriority), _cursor.getString(_cursorIndexOfAwbNumber), _cursor.getString(_cursorIndexOfOrderNo), _cursor.getString(_cursorIndexOfServiceTypeDesc), _cursor.getDouble(_cursorIndexOfPackageWeight), _cursor.getDouble(_cursorIndexOfEstimatedDeliveryfee), _cursor.getString(_cursorIndexOfMovementType), _cursor.getString(_cursorIndexOfOrderTypeCd), _cursor.getString(_cursorIndexOfShipmentOrderPaymentType), _cursor.getString(_cursorIndexOfClientName), _cursor.getString(_cursorIndexOfDeliveryLocationType), _cursor.getString(_cursorIndexOfBranchName), _cursor.getInt(_cursorIndexOfNoOfItems), _cursor.getInt(_cursorIndexOfNoOfAttempts), _cursor.getDouble(_cursorIndexOfPackageVolume), _cursor.getString(_cursorIndexOfAddressLine1), _cursor.getString(_cursorIndexOfAddressLine2), _cursor.getString(_cursorIndexOfApartment), _cursor.getString(_cursorIndexOfStreetName), _cursor.getString(_cursorIndexOfLandmark), _cursor.getString(_cursorIndexOfLocality), _cursor.getString(_cursorIndexOfCity), _cursor.getString(_cursorIndexOfState), _cursor.getString(_cursorIndexOfCountry), _cursor.getString(_cursorIndexOfPincode), _cursor.getString(_cursorIndexOfTimeWindowConfirmedBy), _cursor.getString(_cursorIndexOfManifestId), _cursor.getString(_cursorIndexOfAddressNotes), _cursor.getInt(_cursorIndexOfIsOtpGenerated), _cursor.getInt(_cursorIndexOfSendVerificationCd), _cursor.getInt(_cursorIndexOfCustomerResendCount), _cursor.getInt(_cursorIndexOfBranchResendCount), _cursor.getString(_cursorIndexOfShipperName), _cursor.getInt(_cursorIndexOfIsRelayed));
                    } else {
                        _tmpShipmentLocation = null;
                    }
                    final ArrayList<ShipmentOrder> _tmpCratesCollection_1;
                    // The key is read again from the current row so that each location is paired
                    // with the list collected for that same shipmentDetailsId in the first pass.
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
                    _tmpCratesCollection_1 = crateList.h(_tmpKey_1);
                    final ArrayList<ShipmentOrder> _tmpCrates;
                    // Every key read here was put into crateList in the first pass, so the lookup
                    // finds it as long as loadCratesInto keeps the entries. The fallback still
                    // guarantees each result carries a non-null list.
                    if (_tmpCratesCollection_1 == null) {
                        _tmpCrates = new ArrayList<ShipmentOrder>();
                    } else {
                        _tmpCrates = _tmpCratesCollection_1;
                    }
                    _result.add(new ShipmentLocationWithOrders(_tmpShipmentLocation, _tmpCrates));
                }
                // This runs only when the whole mapping completes. An exception from any getter or
                // constructor above skips it and goes straight to the finally blocks.
                __db.u();
                return _result;
            } finally {
                _cursor.close();
                // The statement is released whether the mapping succeeds or throws, and always
                // after the cursor is closed.
                _statement.l();
            }
        } finally {
            // The outer finally runs on every exit, including exceptions. It runs only after the
            // inner finally has closed the cursor and released the statement.
            __db.g();
        }
    }

}
