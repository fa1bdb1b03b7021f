/*
 * Stores and queries alert-status rows in the TABLE_ALERT_STATUS SQLite table through Room's
 * RoomDatabase. Writes whose SQL never changes use statements built once in the constructor and
 * reused through acquire and release. Writes and reads whose IN list depends on an argument array
 * build their SQL on each call, with one placeholder per element. Every write runs inside a
 * transaction that commits only after setTransactionSuccessful, so a thrown exception rolls it
 * back. Reads bind arguments into a pooled RoomSQLiteQuery, walk the cursor into entities, arrays
 * or a scalar, and close the cursor and release the query in finally.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class AlertStatusDaoImpl implements AlertStatusDao {
  /**
   * The database every statement compiles against; it also supplies the begin, mark-successful and
   * end transaction calls that each write wraps around its statement.
   */
  private final RoomDatabase __db;

  /**
   * Inserts one row per entity, binding the ten entity fields to the ten column placeholders in
   * column order.
   */
  private final EntityInsertionAdapter<AlertStatusEntity> __insertionAdapterOfAlertStatusEntity;

  /**
   * Deletes the row whose shipmentLocationId equals the entity's id; a null id binds NULL, which
   * '=' never matches, so nothing is deleted.
   */
  private final EntityDeletionOrUpdateAdapter<AlertStatusEntity> __deletionAdapterOfAlertStatusEntity;

  /**
   * Rewrites all ten columns of the row matched by the entity's current shipmentLocationId,
   * binding that id twice: once as SET value 1 and once as WHERE value 11.
   */
  private final EntityDeletionOrUpdateAdapter<AlertStatusEntity> __updateAdapterOfAlertStatusEntity;

  /**
   * Reusable compiled statements for the writes whose SQL never changes; each one is taken with
   * acquire and must be handed back with release so that later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAlertStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderStatusByShipmentLocationId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderStatusByShipmentId;

  public AlertStatusDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlertStatusEntity = new EntityInsertionAdapter<AlertStatusEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip a row that would break a uniqueness constraint instead of
        // failing the whole batch.
        return "INSERT OR IGNORE INTO `TABLE_ALERT_STATUS` (`shipmentLocationId`,`shipmentDetailsId`,`clientShipmentId`,`clientNodeId`,`latitude`,`longitude`,`shipmentOrderTypeCd`,`deliveryTypeCd`,`locationStatusCd`,`geofenceAlertStatus`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlertStatusEntity value) {
        // Each nullable field binds NULL when absent and its typed value otherwise; placeholder
        // numbers are 1-based and follow the column list, so reordering columns in the SQL means
        // reordering these binds too.
        if (value.getShipmentLocationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getShipmentLocationId());
        }
        if (value.getShipmentDetailsId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getShipmentDetailsId());
        }
        if (value.getClientShipmentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClientShipmentId());
        }
        if (value.getClientNodeId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClientNodeId());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getLongitude());
        }
        if (value.getShipmentOrderTypeCd() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getShipmentOrderTypeCd());
        }
        if (value.getDeliveryTypeCd() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeliveryTypeCd());
        }
        if (value.getLocationStatusCd() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocationStatusCd());
        }
        // geofenceAlertStatus is an Integer that is widened to long for binding.
        if (value.getGeofenceAlertStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getGeofenceAlertStatus());
        }
      }
    };
    this.__deletionAdapterOfAlertStatusEntity = new EntityDeletionOrUpdateAdapter<AlertStatusEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TABLE_ALERT_STATUS` WHERE `shipmentLocationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlertStatusEntity value) {
        if (value.getShipmentLocationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getShipmentLocationId());
        }
      }
    };
    this.__updateAdapterOfAlertStatusEntity = new EntityDeletionOrUpdateAdapter<AlertStatusEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict back out only this statement's changes and raise an
        // error to the caller.
        return "UPDATE OR ABORT `TABLE_ALERT_STATUS` SET `shipmentLocationId` = ?,`shipmentDetailsId` = ?,`clientShipmentId` = ?,`clientNodeId` = ?,`latitude` = ?,`longitude` = ?,`shipmentOrderTypeCd` = ?,`deliveryTypeCd` = ?,`locationStatusCd` = ?,`geofenceAlertStatus` = ? WHERE `shipmentLocationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlertStatusEntity value) {
        if (value.getShipmentLocationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getShipmentLocationId());
        }
        if (value.getShipmentDetailsId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getShipmentDetailsId());
        }
        if (value.getClientShipmentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClientShipmentId());
        }
        if (value.getClientNodeId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClientNodeId());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getLongitude());
        }
        if (value.getShipmentOrderTypeCd() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getShipmentOrderTypeCd());
        }
        if (value.getDeliveryTypeCd() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeliveryTypeCd());
        }
        if (value.getLocationStatusCd() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLocationStatusCd());
        }
        if (value.getGeofenceAlertStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getGeofenceAlertStatus());
        }
        // Placeholder 11 is the WHERE key and repeats the entity's own id, so this adapter cannot
        // change a row's shipmentLocationId.
        if (value.getShipmentLocationId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getShipmentLocationId());
        }
      }
    };
    // Each shared statement only returns its SQL from createQuery; the statement is compiled when
    // it is first acquired.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TABLE_ALERT_STATUS";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAlertStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new status and placeholder 2 the location id; updateAlertStatus
        // binds them in that order.
        final String _query = "UPDATE TABLE_ALERT_STATUS SET geofenceAlertStatus =? WHERE shipmentLocationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrderStatusByShipmentLocationId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TABLE_ALERT_STATUS SET locationStatusCd = ? WHERE shipmentLocationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrderStatusByShipmentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Because of LIKE, deliveryTypeCd acts as a pattern: '%' and '_' are wildcards, and SQLite
        // compares ASCII letters case-insensitively.
        final String _query = "UPDATE TABLE_ALERT_STATUS SET locationStatusCd = ? WHERE shipmentDetailsId = ? AND deliveryTypeCd LIKE ?";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction and returns one row id per element, in list order;
   * an element skipped by OR IGNORE gets -1. If any insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back the whole batch.
   */
  @Override
  public long[] insertAll(final List<? extends AlertStatusEntity> alertStatuses) {
    // Room's check that this blocking call is not running on a coroutine context that belongs to a
    // suspending transaction held elsewhere; if it is, the call throws instead of running.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfAlertStatusEntity.insertAndReturnIdsArray(alertStatuses);
      // Only this mark makes endTransaction commit; without it, endTransaction rolls the work
      // back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets geofenceAlertStatus on the rows with the given location id and returns how many rows
   * changed, which is 0 when the id is absent.
   */
  @Override
  public int updateAlertStatus(final long shipmentLocationId, final int geoFenceStatusCd) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; the finally block releases it even if the update
    // throws, so the next caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAlertStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, geoFenceStatusCd);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, shipmentLocationId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAlertStatus.release(_stmt);
    }
  }

  /**
   * Builds the SQL on each call because the length of the IN list follows the array. For ids {7,
   * 9, 12} the text ends 'IN (?,?,?)', the status goes to placeholder 1 and the ids to
   * placeholders 2, 3 and 4. Returns the number of rows changed.
   */
  @Override
  public int updateAlertStatusByLocationIds(final long[] shipmentLocationIds,
      final int geoFenceStatusCd) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE TABLE_ALERT_STATUS SET geofenceAlertStatus =");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE shipmentLocationId IN (");
    final int _inputSize = shipmentLocationIds.length;
    // appendPlaceholders writes n comma-separated '?' marks; an empty array gives 'IN ()', which
    // SQLite accepts as matching no rows, so the method returns 0.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call rather than shared, since the SQL text changes with the array
    // length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, geoFenceStatusCd);
    _argIndex = 2;
    for (long _item : shipmentLocationIds) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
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
   * Same structure as updateAlertStatusByLocationIds but writes locationStatusCd, which may be
   * null; a null code binds NULL and clears that column on every matched row.
   */
  @Override
  public int updateOrderStatusByLocationIds(final long[] shipmentLocationIds,
      final String locationStatusCd) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE TABLE_ALERT_STATUS SET locationStatusCd = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE shipmentLocationId IN (");
    final int _inputSize = shipmentLocationIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (locationStatusCd == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, locationStatusCd);
    }
    _argIndex = 2;
    for (long _item : shipmentLocationIds) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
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
   * Removes every row in one transaction; the count of deleted rows is discarded.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes the rows whose id is in the list and returns how many were removed. Each Integer is
   * widened to long for binding; a null element binds NULL, which an IN test never matches, so it
   * deletes nothing while the other ids still apply.
   */
  @Override
  public int deleteByLocationIds(final List<Integer> shipmentLocationIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM TABLE_ALERT_STATUS WHERE shipmentLocationId IN (");
    final int _inputSize = shipmentLocationIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : shipmentLocationIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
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
   * Reads every row into a list in cursor order, which is unspecified because the query has no
   * ORDER BY; an empty table gives an empty list, not null.
   */
  @Override
  public List<AlertStatusEntity> getAll() {
    final String _sql = "SELECT * FROM TABLE_ALERT_STATUS";
    // A query with zero arguments, taken from Room's pool; it must be released after the cursor
    // closes, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException instead of reading the wrong field.
      final int _cursorIndexOfShipmentLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentLocationId");
      final int _cursorIndexOfShipmentDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsId");
      final int _cursorIndexOfClientShipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientShipmentId");
      final int _cursorIndexOfClientNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientNodeId");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfShipmentOrderTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentOrderTypeCd");
      final int _cursorIndexOfDeliveryTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTypeCd");
      final int _cursorIndexOfLocationStatusCd = CursorUtil.getColumnIndexOrThrow(_cursor, "locationStatusCd");
      final int _cursorIndexOfGeofenceAlertStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceAlertStatus");
      final List<AlertStatusEntity> _result = new ArrayList<AlertStatusEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AlertStatusEntity _item;
        final Long _tmpShipmentLocationId;
        // Numeric columns are checked with isNull first because the primitive getters cannot
        // return null; string columns skip the check since getString already yields null for NULL.
        if (_cursor.isNull(_cursorIndexOfShipmentLocationId)) {
          _tmpShipmentLocationId = null;
        } else {
          _tmpShipmentLocationId = _cursor.getLong(_cursorIndexOfShipmentLocationId);
        }
        final Long _tmpShipmentDetailsId;
        if (_cursor.isNull(_cursorIndexOfShipmentDetailsId)) {
          _tmpShipmentDetailsId = null;
        } else {
          _tmpShipmentDetailsId = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
        }
        final String _tmpClientShipmentId;
        _tmpClientShipmentId = _cursor.getString(_cursorIndexOfClientShipmentId);
        final String _tmpClientNodeId;
        _tmpClientNodeId = _cursor.getString(_cursorIndexOfClientNodeId);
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
        final String _tmpShipmentOrderTypeCd;
        _tmpShipmentOrderTypeCd = _cursor.getString(_cursorIndexOfShipmentOrderTypeCd);
        final String _tmpDeliveryTypeCd;
        _tmpDeliveryTypeCd = _cursor.getString(_cursorIndexOfDeliveryTypeCd);
        final String _tmpLocationStatusCd;
        _tmpLocationStatusCd = _cursor.getString(_cursorIndexOfLocationStatusCd);
        final Integer _tmpGeofenceAlertStatus;
        if (_cursor.isNull(_cursorIndexOfGeofenceAlertStatus)) {
          _tmpGeofenceAlertStatus = null;
        } else {
          _tmpGeofenceAlertStatus = _cursor.getInt(_cursorIndexOfGeofenceAlertStatus);
        }
        // The constructor arguments must follow the entity's parameter order: location id, details
        // id, client shipment id, client node id, latitude, longitude, order type, delivery type,
        // location status, alert status.
        _item = new AlertStatusEntity(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpClientShipmentId,_tmpClientNodeId,_tmpLatitude,_tmpLongitude,_tmpShipmentOrderTypeCd,_tmpDeliveryTypeCd,_tmpLocationStatusCd,_tmpGeofenceAlertStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if building an entity throws, so
      // neither is left open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the location ids of rows with the given clientNodeId and geofenceAlertStatus, boxed so
   * that a NULL id comes back as null. A null isd binds NULL, and '= NULL' is never true, so the
   * result is then an empty array.
   */
  @Override
  public Long[] getShipmentLocationIdsByClientNodeAndStatus(final String isd,
      final int geofenceAlertStatus) {
    final String _sql = "SELECT shipmentLocationId FROM TABLE_ALERT_STATUS WHERE clientNodeId =?"
            + " AND geofenceAlertStatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (isd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isd);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, geofenceAlertStatus);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The array is sized from the cursor's row count, so each row fills exactly one slot, in
      // cursor order.
      final Long[] _result = new Long[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same filter as getShipmentLocationIdsByClientNodeAndStatus but returns shipmentDetailsId;
   * duplicate ids are kept, one entry per matching row.
   */
  @Override
  public Long[] getShipmentDetailsIdsByClientNodeAndStatus(final String isd,
      final int geofenceAlertStatus) {
    final String _sql = "SELECT shipmentDetailsId FROM TABLE_ALERT_STATUS WHERE clientNodeId =?"
            + " AND geofenceAlertStatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (isd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isd);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, geofenceAlertStatus);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long[] _result = new Long[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Selects rows whose alert status differs from the given one and whose location status is one of
   * locationStatusCds. Their order type and delivery type must match either the first LIKE pair or
   * the gps LIKE pair. Rows with a NULL geofenceAlertStatus fail the '!=' test and are left out.
   */
  @Override
  public List<AlertStatusEntity> getFilteredAlertStatuses(final int geofenceAlertStatus,
      final String[] locationStatusCds, final String shipmentOrderTypeCd,
      final String deliveryTypeCd, final String gpsShipmentOrderTypeCd,
      final String gpsDeliveryTypeCd) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM TABLE_ALERT_STATUS WHERE  geofenceAlertStatus != ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND locationStatusCd IN (");
    // Placeholder layout: position 1 is the status, positions 2 to n+1 the location codes, and
    // positions n+2 to n+5 the four LIKE patterns, giving n + 5 arguments. With two codes: status
    // at 1, codes at 2 and 3, patterns at 4 to 7.
    final int _inputSize = locationStatusCds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND ((shipmentOrderTypeCd LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append("  AND deliveryTypeCd LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(") OR (shipmentOrderTypeCd LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append("  AND deliveryTypeCd LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append("))  ");
    final String _sql = _stringBuilder.toString();
    // The argument count passed to acquire must cover the highest placeholder index bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, geofenceAlertStatus);
    _argIndex = 2;
    for (String _item : locationStatusCds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // 1 + _inputSize + k puts pattern k right after the last location code; with two codes,
    // shipmentOrderTypeCd lands at 4 and gpsDeliveryTypeCd at 7.
    _argIndex = 1 + _inputSize + 1;
    // A null pattern binds NULL, and 'LIKE NULL' is never true, so that half of the OR can only
    // match through the other pair.
    if (shipmentOrderTypeCd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shipmentOrderTypeCd);
    }
    _argIndex = 1 + _inputSize + 2;
    if (deliveryTypeCd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deliveryTypeCd);
    }
    _argIndex = 1 + _inputSize + 3;
    if (gpsShipmentOrderTypeCd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gpsShipmentOrderTypeCd);
    }
    _argIndex = 1 + _inputSize + 4;
    if (gpsDeliveryTypeCd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gpsDeliveryTypeCd);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfShipmentLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentLocationId");
      final int _cursorIndexOfShipmentDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsId");
      final int _cursorIndexOfClientShipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientShipmentId");
      final int _cursorIndexOfClientNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientNodeId");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfShipmentOrderTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentOrderTypeCd");
      final int _cursorIndexOfDeliveryTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTypeCd");
      final int _cursorIndexOfLocationStatusCd = CursorUtil.getColumnIndexOrThrow(_cursor, "locationStatusCd");
      final int _cursorIndexOfGeofenceAlertStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceAlertStatus");
      final List<AlertStatusEntity> _result = new ArrayList<AlertStatusEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AlertStatusEntity _item_1;
        final Long _tmpShipmentLocationId;
        if (_cursor.isNull(_cursorIndexOfShipmentLocationId)) {
          _tmpShipmentLocationId = null;
        } else {
          _tmpShipmentLocationId = _cursor.getLong(_cursorIndexOfShipmentLocationId);
        }
        final Long _tmpShipmentDetailsId;
        if (_cursor.isNull(_cursorIndexOfShipmentDetailsId)) {
          _tmpShipmentDetailsId = null;
        } else {
          _tmpShipmentDetailsId = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
        }
        final String _tmpClientShipmentId;
        _tmpClientShipmentId = _cursor.getString(_cursorIndexOfClientShipmentId);
        final String _tmpClientNodeId;
        _tmpClientNodeId = _cursor.getString(_cursorIndexOfClientNodeId);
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
        final String _tmpShipmentOrderTypeCd;
        _tmpShipmentOrderTypeCd = _cursor.getString(_cursorIndexOfShipmentOrderTypeCd);
        final String _tmpDeliveryTypeCd;
        _tmpDeliveryTypeCd = _cursor.getString(_cursorIndexOfDeliveryTypeCd);
        final String _tmpLocationStatusCd;
        _tmpLocationStatusCd = _cursor.getString(_cursorIndexOfLocationStatusCd);
        final Integer _tmpGeofenceAlertStatus;
        if (_cursor.isNull(_cursorIndexOfGeofenceAlertStatus)) {
          _tmpGeofenceAlertStatus = null;
        } else {
          _tmpGeofenceAlertStatus = _cursor.getInt(_cursorIndexOfGeofenceAlertStatus);
        }
        _item_1 = new AlertStatusEntity(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpClientShipmentId,_tmpClientNodeId,_tmpLatitude,_tmpLongitude,_tmpShipmentOrderTypeCd,_tmpDeliveryTypeCd,_tmpLocationStatusCd,_tmpGeofenceAlertStatus);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same filter and bindings as getFilteredAlertStatuses, plus GROUP BY clientNodeId, so at most
   * one row comes back per client node. With SELECT *, SQLite takes the other columns from one row
   * of each group without saying which. Rows with a NULL clientNodeId form a single group.
   */
  @Override
  public List<AlertStatusEntity> getFilteredAlertStatusesGroupedByClientNode(
      final int geofenceAlertStatus, final String[] locationStatusCds,
      final String shipmentOrderTypeCd, final String deliveryTypeCd,
      final String gpsShipmentOrderTypeCd, final String gpsDeliveryTypeCd) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM TABLE_ALERT_STATUS WHERE  geofenceAlertStatus != ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND locationStatusCd IN (");
    final int _inputSize = locationStatusCds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND ((shipmentOrderTypeCd LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append("  AND deliveryTypeCd LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(") OR (shipmentOrderTypeCd LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append("  AND deliveryTypeCd LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(")) GROUP BY clientNodeId ");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, geofenceAlertStatus);
    _argIndex = 2;
    for (String _item : locationStatusCds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize + 1;
    if (shipmentOrderTypeCd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shipmentOrderTypeCd);
    }
    _argIndex = 1 + _inputSize + 2;
    if (deliveryTypeCd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deliveryTypeCd);
    }
    _argIndex = 1 + _inputSize + 3;
    if (gpsShipmentOrderTypeCd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gpsShipmentOrderTypeCd);
    }
    _argIndex = 1 + _inputSize + 4;
    if (gpsDeliveryTypeCd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gpsDeliveryTypeCd);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfShipmentLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentLocationId");
      final int _cursorIndexOfShipmentDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsId");
      final int _cursorIndexOfClientShipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientShipmentId");
      final int _cursorIndexOfClientNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientNodeId");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfShipmentOrderTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentOrderTypeCd");
      final int _cursorIndexOfDeliveryTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryTypeCd");
      final int _cursorIndexOfLocationStatusCd = CursorUtil.getColumnIndexOrThrow(_cursor, "locationStatusCd");
      final int _cursorIndexOfGeofenceAlertStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceAlertStatus");
      final List<AlertStatusEntity> _result = new ArrayList<AlertStatusEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AlertStatusEntity _item_1;
        final Long _tmpShipmentLocationId;
        if (_cursor.isNull(_cursorIndexOfShipmentLocationId)) {
          _tmpShipmentLocationId = null;
        } else {
          _tmpShipmentLocationId = _cursor.getLong(_cursorIndexOfShipmentLocationId);
        }
        final Long _tmpShipmentDetailsId;
        if (_cursor.isNull(_cursorIndexOfShipmentDetailsId)) {
          _tmpShipmentDetailsId = null;
        } else {
          _tmpShipmentDetailsId = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
        }
        final String _tmpClientShipmentId;
        _tmpClientShipmentId = _cursor.getString(_cursorIndexOfClientShipmentId);
        final String _tmpClientNodeId;
        _tmpClientNodeId = _cursor.getString(_cursorIndexOfClientNodeId);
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
        final String _tmpShipmentOrderTypeCd;
        _tmpShipmentOrderTypeCd = _cursor.getString(_cursorIndexOfShipmentOrderTypeCd);
        final String _tmpDeliveryTypeCd;
        _tmpDeliveryTypeCd = _cursor.getString(_cursorIndexOfDeliveryTypeCd);
        final String _tmpLocationStatusCd;
        _tmpLocationStatusCd = _cursor.getString(_cursorIndexOfLocationStatusCd);
        final Integer _tmpGeofenceAlertStatus;
        if (_cursor.isNull(_cursorIndexOfGeofenceAlertStatus)) {
          _tmpGeofenceAlertStatus = null;
        } else {
          _tmpGeofenceAlertStatus = _cursor.getInt(_cursorIndexOfGeofenceAlertStatus);
        }
        _item_1 = new AlertStatusEntity(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpClientShipmentId,_tmpClientNodeId,_tmpLatitude,_tmpLongitude,_tmpShipmentOrderTypeCd,_tmpDeliveryTypeCd,_tmpLocationStatusCd,_tmpGeofenceAlertStatus);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the clientNodeId of the first matching row, or null when no row has this id or its
   * clientNodeId is NULL; if the id maps to several distinct node ids, one of them is returned and
   * which one is unspecified.
   */
  @Override
  public String getClientNodeIdByLocationId(final int shipmentLocationId) {
    final String _sql = "SELECT DISTINCT(clientNodeId) FROM TABLE_ALERT_STATUS WHERE shipmentLocationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shipmentLocationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // moveToFirst is false on an empty result, and that is how the null case is chosen.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns each distinct location id once, in unspecified order, as primitive longs; an empty
   * table gives an empty array.
   */
  @Override
  public long[] getShipmentLocationIds() {
    final String _sql = "SELECT DISTINCT shipmentLocationId FROM TABLE_ALERT_STATUS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long[] _result = new long[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final long _item;
        _item = _cursor.getLong(0);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * COUNT(*) always yields exactly one row, so the 0 fallback covers only a cursor with no first
   * row. A null clientNodeId binds NULL and counts 0, because '= NULL' matches nothing.
   */
  @Override
  public int countByClientNodeId(final String clientNodeId) {
    final String _sql = "SELECT COUNT(*) FROM TABLE_ALERT_STATUS WHERE clientNodeId =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (clientNodeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clientNodeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the clientShipmentId of each row whose location id is in the array, in unspecified
   * order rather than input order. Ids with no row add nothing and repeated input ids do not
   * repeat rows, so the result can be shorter than the input; a NULL column value comes back as
   * null.
   */
  @Override
  public String[] getClientShipmentIds(final long[] shipmentLocationIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT clientShipmentId FROM TABLE_ALERT_STATUS WHERE shipmentLocationId IN (");
    final int _inputSize = shipmentLocationIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // _inputSize + 0 because the only arguments are the ids, bound at positions 1 to n.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    for (long _item : shipmentLocationIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String[] _result = new String[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final String _item_1;
        _item_1 = _cursor.getString(0);
        _result[_index] = _item_1;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sets locationStatusCd on every row with this shipmentDetailsId whose deliveryTypeCd matches
   * the LIKE pattern, and returns the number of rows changed. A pattern of '%' matches any
   * non-NULL delivery type; a null pattern matches nothing, so no rows change.
   */
  @Override
  public int updateOrderStatusByShipmentId(final int shipmentDetailsId, final String locationStatusCd,
      final String deliveryTypeCd) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderStatusByShipmentId.acquire();
    int _argIndex = 1;
    if (locationStatusCd == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, locationStatusCd);
    }
    _argIndex = 2;
    // shipmentDetailsId is an int widened to long; it goes to placeholder 2 because the SET value
    // comes first in the SQL.
    _stmt.bindLong(_argIndex, shipmentDetailsId);
    _argIndex = 3;
    if (deliveryTypeCd == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deliveryTypeCd);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the shared statement is free again even when the update
      // throws.
      __preparedStmtOfUpdateOrderStatusByShipmentId.release(_stmt);
    }
  }
}
