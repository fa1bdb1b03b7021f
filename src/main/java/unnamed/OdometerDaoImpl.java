/*
 * Reads and writes OdometerEntity rows of TABLE_ODOMETER through Room, mapping the entity's twelve
 * fields to twelve columns by position on write and by column name on read. The constructor builds
 * the insert, update and delete adapters and four shared DELETE statements once; each method then
 * acquires a statement or pooled query, binds its arguments, runs it and releases it in a finally
 * block. Every write runs in its own transaction that commits only if no exception is thrown.
 * countByOdometerStatus, getStatusById and countByImagePath run DELETE statements and return how
 * many rows they removed.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * All fields are final and set in the constructor; calls share them, with each shared statement
 * acquired and released per call.
 */
public final class OdometerDaoImpl implements OdometerDao {
    /**
     * Database every adapter and statement is bound to; all methods run their transactions and
     * queries on it.
     */
    private final RoomDatabase __db;

    /**
     * Used only by insert; the SQL it compiles skips conflicting rows instead of failing.
     */
    private final EntityInsertionAdapter<OdometerEntity> __insertionAdapterOfOdometerEntity;

    /**
     * Deletes by primary key, binding just the entity's id; the other eleven fields play no part
     * in which row goes.
     */
    private final EntityDeletionOrUpdateAdapter<OdometerEntity> __deletionAdapterOfOdometerEntity;

    /**
     * Rewrites all twelve columns of the row whose id equals the entity's id; used by update.
     */
    private final EntityDeletionOrUpdateAdapter<OdometerEntity> __updateAdapterOfOdometerEntity;

    /**
     * Shared DELETE keyed on a tripStatus LIKE pattern; countByOdometerStatus acquires and
     * releases it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteOdometerData;

    /**
     * Shared unconditional DELETE behind deleteAll.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Shared DELETE keyed on an imagePath LIKE pattern, run by countByImagePath.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteOdometerImage;

    /**
     * Shared DELETE by exact id, run by getStatusById.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteOdometerById;

    /**
     * Creates every adapter and shared statement against the same database; SQL is only compiled
     * when a statement is first acquired, so constructing the DAO touches no tables.
     */
    public OdometerDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Room calls createQuery to compile the statement and bind once for every entity inserted
        // through it.
        this.__insertionAdapterOfOdometerEntity = new EntityInsertionAdapter<OdometerEntity>(__db) {
            @Override
            public String createQuery() {
                // Columns are listed in the same order as bind indexes 1 to 12 below, so adding a
                // column means changing both together. nullif(?, 0) turns an id of 0 into NULL so
                // the database can assign a new key, while any other id is written as given; OR
                // IGNORE makes a row that would break a uniqueness or other constraint be skipped
                // instead of raising an error.
                return "INSERT OR IGNORE INTO `TABLE_ODOMETER` (`id`,`tripId`,`tripStatus`,`latitude`,`longitude`,`odometerReading`,`currentTime`,`currentTimeInMS`,`imagePath`,`odometerId`,`odometerServerId`,`syncStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OdometerEntity value) {
                // Bound unconditionally: an entity built with id 0 reaches the SQL as 0 and nullif
                // then replaces it with NULL.
                stmt.bindLong(1, value.getId());
                // Nullable fields take an explicit bindNull branch, because the statement's
                // bindLong and bindString cannot carry a Java null; tripStatus, currentTime,
                // imagePath, odometerId and odometerServerId follow the same pattern.
                if (value.getTripId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getTripId());
                }
                if (value.getTripStatus() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTripStatus());
                }
                // Coordinates and the reading are bound with bindDouble and have no null branch.
                stmt.bindDouble(4, value.getLatitude());
                stmt.bindDouble(5, value.getLongitude());
                stmt.bindDouble(6, value.getOdometerReading());
                if (value.getCurrentTime() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCurrentTime());
                }
                // Millisecond time is bound as a long at index 8; the readers sort on this column,
                // not on the currentTime text at index 7.
                stmt.bindLong(8, value.getCurrentTimeInMS());
                if (value.getImagePath() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getImagePath());
                }
                if (value.getOdometerId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getOdometerId());
                }
                if (value.getOdometerServerId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getOdometerServerId());
                }
                // syncStatus fills the last of the twelve placeholders; it is the column
                // countPending and the sync-status reads compare against.
                stmt.bindLong(12, value.getSyncStatus());
            }
        };
        // Reuses the compiled DELETE for each entity passed in; only bind changes per call.
        this.__deletionAdapterOfOdometerEntity = new EntityDeletionOrUpdateAdapter<OdometerEntity>(__db) {
            @Override
            public String createQuery() {
                // Matches on id alone, so a stale entity with the right id still deletes the
                // current row.
                return "DELETE FROM `TABLE_ODOMETER` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OdometerEntity value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfOdometerEntity = new EntityDeletionOrUpdateAdapter<OdometerEntity>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation undo this statement's change and raise an
                // exception, which update propagates after its transaction rolls back. The
                // thirteenth placeholder is the WHERE id, bound separately from the SET id.
                return "UPDATE OR ABORT `TABLE_ODOMETER` SET `id` = ?,`tripId` = ?,`tripStatus` = ?,`latitude` = ?,`longitude` = ?,`odometerReading` = ?,`currentTime` = ?,`currentTimeInMS` = ?,`imagePath` = ?,`odometerId` = ?,`odometerServerId` = ?,`syncStatus` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OdometerEntity value) {
                // Indexes 1 to 12 follow the same order and null handling as the insert adapter,
                // so both must change together.
                stmt.bindLong(1, value.getId());
                if (value.getTripId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getTripId());
                }
                if (value.getTripStatus() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTripStatus());
                }
                stmt.bindDouble(4, value.getLatitude());
                stmt.bindDouble(5, value.getLongitude());
                stmt.bindDouble(6, value.getOdometerReading());
                if (value.getCurrentTime() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCurrentTime());
                }
                stmt.bindLong(8, value.getCurrentTimeInMS());
                if (value.getImagePath() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getImagePath());
                }
                if (value.getOdometerId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getOdometerId());
                }
                if (value.getOdometerServerId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getOdometerServerId());
                }
                stmt.bindLong(12, value.getSyncStatus());
                // Parameter 13 selects the row; since parameter 1 receives the same id, the key is
                // rewritten with its own value, e.g. an entity with id 7 updates row 7 and leaves
                // its id at 7.
                stmt.bindLong(13, value.getId());
            }
        };
        // Each shared statement below supplies only SQL; callers bind their own arguments after
        // acquire.
        this.__preparedStmtOfDeleteOdometerData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The argument is a pattern: % and _ in it act as wildcards, and SQLite's LIKE
                // ignores ASCII case, so 'Done' also removes 'done' rows.
                final String _query = "DELETE FROM TABLE_ODOMETER WHERE tripStatus LIKE ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row goes.
                final String _query = "DELETE FROM TABLE_ODOMETER";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteOdometerImage = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Also a LIKE pattern, so an underscore in a path matches any single character and
                // may remove more rows than an exact path would.
                final String _query = "DELETE FROM TABLE_ODOMETER where imagePath LIKE ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteOdometerById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Exact equality, unlike the two LIKE-based deletes above.
                final String _query = "DELETE FROM TABLE_ODOMETER where id = ?";
                return _query;
            }
        };
    }

    /**
     * Runs a single insert in its own transaction and returns the new row id, or -1 when OR IGNORE
     * skips the row.
     */
    @Override
    public long insert(final OdometerEntity odometerEntity) {
        // Room's guard throws here if the call comes from a coroutine context inherited from a
        // suspending transaction rather than from inside it; every method checks this before
        // touching the database.
        __db.assertNotSuspendingTransaction();
        // Opening a transaction even for one statement makes the write roll back on failure, and
        // it nests inside a transaction the caller already holds.
        __db.beginTransaction();
        try {
            // insertAndReturnId binds the entity through bind above and executes the compiled
            // INSERT.
            long _result = __insertionAdapterOfOdometerEntity.insertAndReturnId(odometerEntity);
            // Only reached when the insert did not throw; endTransaction then commits, while an
            // exception skips this line and the finally block rolls back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns how many rows had the entity's id and were rewritten, 0 when none did; it never
     * inserts a missing row.
     */
    @Override
    public int update(final OdometerEntity odometerEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = 0;
            // handle binds the entity and runs the UPDATE, returning the affected-row count that
            // is added to the 0 start.
            _total += __updateAdapterOfOdometerEntity.handle(odometerEntity);
            // Commit is requested only after handle returned; an OR ABORT exception skips it and
            // the change is rolled back.
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            // Runs on success and on exception, so the transaction is never left open on this
            // thread.
            __db.endTransaction();
        }
    }

    /**
     * Returns every row whose tripStatus and odometerId match LIKE patterns and whose syncStatus
     * equals the given value, oldest currentTimeInMS first; an empty list, never null, when
     * nothing matches.
     */
    @Override
    public List<OdometerEntity> getByStatusSyncAndOdometer(String status, int syncStatus,
                                                           String odometerId) {
        // Filters combine with AND, so a row must pass all three; e.g. status '%' and odometerId
        // '%' keep only the syncStatus test, apart from rows where those columns are NULL.
        final String _sql = "SELECT * FROM TABLE_ODOMETER WHERE tripStatus LIKE ? AND syncStatus = ? AND odometerId LIKE ? ORDER BY currentTimeInMS ASC";
        // Pooled query sized for 3 arguments, matching the three placeholders; release in the
        // finally block hands it back to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // A null status binds SQL NULL, and NULL LIKE anything is not true, so the result is then
        // always empty.
        if (status == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, status);
        }
        _argIndex = 2;
        // syncStatus is compared with =, so unlike the text filters it needs an exact value.
        _statement.bindLong(_argIndex, syncStatus);
        _argIndex = 3;
        // Same null rule as status: a null odometerId yields no rows.
        if (odometerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, odometerId);
        }
        // The guard runs after binding but before the query, so a misuse throws before any cursor
        // is opened.
        __db.assertNotSuspendingTransaction();
        // false leaves the cursor uncopied and null passes no cancellation signal; the cursor must
        // be closed, which the finally block does.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved by name once before the loop; a missing column throws
            // IllegalArgumentException instead of reading the wrong position.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
            final int _cursorIndexOfTripStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStatus");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfOdometerReading = CursorUtil.getColumnIndexOrThrow(_cursor, "odometerReading");
            final int _cursorIndexOfCurrentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTime");
            final int _cursorIndexOfCurrentTimeInMS = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTimeInMS");
            final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
            final int _cursorIndexOfOdometerId = CursorUtil.getColumnIndexOrThrow(_cursor, "odometerId");
            final int _cursorIndexOfOdometerServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "odometerServerId");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            // Sized to the row count up front so the list does not regrow while filling.
            final List<OdometerEntity> _result = new ArrayList<OdometerEntity>(_cursor.getCount());
            // moveToNext starts before the first row, so the loop visits each row once and is
            // skipped entirely on an empty result.
            while (_cursor.moveToNext()) {
                final OdometerEntity _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final Long _tmpTripId;
                // tripId maps to a Long, so SQL NULL is kept as null by testing isNull before
                // getLong.
                if (_cursor.isNull(_cursorIndexOfTripId)) {
                    _tmpTripId = null;
                } else {
                    _tmpTripId = _cursor.getLong(_cursorIndexOfTripId);
                }
                final String _tmpTripStatus;
                _tmpTripStatus = _cursor.getString(_cursorIndexOfTripStatus);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final double _tmpOdometerReading;
                _tmpOdometerReading = _cursor.getDouble(_cursorIndexOfOdometerReading);
                final String _tmpCurrentTime;
                _tmpCurrentTime = _cursor.getString(_cursorIndexOfCurrentTime);
                final long _tmpCurrentTimeInMS;
                _tmpCurrentTimeInMS = _cursor.getLong(_cursorIndexOfCurrentTimeInMS);
                final String _tmpImagePath;
                _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
                final String _tmpOdometerId;
                _tmpOdometerId = _cursor.getString(_cursorIndexOfOdometerId);
                final Long _tmpOdometerServerId;
                if (_cursor.isNull(_cursorIndexOfOdometerServerId)) {
                    _tmpOdometerServerId = null;
                } else {
                    _tmpOdometerServerId = _cursor.getLong(_cursorIndexOfOdometerServerId);
                }
                final int _tmpSyncStatus;
                _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
                // Arguments follow the entity constructor's order; two doubles or two strings
                // swapped here would still compile but land in the wrong fields.
                _item = new OdometerEntity(_tmpId, _tmpTripId, _tmpTripStatus, _tmpLatitude, _tmpLongitude, _tmpOdometerReading, _tmpCurrentTime, _tmpCurrentTimeInMS, _tmpImagePath, _tmpOdometerId, _tmpOdometerServerId, _tmpSyncStatus);
                _result.add(_item);
            }
            // The list holds fully built entities; nothing in it refers to the cursor closed
            // below.
            return _result;
        } finally {
            // Closing the cursor before releasing the pooled statement frees both even when
            // mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same filter as getByStatusSyncAndOdometer without the odometerId test; e.g. matching rows
     * with currentTimeInMS 300, 100 and 200 come back in the order 100, 200, 300.
     */
    @Override
    public List<OdometerEntity> getByStatusAndSyncStatus(String status, int syncStatus) {
        final String _sql = "SELECT * FROM TABLE_ODOMETER WHERE tripStatus LIKE ? AND syncStatus = ? ORDER BY currentTimeInMS ASC";
        // Two arguments, one per placeholder, bound by position 1 and 2 below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Null status binds NULL, which LIKE never matches, giving an empty list.
        if (status == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, status);
        }
        _argIndex = 2;
        // Exact match on syncStatus, the only non-pattern filter here.
        _statement.bindLong(_argIndex, syncStatus);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
            final int _cursorIndexOfTripStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStatus");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfOdometerReading = CursorUtil.getColumnIndexOrThrow(_cursor, "odometerReading");
            final int _cursorIndexOfCurrentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTime");
            final int _cursorIndexOfCurrentTimeInMS = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTimeInMS");
            final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
            final int _cursorIndexOfOdometerId = CursorUtil.getColumnIndexOrThrow(_cursor, "odometerId");
            final int _cursorIndexOfOdometerServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "odometerServerId");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<OdometerEntity> _result = new ArrayList<OdometerEntity>(_cursor.getCount());
            // Loop body is identical to getByStatusSyncAndOdometer's; a column change must be
            // mirrored in every reader of this DAO.
            while (_cursor.moveToNext()) {
                final OdometerEntity _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final Long _tmpTripId;
                if (_cursor.isNull(_cursorIndexOfTripId)) {
                    _tmpTripId = null;
                } else {
                    _tmpTripId = _cursor.getLong(_cursorIndexOfTripId);
                }
                final String _tmpTripStatus;
                _tmpTripStatus = _cursor.getString(_cursorIndexOfTripStatus);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final double _tmpOdometerReading;
                _tmpOdometerReading = _cursor.getDouble(_cursorIndexOfOdometerReading);
                final String _tmpCurrentTime;
                _tmpCurrentTime = _cursor.getString(_cursorIndexOfCurrentTime);
                final long _tmpCurrentTimeInMS;
                _tmpCurrentTimeInMS = _cursor.getLong(_cursorIndexOfCurrentTimeInMS);
                final String _tmpImagePath;
                _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
                final String _tmpOdometerId;
                _tmpOdometerId = _cursor.getString(_cursorIndexOfOdometerId);
                final Long _tmpOdometerServerId;
                // odometerServerId is the other nullable integer column and is read the same
                // guarded way as tripId.
                if (_cursor.isNull(_cursorIndexOfOdometerServerId)) {
                    _tmpOdometerServerId = null;
                } else {
                    _tmpOdometerServerId = _cursor.getLong(_cursorIndexOfOdometerServerId);
                }
                final int _tmpSyncStatus;
                _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
                _item = new OdometerEntity(_tmpId, _tmpTripId, _tmpTripStatus, _tmpLatitude, _tmpLongitude, _tmpOdometerReading, _tmpCurrentTime, _tmpCurrentTimeInMS, _tmpImagePath, _tmpOdometerId, _tmpOdometerServerId, _tmpSyncStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the matching row with the smallest currentTimeInMS, or null when none matches.
     */
    @Override
    public OdometerEntity getByStatusAndOdometerId(String status, String odometerId) {
        // LIMIT 1 after the ascending sort keeps only the earliest row; among rows with equal
        // currentTimeInMS the one returned is not fixed by the SQL.
        final String _sql = "SELECT * FROM TABLE_ODOMETER where tripStatus LIKE ? AND odometerId LIKE ? ORDER BY currentTimeInMS ASC LIMIT 1";
        // Two pooled arguments, both text patterns.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (status == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, status);
        }
        _argIndex = 2;
        // A null odometerId, like a null status, binds NULL and so makes the method return null.
        if (odometerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, odometerId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
            final int _cursorIndexOfTripStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStatus");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfOdometerReading = CursorUtil.getColumnIndexOrThrow(_cursor, "odometerReading");
            final int _cursorIndexOfCurrentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTime");
            final int _cursorIndexOfCurrentTimeInMS = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTimeInMS");
            final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
            final int _cursorIndexOfOdometerId = CursorUtil.getColumnIndexOrThrow(_cursor, "odometerId");
            final int _cursorIndexOfOdometerServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "odometerServerId");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final OdometerEntity _result;
            // moveToFirst is false on an empty result, which is the only path to the null return.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final Long _tmpTripId;
                if (_cursor.isNull(_cursorIndexOfTripId)) {
                    _tmpTripId = null;
                } else {
                    _tmpTripId = _cursor.getLong(_cursorIndexOfTripId);
                }
                final String _tmpTripStatus;
                _tmpTripStatus = _cursor.getString(_cursorIndexOfTripStatus);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final double _tmpOdometerReading;
                _tmpOdometerReading = _cursor.getDouble(_cursorIndexOfOdometerReading);
                final String _tmpCurrentTime;
                _tmpCurrentTime = _cursor.getString(_cursorIndexOfCurrentTime);
                final long _tmpCurrentTimeInMS;
                _tmpCurrentTimeInMS = _cursor.getLong(_cursorIndexOfCurrentTimeInMS);
                final String _tmpImagePath;
                _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
                final String _tmpOdometerId;
                _tmpOdometerId = _cursor.getString(_cursorIndexOfOdometerId);
                final Long _tmpOdometerServerId;
                if (_cursor.isNull(_cursorIndexOfOdometerServerId)) {
                    _tmpOdometerServerId = null;
                } else {
                    _tmpOdometerServerId = _cursor.getLong(_cursorIndexOfOdometerServerId);
                }
                final int _tmpSyncStatus;
                _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
                // Built from the earliest matching row only.
                _result = new OdometerEntity(_tmpId, _tmpTripId, _tmpTripStatus, _tmpLatitude, _tmpLongitude, _tmpOdometerReading, _tmpCurrentTime, _tmpCurrentTimeInMS, _tmpImagePath, _tmpOdometerId, _tmpOdometerServerId, _tmpSyncStatus);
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
     * Deletes every row in one transaction and returns how many were removed, 0 for an already
     * empty table.
     */
    @Override
    public int deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released after
        // endTransaction in the finally block, so it is handed back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows the DELETE changed.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // endTransaction commits if setTransactionSuccessful ran, otherwise rolls back the
            // delete.
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Returns the row with the highest id, or null when the table is empty.
     */
    @Override
    public OdometerEntity getLatest() {
        // Order is by id, not time: with ids 3, 9 and 5 the row with id 9 is returned whatever its
        // currentTimeInMS.
        final String _sql = "SELECT  * FROM TABLE_ODOMETER ORDER BY id DESC LIMIT 1";
        // No placeholders, so the pooled query is acquired with 0 arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
            final int _cursorIndexOfTripStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStatus");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfOdometerReading = CursorUtil.getColumnIndexOrThrow(_cursor, "odometerReading");
            final int _cursorIndexOfCurrentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTime");
            final int _cursorIndexOfCurrentTimeInMS = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTimeInMS");
            final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
            final int _cursorIndexOfOdometerId = CursorUtil.getColumnIndexOrThrow(_cursor, "odometerId");
            final int _cursorIndexOfOdometerServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "odometerServerId");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final OdometerEntity _result;
            // Same column mapping as the list readers, done once for the single row.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final Long _tmpTripId;
                if (_cursor.isNull(_cursorIndexOfTripId)) {
                    _tmpTripId = null;
                } else {
                    _tmpTripId = _cursor.getLong(_cursorIndexOfTripId);
                }
                final String _tmpTripStatus;
                _tmpTripStatus = _cursor.getString(_cursorIndexOfTripStatus);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final double _tmpOdometerReading;
                _tmpOdometerReading = _cursor.getDouble(_cursorIndexOfOdometerReading);
                final String _tmpCurrentTime;
                _tmpCurrentTime = _cursor.getString(_cursorIndexOfCurrentTime);
                final long _tmpCurrentTimeInMS;
                _tmpCurrentTimeInMS = _cursor.getLong(_cursorIndexOfCurrentTimeInMS);
                final String _tmpImagePath;
                _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
                final String _tmpOdometerId;
                _tmpOdometerId = _cursor.getString(_cursorIndexOfOdometerId);
                final Long _tmpOdometerServerId;
                if (_cursor.isNull(_cursorIndexOfOdometerServerId)) {
                    _tmpOdometerServerId = null;
                } else {
                    _tmpOdometerServerId = _cursor.getLong(_cursorIndexOfOdometerServerId);
                }
                final int _tmpSyncStatus;
                _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
                _result = new OdometerEntity(_tmpId, _tmpTripId, _tmpTripStatus, _tmpLatitude, _tmpLongitude, _tmpOdometerReading, _tmpCurrentTime, _tmpCurrentTimeInMS, _tmpImagePath, _tmpOdometerId, _tmpOdometerServerId, _tmpSyncStatus);
            } else {
                _result = null;
            }
            // Null signals an empty table; callers must check before using the entity.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts rows whose syncStatus is exactly -1.
     */
    @Override
    public int countPending() {
        // COUNT(id) counts non-null ids and always yields one row, 0 for no match; e.g. syncStatus
        // values -1, 0, -1 give 2.
        final String _sql = "SELECT COUNT(id) FROM TABLE_ODOMETER WHERE syncStatus = -1";
        // No arguments to bind: the -1 is part of the SQL text.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // Reads the single aggregate column at index 0; the else branch only covers a cursor
            // with no row at all.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // Released after the cursor closes so the pooled query object returns to the pool on
            // every path.
            _statement.release();
        }
    }

    /**
     * Deletes, in its own transaction, every row whose tripStatus matches the LIKE pattern and
     * returns how many went; e.g. '%' removes every row with a non-null tripStatus.
     */
    @Override
    public int countByOdometerStatus(String status) {
        __db.assertNotSuspendingTransaction();
        // Acquired before binding; the same compiled DELETE is reused across calls with a fresh
        // argument each time.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOdometerData.acquire();
        int _argIndex = 1;
        // A null status binds NULL, matches nothing, and the method returns 0.
        if (status == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, status);
        }
        __db.beginTransaction();
        try {
            // The returned number is the count of rows the DELETE removed.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Released after endTransaction so the next caller can reuse the compiled DELETE.
            __preparedStmtOfDeleteOdometerData.release(_stmt);
        }
    }

    /**
     * Returns every row as an entity; with no ORDER BY the list order is whatever SQLite produces.
     */
    @Override
    public List<OdometerEntity> getAll() {
        final String _sql = "SELECT * FROM TABLE_ODOMETER";
        // No arguments; the whole table is read into memory at once.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
            final int _cursorIndexOfTripStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStatus");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfOdometerReading = CursorUtil.getColumnIndexOrThrow(_cursor, "odometerReading");
            final int _cursorIndexOfCurrentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTime");
            final int _cursorIndexOfCurrentTimeInMS = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTimeInMS");
            final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
            final int _cursorIndexOfOdometerId = CursorUtil.getColumnIndexOrThrow(_cursor, "odometerId");
            final int _cursorIndexOfOdometerServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "odometerServerId");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final List<OdometerEntity> _result = new ArrayList<OdometerEntity>(_cursor.getCount());
            // Each row becomes one entity, so the list size equals the table's row count at query
            // time.
            while (_cursor.moveToNext()) {
                final OdometerEntity _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final Long _tmpTripId;
                if (_cursor.isNull(_cursorIndexOfTripId)) {
                    _tmpTripId = null;
                } else {
                    _tmpTripId = _cursor.getLong(_cursorIndexOfTripId);
                }
                final String _tmpTripStatus;
                _tmpTripStatus = _cursor.getString(_cursorIndexOfTripStatus);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final double _tmpOdometerReading;
                _tmpOdometerReading = _cursor.getDouble(_cursorIndexOfOdometerReading);
                final String _tmpCurrentTime;
                _tmpCurrentTime = _cursor.getString(_cursorIndexOfCurrentTime);
                final long _tmpCurrentTimeInMS;
                _tmpCurrentTimeInMS = _cursor.getLong(_cursorIndexOfCurrentTimeInMS);
                final String _tmpImagePath;
                _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
                final String _tmpOdometerId;
                _tmpOdometerId = _cursor.getString(_cursorIndexOfOdometerId);
                final Long _tmpOdometerServerId;
                if (_cursor.isNull(_cursorIndexOfOdometerServerId)) {
                    _tmpOdometerServerId = null;
                } else {
                    _tmpOdometerServerId = _cursor.getLong(_cursorIndexOfOdometerServerId);
                }
                final int _tmpSyncStatus;
                _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
                _item = new OdometerEntity(_tmpId, _tmpTripId, _tmpTripStatus, _tmpLatitude, _tmpLongitude, _tmpOdometerReading, _tmpCurrentTime, _tmpCurrentTimeInMS, _tmpImagePath, _tmpOdometerId, _tmpOdometerServerId, _tmpSyncStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes the row with the given id in its own transaction and returns the number removed, 0
     * when no row has that id.
     */
    @Override
    public int getStatusById(int id) {
        __db.assertNotSuspendingTransaction();
        // Binding replaces the previous call's id on the reused statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOdometerById.acquire();
        int _argIndex = 1;
        // The int id widens to a long for binding.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            // Returned only after the commit is marked; a failure throws instead of returning a
            // count.
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteOdometerById.release(_stmt);
        }
    }

    /**
     * Returns one entity per distinct odometerId with no filter on syncStatus; e.g. rows with
     * odometerIds A, A and B give two entities.
     */
    @Override
    public List<OdometerEntity> getAllUnsynced() {
        // With SELECT * and GROUP BY, SQLite fills the non-grouped columns from one row of each
        // group without a defined choice, and all NULL odometerIds form a single group.
        final String _sql = "SELECT DISTINCT * FROM TABLE_ODOMETER GROUP BY odometerId";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
            final int _cursorIndexOfTripStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStatus");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfOdometerReading = CursorUtil.getColumnIndexOrThrow(_cursor, "odometerReading");
            final int _cursorIndexOfCurrentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTime");
            final int _cursorIndexOfCurrentTimeInMS = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTimeInMS");
            final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
            final int _cursorIndexOfOdometerId = CursorUtil.getColumnIndexOrThrow(_cursor, "odometerId");
            final int _cursorIndexOfOdometerServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "odometerServerId");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            // Capacity equals the number of groups, one per distinct odometerId value.
            final List<OdometerEntity> _result = new ArrayList<OdometerEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final OdometerEntity _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final Long _tmpTripId;
                if (_cursor.isNull(_cursorIndexOfTripId)) {
                    _tmpTripId = null;
                } else {
                    _tmpTripId = _cursor.getLong(_cursorIndexOfTripId);
                }
                final String _tmpTripStatus;
                _tmpTripStatus = _cursor.getString(_cursorIndexOfTripStatus);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final double _tmpOdometerReading;
                _tmpOdometerReading = _cursor.getDouble(_cursorIndexOfOdometerReading);
                final String _tmpCurrentTime;
                _tmpCurrentTime = _cursor.getString(_cursorIndexOfCurrentTime);
                final long _tmpCurrentTimeInMS;
                _tmpCurrentTimeInMS = _cursor.getLong(_cursorIndexOfCurrentTimeInMS);
                final String _tmpImagePath;
                _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
                final String _tmpOdometerId;
                _tmpOdometerId = _cursor.getString(_cursorIndexOfOdometerId);
                final Long _tmpOdometerServerId;
                if (_cursor.isNull(_cursorIndexOfOdometerServerId)) {
                    _tmpOdometerServerId = null;
                } else {
                    _tmpOdometerServerId = _cursor.getLong(_cursorIndexOfOdometerServerId);
                }
                final int _tmpSyncStatus;
                _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
                _item = new OdometerEntity(_tmpId, _tmpTripId, _tmpTripStatus, _tmpLatitude, _tmpLongitude, _tmpOdometerReading, _tmpCurrentTime, _tmpCurrentTimeInMS, _tmpImagePath, _tmpOdometerId, _tmpOdometerServerId, _tmpSyncStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up the row with exactly this id and returns it, or null when absent.
     */
    @Override
    public OdometerEntity getById(long id) {
        final String _sql = "SELECT  * FROM TABLE_ODOMETER where id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The long id is bound as is; = compares exactly, with no pattern matching.
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
            final int _cursorIndexOfTripStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStatus");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfOdometerReading = CursorUtil.getColumnIndexOrThrow(_cursor, "odometerReading");
            final int _cursorIndexOfCurrentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTime");
            final int _cursorIndexOfCurrentTimeInMS = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTimeInMS");
            final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
            final int _cursorIndexOfOdometerId = CursorUtil.getColumnIndexOrThrow(_cursor, "odometerId");
            final int _cursorIndexOfOdometerServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "odometerServerId");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final OdometerEntity _result;
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                // id is read with getInt, so the entity's id is an int even though the lookup took
                // a long.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final Long _tmpTripId;
                if (_cursor.isNull(_cursorIndexOfTripId)) {
                    _tmpTripId = null;
                } else {
                    _tmpTripId = _cursor.getLong(_cursorIndexOfTripId);
                }
                final String _tmpTripStatus;
                _tmpTripStatus = _cursor.getString(_cursorIndexOfTripStatus);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final double _tmpOdometerReading;
                _tmpOdometerReading = _cursor.getDouble(_cursorIndexOfOdometerReading);
                final String _tmpCurrentTime;
                _tmpCurrentTime = _cursor.getString(_cursorIndexOfCurrentTime);
                final long _tmpCurrentTimeInMS;
                _tmpCurrentTimeInMS = _cursor.getLong(_cursorIndexOfCurrentTimeInMS);
                final String _tmpImagePath;
                _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
                final String _tmpOdometerId;
                _tmpOdometerId = _cursor.getString(_cursorIndexOfOdometerId);
                final Long _tmpOdometerServerId;
                if (_cursor.isNull(_cursorIndexOfOdometerServerId)) {
                    _tmpOdometerServerId = null;
                } else {
                    _tmpOdometerServerId = _cursor.getLong(_cursorIndexOfOdometerServerId);
                }
                final int _tmpSyncStatus;
                _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
                _result = new OdometerEntity(_tmpId, _tmpTripId, _tmpTripStatus, _tmpLatitude, _tmpLongitude, _tmpOdometerReading, _tmpCurrentTime, _tmpCurrentTimeInMS, _tmpImagePath, _tmpOdometerId, _tmpOdometerServerId, _tmpSyncStatus);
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
     * Deletes every row whose imagePath matches the LIKE pattern in its own transaction and
     * returns how many were removed.
     */
    @Override
    public int countByImagePath(String imagePath) {
        __db.assertNotSuspendingTransaction();
        // Reuses the shared DELETE; it is released in the finally block even if the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOdometerImage.acquire();
        int _argIndex = 1;
        // Null binds NULL, deletes nothing and yields 0.
        if (imagePath == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, imagePath);
        }
        __db.beginTransaction();
        try {
            // Count of deleted rows; e.g. pattern '%.jpg' removes every row whose path ends in
            // .jpg, ignoring ASCII case.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteOdometerImage.release(_stmt);
        }
    }

    /**
     * Returns the first row whose imagePath matches the LIKE pattern, or null; without ORDER BY or
     * LIMIT, which of several matches comes first is not fixed.
     */
    @Override
    public OdometerEntity getByImagePath(String imagePath) {
        final String _sql = "SELECT * FROM TABLE_ODOMETER where imagePath LIKE ?";
        // One placeholder, bound as text.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null imagePath binds NULL, so the method returns null.
        if (imagePath == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, imagePath);
        }
        __db.assertNotSuspendingTransaction();
        // Runs outside any transaction started here, like every read in this DAO.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
            final int _cursorIndexOfTripStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStatus");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfOdometerReading = CursorUtil.getColumnIndexOrThrow(_cursor, "odometerReading");
            final int _cursorIndexOfCurrentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTime");
            final int _cursorIndexOfCurrentTimeInMS = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTimeInMS");
            final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
            final int _cursorIndexOfOdometerId = CursorUtil.getColumnIndexOrThrow(_cursor, "odometerId");
            final int _cursorIndexOfOdometerServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "odometerServerId");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final OdometerEntity _result;
            // Only the first row is mapped; any further matches stay in the cursor and are
            // discarded on close.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final Long _tmpTripId;
                if (_cursor.isNull(_cursorIndexOfTripId)) {
                    _tmpTripId = null;
                } else {
                    _tmpTripId = _cursor.getLong(_cursorIndexOfTripId);
                }
                final String _tmpTripStatus;
                _tmpTripStatus = _cursor.getString(_cursorIndexOfTripStatus);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final double _tmpOdometerReading;
                _tmpOdometerReading = _cursor.getDouble(_cursorIndexOfOdometerReading);
                final String _tmpCurrentTime;
                _tmpCurrentTime = _cursor.getString(_cursorIndexOfCurrentTime);
                final long _tmpCurrentTimeInMS;
                _tmpCurrentTimeInMS = _cursor.getLong(_cursorIndexOfCurrentTimeInMS);
                final String _tmpImagePath;
                _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
                final String _tmpOdometerId;
                _tmpOdometerId = _cursor.getString(_cursorIndexOfOdometerId);
                final Long _tmpOdometerServerId;
                if (_cursor.isNull(_cursorIndexOfOdometerServerId)) {
                    _tmpOdometerServerId = null;
                } else {
                    _tmpOdometerServerId = _cursor.getLong(_cursorIndexOfOdometerServerId);
                }
                final int _tmpSyncStatus;
                _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
                _result = new OdometerEntity(_tmpId, _tmpTripId, _tmpTripStatus, _tmpLatitude, _tmpLongitude, _tmpOdometerReading, _tmpCurrentTime, _tmpCurrentTimeInMS, _tmpImagePath, _tmpOdometerId, _tmpOdometerServerId, _tmpSyncStatus);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
