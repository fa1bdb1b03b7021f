package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ShipmentRepository over TABLE_SHIPMENT_LOCATION. Every query here has an IN or NOT IN
 * list whose length comes from the caller, so each method builds its SQL text and statement on
 * every call instead of keeping a fixed string.
 */
public final class ShipmentLocationDaoImpl implements ShipmentRepository {
    /**
     * This converter instance is used only to turn the stored nodeMobileNumbers string into a list
     * while rows are read.
     */
    private final DatabaseTypeConverters __databaseTypeConverters = new DatabaseTypeConverters();
    private final ys4 __db;


    /**
     * Returns every location whose locationStatusCd is not in statusList, sorted as in the ORDER
     * BY clause, one ShipmentLocation2 per row.
     */
    @Override
    public List<ShipmentLocation2> findShipmentsByLocationStatus(String[] statusList) {
        final StringBuilder _stringBuilder = mc5.b();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append(" ");
        _stringBuilder.append("*");
        // For a non-empty status list, rows whose locationStatusCd is NULL are also left out. In
        // SQL, NULL NOT IN (...) never evaluates to true.
        _stringBuilder.append(" FROM TABLE_SHIPMENT_LOCATION WHERE locationStatusCd ");
        _stringBuilder.append(" NOT IN (");
        final int _inputSize = statusList.length;
        // The SQL text depends on _inputSize, so the same array length must be used here and when
        // binding below.
        mc5.a(_stringBuilder, _inputSize);
        _stringBuilder.append(") ORDER BY ");
        // Higher deliveryTypeCd values come first. Within one deliveryTypeCd, rows are ordered by
        // deliveryOrder ascending. Rows that tie on both columns come back in no fixed order.
        _stringBuilder.append(" deliveryTypeCd DESC,  deliveryOrder ASC");
        final String _sql = _stringBuilder.toString();
        // The statuses are the only bound values, so the slot count equals the array length. For
        // example, three statuses give three slots at indexes 1 to 3.
        final int _argCount = 0 + _inputSize;
        // The statement is created with exactly _argCount slots. The binding code below has to
        // fill indexes 1 through _argCount, no more and no fewer.
        final ct4 _statement = ct4.e(_sql, _argCount);
        // Statement parameter indexes start at 1, not 0.
        int _argIndex = 1;
        for (String _item : statusList) {
            // Null entries go through F1 instead of W0, so W0 is only ever given a non-null
            // string.
            if (_item == null) {
                _statement.F1(_argIndex);
            } else {
                _statement.W0(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.b();
        final Cursor _cursor = br0.b(__db, _statement, false, null);
        // The finally block closes the cursor and then calls l() on the statement, even when
        // reading a row throws. Both calls must stay inside finally.
        try {
            // Each column index is looked up once from its column name before the loop. As a
            // result, the column order of SELECT * does not matter, and the loop only does indexed
            // reads.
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
            // The list is presized to the row count, so adding rows in the loop does not trigger
            // resizing.
            final List<ShipmentLocation2> _result = new ArrayList<>(_cursor.getCount());
            // moveToNext starts before the first row. An empty result skips the loop and returns
            // an empty list, never null.
            while(_cursor.moveToNext()) {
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
                // capacityInVolume, capacityInWeight and isP2P are the only columns read into
                // boxed types after an isNull check. For them a SQL NULL stays null in the entity
                // instead of turning into a number. Every other numeric column is read straight
                // into a primitive.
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
                // nodeMobileNumbers is stored as a single string and turned into a List<String> by
                // toStringList. It is the only column that goes through __databaseTypeConverters.
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfNodeMobileNumbers);
                final List<String> _tmpNodeMobileNumbers;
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
                // The 75 values are passed by position, so their order must match the
                // ShipmentLocation2 constructor parameter for parameter. Many neighbouring values
                // are Strings or longs, so swapping two of them would still compile and would put
                // data in the wrong field without any error.
                _result.add(new ShipmentLocation2(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpDeliveryOrder,_tmpLocationStatusCd,_tmpCapacityInUnits,_tmpCapacityInVolume,_tmpCapacityInWeight,_tmpServiceTimeInMinutes,_tmpStartTimeWindow,_tmpEndTimeWindow,_tmpEtaWithoutServiceTime,_tmpPackageValue,_tmpShipmentOrderTypeCd,_tmpStartDt,_tmpEndDt,_tmpDeliveryTypeCd,_tmpPaymentType,_tmpOriginClientNodeId,_tmpDestClientNodeId,_tmpClientNodeName,_tmpClientShipmentId,_tmpClientBranchId,_tmpClientNodeId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpClientNodePhone,_tmpOrderType,_tmpTimeStamp,_tmpCompletedOrderTimeStamp,_tmpEta,_tmpOrderSequence,_tmpPackageStatusCd,_tmpCalculatedEndDt,_tmpIsPartialDeliveryAllowedFl,_tmpShipmentNotes,_tmpDeliveryType,_tmpNodeMobileNumbers,_tmpIsOrderProcessed,_tmpOrderState,_tmpIsP2P,_tmpPriority,_tmpAwbNumber,_tmpOrderNo,_tmpServiceTypeDesc,_tmpPackageWeight,_tmpEstimatedDeliveryfee,_tmpMovementType,_tmpOrderTypeCd,_tmpShipmentOrderPaymentType,_tmpClientName,_tmpDeliveryLocationType,_tmpBranchName,_tmpNoOfItems,_tmpNoOfAttempts,_tmpPackageVolume,_tmpAddressLine1,_tmpAddressLine2,_tmpApartment,_tmpStreetName,_tmpLandmark,_tmpLocality,_tmpCity,_tmpState,_tmpCountry,_tmpPincode,_tmpTimeWindowConfirmedBy,_tmpManifestId,_tmpAddressNotes,_tmpIsOtpGenerated,_tmpSendVerificationCd,_tmpCustomerResendCount,_tmpBranchResendCount,_tmpShipperName,_tmpIsRelayed));
            }
            return _result;
        } finally {
            // The cursor is closed before l() is called on the statement that produced it.
            _cursor.close();
            _statement.l();
        }
    }

    /**
     * Returns one manifestId among locations with a status in deliverable, the given clientNodeId
     * and the given deliveryTypeCd. Empty manifest ids are skipped. Returns null when nothing
     * matches.
     */
    @Override
    public String getLatestManifestId(int clientNodeId, String deliveryType, String[] deliverable) {
        final StringBuilder _stringBuilder = mc5.b();
        _stringBuilder.append("SELECT DISTINCT(manifestId) FROM TABLE_SHIPMENT_LOCATION WHERE locationStatusCd");
        _stringBuilder.append(" IN (");
        final int _inputSize = deliverable.length;
        mc5.a(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND clientNodeId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND deliveryTypeCd =");
        _stringBuilder.append("?");
        // In SQL a NULL manifestId also fails this comparison. Rows with either an empty or a NULL
        // manifestId therefore never supply a result.
        _stringBuilder.append(" AND manifestId != ''");
        final String _sql = _stringBuilder.toString();
        // Two fixed parameters follow the IN list. For example, four statuses give 6 slots: 1 to 4
        // for the statuses, 5 for clientNodeId and 6 for deliveryType.
        final int _argCount = 2 + _inputSize;
        final ct4 _statement = ct4.e(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : deliverable) {
            // Null entries take F1 and non-null entries take W0, just as in
            // findShipmentsByLocationStatus.
            if (_item == null) {
                _statement.F1(_argIndex);
            } else {
                _statement.W0(_argIndex, _item);
            }
            _argIndex++;
        }
        // Indexes after the IN list are computed from _inputSize, not carried over from the loop
        // counter. With three entries in deliverable, the statuses take indexes 1 to 3,
        // clientNodeId takes 4 and deliveryType takes 5, which matches an _argCount of 5.
        _argIndex = 1 + _inputSize;
        // clientNodeId is bound with k1 as a number, while the entity reads the column back as a
        // long.
        _statement.k1(_argIndex, clientNodeId);
        _argIndex = 2 + _inputSize;
        // deliveryType may be null; that case goes through F1 instead of W0.
        if (deliveryType == null) {
            _statement.F1(_argIndex);
        } else {
            _statement.W0(_argIndex, deliveryType);
        }
        __db.b();
        final Cursor _cursor = br0.b(__db, _statement, false, null);
        try {
            final String _result;
            // Only the first row is read, and the query has no ORDER BY. When several distinct
            // manifest ids match, the database decides which one comes back. When no row matches,
            // the method returns null.
            if(_cursor.moveToFirst()) {
                final String _tmp;
                // Column 0 is manifestId, the only selected column.
                _tmp = _cursor.getString(0);
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is always closed and l() is always called on the statement, whether or
            // not a row was found.
            _cursor.close();
            _statement.l();
        }
    }

    /**
     * Returns the shipmentLocationId of every location matching the same three conditions as
     * getLatestManifestId. Unlike that method, there is no filter on manifestId.
     */
    @Override
    public long[] getLocationIdsOfGroupedOrder(int clientNodeId, String deliveryType,
            String[] deliverable) {
        final StringBuilder _stringBuilder = mc5.b();
        // There is no ORDER BY here, so ids come back in whatever order the database returns the
        // rows.
        _stringBuilder.append("SELECT  shipmentLocationId FROM TABLE_SHIPMENT_LOCATION WHERE locationStatusCd");
        _stringBuilder.append(" IN (");
        final int _inputSize = deliverable.length;
        mc5.a(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND clientNodeId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND deliveryTypeCd =");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // The slot count is built the same way as in getLatestManifestId: the list entries plus
        // two fixed parameters.
        final int _argCount = 2 + _inputSize;
        final ct4 _statement = ct4.e(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : deliverable) {
            if (_item == null) {
                _statement.F1(_argIndex);
            } else {
                _statement.W0(_argIndex, _item);
            }
            _argIndex++;
        }
        // clientNodeId is bound at index 1 + _inputSize and deliveryType at index 2 + _inputSize.
        // These are the two placeholders that follow the IN list in the SQL text.
        _argIndex = 1 + _inputSize;
        _statement.k1(_argIndex, clientNodeId);
        _argIndex = 2 + _inputSize;
        if (deliveryType == null) {
            _statement.F1(_argIndex);
        } else {
            _statement.W0(_argIndex, deliveryType);
        }
        __db.b();
        final Cursor _cursor = br0.b(__db, _statement, false, null);
        try {
            // The array is sized from getCount() before the loop and filled in cursor order, so it
            // has exactly one slot per matching row. When nothing matches, the result is an empty
            // array, not null.
            final long[] _result = new long[_cursor.getCount()];
            int _index = 0;
            while(_cursor.moveToNext()) {
                final long _item_1;
                // Column 0 is shipmentLocationId, the only selected column.
                _item_1 = _cursor.getLong(0);
                _result[_index] = _item_1;
                _index ++;
            }
            return _result;
        } finally {
            // The cursor is closed and l() is called on the statement even if filling the array
            // throws.
            _cursor.close();
            _statement.l();
        }
    }

    /**
     * Returns full rows for the same filter as getLocationIdsOfGroupedOrder, with no ordering,
     * mapped the same way as in findShipmentsByLocationStatus.
     */
    @Override
    public List<ShipmentLocation2> findGroupedOrdersForAlert(int clientNodeId, String deliveryType,
            String[] deliverable) {
        final StringBuilder _stringBuilder = mc5.b();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append(" ");
        _stringBuilder.append("*");
        _stringBuilder.append(" FROM TABLE_SHIPMENT_LOCATION WHERE locationStatusCd");
        _stringBuilder.append(" IN (");
        final int _inputSize = deliverable.length;
        mc5.a(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND clientNodeId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND deliveryTypeCd =");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // The parameter layout is the same as in the other two grouped queries: statuses at 1
        // through _inputSize, then clientNodeId, then deliveryType.
        final int _argCount = 2 + _inputSize;
        final ct4 _statement = ct4.e(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : deliverable) {
            if (_item == null) {
                _statement.F1(_argIndex);
            } else {
                _statement.W0(_argIndex, _item);
            }
            _argIndex++;
        }
        // Both positions are derived from _inputSize. Changing the order of the fixed placeholders
        // in the SQL text means changing these two indexes to match.
        _argIndex = 1 + _inputSize;
        _statement.k1(_argIndex, clientNodeId);
        _argIndex = 2 + _inputSize;
        if (deliveryType == null) {
            _statement.F1(_argIndex);
        } else {
            _statement.W0(_argIndex, deliveryType);
        }
        __db.b();
        final Cursor _cursor = br0.b(__db, _statement, false, null);
        try {
            // As above, every index is looked up by column name once, so this block must list the
            // same columns the constructor call uses.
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
            // This list is presized to the row count as well, and an empty result gives an empty
            // list.
            final List<ShipmentLocation2> _result = new ArrayList<>(_cursor.getCount());
            while(_cursor.moveToNext()) {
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
                // The same null handling applies as in findShipmentsByLocationStatus: only these
                // two capacities and isP2P keep NULL as null.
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
                // nodeMobileNumbers goes through the same converter as in
                // findShipmentsByLocationStatus. The two reads must stay consistent with how the
                // column is written.
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfNodeMobileNumbers);
                final List<String> _tmpNodeMobileNumbers;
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
                // This is the same positional constructor call as in
                // findShipmentsByLocationStatus. Adding or removing a table column means editing
                // both mapping blocks and both argument lists.
                _result.add(new ShipmentLocation2(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpDeliveryOrder,_tmpLocationStatusCd,_tmpCapacityInUnits,_tmpCapacityInVolume,_tmpCapacityInWeight,_tmpServiceTimeInMinutes,_tmpStartTimeWindow,_tmpEndTimeWindow,_tmpEtaWithoutServiceTime,_tmpPackageValue,_tmpShipmentOrderTypeCd,_tmpStartDt,_tmpEndDt,_tmpDeliveryTypeCd,_tmpPaymentType,_tmpOriginClientNodeId,_tmpDestClientNodeId,_tmpClientNodeName,_tmpClientShipmentId,_tmpClientBranchId,_tmpClientNodeId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpClientNodePhone,_tmpOrderType,_tmpTimeStamp,_tmpCompletedOrderTimeStamp,_tmpEta,_tmpOrderSequence,_tmpPackageStatusCd,_tmpCalculatedEndDt,_tmpIsPartialDeliveryAllowedFl,_tmpShipmentNotes,_tmpDeliveryType,_tmpNodeMobileNumbers,_tmpIsOrderProcessed,_tmpOrderState,_tmpIsP2P,_tmpPriority,_tmpAwbNumber,_tmpOrderNo,_tmpServiceTypeDesc,_tmpPackageWeight,_tmpEstimatedDeliveryfee,_tmpMovementType,_tmpOrderTypeCd,_tmpShipmentOrderPaymentType,_tmpClientName,_tmpDeliveryLocationType,_tmpBranchName,_tmpNoOfItems,_tmpNoOfAttempts,_tmpPackageVolume,_tmpAddressLine1,_tmpAddressLine2,_tmpApartment,_tmpStreetName,_tmpLandmark,_tmpLocality,_tmpCity,_tmpState,_tmpCountry,_tmpPincode,_tmpTimeWindowConfirmedBy,_tmpManifestId,_tmpAddressNotes,_tmpIsOtpGenerated,_tmpSendVerificationCd,_tmpCustomerResendCount,_tmpBranchResendCount,_tmpShipperName,_tmpIsRelayed));
            }
            return _result;
        } finally {
            // Cleanup runs in the same order as the other queries: first the cursor is closed,
            // then l() is called on the statement.
            _cursor.close();
            _statement.l();
        }
    }

}
