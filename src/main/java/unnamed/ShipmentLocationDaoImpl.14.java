package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads shipment locations from TABLE_SHIPMENT_LOCATION with SQL built at call time, and pairs
 * each row with a list of ShipmentOrder keyed by its shipmentDetailsId.
 */
public final class ShipmentLocationDaoImpl implements ShipmentRepository {
    private final DatabaseTypeConverters __databaseTypeConverters = new DatabaseTypeConverters();
    private final ys4 __db;

    /**
     * Returns one item per manifestId among locations whose shipmentDetailsId is in
     * shipmentDetailsIds and whose packageStatusCd is not in shipmentLocationState. Rows with an
     * empty manifestId are left out. With 3 ids and 2 states, the ids take arguments 1 to 3 and
     * the states take 4 and 5.
     */
    @Override
    public List<ShipmentLocationWithOrders> findDetailsForNotification(long[] shipmentDetailsIds,
            String[] shipmentLocationState) {
        // The SQL text is built per call because the two IN lists change length with the arrays,
        // so one fixed string cannot serve every call.
        StringBuilder _sb = mc5.b();
        _sb.append("SELECT ");
        _sb.append("*");
        _sb.append(" FROM TABLE_SHIPMENT_LOCATION WHERE shipmentDetailsId IN(");
        final int _inputSize = shipmentDetailsIds.length;
        mc5.a(_sb, _inputSize);
        // The opening bracket of the first list is closed here. The count given just above must
        // equal the number of ids bound below, or the indices stop lining up with the SQL.
        _sb.append(" ) AND packageStatusCd NOT IN (");
        final int _inputSize_1 = shipmentLocationState.length;
        mc5.a(_sb, _inputSize_1);
        // In SQL a NULL manifestId fails the != '' test as well, so rows with no manifestId are
        // dropped too. GROUP BY gives one row per manifestId. The query does not fix which row of
        // a group supplies the other columns. A null entry in shipmentLocationState makes NOT IN
        // never true, so the query then returns no rows.
        _sb.append(") AND manifestId !='' GROUP BY manifestId ");
        final String _sql = _sb.toString();
        // This must equal the number of values bound below. For 3 ids and 2 states it is 5.
        final int _argCount = 0 + _inputSize + _inputSize_1;
        final ct4 _statement = ct4.e(_sql, _argCount);
        // SQL argument positions start at 1, not 0.
        int _argIndex = 1;
        for (long _item : shipmentDetailsIds) {
            _statement.k1(_argIndex, _item);
            _argIndex ++;
        }

        // The states start right after the last id. With 3 ids the first state goes to index 4. If
        // this reset were dropped, the states would only line up by the counter carrying on from
        // the loop above.
        _argIndex = 1 + _inputSize;
        for (String _item_1 : shipmentLocationState) {
            // A null state is bound through a separate call rather than passed as a string.
            if (_item_1 == null) {
                _statement.F1(_argIndex);
            } else {
                _statement.W0(_argIndex, _item_1);
            }
            _argIndex ++;
        }

        this.__db.b();
        // From here to the return, the work sits between c() and g(). The finally block below runs
        // g() on every exit, including when reading the cursor throws.
        this.__db.c();
        try {
            final Cursor _cursor = br0.b(this.__db, _statement, true, null);
            try {
                // Column positions are looked up by name once, before any row is read. The column
                // order of SELECT * therefore does not matter to the reads below.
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
                // Collect every shipment key first so the related orders can be loaded in one pass
                final v83<ArrayList<ShipmentOrder>> _collectionShipmentOrders = new v83<ArrayList<ShipmentOrder>>();
                while (_cursor.moveToNext()) {
                    // The first pass reads only shipmentDetailsId. Several rows, one per
                    // manifestId, can share a key, and a list is created only for a key not seen
                    // before.
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
                    ArrayList<ShipmentOrder> _tmpShipmentOrdersCollection = _collectionShipmentOrders.h(_tmpKey);
                    if (_tmpShipmentOrdersCollection == null) {
                        _tmpShipmentOrdersCollection = new ArrayList<ShipmentOrder>();
                        _collectionShipmentOrders.m(_tmpKey, _tmpShipmentOrdersCollection);
                    }
                }
                // The first loop leaves the cursor past the last row. Without moving back before
                // the first row, the second loop would read nothing and the result would be empty.
                _cursor.moveToPosition(-1);
                // This is called after every key has a list and before any item is built. The
                // lists handed to the items are the same objects passed in here.
                loadCratesInto(_collectionShipmentOrders);
                // The result holds exactly one item per cursor row, so the row count is its final
                // size.
                final List<ShipmentLocationWithOrders> _result = new ArrayList<ShipmentLocationWithOrders>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    // The location can be null. An item is still added for that row, together with
                    // its orders list.
                    final ShipmentLocation2 _tmpShipmentLocation;
                    final boolean _tmp;
                    _tmp = _cursor.isNull(_cursorIndexOfShipmentLocationId);
                    // A row with every column null has no location
                    if (_tmp && _cursor.isNull(_cursorIndexOfShipmentDetailsId) && _cursor.isNull(_cursorIndexOfDeliveryOrder) && _cursor.isNull(_cursorIndexOfLocationStatusCd) && _cursor.isNull(_cursorIndexOfCapacityInUnits) && _cursor.isNull(_cursorIndexOfCapacityInVolume) && _cursor.isNull(_cursorIndexOfCapacityInWeight) && _cursor.isNull(_cursorIndexOfServiceTimeInMinutes) && _cursor.isNull(_cursorIndexOfStartTimeWindow) && _cursor.isNull(_cursorIndexOfEndTimeWindow) && _cursor.isNull(_cursorIndexOfEtaWithoutServiceTime) && _cursor.isNull(_cursorIndexOfPackageValue) && _cursor.isNull(_cursorIndexOfShipmentOrderTypeCd) && _cursor.isNull(_cursorIndexOfStartDt) && _cursor.isNull(_cursorIndexOfEndDt) && _cursor.isNull(_cursorIndexOfDeliveryTypeCd) && _cursor.isNull(_cursorIndexOfPaymentType) && _cursor.isNull(_cursorIndexOfOriginClientNodeId) && _cursor.isNull(_cursorIndexOfDestClientNodeId) && _cursor.isNull(_cursorIndexOfClientNodeName) && _cursor.isNull(_cursorIndexOfClientShipmentId) && _cursor.isNull(_cursorIndexOfClientBranchId) && _cursor.isNull(_cursorIndexOfClientNodeId) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfClientNodePhone) && _cursor.isNull(_cursorIndexOfOrderType) && _cursor.isNull(_cursorIndexOfTimeStamp) && _cursor.isNull(_cursorIndexOfCompletedOrderTimeStamp) && _cursor.isNull(_cursorIndexOfEta) && _cursor.isNull(_cursorIndexOfOrderSequence) && _cursor.isNull(_cursorIndexOfPackageStatusCd) && _cursor.isNull(_cursorIndexOfCalculatedEndDt) && _cursor.isNull(_cursorIndexOfIsPartialDeliveryAllowedFl) && _cursor.isNull(_cursorIndexOfShipmentNotes) && _cursor.isNull(_cursorIndexOfDeliveryType) && _cursor.isNull(_cursorIndexOfNodeMobileNumbers) && _cursor.isNull(_cursorIndexOfIsOrderProcessed) && _cursor.isNull(_cursorIndexOfOrderState) && _cursor.isNull(_cursorIndexOfIsP2P) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfAwbNumber) && _cursor.isNull(_cursorIndexOfOrderNo) && _cursor.isNull(_cursorIndexOfServiceTypeDesc) && _cursor.isNull(_cursorIndexOfPackageWeight) && _cursor.isNull(_cursorIndexOfEstimatedDeliveryfee) && _cursor.isNull(_cursorIndexOfMovementType) && _cursor.isNull(_cursorIndexOfOrderTypeCd) && _cursor.isNull(_cursorIndexOfShipmentOrderPaymentType) && _cursor.isNull(_cursorIndexOfClientName) && _cursor.isNull(_cursorIndexOfDeliveryLocationType) && _cursor.isNull(_cursorIndexOfBranchName) && _cursor.isNull(_cursorIndexOfNoOfItems) && _cursor.isNull(_cursorIndexOfNoOfAttempts) && _cursor.isNull(_cursorIndexOfPackageVolume) && _cursor.isNull(_cursorIndexOfAddressLine1) && _cursor.isNull(_cursorIndexOfAddressLine2) && _cursor.isNull(_cursorIndexOfApartment) && _cursor.isNull(_cursorIndexOfStreetName) && _cursor.isNull(_cursorIndexOfLandmark) && _cursor.isNull(_cursorIndexOfLocality) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfPincode) && _cursor.isNull(_cursorIndexOfTimeWindowConfirmedBy) && _cursor.isNull(_cursorIndexOfManifestId) && _cursor.isNull(_cursorIndexOfAddressNotes) && _cursor.isNull(_cursorIndexOfIsOtpGenerated) && _cursor.isNull(_cursorIndexOfSendVerificationCd) && _cursor.isNull(_cursorIndexOfCustomerResendCount) && _cursor.isNull(_cursorIndexOfBranchResendCount) && _cursor.isNull(_cursorIndexOfShipperName) && _cursor.isNull(_cursorIndexOfIsRelayed)) {
                        _tmpShipmentLocation = null;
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
                        // capacityInVolume and capacityInWeight are read into boxed Double after a
                        // null check, so a stored NULL stays null. The columns read with primitive
                        // getters cannot report null this way.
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
                        // nodeMobileNumbers is stored as a single text column and turned into a
                        // list by the converter held in the field.
                        _tmpNodeMobileNumbers = this.__databaseTypeConverters.c(_tmp_1);
                        final int _tmpIsOrderProcessed;
                        _tmpIsOrderProcessed = _cursor.getInt(_cursorIndexOfIsOrderProcessed);
                        final String _tmpOrderState;
                        _tmpOrderState = _cursor.getString(_cursorIndexOfOrderState);
                        // isP2P is the only integer column here kept as a nullable Integer. The
                        // other int columns go straight into primitives.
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
                        // The arguments are positional and follow the column order above. A column
                        // added to or moved in ShipmentLocation2 has to be matched here in the
                        // same place.
                        _tmpShipmentLocation = new ShipmentLocation2(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpDeliveryOrder,_tmpLocationStatusCd,_tmpCapacityInUnits,_tmpCapacityInVolume,_tmpCapacityInWeight,_tmpServiceTimeInMinutes,_tmpStartTimeWindow,_tmpEndTimeWindow,_tmpEtaWithoutServiceTime,_tmpPackageValue,_tmpShipmentOrderTypeCd,_tmpStartDt,_tmpEndDt,_tmpDeliveryTypeCd,_tmpPaymentType,_tmpOriginClientNodeId,_tmpDestClientNodeId,_tmpClientNodeName,_tmpClientShipmentId,_tmpClientBranchId,_tmpClientNodeId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpClientNodePhone,_tmpOrderType,_tmpTimeStamp,_tmpCompletedOrderTimeStamp,_tmpEta,_tmpOrderSequence,_tmpPackageStatusCd,_tmpCalculatedEndDt,_tmpIsPartialDeliveryAllowedFl,_tmpShipmentNotes,_tmpDeliveryType,_tmpNodeMobileNumbers,_tmpIsOrderProcessed,_tmpOrderState,_tmpIsP2P,_tmpPriority,_tmpAwbNumber,_tmpOrderNo,_tmpServiceTypeDesc,_tmpPackageWeight,_tmpEstimatedDeliveryfee,_tmpMovementType,_tmpOrderTypeCd,_tmpShipmentOrderPaymentType,_tmpClientName,_tmpDeliveryLocationType,_tmpBranchName,_tmpNoOfItems,_tmpNoOfAttempts,_tmpPackageVolume,_tmpAddressLine1,_tmpAddressLine2,_tmpApartment,_tmpStreetName,_tmpLandmark,_tmpLocality,_tmpCity,_tmpState,_tmpCountry,_tmpPincode,_tmpTimeWindowConfirmedBy,_tmpManifestId,_tmpAddressNotes,_tmpIsOtpGenerated,_tmpSendVerificationCd,_tmpCustomerResendCount,_tmpBranchResendCount,_tmpShipperName,_tmpIsRelayed);
                    }
                    final ArrayList<ShipmentOrder> _tmpShipmentOrdersCollection_1;
                    final long _tmpKey_1;
                    // The key is read again from the current row, because the first pass kept no
                    // row-to-list mapping, only key-to-list.
                    _tmpKey_1 = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
                    _tmpShipmentOrdersCollection_1 = _collectionShipmentOrders.h(_tmpKey_1);
                    final ArrayList<ShipmentOrder> _tmpShipmentOrdersCollection_2;
                    // The fallback means the list handed to ShipmentLocationWithOrders is never
                    // null, even for a key with no entry.
                    if (_tmpShipmentOrdersCollection_1 != null) {
                        _tmpShipmentOrdersCollection_2 = _tmpShipmentOrdersCollection_1;
                    } else {
                        _tmpShipmentOrdersCollection_2 = new ArrayList<ShipmentOrder>();
                    }
                    final ShipmentLocationWithOrders _item_2;
                    _item_2 = new ShipmentLocationWithOrders(_tmpShipmentLocation,_tmpShipmentOrdersCollection_2);
                    _result.add(_item_2);
                }
                // u() is reached only after every row has become an item. If any read throws, this
                // is skipped, but g() still runs in the outer finally.
                this.__db.u();
                return _result;
            } finally {
                // The cursor is closed first and then l() is called on the statement. Both run
                // whether or not building the result threw.
                _cursor.close();
                _statement.l();
            }
        } finally {
            this.__db.g();
        }
    }
}
