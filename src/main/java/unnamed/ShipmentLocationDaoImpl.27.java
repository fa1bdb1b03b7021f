package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style DAO for TABLE_SHIPMENT_LOCATION. Each result row is mapped column by column into
 * ShipmentLocation2, and the crates for each row are grouped under its shipmentDetailsId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShipmentLocationDaoImpl implements ShipmentLocationDao {
    private final RoomDatabase __db;

    // One converter instance per DAO. It turns the stored nodeMobileNumbers text into a
    // List<String> while rows are read.
    private final StringListConverter __databaseTypeConverters = new StringListConverter();

    // Returns one ShipmentLocationDetails per distinct non-empty manifestId. A row qualifies only
    // if its shipmentDetailsId is in allOrderIds, its packageStatusCd is not in statuses, and its
    // deliveryTypeCd equals deliveryType. Both arrays must be non-null because their lengths are
    // read directly. No qualifying rows gives an empty list, not null.
    @Override
    public List<ShipmentLocationDetails> findDetailsForRelay(final long[] allOrderIds,
            final String[] statuses, final String deliveryType) {
        StringBuilder _stringBuilder = StringUtil.b();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("*");
        _stringBuilder.append(" FROM TABLE_SHIPMENT_LOCATION WHERE shipmentDetailsId IN(");
        final int _inputSize = allOrderIds.length;
        StringUtil.a(_stringBuilder, _inputSize);
        _stringBuilder.append(" ) AND packageStatusCd NOT IN (");
        final int _inputSize_1 = statuses.length;
        StringUtil.a(_stringBuilder, _inputSize_1);
        _stringBuilder.append(") AND deliveryTypeCd = ");
        _stringBuilder.append("?");
        // "manifestId != ''" drops rows whose manifestId is empty and also rows where it is NULL,
        // because comparing NULL yields NULL rather than true. GROUP BY collapses each manifest to
        // a single row. SQLite takes the other, ungrouped columns from one row of the group
        // without fixing which, so two locations of one manifest come back as one.
        _stringBuilder.append(" AND manifestId !='' GROUP BY manifestId");
        final String _sql = _stringBuilder.toString();
        // One argument per id, one per status, and one for deliveryType. For example, 3 ids and 2
        // statuses give 3 + 2 + 1 = 6 arguments.
        final int _argCount = _inputSize + _inputSize_1 + 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.e(_sql, _argCount);
        // SQLite bind positions are 1-based. The ids take positions 1 to _inputSize.
        int _argIndex = 1;
        for (long _item : allOrderIds) {
            _statement.k1(_argIndex, _item);
            _argIndex++;
        }
        // The index is reset to a fixed offset rather than carried over from the previous loop, so
        // each group starts where its placeholders begin. With 3 ids, the statuses start at 4.
        _argIndex = 1 + _inputSize;
        for (String _item_1 : statuses) {
            // A null status is bound as SQL NULL. Inside NOT IN, a NULL element makes the test
            // NULL for every status that matches nothing else, so those rows are left out.
            if (_item_1 == null) {
                _statement.F1(_argIndex);
            } else {
                _statement.W0(_argIndex, _item_1);
            }
            _argIndex++;
        }
        // deliveryType always takes the last position. With 3 ids and 2 statuses that is 1 + 3 + 2
        // = 6, matching _argCount.
        _argIndex = 1 + _inputSize + _inputSize_1;
        // A null deliveryType is bound as NULL, and "deliveryTypeCd = NULL" is never true, so the
        // query then returns no rows.
        if (deliveryType == null) {
            _statement.F1(_argIndex);
        } else {
            _statement.W0(_argIndex, deliveryType);
        }
        __db.b();
        __db.c();
        // Everything from the query to the return sits inside this try. The outer finally
        // therefore runs whether mapping succeeds, throws, or returns.
        try {
            final Cursor _cursor = DBUtil.b(__db, _statement, true, null);
            try {
                // Column positions are resolved by name once, before either pass over the cursor.
                // The mapping below then does not depend on the column order that SELECT *
                // produces.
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
                final int _cursorIndexOfEstimatedDeliveryFee = CursorUtil.c(_cursor, "estimatedDeliveryfee");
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
                // Collect the shipment ids first so the related crates can be loaded in one pass
                final LongSparseArray<ArrayList<ShipmentCrateWithLineItems>> _collectionCrates = new LongSparseArray<>();
                // First pass: only shipmentDetailsId is read. Repeated ids register one list,
                // since a new list is stored only when the lookup yields null.
                while (_cursor.moveToNext()) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
                    ArrayList<ShipmentCrateWithLineItems> _tmpRelation = _collectionCrates.h(_tmpKey);
                    if (_tmpRelation == null) {
                        _collectionCrates.m(_tmpKey, new ArrayList<ShipmentCrateWithLineItems>());
                    }
                }
                // Rewinds to before the first row. Without this, the second moveToNext loop would
                // start past the end and build no results.
                _cursor.moveToPosition(-1);
                // Runs between the two passes, so the crate lists are filled before any
                // ShipmentLocationDetails is built from them.
                __fetchRelationshipCrates(_collectionCrates);
                // Capacity is sized to the row count, because exactly one entry is added per row.
                final List<ShipmentLocationDetails> _result = new ArrayList<ShipmentLocationDetails>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final ShipmentLocation2 _tmpShipmentLocation2;
                    final boolean _tmp;
                    _tmp = _cursor.isNull(_cursorIndexOfShipmentLocationId);
                    // The embedded location is null only when every one of its columns is null
                    if (!_tmp || !_cursor.isNull(_cursorIndexOfShipmentDetailsId) || !_cursor.isNull(_cursorIndexOfDeliveryOrder) || !_cursor.isNull(_cursorIndexOfLocationStatusCd) || !_cursor.isNull(_cursorIndexOfCapacityInUnits) || !_cursor.isNull(_cursorIndexOfCapacityInVolume) || !_cursor.isNull(_cursorIndexOfCapacityInWeight) || !_cursor.isNull(_cursorIndexOfServiceTimeInMinutes) || !_cursor.isNull(_cursorIndexOfStartTimeWindow) || !_cursor.isNull(_cursorIndexOfEndTimeWindow) || !_cursor.isNull(_cursorIndexOfEtaWithoutServiceTime) || !_cursor.isNull(_cursorIndexOfPackageValue) || !_cursor.isNull(_cursorIndexOfShipmentOrderTypeCd) || !_cursor.isNull(_cursorIndexOfStartDt) || !_cursor.isNull(_cursorIndexOfEndDt) || !_cursor.isNull(_cursorIndexOfDeliveryTypeCd) || !_cursor.isNull(_cursorIndexOfPaymentType) || !_cursor.isNull(_cursorIndexOfOriginClientNodeId) || !_cursor.isNull(_cursorIndexOfDestClientNodeId) || !_cursor.isNull(_cursorIndexOfClientNodeName) || !_cursor.isNull(_cursorIndexOfClientShipmentId) || !_cursor.isNull(_cursorIndexOfClientBranchId) || !_cursor.isNull(_cursorIndexOfClientNodeId) || !_cursor.isNull(_cursorIndexOfAddress) || !_cursor.isNull(_cursorIndexOfLatitude) || !_cursor.isNull(_cursorIndexOfLongitude) || !_cursor.isNull(_cursorIndexOfClientNodePhone) || !_cursor.isNull(_cursorIndexOfOrderType) || !_cursor.isNull(_cursorIndexOfTimeStamp) || !_cursor.isNull(_cursorIndexOfCompletedOrderTimeStamp) || !_cursor.isNull(_cursorIndexOfEta) || !_cursor.isNull(_cursorIndexOfOrderSequence) || !_cursor.isNull(_cursorIndexOfPackageStatusCd) || !_cursor.isNull(_cursorIndexOfCalculatedEndDt) || !_cursor.isNull(_cursorIndexOfIsPartialDeliveryAllowedFl) || !_cursor.isNull(_cursorIndexOfShipmentNotes) || !_cursor.isNull(_cursorIndexOfDeliveryType) || !_cursor.isNull(_cursorIndexOfNodeMobileNumbers) || !_cursor.isNull(_cursorIndexOfIsOrderProcessed) || !_cursor.isNull(_cursorIndexOfOrderState) || !_cursor.isNull(_cursorIndexOfIsP2P) || !_cursor.isNull(_cursorIndexOfPriority) || !_cursor.isNull(_cursorIndexOfAwbNumber) || !_cursor.isNull(_cursorIndexOfOrderNo) || !_cursor.isNull(_cursorIndexOfServiceTypeDesc) || !_cursor.isNull(_cursorIndexOfPackageWeight) || !_cursor.isNull(_cursorIndexOfEstimatedDeliveryFee) || !_cursor.isNull(_cursorIndexOfMovementType) || !_cursor.isNull(_cursorIndexOfOrderTypeCd) || !_cursor.isNull(_cursorIndexOfShipmentOrderPaymentType) || !_cursor.isNull(_cursorIndexOfClientName) || !_cursor.isNull(_cursorIndexOfDeliveryLocationType) || !_cursor.isNull(_cursorIndexOfBranchName) || !_cursor.isNull(_cursorIndexOfNoOfItems) || !_cursor.isNull(_cursorIndexOfNoOfAttempts) || !_cursor.isNull(_cursorIndexOfPackageVolume) || !_cursor.isNull(_cursorIndexOfAddressLine1) || !_cursor.isNull(_cursorIndexOfAddressLine2) || !_cursor.isNull(_cursorIndexOfApartment) || !_cursor.isNull(_cursorIndexOfStreetName) || !_cursor.isNull(_cursorIndexOfLandmark) || !_cursor.isNull(_cursorIndexOfLocality) || !_cursor.isNull(_cursorIndexOfCity) || !_cursor.isNull(_cursorIndexOfState) || !_cursor.isNull(_cursorIndexOfCountry) || !_cursor.isNull(_cursorIndexOfPincode) || !_cursor.isNull(_cursorIndexOfTimeWindowConfirmedBy) || !_cursor.isNull(_cursorIndexOfManifestId) || !_cursor.isNull(_cursorIndexOfAddressNotes) || !_cursor.isNull(_cursorIndexOfIsOtpGenerated) || !_cursor.isNull(_cursorIndexOfSendVerificationCd) || !_cursor.isNull(_cursorIndexOfCustomerResendCount) || !_cursor.isNull(_cursorIndexOfBranchResendCount) || !_cursor.isNull(_cursorIndexOfShipperName) || !_cursor.isNull(_cursorIndexOfIsRelayed)) {
                        final long _tmpShipmentLocationId;
                        // Primitive fields are read without a NULL check, so a NULL column arrives
                        // as whatever the cursor returns for NULL rather than as null.
                        _tmpShipmentLocationId = _cursor.getLong(_cursorIndexOfShipmentLocationId);
                        final long _tmpShipmentDetailsId;
                        _tmpShipmentDetailsId = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
                        final int _tmpDeliveryOrder;
                        _tmpDeliveryOrder = _cursor.getInt(_cursorIndexOfDeliveryOrder);
                        final String _tmpLocationStatusCd;
                        _tmpLocationStatusCd = _cursor.getString(_cursorIndexOfLocationStatusCd);
                        final int _tmpCapacityInUnits;
                        _tmpCapacityInUnits = _cursor.getInt(_cursorIndexOfCapacityInUnits);
                        // capacityInVolume is boxed and checked for NULL, so a missing value stays
                        // null instead of becoming a number.
                        final Double _tmpCapacityInVolume;
                        if (_cursor.isNull(_cursorIndexOfCapacityInVolume)) {
                            _tmpCapacityInVolume = null;
                        } else {
                            _tmpCapacityInVolume = _cursor.getDouble(_cursorIndexOfCapacityInVolume);
                        }
                        // Same NULL handling as capacityInVolume, for capacityInWeight.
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
                        // nodeMobileNumbers is stored as a single text column. The converter turns
                        // it into the list field.
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfNodeMobileNumbers);
                        final List<String> _tmpNodeMobileNumbers;
                        _tmpNodeMobileNumbers = __databaseTypeConverters.c(_tmp_1);
                        final int _tmpIsOrderProcessed;
                        _tmpIsOrderProcessed = _cursor.getInt(_cursorIndexOfIsOrderProcessed);
                        final String _tmpOrderState;
                        _tmpOrderState = _cursor.getString(_cursorIndexOfOrderState);
                        // isP2P is a nullable Integer, so NULL is kept distinct from 0.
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
                        // Arguments are positional and must follow the ShipmentLocation2
                        // constructor order exactly. Adding or moving a column means changing the
                        // column lookups, the null check above, the reads and this call together.
                        _tmpShipmentLocation2 = new ShipmentLocation2(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpDeliveryOrder,_tmpLocationStatusCd,_tmpCapacityInUnits,_tmpCapacityInVolume,_tmpCapacityInWeight,_tmpServiceTimeInMinutes,_tmpStartTimeWindow,_tmpEndTimeWindow,_tmpEtaWithoutServiceTime,_tmpPackageValue,_tmpShipmentOrderTypeCd,_tmpStartDt,_tmpEndDt,_tmpDeliveryTypeCd,_tmpPaymentType,_tmpOriginClientNodeId,_tmpDestClientNodeId,_tmpClientNodeName,_tmpClientShipmentId,_tmpClientBranchId,_tmpClientNodeId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpClientNodePhone,_tmpOrderType,_tmpTimeStamp,_tmpCompletedOrderTimeStamp,_tmpEta,_tmpOrderSequence,_tmpPackageStatusCd,_tmpCalculatedEndDt,_tmpIsPartialDeliveryAllowedFl,_tmpShipmentNotes,_tmpDeliveryType,_tmpNodeMobileNumbers,_tmpIsOrderProcessed,_tmpOrderState,_tmpIsP2P,_tmpPriority,_tmpAwbNumber,_tmpOrderNo,_tmpServiceTypeDesc,_tmpPackageWeight,_tmpEstimatedDeliveryFee,_tmpMovementType,_tmpOrderTypeCd,_tmpShipmentOrderPaymentType,_tmpClientName,_tmpDeliveryLocationType,_tmpBranchName,_tmpNoOfItems,_tmpNoOfAttempts,_tmpPackageVolume,_tmpAddressLine1,_tmpAddressLine2,_tmpApartment,_tmpStreetName,_tmpLandmark,_tmpLocality,_tmpCity,_tmpState,_tmpCountry,_tmpPincode,_tmpTimeWindowConfirmedBy,_tmpManifestId,_tmpAddressNotes,_tmpIsOtpGenerated,_tmpSendVerificationCd,_tmpCustomerResendCount,_tmpBranchResendCount,_tmpShipperName,_tmpIsRelayed);
                    } else  {
                        // Only reached when every column of the row is NULL.
                        _tmpShipmentLocation2 = null;
                    }
                    final ArrayList<ShipmentCrateWithLineItems> _tmpCratesCollection;
                    final long _tmpKey_1;
                    // The key is read again from the current row, because the first-pass keys are
                    // no longer at hand.
                    _tmpKey_1 = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
                    // Rows sharing a shipmentDetailsId look up the same entry, which was
                    // registered once in the first pass.
                    _tmpCratesCollection = _collectionCrates.h(_tmpKey_1);
                    // If the lookup yields null, an empty list is used, so every
                    // ShipmentLocationDetails has a crate list.
                    final ShipmentLocationDetails _item_2 = new ShipmentLocationDetails(_tmpShipmentLocation2,_tmpCratesCollection != null ? _tmpCratesCollection : new ArrayList<ShipmentCrateWithLineItems>());
                    _result.add(_item_2);
                }
                // Reached only after every row has been mapped without an exception, and before
                // the result is returned.
                __db.u();
                return _result;
            } finally {
                // Runs on success and on failure alike. The cursor is closed before the statement
                // is handled, and both happen before the outer finally.
                _cursor.close();
                _statement.l();
            }
        } finally {
            // Runs after the inner finally on every path, including exceptions from building the
            // query or from the mapping.
            __db.g();
        }
    }

    // Static accessor that hands out the converter instance held by the given DAO. It needs a
    // non-null dao, since it reads the field directly.
    public static StringListConverter getDatabaseTypeConverters(ShipmentLocationDaoImpl dao) {
        return dao.__databaseTypeConverters;
    }
}
