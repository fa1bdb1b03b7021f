package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style DAO over TABLE_SHIPMENT_LOCATION. Every method builds its SQL per call because the
 * number of IN-list placeholders follows the length of the arrays passed in.
 */
public final class ShipmentLocationDaoImpl implements ShipmentRepository {
    private final AppDatabase2 __db;

    /**
     * One converter instance is shared by every row this DAO maps, so it must not keep per-row
     * state.
     */
    private final StringListConverter __databaseTypeConverters = new StringListConverter();

    /**
     * Returns one ShipmentLocationDetails per matching row, in cursor order. Each pairs that row's
     * location with the crate list keyed by its shipmentDetailsId. Rows sharing a
     * shipmentDetailsId get the very same ArrayList instance, so changing one row's crates changes
     * them for the others too.
     */
    @Override
    public List<ShipmentLocationDetails> findDetailsByStatusDeliveryAndManifest(long[] shipmentDetailsIds,
            String[] excludedPackageStatusValues, String deliveryTypeFilter, String manifestIdFilter) {
        // The text cannot be a fixed constant: the two IN lists vary in size with
        // shipmentDetailsIds and excludedPackageStatusValues.
        StringBuilder _stringBuilder = StringUtil.b();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("*");
        _stringBuilder.append(" FROM TABLE_SHIPMENT_LOCATION WHERE shipmentDetailsId IN(");
        final int _inputSize = shipmentDetailsIds.length;
        StringUtil.a(_stringBuilder, _inputSize);
        _stringBuilder.append(" )");
        _stringBuilder.append(" AND packageStatusCd NOT IN (");
        final int _inputSize_1 = excludedPackageStatusValues.length;
        StringUtil.a(_stringBuilder, _inputSize_1);
        _stringBuilder.append(")");
        _stringBuilder.append(" AND deliveryTypeCd = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND manifestId =");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // Placeholders are numbered from 1 in the order they appear in the text. For 3 ids and 2
        // excluded statuses that is 7: ids at 1..3, statuses at 4..5, deliveryTypeCd at 6,
        // manifestId at 7. Adding a clause means changing this count and every index below.
        final int _argCount = 2 + _inputSize + _inputSize_1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.e(_sql, _argCount);
        int _argIndex = 1;
        for (long _item : shipmentDetailsIds) {
            _statement.k1(_argIndex, _item);
            _argIndex ++;
        }
        // Reset to an absolute position rather than carried over from the loop above, so each
        // group's slot depends only on the array lengths.
        _argIndex = 1 + _inputSize;
        for (String _item_1 : excludedPackageStatusValues) {
            // Each excluded status is bound in its own slot. A null element takes the F1 call
            // instead of W0 but still consumes its position.
            if (_item_1 == null) {
                _statement.F1(_argIndex);
            } else {
                _statement.W0(_argIndex, _item_1);
            }
            _argIndex ++;
        }
        // deliveryTypeCd sits right after both IN lists: position n + m + 1.
        _argIndex = 1 + _inputSize + _inputSize_1;
        if (deliveryTypeFilter == null) {
            _statement.F1(_argIndex);
        } else {
            _statement.W0(_argIndex, deliveryTypeFilter);
        }
        // manifestId is the last placeholder: position n + m + 2, which equals _argCount.
        _argIndex = 1 + _inputSize + _inputSize_1 + 1;
        if (manifestIdFilter == null) {
            _statement.F1(_argIndex);
        } else {
            _statement.W0(_argIndex, manifestIdFilter);
        }
        // The ordering matters: b() and c() run before the query, u() runs only after every row is
        // mapped, and g() runs in the outer finally whether or not mapping threw.
        __db.b();
        __db.c();
        try {
            final Cursor _cursor = DBUtil.b(__db, _statement, true, null);
            try {
                // Column indices are resolved once, before either pass, and reused for every row.
                // Renaming a column in the table means changing the string here as well.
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
                // Collect the shipment detail ids first so the related crates can be loaded in one pass.
                final LongSparseArray<ArrayList<ShipmentCrateWithLineItems>> _collectionCrates = new LongSparseArray<ArrayList<ShipmentCrateWithLineItems>>();
                // First pass reads only shipmentDetailsId. A new list is created only when the
                // lookup returns null, so duplicate ids across rows end up with one shared list.
                while (_cursor.moveToNext()) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
                    ArrayList<ShipmentCrateWithLineItems> _tmpRelation = _collectionCrates.h(_tmpKey);
                    if (_tmpRelation == null) {
                        _tmpRelation = new ArrayList<ShipmentCrateWithLineItems>();
                        _collectionCrates.m(_tmpKey, _tmpRelation);
                    }
                }
                // Rewinds to before the first row. Without this, the second moveToNext loop would
                // start past the end and return an empty result.
                _cursor.moveToPosition(-1);
                // Runs after every key is collected and before any row is built, so the lists
                // handed to rows below are exactly the ones passed here.
                loadCratesInto(_collectionCrates);
                // Sized to the row count. Every row adds exactly one item, including rows whose
                // location is null.
                final List<ShipmentLocationDetails> _result = new ArrayList<ShipmentLocationDetails>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    // Stays null for an all-null row. The item is still added with its crate list,
                    // so callers must handle a null location.
                    final ShipmentLocation2 _tmpLocation;
                    // A row with every column null yields no location.
                    if (!(_cursor.isNull(_cursorIndexOfShipmentLocationId) && _cursor.isNull(_cursorIndexOfShipmentDetailsId) && _cursor.isNull(_cursorIndexOfDeliveryOrder) && _cursor.isNull(_cursorIndexOfLocationStatusCd) && _cursor.isNull(_cursorIndexOfCapacityInUnits) && _cursor.isNull(_cursorIndexOfCapacityInVolume) && _cursor.isNull(_cursorIndexOfCapacityInWeight) && _cursor.isNull(_cursorIndexOfServiceTimeInMinutes) && _cursor.isNull(_cursorIndexOfStartTimeWindow) && _cursor.isNull(_cursorIndexOfEndTimeWindow) && _cursor.isNull(_cursorIndexOfEtaWithoutServiceTime) && _cursor.isNull(_cursorIndexOfPackageValue) && _cursor.isNull(_cursorIndexOfShipmentOrderTypeCd) && _cursor.isNull(_cursorIndexOfStartDt) && _cursor.isNull(_cursorIndexOfEndDt) && _cursor.isNull(_cursorIndexOfDeliveryTypeCd) && _cursor.isNull(_cursorIndexOfPaymentType) && _cursor.isNull(_cursorIndexOfOriginClientNodeId) && _cursor.isNull(_cursorIndexOfDestClientNodeId) && _cursor.isNull(_cursorIndexOfClientNodeName) && _cursor.isNull(_cursorIndexOfClientShipmentId) && _cursor.isNull(_cursorIndexOfClientBranchId) && _cursor.isNull(_cursorIndexOfClientNodeId) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfClientNodePhone) && _cursor.isNull(_cursorIndexOfOrderType) && _cursor.isNull(_cursorIndexOfTimeStamp) && _cursor.isNull(_cursorIndexOfCompletedOrderTimeStamp) && _cursor.isNull(_cursorIndexOfEta) && _cursor.isNull(_cursorIndexOfOrderSequence) && _cursor.isNull(_cursorIndexOfPackageStatusCd) && _cursor.isNull(_cursorIndexOfCalculatedEndDt) && _cursor.isNull(_cursorIndexOfIsPartialDeliveryAllowedFl) && _cursor.isNull(_cursorIndexOfShipmentNotes) && _cursor.isNull(_cursorIndexOfDeliveryType) && _cursor.isNull(_cursorIndexOfNodeMobileNumbers) && _cursor.isNull(_cursorIndexOfIsOrderProcessed) && _cursor.isNull(_cursorIndexOfOrderState) && _cursor.isNull(_cursorIndexOfIsP2P) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfAwbNumber) && _cursor.isNull(_cursorIndexOfOrderNo) && _cursor.isNull(_cursorIndexOfServiceTypeDesc) && _cursor.isNull(_cursorIndexOfPackageWeight) && _cursor.isNull(_cursorIndexOfEstimatedDeliveryfee) && _cursor.isNull(_cursorIndexOfMovementType) && _cursor.isNull(_cursorIndexOfOrderTypeCd) && _cursor.isNull(_cursorIndexOfShipmentOrderPaymentType) && _cursor.isNull(_cursorIndexOfClientName) && _cursor.isNull(_cursorIndexOfDeliveryLocationType) && _cursor.isNull(_cursorIndexOfBranchName) && _cursor.isNull(_cursorIndexOfNoOfItems) && _cursor.isNull(_cursorIndexOfNoOfAttempts) && _cursor.isNull(_cursorIndexOfPackageVolume) && _cursor.isNull(_cursorIndexOfAddressLine1) && _cursor.isNull(_cursorIndexOfAddressLine2) && _cursor.isNull(_cursorIndexOfApartment) && _cursor.isNull(_cursorIndexOfStreetName) && _cursor.isNull(_cursorIndexOfLandmark) && _cursor.isNull(_cursorIndexOfLocality) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfPincode) && _cursor.isNull(_cursorIndexOfTimeWindowConfirmedBy) && _cursor.isNull(_cursorIndexOfManifestId) && _cursor.isNull(_cursorIndexOfAddressNotes) && _cursor.isNull(_cursorIndexOfIsOtpGenerated) && _cursor.isNull(_cursorIndexOfSendVerificationCd) && _cursor.isNull(_cursorIndexOfCustomerResendCount) && _cursor.isNull(_cursorIndexOfBranchResendCount) && _cursor.isNull(_cursorIndexOfShipperName) && _cursor.isNull(_cursorIndexOfIsRelayed) )) {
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
                        // capacityInVolume, capacityInWeight and isP2P are read as boxed types so
                        // a SQL NULL stays null. The other numeric columns are read as primitives,
                        // so a NULL there cannot be told apart from the primitive value the cursor
                        // returns for it.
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
                        final String _tmp;
                        // nodeMobileNumbers is stored as a single text column and only becomes a
                        // List<String> through the shared converter.
                        _tmp = _cursor.getString(_cursorIndexOfNodeMobileNumbers);
                        final List<String> _tmpNodeMobileNumbers;
                        _tmpNodeMobileNumbers = __databaseTypeConverters.c(_tmp);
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
                        // Arguments are positional and many share the type String. Swapping two of
                        // them still compiles, so this order must track ShipmentLocation2's
                        // parameter list exactly.
                        _tmpLocation = new ShipmentLocation2(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpDeliveryOrder,_tmpLocationStatusCd,_tmpCapacityInUnits,_tmpCapacityInVolume,_tmpCapacityInWeight,_tmpServiceTimeInMinutes,_tmpStartTimeWindow,_tmpEndTimeWindow,_tmpEtaWithoutServiceTime,_tmpPackageValue,_tmpShipmentOrderTypeCd,_tmpStartDt,_tmpEndDt,_tmpDeliveryTypeCd,_tmpPaymentType,_tmpOriginClientNodeId,_tmpDestClientNodeId,_tmpClientNodeName,_tmpClientShipmentId,_tmpClientBranchId,_tmpClientNodeId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpClientNodePhone,_tmpOrderType,_tmpTimeStamp,_tmpCompletedOrderTimeStamp,_tmpEta,_tmpOrderSequence,_tmpPackageStatusCd,_tmpCalculatedEndDt,_tmpIsPartialDeliveryAllowedFl,_tmpShipmentNotes,_tmpDeliveryType,_tmpNodeMobileNumbers,_tmpIsOrderProcessed,_tmpOrderState,_tmpIsP2P,_tmpPriority,_tmpAwbNumber,_tmpOrderNo,_tmpServiceTypeDesc,_tmpPackageWeight,_tmpEstimatedDeliveryfee,_tmpMovementType,_tmpOrderTypeCd,_tmpShipmentOrderPaymentType,_tmpClientName,_tmpDeliveryLocationType,_tmpBranchName,_tmpNoOfItems,_tmpNoOfAttempts,_tmpPackageVolume,_tmpAddressLine1,_tmpAddressLine2,_tmpApartment,_tmpStreetName,_tmpLandmark,_tmpLocality,_tmpCity,_tmpState,_tmpCountry,_tmpPincode,_tmpTimeWindowConfirmedBy,_tmpManifestId,_tmpAddressNotes,_tmpIsOtpGenerated,_tmpSendVerificationCd,_tmpCustomerResendCount,_tmpBranchResendCount,_tmpShipperName,_tmpIsRelayed);
                    } else  {
                        _tmpLocation = null;
                    }
                    final ArrayList<ShipmentCrateWithLineItems> _tmpCratesCollection;
                    final long _tmpKey_1;
                    // Read again from the same column as in the first pass, so the lookup uses the
                    // same key that was stored there.
                    _tmpKey_1 = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
                    _tmpCratesCollection = _collectionCrates.h(_tmpKey_1);
                    final ArrayList<ShipmentCrateWithLineItems> _tmpCrates;
                    // The fallback guarantees the crates list is never null. Because every key was
                    // stored in the first pass, it is only reached if the lookup misses.
                    if (_tmpCratesCollection != null) {
                        _tmpCrates = _tmpCratesCollection;
                    } else {
                        _tmpCrates = new ArrayList<ShipmentCrateWithLineItems>();
                    }
                    final ShipmentLocationDetails _item_2;
                    _item_2 = new ShipmentLocationDetails(_tmpLocation,_tmpCrates);
                    _result.add(_item_2);
                }
                // Reached only when all rows mapped without an exception. An exception skips it
                // but still closes the cursor, calls l() and then g().
                __db.u();
                return _result;
            } finally {
                // Closes the cursor before the statement's l() and before the outer g(), so the
                // cursor is released first.
                _cursor.close();
                _statement.l();
            }
        } finally {
            __db.g();
        }
    }

    /**
     * Runs an UPDATE: sets locationStatusCd on every row whose shipmentLocationId is in the array.
     * It returns the int produced by executing that statement, not a separate count.
     */
    @Override
    public int countLocationsByStatus(long[] shipmentLocationId, String locationStatusCd) {
        // b() runs before the statement text is built and compiled. Compiling and binding happen
        // before c(), outside the try block.
        __db.b();
        StringBuilder _stringBuilder = StringUtil.b();
        _stringBuilder.append("UPDATE TABLE_SHIPMENT_LOCATION SET locationStatusCd = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE shipmentLocationId IN (");
        final int _inputSize = shipmentLocationId.length;
        StringUtil.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled per call because the IN list length changes with shipmentLocationId.length.
        final SupportSQLiteStatement _stmt = __db.d(_sql);
        int _argIndex = 1;
        // The new status is always placeholder 1, since it appears before the IN list in the text.
        // A null status takes the F1 call.
        if (locationStatusCd == null) {
            _stmt.F1(_argIndex);
        } else {
            _stmt.W0(_argIndex, locationStatusCd);
        }
        // Ids start at 2 because slot 1 holds the status. For 4 ids the slots are 2..5, five in
        // all.
        _argIndex = 2;
        for (long _item : shipmentLocationId) {
            _stmt.k1(_argIndex, _item);
            _argIndex ++;
        }
        // Only execution sits inside the try. An exception while binding above happens before c()
        // and never reaches g().
        __db.c();
        try {
            int _result = _stmt.K();
            // Reached only if K() returns normally. If it throws, g() still runs but u() does not.
            __db.u();
            return _result;
        } finally {
            __db.g();
        }
    }

    /**
     * Runs an UPDATE keyed by shipmentDetailsId, so every location row of a listed shipment detail
     * gets the new packageStatusCd. It returns the int produced by executing that statement.
     */
    @Override
    public int countDetailsByPackageStatus(long[] shipmentDetailsId, String packageStatusCd) {
        __db.b();
        StringBuilder _stringBuilder = StringUtil.b();
        _stringBuilder.append("UPDATE TABLE_SHIPMENT_LOCATION SET packageStatusCd = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE shipmentDetailsId IN (");
        final int _inputSize = shipmentDetailsId.length;
        StringUtil.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.d(_sql);
        // packageStatusCd is placeholder 1, and a null value takes the F1 call. The ids follow
        // from slot 2 in array order.
        int _argIndex = 1;
        if (packageStatusCd == null) {
            _stmt.F1(_argIndex);
        } else {
            _stmt.W0(_argIndex, packageStatusCd);
        }
        // Fixed at 2 because exactly one value placeholder precedes the IN list. Adding another
        // SET column would shift every id by one.
        _argIndex = 2;
        for (long _item : shipmentDetailsId) {
            _stmt.k1(_argIndex, _item);
            _argIndex ++;
        }
        // Same ordering as the other update: compiling and binding happen before c(), and only
        // execution is wrapped so that g() always follows it.
        __db.c();
        try {
            int _result = _stmt.K();
            __db.u();
            return _result;
        } finally {
            __db.g();
        }
    }
}
