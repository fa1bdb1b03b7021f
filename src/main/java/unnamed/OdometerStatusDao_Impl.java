/*
 * Stores and reads odometer trip records in the Room table TABLE_ODOMETER_STATUS, mapping each row
 * to an OdometerStatusEntity with one int id and fourteen nullable string columns. The constructor
 * prepares three entity adapters and one shared statement once, against the same RoomDatabase, and
 * the write methods reuse them inside explicit transactions. Each read method builds a pooled
 * query, runs it on the calling thread, copies columns into new entities by name, and always
 * closes the cursor and returns the query to Room's pool, even when reading fails.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OdometerStatusDao_Impl implements OdometerStatusDao {
  // Database every adapter and query in this DAO runs against; it owns transactions, so a write
  // method here commits or rolls back through it.
  private final RoomDatabase __db;

  // Prepared insert for one entity, created once so its SQL and statement can be reused by every
  // insert call.
  private final EntityInsertionAdapter<OdometerStatusEntity> __insertionAdapterOfOdometerStatusEntity;

  // Prepared delete that removes one row matched only by the entity's id; no other field of the
  // entity is read.
  private final EntityDeletionOrUpdateAdapter<OdometerStatusEntity> __deletionAdapterOfOdometerStatusEntity;

  // Prepared update that rewrites all fifteen columns of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<OdometerStatusEntity> __updateAdapterOfOdometerStatusEntity;

  // Shared statement for clearing the table; it must be acquired before use and released
  // afterwards so Room can hand it out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds every adapter up front from the given database; none runs SQL here, only on later
  // calls.
  public OdometerStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOdometerStatusEntity = new EntityInsertionAdapter<OdometerStatusEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a constraint conflict skip the row instead of failing, and nullif(?, 0)
        // turns a bound id of 0 into SQL NULL, so an entity whose id is still 0 is written with a
        // NULL id rather than the literal 0.
        return "INSERT OR IGNORE INTO `TABLE_ODOMETER_STATUS` (`id`,`serverId`,`startTripId`,`endTripId`,`tripStartStatus`,`tripEndStatus`,`deliveryMediumId`,`odometerStartReading`,`odometerEndReading`,`startLongitude`,`startLatitude`,`endLongitude`,`endLatitude`,`startTime`,`endTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OdometerStatusEntity value) {
        // Placeholder positions follow the column list above: id at 1, then serverId through
        // endTime at 2 to 15; reordering one side without the other would shift every value into
        // the wrong column.
        stmt.bindLong(1, value.getId());
        // Each nullable string is bound as SQL NULL when absent, since bindString cannot take
        // null; the same pattern repeats for every string field below.
        if (value.getServerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getServerId());
        }
        if (value.getStartTripId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStartTripId());
        }
        if (value.getEndTripId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEndTripId());
        }
        if (value.getTripStartStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTripStartStatus());
        }
        if (value.getTripEndStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTripEndStatus());
        }
        if (value.getDeliveryMediumId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeliveryMediumId());
        }
        if (value.getOdometerStartReading() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOdometerStartReading());
        }
        if (value.getOdometerEndReading() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOdometerEndReading());
        }
        if (value.getStartLongitude() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStartLongitude());
        }
        if (value.getStartLatitude() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStartLatitude());
        }
        if (value.getEndLongitude() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEndLongitude());
        }
        if (value.getEndLatitude() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEndLatitude());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEndTime());
        }
      }
    };
    this.__deletionAdapterOfOdometerStatusEntity = new EntityDeletionOrUpdateAdapter<OdometerStatusEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key identifies the row to delete, so an entity carrying stale other
        // fields still deletes the right row.
        return "DELETE FROM `TABLE_ODOMETER_STATUS` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OdometerStatusEntity value) {
        // Binds the entity's id to the single WHERE placeholder.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfOdometerStatusEntity = new EntityDeletionOrUpdateAdapter<OdometerStatusEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint violation stops this statement and undoes its changes; the
        // id appears both in SET and in WHERE, so the row is located by its current id and
        // rewritten in place.
        return "UPDATE OR ABORT `TABLE_ODOMETER_STATUS` SET `id` = ?,`serverId` = ?,`startTripId` = ?,`endTripId` = ?,`tripStartStatus` = ?,`tripEndStatus` = ?,`deliveryMediumId` = ?,`odometerStartReading` = ?,`odometerEndReading` = ?,`startLongitude` = ?,`startLatitude` = ?,`endLongitude` = ?,`endLatitude` = ?,`startTime` = ?,`endTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OdometerStatusEntity value) {
        // Positions 1 to 15 fill the SET list in column order, mirroring the insert binding.
        stmt.bindLong(1, value.getId());
        if (value.getServerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getServerId());
        }
        if (value.getStartTripId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStartTripId());
        }
        if (value.getEndTripId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEndTripId());
        }
        if (value.getTripStartStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTripStartStatus());
        }
        if (value.getTripEndStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTripEndStatus());
        }
        if (value.getDeliveryMediumId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeliveryMediumId());
        }
        if (value.getOdometerStartReading() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOdometerStartReading());
        }
        if (value.getOdometerEndReading() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOdometerEndReading());
        }
        if (value.getStartLongitude() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStartLongitude());
        }
        if (value.getStartLatitude() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStartLatitude());
        }
        if (value.getEndLongitude() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEndLongitude());
        }
        if (value.getEndLatitude() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEndLatitude());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEndTime());
        }
        // Position 16 is the WHERE id; because the same getId value fills both 1 and 16, the
        // update never moves a row to a new key.
        stmt.bindLong(16, value.getId());
      }
    };
    // The SQL has no parameters, so one statement can be shared and re-executed for every
    // deleteAll call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TABLE_ODOMETER_STATUS";
        return _query;
      }
    };
  }

  // Returns the row id SQLite assigns to the new row; when OR IGNORE skips the row because of a
  // conflict, the Android insert call reports -1 instead.
  @Override
  public long insert(final OdometerStatusEntity odometerStatusEntity) {
    // Room checks that this blocking call is not being made from inside a suspending transaction,
    // failing instead of risking the wrong connection.
    __db.assertNotSuspendingTransaction();
    // The transaction is opened before the insert so the write is committed as a unit; if
    // insertAndReturnId throws, success is never marked.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfOdometerStatusEntity.insertAndReturnId(odometerStatusEntity);
      // Marking success must happen after the insert and before endTransaction, otherwise
      // endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure so the transaction is always closed; without the success
      // mark it rolls back.
      __db.endTransaction();
    }
  }

  // Finds the newest row, by highest id, whose endTripId and tripEndStatus match; returns null
  // when no row matches.
  @Override
  public OdometerStatusEntity findByEndTripAndStatus(final long endTripId,
      final String endTripStatus) {
    // ORDER BY id DESC LIMIT 1 picks a single row even if several match; for example matching ids
    // 3, 7 and 5 yield the row with id 7.
    final String _sql = "SELECT * FROM TABLE_ODOMETER_STATUS where endTripId = ? AND tripEndStatus =? ORDER BY id DESC LIMIT 1";
    // Borrows a pooled query object sized for two arguments; it is handed back in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The trip id goes into the first placeholder as a long.
    _statement.bindLong(_argIndex, endTripId);
    _argIndex = 2;
    // A null status is bound as SQL NULL; because NULL = NULL is not true in SQL, a null status
    // matches no row and the method then returns null.
    if (endTripStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endTripStatus);
    }
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as is rather than a copied one, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name, so the mapping survives column reordering in the
      // table; a missing column throws instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfStartTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "startTripId");
      final int _cursorIndexOfEndTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "endTripId");
      final int _cursorIndexOfTripStartStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStartStatus");
      final int _cursorIndexOfTripEndStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tripEndStatus");
      final int _cursorIndexOfDeliveryMediumId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryMediumId");
      final int _cursorIndexOfOdometerStartReading = CursorUtil.getColumnIndexOrThrow(_cursor, "odometerStartReading");
      final int _cursorIndexOfOdometerEndReading = CursorUtil.getColumnIndexOrThrow(_cursor, "odometerEndReading");
      final int _cursorIndexOfStartLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "startLongitude");
      final int _cursorIndexOfStartLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "startLatitude");
      final int _cursorIndexOfEndLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "endLongitude");
      final int _cursorIndexOfEndLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "endLatitude");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final OdometerStatusEntity _result;
      // moveToFirst is false on an empty result, which is the only way this method returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        // id is read as an int to match the entity's int id, even though inserts bind it as a
        // long.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpServerId;
        // getString gives null for a NULL column, so absent values round-trip back to null fields.
        _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        final String _tmpStartTripId;
        _tmpStartTripId = _cursor.getString(_cursorIndexOfStartTripId);
        final String _tmpEndTripId;
        _tmpEndTripId = _cursor.getString(_cursorIndexOfEndTripId);
        final String _tmpTripStartStatus;
        _tmpTripStartStatus = _cursor.getString(_cursorIndexOfTripStartStatus);
        final String _tmpTripEndStatus;
        _tmpTripEndStatus = _cursor.getString(_cursorIndexOfTripEndStatus);
        final String _tmpDeliveryMediumId;
        _tmpDeliveryMediumId = _cursor.getString(_cursorIndexOfDeliveryMediumId);
        final String _tmpOdometerStartReading;
        _tmpOdometerStartReading = _cursor.getString(_cursorIndexOfOdometerStartReading);
        final String _tmpOdometerEndReading;
        _tmpOdometerEndReading = _cursor.getString(_cursorIndexOfOdometerEndReading);
        final String _tmpStartLongitude;
        _tmpStartLongitude = _cursor.getString(_cursorIndexOfStartLongitude);
        final String _tmpStartLatitude;
        _tmpStartLatitude = _cursor.getString(_cursorIndexOfStartLatitude);
        final String _tmpEndLongitude;
        _tmpEndLongitude = _cursor.getString(_cursorIndexOfEndLongitude);
        final String _tmpEndLatitude;
        _tmpEndLatitude = _cursor.getString(_cursorIndexOfEndLatitude);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        // Argument order must match OdometerStatusEntity's constructor exactly; every field after
        // id is a String, so a swap would compile but put values in the wrong fields.
        _result = new OdometerStatusEntity(_tmpId,_tmpServerId,_tmpStartTripId,_tmpEndTripId,_tmpTripStartStatus,_tmpTripEndStatus,_tmpDeliveryMediumId,_tmpOdometerStartReading,_tmpOdometerEndReading,_tmpStartLongitude,_tmpStartLatitude,_tmpEndLongitude,_tmpEndLatitude,_tmpStartTime,_tmpEndTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even if mapping throws, so neither the
      // cursor nor the pooled query leaks.
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes every row in one transaction and returns how many rows were removed, 0 for an empty
  // table.
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement before the transaction begins; it is returned only after the
    // transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports the number of affected rows, which becomes the return value.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing the statement after endTransaction lets the next deleteAll call reuse it;
      // skipping this would stop Room from handing the cached statement out again.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Same lookup as findByEndTripAndStatus but on startTripId and tripStartStatus: newest matching
  // row by id, or null when none matches.
  @Override
  public OdometerStatusEntity findByStartTripAndStatus(final long startTripId,
      final String tripStartStatus) {
    // Same ordering rule: several matches collapse to the one with the highest id.
    final String _sql = "SELECT * FROM TABLE_ODOMETER_STATUS where startTripId = ? AND tripStartStatus =? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTripId);
    _argIndex = 2;
    // A null start status binds SQL NULL and therefore matches nothing, giving a null result.
    if (tripStartStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripStartStatus);
    }
    // Same guard as the other blocking calls: this read must not run from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Resolving columns by name keeps the mapping correct whatever order SELECT * returns them
      // in.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfStartTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "startTripId");
      final int _cursorIndexOfEndTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "endTripId");
      final int _cursorIndexOfTripStartStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStartStatus");
      final int _cursorIndexOfTripEndStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tripEndStatus");
      final int _cursorIndexOfDeliveryMediumId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryMediumId");
      final int _cursorIndexOfOdometerStartReading = CursorUtil.getColumnIndexOrThrow(_cursor, "odometerStartReading");
      final int _cursorIndexOfOdometerEndReading = CursorUtil.getColumnIndexOrThrow(_cursor, "odometerEndReading");
      final int _cursorIndexOfStartLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "startLongitude");
      final int _cursorIndexOfStartLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "startLatitude");
      final int _cursorIndexOfEndLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "endLongitude");
      final int _cursorIndexOfEndLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "endLatitude");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final OdometerStatusEntity _result;
      // An empty result leaves the cursor before the first row, so the method returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpServerId;
        _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        final String _tmpStartTripId;
        _tmpStartTripId = _cursor.getString(_cursorIndexOfStartTripId);
        final String _tmpEndTripId;
        _tmpEndTripId = _cursor.getString(_cursorIndexOfEndTripId);
        final String _tmpTripStartStatus;
        _tmpTripStartStatus = _cursor.getString(_cursorIndexOfTripStartStatus);
        final String _tmpTripEndStatus;
        _tmpTripEndStatus = _cursor.getString(_cursorIndexOfTripEndStatus);
        final String _tmpDeliveryMediumId;
        _tmpDeliveryMediumId = _cursor.getString(_cursorIndexOfDeliveryMediumId);
        final String _tmpOdometerStartReading;
        _tmpOdometerStartReading = _cursor.getString(_cursorIndexOfOdometerStartReading);
        final String _tmpOdometerEndReading;
        _tmpOdometerEndReading = _cursor.getString(_cursorIndexOfOdometerEndReading);
        final String _tmpStartLongitude;
        _tmpStartLongitude = _cursor.getString(_cursorIndexOfStartLongitude);
        final String _tmpStartLatitude;
        _tmpStartLatitude = _cursor.getString(_cursorIndexOfStartLatitude);
        final String _tmpEndLongitude;
        _tmpEndLongitude = _cursor.getString(_cursorIndexOfEndLongitude);
        final String _tmpEndLatitude;
        _tmpEndLatitude = _cursor.getString(_cursorIndexOfEndLatitude);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        // Same constructor order as in the other finders; keep all copies in step if the entity
        // changes.
        _result = new OdometerStatusEntity(_tmpId,_tmpServerId,_tmpStartTripId,_tmpEndTripId,_tmpTripStartStatus,_tmpTripEndStatus,_tmpDeliveryMediumId,_tmpOdometerStartReading,_tmpOdometerEndReading,_tmpStartLongitude,_tmpStartLatitude,_tmpEndLongitude,_tmpEndLatitude,_tmpStartTime,_tmpEndTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup in finally, as in the other reads, so the cursor and pooled query are freed on
      // every path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row with the highest id in the whole table, or null when the table is empty.
  @Override
  public OdometerStatusEntity getLatest() {
    // No WHERE clause, so the highest id wins regardless of trip or status; with ids 2 and 9
    // present, row 9 is returned.
    final String _sql = "SELECT  * FROM TABLE_ODOMETER_STATUS ORDER BY id DESC LIMIT 1";
    // Zero arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfStartTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "startTripId");
      final int _cursorIndexOfEndTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "endTripId");
      final int _cursorIndexOfTripStartStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStartStatus");
      final int _cursorIndexOfTripEndStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tripEndStatus");
      final int _cursorIndexOfDeliveryMediumId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryMediumId");
      final int _cursorIndexOfOdometerStartReading = CursorUtil.getColumnIndexOrThrow(_cursor, "odometerStartReading");
      final int _cursorIndexOfOdometerEndReading = CursorUtil.getColumnIndexOrThrow(_cursor, "odometerEndReading");
      final int _cursorIndexOfStartLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "startLongitude");
      final int _cursorIndexOfStartLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "startLatitude");
      final int _cursorIndexOfEndLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "endLongitude");
      final int _cursorIndexOfEndLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "endLatitude");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final OdometerStatusEntity _result;
      // Only the first row is read; LIMIT 1 guarantees at most one.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpServerId;
        _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        final String _tmpStartTripId;
        _tmpStartTripId = _cursor.getString(_cursorIndexOfStartTripId);
        final String _tmpEndTripId;
        _tmpEndTripId = _cursor.getString(_cursorIndexOfEndTripId);
        final String _tmpTripStartStatus;
        _tmpTripStartStatus = _cursor.getString(_cursorIndexOfTripStartStatus);
        final String _tmpTripEndStatus;
        _tmpTripEndStatus = _cursor.getString(_cursorIndexOfTripEndStatus);
        final String _tmpDeliveryMediumId;
        _tmpDeliveryMediumId = _cursor.getString(_cursorIndexOfDeliveryMediumId);
        final String _tmpOdometerStartReading;
        _tmpOdometerStartReading = _cursor.getString(_cursorIndexOfOdometerStartReading);
        final String _tmpOdometerEndReading;
        _tmpOdometerEndReading = _cursor.getString(_cursorIndexOfOdometerEndReading);
        final String _tmpStartLongitude;
        _tmpStartLongitude = _cursor.getString(_cursorIndexOfStartLongitude);
        final String _tmpStartLatitude;
        _tmpStartLatitude = _cursor.getString(_cursorIndexOfStartLatitude);
        final String _tmpEndLongitude;
        _tmpEndLongitude = _cursor.getString(_cursorIndexOfEndLongitude);
        final String _tmpEndLatitude;
        _tmpEndLatitude = _cursor.getString(_cursorIndexOfEndLatitude);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        _result = new OdometerStatusEntity(_tmpId,_tmpServerId,_tmpStartTripId,_tmpEndTripId,_tmpTripStartStatus,_tmpTripEndStatus,_tmpDeliveryMediumId,_tmpOdometerStartReading,_tmpOdometerEndReading,_tmpStartLongitude,_tmpStartLatitude,_tmpEndLongitude,_tmpEndLatitude,_tmpStartTime,_tmpEndTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Always closes the cursor and returns the query to the pool, including when the table is
      // empty.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row as a new list, empty rather than null when the table has no rows.
  @Override
  public List<OdometerStatusEntity> getAll() {
    // There is no ORDER BY, so SQL does not promise any row order; callers needing newest-first
    // must sort.
    final String _sql = "SELECT * FROM TABLE_ODOMETER_STATUS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The whole result is read through one cursor on the calling thread, so large tables are
    // loaded fully into memory.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfStartTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "startTripId");
      final int _cursorIndexOfEndTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "endTripId");
      final int _cursorIndexOfTripStartStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStartStatus");
      final int _cursorIndexOfTripEndStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tripEndStatus");
      final int _cursorIndexOfDeliveryMediumId = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryMediumId");
      final int _cursorIndexOfOdometerStartReading = CursorUtil.getColumnIndexOrThrow(_cursor, "odometerStartReading");
      final int _cursorIndexOfOdometerEndReading = CursorUtil.getColumnIndexOrThrow(_cursor, "odometerEndReading");
      final int _cursorIndexOfStartLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "startLongitude");
      final int _cursorIndexOfStartLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "startLatitude");
      final int _cursorIndexOfEndLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "endLongitude");
      final int _cursorIndexOfEndLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "endLatitude");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      // The list is sized from the cursor's row count to avoid regrowth while filling it.
      final List<OdometerStatusEntity> _result = new ArrayList<OdometerStatusEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits every row once and never runs
      // on an empty result.
      while(_cursor.moveToNext()) {
        final OdometerStatusEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpServerId;
        _tmpServerId = _cursor.getString(_cursorIndexOfServerId);
        final String _tmpStartTripId;
        _tmpStartTripId = _cursor.getString(_cursorIndexOfStartTripId);
        final String _tmpEndTripId;
        _tmpEndTripId = _cursor.getString(_cursorIndexOfEndTripId);
        final String _tmpTripStartStatus;
        _tmpTripStartStatus = _cursor.getString(_cursorIndexOfTripStartStatus);
        final String _tmpTripEndStatus;
        _tmpTripEndStatus = _cursor.getString(_cursorIndexOfTripEndStatus);
        final String _tmpDeliveryMediumId;
        _tmpDeliveryMediumId = _cursor.getString(_cursorIndexOfDeliveryMediumId);
        final String _tmpOdometerStartReading;
        _tmpOdometerStartReading = _cursor.getString(_cursorIndexOfOdometerStartReading);
        final String _tmpOdometerEndReading;
        _tmpOdometerEndReading = _cursor.getString(_cursorIndexOfOdometerEndReading);
        final String _tmpStartLongitude;
        _tmpStartLongitude = _cursor.getString(_cursorIndexOfStartLongitude);
        final String _tmpStartLatitude;
        _tmpStartLatitude = _cursor.getString(_cursorIndexOfStartLatitude);
        final String _tmpEndLongitude;
        _tmpEndLongitude = _cursor.getString(_cursorIndexOfEndLongitude);
        final String _tmpEndLatitude;
        _tmpEndLatitude = _cursor.getString(_cursorIndexOfEndLatitude);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        // Each row becomes a fresh entity; the same constructor order as the single-row reads
        // applies.
        _item = new OdometerStatusEntity(_tmpId,_tmpServerId,_tmpStartTripId,_tmpEndTripId,_tmpTripStartStatus,_tmpTripEndStatus,_tmpDeliveryMediumId,_tmpOdometerStartReading,_tmpOdometerEndReading,_tmpStartLongitude,_tmpStartLatitude,_tmpEndLongitude,_tmpEndLatitude,_tmpStartTime,_tmpEndTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if building an entity throws midway, in
      // which case no partial list is returned.
      _cursor.close();
      _statement.release();
    }
  }
}
