package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads rows of TABLE_SHIPMENT_LOCATION into ShipmentLocation2 objects and bare id arrays, and
 * updates one flag by detail id. Every method binds its values by position, so the binding order
 * must track the SQL text exactly.
 */
public final class ShipmentLocationDaoImpl implements ShipmentRepository {
  /**
   * One converter instance is shared by all calls. It turns the stored nodeMobileNumbers string
   * into a list when a row is read.
   */
  private final DatabaseTypeConverters __databaseTypeConverters = new DatabaseTypeConverters();

  private final ys4 __db;

  /**
   * This is used only by updateStatusByDetailId. It is taken with a() and given back with f() on
   * every call, so it is reused rather than rebuilt.
   */
  private final l35 __preparedStmtOfUpdateOrderProcessedStatus;

  @Override
  public List<ShipmentLocation2> findShipmentsByLocationIdsAndStatus(long[] ids, String type,
      String[] status) {
    final StringBuilder _stringBuilder = mc5.b();
    _stringBuilder.append("SELECT  ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM TABLE_SHIPMENT_LOCATION WHERE locationStatusCd IN (");
    final int _inputSize = status.length;
    mc5.a(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND shipmentLocationId IN (");
    final int _inputSize_1 = ids.length;
    mc5.a(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") AND deliveryTypeCd =");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One binding per status value, one per id and one for type. For example, 2 statuses and 3 ids
    // give 2 + 3 + 1 = 6. With both arrays empty the count is 1, for type alone.
    final int _argCount = 0 + _inputSize + _inputSize_1 + 1;
    final ct4 _statement = ct4.e(_sql, _argCount);
    // Positions follow the order of the clauses in the SQL text, not the order of the parameters.
    // Statuses take 1.._inputSize, ids come next, and type comes last. With 2 statuses and 3 ids,
    // statuses sit at 1-2, ids at 3-5 and type at 6.
    int _argIndex = 1;
    for (String _item : status) {
      // A null element takes its own call but still uses a position, so the positions after it do
      // not shift.
      if (_item == null) {
        _statement.F1(_argIndex);
      } else {
        _statement.W0(_argIndex, _item);
      }
      _argIndex++;
    }
    // The ids start right after the last status. Computing this from _inputSize, not from where
    // the first loop stopped, keeps the offset correct even if that loop changes.
    int _argIndex_1 = 1 + _inputSize;
    for (long _item_1 : ids) {
      _statement.k1(_argIndex_1, _item_1);
      _argIndex_1++;
    }
    // The last position is 1 + status count + id count. It is reassigned here, so the value
    // _argIndex had after the status loop does not matter.
    _argIndex = 1 + _inputSize + _inputSize_1;
    if (type == null) {
      _statement.F1(_argIndex);
    } else {
      _statement.W0(_argIndex, type);
    }
    __db.b();
    // The cursor is closed in the finally block below. Every exit from this point, including an
    // exception while mapping a row, goes through it.
    final Cursor _cursor = br0.b(__db, _statement, false, null);
    try {
      // Each index is fetched once, before the loop, and reused for every row. The name strings
      // must match the table's column names exactly.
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
      // The list is presized to the row count, so adding rows never grows it.
      final List<ShipmentLocation2> _result = new ArrayList<ShipmentLocation2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShipmentLocation2 _item_2;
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
        // capacityInVolume, capacityInWeight and isP2P are checked with isNull and held in boxed
        // types, so a NULL column stays null rather than being read as a number. The other numeric
        // columns have no such check.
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
        final String _tmpNodeMobileNumbers;
        _tmpNodeMobileNumbers = _cursor.getString(_cursorIndexOfNodeMobileNumbers);
        final List<String> _tmpNodeMobileNumberList;
        // The list comes from the converter, not straight from the cursor. Whatever it returns for
        // a null or empty string is stored as is.
        _tmpNodeMobileNumberList = __databaseTypeConverters.stringToList(_tmpNodeMobileNumbers);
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
        // The constructor takes its values by position, so this argument list must keep the exact
        // parameter order of ShipmentLocation2. A column added to the table needs a read step
        // above and an argument at the matching place here, and the same change must be made in
        // findShipmentsByStatus, because the two methods map rows with identical code.
        _item_2 = new ShipmentLocation2(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpDeliveryOrder,_tmpLocationStatusCd,_tmpCapacityInUnits,_tmpCapacityInVolume,_tmpCapacityInWeight,_tmpServiceTimeInMinutes,_tmpStartTimeWindow,_tmpEndTimeWindow,_tmpEtaWithoutServiceTime,_tmpPackageValue,_tmpShipmentOrderTypeCd,_tmpStartDt,_tmpEndDt,_tmpDeliveryTypeCd,_tmpPaymentType,_tmpOriginClientNodeId,_tmpDestClientNodeId,_tmpClientNodeName,_tmpClientShipmentId,_tmpClientBranchId,_tmpClientNodeId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpClientNodePhone,_tmpOrderType,_tmpTimeStamp,_tmpCompletedOrderTimeStamp,_tmpEta,_tmpOrderSequence,_tmpPackageStatusCd,_tmpCalculatedEndDt,_tmpIsPartialDeliveryAllowedFl,_tmpShipmentNotes,_tmpDeliveryType,_tmpNodeMobileNumberList,_tmpIsOrderProcessed,_tmpOrderState,_tmpIsP2P,_tmpPriority,_tmpAwbNumber,_tmpOrderNo,_tmpServiceTypeDesc,_tmpPackageWeight,_tmpEstimatedDeliveryfee,_tmpMovementType,_tmpOrderTypeCd,_tmpShipmentOrderPaymentType,_tmpClientName,_tmpDeliveryLocationType,_tmpBranchName,_tmpNoOfItems,_tmpNoOfAttempts,_tmpPackageVolume,_tmpAddressLine1,_tmpAddressLine2,_tmpApartment,_tmpStreetName,_tmpLandmark,_tmpLocality,_tmpCity,_tmpState,_tmpCountry,_tmpPincode,_tmpTimeWindowConfirmedBy,_tmpManifestId,_tmpAddressNotes,_tmpIsOtpGenerated,_tmpSendVerificationCd,_tmpCustomerResendCount,_tmpBranchResendCount,_tmpShipperName,_tmpIsRelayed);
        _result.add(_item_2);
      }
      return _result;
    } finally {
      // The cursor is closed first, and then _statement.l() runs. Both happen on success and on
      // failure.
      _cursor.close();
      _statement.l();
    }
  }

  @Override
  public List<ShipmentLocation2> findShipmentsByStatus(String status) {
    final String _sql = "SELECT  * FROM TABLE_SHIPMENT_LOCATION WHERE locationStatusCd  = ? ORDER BY shipmentDetailsId ASC";
    final ct4 _statement = ct4.e(_sql, 1);
    int _argIndex = 1;
    // A null status takes the separate call. The statement still holds its single binding at
    // position 1.
    if (status == null) {
      _statement.F1(_argIndex);
    } else {
      _statement.W0(_argIndex, status);
    }
    __db.b();
    final Cursor _cursor = br0.b(__db, _statement, false, null);
    try {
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
      // The list is presized from the row count, in the same way as in the multi-value query.
      final List<ShipmentLocation2> _result = new ArrayList<ShipmentLocation2>(_cursor.getCount());
      // Each row is mapped into a ShipmentLocation2 in the same order as in
      // findShipmentsByLocationIdsAndStatus, and the two mappings must stay identical.
      while(_cursor.moveToNext()) {
        final ShipmentLocation2 _item_2;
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
        final String _tmpNodeMobileNumbers;
        _tmpNodeMobileNumbers = _cursor.getString(_cursorIndexOfNodeMobileNumbers);
        final List<String> _tmpNodeMobileNumberList;
        _tmpNodeMobileNumberList = __databaseTypeConverters.stringToList(_tmpNodeMobileNumbers);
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
        _item_2 = new ShipmentLocation2(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpDeliveryOrder,_tmpLocationStatusCd,_tmpCapacityInUnits,_tmpCapacityInVolume,_tmpCapacityInWeight,_tmpServiceTimeInMinutes,_tmpStartTimeWindow,_tmpEndTimeWindow,_tmpEtaWithoutServiceTime,_tmpPackageValue,_tmpShipmentOrderTypeCd,_tmpStartDt,_tmpEndDt,_tmpDeliveryTypeCd,_tmpPaymentType,_tmpOriginClientNodeId,_tmpDestClientNodeId,_tmpClientNodeName,_tmpClientShipmentId,_tmpClientBranchId,_tmpClientNodeId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpClientNodePhone,_tmpOrderType,_tmpTimeStamp,_tmpCompletedOrderTimeStamp,_tmpEta,_tmpOrderSequence,_tmpPackageStatusCd,_tmpCalculatedEndDt,_tmpIsPartialDeliveryAllowedFl,_tmpShipmentNotes,_tmpDeliveryType,_tmpNodeMobileNumberList,_tmpIsOrderProcessed,_tmpOrderState,_tmpIsP2P,_tmpPriority,_tmpAwbNumber,_tmpOrderNo,_tmpServiceTypeDesc,_tmpPackageWeight,_tmpEstimatedDeliveryfee,_tmpMovementType,_tmpOrderTypeCd,_tmpShipmentOrderPaymentType,_tmpClientName,_tmpDeliveryLocationType,_tmpBranchName,_tmpNoOfItems,_tmpNoOfAttempts,_tmpPackageVolume,_tmpAddressLine1,_tmpAddressLine2,_tmpApartment,_tmpStreetName,_tmpLandmark,_tmpLocality,_tmpCity,_tmpState,_tmpCountry,_tmpPincode,_tmpTimeWindowConfirmedBy,_tmpManifestId,_tmpAddressNotes,_tmpIsOtpGenerated,_tmpSendVerificationCd,_tmpCustomerResendCount,_tmpBranchResendCount,_tmpShipperName,_tmpIsRelayed);
        _result.add(_item_2);
      }
      return _result;
    } finally {
      // The cursor is closed before _statement.l(), on every exit path.
      _cursor.close();
      _statement.l();
    }
  }

  @Override
  public long[] findLocationIdsByPackageStatus(long[] ids, String deliveryType, String packageStatus,
      String locationStatus) {
    final StringBuilder _stringBuilder = mc5.b();
    _stringBuilder.append("SELECT  shipmentLocationId FROM TABLE_SHIPMENT_LOCATION WHERE packageStatusCd = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND shipmentLocationId IN (");
    final int _inputSize = ids.length;
    mc5.a(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND deliveryTypeCd =");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND locationStatusCd  = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The order here is packageStatus, then the ids, then deliveryType, then locationStatus, which
    // differs from the parameter order. With 3 ids the count is 1 + 3 + 1 + 1 = 6, and positions
    // are packageStatus 1, ids 2-4, deliveryType 5, locationStatus 6.
    final int _argCount = 1 + _inputSize + 1 + 1;
    final ct4 _statement = ct4.e(_sql, _argCount);
    int _argIndex = 1;
    // A null packageStatus goes through the separate call but still fills position 1.
    if (packageStatus == null) {
      _statement.F1(_argIndex);
    } else {
      _statement.W0(_argIndex, packageStatus);
    }
    // The ids start at position 2 because packageStatus alone takes position 1.
    _argIndex = 1 + 1;
    for (long _item : ids) {
      _statement.k1(_argIndex, _item);
      _argIndex++;
    }
    // deliveryType comes directly after the last id. With 3 ids that is position 5.
    _argIndex = 1 + 1 + _inputSize;
    // A null deliveryType still uses its position, so locationStatus stays last.
    if (deliveryType == null) {
      _statement.F1(_argIndex);
    } else {
      _statement.W0(_argIndex, deliveryType);
    }
    // locationStatus is always the final position, one past deliveryType.
    _argIndex = 1 + 1 + _inputSize + 1;
    if (locationStatus == null) {
      _statement.F1(_argIndex);
    } else {
      _statement.W0(_argIndex, locationStatus);
    }
    __db.b();
    final Cursor _cursor = br0.b(__db, _statement, false, null);
    try {
      // The array is sized from the row count before any row is read. An empty result gives a
      // zero-length array, never null.
      final long[] _result = new long[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final long _item_1;
        // Column 0 is read because the SELECT lists only shipmentLocationId. Adding a column to
        // the front of that list would change what is read here.
        _item_1 = _cursor.getLong(0);
        _result[_index] = _item_1;
        _index++;
      }
      return _result;
    } finally {
      // The cursor is closed, and then _statement.l() runs, whether the array is returned or
      // reading throws.
      _cursor.close();
      _statement.l();
    }
  }

  @Override
  public int updateStatusByDetailId(long detailId, int isOrderProcessed) {
    __db.b();
    // The statement is taken here and must be handed back through f() in the finally block below,
    // or the next call will not get it back.
    final kf5 _stmt = __preparedStmtOfUpdateOrderProcessedStatus.a();
    int _argIndex = 1;
    // Position 1 takes the flag and position 2 the detail id. These positions must follow the
    // order of the markers in the prepared update. The int flag is widened to long when it is
    // bound.
    _stmt.k1(_argIndex, isOrderProcessed);
    _argIndex = 2;
    _stmt.k1(_argIndex, detailId);
    // K() runs only after __db.c(). __db.u() is reached only when K() returns without throwing,
    // while __db.g() runs on every exit.
    __db.c();
    try {
      final int _result = _stmt.K();
      __db.u();
      return _result;
    } finally {
      // __db.g() runs before the statement is handed back, and both happen even when K() throws.
      __db.g();
      __preparedStmtOfUpdateOrderProcessedStatus.f(_stmt);
    }
  }
}
