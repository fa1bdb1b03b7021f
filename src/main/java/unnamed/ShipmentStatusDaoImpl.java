/*
 * Reads and writes the TABLE_SHIPMENT_STATUS table as ShipmentStatusEntity rows through Room's
 * support-SQLite API. It covers bulk insert, deletes, single-column and multi-row updates, two
 * payment updates, id lookups, sums and full-row reads. The constructor builds each fixed-SQL
 * statement once. Write methods either take one of those cached statements or compile a fresh one
 * when the SQL holds a variable-length IN list, bind arguments by 1-based position, and run it
 * inside a transaction that is committed only after execution returns. Read methods bind a pooled
 * RoomSQLiteQuery, walk the Cursor, and release both in a finally block, all against the one
 * RoomDatabase given to the constructor.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Every public method overrides a ShipmentStatusDao method and blocks the calling thread. Each one
 * first calls Room's assertNotSuspendingTransaction, so none can be called from inside a
 * suspending transaction. The SQL string each method runs, not the method name, decides which
 * columns it touches, so read the query before reusing a method for a new purpose.
 */
public final class ShipmentStatusDaoImpl extends ShipmentStatusDao {
  /**
   * Database that every adapter, cached statement and pooled query here is bound to. The write
   * methods also call its beginTransaction, setTransactionSuccessful and endTransaction.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter for whole entities, used by insertAll. It fills all 31 columns from one entity
   * per statement execution and reports one row id per entity.
   */
  private final EntityInsertionAdapter<ShipmentStatusEntity> __insertionAdapterOfShipmentStatusEntity;

  /**
   * Converter instance owned by this DAO. Only updateCashCollected and updatePaymentDetails call
   * it, to turn the JSONObject argument into the string stored in otherPaymentDetails.
   */
  private final DatabaseTypeConverters __databaseTypeConverters = new DatabaseTypeConverters();

  /**
   * Deletes the single row whose shipmentLocationId equals the entity's, binding only that one key
   * value.
   */
  private final EntityDeletionOrUpdateAdapter<ShipmentStatusEntity> __deletionAdapterOfShipmentStatusEntity;

  /**
   * Rewrites every column of the row whose shipmentLocationId equals the entity's, so a stale
   * entity passed here overwrites all newer column values in that row.
   */
  private final EntityDeletionOrUpdateAdapter<ShipmentStatusEntity> __updateAdapterOfShipmentStatusEntity;

  /**
   * Cached statement with no WHERE clause that empties the table; countAll runs it. The cached
   * fields below each hold one fixed UPDATE keyed by shipmentLocationId, with the new value at
   * position 1 and the key at position 2 unless noted.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Cached update of locationStatusCd for one row; the text column value goes at position 1 and
   * the key at position 2.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLocationStatusCd;

  /**
   * Sets noOfEpod for one row; updateImageCount runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateEPODImages;

  /**
   * Sets noOfEsign for one row; updateNumberOfImages runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateESignImages;

  /**
   * Writes the constant 1 into feedbackStatus, so its only argument is the key at position 1;
   * deleteById runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFeedbackStatus;

  /**
   * Sets loadUnloadTimeEnd for one row; setArrivalTime runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLoadUnloadTimeEnd;

  /**
   * Sets loadUnloadTimeStart for one row; setDepartureTime runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLoadUnloadTimeStart;

  /**
   * Sets waitTimeStart for one row; setEndTime runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateWaitTimeStart;

  /**
   * Sets waitTimeEnd for one row; setStartTime runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateWaitTimeEnd;

  /**
   * Sets checkInStatus for one row; updateStatus runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCheckInStatus;

  /**
   * Sets loadedStatus for one row; updateStatusById runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLoadedStatus;

  /**
   * Sets unloadedStatus for one row; updateLocationStatus runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUnloadedStatus;

  /**
   * Sets typeOFDelivery for one row; updateDeliveryType runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTypeOfDelivery;

  /**
   * Five-column update for the collected-cash fields with the key at position 6;
   * updateCashCollected runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCashCollectedStatus;

  /**
   * Five-column update for the actually-paid fields with the key at position 6;
   * updatePaymentDetails runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateActualCashPaidStatus;

  /**
   * Only builds the adapter and statement holders around the given database. Room compiles each
   * SQL string later, when a holder is first acquired or its adapter first inserts, so
   * constructing this DAO runs no SQL.
   */
  public ShipmentStatusDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The bind method fills positions 1 to 31 in exactly the column order of the INSERT text. Any
    // column added to or moved in that text needs its bind moved to the matching position, or
    // values land in the wrong columns with no error when the types are compatible.
    this.__insertionAdapterOfShipmentStatusEntity = new EntityInsertionAdapter<ShipmentStatusEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip an entity whose row would break a table constraint, instead
        // of failing the batch. The statement then inserts nothing, and the id reported for that
        // entity is -1.
        return "INSERT OR IGNORE INTO `TABLE_SHIPMENT_STATUS` (`shipmentLocationId`,`shipmentDetailsId`,`cashCollectedStatus`,`actualCashPaidStatus`,`checkInStatus`,`feedbackStatus`,`isOriginAlertSend`,`isDestinationAlertSend`,`isBulkCheck`,`loadedStatus`,`unloadedStatus`,`checkInTime`,`locationStatusCd`,`cashCollectedMode`,`cashCollectedAmount`,`noOfEsign`,`noOfEpod`,`timeStamp`,`notDeliveredReason`,`completedOrderTimeStamp`,`actualCashPaid`,`transactionID`,`paymentType`,`typeOFDelivery`,`deliveryTypeCd`,`otherPaymentDetails`,`waitTimeStart`,`waitTimeEnd`,`loadUnloadTimeStart`,`loadUnloadTimeEnd`,`clientNodeId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShipmentStatusEntity value) {
        // Positions 1 to 5 are bound without a null check. The nullable columns further down check
        // their getter and bind NULL when it returns null, so SQL NULL stays distinct from zero or
        // an empty string.
        stmt.bindLong(1, value.getShipmentLocationId());
        stmt.bindLong(2, value.getShipmentDetailsId());
        stmt.bindLong(3, value.getCashCollectedStatus());
        stmt.bindLong(4, value.getActualCashPaidStatus());
        stmt.bindLong(5, value.getCheckInStatus());
        // feedbackStatus is optional. A null getter value becomes SQL NULL, which later reads map
        // back to a null Integer, not to 0.
        if (value.getFeedbackStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getFeedbackStatus());
        }
        stmt.bindLong(7, value.getOriginAlertSend());
        stmt.bindLong(8, value.getDestinationAlertSend());
        stmt.bindLong(9, value.getBulkCheck());
        if (value.getLoadedStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getLoadedStatus());
        }
        if (value.getUnloadedStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getUnloadedStatus());
        }
        if (value.getCheckInTime() == null) {
          stmt.bindNull(12);
        } else {
          // Text columns follow the same rule: null binds NULL and anything else is stored as the
          // string unchanged.
          stmt.bindString(12, value.getCheckInTime());
        }
        if (value.getLocationStatusCd() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLocationStatusCd());
        }
        if (value.getCashCollectedMode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCashCollectedMode());
        }
        // cashCollectedAmount at position 15, like actualCashPaid at 21, goes through bindDouble
        // with no null branch, so both money columns receive a number on every insert.
        stmt.bindDouble(15, value.getCashCollectedAmount());
        if (value.getNoOfEsign() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getNoOfEsign());
        }
        if (value.getNoOfEpod() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getNoOfEpod());
        }
        if (value.getTimeStamp() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTimeStamp());
        }
        if (value.getNotDeliveredReason() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getNotDeliveredReason());
        }
        if (value.getCompletedOrderTimeStamp() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCompletedOrderTimeStamp());
        }
        stmt.bindDouble(21, value.getActualCashPaid());
        if (value.getTransactionID() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTransactionID());
        }
        if (value.getPaymentType() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPaymentType());
        }
        // typeOFDelivery at position 24 is bound with no null check, unlike deliveryTypeCd right
        // after it.
        stmt.bindLong(24, value.getTypeOFDelivery());
        if (value.getDeliveryTypeCd() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDeliveryTypeCd());
        }
        if (value.getOtherPaymentDetails() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getOtherPaymentDetails());
        }
        // The four time columns at positions 27 to 30 are optional longs. Each binds NULL until a
        // value is set, and the single-column setters later fill them in one at a time.
        if (value.getWaitTimeStart() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getWaitTimeStart());
        }
        if (value.getWaitTimeEnd() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getWaitTimeEnd());
        }
        if (value.getLoadUnloadTimeStart() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getLoadUnloadTimeStart());
        }
        if (value.getLoadUnloadTimeEnd() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getLoadUnloadTimeEnd());
        }
        // clientNodeId is the last placeholder, position 31, matching the final column in the
        // INSERT list.
        if (value.getClientNodeId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getClientNodeId());
        }
      }
    };
    // The DELETE has one placeholder, so its bind sets only the key taken from the entity.
    this.__deletionAdapterOfShipmentStatusEntity = new EntityDeletionOrUpdateAdapter<ShipmentStatusEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TABLE_SHIPMENT_STATUS` WHERE `shipmentLocationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShipmentStatusEntity value) {
        stmt.bindLong(1, value.getShipmentLocationId());
      }
    };
    // Shares its column binding with the insert adapter but adds a WHERE placeholder, for 32
    // arguments in total.
    this.__updateAdapterOfShipmentStatusEntity = new EntityDeletionOrUpdateAdapter<ShipmentStatusEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict stop this statement and undo its changes, and the
        // caller receives the error. Rows that were already committed are left as they were.
        return "UPDATE OR ABORT `TABLE_SHIPMENT_STATUS` SET `shipmentLocationId` = ?,`shipmentDetailsId` = ?,`cashCollectedStatus` = ?,`actualCashPaidStatus` = ?,`checkInStatus` = ?,`feedbackStatus` = ?,`isOriginAlertSend` = ?,`isDestinationAlertSend` = ?,`isBulkCheck` = ?,`loadedStatus` = ?,`unloadedStatus` = ?,`checkInTime` = ?,`locationStatusCd` = ?,`cashCollectedMode` = ?,`cashCollectedAmount` = ?,`noOfEsign` = ?,`noOfEpod` = ?,`timeStamp` = ?,`notDeliveredReason` = ?,`completedOrderTimeStamp` = ?,`actualCashPaid` = ?,`transactionID` = ?,`paymentType` = ?,`typeOFDelivery` = ?,`deliveryTypeCd` = ?,`otherPaymentDetails` = ?,`waitTimeStart` = ?,`waitTimeEnd` = ?,`loadUnloadTimeStart` = ?,`loadUnloadTimeEnd` = ?,`clientNodeId` = ? WHERE `shipmentLocationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShipmentStatusEntity value) {
        // Positions 1 to 31 repeat the insert adapter's binding exactly, so a column change must
        // be made in both bind methods.
        stmt.bindLong(1, value.getShipmentLocationId());
        stmt.bindLong(2, value.getShipmentDetailsId());
        stmt.bindLong(3, value.getCashCollectedStatus());
        stmt.bindLong(4, value.getActualCashPaidStatus());
        stmt.bindLong(5, value.getCheckInStatus());
        if (value.getFeedbackStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getFeedbackStatus());
        }
        stmt.bindLong(7, value.getOriginAlertSend());
        stmt.bindLong(8, value.getDestinationAlertSend());
        stmt.bindLong(9, value.getBulkCheck());
        if (value.getLoadedStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getLoadedStatus());
        }
        if (value.getUnloadedStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getUnloadedStatus());
        }
        if (value.getCheckInTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCheckInTime());
        }
        if (value.getLocationStatusCd() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLocationStatusCd());
        }
        if (value.getCashCollectedMode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCashCollectedMode());
        }
        stmt.bindDouble(15, value.getCashCollectedAmount());
        if (value.getNoOfEsign() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getNoOfEsign());
        }
        if (value.getNoOfEpod() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getNoOfEpod());
        }
        if (value.getTimeStamp() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTimeStamp());
        }
        if (value.getNotDeliveredReason() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getNotDeliveredReason());
        }
        if (value.getCompletedOrderTimeStamp() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCompletedOrderTimeStamp());
        }
        stmt.bindDouble(21, value.getActualCashPaid());
        if (value.getTransactionID() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTransactionID());
        }
        if (value.getPaymentType() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPaymentType());
        }
        stmt.bindLong(24, value.getTypeOFDelivery());
        if (value.getDeliveryTypeCd() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDeliveryTypeCd());
        }
        if (value.getOtherPaymentDetails() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getOtherPaymentDetails());
        }
        if (value.getWaitTimeStart() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getWaitTimeStart());
        }
        if (value.getWaitTimeEnd() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getWaitTimeEnd());
        }
        if (value.getLoadUnloadTimeStart() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getLoadUnloadTimeStart());
        }
        if (value.getLoadUnloadTimeEnd() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getLoadUnloadTimeEnd());
        }
        if (value.getClientNodeId() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getClientNodeId());
        }
        // shipmentLocationId is bound twice, first as the new value of the key column and then as
        // the WHERE match. Each row therefore keeps its own key, and only the other 30 columns
        // change.
        stmt.bindLong(32, value.getShipmentLocationId());
      }
    };
    // No WHERE clause, so executing this removes every row in the table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TABLE_SHIPMENT_STATUS";
        return _query;
      }
    };
    // Each single-column statement from here on puts the SET value before the WHERE key, and the
    // callers below bind in that same order.
    this.__preparedStmtOfUpdateLocationStatusCd = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TABLE_SHIPMENT_STATUS SET locationStatusCd = ? WHERE shipmentLocationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateEPODImages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TABLE_SHIPMENT_STATUS SET noOfEpod = ? WHERE shipmentLocationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateESignImages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TABLE_SHIPMENT_STATUS SET noOfEsign = ? WHERE shipmentLocationId = ?";
        return _query;
      }
    };
    // The 1 is literal SQL text. This statement cannot reset feedbackStatus to any other value,
    // and callers pass only the row key.
    this.__preparedStmtOfUpdateFeedbackStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TABLE_SHIPMENT_STATUS SET feedbackStatus = 1 WHERE shipmentLocationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLoadUnloadTimeEnd = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TABLE_SHIPMENT_STATUS SET loadUnloadTimeEnd = ? WHERE shipmentLocationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLoadUnloadTimeStart = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TABLE_SHIPMENT_STATUS SET loadUnloadTimeStart = ? WHERE shipmentLocationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWaitTimeStart = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TABLE_SHIPMENT_STATUS SET waitTimeStart = ? WHERE shipmentLocationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWaitTimeEnd = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TABLE_SHIPMENT_STATUS SET waitTimeEnd = ? WHERE shipmentLocationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCheckInStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TABLE_SHIPMENT_STATUS SET checkInStatus = ? WHERE shipmentLocationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLoadedStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TABLE_SHIPMENT_STATUS SET loadedStatus = ? WHERE shipmentLocationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUnloadedStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TABLE_SHIPMENT_STATUS SET unloadedStatus = ? WHERE shipmentLocationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTypeOfDelivery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TABLE_SHIPMENT_STATUS SET typeOFDelivery = ? WHERE shipmentLocationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCashCollectedStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SET order fixes the bind positions: status 1, amount 2, transactionID 3, paymentType 4,
        // otherPaymentDetails 5, key 6. updateCashCollected binds to these positions even though
        // its parameter order differs.
        final String _query = "UPDATE TABLE_SHIPMENT_STATUS SET cashCollectedStatus = ?, cashCollectedAmount = ?, transactionID = ?, paymentType = ?, otherPaymentDetails = ? WHERE shipmentLocationId = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateActualCashPaidStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // transactionID, paymentType and otherPaymentDetails are also written by the
        // collected-cash update. Whichever of the two payment updates runs last for a row sets
        // those three columns.
        final String _query = "UPDATE TABLE_SHIPMENT_STATUS SET actualCashPaidStatus = ?, actualCashPaid = ?, transactionID = ?, paymentType = ?, otherPaymentDetails = ? WHERE shipmentLocationId = ? ";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list inside one transaction, so a thrown exception rolls back every row
   * already inserted in this call. The returned array has one entry per list element, in list
   * order: for three entities where the second is ignored, the result is [id, -1, id]. An empty
   * list yields an empty array.
   */
  @Override
  public long[] insertAll(final List<? extends ShipmentStatusEntity> allShipmentStatus) {
    // Room's guard against calling this blocking method inside a suspending transaction. It throws
    // before any work is done.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfShipmentStatusEntity.insertAndReturnIdsArray(allShipmentStatus);
      // Marked successful only after the inserts return. An exception skips this line, and the
      // endTransaction call in finally then rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row whose shipmentDetailsId is in the array and returns how many rows were
   * removed. A details id that appears twice in the array adds one extra placeholder but removes
   * no more rows.
   */
  @Override
  public int countByShipmentDetails(final long[] shipmentDetailsIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM TABLE_SHIPMENT_STATUS WHERE shipmentDetailsId IN (");
    final int _inputSize = shipmentDetailsIds.length;
    // Writes one ? per array element. For ids {5, 9} the SQL ends in IN (?,?), and the loop below
    // binds 5 at position 1 and 9 at position 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on each call, because the placeholder count follows the array length and so cannot
    // be held in a cached statement.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (long _item : shipmentDetailsIds) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The statement is compiled and bound before the transaction begins. Only execution runs
    // inside it, and a failure there rolls the delete back.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row whose shipmentLocationId is in the array and returns the number removed. Ids
   * with no row contribute nothing to the count.
   */
  @Override
  public int deleteByLocations(final long[] locationIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM TABLE_SHIPMENT_STATUS WHERE shipmentLocationId IN (");
    final int _inputSize = locationIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (long _item : locationIds) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the cached unconditional DELETE inside a transaction and returns how many rows were
   * removed. That is the table's row count just before it was emptied.
   */
  @Override
  public int countAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released inside finally, after endTransaction, so the cached statement is handed back for
      // reuse even when execution throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns the shipmentLocationId of every row. With no ORDER BY, the list order is whatever
   * SQLite produces.
   */
  @Override
  public List<Long> findAllIds() {
    final String _sql = "SELECT shipmentLocationId FROM TABLE_SHIPMENT_STATUS";
    // Pooled query with zero bind slots. It is released in finally and must not be used after
    // that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory first, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getCount only sizes the list's initial capacity; the list still grows through add.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // A NULL column value becomes a null element in the list rather than being skipped, so
        // callers unboxing the result must allow for null.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns each shipmentDetailsId once. Several location rows that share one details id produce a
   * single list entry.
   */
  @Override
  public List<Long> findPendingIds() {
    final String _sql = "SELECT DISTINCT shipmentDetailsId FROM TABLE_SHIPMENT_STATUS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads full entities for the given location ids. Ids with no row are simply absent from the
   * result, and rows come back in SQLite's order, not in the array's order.
   */
  @Override
  public List<ShipmentStatusEntity> findByLocations(final long[] locationIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM TABLE_SHIPMENT_STATUS WHERE shipmentLocationId IN (");
    final int _inputSize = locationIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The bind-slot count equals the array length, because RoomSQLiteQuery sizes its argument
    // storage from this value before binding.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : locationIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before the loop. A column missing from the
      // result throws here instead of the code reading the wrong slot.
      final int _cursorIndexOfShipmentLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentLocationId");
      final int _cursorIndexOfShipmentDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsId");
      final int _cursorIndexOfCashCollectedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cashCollectedStatus");
      final int _cursorIndexOfActualCashPaidStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "actualCashPaidStatus");
      final int _cursorIndexOfCheckInStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInStatus");
      final int _cursorIndexOfFeedbackStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackStatus");
      final int _cursorIndexOfOriginAlertSend = CursorUtil.getColumnIndexOrThrow(_cursor, "isOriginAlertSend");
      final int _cursorIndexOfDestinationAlertSend = CursorUtil.getColumnIndexOrThrow(_cursor, "isDestinationAlertSend");
      final int _cursorIndexOfBulkCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isBulkCheck");
      final int _cursorIndexOfLoadedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedStatus");
      final int _cursorIndexOfUnloadedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadedStatus");
      final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInTime");
      final int _cursorIndexOfLocationStatusCd = CursorUtil.getColumnIndexOrThrow(_cursor, "locationStatusCd");
      final int _cursorIndexOfCashCollectedMode = CursorUtil.getColumnIndexOrThrow(_cursor, "cashCollectedMode");
      final int _cursorIndexOfCashCollectedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cashCollectedAmount");
      final int _cursorIndexOfNoOfEsign = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfEsign");
      final int _cursorIndexOfNoOfEpod = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfEpod");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfNotDeliveredReason = CursorUtil.getColumnIndexOrThrow(_cursor, "notDeliveredReason");
      final int _cursorIndexOfCompletedOrderTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "completedOrderTimeStamp");
      final int _cursorIndexOfActualCashPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "actualCashPaid");
      final int _cursorIndexOfTransactionID = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionID");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfTypeOFDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "typeOFDelivery");
      final int _cursorIndexOfDeliveryTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTypeCd");
      final int _cursorIndexOfOtherPaymentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "otherPaymentDetails");
      final int _cursorIndexOfWaitTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "waitTimeStart");
      final int _cursorIndexOfWaitTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "waitTimeEnd");
      final int _cursorIndexOfLoadUnloadTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "loadUnloadTimeStart");
      final int _cursorIndexOfLoadUnloadTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "loadUnloadTimeEnd");
      final int _cursorIndexOfClientNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientNodeId");
      final List<ShipmentStatusEntity> _result = new ArrayList<ShipmentStatusEntity>(_cursor.getCount());
      // Each row is read into locals. Columns held in boxed types check isNull first so that NULL
      // stays null, while columns held as int, long or double are read directly.
      while(_cursor.moveToNext()) {
        final ShipmentStatusEntity _item_1;
        final long _tmpShipmentLocationId;
        _tmpShipmentLocationId = _cursor.getLong(_cursorIndexOfShipmentLocationId);
        final long _tmpShipmentDetailsId;
        _tmpShipmentDetailsId = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
        final int _tmpCashCollectedStatus;
        _tmpCashCollectedStatus = _cursor.getInt(_cursorIndexOfCashCollectedStatus);
        final int _tmpActualCashPaidStatus;
        _tmpActualCashPaidStatus = _cursor.getInt(_cursorIndexOfActualCashPaidStatus);
        final int _tmpCheckInStatus;
        _tmpCheckInStatus = _cursor.getInt(_cursorIndexOfCheckInStatus);
        final Integer _tmpFeedbackStatus;
        if (_cursor.isNull(_cursorIndexOfFeedbackStatus)) {
          _tmpFeedbackStatus = null;
        } else {
          _tmpFeedbackStatus = _cursor.getInt(_cursorIndexOfFeedbackStatus);
        }
        final int _tmpOriginAlertSend;
        _tmpOriginAlertSend = _cursor.getInt(_cursorIndexOfOriginAlertSend);
        final int _tmpDestinationAlertSend;
        _tmpDestinationAlertSend = _cursor.getInt(_cursorIndexOfDestinationAlertSend);
        final int _tmpBulkCheck;
        _tmpBulkCheck = _cursor.getInt(_cursorIndexOfBulkCheck);
        final Integer _tmpLoadedStatus;
        if (_cursor.isNull(_cursorIndexOfLoadedStatus)) {
          _tmpLoadedStatus = null;
        } else {
          _tmpLoadedStatus = _cursor.getInt(_cursorIndexOfLoadedStatus);
        }
        final Integer _tmpUnloadedStatus;
        if (_cursor.isNull(_cursorIndexOfUnloadedStatus)) {
          _tmpUnloadedStatus = null;
        } else {
          _tmpUnloadedStatus = _cursor.getInt(_cursorIndexOfUnloadedStatus);
        }
        final String _tmpCheckInTime;
        // String columns are read with getString and no isNull check.
        _tmpCheckInTime = _cursor.getString(_cursorIndexOfCheckInTime);
        final String _tmpLocationStatusCd;
        _tmpLocationStatusCd = _cursor.getString(_cursorIndexOfLocationStatusCd);
        final String _tmpCashCollectedMode;
        _tmpCashCollectedMode = _cursor.getString(_cursorIndexOfCashCollectedMode);
        final double _tmpCashCollectedAmount;
        _tmpCashCollectedAmount = _cursor.getDouble(_cursorIndexOfCashCollectedAmount);
        final Integer _tmpNoOfEsign;
        if (_cursor.isNull(_cursorIndexOfNoOfEsign)) {
          _tmpNoOfEsign = null;
        } else {
          _tmpNoOfEsign = _cursor.getInt(_cursorIndexOfNoOfEsign);
        }
        final Integer _tmpNoOfEpod;
        if (_cursor.isNull(_cursorIndexOfNoOfEpod)) {
          _tmpNoOfEpod = null;
        } else {
          _tmpNoOfEpod = _cursor.getInt(_cursorIndexOfNoOfEpod);
        }
        final String _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        final String _tmpNotDeliveredReason;
        _tmpNotDeliveredReason = _cursor.getString(_cursorIndexOfNotDeliveredReason);
        final String _tmpCompletedOrderTimeStamp;
        _tmpCompletedOrderTimeStamp = _cursor.getString(_cursorIndexOfCompletedOrderTimeStamp);
        final double _tmpActualCashPaid;
        _tmpActualCashPaid = _cursor.getDouble(_cursorIndexOfActualCashPaid);
        final String _tmpTransactionID;
        _tmpTransactionID = _cursor.getString(_cursorIndexOfTransactionID);
        final String _tmpPaymentType;
        _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        final int _tmpTypeOFDelivery;
        _tmpTypeOFDelivery = _cursor.getInt(_cursorIndexOfTypeOFDelivery);
        final String _tmpDeliveryTypeCd;
        _tmpDeliveryTypeCd = _cursor.getString(_cursorIndexOfDeliveryTypeCd);
        final String _tmpOtherPaymentDetails;
        _tmpOtherPaymentDetails = _cursor.getString(_cursorIndexOfOtherPaymentDetails);
        final Long _tmpWaitTimeStart;
        if (_cursor.isNull(_cursorIndexOfWaitTimeStart)) {
          _tmpWaitTimeStart = null;
        } else {
          _tmpWaitTimeStart = _cursor.getLong(_cursorIndexOfWaitTimeStart);
        }
        final Long _tmpWaitTimeEnd;
        if (_cursor.isNull(_cursorIndexOfWaitTimeEnd)) {
          _tmpWaitTimeEnd = null;
        } else {
          _tmpWaitTimeEnd = _cursor.getLong(_cursorIndexOfWaitTimeEnd);
        }
        final Long _tmpLoadUnloadTimeStart;
        if (_cursor.isNull(_cursorIndexOfLoadUnloadTimeStart)) {
          _tmpLoadUnloadTimeStart = null;
        } else {
          _tmpLoadUnloadTimeStart = _cursor.getLong(_cursorIndexOfLoadUnloadTimeStart);
        }
        final Long _tmpLoadUnloadTimeEnd;
        if (_cursor.isNull(_cursorIndexOfLoadUnloadTimeEnd)) {
          _tmpLoadUnloadTimeEnd = null;
        } else {
          _tmpLoadUnloadTimeEnd = _cursor.getLong(_cursorIndexOfLoadUnloadTimeEnd);
        }
        final Long _tmpClientNodeId;
        if (_cursor.isNull(_cursorIndexOfClientNodeId)) {
          _tmpClientNodeId = null;
        } else {
          _tmpClientNodeId = _cursor.getLong(_cursorIndexOfClientNodeId);
        }
        // Arguments must follow the entity constructor's parameter order. Swapping two locals of
        // the same type here would still compile and would silently mix up fields.
        _item_1 = new ShipmentStatusEntity(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpCashCollectedStatus,_tmpActualCashPaidStatus,_tmpCheckInStatus,_tmpFeedbackStatus,_tmpOriginAlertSend,_tmpDestinationAlertSend,_tmpBulkCheck,_tmpLoadedStatus,_tmpUnloadedStatus,_tmpCheckInTime,_tmpLocationStatusCd,_tmpCashCollectedMode,_tmpCashCollectedAmount,_tmpNoOfEsign,_tmpNoOfEpod,_tmpTimeStamp,_tmpNotDeliveredReason,_tmpCompletedOrderTimeStamp,_tmpActualCashPaid,_tmpTransactionID,_tmpPaymentType,_tmpTypeOFDelivery,_tmpDeliveryTypeCd,_tmpOtherPaymentDetails,_tmpWaitTimeStart,_tmpWaitTimeEnd,_tmpLoadUnloadTimeStart,_tmpLoadUnloadTimeEnd,_tmpClientNodeId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row under one shipmentDetailsId, using the same column mapping as
   * findByLocations, and an empty list when none match.
   */
  @Override
  public List<ShipmentStatusEntity> findByShipmentDetails(final long shipmentDetailsId) {
    final String _sql = "SELECT * FROM TABLE_SHIPMENT_STATUS WHERE shipmentDetailsId = ?";
    // One bind slot, filled with shipmentDetailsId at position 1 just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shipmentDetailsId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfShipmentLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentLocationId");
      final int _cursorIndexOfShipmentDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsId");
      final int _cursorIndexOfCashCollectedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cashCollectedStatus");
      final int _cursorIndexOfActualCashPaidStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "actualCashPaidStatus");
      final int _cursorIndexOfCheckInStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInStatus");
      final int _cursorIndexOfFeedbackStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackStatus");
      final int _cursorIndexOfOriginAlertSend = CursorUtil.getColumnIndexOrThrow(_cursor, "isOriginAlertSend");
      final int _cursorIndexOfDestinationAlertSend = CursorUtil.getColumnIndexOrThrow(_cursor, "isDestinationAlertSend");
      final int _cursorIndexOfBulkCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isBulkCheck");
      final int _cursorIndexOfLoadedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedStatus");
      final int _cursorIndexOfUnloadedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadedStatus");
      final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInTime");
      final int _cursorIndexOfLocationStatusCd = CursorUtil.getColumnIndexOrThrow(_cursor, "locationStatusCd");
      final int _cursorIndexOfCashCollectedMode = CursorUtil.getColumnIndexOrThrow(_cursor, "cashCollectedMode");
      final int _cursorIndexOfCashCollectedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cashCollectedAmount");
      final int _cursorIndexOfNoOfEsign = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfEsign");
      final int _cursorIndexOfNoOfEpod = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfEpod");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfNotDeliveredReason = CursorUtil.getColumnIndexOrThrow(_cursor, "notDeliveredReason");
      final int _cursorIndexOfCompletedOrderTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "completedOrderTimeStamp");
      final int _cursorIndexOfActualCashPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "actualCashPaid");
      final int _cursorIndexOfTransactionID = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionID");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfTypeOFDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "typeOFDelivery");
      final int _cursorIndexOfDeliveryTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTypeCd");
      final int _cursorIndexOfOtherPaymentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "otherPaymentDetails");
      final int _cursorIndexOfWaitTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "waitTimeStart");
      final int _cursorIndexOfWaitTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "waitTimeEnd");
      final int _cursorIndexOfLoadUnloadTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "loadUnloadTimeStart");
      final int _cursorIndexOfLoadUnloadTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "loadUnloadTimeEnd");
      final int _cursorIndexOfClientNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientNodeId");
      final List<ShipmentStatusEntity> _result = new ArrayList<ShipmentStatusEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShipmentStatusEntity _item;
        final long _tmpShipmentLocationId;
        _tmpShipmentLocationId = _cursor.getLong(_cursorIndexOfShipmentLocationId);
        final long _tmpShipmentDetailsId;
        _tmpShipmentDetailsId = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
        final int _tmpCashCollectedStatus;
        _tmpCashCollectedStatus = _cursor.getInt(_cursorIndexOfCashCollectedStatus);
        final int _tmpActualCashPaidStatus;
        _tmpActualCashPaidStatus = _cursor.getInt(_cursorIndexOfActualCashPaidStatus);
        final int _tmpCheckInStatus;
        _tmpCheckInStatus = _cursor.getInt(_cursorIndexOfCheckInStatus);
        final Integer _tmpFeedbackStatus;
        if (_cursor.isNull(_cursorIndexOfFeedbackStatus)) {
          _tmpFeedbackStatus = null;
        } else {
          _tmpFeedbackStatus = _cursor.getInt(_cursorIndexOfFeedbackStatus);
        }
        final int _tmpOriginAlertSend;
        _tmpOriginAlertSend = _cursor.getInt(_cursorIndexOfOriginAlertSend);
        final int _tmpDestinationAlertSend;
        _tmpDestinationAlertSend = _cursor.getInt(_cursorIndexOfDestinationAlertSend);
        final int _tmpBulkCheck;
        _tmpBulkCheck = _cursor.getInt(_cursorIndexOfBulkCheck);
        final Integer _tmpLoadedStatus;
        if (_cursor.isNull(_cursorIndexOfLoadedStatus)) {
          _tmpLoadedStatus = null;
        } else {
          _tmpLoadedStatus = _cursor.getInt(_cursorIndexOfLoadedStatus);
        }
        final Integer _tmpUnloadedStatus;
        if (_cursor.isNull(_cursorIndexOfUnloadedStatus)) {
          _tmpUnloadedStatus = null;
        } else {
          _tmpUnloadedStatus = _cursor.getInt(_cursorIndexOfUnloadedStatus);
        }
        final String _tmpCheckInTime;
        _tmpCheckInTime = _cursor.getString(_cursorIndexOfCheckInTime);
        final String _tmpLocationStatusCd;
        _tmpLocationStatusCd = _cursor.getString(_cursorIndexOfLocationStatusCd);
        final String _tmpCashCollectedMode;
        _tmpCashCollectedMode = _cursor.getString(_cursorIndexOfCashCollectedMode);
        final double _tmpCashCollectedAmount;
        _tmpCashCollectedAmount = _cursor.getDouble(_cursorIndexOfCashCollectedAmount);
        final Integer _tmpNoOfEsign;
        if (_cursor.isNull(_cursorIndexOfNoOfEsign)) {
          _tmpNoOfEsign = null;
        } else {
          _tmpNoOfEsign = _cursor.getInt(_cursorIndexOfNoOfEsign);
        }
        final Integer _tmpNoOfEpod;
        if (_cursor.isNull(_cursorIndexOfNoOfEpod)) {
          _tmpNoOfEpod = null;
        } else {
          _tmpNoOfEpod = _cursor.getInt(_cursorIndexOfNoOfEpod);
        }
        final String _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        final String _tmpNotDeliveredReason;
        _tmpNotDeliveredReason = _cursor.getString(_cursorIndexOfNotDeliveredReason);
        final String _tmpCompletedOrderTimeStamp;
        _tmpCompletedOrderTimeStamp = _cursor.getString(_cursorIndexOfCompletedOrderTimeStamp);
        final double _tmpActualCashPaid;
        _tmpActualCashPaid = _cursor.getDouble(_cursorIndexOfActualCashPaid);
        final String _tmpTransactionID;
        _tmpTransactionID = _cursor.getString(_cursorIndexOfTransactionID);
        final String _tmpPaymentType;
        _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        final int _tmpTypeOFDelivery;
        _tmpTypeOFDelivery = _cursor.getInt(_cursorIndexOfTypeOFDelivery);
        final String _tmpDeliveryTypeCd;
        _tmpDeliveryTypeCd = _cursor.getString(_cursorIndexOfDeliveryTypeCd);
        final String _tmpOtherPaymentDetails;
        _tmpOtherPaymentDetails = _cursor.getString(_cursorIndexOfOtherPaymentDetails);
        final Long _tmpWaitTimeStart;
        if (_cursor.isNull(_cursorIndexOfWaitTimeStart)) {
          _tmpWaitTimeStart = null;
        } else {
          _tmpWaitTimeStart = _cursor.getLong(_cursorIndexOfWaitTimeStart);
        }
        final Long _tmpWaitTimeEnd;
        if (_cursor.isNull(_cursorIndexOfWaitTimeEnd)) {
          _tmpWaitTimeEnd = null;
        } else {
          _tmpWaitTimeEnd = _cursor.getLong(_cursorIndexOfWaitTimeEnd);
        }
        final Long _tmpLoadUnloadTimeStart;
        if (_cursor.isNull(_cursorIndexOfLoadUnloadTimeStart)) {
          _tmpLoadUnloadTimeStart = null;
        } else {
          _tmpLoadUnloadTimeStart = _cursor.getLong(_cursorIndexOfLoadUnloadTimeStart);
        }
        final Long _tmpLoadUnloadTimeEnd;
        if (_cursor.isNull(_cursorIndexOfLoadUnloadTimeEnd)) {
          _tmpLoadUnloadTimeEnd = null;
        } else {
          _tmpLoadUnloadTimeEnd = _cursor.getLong(_cursorIndexOfLoadUnloadTimeEnd);
        }
        final Long _tmpClientNodeId;
        if (_cursor.isNull(_cursorIndexOfClientNodeId)) {
          _tmpClientNodeId = null;
        } else {
          _tmpClientNodeId = _cursor.getLong(_cursorIndexOfClientNodeId);
        }
        _item = new ShipmentStatusEntity(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpCashCollectedStatus,_tmpActualCashPaidStatus,_tmpCheckInStatus,_tmpFeedbackStatus,_tmpOriginAlertSend,_tmpDestinationAlertSend,_tmpBulkCheck,_tmpLoadedStatus,_tmpUnloadedStatus,_tmpCheckInTime,_tmpLocationStatusCd,_tmpCashCollectedMode,_tmpCashCollectedAmount,_tmpNoOfEsign,_tmpNoOfEpod,_tmpTimeStamp,_tmpNotDeliveredReason,_tmpCompletedOrderTimeStamp,_tmpActualCashPaid,_tmpTransactionID,_tmpPaymentType,_tmpTypeOFDelivery,_tmpDeliveryTypeCd,_tmpOtherPaymentDetails,_tmpWaitTimeStart,_tmpWaitTimeEnd,_tmpLoadUnloadTimeStart,_tmpLoadUnloadTimeEnd,_tmpClientNodeId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sums cashCollectedAmount over the rows whose shipmentLocationId is in the array. Ids with no
   * row add nothing, and an id listed twice still counts its row only once, because IN tests
   * membership.
   */
  @Override
  public double sumAmountByLocations(final long[] locationIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT SUM(cashCollectedAmount) FROM TABLE_SHIPMENT_STATUS WHERE shipmentLocationId IN (");
    final int _inputSize = locationIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : locationIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      // An aggregate without GROUP BY returns exactly one row, so moveToFirst succeeds even when
      // no row matches. In that case SUM yields NULL, and getDouble reads that NULL column. The
      // 0.0 branch applies only to a cursor with no row at all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        _result = 0.0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sums actualCashPaid, not a quantity column, over the listed location rows. The IN binding and
   * the single-row result handling are the same as in sumAmountByLocations.
   */
  @Override
  public double sumQuantityByLocations(final long[] locationIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT SUM(actualCashPaid) FROM TABLE_SHIPMENT_STATUS WHERE shipmentLocationId IN (");
    final int _inputSize = locationIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : locationIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        _result = 0.0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the listed location ids whose row has loadedStatus = 1. For input {1, 2, 3}, where row
   * 2 has loadedStatus 0 and row 3 does not exist, the result is [1]. A NULL loadedStatus does not
   * match either.
   */
  @Override
  public List<Long> findLocationIds(final long[] locationIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT shipmentLocationId FROM TABLE_SHIPMENT_STATUS WHERE shipmentLocationId IN (");
    final int _inputSize = locationIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The extra filter is appended after the closing parenthesis of the IN list, so it adds no
    // placeholder and the argument count stays equal to the array length.
    _stringBuilder.append(") AND loadedStatus = 1");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : locationIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item_1;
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
      _statement.release();
    }
  }

  /**
   * Returns the listed location ids whose row has unloadedStatus = 1, under the same matching
   * rules as findLocationIds.
   */
  @Override
  public List<Long> findUnloadedLocationIds(final long[] locationIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT shipmentLocationId FROM TABLE_SHIPMENT_STATUS WHERE shipmentLocationId IN (");
    final int _inputSize = locationIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND unloadedStatus = 1");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : locationIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item_1;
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
      _statement.release();
    }
  }

  /**
   * Returns the shipmentDetailsId of each row that is both in the location list and in the
   * status-code list. Without DISTINCT, one details id appears once per matching location row.
   */
  @Override
  public List<Long> findIdsByLocationAndStatus(final long[] locationIds, final String[] statusCodes) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT shipmentDetailsId FROM TABLE_SHIPMENT_STATUS WHERE shipmentLocationId IN (");
    final int _inputSize = locationIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and locationStatusCd IN (");
    final int _inputSize_1 = statusCodes.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    // Two independent placeholder groups share one numbering: the argument count is the total of
    // both array lengths.
    final int _argCount = 0 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : locationIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Status codes start right after the location ids. With 2 ids and 3 codes, the ids take
    // positions 1 and 2 and the codes take 3 to 5, which makes the count of 5 computed above.
    _argIndex = 1 + _inputSize;
    for (String _item_1 : statusCodes) {
      // A null code is bound as NULL, and SQL's IN comparison never matches NULL, so that element
      // selects no rows.
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item_2;
        if (_cursor.isNull(0)) {
          _item_2 = null;
        } else {
          _item_2 = _cursor.getLong(0);
        }
        _result.add(_item_2);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the shipmentDetailsId of listed location rows whose locationStatusCd differs from
   * statusCd. A row whose locationStatusCd is NULL never passes, because NOT IN against NULL is
   * not true.
   */
  @Override
  public List<Long> findIdsExcludingStatus(final long[] locationIds, final String statusCd) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT shipmentDetailsId FROM TABLE_SHIPMENT_STATUS WHERE shipmentLocationId IN (");
    final int _inputSize = locationIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and locationStatusCd NOT IN (");
    // The single excluded code is one literal ? inside NOT IN, which is why the argument count is
    // the array length plus 1.
    _stringBuilder.append("?");
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : locationIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    // If statusCd is null, the NOT IN (NULL) test is never true, and the query returns an empty
    // list whatever the location ids are.
    if (statusCd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statusCd);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item_1;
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
      _statement.release();
    }
  }

  /**
   * Returns the shipmentLocationId of one row that matches all three filters, or 0 when none does.
   * LIMIT 1 without ORDER BY leaves the choice among several matches to SQLite.
   */
  @Override
  public long countByClientNodeAndStatus(final long clientNodeId, final int checkInStatus,
      final String deliveryTypeCd) {
    final String _sql = "SELECT shipmentLocationId FROM TABLE_SHIPMENT_STATUS WHERE clientNodeId =? and checkInStatus =? AND deliveryTypeCd = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, clientNodeId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, checkInStatus);
    _argIndex = 3;
    // A null deliveryTypeCd binds NULL, and = NULL is never true in SQL, so the method then
    // returns 0.
    if (deliveryTypeCd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deliveryTypeCd);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // No matching row
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the full entity for one shipmentLocationId, or null when no row has that id.
   */
  @Override
  public ShipmentStatusEntity findById(final long shipmentLocationId) {
    final String _sql = "SELECT * FROM TABLE_SHIPMENT_STATUS WHERE shipmentLocationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shipmentLocationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfShipmentLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentLocationId");
      final int _cursorIndexOfShipmentDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsId");
      final int _cursorIndexOfCashCollectedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "cashCollectedStatus");
      final int _cursorIndexOfActualCashPaidStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "actualCashPaidStatus");
      final int _cursorIndexOfCheckInStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInStatus");
      final int _cursorIndexOfFeedbackStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackStatus");
      final int _cursorIndexOfOriginAlertSend = CursorUtil.getColumnIndexOrThrow(_cursor, "isOriginAlertSend");
      final int _cursorIndexOfDestinationAlertSend = CursorUtil.getColumnIndexOrThrow(_cursor, "isDestinationAlertSend");
      final int _cursorIndexOfBulkCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isBulkCheck");
      final int _cursorIndexOfLoadedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedStatus");
      final int _cursorIndexOfUnloadedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadedStatus");
      final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInTime");
      final int _cursorIndexOfLocationStatusCd = CursorUtil.getColumnIndexOrThrow(_cursor, "locationStatusCd");
      final int _cursorIndexOfCashCollectedMode = CursorUtil.getColumnIndexOrThrow(_cursor, "cashCollectedMode");
      final int _cursorIndexOfCashCollectedAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cashCollectedAmount");
      final int _cursorIndexOfNoOfEsign = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfEsign");
      final int _cursorIndexOfNoOfEpod = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfEpod");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfNotDeliveredReason = CursorUtil.getColumnIndexOrThrow(_cursor, "notDeliveredReason");
      final int _cursorIndexOfCompletedOrderTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "completedOrderTimeStamp");
      final int _cursorIndexOfActualCashPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "actualCashPaid");
      final int _cursorIndexOfTransactionID = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionID");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfTypeOFDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "typeOFDelivery");
      final int _cursorIndexOfDeliveryTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTypeCd");
      final int _cursorIndexOfOtherPaymentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "otherPaymentDetails");
      final int _cursorIndexOfWaitTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "waitTimeStart");
      final int _cursorIndexOfWaitTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "waitTimeEnd");
      final int _cursorIndexOfLoadUnloadTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "loadUnloadTimeStart");
      final int _cursorIndexOfLoadUnloadTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "loadUnloadTimeEnd");
      final int _cursorIndexOfClientNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientNodeId");
      final ShipmentStatusEntity _result;
      // Only the first row is mapped. Any further row with the same id would be ignored.
      if (_cursor.moveToFirst()) {
        final long _tmpShipmentLocationId;
        _tmpShipmentLocationId = _cursor.getLong(_cursorIndexOfShipmentLocationId);
        final long _tmpShipmentDetailsId;
        _tmpShipmentDetailsId = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
        final int _tmpCashCollectedStatus;
        _tmpCashCollectedStatus = _cursor.getInt(_cursorIndexOfCashCollectedStatus);
        final int _tmpActualCashPaidStatus;
        _tmpActualCashPaidStatus = _cursor.getInt(_cursorIndexOfActualCashPaidStatus);
        final int _tmpCheckInStatus;
        _tmpCheckInStatus = _cursor.getInt(_cursorIndexOfCheckInStatus);
        final Integer _tmpFeedbackStatus;
        if (_cursor.isNull(_cursorIndexOfFeedbackStatus)) {
          _tmpFeedbackStatus = null;
        } else {
          _tmpFeedbackStatus = _cursor.getInt(_cursorIndexOfFeedbackStatus);
        }
        final int _tmpOriginAlertSend;
        _tmpOriginAlertSend = _cursor.getInt(_cursorIndexOfOriginAlertSend);
        final int _tmpDestinationAlertSend;
        _tmpDestinationAlertSend = _cursor.getInt(_cursorIndexOfDestinationAlertSend);
        final int _tmpBulkCheck;
        _tmpBulkCheck = _cursor.getInt(_cursorIndexOfBulkCheck);
        final Integer _tmpLoadedStatus;
        if (_cursor.isNull(_cursorIndexOfLoadedStatus)) {
          _tmpLoadedStatus = null;
        } else {
          _tmpLoadedStatus = _cursor.getInt(_cursorIndexOfLoadedStatus);
        }
        final Integer _tmpUnloadedStatus;
        if (_cursor.isNull(_cursorIndexOfUnloadedStatus)) {
          _tmpUnloadedStatus = null;
        } else {
          _tmpUnloadedStatus = _cursor.getInt(_cursorIndexOfUnloadedStatus);
        }
        final String _tmpCheckInTime;
        _tmpCheckInTime = _cursor.getString(_cursorIndexOfCheckInTime);
        final String _tmpLocationStatusCd;
        _tmpLocationStatusCd = _cursor.getString(_cursorIndexOfLocationStatusCd);
        final String _tmpCashCollectedMode;
        _tmpCashCollectedMode = _cursor.getString(_cursorIndexOfCashCollectedMode);
        final double _tmpCashCollectedAmount;
        _tmpCashCollectedAmount = _cursor.getDouble(_cursorIndexOfCashCollectedAmount);
        final Integer _tmpNoOfEsign;
        if (_cursor.isNull(_cursorIndexOfNoOfEsign)) {
          _tmpNoOfEsign = null;
        } else {
          _tmpNoOfEsign = _cursor.getInt(_cursorIndexOfNoOfEsign);
        }
        final Integer _tmpNoOfEpod;
        if (_cursor.isNull(_cursorIndexOfNoOfEpod)) {
          _tmpNoOfEpod = null;
        } else {
          _tmpNoOfEpod = _cursor.getInt(_cursorIndexOfNoOfEpod);
        }
        final String _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        final String _tmpNotDeliveredReason;
        _tmpNotDeliveredReason = _cursor.getString(_cursorIndexOfNotDeliveredReason);
        final String _tmpCompletedOrderTimeStamp;
        _tmpCompletedOrderTimeStamp = _cursor.getString(_cursorIndexOfCompletedOrderTimeStamp);
        final double _tmpActualCashPaid;
        _tmpActualCashPaid = _cursor.getDouble(_cursorIndexOfActualCashPaid);
        final String _tmpTransactionID;
        _tmpTransactionID = _cursor.getString(_cursorIndexOfTransactionID);
        final String _tmpPaymentType;
        _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        final int _tmpTypeOFDelivery;
        _tmpTypeOFDelivery = _cursor.getInt(_cursorIndexOfTypeOFDelivery);
        final String _tmpDeliveryTypeCd;
        _tmpDeliveryTypeCd = _cursor.getString(_cursorIndexOfDeliveryTypeCd);
        final String _tmpOtherPaymentDetails;
        _tmpOtherPaymentDetails = _cursor.getString(_cursorIndexOfOtherPaymentDetails);
        final Long _tmpWaitTimeStart;
        if (_cursor.isNull(_cursorIndexOfWaitTimeStart)) {
          _tmpWaitTimeStart = null;
        } else {
          _tmpWaitTimeStart = _cursor.getLong(_cursorIndexOfWaitTimeStart);
        }
        final Long _tmpWaitTimeEnd;
        if (_cursor.isNull(_cursorIndexOfWaitTimeEnd)) {
          _tmpWaitTimeEnd = null;
        } else {
          _tmpWaitTimeEnd = _cursor.getLong(_cursorIndexOfWaitTimeEnd);
        }
        final Long _tmpLoadUnloadTimeStart;
        if (_cursor.isNull(_cursorIndexOfLoadUnloadTimeStart)) {
          _tmpLoadUnloadTimeStart = null;
        } else {
          _tmpLoadUnloadTimeStart = _cursor.getLong(_cursorIndexOfLoadUnloadTimeStart);
        }
        final Long _tmpLoadUnloadTimeEnd;
        if (_cursor.isNull(_cursorIndexOfLoadUnloadTimeEnd)) {
          _tmpLoadUnloadTimeEnd = null;
        } else {
          _tmpLoadUnloadTimeEnd = _cursor.getLong(_cursorIndexOfLoadUnloadTimeEnd);
        }
        final Long _tmpClientNodeId;
        if (_cursor.isNull(_cursorIndexOfClientNodeId)) {
          _tmpClientNodeId = null;
        } else {
          _tmpClientNodeId = _cursor.getLong(_cursorIndexOfClientNodeId);
        }
        _result = new ShipmentStatusEntity(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpCashCollectedStatus,_tmpActualCashPaidStatus,_tmpCheckInStatus,_tmpFeedbackStatus,_tmpOriginAlertSend,_tmpDestinationAlertSend,_tmpBulkCheck,_tmpLoadedStatus,_tmpUnloadedStatus,_tmpCheckInTime,_tmpLocationStatusCd,_tmpCashCollectedMode,_tmpCashCollectedAmount,_tmpNoOfEsign,_tmpNoOfEpod,_tmpTimeStamp,_tmpNotDeliveredReason,_tmpCompletedOrderTimeStamp,_tmpActualCashPaid,_tmpTransactionID,_tmpPaymentType,_tmpTypeOFDelivery,_tmpDeliveryTypeCd,_tmpOtherPaymentDetails,_tmpWaitTimeStart,_tmpWaitTimeEnd,_tmpLoadUnloadTimeStart,_tmpLoadUnloadTimeEnd,_tmpClientNodeId);
      } else {
        // No row matched, so the caller gets null and must check for it before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sets feedbackStatus to 1 on the row with this shipmentLocationId through the cached statement.
   * The row stays in the table, and the count of changed rows is discarded.
   */
  @Override
  public void deleteById(final long shipmentLocationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFeedbackStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, shipmentLocationId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFeedbackStatus.release(_stmt);
    }
  }

  /**
   * Sets feedbackStatus to 1 on every listed location row in a single statement and returns how
   * many rows changed. Listed ids with no row do not add to that count.
   */
  @Override
  public int countByLocations(final long[] locationIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE TABLE_SHIPMENT_STATUS SET feedbackStatus = 1 WHERE shipmentLocationId IN (");
    final int _inputSize = locationIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (long _item : locationIds) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Stores count into noOfEsign for one row and returns the number of rows changed: 0 when the id
   * has no row.
   */
  @Override
  public int updateNumberOfImages(final long shipmentLocationId, final int count) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateESignImages.acquire();
    int _argIndex = 1;
    // Position 1 is the SET value and position 2 the key, following their order in the SQL text.
    // Swapping them would write the id into the column and look up a row by the count.
    _stmt.bindLong(_argIndex, count);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, shipmentLocationId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateESignImages.release(_stmt);
    }
  }

  /**
   * Stores total into noOfEpod for one row and returns the number of rows changed.
   */
  @Override
  public int updateImageCount(final long shipmentLocationId, final int total) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateEPODImages.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, total);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, shipmentLocationId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateEPODImages.release(_stmt);
    }
  }

  /**
   * Writes timestamp into loadUnloadTimeEnd for one row. No other column is touched, and the
   * changed-row count is returned.
   */
  @Override
  public int setArrivalTime(final long shipmentLocationId, final long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLoadUnloadTimeEnd.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, shipmentLocationId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLoadUnloadTimeEnd.release(_stmt);
    }
  }

  /**
   * Writes timestamp into loadUnloadTimeStart for one row and returns the changed-row count.
   */
  @Override
  public int setDepartureTime(final long shipmentLocationId, final long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLoadUnloadTimeStart.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, shipmentLocationId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLoadUnloadTimeStart.release(_stmt);
    }
  }

  /**
   * Writes timestamp into waitTimeEnd for one row and returns the changed-row count.
   */
  @Override
  public int setStartTime(final long shipmentLocationId, final long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWaitTimeEnd.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, shipmentLocationId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateWaitTimeEnd.release(_stmt);
    }
  }

  /**
   * Writes timestamp into waitTimeStart for one row and returns the changed-row count.
   */
  @Override
  public int setEndTime(final long shipmentLocationId, final long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWaitTimeStart.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, shipmentLocationId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateWaitTimeStart.release(_stmt);
    }
  }

  /**
   * Stores code into checkInStatus for one row and returns the changed-row count.
   */
  @Override
  public int updateStatus(final long shipmentLocationId, final int code) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCheckInStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, code);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, shipmentLocationId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCheckInStatus.release(_stmt);
    }
  }

  /**
   * Stores code into loadedStatus for one row. findLocationIds later reports the row only when
   * this value is 1.
   */
  @Override
  public int updateStatusById(final long shipmentLocationId, final int code) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLoadedStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, code);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, shipmentLocationId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLoadedStatus.release(_stmt);
    }
  }

  /**
   * Stores code into unloadedStatus for one row. findUnloadedLocationIds reports the row only when
   * this value is 1.
   */
  @Override
  public int updateLocationStatus(final long shipmentLocationId, final int code) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnloadedStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, code);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, shipmentLocationId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUnloadedStatus.release(_stmt);
    }
  }

  /**
   * Stores type into typeOFDelivery for one row and returns the changed-row count.
   */
  @Override
  public int updateDeliveryType(final long shipmentLocationId, final int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTypeOfDelivery.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, type);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, shipmentLocationId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTypeOfDelivery.release(_stmt);
    }
  }

  /**
   * Writes the five collected-cash columns of one row in one statement and returns the changed-row
   * count. The key is the last parameter but is bound at position 6, after the SET values, to
   * match the SQL.
   */
  @Override
  public int updateCashCollected(final int status, final double amount, final String transactionId,
      final String paymentType, final JSONObject other, final long shipmentLocationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCashCollectedStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindDouble(_argIndex, amount);
    _argIndex = 3;
    if (transactionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, transactionId);
    }
    _argIndex = 4;
    if (paymentType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, paymentType);
    }
    _argIndex = 5;
    final String _tmp;
    // The JSONObject is turned into a string before binding. If the converter returns null,
    // otherPaymentDetails is set to NULL.
    _tmp = __databaseTypeConverters.toJson(other);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 6;
    _stmt.bindLong(_argIndex, shipmentLocationId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCashCollectedStatus.release(_stmt);
    }
  }

  /**
   * Writes actualCashPaidStatus and actualCashPaid, plus the three columns it shares with
   * updateCashCollected, for one row. The binding layout is the same as in that method.
   */
  @Override
  public int updatePaymentDetails(final int status, final double paidAmount,
      final String transactionId, final String paymentType, final JSONObject other,
      final long shipmentLocationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActualCashPaidStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindDouble(_argIndex, paidAmount);
    _argIndex = 3;
    if (transactionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, transactionId);
    }
    _argIndex = 4;
    if (paymentType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, paymentType);
    }
    _argIndex = 5;
    final String _tmp;
    // Same conversion as in updateCashCollected: a null result stores NULL in otherPaymentDetails.
    _tmp = __databaseTypeConverters.toJson(other);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 6;
    _stmt.bindLong(_argIndex, shipmentLocationId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateActualCashPaidStatus.release(_stmt);
    }
  }

  /**
   * Sets loadedStatus on every listed location row in one statement and returns the number of rows
   * changed.
   */
  @Override
  public int updateStatusByLocations(final long[] locationIds, final int loadedStatus) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE TABLE_SHIPMENT_STATUS SET loadedStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE  shipmentLocationId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, locationIds.length);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    // Compiled on each call because the IN list length varies. This statement is never released to
    // a cache.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // loadedStatus takes position 1 because its ? comes before the IN list. For ids {4, 7, 8}, the
    // ids then take positions 2, 3 and 4.
    _stmt.bindLong(_argIndex, loadedStatus);
    _argIndex = 2;
    for (long _item : locationIds) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets typeOFDelivery on every listed location row. The value is at position 1 and the ids start
   * at position 2, as in updateStatusByLocations.
   */
  @Override
  public int updateDeliveryTypeByLocations(final long[] locationIds, final int deliveryType) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE TABLE_SHIPMENT_STATUS SET typeOFDelivery = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE shipmentLocationId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, locationIds.length);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, deliveryType);
    _argIndex = 2;
    for (long _item : locationIds) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets unloadedStatus on every listed location row and returns the changed-row count. The value
   * is bound first, then the ids from position 2.
   */
  @Override
  public int updateLocationStatuses(final long[] locationIds, final int code) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE TABLE_SHIPMENT_STATUS SET unloadedStatus = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE  shipmentLocationId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, locationIds.length);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, code);
    _argIndex = 2;
    for (long _item : locationIds) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets locationStatusCd on every listed location row and returns the changed-row count. The
   * status code is the first parameter here, unlike the other bulk updates, which take the id
   * array first.
   */
  @Override
  public int updateStatusForLocations(final String statusCd, final long[] locationIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE TABLE_SHIPMENT_STATUS SET locationStatusCd = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE shipmentLocationId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, locationIds.length);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // A null statusCd binds NULL, so each listed row's locationStatusCd is cleared to NULL rather
    // than the update being skipped.
    if (statusCd == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, statusCd);
    }
    _argIndex = 2;
    for (long _item : locationIds) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
