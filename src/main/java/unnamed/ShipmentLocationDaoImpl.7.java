package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads shipment locations, either alone or joined to their line items or crates. Each query
 * builds its SQL at call time because every IN list takes one bound value per array element.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShipmentLocationDaoImpl implements ShipmentLocationDao {
  private final ys4 __db;

  // One converter instance serves every row. It turns the stored nodeMobileNumbers text into a
  // list.
  private final DatabaseTypeConverters __databaseTypeConverters = new DatabaseTypeConverters();
  // Returns the locations whose packageStatusCd is none of the given statuses.
  @Override
  public List<ShipmentLocation> findShipmentsByPackageStatus(String[] statuses) {
    final StringBuilder _stringBuilder = mc5.b();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // Rows whose packageStatusCd is NULL are never returned, since in SQL a NULL value NOT IN a
    // non-empty list is not true.
    _stringBuilder.append(" FROM TABLE_SHIPMENT_LOCATION WHERE packageStatusCd NOT IN (");
    // The array length sets both the size of the IN list and the argument count below, so the two
    // stay equal by construction.
    final int _inputSize = statuses.length;
    mc5.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final ct4 _statement = ct4.e(_sql, _argCount);
    // Bind positions start at 1 and follow the order of the '?' marks in the SQL text. With three
    // statuses they fill positions 1, 2 and 3.
    int _argIndex = 1;
    for (String _item : statuses) {
      // A null element goes through F1 and never reaches W0. The position still advances, so later
      // values keep their places.
      if (_item == null) {
        _statement.F1(_argIndex);
      } else {
        _statement.W0(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.b();
    final Cursor _cursor = br0.b(__db, _statement, false, null);
    try {
      // Each column index is looked up once, before the loop, and the loop then reads by index
      // only. The names must match the column names the query returns.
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
      final List<ShipmentLocation> _result = new ArrayList<ShipmentLocation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ShipmentLocation _item_1;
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
        // capacityInVolume, capacityInWeight and isP2P are the only columns tested for NULL, so
        // only they can come back as null numbers. The other numeric fields take whatever the
        // cursor getter yields for a NULL column.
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
        // nodeMobileNumbers is kept as a single text column and becomes a list only through the
        // converter.
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfNodeMobileNumbers);
        final List<String> _tmpNodeMobileNumbers;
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
        // Arguments are positional and must follow the ShipmentLocation constructor's parameter
        // order, which here matches the column order above. Swapping two fields of the same type
        // still compiles.
        _item_1 = new ShipmentLocation(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpDeliveryOrder,_tmpLocationStatusCd,_tmpCapacityInUnits,_tmpCapacityInVolume,_tmpCapacityInWeight,_tmpServiceTimeInMinutes,_tmpStartTimeWindow,_tmpEndTimeWindow,_tmpEtaWithoutServiceTime,_tmpPackageValue,_tmpShipmentOrderTypeCd,_tmpStartDt,_tmpEndDt,_tmpDeliveryTypeCd,_tmpPaymentType,_tmpOriginClientNodeId,_tmpDestClientNodeId,_tmpClientNodeName,_tmpClientShipmentId,_tmpClientBranchId,_tmpClientNodeId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpClientNodePhone,_tmpOrderType,_tmpTimeStamp,_tmpCompletedOrderTimeStamp,_tmpEta,_tmpOrderSequence,_tmpPackageStatusCd,_tmpCalculatedEndDt,_tmpIsPartialDeliveryAllowedFl,_tmpShipmentNotes,_tmpDeliveryType,_tmpNodeMobileNumbers,_tmpIsOrderProcessed,_tmpOrderState,_tmpIsP2P,_tmpPriority,_tmpAwbNumber,_tmpOrderNo,_tmpServiceTypeDesc,_tmpPackageWeight,_tmpEstimatedDeliveryfee,_tmpMovementType,_tmpOrderTypeCd,_tmpShipmentOrderPaymentType,_tmpClientName,_tmpDeliveryLocationType,_tmpBranchName,_tmpNoOfItems,_tmpNoOfAttempts,_tmpPackageVolume,_tmpAddressLine1,_tmpAddressLine2,_tmpApartment,_tmpStreetName,_tmpLandmark,_tmpLocality,_tmpCity,_tmpState,_tmpCountry,_tmpPincode,_tmpTimeWindowConfirmedBy,_tmpManifestId,_tmpAddressNotes,_tmpIsOtpGenerated,_tmpSendVerificationCd,_tmpCustomerResendCount,_tmpBranchResendCount,_tmpShipperName,_tmpIsRelayed);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.l();
    }
  }

  // Sums the line item quantities of each shipment, grouped by shipmentDetailsId.
  @Override
  public List<CheckoutJoinedModel> listDetailsForCheckIn(long[] shipmentDetailsIds,
      String[] statusCd, String deliveryTypeCd) {
    final StringBuilder _stringBuilder = mc5.b();
    // The LEFT JOIN keeps locations with no line items only until the WHERE clause tests
    // statusCdLineItem. For those rows that column is NULL and cannot satisfy IN, so every
    // returned shipment has at least one line item with a listed status.
    _stringBuilder.append("SELECT shipmentLocationId, shipmentDetailsId, isOrderProcessed, deliveryTypeCd, shipmentLineItemId as childTablePrimaryId, SUM(itemQuantity) as totalEntities, itemName as childEntityName, itemActualQuantity as actualEntities, SUM(loadedQuantity) AS loadedEntities, SUM(unloadedQuantity) AS unloadedEntities,statusCdLineItem  as status  From TABLE_SHIPMENT_LOCATION LEFT JOIN TABLE_LINE_ITEM ON TABLE_SHIPMENT_LOCATION.shipmentDetailsId = TABLE_LINE_ITEM.shipmentDetailsIdInLineItem WHERE TABLE_SHIPMENT_LOCATION.shipmentDetailsId  IN (");
    final int _inputSize = shipmentDetailsIds.length;
    mc5.a(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND statusCdLineItem IN (");
    final int _inputSize_1 = statusCd.length;
    mc5.a(_stringBuilder, _inputSize_1);
    // deliveryTypeCd is compared with '='. A row whose deliveryTypeCd is NULL never matches,
    // whatever value is bound.
    _stringBuilder.append(") AND deliveryTypeCd =");
    _stringBuilder.append("?");
    // Only the three SUM columns cover the whole group. childTablePrimaryId, childEntityName,
    // actualEntities and status are not aggregated, so SQLite takes each of them from a single row
    // of the group. There is no ORDER BY, so SQL leaves the row order unspecified.
    _stringBuilder.append(" group by shipmentDetailsId");
    final String _sql = _stringBuilder.toString();
    // Worked layout: with 2 ids and 3 statuses, the ids fill positions 1–2, the statuses 3–5 and
    // deliveryTypeCd 6, for 6 arguments in all. The binding blocks must follow the same order as
    // the placeholders in the SQL.
    final int _argCount = 0 + _inputSize + _inputSize_1 + 1;
    final ct4 _statement = ct4.e(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : shipmentDetailsIds) {
      _statement.k1(_argIndex, _item);
      _argIndex++;
    }
    // The first loop already ends at this position. Restarting here explicitly keeps the status
    // block independent of how the id loop counted.
    _argIndex = 1 + _inputSize;
    for (String _item_1 : statusCd) {
      if (_item_1 == null) {
        _statement.F1(_argIndex);
      } else {
        _statement.W0(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // deliveryTypeCd always takes the last position, after both lists.
    _argIndex = 1 + _inputSize + _inputSize_1;
    if (deliveryTypeCd == null) {
      _statement.F1(_argIndex);
    } else {
      _statement.W0(_argIndex, deliveryTypeCd);
    }
    __db.b();
    final Cursor _cursor = br0.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfShipmentLocationId = eo0.c(_cursor, "shipmentLocationId");
      final int _cursorIndexOfShipmentDetailsId = eo0.c(_cursor, "shipmentDetailsId");
      final int _cursorIndexOfIsOrderProcessed = eo0.c(_cursor, "isOrderProcessed");
      final int _cursorIndexOfDeliveryTypeCd = eo0.c(_cursor, "deliveryTypeCd");
      final int _cursorIndexOfChildTablePrimaryId = eo0.c(_cursor, "childTablePrimaryId");
      final int _cursorIndexOfTotalEntities = eo0.c(_cursor, "totalEntities");
      final int _cursorIndexOfChildEntityName = eo0.c(_cursor, "childEntityName");
      final int _cursorIndexOfActualEntities = eo0.c(_cursor, "actualEntities");
      final int _cursorIndexOfLoadedEntities = eo0.c(_cursor, "loadedEntities");
      final int _cursorIndexOfUnloadedEntities = eo0.c(_cursor, "unloadedEntities");
      final int _cursorIndexOfStatus = eo0.c(_cursor, "status");
      final List<CheckoutJoinedModel> _result = new ArrayList<CheckoutJoinedModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CheckoutJoinedModel _item_2;
        final long _tmpShipmentLocationId;
        _tmpShipmentLocationId = _cursor.getLong(_cursorIndexOfShipmentLocationId);
        final long _tmpShipmentDetailsId;
        _tmpShipmentDetailsId = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
        final int _tmpIsOrderProcessed;
        _tmpIsOrderProcessed = _cursor.getInt(_cursorIndexOfIsOrderProcessed);
        final String _tmpDeliveryTypeCd;
        _tmpDeliveryTypeCd = _cursor.getString(_cursorIndexOfDeliveryTypeCd);
        final long _tmpChildTablePrimaryId;
        _tmpChildTablePrimaryId = _cursor.getLong(_cursorIndexOfChildTablePrimaryId);
        final int _tmpTotalEntities;
        _tmpTotalEntities = _cursor.getInt(_cursorIndexOfTotalEntities);
        final String _tmpChildEntityName;
        _tmpChildEntityName = _cursor.getString(_cursorIndexOfChildEntityName);
        final int _tmpActualEntities;
        _tmpActualEntities = _cursor.getInt(_cursorIndexOfActualEntities);
        final int _tmpLoadedEntities;
        _tmpLoadedEntities = _cursor.getInt(_cursorIndexOfLoadedEntities);
        final int _tmpUnloadedEntities;
        _tmpUnloadedEntities = _cursor.getInt(_cursorIndexOfUnloadedEntities);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        // The constructor order differs from the SELECT order. childEntityName comes before
        // totalEntities, and actualEntities comes after unloadedEntities. All four counts are int,
        // so a misordered edit still compiles.
        _item_2 = new CheckoutJoinedModel(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpIsOrderProcessed,_tmpDeliveryTypeCd,_tmpChildTablePrimaryId,_tmpChildEntityName,_tmpTotalEntities,_tmpLoadedEntities,_tmpUnloadedEntities,_tmpActualEntities,_tmpStatus);
        _result.add(_item_2);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.l();
    }
  }

  // Sums the crate units of each shipment, grouped and ordered by shipmentDetailsId.
  @Override
  public List<CheckoutJoinedModel> listDetailsForDispatchCheck(long[] shipmentDetailsIds,
      String[] statusCd, String deliveryTypeCd) {
    final StringBuilder _stringBuilder = mc5.b();
    // totalEntities and actualEntities are the same expression, so the two counts are always equal
    // in this list. CAST to INTEGER drops the fraction: noOfUnits of 1.5 and 2.0 sum to 3.5 and
    // give 3. loadedEntities and unloadedEntities are not cast. childTablePrimaryId,
    // childEntityName and status are not aggregated, so SQLite takes each of them from a single
    // row of the group.
    _stringBuilder.append("SELECT shipmentLocationId, shipmentDetailsId, isOrderProcessed, deliveryTypeCd, crateShipmentMappingId as childTablePrimaryId, CAST(SUM(noOfUnits) as INTEGER ) as totalEntities , crateCd as childEntityName, CAST(SUM(noOfUnits) as INTEGER ) as actualEntities, SUM(loadedUnits) AS loadedEntities, SUM(unloadedUnits) AS unloadedEntities, statusCd as status From TABLE_SHIPMENT_LOCATION LEFT JOIN TABLE_CRATES ON TABLE_SHIPMENT_LOCATION.shipmentDetailsId = TABLE_CRATES.shipmentDetailsIdInCrate WHERE TABLE_SHIPMENT_LOCATION.shipmentDetailsId  IN (");
    final int _inputSize = shipmentDetailsIds.length;
    mc5.a(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND statusCd IN (");
    final int _inputSize_1 = statusCd.length;
    mc5.a(_stringBuilder, _inputSize_1);
    // As in the check-in query, '=' never matches a row whose deliveryTypeCd is NULL.
    _stringBuilder.append(") AND deliveryTypeCd =");
    _stringBuilder.append("?");
    // Unlike the check-in query, groups come back sorted by shipmentDetailsId.
    _stringBuilder.append("  group by shipmentDetailsId order by shipmentDetailsId");
    final String _sql = _stringBuilder.toString();
    // The layout is the same as the check-in query: ids first, then statuses, then deliveryTypeCd
    // last. For example, 1 id and 2 statuses give positions 1, 2–3 and 4.
    final int _argCount = 0 + _inputSize + _inputSize_1 + 1;
    final ct4 _statement = ct4.e(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : shipmentDetailsIds) {
      _statement.k1(_argIndex, _item);
      _argIndex++;
    }
    // This restarts at the first status position, right after the ids.
    _argIndex = 1 + _inputSize;
    for (String _item_1 : statusCd) {
      if (_item_1 == null) {
        _statement.F1(_argIndex);
      } else {
        _statement.W0(_argIndex, _item_1);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize + _inputSize_1;
    if (deliveryTypeCd == null) {
      _statement.F1(_argIndex);
    } else {
      _statement.W0(_argIndex, deliveryTypeCd);
    }
    __db.b();
    final Cursor _cursor = br0.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfShipmentLocationId = eo0.c(_cursor, "shipmentLocationId");
      final int _cursorIndexOfShipmentDetailsId = eo0.c(_cursor, "shipmentDetailsId");
      final int _cursorIndexOfIsOrderProcessed = eo0.c(_cursor, "isOrderProcessed");
      final int _cursorIndexOfDeliveryTypeCd = eo0.c(_cursor, "deliveryTypeCd");
      final int _cursorIndexOfChildTablePrimaryId = eo0.c(_cursor, "childTablePrimaryId");
      final int _cursorIndexOfTotalEntities = eo0.c(_cursor, "totalEntities");
      final int _cursorIndexOfChildEntityName = eo0.c(_cursor, "childEntityName");
      final int _cursorIndexOfActualEntities = eo0.c(_cursor, "actualEntities");
      final int _cursorIndexOfLoadedEntities = eo0.c(_cursor, "loadedEntities");
      final int _cursorIndexOfUnloadedEntities = eo0.c(_cursor, "unloadedEntities");
      final int _cursorIndexOfStatus = eo0.c(_cursor, "status");
      final List<CheckoutJoinedModel> _result = new ArrayList<CheckoutJoinedModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CheckoutJoinedModel _item_2;
        final long _tmpShipmentLocationId;
        _tmpShipmentLocationId = _cursor.getLong(_cursorIndexOfShipmentLocationId);
        final long _tmpShipmentDetailsId;
        _tmpShipmentDetailsId = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
        final int _tmpIsOrderProcessed;
        _tmpIsOrderProcessed = _cursor.getInt(_cursorIndexOfIsOrderProcessed);
        final String _tmpDeliveryTypeCd;
        _tmpDeliveryTypeCd = _cursor.getString(_cursorIndexOfDeliveryTypeCd);
        final long _tmpChildTablePrimaryId;
        _tmpChildTablePrimaryId = _cursor.getLong(_cursorIndexOfChildTablePrimaryId);
        final int _tmpTotalEntities;
        _tmpTotalEntities = _cursor.getInt(_cursorIndexOfTotalEntities);
        final String _tmpChildEntityName;
        _tmpChildEntityName = _cursor.getString(_cursorIndexOfChildEntityName);
        final int _tmpActualEntities;
        _tmpActualEntities = _cursor.getInt(_cursorIndexOfActualEntities);
        final int _tmpLoadedEntities;
        _tmpLoadedEntities = _cursor.getInt(_cursorIndexOfLoadedEntities);
        final int _tmpUnloadedEntities;
        _tmpUnloadedEntities = _cursor.getInt(_cursorIndexOfUnloadedEntities);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        // The argument order is the same as in the check-in mapping, not the SELECT order. The
        // name comes before the counts, and actualEntities comes last among them.
        _item_2 = new CheckoutJoinedModel(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpIsOrderProcessed,_tmpDeliveryTypeCd,_tmpChildTablePrimaryId,_tmpChildEntityName,_tmpTotalEntities,_tmpLoadedEntities,_tmpUnloadedEntities,_tmpActualEntities,_tmpStatus);
        _result.add(_item_2);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.l();
    }
  }
}
