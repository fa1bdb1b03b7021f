package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

// Data access for the TABLE_SHIPMENT_LOCATION table.
public final class ShipmentLocationDaoImpl implements ShipmentLocationDao {
    private final ys4 __db;
    /**
     * Used only to turn the nodeMobileNumbers text column into a list when rows are read.
     */
    private final DatabaseTypeConverters __databaseTypeConverters = new DatabaseTypeConverters();
    /**
     * Used only by updateLocation.
     */
    private final r81<ShipmentLocation2> __updateAdapterOfShipmentLocationEntity;

    /**
     * Returns one entry per row whose shipmentDetailsId is in ids, whose packageStatusCd is not in
     * statuses and whose manifestId equals manifestId. Each entry pairs the row's location, or
     * null when all its columns are null, with the shipment order list kept under that row's
     * shipmentDetailsId. The cursor is read twice: first to collect keys, then to build results.
     */
    @Override
    public List<ShipmentLocationWithShipmentOrder> findDetailsByStatusAndManifest(long[] ids, String[] statuses, String manifestId) {
        StringBuilder builder = mc5.b();
        builder.append("SELECT ");
        builder.append("*");
        builder.append(" FROM TABLE_SHIPMENT_LOCATION WHERE shipmentDetailsId IN(");
        final int _inputSize = ids.length;
        mc5.a(builder, _inputSize);
        builder.append(" ) AND packageStatusCd NOT IN (");
        final int _inputSize_1 = statuses.length;
        mc5.a(builder, _inputSize_1);
        builder.append(") AND manifestId =");
        builder.append("?");
        builder.append(" ");
        final String _sql = builder.toString();
        // One argument per ids element, one per statuses element and one for manifestId, in the
        // order their clauses appear in the SQL. For example, 3 ids and 2 statuses give 6
        // arguments: ids at 1-3, statuses at 4-5, manifestId at 6.
        final int _totalArgCount = _inputSize + _inputSize_1 + 1;
        final ct4 _statement = ct4.e(_sql, _totalArgCount);
        int _argIndex = 1;
        for (long _item : ids) {
            _statement.k1(_argIndex, _item);
            _argIndex++;
        }
        // Argument indexes are 1-based. Each group's start is recomputed from the sizes of the
        // groups before it, so reordering the clauses in the SQL means changing these start
        // formulas too.
        _argIndex = 1 + _inputSize;
        for (String _item_1 : statuses) {
            if (_item_1 == null) {
                _statement.F1(_argIndex);
            } else {
                _statement.W0(_argIndex, _item_1);
            }
            _argIndex++;
        }
        // Always the last argument, at 1 + ids.length + statuses.length, which equals
        // _totalArgCount.
        _argIndex = 1 + _inputSize + _inputSize_1;
        if (manifestId == null) {
            _statement.F1(_argIndex);
        } else {
            _statement.W0(_argIndex, manifestId);
        }
        __db.b();
        __db.c();
        try {
            final Cursor _cursor = br0.b(__db, _statement, true, null);
            try {
                // Column indexes are looked up by name once, before either pass, and reused for
                // every row in both passes. The reads below depend on these names matching the
                // columns that SELECT * returns.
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
                // Collect every shipment detail id first so that the related orders are loaded in one pass.
                final v83<ArrayList<ShipmentOrder>> _collectionShipmentOrderList = new v83<ArrayList<ShipmentOrder>>();
                // First pass: only the shipmentDetailsId column is read. A list is created and
                // stored only when the lookup for the key gives null, so each key is meant to get
                // one list however many rows carry it.
                while (_cursor.moveToNext()) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
                    ArrayList<ShipmentOrder> _tmpShipmentOrdersCollection = _collectionShipmentOrderList.h(_tmpKey);
                    if (_tmpShipmentOrdersCollection == null) {
                        _tmpShipmentOrdersCollection = new ArrayList<ShipmentOrder>();
                        _collectionShipmentOrderList.m(_tmpKey, _tmpShipmentOrdersCollection);
                    }
                }
                // The first loop leaves the cursor after its last row. Moving it to position -1
                // puts it before the first row again, so the second loop sees every row. Without
                // this rewind the second loop would not run and the method would return an empty
                // list.
                _cursor.moveToPosition(-1);
                // This call sits between the two passes. It gets the map only after the first pass
                // has put a list under every shipmentDetailsId found in the cursor, and the second
                // pass then reads the lists back from that same map by key.
                __fetchRelationshipShipmentOrderAsKotlinArrayListShipmentOrder$1(_collectionShipmentOrderList);
                // Sized to the cursor's row count because each row adds exactly one result.
                final List<ShipmentLocationWithShipmentOrder> _result = new ArrayList<ShipmentLocationWithShipmentOrder>(_cursor.getCount());
                // Second pass: results are built in cursor order. The SQL has no ORDER BY, so the
                // query does not fix that order.
                while (_cursor.moveToNext()) {
                    final ShipmentLocation2 _tmpShipmentLocation;
                    // Every flag is computed before the check below, because the check needs all
                    // of them. A single non-null column is enough for a location object to be
                    // built.
                    final boolean _isNullShipmentLocationId = _cursor.isNull(_cursorIndexOfShipmentLocationId);
                    final boolean _isNullShipmentDetailsId = _cursor.isNull(_cursorIndexOfShipmentDetailsId);
                    final boolean _isNullDeliveryOrder = _cursor.isNull(_cursorIndexOfDeliveryOrder);
                    final boolean _isNullLocationStatusCd = _cursor.isNull(_cursorIndexOfLocationStatusCd);
                    final boolean _isNullCapacityInUnits = _cursor.isNull(_cursorIndexOfCapacityInUnits);
                    final boolean _isNullCapacityInVolume = _cursor.isNull(_cursorIndexOfCapacityInVolume);
                    final boolean _isNullCapacityInWeight = _cursor.isNull(_cursorIndexOfCapacityInWeight);
                    final boolean _isNullServiceTimeInMinutes = _cursor.isNull(_cursorIndexOfServiceTimeInMinutes);
                    final boolean _isNullStartTimeWindow = _cursor.isNull(_cursorIndexOfStartTimeWindow);
                    final boolean _isNullEndTimeWindow = _cursor.isNull(_cursorIndexOfEndTimeWindow);
                    final boolean _isNullEtaWithoutServiceTime = _cursor.isNull(_cursorIndexOfEtaWithoutServiceTime);
                    final boolean _isNullPackageValue = _cursor.isNull(_cursorIndexOfPackageValue);
                    final boolean _isNullShipmentOrderTypeCd = _cursor.isNull(_cursorIndexOfShipmentOrderTypeCd);
                    final boolean _isNullStartDt = _cursor.isNull(_cursorIndexOfStartDt);
                    final boolean _isNullEndDt = _cursor.isNull(_cursorIndexOfEndDt);
                    final boolean _isNullDeliveryTypeCd = _cursor.isNull(_cursorIndexOfDeliveryTypeCd);
                    final boolean _isNullPaymentType = _cursor.isNull(_cursorIndexOfPaymentType);
                    final boolean _isNullOriginClientNodeId = _cursor.isNull(_cursorIndexOfOriginClientNodeId);
                    final boolean _isNullDestClientNodeId = _cursor.isNull(_cursorIndexOfDestClientNodeId);
                    final boolean _isNullClientNodeName = _cursor.isNull(_cursorIndexOfClientNodeName);
                    final boolean _isNullClientShipmentId = _cursor.isNull(_cursorIndexOfClientShipmentId);
                    final boolean _isNullClientBranchId = _cursor.isNull(_cursorIndexOfClientBranchId);
                    final boolean _isNullClientNodeId = _cursor.isNull(_cursorIndexOfClientNodeId);
                    final boolean _isNullAddress = _cursor.isNull(_cursorIndexOfAddress);
                    final boolean _isNullLatitude = _cursor.isNull(_cursorIndexOfLatitude);
                    final boolean _isNullLongitude = _cursor.isNull(_cursorIndexOfLongitude);
                    final boolean _isNullClientNodePhone = _cursor.isNull(_cursorIndexOfClientNodePhone);
                    final boolean _isNullOrderType = _cursor.isNull(_cursorIndexOfOrderType);
                    final boolean _isNullTimeStamp = _cursor.isNull(_cursorIndexOfTimeStamp);
                    final boolean _isNullCompletedOrderTimeStamp = _cursor.isNull(_cursorIndexOfCompletedOrderTimeStamp);
                    final boolean _isNullEta = _cursor.isNull(_cursorIndexOfEta);
                    final boolean _isNullOrderSequence = _cursor.isNull(_cursorIndexOfOrderSequence);
                    final boolean _isNullPackageStatusCd = _cursor.isNull(_cursorIndexOfPackageStatusCd);
                    final boolean _isNullCalculatedEndDt = _cursor.isNull(_cursorIndexOfCalculatedEndDt);
                    final boolean _isNullIsPartialDeliveryAllowedFl = _cursor.isNull(_cursorIndexOfIsPartialDeliveryAllowedFl);
                    final boolean _isNullShipmentNotes = _cursor.isNull(_cursorIndexOfShipmentNotes);
                    final boolean _isNullDeliveryType = _cursor.isNull(_cursorIndexOfDeliveryType);
                    final boolean _isNullNodeMobileNumbers = _cursor.isNull(_cursorIndexOfNodeMobileNumbers);
                    final boolean _isNullIsOrderProcessed = _cursor.isNull(_cursorIndexOfIsOrderProcessed);
                    final boolean _isNullOrderState = _cursor.isNull(_cursorIndexOfOrderState);
                    final boolean _isNullIsP2P = _cursor.isNull(_cursorIndexOfIsP2P);
                    final boolean _isNullPriority = _cursor.isNull(_cursorIndexOfPriority);
                    final boolean _isNullAwbNumber = _cursor.isNull(_cursorIndexOfAwbNumber);
                    final boolean _isNullOrderNo = _cursor.isNull(_cursorIndexOfOrderNo);
                    final boolean _isNullServiceTypeDesc = _cursor.isNull(_cursorIndexOfServiceTypeDesc);
                    final boolean _isNullPackageWeight = _cursor.isNull(_cursorIndexOfPackageWeight);
                    final boolean _isNullEstimatedDeliveryfee = _cursor.isNull(_cursorIndexOfEstimatedDeliveryfee);
                    final boolean _isNullMovementType = _cursor.isNull(_cursorIndexOfMovementType);
                    final boolean _isNullOrderTypeCd = _cursor.isNull(_cursorIndexOfOrderTypeCd);
                    final boolean _isNullShipmentOrderPaymentType = _cursor.isNull(_cursorIndexOfShipmentOrderPaymentType);
                    final boolean _isNullClientName = _cursor.isNull(_cursorIndexOfClientName);
                    final boolean _isNullDeliveryLocationType = _cursor.isNull(_cursorIndexOfDeliveryLocationType);
                    final boolean _isNullBranchName = _cursor.isNull(_cursorIndexOfBranchName);
                    final boolean _isNullNoOfItems = _cursor.isNull(_cursorIndexOfNoOfItems);
                    final boolean _isNullNoOfAttempts = _cursor.isNull(_cursorIndexOfNoOfAttempts);
                    final boolean _isNullPackageVolume = _cursor.isNull(_cursorIndexOfPackageVolume);
                    final boolean _isNullAddressLine1 = _cursor.isNull(_cursorIndexOfAddressLine1);
                    final boolean _isNullAddressLine2 = _cursor.isNull(_cursorIndexOfAddressLine2);
                    final boolean _isNullApartment = _cursor.isNull(_cursorIndexOfApartment);
                    final boolean _isNullStreetName = _cursor.isNull(_cursorIndexOfStreetName);
                    final boolean _isNullLandmark = _cursor.isNull(_cursorIndexOfLandmark);
                    final boolean _isNullLocality = _cursor.isNull(_cursorIndexOfLocality);
                    final boolean _isNullCity = _cursor.isNull(_cursorIndexOfCity);
                    final boolean _isNullState = _cursor.isNull(_cursorIndexOfState);
                    final boolean _isNullCountry = _cursor.isNull(_cursorIndexOfCountry);
                    final boolean _isNullPincode = _cursor.isNull(_cursorIndexOfPincode);
                    final boolean _isNullTimeWindowConfirmedBy = _cursor.isNull(_cursorIndexOfTimeWindowConfirmedBy);
                    final boolean _isNullManifestId = _cursor.isNull(_cursorIndexOfManifestId);
                    final boolean _isNullAddressNotes = _cursor.isNull(_cursorIndexOfAddressNotes);
                    final boolean _isNullIsOtpGenerated = _cursor.isNull(_cursorIndexOfIsOtpGenerated);
                    final boolean _isNullSendVerificationCd = _cursor.isNull(_cursorIndexOfSendVerificationCd);
                    final boolean _isNullCustomerResendCount = _cursor.isNull(_cursorIndexOfCustomerResendCount);
                    final boolean _isNullBranchResendCount = _cursor.isNull(_cursorIndexOfBranchResendCount);
                    final boolean _isNullShipperName = _cursor.isNull(_cursorIndexOfShipperName);
                    final boolean _isNullIsRelayed = _cursor.isNull(_cursorIndexOfIsRelayed);
                    // A row whose location columns are all null carries no location.
                    if (_isNullShipmentLocationId && _isNullShipmentDetailsId && _isNullDeliveryOrder && _isNullLocationStatusCd && _isNullCapacityInUnits && _isNullCapacityInVolume && _isNullCapacityInWeight && _isNullServiceTimeInMinutes && _isNullStartTimeWindow && _isNullEndTimeWindow && _isNullEtaWithoutServiceTime && _isNullPackageValue && _isNullShipmentOrderTypeCd && _isNullStartDt && _isNullEndDt && _isNullDeliveryTypeCd && _isNullPaymentType && _isNullOriginClientNodeId && _isNullDestClientNodeId && _isNullClientNodeName && _isNullClientShipmentId && _isNullClientBranchId && _isNullClientNodeId && _isNullAddress && _isNullLatitude && _isNullLongitude && _isNullClientNodePhone && _isNullOrderType && _isNullTimeStamp && _isNullCompletedOrderTimeStamp && _isNullEta && _isNullOrderSequence && _isNullPackageStatusCd && _isNullCalculatedEndDt && _isNullIsPartialDeliveryAllowedFl && _isNullShipmentNotes && _isNullDeliveryType && _isNullNodeMobileNumbers && _isNullIsOrderProcessed && _isNullOrderState && _isNullIsP2P && _isNullPriority && _isNullAwbNumber && _isNullOrderNo && _isNullServiceTypeDesc && _isNullPackageWeight && _isNullEstimatedDeliveryfee && _isNullMovementType && _isNullOrderTypeCd && _isNullShipmentOrderPaymentType && _isNullClientName && _isNullDeliveryLocationType && _isNullBranchName && _isNullNoOfItems && _isNullNoOfAttempts && _isNullPackageVolume && _isNullAddressLine1 && _isNullAddressLine2 && _isNullApartment && _isNullStreetName && _isNullLandmark && _isNullLocality && _isNullCity && _isNullState && _isNullCountry && _isNullPincode && _isNullTimeWindowConfirmedBy && _isNullManifestId && _isNullAddressNotes && _isNullIsOtpGenerated && _isNullSendVerificationCd && _isNullCustomerResendCount && _isNullBranchResendCount && _isNullShipperName && _isNullIsRelayed) {
                        _tmpShipmentLocation = null;
                    } else {
                        // Reached when at least one column of the row is non-null, so any single
                        // column read here may still be null.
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
                        // Only capacityInVolume, capacityInWeight and isP2P keep a SQL null as a
                        // Java null. Every other numeric column is read straight into a primitive
                        // without an isNull check. For those, a null column yields whatever the
                        // cursor returns for null, which cannot be told apart from a stored value.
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
                        final String _tmpNodeMobileNumbersText;
                        _tmpNodeMobileNumbersText = _cursor.getString(_cursorIndexOfNodeMobileNumbers);
                        final List<String> _tmpNodeMobileNumbers;
                        // nodeMobileNumbers is stored as one text column. The list comes from the
                        // converter held in __databaseTypeConverters, so that converter decides
                        // what every location read here holds for this field.
                        _tmpNodeMobileNumbers = this.__databaseTypeConverters.stringToList(_tmpNodeMobileNumbersText);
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
                        _tmpShipmentLocation = new ShipmentLocation2(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpDeliveryOrder,_tmpLocationStatusCd,_tmpCapacityInUnits,_tmpCapacityInVolume,_tmpCapacityInWeight,_tmpServiceTimeInMinutes,_tmpStartTimeWindow,_tmpEndTimeWindow,_tmpEtaWithoutServiceTime,_tmpPackageValue,_tmpShipmentOrderTypeCd,_tmpStartDt,_tmpEndDt,_tmpDeliveryTypeCd,_tmpPaymentType,_tmpOriginClientNodeId,_tmpDestClientNodeId,_tmpClientNodeName,_tmpClientShipmentId,_tmpClientBranchId,_tmpClientNodeId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpClientNodePhone,_tmpOrderType,_tmpTimeStamp,_tmpCompletedOrderTimeStamp,_tmpEta,_tmpOrderSequence,_tmpPackageStatusCd,_tmpCalculatedEndDt,_tmpIsPartialDeliveryAllowedFl,_tmpShipmentNotes,_tmpDeliveryType,_tmpNodeMobileNumbers,_tmpIsOrderProcessed,_tmpOrderState,_tmpIsP2P,_tmpPriority,_tmpAwbNumber,_tmpOrderNo,_tmpServiceTypeDesc,_tmpPackageWeight,_tmpEstimatedDeliveryfee,_tmpMovementType,_tmpOrderTypeCd,_tmpShipmentOrderPaymentType,_tmpClientName,_tmpDeliveryLocationType,_tmpBranchName,_tmpNoOfItems,_tmpNoOfAttempts,_tmpPackageVolume,_tmpAddressLine1,_tmpAddressLine2,_tmpApartment,_tmpStreetName,_tmpLandmark,_tmpLocality,_tmpCity,_tmpState,_tmpCountry,_tmpPincode,_tmpTimeWindowConfirmedBy,_tmpManifestId,_tmpAddressNotes,_tmpIsOtpGenerated,_tmpSendVerificationCd,_tmpCustomerResendCount,_tmpBranchResendCount,_tmpShipperName,_tmpIsRelayed);
                    }
                    final ArrayList<ShipmentOrder> _tmpShipmentOrderCollection;
                    final long _tmpKey_1;
                    // The key is read again from the current row rather than kept from the first
                    // pass. It is the same column the first pass used as map key, so both passes
                    // agree on which list belongs to a row. It is read even when the location
                    // above is null.
                    _tmpKey_1 = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
                    _tmpShipmentOrderCollection = _collectionShipmentOrderList.h(_tmpKey_1);
                    // One result is added per cursor row, including rows whose location is null.
                    // The returned list's size always equals the cursor's row count.
                    final ShipmentLocationWithShipmentOrder _item_2;
                    // When the lookup gives no list for the key, a fresh empty list is passed
                    // instead. The order list in a result is therefore never null, even when the
                    // location is null.
                    _item_2 = new ShipmentLocationWithShipmentOrder(_tmpShipmentLocation,_tmpShipmentOrderCollection != null ? _tmpShipmentOrderCollection : new ArrayList<ShipmentOrder>());
                    _result.add(_item_2);
                }
                // Reached only when every row was turned into a result without an exception. On an
                // exception this call is skipped, while the finally blocks below still run.
                __db.u();
                return _result;
            } finally {
                // This inner finally closes the cursor and statement before the outer finally
                // runs, whether the method returns or throws.
                _cursor.close();
                _statement.l();
            }
        } finally {
            __db.g();
        }
    }

    /**
     * Returns the shipmentLocationId of every row with a packageStatusCd outside statuses, a
     * matching deliveryTypeCd and clientNodeId, and a manifestId in manifestIds. The array is
     * empty when nothing matches.
     */
    @Override
    public long[] getLocationIdsByManifests(String[] statuses, String deliverytype,
                                            int clientNodeId, String[] manifestIds) {
        final StringBuilder _stringBuilder = mc5.b();
        _stringBuilder.append("SELECT shipmentLocationId FROM TABLE_SHIPMENT_LOCATION WHERE packageStatusCd NOT IN (");
        final int _inputSize = statuses.length;
        mc5.a(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND deliveryTypeCd =");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND clientNodeId =");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND manifestId IN(");
        final int _inputSize_1 = manifestIds.length;
        mc5.a(_stringBuilder, _inputSize_1);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Statuses come first, then deliverytype, then clientNodeId, then manifestIds, matching
        // the clause order in the SQL. For 2 statuses and 3 manifest ids the total is 7: statuses
        // at 1-2, deliverytype at 3, clientNodeId at 4, manifest ids at 5-7.
        final int _totalArgCount = _inputSize + 2 + _inputSize_1;
        final ct4 _statement = ct4.e(_sql, _totalArgCount);
        int _argIndex = 1;
        for (String _item : statuses) {
            if (_item == null) {
                _statement.F1(_argIndex);
            } else {
                _statement.W0(_argIndex, _item);
            }
            _argIndex++;
        }
        _argIndex = 1 + _inputSize;
        if (deliverytype == null) {
            _statement.F1(_argIndex);
        } else {
            _statement.W0(_argIndex, deliverytype);
        }
        // clientNodeId is the argument right after deliverytype, and the manifest ids start one
        // after that. Adding a clause between them shifts every later index.
        _argIndex = 1 + _inputSize + 1;
        _statement.k1(_argIndex, clientNodeId);
        _argIndex = 1 + _inputSize + 1 + 1;
        for (String _item_1 : manifestIds) {
            if (_item_1 == null) {
                _statement.F1(_argIndex);
            } else {
                _statement.W0(_argIndex, _item_1);
            }
            _argIndex++;
        }
        __db.b();
        final Cursor _cursor = br0.b(__db, _statement, false, null);
        try {
            // Sized to the row count. The query selects a single column, so index 0 is always
            // shipmentLocationId.
            final long[] _result = new long[_cursor.getCount()];
            int _index = 0;
            // Rows are copied in cursor order. The SQL has no ORDER BY, so the order of ids in the
            // array is not fixed by the query.
            while (_cursor.moveToNext()) {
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
    public int updateLocation(ShipmentLocation2 shipmentLocation) {
        int _total = 0;
        __db.b();
        __db.c();
        try {
            _total += __updateAdapterOfShipmentLocationEntity.h(shipmentLocation);
            __db.u();
            return _total;
        } finally {
            __db.g();
        }
    }

    /**
     * Returns the shipmentLocationId of the first row matching shipmentDetailsId and
     * deliveryTypeCd. With no match it returns 0, so a caller cannot tell "no row" apart from a
     * stored id of 0.
     */
    @Override
    public long getDetailIdByDeliveryType(long shipmentDetailsId, String deliveryTypeCd) {
        final String _sql = "SELECT  shipmentLocationId FROM TABLE_SHIPMENT_LOCATION WHERE shipmentDetailsId = ? AND deliveryTypeCd =?";
        final int _totalArgCount = 2;
        // Fixed SQL with exactly two arguments: shipmentDetailsId at 1 and deliveryTypeCd at 2.
        final ct4 _statement = ct4.e(_sql, _totalArgCount);
        int _argIndex = 1;
        _statement.k1(_argIndex, shipmentDetailsId);
        _argIndex = 1 + 1;
        if (deliveryTypeCd == null) {
            _statement.F1(_argIndex);
        } else {
            _statement.W0(_argIndex, deliveryTypeCd);
        }
        __db.b();
        final Cursor _cursor = br0.b(__db, _statement, false, null);
        try {
            final long _result;
            // Only the first row is read. When several rows match, the others are ignored, and
            // without an ORDER BY the query does not fix which row comes first.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.l();
        }
    }
}
