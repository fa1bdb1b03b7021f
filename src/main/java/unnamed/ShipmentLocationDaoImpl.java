package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Each adapter and statement in this class targets the TABLE_SHIPMENT_LOCATION table, and every
 * query uses shipmentLocationId as the row key. SharedSQLiteStatement lets Room reuse one compiled
 * statement for repeated calls.
 */
@SuppressWarnings("unchecked")
public final class ShipmentLocationDaoImpl implements ShipmentRepository {
  /**
   * One converter instance serves both the insert and the update binders, so nodeMobileNumbers is
   * encoded the same way on both paths.
   */
  private final StringListConverter __databaseTypeConverters = new StringListConverter();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ShipmentLocation2> __insertionAdapterOfShipmentLocationEntity;

  private final EntityDeletionOrUpdateAdapter<ShipmentLocation2> __deletionAdapterOfShipmentLocationEntity;

  private final EntityDeletionOrUpdateAdapter<ShipmentLocation2> __updateAdapterOfShipmentLocationEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateShipmentPackageStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLocationStatusCdByShipmentDetailsId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLocationStatusCdByShipmentLocId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderProcessedStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateShipmentDetailsFromCurrentOrder;

  private final SharedSQLiteStatement __preparedStmtOfUpdateShipmentCustomerResendCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateShipmentBranchResendCount;

  private final SharedSQLiteStatement __preparedStmtOfSaveTransferredOrderRelayed;

  /**
   * All statements are tied to the given database. The SQL text is only returned here; Room
   * compiles it when a statement is first acquired.
   */
  public ShipmentLocationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The insert binder's indices 1 to 75 map one-to-one onto the column list in createQuery.
    this.__insertionAdapterOfShipmentLocationEntity = new EntityInsertionAdapter<ShipmentLocation2>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means inserting a row whose key already exists is skipped without an error,
        // and the stored row keeps its old values. Use the update adapter to change an existing
        // row. The column list and the 75 placeholders must stay in the same order as the bind
        // indices below.
        return "INSERT OR IGNORE INTO `TABLE_SHIPMENT_LOCATION` (`shipmentLocationId`,`shipmentDetailsId`,`deliveryOrder`,`locationStatusCd`,`capacityInUnits`,`capacityInVolume`,`capacityInWeight`,`serviceTimeInMinutes`,`startTimeWindow`,`endTimeWindow`,`etaWithoutServiceTime`,`packageValue`,`shipmentOrderTypeCd`,`startDt`,`endDt`,`deliveryTypeCd`,`paymentType`,`originClientNodeId`,`destClientNodeId`,`clientNodeName`,`clientShipmentId`,`clientBranchId`,`clientNodeId`,`address`,`latitude`,`longitude`,`clientNodePhone`,`orderType`,`timeStamp`,`completedOrderTimeStamp`,`eta`,`orderSequence`,`packageStatusCd`,`calculatedEndDt`,`isPartialDeliveryAllowedFl`,`shipmentNotes`,`deliveryType`,`nodeMobileNumbers`,`isOrderProcessed`,`orderState`,`isP2P`,`priority`,`awbNumber`,`orderNo`,`serviceTypeDesc`,`packageWeight`,`estimatedDeliveryfee`,`movementType`,`orderTypeCd`,`shipmentOrderPaymentType`,`clientName`,`deliveryLocationType`,`branchName`,`noOfItems`,`noOfAttempts`,`packageVolume`,`addressLine1`,`addressLine2`,`apartment`,`streetName`,`landmark`,`locality`,`city`,`state`,`country`,`pincode`,`timeWindowConfirmedBy`,`manifestId`,`addressNotes`,`isOtpGenerated`,`sendVerificationCd`,`customerResendCount`,`branchResendCount`,`shipperName`,`isRelayed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShipmentLocation2 value) {
        // Primitive getters are bound directly and never produce NULL. Boxed or reference getters
        // are checked first and bound as SQL NULL when null.
        stmt.bindLong(1, value.getShipmentLocationId());
        stmt.bindLong(2, value.getShipmentDetailsId());
        stmt.bindLong(3, value.getDeliveryOrder());
        if (value.getLocationStatusCd() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocationStatusCd());
        }
        stmt.bindLong(5, value.getCapacityInUnits());
        // capacityInVolume is a nullable Double. A null value is stored as NULL rather than 0.0,
        // so reads can tell "unknown" apart from zero.
        if (value.getCapacityInVolume() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getCapacityInVolume());
        }
        // capacityInWeight follows the same rule as capacityInVolume, with NULL for null rather
        // than 0.0.
        if (value.getCapacityInWeight() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getCapacityInWeight());
        }
        stmt.bindLong(8, value.getServiceTimeInMinutes());
        stmt.bindLong(9, value.getStartTimeWindow());
        stmt.bindLong(10, value.getEndTimeWindow());
        stmt.bindLong(11, value.getEtaWithoutServiceTime());
        // packageValue is bound without a null check, so its getter must return a primitive or
        // non-null value.
        stmt.bindDouble(12, value.getPackageValue());
        if (value.getShipmentOrderTypeCd() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getShipmentOrderTypeCd());
        }
        if (value.getStartDt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStartDt());
        }
        if (value.getEndDt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEndDt());
        }
        if (value.getDeliveryTypeCd() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDeliveryTypeCd());
        }
        if (value.getPaymentType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPaymentType());
        }
        stmt.bindLong(18, value.getOriginClientNodeId());
        stmt.bindLong(19, value.getDestClientNodeId());
        if (value.getClientNodeName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getClientNodeName());
        }
        if (value.getClientShipmentId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getClientShipmentId());
        }
        stmt.bindLong(22, value.getClientBranchId());
        stmt.bindLong(23, value.getClientNodeId());
        if (value.getAddress() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAddress());
        }
        // Latitude and longitude are stored as REAL with no range check. Any double, including
        // values outside ±90 and ±180, is written as given.
        stmt.bindDouble(25, value.getLatitude());
        stmt.bindDouble(26, value.getLongitude());
        if (value.getClientNodePhone() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getClientNodePhone());
        }
        if (value.getOrderType() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getOrderType());
        }
        if (value.getTimeStamp() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getTimeStamp());
        }
        if (value.getCompletedOrderTimeStamp() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getCompletedOrderTimeStamp());
        }
        if (value.getEta() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getEta());
        }
        stmt.bindLong(32, value.getOrderSequence());
        if (value.getPackageStatusCd() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getPackageStatusCd());
        }
        if (value.getCalculatedEndDt() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getCalculatedEndDt());
        }
        // This flag is stored as text, not as an integer, so its stored values are whatever
        // strings the entity holds.
        if (value.getIsPartialDeliveryAllowedFl() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getIsPartialDeliveryAllowedFl());
        }
        if (value.getShipmentNotes() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getShipmentNotes());
        }
        if (value.getDeliveryType() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getDeliveryType());
        }
        // nodeMobileNumbers is stored as one converted string column
        final String _tmp = __databaseTypeConverters.convert(value.getNodeMobileNumbers());
        // A null result from the converter is stored as SQL NULL, not as an empty string.
        if (_tmp == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp);
        }
        // isOrderProcessed is stored as an integer column, so the value is written through
        // bindLong.
        stmt.bindLong(39, value.getIsOrderProcessed());
        if (value.getOrderState() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getOrderState());
        }
        // isP2P is a nullable integer. Null maps to NULL, and any other value is stored as a long.
        if (value.getIsP2P() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, value.getIsP2P());
        }
        if (value.getPriority() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getPriority());
        }
        if (value.getAwbNumber() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getAwbNumber());
        }
        if (value.getOrderNo() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getOrderNo());
        }
        if (value.getServiceTypeDesc() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getServiceTypeDesc());
        }
        stmt.bindDouble(46, value.getPackageWeight());
        stmt.bindDouble(47, value.getEstimatedDeliveryfee());
        if (value.getMovementType() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getMovementType());
        }
        if (value.getOrderTypeCd() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getOrderTypeCd());
        }
        if (value.getShipmentOrderPaymentType() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getShipmentOrderPaymentType());
        }
        if (value.getClientName() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getClientName());
        }
        if (value.getDeliveryLocationType() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getDeliveryLocationType());
        }
        if (value.getBranchName() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getBranchName());
        }
        stmt.bindLong(54, value.getNoOfItems());
        stmt.bindLong(55, value.getNoOfAttempts());
        stmt.bindDouble(56, value.getPackageVolume());
        if (value.getAddressLine1() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getAddressLine1());
        }
        if (value.getAddressLine2() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getAddressLine2());
        }
        if (value.getApartment() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getApartment());
        }
        if (value.getStreetName() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getStreetName());
        }
        if (value.getLandmark() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getLandmark());
        }
        if (value.getLocality() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getLocality());
        }
        if (value.getCity() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getState());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getCountry());
        }
        if (value.getPincode() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getPincode());
        }
        if (value.getTimeWindowConfirmedBy() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getTimeWindowConfirmedBy());
        }
        if (value.getManifestId() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.getManifestId());
        }
        if (value.getAddressNotes() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getAddressNotes());
        }
        // These four counters are primitive longs and always have a value. A fresh entity stores
        // its own default rather than NULL.
        stmt.bindLong(70, value.getIsOtpGenerated());
        stmt.bindLong(71, value.getSendVerificationCd());
        stmt.bindLong(72, value.getCustomerResendCount());
        stmt.bindLong(73, value.getBranchResendCount());
        if (value.getShipperName() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, value.getShipperName());
        }
        // isRelayed is the last column, and it must stay at index 75 to match the column list.
        stmt.bindLong(75, value.getIsRelayed());
      }
    };
    // Delete matches on shipmentLocationId only.
    this.__deletionAdapterOfShipmentLocationEntity = new EntityDeletionOrUpdateAdapter<ShipmentLocation2>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound. The entity's other fields are ignored, and a missing id deletes
        // nothing.
        return "DELETE FROM `TABLE_SHIPMENT_LOCATION` WHERE `shipmentLocationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShipmentLocation2 value) {
        // The id comes from the entity, so deleting an entity that was never inserted has no
        // effect.
        stmt.bindLong(1, value.getShipmentLocationId());
      }
    };
    // The update adapter rewrites every column of the matched row. Any field left null in the
    // entity overwrites stored data with NULL.
    this.__updateAdapterOfShipmentLocationEntity = new EntityDeletionOrUpdateAdapter<ShipmentLocation2>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops this statement with an error on a constraint conflict instead of
        // skipping or replacing. Parameters 1 to 75 follow the insert order, and parameter 76 is
        // the WHERE key.
        return "UPDATE OR ABORT `TABLE_SHIPMENT_LOCATION` SET `shipmentLocationId` = ?,`shipmentDetailsId` = ?,`deliveryOrder` = ?,`locationStatusCd` = ?,`capacityInUnits` = ?,`capacityInVolume` = ?,`capacityInWeight` = ?,`serviceTimeInMinutes` = ?,`startTimeWindow` = ?,`endTimeWindow` = ?,`etaWithoutServiceTime` = ?,`packageValue` = ?,`shipmentOrderTypeCd` = ?,`startDt` = ?,`endDt` = ?,`deliveryTypeCd` = ?,`paymentType` = ?,`originClientNodeId` = ?,`destClientNodeId` = ?,`clientNodeName` = ?,`clientShipmentId` = ?,`clientBranchId` = ?,`clientNodeId` = ?,`address` = ?,`latitude` = ?,`longitude` = ?,`clientNodePhone` = ?,`orderType` = ?,`timeStamp` = ?,`completedOrderTimeStamp` = ?,`eta` = ?,`orderSequence` = ?,`packageStatusCd` = ?,`calculatedEndDt` = ?,`isPartialDeliveryAllowedFl` = ?,`shipmentNotes` = ?,`deliveryType` = ?,`nodeMobileNumbers` = ?,`isOrderProcessed` = ?,`orderState` = ?,`isP2P` = ?,`priority` = ?,`awbNumber` = ?,`orderNo` = ?,`serviceTypeDesc` = ?,`packageWeight` = ?,`estimatedDeliveryfee` = ?,`movementType` = ?,`orderTypeCd` = ?,`shipmentOrderPaymentType` = ?,`clientName` = ?,`deliveryLocationType` = ?,`branchName` = ?,`noOfItems` = ?,`noOfAttempts` = ?,`packageVolume` = ?,`addressLine1` = ?,`addressLine2` = ?,`apartment` = ?,`streetName` = ?,`landmark` = ?,`locality` = ?,`city` = ?,`state` = ?,`country` = ?,`pincode` = ?,`timeWindowConfirmedBy` = ?,`manifestId` = ?,`addressNotes` = ?,`isOtpGenerated` = ?,`sendVerificationCd` = ?,`customerResendCount` = ?,`branchResendCount` = ?,`shipperName` = ?,`isRelayed` = ? WHERE `shipmentLocationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShipmentLocation2 value) {
        stmt.bindLong(1, value.getShipmentLocationId());
        stmt.bindLong(2, value.getShipmentDetailsId());
        stmt.bindLong(3, value.getDeliveryOrder());
        // Every column from here to 608 uses the same index and the same null rule as the insert
        // binder. The two blocks must change together.
        if (value.getLocationStatusCd() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocationStatusCd());
        }
        stmt.bindLong(5, value.getCapacityInUnits());
        if (value.getCapacityInVolume() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getCapacityInVolume());
        }
        if (value.getCapacityInWeight() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getCapacityInWeight());
        }
        stmt.bindLong(8, value.getServiceTimeInMinutes());
        stmt.bindLong(9, value.getStartTimeWindow());
        stmt.bindLong(10, value.getEndTimeWindow());
        stmt.bindLong(11, value.getEtaWithoutServiceTime());
        stmt.bindDouble(12, value.getPackageValue());
        if (value.getShipmentOrderTypeCd() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getShipmentOrderTypeCd());
        }
        if (value.getStartDt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStartDt());
        }
        if (value.getEndDt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEndDt());
        }
        if (value.getDeliveryTypeCd() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDeliveryTypeCd());
        }
        if (value.getPaymentType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPaymentType());
        }
        stmt.bindLong(18, value.getOriginClientNodeId());
        stmt.bindLong(19, value.getDestClientNodeId());
        if (value.getClientNodeName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getClientNodeName());
        }
        if (value.getClientShipmentId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getClientShipmentId());
        }
        stmt.bindLong(22, value.getClientBranchId());
        stmt.bindLong(23, value.getClientNodeId());
        if (value.getAddress() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAddress());
        }
        stmt.bindDouble(25, value.getLatitude());
        stmt.bindDouble(26, value.getLongitude());
        if (value.getClientNodePhone() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getClientNodePhone());
        }
        if (value.getOrderType() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getOrderType());
        }
        if (value.getTimeStamp() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getTimeStamp());
        }
        if (value.getCompletedOrderTimeStamp() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getCompletedOrderTimeStamp());
        }
        if (value.getEta() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getEta());
        }
        stmt.bindLong(32, value.getOrderSequence());
        if (value.getPackageStatusCd() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getPackageStatusCd());
        }
        if (value.getCalculatedEndDt() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getCalculatedEndDt());
        }
        if (value.getIsPartialDeliveryAllowedFl() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getIsPartialDeliveryAllowedFl());
        }
        if (value.getShipmentNotes() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getShipmentNotes());
        }
        if (value.getDeliveryType() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getDeliveryType());
        }
        // nodeMobileNumbers is stored as one converted string column
        final String _tmp = __databaseTypeConverters.convert(value.getNodeMobileNumbers());
        // This uses the same null rule as the insert path, so a null converter result clears the
        // column to NULL on update.
        if (_tmp == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp);
        }
        stmt.bindLong(39, value.getIsOrderProcessed());
        if (value.getOrderState() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getOrderState());
        }
        // A null isP2P on update overwrites any stored value with NULL.
        if (value.getIsP2P() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, value.getIsP2P());
        }
        if (value.getPriority() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getPriority());
        }
        if (value.getAwbNumber() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getAwbNumber());
        }
        if (value.getOrderNo() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getOrderNo());
        }
        if (value.getServiceTypeDesc() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getServiceTypeDesc());
        }
        stmt.bindDouble(46, value.getPackageWeight());
        stmt.bindDouble(47, value.getEstimatedDeliveryfee());
        if (value.getMovementType() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getMovementType());
        }
        if (value.getOrderTypeCd() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getOrderTypeCd());
        }
        if (value.getShipmentOrderPaymentType() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getShipmentOrderPaymentType());
        }
        if (value.getClientName() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getClientName());
        }
        if (value.getDeliveryLocationType() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getDeliveryLocationType());
        }
        if (value.getBranchName() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getBranchName());
        }
        stmt.bindLong(54, value.getNoOfItems());
        stmt.bindLong(55, value.getNoOfAttempts());
        stmt.bindDouble(56, value.getPackageVolume());
        if (value.getAddressLine1() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getAddressLine1());
        }
        if (value.getAddressLine2() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getAddressLine2());
        }
        if (value.getApartment() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getApartment());
        }
        if (value.getStreetName() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getStreetName());
        }
        if (value.getLandmark() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getLandmark());
        }
        if (value.getLocality() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getLocality());
        }
        if (value.getCity() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getState());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getCountry());
        }
        if (value.getPincode() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getPincode());
        }
        if (value.getTimeWindowConfirmedBy() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getTimeWindowConfirmedBy());
        }
        if (value.getManifestId() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.getManifestId());
        }
        if (value.getAddressNotes() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.getAddressNotes());
        }
        stmt.bindLong(70, value.getIsOtpGenerated());
        stmt.bindLong(71, value.getSendVerificationCd());
        stmt.bindLong(72, value.getCustomerResendCount());
        stmt.bindLong(73, value.getBranchResendCount());
        if (value.getShipperName() == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, value.getShipperName());
        }
        stmt.bindLong(75, value.getIsRelayed());
        // The WHERE key is read from the same getter as parameter 1. The row is therefore found by
        // the entity's own id, and the SET rewrites that id to the value it already has.
        stmt.bindLong(76, value.getShipmentLocationId());
      }
    };
    // The statement below is held for reuse, and a second call while it is still in use gets its
    // own compiled copy.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this empties the whole table.
        final String _query = "DELETE FROM TABLE_SHIPMENT_LOCATION";
        return _query;
      }
    };
    // The first parameter is the new packageStatusCd and the second is the shipmentDetailsId that
    // selects the rows.
    this.__preparedStmtOfUpdateShipmentPackageStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This is keyed by shipmentDetailsId, not shipmentLocationId, so every row sharing that
        // details id gets the same packageStatusCd. That can be zero, one or several rows.
        final String _query = "UPDATE TABLE_SHIPMENT_LOCATION SET packageStatusCd = ? WHERE shipmentDetailsId = ?";
        return _query;
      }
    };
    // Parameter order is status first, then shipmentDetailsId.
    this.__preparedStmtOfUpdateLocationStatusCdByShipmentDetailsId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This sets locationStatusCd on all rows with the given shipmentDetailsId. The statement
        // at 636 changes a single location row instead.
        final String _query = "UPDATE TABLE_SHIPMENT_LOCATION SET locationStatusCd = ? WHERE shipmentDetailsId = ?";
        return _query;
      }
    };
    // Parameter order is status first, then shipmentLocationId.
    this.__preparedStmtOfUpdateLocationStatusCdByShipmentLocId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This targets one row by shipmentLocationId. An id with no row changes nothing and raises
        // no error.
        final String _query = "UPDATE TABLE_SHIPMENT_LOCATION SET locationStatusCd = ? WHERE shipmentLocationId = ?";
        return _query;
      }
    };
    // Parameter 1 is the flag value and parameter 2 is the shipmentDetailsId.
    this.__preparedStmtOfUpdateOrderProcessedStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // isOrderProcessed is written for every row sharing the shipmentDetailsId, not just one
        // location.
        final String _query = "UPDATE TABLE_SHIPMENT_LOCATION SET isOrderProcessed = ? WHERE shipmentDetailsId = ?";
        return _query;
      }
    };
    // This writes a chosen subset of columns for one location row, keyed by shipmentLocationId.
    this.__preparedStmtOfUpdateShipmentDetailsFromCurrentOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Callers bind 32 parameters positionally in the order of this SET list, with
        // shipmentLocationId last at index 32. Inserting or removing a column shifts every later
        // index, so the binding code must change with it. Columns not named here, such as the
        // resend counts and isRelayed, are left as they are.
        final String _query = "UPDATE TABLE_SHIPMENT_LOCATION SET  calculatedEndDt = ?,timeStamp = ?,locationStatusCd = ?,packageStatusCd = ?,orderState = ?,address = ?,latitude = ?, longitude = ?,clientNodeName = ?,clientNodeId = ?,clientNodePhone = ?,deliveryOrder = ?,deliveryOrder = ?,clientName = ?,deliveryLocationType = ?,branchName = ?,noOfItems = ?,noOfAttempts = ?,packageVolume = ?,addressLine1 = ?,addressLine2 = ?,apartment = ?,streetName = ?,landmark = ?,locality = ?,city = ?,state = ?,country = ?,pincode = ?,timeWindowConfirmedBy = ?,etaWithoutServiceTime = ? WHERE shipmentLocationId = ?";
        return _query;
      }
    };
    // Parameter 1 is the new count and parameter 2 is the shipmentLocationId.
    this.__preparedStmtOfUpdateShipmentCustomerResendCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The bound value replaces the stored count rather than adding to it. To increment, a
        // caller must read the current count and bind count + 1, e.g. 2 becomes 3.
        final String _query = "UPDATE TABLE_SHIPMENT_LOCATION SET customerResendCount = ? WHERE shipmentLocationId = ?";
        return _query;
      }
    };
    // Parameter 1 is the new count and parameter 2 is the shipmentLocationId.
    this.__preparedStmtOfUpdateShipmentBranchResendCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Like the customer count, this overwrites branchResendCount with the bound value and does
        // not add to it.
        final String _query = "UPDATE TABLE_SHIPMENT_LOCATION SET branchResendCount = ? WHERE shipmentLocationId = ?";
        return _query;
      }
    };
    // Parameter 1 is the isRelayed value and parameter 2 is the shipmentDetailsId.
    this.__preparedStmtOfSaveTransferredOrderRelayed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // isRelayed is set on all rows sharing the shipmentDetailsId.
        final String _query = "UPDATE TABLE_SHIPMENT_LOCATION SET isRelayed = ? WHERE shipmentDetailsId = ?";
        return _query;
      }
    };
  }

}
