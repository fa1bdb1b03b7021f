package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Repository over TABLE_SHIPMENT_LOCATION. Both queries build their SQL at run time, because the
 * IN lists take one placeholder per element of the array passed in, so the placeholder count
 * changes from call to call.
 */
public final class ShipmentLocationDaoImpl implements ShipmentRepository {
	/**
	 * In the shown code this converter is only used to turn the nodeMobileNumbers column into a
	 * list.
	 */
	private final DatabaseTypeConverters __databaseTypeConverters = new DatabaseTypeConverters();

	private final ys4 __db;

	@Override
	public List<ShipmentLocationWithOrders> findDetailsByStatusOnly(long[] ids,String[] statusCodes) {
		final StringBuilder _stringBuilder = mc5.b();
		_stringBuilder.append("SELECT ");
		_stringBuilder.append("*");
		_stringBuilder.append(" FROM TABLE_SHIPMENT_LOCATION WHERE shipmentDetailsId IN(");
		final int _inputSize = ids.length;
		mc5.a(_stringBuilder, _inputSize);
		_stringBuilder.append(" ) AND packageStatusCd NOT IN (");
		final int _inputSize_1 = statusCodes.length;
		mc5.a(_stringBuilder, _inputSize_1);
		_stringBuilder.append(") GROUP BY shipmentDetailsId ORDER BY shipmentDetailsId ");
		final String _sql = _stringBuilder.toString();
		// Placeholders are counted in the order they appear in the SQL. With 3 ids and 2 status
		// codes, there are 5 arguments: ids take 1..3 and codes take 4..5.
		final int _argCount = 0 + _inputSize + _inputSize_1;
		final ct4 _statement = ct4.e(_sql, _argCount);
		// SQLite parameter indexes start at 1, not 0.
		int _argIndex = 1;
		for (long _item : ids) {
			_statement.k1(_argIndex, _item);
			_argIndex++;
		}
		// Status codes start right after the last id. If this offset drifts from the ids count,
		// codes bind into the wrong IN list.
		int _argIndex_1 = 1 + _inputSize;
		for (String _item_1 : statusCodes) {
			if (_item_1 == null) {
				_statement.F1(_argIndex_1);
			} else {
				_statement.W0(_argIndex_1, _item_1);
			}
			_argIndex_1++;
		}
		// __db.c() is matched by __db.g() in the outer finally, so g runs on every exit, including
		// an exception while reading the cursor. __db.u() sits inside the try and is reached only
		// after every row has been mapped.
		__db.b();
		__db.c();
		try {
			final Cursor _cursor = br0.b(__db, _statement, true, null);
			try {
				// Each column index is resolved once by name, before both passes, and reused for
				// every row. The mapping therefore does not depend on the column order that SELECT
				// * returns.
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
				// Collect every shipmentDetailsId first so the related orders can be loaded in one pass
				final v83<ArrayList<ShipmentOrder>> _collectionShipmentOrders = new v83<ArrayList<ShipmentOrder>>();
				// First pass. A shipmentDetailsId seen on several rows gets its list created only
				// once; later rows find it in the map and reuse it.
				while (_cursor.moveToNext()) {
					final long _tmpKey = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
					ArrayList<ShipmentOrder> _tmpShipmentOrdersCollection = _collectionShipmentOrders.h(_tmpKey);
					if (_tmpShipmentOrdersCollection == null) {
						_tmpShipmentOrdersCollection = new ArrayList<ShipmentOrder>();
						_collectionShipmentOrders.m(_tmpKey, _tmpShipmentOrdersCollection);
					}
				}
				// The first pass leaves the cursor after the last row. Moving to -1 makes the next
				// moveToNext land on row 0, so without this the second loop would add nothing.
				_cursor.moveToPosition(-1);
				// This must run after every key has been collected and before the second pass,
				// because the second pass reads each row's orders straight from this map.
				fetchShipmentOrders(_collectionShipmentOrders);
				// Sized to the row count, since the second pass adds exactly one entry per row.
				final List<ShipmentLocationWithOrders> _result = new ArrayList<ShipmentLocationWithOrders>(_cursor.getCount());
				while (_cursor.moveToNext()) {
					final ShipmentLocation2 _item_2;
					// A row whose columns are all null has no location
					final boolean _tmp = _cursor.isNull(_cursorIndexOfShipmentLocationId) && _cursor.isNull(_cursorIndexOfShipmentDetailsId) && _cursor.isNull(_cursorIndexOfDeliveryOrder) && _cursor.isNull(_cursorIndexOfLocationStatusCd) && _cursor.isNull(_cursorIndexOfCapacityInUnits) && _cursor.isNull(_cursorIndexOfCapacityInVolume) && _cursor.isNull(_cursorIndexOfCapacityInWeight) && _cursor.isNull(_cursorIndexOfServiceTimeInMinutes) && _cursor.isNull(_cursorIndexOfStartTimeWindow) && _cursor.isNull(_cursorIndexOfEndTimeWindow) && _cursor.isNull(_cursorIndexOfEtaWithoutServiceTime) && _cursor.isNull(_cursorIndexOfPackageValue) && _cursor.isNull(_cursorIndexOfShipmentOrderTypeCd) && _cursor.isNull(_cursorIndexOfStartDt) && _cursor.isNull(_cursorIndexOfEndDt) && _cursor.isNull(_cursorIndexOfDeliveryTypeCd) && _cursor.isNull(_cursorIndexOfPaymentType) && _cursor.isNull(_cursorIndexOfOriginClientNodeId) && _cursor.isNull(_cursorIndexOfDestClientNodeId) && _cursor.isNull(_cursorIndexOfClientNodeName) && _cursor.isNull(_cursorIndexOfClientShipmentId) && _cursor.isNull(_cursorIndexOfClientBranchId) && _cursor.isNull(_cursorIndexOfClientNodeId) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfClientNodePhone) && _cursor.isNull(_cursorIndexOfOrderType) && _cursor.isNull(_cursorIndexOfTimeStamp) && _cursor.isNull(_cursorIndexOfCompletedOrderTimeStamp) && _cursor.isNull(_cursorIndexOfEta) && _cursor.isNull(_cursorIndexOfOrderSequence) && _cursor.isNull(_cursorIndexOfPackageStatusCd) && _cursor.isNull(_cursorIndexOfCalculatedEndDt) && _cursor.isNull(_cursorIndexOfIsPartialDeliveryAllowedFl) && _cursor.isNull(_cursorIndexOfShipmentNotes) && _cursor.isNull(_cursorIndexOfDeliveryType) && _cursor.isNull(_cursorIndexOfNodeMobileNumbers) && _cursor.isNull(_cursorIndexOfIsOrderProcessed) && _cursor.isNull(_cursorIndexOfOrderState) && _cursor.isNull(_cursorIndexOfIsP2P) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfAwbNumber) && _cursor.isNull(_cursorIndexOfOrderNo) && _cursor.isNull(_cursorIndexOfServiceTypeDesc) && _cursor.isNull(_cursorIndexOfPackageWeight) && _cursor.isNull(_cursorIndexOfEstimatedDeliveryfee) && _cursor.isNull(_cursorIndexOfMovementType) && _cursor.isNull(_cursorIndexOfOrderTypeCd) && _cursor.isNull(_cursorIndexOfShipmentOrderPaymentType) && _cursor.isNull(_cursorIndexOfClientName) && _cursor.isNull(_cursorIndexOfDeliveryLocationType) && _cursor.isNull(_cursorIndexOfBranchName) && _cursor.isNull(_cursorIndexOfNoOfItems) && _cursor.isNull(_cursorIndexOfNoOfAttempts) && _cursor.isNull(_cursorIndexOfPackageVolume) && _cursor.isNull(_cursorIndexOfAddressLine1) && _cursor.isNull(_cursorIndexOfAddressLine2) && _cursor.isNull(_cursorIndexOfApartment) && _cursor.isNull(_cursorIndexOfStreetName) && _cursor.isNull(_cursorIndexOfLandmark) && _cursor.isNull(_cursorIndexOfLocality) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfPincode) && _cursor.isNull(_cursorIndexOfTimeWindowConfirmedBy) && _cursor.isNull(_cursorIndexOfManifestId) && _cursor.isNull(_cursorIndexOfAddressNotes) && _cursor.isNull(_cursorIndexOfIsOtpGenerated) && _cursor.isNull(_cursorIndexOfSendVerificationCd) && _cursor.isNull(_cursorIndexOfCustomerResendCount) && _cursor.isNull(_cursorIndexOfBranchResendCount) && _cursor.isNull(_cursorIndexOfShipperName) && _cursor.isNull(_cursorIndexOfIsRelayed);
					// Such a row is still added to the result, with a null location but its orders
					// list.
					if (_tmp) {
						_item_2 = null;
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
						// capacityInVolume, capacityInWeight and isP2P are the only numeric
						// columns read with a null check, so they keep NULL as null. The other
						// int, long and double columns are read directly, and a NULL in them is
						// not told apart from a stored number.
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
						// The list is kept in a single text column. What a NULL or empty value
						// turns into is decided by toStringList.
						_tmpNodeMobileNumbers = __databaseTypeConverters.toStringList(_tmp_1);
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
						_item_2 = new ShipmentLocation2(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpDeliveryOrder,_tmpLocationStatusCd,_tmpCapacityInUnits,_tmpCapacityInVolume,_tmpCapacityInWeight,_tmpServiceTimeInMinutes,_tmpStartTimeWindow,_tmpEndTimeWindow,_tmpEtaWithoutServiceTime,_tmpPackageValue,_tmpShipmentOrderTypeCd,_tmpStartDt,_tmpEndDt,_tmpDeliveryTypeCd,_tmpPaymentType,_tmpOriginClientNodeId,_tmpDestClientNodeId,_tmpClientNodeName,_tmpClientShipmentId,_tmpClientBranchId,_tmpClientNodeId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpClientNodePhone,_tmpOrderType,_tmpTimeStamp,_tmpCompletedOrderTimeStamp,_tmpEta,_tmpOrderSequence,_tmpPackageStatusCd,_tmpCalculatedEndDt,_tmpIsPartialDeliveryAllowedFl,_tmpShipmentNotes,_tmpDeliveryType,_tmpNodeMobileNumbers,_tmpIsOrderProcessed,_tmpOrderState,_tmpIsP2P,_tmpPriority,_tmpAwbNumber,_tmpOrderNo,_tmpServiceTypeDesc,_tmpPackageWeight,_tmpEstimatedDeliveryfee,_tmpMovementType,_tmpOrderTypeCd,_tmpShipmentOrderPaymentType,_tmpClientName,_tmpDeliveryLocationType,_tmpBranchName,_tmpNoOfItems,_tmpNoOfAttempts,_tmpPackageVolume,_tmpAddressLine1,_tmpAddressLine2,_tmpApartment,_tmpStreetName,_tmpLandmark,_tmpLocality,_tmpCity,_tmpState,_tmpCountry,_tmpPincode,_tmpTimeWindowConfirmedBy,_tmpManifestId,_tmpAddressNotes,_tmpIsOtpGenerated,_tmpSendVerificationCd,_tmpCustomerResendCount,_tmpBranchResendCount,_tmpShipperName,_tmpIsRelayed);
					}
					// The key is read again from the current row, so the lookup matches the key
					// stored in the first pass. If the lookup returns null, an empty list is used
					// instead, so the orders list passed to ShipmentLocationWithOrders is never
					// null.
					final ArrayList<ShipmentOrder> _tmpShipmentOrdersCollection_1 = _collectionShipmentOrders.h(_cursor.getLong(_cursorIndexOfShipmentDetailsId));
					_result.add(new ShipmentLocationWithOrders(_item_2,_tmpShipmentOrdersCollection_1 != null ? _tmpShipmentOrdersCollection_1 : new ArrayList<ShipmentOrder>()));
				}
				// Reached only when every row has mapped without an exception; the result is
				// returned after it.
				__db.u();
				return _result;
			} finally {
				_cursor.close();
				// Runs after the cursor is closed, on both the normal and the exception path.
				_statement.l();
			}
		} finally {
			__db.g();
		}
	}

	@Override
	public List<Long> listProcessedDetailIds(long[] ids,String deliveryTypeCd,int orderProcessed) {
		final StringBuilder _stringBuilder = mc5.b();
		_stringBuilder.append("SELECT DISTINCT(shipmentLocationId) FROM TABLE_SHIPMENT_LOCATION WHERE shipmentDetailsId IN (");
		final int _inputSize = ids.length;
		mc5.a(_stringBuilder, _inputSize);
		_stringBuilder.append(") AND deliveryTypeCd =");
		_stringBuilder.append("?");
		_stringBuilder.append(" AND isOrderProcessed != ");
		_stringBuilder.append("?");
		_stringBuilder.append(" ");
		final String _sql = _stringBuilder.toString();
		// ids take the first placeholders, then one each for deliveryTypeCd and orderProcessed.
		// With 4 ids, there are 6 arguments: ids take 1..4, deliveryTypeCd takes 5 and
		// orderProcessed takes 6.
		final int _argCount = 0 + _inputSize + 1 + 1;
		final ct4 _statement = ct4.e(_sql, _argCount);
		int _argIndex = 1;
		for (long _item : ids) {
			_statement.k1(_argIndex, _item);
			_argIndex++;
		}
		// deliveryTypeCd binds right after the last id. orderProcessed then takes the next index
		// once _argIndex_1 has been incremented.
		int _argIndex_1 = 1 + _inputSize;
		if (deliveryTypeCd == null) {
			_statement.F1(_argIndex_1);
		} else {
			_statement.W0(_argIndex_1, deliveryTypeCd);
		}
		_argIndex_1++;
		// The int is widened to long and bound the same way as the ids.
		_statement.k1(_argIndex_1, orderProcessed);
		__db.b();
		// Unlike findDetailsByStatusOnly, this read is not wrapped in __db.c(), __db.u() and
		// __db.g(), and it passes false as the third argument.
		final Cursor _cursor = br0.b(__db, _statement, false, null);
		try {
			// Sized to the row count, since each row adds exactly one element.
			final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final Long _item_1;
				// A NULL shipmentLocationId is kept as a null element rather than skipped, so
				// callers may see null in the list. DISTINCT allows at most one such element.
				if (_cursor.isNull(0)) {
					_item_1 = null;
				} else {
					_item_1 = _cursor.getLong(0);
				}
				_result.add(_item_1);
			}
			return _result;
		} finally {
			_cursor.close();
			// Runs after the cursor is closed, whether the loop finishes or throws.
			_statement.l();
		}
	}

}
