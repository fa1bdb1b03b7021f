/*
 * Moves CompletedOrderEntity values in and out of TABLE_COMPLETED_ORDER through Room's insertion
 * adapters, shared statements and cursor helpers, all over one RoomDatabase. Each write binds
 * entity getters to numbered placeholders whose positions follow the column list in its SQL. The
 * calling method opens the transaction, marks it successful and closes it in a finally block. Each
 * read runs SELECT *, finds the columns by name, and rebuilds entities through the entity's full
 * constructor, turning the stored nodeMobileNumbers text back into a list with the same converter
 * that wrote it. The single insert keeps any row it collides with, while the bulk insert replaces
 * it, so the entry point a caller picks decides which data survives a collision.
 */
package unnamed;

import android.database.Cursor;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room data access object for TABLE_COMPLETED_ORDER behind CompletedOrderDao. Every non-paged method blocks
 * the calling thread. The paged factories defer their reads until the paging library loads a page.
 * The write paths bind the same 58 columns that the read paths expect by name.
 */
public final class CompletedOrderDaoImpl implements CompletedOrderDao {
  /**
   * Database shared by every adapter, shared statement and query built here. It supplies the
   * transactions for the write methods and runs the blocking reads. Its invalidation tracking
   * tells the paged data sources that TABLE_COMPLETED_ORDER changed, so they can be rebuilt.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter with OR IGNORE conflict handling, used only by insert(). Its bind method and
   * the one in __insertionAdapterOfCompletedOrderEntity_1 fill the same 58 parameters in the same
   * order. A change to how one column is bound has to be repeated in the other adapter, or the two
   * insert paths will store the same entity differently.
   */
  private final EntityInsertionAdapter<CompletedOrderEntity> __insertionAdapterOfCompletedOrderEntity;

  /**
   * One converter instance serves both directions. Whatever listToString writes into nodeMobileNumbers
   * must be readable by stringToList, on every insert and read path in this class.
   */
  private final DatabaseTypeConverters __databaseTypeConverters = new DatabaseTypeConverters();

  /**
   * Insert adapter with OR REPLACE conflict handling, used only by insertAll(). It differs from
   * __insertionAdapterOfCompletedOrderEntity only in the conflict clause of its SQL; the binding
   * matches parameter for parameter.
   */
  private final EntityInsertionAdapter<CompletedOrderEntity> __insertionAdapterOfCompletedOrderEntity_1;

  private final EntityDeletionOrUpdateAdapter<CompletedOrderEntity> __deletionAdapterOfCompletedOrderEntity;

  private final EntityDeletionOrUpdateAdapter<CompletedOrderEntity> __updateAdapterOfCompletedOrderEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCompletedOrder;

  /**
   * Holds the compiled DELETE that deleteAll borrows with acquire and hands back with release.
   * SharedSQLiteStatement reuses one compiled statement while it is free, so every acquire in this
   * class is paired with a release in a finally block, which keeps that statement available for
   * the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds all adapters and shared statements up front but compiles none of their SQL here. Each
   * createQuery string is compiled against __db the first time its adapter or statement is
   * acquired, so an error in a query string surfaces on first use of that path, not when this
   * object is constructed.
   */
  public CompletedOrderDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Pairs the OR IGNORE insert SQL with a bind method. insertAndReturnId acquires the compiled
    // statement, calls bind with the entity, then executes the insert; the statement and bind
    // order are therefore tied together and must be edited as a pair.
    this.__insertionAdapterOfCompletedOrderEntity = new EntityInsertionAdapter<CompletedOrderEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder n in the VALUES list receives the nth column named here, and bind below
        // relies on that position. For example, parameter 34 lands in nodeMobileNumbers because it
        // is the 34th name in the list. Under OR IGNORE, a row that would break a primary key or
        // unique constraint is skipped without error, and the existing row keeps all of its old
        // values.
        return "INSERT OR IGNORE INTO `TABLE_COMPLETED_ORDER` (`shipmentLocationId`,`shipmentDetailsId`,`deliveryOrder`,`locationStatusCd`,`capacityInUnits`,`capacityInVolume`,`capacityInWeight`,`serviceTimeInMins`,`startTimeWindow`,`endTimeWindow`,`packageValue`,`shipmentOrderTypeCd`,`startDt`,`endDt`,`deliveryTypeCd`,`paymentType`,`originClientNodeId`,`destClientNodeId`,`clientNodeName`,`clientShipmentId`,`clientBranchId`,`clientNodeId`,`address`,`latitude`,`longitude`,`clientNodePhone`,`orderType`,`timestamp`,`completeOrderTimestamp`,`eta`,`orderSequence`,`isPartialDeliveryAllowedFl`,`calculatedEndDate`,`nodeMobileNumbers`,`packageStatusCd`,`noOfAttempts`,`locationCustomFormCount`,`noOfAttemptsForCustomForm`,`clientName`,`deliveryLocationType`,`branchName`,`noOfItems`,`packageVolume`,`addressLine1`,`addressLine2`,`apartment`,`streetName`,`landmark`,`locality`,`city`,`state`,`country`,`packageWeight`,`cashAmount`,`estimatedDeliveryFee`,`deliveryType`,`awbNumber`,`serviceTypeDesc`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompletedOrderEntity value) {
        // The first two fields are bound with no null branch, so columns 1 and 2 receive a number
        // on every insert through this adapter and are never NULL.
        stmt.bindLong(1, value.getShipmentLocationId());
        stmt.bindLong(2, value.getShipmentDetailsId());
        // Pattern used for each nullable reference field: a null getter result is stored as SQL
        // NULL through bindNull, anything else through the typed bind call. The branch is required
        // because Android's statement classes reject a null passed to bindString with an
        // IllegalArgumentException.
        if (value.getDeliveryOrder() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeliveryOrder());
        }
        if (value.getLocationStatusCd() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocationStatusCd());
        }
        // capacityInUnits is bound with bindLong, so 12 is stored as INTEGER 12. The read paths
        // test isNull first and then call getInt, returning 12 as an Integer, or null when the
        // column holds NULL.
        if (value.getCapacityInUnits() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCapacityInUnits());
        }
        // Volume and weight capacities are stored as REAL through bindDouble. A value such as 2.5
        // is stored exactly. The readers rebuild a Double and keep NULL apart from 0.0 by testing
        // isNull before getDouble.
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
        if (value.getServiceTimeInMins() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getServiceTimeInMins());
        }
        // Both time-window bounds are bound as 64-bit integers and read back with getLong into
        // Long, so the full long range survives the round trip. For example, a window start of
        // 3600 is stored and read back as 3600.
        if (value.getStartTimeWindow() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getStartTimeWindow());
        }
        if (value.getEndTimeWindow() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getEndTimeWindow());
        }
        if (value.getPackageValue() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getPackageValue());
        }
        if (value.getShipmentOrderTypeCd() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getShipmentOrderTypeCd());
        }
        // startDt and endDt are bound as plain text. endDt is the sort key of both paged queries,
        // where ORDER BY compares the stored strings character by character, not as points in
        // time.
        if (value.getStartDt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStartDt());
        }
        if (value.getEndDt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEndDt());
        }
        if (value.getDeliveryTypeCd() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDeliveryTypeCd());
        }
        if (value.getPaymentType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPaymentType());
        }
        // Client node ids are bound as long here, while every read path rebuilds them with getInt
        // into Integer. A value survives the round trip unchanged only if it lies within the int
        // range.
        if (value.getOriginClientNodeId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getOriginClientNodeId());
        }
        if (value.getDestClientNodeId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getDestClientNodeId());
        }
        if (value.getClientNodeName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getClientNodeName());
        }
        // clientShipmentId is compared both by searchFactory's LIKE and by search's exact tests,
        // so the exact text stored here decides whether either search can find this row.
        if (value.getClientShipmentId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getClientShipmentId());
        }
        if (value.getClientBranchId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getClientBranchId());
        }
        if (value.getClientNodeId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getClientNodeId());
        }
        // address is one string, separate from the split address fields in columns 44 to 52. Both
        // searches compare against this column only, never against addressLine1, city or the other
        // parts.
        if (value.getAddress() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAddress());
        }
        // Latitude and longitude are nullable REAL values. A missing coordinate stays NULL and is
        // read back as a null Double, so 0.0 remains a real coordinate rather than a marker for
        // unknown.
        if (value.getLatitude() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.getLongitude());
        }
        if (value.getClientNodePhone() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getClientNodePhone());
        }
        if (value.getOrderType() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getOrderType());
        }
        // The two timestamp fields and eta are stored as the strings the entity holds, with no
        // parsing or formatting here. Whatever text the caller put in is exactly what the readers
        // return.
        if (value.getTimestamp() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getTimestamp());
        }
        if (value.getCompleteOrderTimestamp() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getCompleteOrderTimestamp());
        }
        if (value.getEta() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getEta());
        }
        // orderSequence is stored as INTEGER when present and rebuilt by the readers as an
        // Integer, with null for NULL.
        if (value.getOrderSequence() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getOrderSequence());
        }
        // The partial-delivery flag is stored as text, not as a boolean, so the exact string held
        // by the entity is kept and returned unchanged.
        if (value.getIsPartialDeliveryAllowedFl() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getIsPartialDeliveryAllowedFl());
        }
        if (value.getCalculatedEndDate() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getCalculatedEndDate());
        }
        // listToString runs first, and the null test is made on its result, not on the list. The
        // column is therefore NULL exactly when the converter returns null. Whether a null or
        // empty list produces null or some text is decided inside DatabaseTypeConverters.
        final String _tmp = __databaseTypeConverters.listToString(value.getNodeMobileNumbers());
        if (_tmp == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp);
        }
        if (value.getPackageStatusCd() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getPackageStatusCd());
        }
        // Attempt and form counters are nullable integers. A null count is stored as NULL and read
        // back as null, which keeps an unrecorded count apart from a count of 0.
        if (value.getNoOfAttempts() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, value.getNoOfAttempts());
        }
        if (value.getLocationCustomFormCount() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getLocationCustomFormCount());
        }
        if (value.getNoOfAttemptsForCustomForm() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, value.getNoOfAttemptsForCustomForm());
        }
        if (value.getClientName() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getClientName());
        }
        if (value.getDeliveryLocationType() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getDeliveryLocationType());
        }
        if (value.getBranchName() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getBranchName());
        }
        // noOfItems and packageVolume are bound with no null branch. The readers also skip isNull
        // for these two columns, so a NULL found in the table would come back as 0 or 0.0.
        stmt.bindLong(42, value.getNoOfItems());
        stmt.bindDouble(43, value.getPackageVolume());
        // The split address parts in columns 44 to 52 follow the usual null-or-string pattern.
        // Each maps to its own column, and none is combined into address.
        if (value.getAddressLine1() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getAddressLine1());
        }
        if (value.getAddressLine2() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getAddressLine2());
        }
        if (value.getApartment() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getApartment());
        }
        if (value.getStreetName() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getStreetName());
        }
        if (value.getLandmark() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getLandmark());
        }
        if (value.getLocality() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getLocality());
        }
        if (value.getCity() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getState());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getCountry());
        }
        // Weight, cash amount and estimated fee are bound unconditionally with bindDouble, so an
        // amount of 0.0 is stored as 0.0, not as NULL. The readers fetch them with getDouble into
        // primitives, which would also yield 0.0 for a NULL.
        stmt.bindDouble(53, value.getPackageWeight());
        stmt.bindDouble(54, value.getCashAmount());
        stmt.bindDouble(55, value.getEstimatedDeliveryFee());
        if (value.getDeliveryType() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getDeliveryType());
        }
        // awbNumber is the third column that search() compares with each of its arguments, using
        // an exact match.
        if (value.getAwbNumber() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getAwbNumber());
        }
        // serviceTypeDesc is parameter 58, the highest index bound. Binding index 58 needs at
        // least 58 placeholders in the VALUES list; a shorter list makes this call fail with an
        // out-of-range index before the insert runs.
        if (value.getServiceTypeDesc() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getServiceTypeDesc());
        }
      }
    };
    // Same structure as the first adapter, paired with the OR REPLACE statement. insertAll passes
    // its whole list through this one adapter, binding each entity in turn on the same compiled
    // statement.
    this.__insertionAdapterOfCompletedOrderEntity_1 = new EntityInsertionAdapter<CompletedOrderEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any existing row that collides on a primary key or unique constraint,
        // then inserts this one. Afterwards the stored row matches the entity in every column,
        // including NULL for each field the caller left null. Nothing from the old row is merged
        // in.
        return "INSERT OR REPLACE INTO `TABLE_COMPLETED_ORDER` (`shipmentLocationId`,`shipmentDetailsId`,`deliveryOrder`,`locationStatusCd`,`capacityInUnits`,`capacityInVolume`,`capacityInWeight`,`serviceTimeInMins`,`startTimeWindow`,`endTimeWindow`,`packageValue`,`shipmentOrderTypeCd`,`startDt`,`endDt`,`deliveryTypeCd`,`paymentType`,`originClientNodeId`,`destClientNodeId`,`clientNodeName`,`clientShipmentId`,`clientBranchId`,`clientNodeId`,`address`,`latitude`,`longitude`,`clientNodePhone`,`orderType`,`timestamp`,`completeOrderTimestamp`,`eta`,`orderSequence`,`isPartialDeliveryAllowedFl`,`calculatedEndDate`,`nodeMobileNumbers`,`packageStatusCd`,`noOfAttempts`,`locationCustomFormCount`,`noOfAttemptsForCustomForm`,`clientName`,`deliveryLocationType`,`branchName`,`noOfItems`,`packageVolume`,`addressLine1`,`addressLine2`,`apartment`,`streetName`,`landmark`,`locality`,`city`,`state`,`country`,`packageWeight`,`cashAmount`,`estimatedDeliveryFee`,`deliveryType`,`awbNumber`,`serviceTypeDesc`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompletedOrderEntity value) {
        // Indices 1 to 58 follow the column list above exactly as in the ignore adapter; the two
        // bind bodies are the same line for line.
        stmt.bindLong(1, value.getShipmentLocationId());
        stmt.bindLong(2, value.getShipmentDetailsId());
        if (value.getDeliveryOrder() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeliveryOrder());
        }
        if (value.getLocationStatusCd() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocationStatusCd());
        }
        if (value.getCapacityInUnits() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCapacityInUnits());
        }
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
        if (value.getServiceTimeInMins() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getServiceTimeInMins());
        }
        if (value.getStartTimeWindow() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getStartTimeWindow());
        }
        if (value.getEndTimeWindow() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getEndTimeWindow());
        }
        // packageValue is a nullable REAL here as in the other adapter; NULL means no value and is
        // read back as a null Double.
        if (value.getPackageValue() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getPackageValue());
        }
        if (value.getShipmentOrderTypeCd() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getShipmentOrderTypeCd());
        }
        if (value.getStartDt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStartDt());
        }
        if (value.getEndDt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEndDt());
        }
        if (value.getDeliveryTypeCd() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDeliveryTypeCd());
        }
        if (value.getPaymentType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPaymentType());
        }
        if (value.getOriginClientNodeId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getOriginClientNodeId());
        }
        if (value.getDestClientNodeId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getDestClientNodeId());
        }
        if (value.getClientNodeName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getClientNodeName());
        }
        if (value.getClientShipmentId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getClientShipmentId());
        }
        if (value.getClientBranchId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getClientBranchId());
        }
        if (value.getClientNodeId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getClientNodeId());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAddress());
        }
        // Coordinates use the same null handling as in the ignore adapter, so both insert paths
        // store a missing coordinate as NULL.
        if (value.getLatitude() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.getLongitude());
        }
        if (value.getClientNodePhone() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getClientNodePhone());
        }
        if (value.getOrderType() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getOrderType());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getTimestamp());
        }
        if (value.getCompleteOrderTimestamp() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getCompleteOrderTimestamp());
        }
        if (value.getEta() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getEta());
        }
        if (value.getOrderSequence() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getOrderSequence());
        }
        if (value.getIsPartialDeliveryAllowedFl() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getIsPartialDeliveryAllowedFl());
        }
        if (value.getCalculatedEndDate() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getCalculatedEndDate());
        }
        // Same conversion as in the other adapter. During insertAll, listToString is called once
        // for each entity as the adapter binds it.
        final String _tmp = __databaseTypeConverters.listToString(value.getNodeMobileNumbers());
        if (_tmp == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp);
        }
        if (value.getPackageStatusCd() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getPackageStatusCd());
        }
        if (value.getNoOfAttempts() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, value.getNoOfAttempts());
        }
        if (value.getLocationCustomFormCount() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getLocationCustomFormCount());
        }
        if (value.getNoOfAttemptsForCustomForm() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, value.getNoOfAttemptsForCustomForm());
        }
        if (value.getClientName() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getClientName());
        }
        if (value.getDeliveryLocationType() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getDeliveryLocationType());
        }
        if (value.getBranchName() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getBranchName());
        }
        // Unconditional primitive binds, the same as in the ignore adapter. Neither insert path
        // ever writes NULL into these two columns.
        stmt.bindLong(42, value.getNoOfItems());
        stmt.bindDouble(43, value.getPackageVolume());
        if (value.getAddressLine1() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getAddressLine1());
        }
        if (value.getAddressLine2() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getAddressLine2());
        }
        if (value.getApartment() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getApartment());
        }
        if (value.getStreetName() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getStreetName());
        }
        if (value.getLandmark() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getLandmark());
        }
        if (value.getLocality() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getLocality());
        }
        if (value.getCity() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getState());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getCountry());
        }
        // Money and weight values are bound as doubles with no null branch. A replaced row
        // therefore always ends up with concrete numbers in columns 53 to 55.
        stmt.bindDouble(53, value.getPackageWeight());
        stmt.bindDouble(54, value.getCashAmount());
        stmt.bindDouble(55, value.getEstimatedDeliveryFee());
        if (value.getDeliveryType() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getDeliveryType());
        }
        if (value.getAwbNumber() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getAwbNumber());
        }
        if (value.getServiceTypeDesc() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getServiceTypeDesc());
        }
      }
    };
    this.__deletionAdapterOfCompletedOrderEntity = new EntityDeletionOrUpdateAdapter<CompletedOrderEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TABLE_COMPLETED_ORDER` WHERE `shipmentLocationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompletedOrderEntity value) {
        stmt.bindLong(1, value.getShipmentLocationId());
      }
    };
    this.__updateAdapterOfCompletedOrderEntity = new EntityDeletionOrUpdateAdapter<CompletedOrderEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `TABLE_COMPLETED_ORDER` SET `shipmentLocationId` = ?,`shipmentDetailsId` = ?,`deliveryOrder` = ?,`locationStatusCd` = ?,`capacityInUnits` = ?,`capacityInVolume` = ?,`capacityInWeight` = ?,`serviceTimeInMins` = ?,`startTimeWindow` = ?,`endTimeWindow` = ?,`packageValue` = ?,`shipmentOrderTypeCd` = ?,`startDt` = ?,`endDt` = ?,`deliveryTypeCd` = ?,`paymentType` = ?,`originClientNodeId` = ?,`destClientNodeId` = ?,`clientNodeName` = ?,`clientShipmentId` = ?,`clientBranchId` = ?,`clientNodeId` = ?,`address` = ?,`latitude` = ?,`longitude` = ?,`clientNodePhone` = ?,`orderType` = ?,`timestamp` = ?,`completeOrderTimestamp` = ?,`eta` = ?,`orderSequence` = ?,`isPartialDeliveryAllowedFl` = ?,`calculatedEndDate` = ?,`nodeMobileNumbers` = ?,`packageStatusCd` = ?,`noOfAttempts` = ?,`locationCustomFormCount` = ?,`noOfAttemptsForCustomForm` = ?,`clientName` = ?,`deliveryLocationType` = ?,`branchName` = ?,`noOfItems` = ?,`packageVolume` = ?,`addressLine1` = ?,`addressLine2` = ?,`apartment` = ?,`streetName` = ?,`landmark` = ?,`locality` = ?,`city` = ?,`state` = ?,`country` = ?,`packageWeight` = ?,`cashAmount` = ?,`estimatedDeliveryFee` = ?,`deliveryType` = ?,`awbNumber` = ?,`serviceTypeDesc` = ? WHERE `shipmentLocationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompletedOrderEntity value) {
        stmt.bindLong(1, value.getShipmentLocationId());
        stmt.bindLong(2, value.getShipmentDetailsId());
        if (value.getDeliveryOrder() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeliveryOrder());
        }
        if (value.getLocationStatusCd() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocationStatusCd());
        }
        if (value.getCapacityInUnits() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCapacityInUnits());
        }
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
        if (value.getServiceTimeInMins() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getServiceTimeInMins());
        }
        if (value.getStartTimeWindow() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getStartTimeWindow());
        }
        if (value.getEndTimeWindow() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getEndTimeWindow());
        }
        if (value.getPackageValue() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getPackageValue());
        }
        if (value.getShipmentOrderTypeCd() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getShipmentOrderTypeCd());
        }
        if (value.getStartDt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStartDt());
        }
        if (value.getEndDt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEndDt());
        }
        if (value.getDeliveryTypeCd() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDeliveryTypeCd());
        }
        if (value.getPaymentType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPaymentType());
        }
        if (value.getOriginClientNodeId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getOriginClientNodeId());
        }
        if (value.getDestClientNodeId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getDestClientNodeId());
        }
        if (value.getClientNodeName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getClientNodeName());
        }
        if (value.getClientShipmentId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getClientShipmentId());
        }
        if (value.getClientBranchId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getClientBranchId());
        }
        if (value.getClientNodeId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getClientNodeId());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAddress());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.getLongitude());
        }
        if (value.getClientNodePhone() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getClientNodePhone());
        }
        if (value.getOrderType() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getOrderType());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getTimestamp());
        }
        if (value.getCompleteOrderTimestamp() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getCompleteOrderTimestamp());
        }
        if (value.getEta() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getEta());
        }
        if (value.getOrderSequence() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getOrderSequence());
        }
        if (value.getIsPartialDeliveryAllowedFl() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getIsPartialDeliveryAllowedFl());
        }
        if (value.getCalculatedEndDate() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getCalculatedEndDate());
        }
        final String _tmp = __databaseTypeConverters.listToString(value.getNodeMobileNumbers());
        if (_tmp == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp);
        }
        if (value.getPackageStatusCd() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getPackageStatusCd());
        }
        if (value.getNoOfAttempts() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, value.getNoOfAttempts());
        }
        if (value.getLocationCustomFormCount() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getLocationCustomFormCount());
        }
        if (value.getNoOfAttemptsForCustomForm() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, value.getNoOfAttemptsForCustomForm());
        }
        if (value.getClientName() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getClientName());
        }
        if (value.getDeliveryLocationType() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getDeliveryLocationType());
        }
        if (value.getBranchName() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getBranchName());
        }
        stmt.bindLong(42, value.getNoOfItems());
        stmt.bindDouble(43, value.getPackageVolume());
        if (value.getAddressLine1() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getAddressLine1());
        }
        if (value.getAddressLine2() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getAddressLine2());
        }
        if (value.getApartment() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getApartment());
        }
        if (value.getStreetName() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getStreetName());
        }
        if (value.getLandmark() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getLandmark());
        }
        if (value.getLocality() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getLocality());
        }
        if (value.getCity() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getState());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getCountry());
        }
        stmt.bindDouble(53, value.getPackageWeight());
        stmt.bindDouble(54, value.getCashAmount());
        stmt.bindDouble(55, value.getEstimatedDeliveryFee());
        if (value.getDeliveryType() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getDeliveryType());
        }
        if (value.getAwbNumber() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getAwbNumber());
        }
        if (value.getServiceTypeDesc() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getServiceTypeDesc());
        }
        stmt.bindLong(59, value.getShipmentLocationId());
      }
    };
    this.__preparedStmtOfUpdateCompletedOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TABLE_COMPLETED_ORDER SET noOfAttempts = ?, locationCustomFormCount = ?, noOfAttemptsForCustomForm = ? WHERE shipmentLocationId LIKE ?";
        return _query;
      }
    };
    // Shared statement for deleteAll. The DELETE has no WHERE clause, so one execution removes
    // every row of TABLE_COMPLETED_ORDER.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TABLE_COMPLETED_ORDER";
        return _query;
      }
    };
  }

  /**
   * Inserts one entity with OR IGNORE inside its own transaction and returns the row id the insert
   * produced. When the row collides with an existing one, nothing is written and the statement
   * reports -1, so a caller can tell a skipped duplicate from a new row by checking for -1.
   */
  @Override
  public long insert(final CompletedOrderEntity completedOrderEntity) {
    // Throws IllegalStateException when called from a coroutine context that inherited a
    // suspending Room transaction, because this blocking call cannot take part in that
    // transaction. It runs before beginTransaction, so nothing needs undoing when it throws.
    __db.assertNotSuspendingTransaction();
    // Opens a transaction, or nests inside one the caller already holds. In the nested case the
    // outer transaction decides whether the work is finally committed.
    __db.beginTransaction();
    try {
      // Compiles the OR IGNORE statement on first use, binds the entity, executes the insert and
      // returns SQLite's new row id. Inserting the same entity a second time yields -1 and leaves
      // the first row exactly as it was.
      final long _result = __insertionAdapterOfCompletedOrderEntity.insertAndReturnId(completedOrderEntity);
      // Reached only if the insert did not throw. Without this call, endTransaction would roll
      // back, and the row would be lost even though an id had been returned.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ends the transaction on every path. It commits after setTransactionSuccessful, or rolls
      // back when an exception skipped that call, and the exception then continues to the caller.
      __db.endTransaction();
    }
  }

  /**
   * Removes every row of TABLE_COMPLETED_ORDER in one transaction. On an empty table the DELETE
   * affects zero rows, which is not an error.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed before the transaction starts and returned after it ends. Because
    // the release sits in the finally block, a failure inside the try still gives the statement
    // back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were removed, and this method discards that
      // count. After the commit, Room's invalidation tracking sees the table change, so paged
      // sources over this table reload.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction, so the compiled DELETE is handed back only after its
      // transaction is closed. It runs exactly once for the single acquire above.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns a factory of paged sources for rows whose clientShipmentId, address or clientNodeName
   * matches the LIKE pattern in query, ordered by endDt text, highest first. No database work
   * happens here; rows are read only when the paging library asks a created source for a page.
   */
  @Override
  public DataSource.Factory<Integer, CompletedOrderEntity> searchFactory(String query) {
    // query is used as the LIKE pattern exactly as given, with no % added here. Passing "%77%"
    // matches any row where one of the three columns contains 77. Passing "77" alone matches only
    // values equal to 77, with ASCII letters compared regardless of case, as SQLite's LIKE does by
    // default.
    final String _sql = "SELECT * FROM TABLE_COMPLETED_ORDER WHERE clientShipmentId LIKE ? OR address LIKE ? OR clientNodeName LIKE ? ORDER BY endDt DESC ";
    // Takes a pooled RoomSQLiteQuery sized for three arguments. The factory below captures it, and
    // every data source the factory creates shares it, so this method never releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The same value fills all three placeholders. A null query binds NULL three times; column
    // LIKE NULL is NULL, which is never true, so the resulting sources yield no rows.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // Index 2 belongs to the address LIKE and index 3 to clientNodeName, following the order of
    // the placeholders in the WHERE clause.
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // Each create() call returns a fresh data source over the same bound statement. The paging
    // library calls create() again after a source is invalidated, and the query and its pattern
    // stay the same across those reloads.
    return new DataSource.Factory<Integer, CompletedOrderEntity>() {
      @Override
      public LimitOffsetDataSource<CompletedOrderEntity> create() {
        // LimitOffsetDataSource first counts the query's rows, then loads pages by wrapping it
        // with LIMIT and OFFSET. The false flag runs the count and the page queries without one
        // enclosing transaction. The table name registers an observer, so any committed write to
        // TABLE_COMPLETED_ORDER invalidates this source.
        return new LimitOffsetDataSource<CompletedOrderEntity>(__db, _statement, false, "TABLE_COMPLETED_ORDER") {
          @Override
          public List<CompletedOrderEntity> convertRows(Cursor cursor) {
            // Column positions are found by name, so SELECT * may return columns in any order. If
            // the table lacks a column, getColumnIndexOrThrow throws IllegalArgumentException
            // before any row is read. Lookups happen once per page, not once per row.
            final int _cursorIndexOfShipmentLocationId = CursorUtil.getColumnIndexOrThrow(cursor, "shipmentLocationId");
            final int _cursorIndexOfShipmentDetailsId = CursorUtil.getColumnIndexOrThrow(cursor, "shipmentDetailsId");
            final int _cursorIndexOfDeliveryOrder = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryOrder");
            final int _cursorIndexOfLocationStatusCd = CursorUtil.getColumnIndexOrThrow(cursor, "locationStatusCd");
            final int _cursorIndexOfCapacityInUnits = CursorUtil.getColumnIndexOrThrow(cursor, "capacityInUnits");
            final int _cursorIndexOfCapacityInVolume = CursorUtil.getColumnIndexOrThrow(cursor, "capacityInVolume");
            final int _cursorIndexOfCapacityInWeight = CursorUtil.getColumnIndexOrThrow(cursor, "capacityInWeight");
            final int _cursorIndexOfServiceTimeInMins = CursorUtil.getColumnIndexOrThrow(cursor, "serviceTimeInMins");
            final int _cursorIndexOfStartTimeWindow = CursorUtil.getColumnIndexOrThrow(cursor, "startTimeWindow");
            final int _cursorIndexOfEndTimeWindow = CursorUtil.getColumnIndexOrThrow(cursor, "endTimeWindow");
            final int _cursorIndexOfPackageValue = CursorUtil.getColumnIndexOrThrow(cursor, "packageValue");
            final int _cursorIndexOfShipmentOrderTypeCd = CursorUtil.getColumnIndexOrThrow(cursor, "shipmentOrderTypeCd");
            final int _cursorIndexOfStartDt = CursorUtil.getColumnIndexOrThrow(cursor, "startDt");
            final int _cursorIndexOfEndDt = CursorUtil.getColumnIndexOrThrow(cursor, "endDt");
            final int _cursorIndexOfDeliveryTypeCd = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryTypeCd");
            final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(cursor, "paymentType");
            final int _cursorIndexOfOriginClientNodeId = CursorUtil.getColumnIndexOrThrow(cursor, "originClientNodeId");
            final int _cursorIndexOfDestClientNodeId = CursorUtil.getColumnIndexOrThrow(cursor, "destClientNodeId");
            final int _cursorIndexOfClientNodeName = CursorUtil.getColumnIndexOrThrow(cursor, "clientNodeName");
            final int _cursorIndexOfClientShipmentId = CursorUtil.getColumnIndexOrThrow(cursor, "clientShipmentId");
            final int _cursorIndexOfClientBranchId = CursorUtil.getColumnIndexOrThrow(cursor, "clientBranchId");
            final int _cursorIndexOfClientNodeId = CursorUtil.getColumnIndexOrThrow(cursor, "clientNodeId");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            final int _cursorIndexOfClientNodePhone = CursorUtil.getColumnIndexOrThrow(cursor, "clientNodePhone");
            final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(cursor, "orderType");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            final int _cursorIndexOfCompleteOrderTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "completeOrderTimestamp");
            final int _cursorIndexOfEta = CursorUtil.getColumnIndexOrThrow(cursor, "eta");
            final int _cursorIndexOfOrderSequence = CursorUtil.getColumnIndexOrThrow(cursor, "orderSequence");
            final int _cursorIndexOfIsPartialDeliveryAllowedFl = CursorUtil.getColumnIndexOrThrow(cursor, "isPartialDeliveryAllowedFl");
            final int _cursorIndexOfCalculatedEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "calculatedEndDate");
            final int _cursorIndexOfNodeMobileNumbers = CursorUtil.getColumnIndexOrThrow(cursor, "nodeMobileNumbers");
            final int _cursorIndexOfPackageStatusCd = CursorUtil.getColumnIndexOrThrow(cursor, "packageStatusCd");
            final int _cursorIndexOfNoOfAttempts = CursorUtil.getColumnIndexOrThrow(cursor, "noOfAttempts");
            final int _cursorIndexOfLocationCustomFormCount = CursorUtil.getColumnIndexOrThrow(cursor, "locationCustomFormCount");
            final int _cursorIndexOfNoOfAttemptsForCustomForm = CursorUtil.getColumnIndexOrThrow(cursor, "noOfAttemptsForCustomForm");
            final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(cursor, "clientName");
            final int _cursorIndexOfDeliveryLocationType = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryLocationType");
            final int _cursorIndexOfBranchName = CursorUtil.getColumnIndexOrThrow(cursor, "branchName");
            final int _cursorIndexOfNoOfItems = CursorUtil.getColumnIndexOrThrow(cursor, "noOfItems");
            final int _cursorIndexOfPackageVolume = CursorUtil.getColumnIndexOrThrow(cursor, "packageVolume");
            final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(cursor, "addressLine1");
            final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(cursor, "addressLine2");
            final int _cursorIndexOfApartment = CursorUtil.getColumnIndexOrThrow(cursor, "apartment");
            final int _cursorIndexOfStreetName = CursorUtil.getColumnIndexOrThrow(cursor, "streetName");
            final int _cursorIndexOfLandmark = CursorUtil.getColumnIndexOrThrow(cursor, "landmark");
            final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(cursor, "locality");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(cursor, "country");
            final int _cursorIndexOfPackageWeight = CursorUtil.getColumnIndexOrThrow(cursor, "packageWeight");
            final int _cursorIndexOfCashAmount = CursorUtil.getColumnIndexOrThrow(cursor, "cashAmount");
            final int _cursorIndexOfEstimatedDeliveryFee = CursorUtil.getColumnIndexOrThrow(cursor, "estimatedDeliveryFee");
            final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryType");
            final int _cursorIndexOfAwbNumber = CursorUtil.getColumnIndexOrThrow(cursor, "awbNumber");
            final int _cursorIndexOfServiceTypeDesc = CursorUtil.getColumnIndexOrThrow(cursor, "serviceTypeDesc");
            // Pre-sizes the list to the cursor's row count, which for a page is at most the page
            // size requested. For example, a page of 20 rows gives a list with room for 20
            // entities.
            final List<CompletedOrderEntity> _result = new ArrayList<CompletedOrderEntity>(cursor.getCount());
            // The cursor starts before its first row, so the first moveToNext lands on row 0, and
            // the loop stops after the last row of the page. An empty page returns an empty list.
            while(cursor.moveToNext()) {
              final CompletedOrderEntity _item;
              final long _tmpShipmentLocationId;
              // Both ids are read as primitive longs with no isNull check; a NULL in either column
              // would come back as 0.
              _tmpShipmentLocationId = cursor.getLong(_cursorIndexOfShipmentLocationId);
              final long _tmpShipmentDetailsId;
              _tmpShipmentDetailsId = cursor.getLong(_cursorIndexOfShipmentDetailsId);
              final String _tmpDeliveryOrder;
              // getString already returns null for a NULL column, so string fields need no isNull
              // test, unlike the boxed numeric fields below.
              _tmpDeliveryOrder = cursor.getString(_cursorIndexOfDeliveryOrder);
              final String _tmpLocationStatusCd;
              _tmpLocationStatusCd = cursor.getString(_cursorIndexOfLocationStatusCd);
              final Integer _tmpCapacityInUnits;
              // getInt turns NULL into 0, so isNull is tested first. A NULL capacityInUnits
              // becomes null in the entity, while a stored 0 stays 0.
              if (cursor.isNull(_cursorIndexOfCapacityInUnits)) {
                _tmpCapacityInUnits = null;
              } else {
                _tmpCapacityInUnits = cursor.getInt(_cursorIndexOfCapacityInUnits);
              }
              final Double _tmpCapacityInVolume;
              if (cursor.isNull(_cursorIndexOfCapacityInVolume)) {
                _tmpCapacityInVolume = null;
              } else {
                _tmpCapacityInVolume = cursor.getDouble(_cursorIndexOfCapacityInVolume);
              }
              final Double _tmpCapacityInWeight;
              if (cursor.isNull(_cursorIndexOfCapacityInWeight)) {
                _tmpCapacityInWeight = null;
              } else {
                _tmpCapacityInWeight = cursor.getDouble(_cursorIndexOfCapacityInWeight);
              }
              final Integer _tmpServiceTimeInMins;
              if (cursor.isNull(_cursorIndexOfServiceTimeInMins)) {
                _tmpServiceTimeInMins = null;
              } else {
                _tmpServiceTimeInMins = cursor.getInt(_cursorIndexOfServiceTimeInMins);
              }
              // Time windows come back as Long through getLong, matching the bindLong used on
              // insert, so no narrowing happens for these two columns.
              final Long _tmpStartTimeWindow;
              if (cursor.isNull(_cursorIndexOfStartTimeWindow)) {
                _tmpStartTimeWindow = null;
              } else {
                _tmpStartTimeWindow = cursor.getLong(_cursorIndexOfStartTimeWindow);
              }
              final Long _tmpEndTimeWindow;
              if (cursor.isNull(_cursorIndexOfEndTimeWindow)) {
                _tmpEndTimeWindow = null;
              } else {
                _tmpEndTimeWindow = cursor.getLong(_cursorIndexOfEndTimeWindow);
              }
              final Double _tmpPackageValue;
              if (cursor.isNull(_cursorIndexOfPackageValue)) {
                _tmpPackageValue = null;
              } else {
                _tmpPackageValue = cursor.getDouble(_cursorIndexOfPackageValue);
              }
              final String _tmpShipmentOrderTypeCd;
              _tmpShipmentOrderTypeCd = cursor.getString(_cursorIndexOfShipmentOrderTypeCd);
              final String _tmpStartDt;
              _tmpStartDt = cursor.getString(_cursorIndexOfStartDt);
              final String _tmpEndDt;
              _tmpEndDt = cursor.getString(_cursorIndexOfEndDt);
              final String _tmpDeliveryTypeCd;
              _tmpDeliveryTypeCd = cursor.getString(_cursorIndexOfDeliveryTypeCd);
              final String _tmpPaymentType;
              _tmpPaymentType = cursor.getString(_cursorIndexOfPaymentType);
              // Node ids are read with getInt into Integer, with isNull choosing between null and
              // the number.
              final Integer _tmpOriginClientNodeId;
              if (cursor.isNull(_cursorIndexOfOriginClientNodeId)) {
                _tmpOriginClientNodeId = null;
              } else {
                _tmpOriginClientNodeId = cursor.getInt(_cursorIndexOfOriginClientNodeId);
              }
              final Integer _tmpDestClientNodeId;
              if (cursor.isNull(_cursorIndexOfDestClientNodeId)) {
                _tmpDestClientNodeId = null;
              } else {
                _tmpDestClientNodeId = cursor.getInt(_cursorIndexOfDestClientNodeId);
              }
              final String _tmpClientNodeName;
              _tmpClientNodeName = cursor.getString(_cursorIndexOfClientNodeName);
              final String _tmpClientShipmentId;
              _tmpClientShipmentId = cursor.getString(_cursorIndexOfClientShipmentId);
              final Integer _tmpClientBranchId;
              if (cursor.isNull(_cursorIndexOfClientBranchId)) {
                _tmpClientBranchId = null;
              } else {
                _tmpClientBranchId = cursor.getInt(_cursorIndexOfClientBranchId);
              }
              final Integer _tmpClientNodeId;
              if (cursor.isNull(_cursorIndexOfClientNodeId)) {
                _tmpClientNodeId = null;
              } else {
                _tmpClientNodeId = cursor.getInt(_cursorIndexOfClientNodeId);
              }
              final String _tmpAddress;
              _tmpAddress = cursor.getString(_cursorIndexOfAddress);
              // Coordinates keep the difference between NULL and 0.0 through the isNull check
              // before getDouble.
              final Double _tmpLatitude;
              if (cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
              } else {
                _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
              }
              final Double _tmpLongitude;
              if (cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
              } else {
                _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
              }
              final String _tmpClientNodePhone;
              _tmpClientNodePhone = cursor.getString(_cursorIndexOfClientNodePhone);
              final String _tmpOrderType;
              _tmpOrderType = cursor.getString(_cursorIndexOfOrderType);
              final String _tmpTimestamp;
              // Timestamps come back as the exact strings stored, with no conversion to a time
              // type.
              _tmpTimestamp = cursor.getString(_cursorIndexOfTimestamp);
              final String _tmpCompleteOrderTimestamp;
              _tmpCompleteOrderTimestamp = cursor.getString(_cursorIndexOfCompleteOrderTimestamp);
              final String _tmpEta;
              _tmpEta = cursor.getString(_cursorIndexOfEta);
              final Integer _tmpOrderSequence;
              if (cursor.isNull(_cursorIndexOfOrderSequence)) {
                _tmpOrderSequence = null;
              } else {
                _tmpOrderSequence = cursor.getInt(_cursorIndexOfOrderSequence);
              }
              // The partial-delivery flag stays a string on read, matching how it was bound.
              final String _tmpIsPartialDeliveryAllowedFl;
              _tmpIsPartialDeliveryAllowedFl = cursor.getString(_cursorIndexOfIsPartialDeliveryAllowedFl);
              final String _tmpCalculatedEndDate;
              _tmpCalculatedEndDate = cursor.getString(_cursorIndexOfCalculatedEndDate);
              // The list is rebuilt from its stored string by the same converter instance that
              // wrote it. The column's text format is therefore whatever
              // DatabaseTypeConverters.listToString produces. A NULL column hands null to stringToList.
              final List<String> _tmpNodeMobileNumbers;
              final String _tmp;
              _tmp = cursor.getString(_cursorIndexOfNodeMobileNumbers);
              _tmpNodeMobileNumbers = __databaseTypeConverters.stringToList(_tmp);
              final String _tmpPackageStatusCd;
              _tmpPackageStatusCd = cursor.getString(_cursorIndexOfPackageStatusCd);
              final Integer _tmpNoOfAttempts;
              if (cursor.isNull(_cursorIndexOfNoOfAttempts)) {
                _tmpNoOfAttempts = null;
              } else {
                _tmpNoOfAttempts = cursor.getInt(_cursorIndexOfNoOfAttempts);
              }
              final Integer _tmpLocationCustomFormCount;
              if (cursor.isNull(_cursorIndexOfLocationCustomFormCount)) {
                _tmpLocationCustomFormCount = null;
              } else {
                _tmpLocationCustomFormCount = cursor.getInt(_cursorIndexOfLocationCustomFormCount);
              }
              final Integer _tmpNoOfAttemptsForCustomForm;
              if (cursor.isNull(_cursorIndexOfNoOfAttemptsForCustomForm)) {
                _tmpNoOfAttemptsForCustomForm = null;
              } else {
                _tmpNoOfAttemptsForCustomForm = cursor.getInt(_cursorIndexOfNoOfAttemptsForCustomForm);
              }
              final String _tmpClientName;
              _tmpClientName = cursor.getString(_cursorIndexOfClientName);
              final String _tmpDeliveryLocationType;
              _tmpDeliveryLocationType = cursor.getString(_cursorIndexOfDeliveryLocationType);
              final String _tmpBranchName;
              _tmpBranchName = cursor.getString(_cursorIndexOfBranchName);
              final int _tmpNoOfItems;
              // noOfItems and packageVolume are read as primitives without isNull, matching the
              // unconditional binds on insert.
              _tmpNoOfItems = cursor.getInt(_cursorIndexOfNoOfItems);
              final double _tmpPackageVolume;
              _tmpPackageVolume = cursor.getDouble(_cursorIndexOfPackageVolume);
              final String _tmpAddressLine1;
              _tmpAddressLine1 = cursor.getString(_cursorIndexOfAddressLine1);
              final String _tmpAddressLine2;
              _tmpAddressLine2 = cursor.getString(_cursorIndexOfAddressLine2);
              final String _tmpApartment;
              _tmpApartment = cursor.getString(_cursorIndexOfApartment);
              final String _tmpStreetName;
              _tmpStreetName = cursor.getString(_cursorIndexOfStreetName);
              final String _tmpLandmark;
              _tmpLandmark = cursor.getString(_cursorIndexOfLandmark);
              final String _tmpLocality;
              _tmpLocality = cursor.getString(_cursorIndexOfLocality);
              final String _tmpCity;
              _tmpCity = cursor.getString(_cursorIndexOfCity);
              final String _tmpState;
              _tmpState = cursor.getString(_cursorIndexOfState);
              final String _tmpCountry;
              _tmpCountry = cursor.getString(_cursorIndexOfCountry);
              final double _tmpPackageWeight;
              // The three money and weight values are primitive doubles; a NULL would read as 0.0.
              _tmpPackageWeight = cursor.getDouble(_cursorIndexOfPackageWeight);
              final double _tmpCashAmount;
              _tmpCashAmount = cursor.getDouble(_cursorIndexOfCashAmount);
              final double _tmpEstimatedDeliveryFee;
              _tmpEstimatedDeliveryFee = cursor.getDouble(_cursorIndexOfEstimatedDeliveryFee);
              final String _tmpDeliveryType;
              _tmpDeliveryType = cursor.getString(_cursorIndexOfDeliveryType);
              final String _tmpAwbNumber;
              _tmpAwbNumber = cursor.getString(_cursorIndexOfAwbNumber);
              final String _tmpServiceTypeDesc;
              _tmpServiceTypeDesc = cursor.getString(_cursorIndexOfServiceTypeDesc);
              // Arguments follow the entity constructor's parameter order, which here equals the
              // column order. Several neighbours share a type, such as addressLine1 and
              // addressLine2, so swapping two of them would still compile but store each value in
              // the other field.
              _item = new CompletedOrderEntity(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpDeliveryOrder,_tmpLocationStatusCd,_tmpCapacityInUnits,_tmpCapacityInVolume,_tmpCapacityInWeight,_tmpServiceTimeInMins,_tmpStartTimeWindow,_tmpEndTimeWindow,_tmpPackageValue,_tmpShipmentOrderTypeCd,_tmpStartDt,_tmpEndDt,_tmpDeliveryTypeCd,_tmpPaymentType,_tmpOriginClientNodeId,_tmpDestClientNodeId,_tmpClientNodeName,_tmpClientShipmentId,_tmpClientBranchId,_tmpClientNodeId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpClientNodePhone,_tmpOrderType,_tmpTimestamp,_tmpCompleteOrderTimestamp,_tmpEta,_tmpOrderSequence,_tmpIsPartialDeliveryAllowedFl,_tmpCalculatedEndDate,_tmpNodeMobileNumbers,_tmpPackageStatusCd,_tmpNoOfAttempts,_tmpLocationCustomFormCount,_tmpNoOfAttemptsForCustomForm,_tmpClientName,_tmpDeliveryLocationType,_tmpBranchName,_tmpNoOfItems,_tmpPackageVolume,_tmpAddressLine1,_tmpAddressLine2,_tmpApartment,_tmpStreetName,_tmpLandmark,_tmpLocality,_tmpCity,_tmpState,_tmpCountry,_tmpPackageWeight,_tmpCashAmount,_tmpEstimatedDeliveryFee,_tmpDeliveryType,_tmpAwbNumber,_tmpServiceTypeDesc);
              _result.add(_item);
            }
            // Returns this page's entities in cursor order, which is the endDt ordering set by the
            // query.
            return _result;
          }
        };
      }
    };
  }

  /**
   * Returns all rows whose clientShipmentId, address or awbNumber exactly equals any of the three
   * arguments, read in one blocking query. Each argument is tested against all three columns, so a
   * parameter's name does not limit which column its value can match.
   */
  @Override
  public List<CompletedOrderEntity> search(String searchValue, String orderAddress,
      String trackingNumber) {
    // Each IN (?) has one element, so it behaves like = ? with exact, case-sensitive text
    // comparison under SQLite's default collation. For example, search("AB1", null, null) returns
    // rows whose clientShipmentId, address or awbNumber is exactly "AB1". The null arguments add
    // nothing, because a value IN (NULL) is never true.
    final String _sql = "SELECT * FROM TABLE_COMPLETED_ORDER WHERE clientShipmentId IN (?) OR address IN (?) OR awbNumber IN (?) OR clientShipmentId IN (?) OR address IN (?) OR awbNumber IN (?) OR clientShipmentId IN (?) OR address IN (?) OR awbNumber IN (?)";
    // Nine arguments, bound in three groups of three, one group per method parameter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    // Indices 1 to 3 take searchValue, against the clientShipmentId, address and awbNumber tests
    // in that order.
    int _argIndex = 1;
    if (searchValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchValue);
    }
    _argIndex = 2;
    if (searchValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchValue);
    }
    _argIndex = 3;
    if (searchValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchValue);
    }
    // Indices 4 to 6 take orderAddress for the second trio of tests. This value is compared with
    // clientShipmentId and awbNumber as well as with address.
    _argIndex = 4;
    if (orderAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderAddress);
    }
    _argIndex = 5;
    if (orderAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderAddress);
    }
    _argIndex = 6;
    if (orderAddress == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderAddress);
    }
    // Indices 7 to 9 take trackingNumber, again against all three columns. Passing the same string
    // in all three arguments returns the same rows as passing it once.
    _argIndex = 7;
    if (trackingNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trackingNumber);
    }
    _argIndex = 8;
    if (trackingNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trackingNumber);
    }
    _argIndex = 9;
    if (trackingNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, trackingNumber);
    }
    // Checked after binding and before the query runs. Binding touches only the in-memory query
    // object, so the guard covers the actual database access.
    __db.assertNotSuspendingTransaction();
    // Runs the query on __db without copying the cursor into memory and with no cancellation
    // signal. The cursor stays open against the database until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column is resolved by name once before the loop, throwing IllegalArgumentException if
      // the table lacks any of them.
      final int _cursorIndexOfShipmentLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentLocationId");
      final int _cursorIndexOfShipmentDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsId");
      final int _cursorIndexOfDeliveryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryOrder");
      final int _cursorIndexOfLocationStatusCd = CursorUtil.getColumnIndexOrThrow(_cursor, "locationStatusCd");
      final int _cursorIndexOfCapacityInUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "capacityInUnits");
      final int _cursorIndexOfCapacityInVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "capacityInVolume");
      final int _cursorIndexOfCapacityInWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "capacityInWeight");
      final int _cursorIndexOfServiceTimeInMins = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTimeInMins");
      final int _cursorIndexOfStartTimeWindow = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeWindow");
      final int _cursorIndexOfEndTimeWindow = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeWindow");
      final int _cursorIndexOfPackageValue = CursorUtil.getColumnIndexOrThrow(_cursor, "packageValue");
      final int _cursorIndexOfShipmentOrderTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentOrderTypeCd");
      final int _cursorIndexOfStartDt = CursorUtil.getColumnIndexOrThrow(_cursor, "startDt");
      final int _cursorIndexOfEndDt = CursorUtil.getColumnIndexOrThrow(_cursor, "endDt");
      final int _cursorIndexOfDeliveryTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTypeCd");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfOriginClientNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "originClientNodeId");
      final int _cursorIndexOfDestClientNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "destClientNodeId");
      final int _cursorIndexOfClientNodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientNodeName");
      final int _cursorIndexOfClientShipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientShipmentId");
      final int _cursorIndexOfClientBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientBranchId");
      final int _cursorIndexOfClientNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientNodeId");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfClientNodePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "clientNodePhone");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfCompleteOrderTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "completeOrderTimestamp");
      final int _cursorIndexOfEta = CursorUtil.getColumnIndexOrThrow(_cursor, "eta");
      final int _cursorIndexOfOrderSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "orderSequence");
      final int _cursorIndexOfIsPartialDeliveryAllowedFl = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartialDeliveryAllowedFl");
      final int _cursorIndexOfCalculatedEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "calculatedEndDate");
      final int _cursorIndexOfNodeMobileNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeMobileNumbers");
      final int _cursorIndexOfPackageStatusCd = CursorUtil.getColumnIndexOrThrow(_cursor, "packageStatusCd");
      final int _cursorIndexOfNoOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfAttempts");
      final int _cursorIndexOfLocationCustomFormCount = CursorUtil.getColumnIndexOrThrow(_cursor, "locationCustomFormCount");
      final int _cursorIndexOfNoOfAttemptsForCustomForm = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfAttemptsForCustomForm");
      final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
      final int _cursorIndexOfDeliveryLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryLocationType");
      final int _cursorIndexOfBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "branchName");
      final int _cursorIndexOfNoOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfItems");
      final int _cursorIndexOfPackageVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "packageVolume");
      final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine1");
      final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine2");
      final int _cursorIndexOfApartment = CursorUtil.getColumnIndexOrThrow(_cursor, "apartment");
      final int _cursorIndexOfStreetName = CursorUtil.getColumnIndexOrThrow(_cursor, "streetName");
      final int _cursorIndexOfLandmark = CursorUtil.getColumnIndexOrThrow(_cursor, "landmark");
      final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "locality");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfPackageWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "packageWeight");
      final int _cursorIndexOfCashAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cashAmount");
      final int _cursorIndexOfEstimatedDeliveryFee = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedDeliveryFee");
      final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
      final int _cursorIndexOfAwbNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "awbNumber");
      final int _cursorIndexOfServiceTypeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTypeDesc");
      // Sized to the number of matches. There is no paging here, so every matching row is loaded
      // into this list at once.
      final List<CompletedOrderEntity> _result = new ArrayList<CompletedOrderEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CompletedOrderEntity _item;
        final long _tmpShipmentLocationId;
        // Primitive id reads with no NULL check, as in the paged readers.
        _tmpShipmentLocationId = _cursor.getLong(_cursorIndexOfShipmentLocationId);
        final long _tmpShipmentDetailsId;
        _tmpShipmentDetailsId = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
        final String _tmpDeliveryOrder;
        _tmpDeliveryOrder = _cursor.getString(_cursorIndexOfDeliveryOrder);
        final String _tmpLocationStatusCd;
        _tmpLocationStatusCd = _cursor.getString(_cursorIndexOfLocationStatusCd);
        final Integer _tmpCapacityInUnits;
        // isNull before getInt keeps a NULL capacity as null instead of 0.
        if (_cursor.isNull(_cursorIndexOfCapacityInUnits)) {
          _tmpCapacityInUnits = null;
        } else {
          _tmpCapacityInUnits = _cursor.getInt(_cursorIndexOfCapacityInUnits);
        }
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
        final Integer _tmpServiceTimeInMins;
        if (_cursor.isNull(_cursorIndexOfServiceTimeInMins)) {
          _tmpServiceTimeInMins = null;
        } else {
          _tmpServiceTimeInMins = _cursor.getInt(_cursorIndexOfServiceTimeInMins);
        }
        final Long _tmpStartTimeWindow;
        if (_cursor.isNull(_cursorIndexOfStartTimeWindow)) {
          _tmpStartTimeWindow = null;
        } else {
          _tmpStartTimeWindow = _cursor.getLong(_cursorIndexOfStartTimeWindow);
        }
        final Long _tmpEndTimeWindow;
        if (_cursor.isNull(_cursorIndexOfEndTimeWindow)) {
          _tmpEndTimeWindow = null;
        } else {
          _tmpEndTimeWindow = _cursor.getLong(_cursorIndexOfEndTimeWindow);
        }
        final Double _tmpPackageValue;
        if (_cursor.isNull(_cursorIndexOfPackageValue)) {
          _tmpPackageValue = null;
        } else {
          _tmpPackageValue = _cursor.getDouble(_cursorIndexOfPackageValue);
        }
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
        final Integer _tmpOriginClientNodeId;
        if (_cursor.isNull(_cursorIndexOfOriginClientNodeId)) {
          _tmpOriginClientNodeId = null;
        } else {
          _tmpOriginClientNodeId = _cursor.getInt(_cursorIndexOfOriginClientNodeId);
        }
        final Integer _tmpDestClientNodeId;
        if (_cursor.isNull(_cursorIndexOfDestClientNodeId)) {
          _tmpDestClientNodeId = null;
        } else {
          _tmpDestClientNodeId = _cursor.getInt(_cursorIndexOfDestClientNodeId);
        }
        final String _tmpClientNodeName;
        _tmpClientNodeName = _cursor.getString(_cursorIndexOfClientNodeName);
        final String _tmpClientShipmentId;
        _tmpClientShipmentId = _cursor.getString(_cursorIndexOfClientShipmentId);
        final Integer _tmpClientBranchId;
        if (_cursor.isNull(_cursorIndexOfClientBranchId)) {
          _tmpClientBranchId = null;
        } else {
          _tmpClientBranchId = _cursor.getInt(_cursorIndexOfClientBranchId);
        }
        final Integer _tmpClientNodeId;
        if (_cursor.isNull(_cursorIndexOfClientNodeId)) {
          _tmpClientNodeId = null;
        } else {
          _tmpClientNodeId = _cursor.getInt(_cursorIndexOfClientNodeId);
        }
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final String _tmpClientNodePhone;
        _tmpClientNodePhone = _cursor.getString(_cursorIndexOfClientNodePhone);
        final String _tmpOrderType;
        _tmpOrderType = _cursor.getString(_cursorIndexOfOrderType);
        final String _tmpTimestamp;
        _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        final String _tmpCompleteOrderTimestamp;
        _tmpCompleteOrderTimestamp = _cursor.getString(_cursorIndexOfCompleteOrderTimestamp);
        final String _tmpEta;
        _tmpEta = _cursor.getString(_cursorIndexOfEta);
        final Integer _tmpOrderSequence;
        if (_cursor.isNull(_cursorIndexOfOrderSequence)) {
          _tmpOrderSequence = null;
        } else {
          _tmpOrderSequence = _cursor.getInt(_cursorIndexOfOrderSequence);
        }
        final String _tmpIsPartialDeliveryAllowedFl;
        _tmpIsPartialDeliveryAllowedFl = _cursor.getString(_cursorIndexOfIsPartialDeliveryAllowedFl);
        final String _tmpCalculatedEndDate;
        _tmpCalculatedEndDate = _cursor.getString(_cursorIndexOfCalculatedEndDate);
        final List<String> _tmpNodeMobileNumbers;
        final String _tmp;
        // The stored text goes to stringToList even when the column is NULL. In that case the
        // converter receives null and decides what list, if any, to return.
        _tmp = _cursor.getString(_cursorIndexOfNodeMobileNumbers);
        _tmpNodeMobileNumbers = __databaseTypeConverters.stringToList(_tmp);
        final String _tmpPackageStatusCd;
        _tmpPackageStatusCd = _cursor.getString(_cursorIndexOfPackageStatusCd);
        final Integer _tmpNoOfAttempts;
        if (_cursor.isNull(_cursorIndexOfNoOfAttempts)) {
          _tmpNoOfAttempts = null;
        } else {
          _tmpNoOfAttempts = _cursor.getInt(_cursorIndexOfNoOfAttempts);
        }
        final Integer _tmpLocationCustomFormCount;
        if (_cursor.isNull(_cursorIndexOfLocationCustomFormCount)) {
          _tmpLocationCustomFormCount = null;
        } else {
          _tmpLocationCustomFormCount = _cursor.getInt(_cursorIndexOfLocationCustomFormCount);
        }
        final Integer _tmpNoOfAttemptsForCustomForm;
        if (_cursor.isNull(_cursorIndexOfNoOfAttemptsForCustomForm)) {
          _tmpNoOfAttemptsForCustomForm = null;
        } else {
          _tmpNoOfAttemptsForCustomForm = _cursor.getInt(_cursorIndexOfNoOfAttemptsForCustomForm);
        }
        final String _tmpClientName;
        _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
        final String _tmpDeliveryLocationType;
        _tmpDeliveryLocationType = _cursor.getString(_cursorIndexOfDeliveryLocationType);
        final String _tmpBranchName;
        _tmpBranchName = _cursor.getString(_cursorIndexOfBranchName);
        final int _tmpNoOfItems;
        // noOfItems is read straight into an int; a NULL would appear as 0.
        _tmpNoOfItems = _cursor.getInt(_cursorIndexOfNoOfItems);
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
        final double _tmpPackageWeight;
        _tmpPackageWeight = _cursor.getDouble(_cursorIndexOfPackageWeight);
        final double _tmpCashAmount;
        _tmpCashAmount = _cursor.getDouble(_cursorIndexOfCashAmount);
        final double _tmpEstimatedDeliveryFee;
        _tmpEstimatedDeliveryFee = _cursor.getDouble(_cursorIndexOfEstimatedDeliveryFee);
        final String _tmpDeliveryType;
        _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
        final String _tmpAwbNumber;
        _tmpAwbNumber = _cursor.getString(_cursorIndexOfAwbNumber);
        final String _tmpServiceTypeDesc;
        _tmpServiceTypeDesc = _cursor.getString(_cursorIndexOfServiceTypeDesc);
        // Constructor argument order must stay identical to the other readers and to the entity's
        // constructor, or fields of the same type would silently trade values.
        _item = new CompletedOrderEntity(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpDeliveryOrder,_tmpLocationStatusCd,_tmpCapacityInUnits,_tmpCapacityInVolume,_tmpCapacityInWeight,_tmpServiceTimeInMins,_tmpStartTimeWindow,_tmpEndTimeWindow,_tmpPackageValue,_tmpShipmentOrderTypeCd,_tmpStartDt,_tmpEndDt,_tmpDeliveryTypeCd,_tmpPaymentType,_tmpOriginClientNodeId,_tmpDestClientNodeId,_tmpClientNodeName,_tmpClientShipmentId,_tmpClientBranchId,_tmpClientNodeId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpClientNodePhone,_tmpOrderType,_tmpTimestamp,_tmpCompleteOrderTimestamp,_tmpEta,_tmpOrderSequence,_tmpIsPartialDeliveryAllowedFl,_tmpCalculatedEndDate,_tmpNodeMobileNumbers,_tmpPackageStatusCd,_tmpNoOfAttempts,_tmpLocationCustomFormCount,_tmpNoOfAttemptsForCustomForm,_tmpClientName,_tmpDeliveryLocationType,_tmpBranchName,_tmpNoOfItems,_tmpPackageVolume,_tmpAddressLine1,_tmpAddressLine2,_tmpApartment,_tmpStreetName,_tmpLandmark,_tmpLocality,_tmpCity,_tmpState,_tmpCountry,_tmpPackageWeight,_tmpCashAmount,_tmpEstimatedDeliveryFee,_tmpDeliveryType,_tmpAwbNumber,_tmpServiceTypeDesc);
        _result.add(_item);
      }
      // The return happens inside the try, so the finally block still closes the cursor and
      // releases the query before the list reaches the caller.
      return _result;
    } finally {
      // The cursor is closed first, then the query goes back to Room's pool. After release the
      // RoomSQLiteQuery may be handed to another caller, so it must not be touched again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Paged factory over the whole table, ordered by endDt text, highest first. Like searchFactory,
   * it defers every read until a created source loads a page.
   */
  @Override
  public DataSource.Factory<Integer, CompletedOrderEntity> getAllFactory() {
    // endDt is compared as text, so "9" comes before "10" in this descending order, because '9' is
    // greater than '1' at the first character. Rows with a NULL endDt come last, since SQLite
    // ranks NULL below every other value.
    final String _sql = "SELECT * FROM TABLE_COMPLETED_ORDER ORDER BY endDt DESC ";
    // No arguments to bind. The query object lives as long as the factory and is shared by each
    // data source the factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, CompletedOrderEntity>() {
      @Override
      public LimitOffsetDataSource<CompletedOrderEntity> create() {
        // Same data source setup as in searchFactory: the count and page loads run without one
        // enclosing transaction, and writes to TABLE_COMPLETED_ORDER invalidate the source.
        return new LimitOffsetDataSource<CompletedOrderEntity>(__db, _statement, false, "TABLE_COMPLETED_ORDER") {
          @Override
          public List<CompletedOrderEntity> convertRows(Cursor cursor) {
            // Name-based lookup again, so adding a column to the table does not shift any index
            // used below.
            final int _cursorIndexOfShipmentLocationId = CursorUtil.getColumnIndexOrThrow(cursor, "shipmentLocationId");
            final int _cursorIndexOfShipmentDetailsId = CursorUtil.getColumnIndexOrThrow(cursor, "shipmentDetailsId");
            final int _cursorIndexOfDeliveryOrder = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryOrder");
            final int _cursorIndexOfLocationStatusCd = CursorUtil.getColumnIndexOrThrow(cursor, "locationStatusCd");
            final int _cursorIndexOfCapacityInUnits = CursorUtil.getColumnIndexOrThrow(cursor, "capacityInUnits");
            final int _cursorIndexOfCapacityInVolume = CursorUtil.getColumnIndexOrThrow(cursor, "capacityInVolume");
            final int _cursorIndexOfCapacityInWeight = CursorUtil.getColumnIndexOrThrow(cursor, "capacityInWeight");
            final int _cursorIndexOfServiceTimeInMins = CursorUtil.getColumnIndexOrThrow(cursor, "serviceTimeInMins");
            final int _cursorIndexOfStartTimeWindow = CursorUtil.getColumnIndexOrThrow(cursor, "startTimeWindow");
            final int _cursorIndexOfEndTimeWindow = CursorUtil.getColumnIndexOrThrow(cursor, "endTimeWindow");
            final int _cursorIndexOfPackageValue = CursorUtil.getColumnIndexOrThrow(cursor, "packageValue");
            final int _cursorIndexOfShipmentOrderTypeCd = CursorUtil.getColumnIndexOrThrow(cursor, "shipmentOrderTypeCd");
            final int _cursorIndexOfStartDt = CursorUtil.getColumnIndexOrThrow(cursor, "startDt");
            final int _cursorIndexOfEndDt = CursorUtil.getColumnIndexOrThrow(cursor, "endDt");
            final int _cursorIndexOfDeliveryTypeCd = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryTypeCd");
            final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(cursor, "paymentType");
            final int _cursorIndexOfOriginClientNodeId = CursorUtil.getColumnIndexOrThrow(cursor, "originClientNodeId");
            final int _cursorIndexOfDestClientNodeId = CursorUtil.getColumnIndexOrThrow(cursor, "destClientNodeId");
            final int _cursorIndexOfClientNodeName = CursorUtil.getColumnIndexOrThrow(cursor, "clientNodeName");
            final int _cursorIndexOfClientShipmentId = CursorUtil.getColumnIndexOrThrow(cursor, "clientShipmentId");
            final int _cursorIndexOfClientBranchId = CursorUtil.getColumnIndexOrThrow(cursor, "clientBranchId");
            final int _cursorIndexOfClientNodeId = CursorUtil.getColumnIndexOrThrow(cursor, "clientNodeId");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            final int _cursorIndexOfClientNodePhone = CursorUtil.getColumnIndexOrThrow(cursor, "clientNodePhone");
            final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(cursor, "orderType");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            final int _cursorIndexOfCompleteOrderTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "completeOrderTimestamp");
            final int _cursorIndexOfEta = CursorUtil.getColumnIndexOrThrow(cursor, "eta");
            final int _cursorIndexOfOrderSequence = CursorUtil.getColumnIndexOrThrow(cursor, "orderSequence");
            final int _cursorIndexOfIsPartialDeliveryAllowedFl = CursorUtil.getColumnIndexOrThrow(cursor, "isPartialDeliveryAllowedFl");
            final int _cursorIndexOfCalculatedEndDate = CursorUtil.getColumnIndexOrThrow(cursor, "calculatedEndDate");
            final int _cursorIndexOfNodeMobileNumbers = CursorUtil.getColumnIndexOrThrow(cursor, "nodeMobileNumbers");
            final int _cursorIndexOfPackageStatusCd = CursorUtil.getColumnIndexOrThrow(cursor, "packageStatusCd");
            final int _cursorIndexOfNoOfAttempts = CursorUtil.getColumnIndexOrThrow(cursor, "noOfAttempts");
            final int _cursorIndexOfLocationCustomFormCount = CursorUtil.getColumnIndexOrThrow(cursor, "locationCustomFormCount");
            final int _cursorIndexOfNoOfAttemptsForCustomForm = CursorUtil.getColumnIndexOrThrow(cursor, "noOfAttemptsForCustomForm");
            final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(cursor, "clientName");
            final int _cursorIndexOfDeliveryLocationType = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryLocationType");
            final int _cursorIndexOfBranchName = CursorUtil.getColumnIndexOrThrow(cursor, "branchName");
            final int _cursorIndexOfNoOfItems = CursorUtil.getColumnIndexOrThrow(cursor, "noOfItems");
            final int _cursorIndexOfPackageVolume = CursorUtil.getColumnIndexOrThrow(cursor, "packageVolume");
            final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(cursor, "addressLine1");
            final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(cursor, "addressLine2");
            final int _cursorIndexOfApartment = CursorUtil.getColumnIndexOrThrow(cursor, "apartment");
            final int _cursorIndexOfStreetName = CursorUtil.getColumnIndexOrThrow(cursor, "streetName");
            final int _cursorIndexOfLandmark = CursorUtil.getColumnIndexOrThrow(cursor, "landmark");
            final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(cursor, "locality");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(cursor, "city");
            final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(cursor, "state");
            final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(cursor, "country");
            final int _cursorIndexOfPackageWeight = CursorUtil.getColumnIndexOrThrow(cursor, "packageWeight");
            final int _cursorIndexOfCashAmount = CursorUtil.getColumnIndexOrThrow(cursor, "cashAmount");
            final int _cursorIndexOfEstimatedDeliveryFee = CursorUtil.getColumnIndexOrThrow(cursor, "estimatedDeliveryFee");
            final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(cursor, "deliveryType");
            final int _cursorIndexOfAwbNumber = CursorUtil.getColumnIndexOrThrow(cursor, "awbNumber");
            final int _cursorIndexOfServiceTypeDesc = CursorUtil.getColumnIndexOrThrow(cursor, "serviceTypeDesc");
            // Sized to this page's row count; an empty page yields an empty list.
            final List<CompletedOrderEntity> _result = new ArrayList<CompletedOrderEntity>(cursor.getCount());
            while(cursor.moveToNext()) {
              final CompletedOrderEntity _item;
              final long _tmpShipmentLocationId;
              // The ids are read as primitives, so a NULL would become 0, as in the other readers.
              _tmpShipmentLocationId = cursor.getLong(_cursorIndexOfShipmentLocationId);
              final long _tmpShipmentDetailsId;
              _tmpShipmentDetailsId = cursor.getLong(_cursorIndexOfShipmentDetailsId);
              final String _tmpDeliveryOrder;
              _tmpDeliveryOrder = cursor.getString(_cursorIndexOfDeliveryOrder);
              final String _tmpLocationStatusCd;
              _tmpLocationStatusCd = cursor.getString(_cursorIndexOfLocationStatusCd);
              final Integer _tmpCapacityInUnits;
              // The nullable numeric fields test isNull before each typed getter, keeping NULL
              // distinct from zero.
              if (cursor.isNull(_cursorIndexOfCapacityInUnits)) {
                _tmpCapacityInUnits = null;
              } else {
                _tmpCapacityInUnits = cursor.getInt(_cursorIndexOfCapacityInUnits);
              }
              final Double _tmpCapacityInVolume;
              if (cursor.isNull(_cursorIndexOfCapacityInVolume)) {
                _tmpCapacityInVolume = null;
              } else {
                _tmpCapacityInVolume = cursor.getDouble(_cursorIndexOfCapacityInVolume);
              }
              final Double _tmpCapacityInWeight;
              if (cursor.isNull(_cursorIndexOfCapacityInWeight)) {
                _tmpCapacityInWeight = null;
              } else {
                _tmpCapacityInWeight = cursor.getDouble(_cursorIndexOfCapacityInWeight);
              }
              final Integer _tmpServiceTimeInMins;
              if (cursor.isNull(_cursorIndexOfServiceTimeInMins)) {
                _tmpServiceTimeInMins = null;
              } else {
                _tmpServiceTimeInMins = cursor.getInt(_cursorIndexOfServiceTimeInMins);
              }
              // Time windows are read as Long, preserving the full 64-bit value stored by
              // bindLong.
              final Long _tmpStartTimeWindow;
              if (cursor.isNull(_cursorIndexOfStartTimeWindow)) {
                _tmpStartTimeWindow = null;
              } else {
                _tmpStartTimeWindow = cursor.getLong(_cursorIndexOfStartTimeWindow);
              }
              final Long _tmpEndTimeWindow;
              if (cursor.isNull(_cursorIndexOfEndTimeWindow)) {
                _tmpEndTimeWindow = null;
              } else {
                _tmpEndTimeWindow = cursor.getLong(_cursorIndexOfEndTimeWindow);
              }
              final Double _tmpPackageValue;
              if (cursor.isNull(_cursorIndexOfPackageValue)) {
                _tmpPackageValue = null;
              } else {
                _tmpPackageValue = cursor.getDouble(_cursorIndexOfPackageValue);
              }
              final String _tmpShipmentOrderTypeCd;
              _tmpShipmentOrderTypeCd = cursor.getString(_cursorIndexOfShipmentOrderTypeCd);
              final String _tmpStartDt;
              _tmpStartDt = cursor.getString(_cursorIndexOfStartDt);
              final String _tmpEndDt;
              _tmpEndDt = cursor.getString(_cursorIndexOfEndDt);
              final String _tmpDeliveryTypeCd;
              _tmpDeliveryTypeCd = cursor.getString(_cursorIndexOfDeliveryTypeCd);
              final String _tmpPaymentType;
              _tmpPaymentType = cursor.getString(_cursorIndexOfPaymentType);
              final Integer _tmpOriginClientNodeId;
              if (cursor.isNull(_cursorIndexOfOriginClientNodeId)) {
                _tmpOriginClientNodeId = null;
              } else {
                _tmpOriginClientNodeId = cursor.getInt(_cursorIndexOfOriginClientNodeId);
              }
              final Integer _tmpDestClientNodeId;
              if (cursor.isNull(_cursorIndexOfDestClientNodeId)) {
                _tmpDestClientNodeId = null;
              } else {
                _tmpDestClientNodeId = cursor.getInt(_cursorIndexOfDestClientNodeId);
              }
              final String _tmpClientNodeName;
              _tmpClientNodeName = cursor.getString(_cursorIndexOfClientNodeName);
              final String _tmpClientShipmentId;
              _tmpClientShipmentId = cursor.getString(_cursorIndexOfClientShipmentId);
              final Integer _tmpClientBranchId;
              if (cursor.isNull(_cursorIndexOfClientBranchId)) {
                _tmpClientBranchId = null;
              } else {
                _tmpClientBranchId = cursor.getInt(_cursorIndexOfClientBranchId);
              }
              final Integer _tmpClientNodeId;
              if (cursor.isNull(_cursorIndexOfClientNodeId)) {
                _tmpClientNodeId = null;
              } else {
                _tmpClientNodeId = cursor.getInt(_cursorIndexOfClientNodeId);
              }
              final String _tmpAddress;
              _tmpAddress = cursor.getString(_cursorIndexOfAddress);
              // Coordinates become null only when the column is NULL; a stored 0.0 stays 0.0.
              final Double _tmpLatitude;
              if (cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
              } else {
                _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
              }
              final Double _tmpLongitude;
              if (cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
              } else {
                _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
              }
              final String _tmpClientNodePhone;
              _tmpClientNodePhone = cursor.getString(_cursorIndexOfClientNodePhone);
              final String _tmpOrderType;
              _tmpOrderType = cursor.getString(_cursorIndexOfOrderType);
              final String _tmpTimestamp;
              _tmpTimestamp = cursor.getString(_cursorIndexOfTimestamp);
              final String _tmpCompleteOrderTimestamp;
              _tmpCompleteOrderTimestamp = cursor.getString(_cursorIndexOfCompleteOrderTimestamp);
              final String _tmpEta;
              _tmpEta = cursor.getString(_cursorIndexOfEta);
              final Integer _tmpOrderSequence;
              // orderSequence follows the same isNull-then-getInt pattern as the other Integer
              // fields.
              if (cursor.isNull(_cursorIndexOfOrderSequence)) {
                _tmpOrderSequence = null;
              } else {
                _tmpOrderSequence = cursor.getInt(_cursorIndexOfOrderSequence);
              }
              final String _tmpIsPartialDeliveryAllowedFl;
              _tmpIsPartialDeliveryAllowedFl = cursor.getString(_cursorIndexOfIsPartialDeliveryAllowedFl);
              final String _tmpCalculatedEndDate;
              _tmpCalculatedEndDate = cursor.getString(_cursorIndexOfCalculatedEndDate);
              final List<String> _tmpNodeMobileNumbers;
              final String _tmp;
              // The text is passed to stringToList without a NULL check, the same as in the other
              // two readers.
              _tmp = cursor.getString(_cursorIndexOfNodeMobileNumbers);
              _tmpNodeMobileNumbers = __databaseTypeConverters.stringToList(_tmp);
              final String _tmpPackageStatusCd;
              _tmpPackageStatusCd = cursor.getString(_cursorIndexOfPackageStatusCd);
              final Integer _tmpNoOfAttempts;
              // Counters stay null for NULL columns, so an unrecorded count is not mistaken for
              // zero.
              if (cursor.isNull(_cursorIndexOfNoOfAttempts)) {
                _tmpNoOfAttempts = null;
              } else {
                _tmpNoOfAttempts = cursor.getInt(_cursorIndexOfNoOfAttempts);
              }
              final Integer _tmpLocationCustomFormCount;
              if (cursor.isNull(_cursorIndexOfLocationCustomFormCount)) {
                _tmpLocationCustomFormCount = null;
              } else {
                _tmpLocationCustomFormCount = cursor.getInt(_cursorIndexOfLocationCustomFormCount);
              }
              final Integer _tmpNoOfAttemptsForCustomForm;
              if (cursor.isNull(_cursorIndexOfNoOfAttemptsForCustomForm)) {
                _tmpNoOfAttemptsForCustomForm = null;
              } else {
                _tmpNoOfAttemptsForCustomForm = cursor.getInt(_cursorIndexOfNoOfAttemptsForCustomForm);
              }
              final String _tmpClientName;
              _tmpClientName = cursor.getString(_cursorIndexOfClientName);
              final String _tmpDeliveryLocationType;
              _tmpDeliveryLocationType = cursor.getString(_cursorIndexOfDeliveryLocationType);
              final String _tmpBranchName;
              _tmpBranchName = cursor.getString(_cursorIndexOfBranchName);
              final int _tmpNoOfItems;
              // noOfItems is read into an int with no NULL check, matching the insert side, which
              // never writes NULL there.
              _tmpNoOfItems = cursor.getInt(_cursorIndexOfNoOfItems);
              final double _tmpPackageVolume;
              _tmpPackageVolume = cursor.getDouble(_cursorIndexOfPackageVolume);
              final String _tmpAddressLine1;
              _tmpAddressLine1 = cursor.getString(_cursorIndexOfAddressLine1);
              final String _tmpAddressLine2;
              _tmpAddressLine2 = cursor.getString(_cursorIndexOfAddressLine2);
              final String _tmpApartment;
              _tmpApartment = cursor.getString(_cursorIndexOfApartment);
              final String _tmpStreetName;
              _tmpStreetName = cursor.getString(_cursorIndexOfStreetName);
              final String _tmpLandmark;
              _tmpLandmark = cursor.getString(_cursorIndexOfLandmark);
              final String _tmpLocality;
              _tmpLocality = cursor.getString(_cursorIndexOfLocality);
              final String _tmpCity;
              _tmpCity = cursor.getString(_cursorIndexOfCity);
              final String _tmpState;
              _tmpState = cursor.getString(_cursorIndexOfState);
              final String _tmpCountry;
              _tmpCountry = cursor.getString(_cursorIndexOfCountry);
              final double _tmpPackageWeight;
              // Weight and money columns are read as primitive doubles; NULL would read as 0.0.
              _tmpPackageWeight = cursor.getDouble(_cursorIndexOfPackageWeight);
              final double _tmpCashAmount;
              _tmpCashAmount = cursor.getDouble(_cursorIndexOfCashAmount);
              final double _tmpEstimatedDeliveryFee;
              _tmpEstimatedDeliveryFee = cursor.getDouble(_cursorIndexOfEstimatedDeliveryFee);
              final String _tmpDeliveryType;
              _tmpDeliveryType = cursor.getString(_cursorIndexOfDeliveryType);
              final String _tmpAwbNumber;
              _tmpAwbNumber = cursor.getString(_cursorIndexOfAwbNumber);
              final String _tmpServiceTypeDesc;
              _tmpServiceTypeDesc = cursor.getString(_cursorIndexOfServiceTypeDesc);
              // Same argument list as the other two readers. A change to the entity's constructor
              // has to be applied in all three, or one reader will stop compiling or will fill the
              // wrong fields.
              _item = new CompletedOrderEntity(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpDeliveryOrder,_tmpLocationStatusCd,_tmpCapacityInUnits,_tmpCapacityInVolume,_tmpCapacityInWeight,_tmpServiceTimeInMins,_tmpStartTimeWindow,_tmpEndTimeWindow,_tmpPackageValue,_tmpShipmentOrderTypeCd,_tmpStartDt,_tmpEndDt,_tmpDeliveryTypeCd,_tmpPaymentType,_tmpOriginClientNodeId,_tmpDestClientNodeId,_tmpClientNodeName,_tmpClientShipmentId,_tmpClientBranchId,_tmpClientNodeId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpClientNodePhone,_tmpOrderType,_tmpTimestamp,_tmpCompleteOrderTimestamp,_tmpEta,_tmpOrderSequence,_tmpIsPartialDeliveryAllowedFl,_tmpCalculatedEndDate,_tmpNodeMobileNumbers,_tmpPackageStatusCd,_tmpNoOfAttempts,_tmpLocationCustomFormCount,_tmpNoOfAttemptsForCustomForm,_tmpClientName,_tmpDeliveryLocationType,_tmpBranchName,_tmpNoOfItems,_tmpPackageVolume,_tmpAddressLine1,_tmpAddressLine2,_tmpApartment,_tmpStreetName,_tmpLandmark,_tmpLocality,_tmpCity,_tmpState,_tmpCountry,_tmpPackageWeight,_tmpCashAmount,_tmpEstimatedDeliveryFee,_tmpDeliveryType,_tmpAwbNumber,_tmpServiceTypeDesc);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Inserts the list with OR REPLACE in one transaction and returns one row id per entity, in list
   * order. Either every entity is written, or, if any insert throws, the whole batch rolls back.
   */
  @Override
  public long[] insertAll(final List<CompletedOrderEntity> completedOrderEntities) {
    // Same guard as in insert(), with the same reason: this blocking call cannot join an inherited
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the compiled statement once per entity. A list of three entities yields
      // three ids; an empty list yields an empty array and an empty committed transaction. If two
      // entities in the list collide with each other, the later one replaces the earlier.
      final long[] _result = __insertionAdapterOfCompletedOrderEntity_1.insertAndReturnIdsArray(completedOrderEntities);
      // Without this call, endTransaction would roll back every row of the batch, even though the
      // ids had been computed.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits or rolls back the whole batch as one unit, then lets any exception reach the
      // caller.
      __db.endTransaction();
    }
  }

  /**
   * Reads every row of the table in one blocking query and returns them as entities.
   */
  @Override
  public List<CompletedOrderEntity> getAll() {
    // There is no ORDER BY, so SQL leaves the row order undefined; a caller that needs a sequence
    // must sort the list itself.
    final String _sql = "SELECT * FROM TABLE_COMPLETED_ORDER";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, not copied, and cannot be cancelled; the finally block below
    // owns its closing.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfShipmentLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentLocationId");
      final int _cursorIndexOfShipmentDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsId");
      final int _cursorIndexOfDeliveryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryOrder");
      final int _cursorIndexOfLocationStatusCd = CursorUtil.getColumnIndexOrThrow(_cursor, "locationStatusCd");
      final int _cursorIndexOfCapacityInUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "capacityInUnits");
      final int _cursorIndexOfCapacityInVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "capacityInVolume");
      final int _cursorIndexOfCapacityInWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "capacityInWeight");
      final int _cursorIndexOfServiceTimeInMins = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTimeInMins");
      final int _cursorIndexOfStartTimeWindow = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeWindow");
      final int _cursorIndexOfEndTimeWindow = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeWindow");
      final int _cursorIndexOfPackageValue = CursorUtil.getColumnIndexOrThrow(_cursor, "packageValue");
      final int _cursorIndexOfShipmentOrderTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentOrderTypeCd");
      final int _cursorIndexOfStartDt = CursorUtil.getColumnIndexOrThrow(_cursor, "startDt");
      final int _cursorIndexOfEndDt = CursorUtil.getColumnIndexOrThrow(_cursor, "endDt");
      final int _cursorIndexOfDeliveryTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTypeCd");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfOriginClientNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "originClientNodeId");
      final int _cursorIndexOfDestClientNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "destClientNodeId");
      final int _cursorIndexOfClientNodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientNodeName");
      final int _cursorIndexOfClientShipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientShipmentId");
      final int _cursorIndexOfClientBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientBranchId");
      final int _cursorIndexOfClientNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientNodeId");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfClientNodePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "clientNodePhone");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfCompleteOrderTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "completeOrderTimestamp");
      final int _cursorIndexOfEta = CursorUtil.getColumnIndexOrThrow(_cursor, "eta");
      final int _cursorIndexOfOrderSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "orderSequence");
      final int _cursorIndexOfIsPartialDeliveryAllowedFl = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartialDeliveryAllowedFl");
      final int _cursorIndexOfCalculatedEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "calculatedEndDate");
      final int _cursorIndexOfNodeMobileNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeMobileNumbers");
      final int _cursorIndexOfPackageStatusCd = CursorUtil.getColumnIndexOrThrow(_cursor, "packageStatusCd");
      final int _cursorIndexOfNoOfAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfAttempts");
      final int _cursorIndexOfLocationCustomFormCount = CursorUtil.getColumnIndexOrThrow(_cursor, "locationCustomFormCount");
      final int _cursorIndexOfNoOfAttemptsForCustomForm = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfAttemptsForCustomForm");
      final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
      final int _cursorIndexOfDeliveryLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryLocationType");
      final int _cursorIndexOfBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "branchName");
      final int _cursorIndexOfNoOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfItems");
      final int _cursorIndexOfPackageVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "packageVolume");
      final int _cursorIndexOfAddressLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine1");
      final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine2");
      final int _cursorIndexOfApartment = CursorUtil.getColumnIndexOrThrow(_cursor, "apartment");
      final int _cursorIndexOfStreetName = CursorUtil.getColumnIndexOrThrow(_cursor, "streetName");
      final int _cursorIndexOfLandmark = CursorUtil.getColumnIndexOrThrow(_cursor, "landmark");
      final int _cursorIndexOfLocality = CursorUtil.getColumnIndexOrThrow(_cursor, "locality");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfPackageWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "packageWeight");
      final int _cursorIndexOfCashAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cashAmount");
      final int _cursorIndexOfEstimatedDeliveryFee = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatedDeliveryFee");
      final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
      final int _cursorIndexOfAwbNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "awbNumber");
      final int _cursorIndexOfServiceTypeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTypeDesc");
      // Capacity equals the table's full row count; an empty table yields an empty list.
      final List<CompletedOrderEntity> _result = new ArrayList<CompletedOrderEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CompletedOrderEntity _item;
        final long _tmpShipmentLocationId;
        // The ids are read as primitive longs; NULL would read as 0.
        _tmpShipmentLocationId = _cursor.getLong(_cursorIndexOfShipmentLocationId);
        final long _tmpShipmentDetailsId;
        _tmpShipmentDetailsId = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
        final String _tmpDeliveryOrder;
        _tmpDeliveryOrder = _cursor.getString(_cursorIndexOfDeliveryOrder);
        final String _tmpLocationStatusCd;
        _tmpLocationStatusCd = _cursor.getString(_cursorIndexOfLocationStatusCd);
        final Integer _tmpCapacityInUnits;
        // isNull is tested before getInt, so a NULL capacity stays null rather than becoming 0.
        if (_cursor.isNull(_cursorIndexOfCapacityInUnits)) {
          _tmpCapacityInUnits = null;
        } else {
          _tmpCapacityInUnits = _cursor.getInt(_cursorIndexOfCapacityInUnits);
        }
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
        final Integer _tmpServiceTimeInMins;
        if (_cursor.isNull(_cursorIndexOfServiceTimeInMins)) {
          _tmpServiceTimeInMins = null;
        } else {
          _tmpServiceTimeInMins = _cursor.getInt(_cursorIndexOfServiceTimeInMins);
        }
        final Long _tmpStartTimeWindow;
        if (_cursor.isNull(_cursorIndexOfStartTimeWindow)) {
          _tmpStartTimeWindow = null;
        } else {
          _tmpStartTimeWindow = _cursor.getLong(_cursorIndexOfStartTimeWindow);
        }
        final Long _tmpEndTimeWindow;
        if (_cursor.isNull(_cursorIndexOfEndTimeWindow)) {
          _tmpEndTimeWindow = null;
        } else {
          _tmpEndTimeWindow = _cursor.getLong(_cursorIndexOfEndTimeWindow);
        }
        final Double _tmpPackageValue;
        if (_cursor.isNull(_cursorIndexOfPackageValue)) {
          _tmpPackageValue = null;
        } else {
          _tmpPackageValue = _cursor.getDouble(_cursorIndexOfPackageValue);
        }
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
        final Integer _tmpOriginClientNodeId;
        if (_cursor.isNull(_cursorIndexOfOriginClientNodeId)) {
          _tmpOriginClientNodeId = null;
        } else {
          _tmpOriginClientNodeId = _cursor.getInt(_cursorIndexOfOriginClientNodeId);
        }
        final Integer _tmpDestClientNodeId;
        if (_cursor.isNull(_cursorIndexOfDestClientNodeId)) {
          _tmpDestClientNodeId = null;
        } else {
          _tmpDestClientNodeId = _cursor.getInt(_cursorIndexOfDestClientNodeId);
        }
        final String _tmpClientNodeName;
        _tmpClientNodeName = _cursor.getString(_cursorIndexOfClientNodeName);
        final String _tmpClientShipmentId;
        _tmpClientShipmentId = _cursor.getString(_cursorIndexOfClientShipmentId);
        final Integer _tmpClientBranchId;
        if (_cursor.isNull(_cursorIndexOfClientBranchId)) {
          _tmpClientBranchId = null;
        } else {
          _tmpClientBranchId = _cursor.getInt(_cursorIndexOfClientBranchId);
        }
        final Integer _tmpClientNodeId;
        if (_cursor.isNull(_cursorIndexOfClientNodeId)) {
          _tmpClientNodeId = null;
        } else {
          _tmpClientNodeId = _cursor.getInt(_cursorIndexOfClientNodeId);
        }
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final Double _tmpLatitude;
        // NULL coordinates map to null Doubles, kept distinct from a real 0.0.
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final String _tmpClientNodePhone;
        _tmpClientNodePhone = _cursor.getString(_cursorIndexOfClientNodePhone);
        final String _tmpOrderType;
        _tmpOrderType = _cursor.getString(_cursorIndexOfOrderType);
        final String _tmpTimestamp;
        _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        final String _tmpCompleteOrderTimestamp;
        _tmpCompleteOrderTimestamp = _cursor.getString(_cursorIndexOfCompleteOrderTimestamp);
        final String _tmpEta;
        _tmpEta = _cursor.getString(_cursorIndexOfEta);
        final Integer _tmpOrderSequence;
        if (_cursor.isNull(_cursorIndexOfOrderSequence)) {
          _tmpOrderSequence = null;
        } else {
          _tmpOrderSequence = _cursor.getInt(_cursorIndexOfOrderSequence);
        }
        final String _tmpIsPartialDeliveryAllowedFl;
        _tmpIsPartialDeliveryAllowedFl = _cursor.getString(_cursorIndexOfIsPartialDeliveryAllowedFl);
        final String _tmpCalculatedEndDate;
        _tmpCalculatedEndDate = _cursor.getString(_cursorIndexOfCalculatedEndDate);
        final List<String> _tmpNodeMobileNumbers;
        final String _tmp;
        // The text goes to stringToList even when it is NULL, leaving that case to the converter.
        _tmp = _cursor.getString(_cursorIndexOfNodeMobileNumbers);
        _tmpNodeMobileNumbers = __databaseTypeConverters.stringToList(_tmp);
        final String _tmpPackageStatusCd;
        _tmpPackageStatusCd = _cursor.getString(_cursorIndexOfPackageStatusCd);
        final Integer _tmpNoOfAttempts;
        if (_cursor.isNull(_cursorIndexOfNoOfAttempts)) {
          _tmpNoOfAttempts = null;
        } else {
          _tmpNoOfAttempts = _cursor.getInt(_cursorIndexOfNoOfAttempts);
        }
        final Integer _tmpLocationCustomFormCount;
        if (_cursor.isNull(_cursorIndexOfLocationCustomFormCount)) {
          _tmpLocationCustomFormCount = null;
        } else {
          _tmpLocationCustomFormCount = _cursor.getInt(_cursorIndexOfLocationCustomFormCount);
        }
        final Integer _tmpNoOfAttemptsForCustomForm;
        if (_cursor.isNull(_cursorIndexOfNoOfAttemptsForCustomForm)) {
          _tmpNoOfAttemptsForCustomForm = null;
        } else {
          _tmpNoOfAttemptsForCustomForm = _cursor.getInt(_cursorIndexOfNoOfAttemptsForCustomForm);
        }
        final String _tmpClientName;
        _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
        final String _tmpDeliveryLocationType;
        _tmpDeliveryLocationType = _cursor.getString(_cursorIndexOfDeliveryLocationType);
        final String _tmpBranchName;
        _tmpBranchName = _cursor.getString(_cursorIndexOfBranchName);
        final int _tmpNoOfItems;
        // noOfItems is read with no NULL check, consistent with its unconditional bind on insert.
        _tmpNoOfItems = _cursor.getInt(_cursorIndexOfNoOfItems);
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
        final double _tmpPackageWeight;
        _tmpPackageWeight = _cursor.getDouble(_cursorIndexOfPackageWeight);
        final double _tmpCashAmount;
        _tmpCashAmount = _cursor.getDouble(_cursorIndexOfCashAmount);
        final double _tmpEstimatedDeliveryFee;
        _tmpEstimatedDeliveryFee = _cursor.getDouble(_cursorIndexOfEstimatedDeliveryFee);
        final String _tmpDeliveryType;
        _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
        final String _tmpAwbNumber;
        _tmpAwbNumber = _cursor.getString(_cursorIndexOfAwbNumber);
        final String _tmpServiceTypeDesc;
        _tmpServiceTypeDesc = _cursor.getString(_cursorIndexOfServiceTypeDesc);
        // Same constructor argument order as the other readers; all three must change together
        // with the entity.
        _item = new CompletedOrderEntity(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpDeliveryOrder,_tmpLocationStatusCd,_tmpCapacityInUnits,_tmpCapacityInVolume,_tmpCapacityInWeight,_tmpServiceTimeInMins,_tmpStartTimeWindow,_tmpEndTimeWindow,_tmpPackageValue,_tmpShipmentOrderTypeCd,_tmpStartDt,_tmpEndDt,_tmpDeliveryTypeCd,_tmpPaymentType,_tmpOriginClientNodeId,_tmpDestClientNodeId,_tmpClientNodeName,_tmpClientShipmentId,_tmpClientBranchId,_tmpClientNodeId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpClientNodePhone,_tmpOrderType,_tmpTimestamp,_tmpCompleteOrderTimestamp,_tmpEta,_tmpOrderSequence,_tmpIsPartialDeliveryAllowedFl,_tmpCalculatedEndDate,_tmpNodeMobileNumbers,_tmpPackageStatusCd,_tmpNoOfAttempts,_tmpLocationCustomFormCount,_tmpNoOfAttemptsForCustomForm,_tmpClientName,_tmpDeliveryLocationType,_tmpBranchName,_tmpNoOfItems,_tmpPackageVolume,_tmpAddressLine1,_tmpAddressLine2,_tmpApartment,_tmpStreetName,_tmpLandmark,_tmpLocality,_tmpCity,_tmpState,_tmpCountry,_tmpPackageWeight,_tmpCashAmount,_tmpEstimatedDeliveryFee,_tmpDeliveryType,_tmpAwbNumber,_tmpServiceTypeDesc);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is returned to the pool, and both run even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
