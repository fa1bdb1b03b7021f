/*
 * Implements LocationTrackingDao over a Room database for rows of TABLE_TRACKING_DATA, which are
 * matched and ordered by currentLocationTime. The constructor wires statement helpers to the
 * database: a conflict-ignoring insert, a delete and an update keyed on currentLocationTime, and
 * two shared DELETE statements. Write methods run their statement in a transaction that is marked
 * successful only after it returns and is ended in finally. Read methods take a pooled
 * RoomSQLiteQuery, run it through DBUtil.query, map each cursor row into a LocationTrackingEntity,
 * and close the cursor and release the query in finally. The 32-column order must stay the same
 * across the INSERT, the UPDATE, every bind method and the entity constructor calls.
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

/**
 * All state is final and set once in the constructor, and every helper is bound to __db, so its
 * statements run on that database and inside its transactions.
 */
public final class LocationTrackingDaoImpl implements LocationTrackingDao {

    /**
     * This is the source of every query and transaction, and the write methods begin and end their
     * transactions on it.
     */
    private final RoomDatabase __db;
    /**
     * Writes a full entity with the INSERT defined below, and insert is the method that uses it.
     */
    private final EntityInsertionAdapter<LocationTrackingEntity> __insertionAdapterOfLocationTrackingEntity;
    /**
     * Removes one row chosen by the entity's currentLocationTime, and the entity's other fields
     * play no part.
     */
    private final EntityDeletionOrUpdateAdapter<LocationTrackingEntity> __deletionAdapterOfLocationTrackingEntity;
    /**
     * Rewrites every column of the row whose currentLocationTime equals the entity's.
     */
    private final EntityDeletionOrUpdateAdapter<LocationTrackingEntity> __updateAdapterOfLocationTrackingEntity;
    /**
     * This is the unconditional delete that countUnsynced runs.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * This is the time-threshold delete that countUpTo runs, and its single parameter is bound on
     * each call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteTrackingRecords;

    /**
     * No SQL runs here; each helper only keeps __db and supplies its SQL text and binding logic
     * for later calls.
     */
    public LocationTrackingDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLocationTrackingEntity = new EntityInsertionAdapter<LocationTrackingEntity>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE skips a row that breaks a table constraint instead of throwing, and
                // insertAndReturnId then returns -1 instead of a row id. The 32 columns appear in
                // the same order as bind indexes 1 to 32 and the entity constructor arguments, so
                // adding or moving a column means changing all of them together.
                return "INSERT OR IGNORE INTO `TABLE_TRACKING_DATA` (`currentLocationTime`,`latitude`,`longitude`,`batteryLevel`,`speed`,`distanceFromLastLoc`,`locationSource`,`dateFormat`,`accuracy`,`altitude`,`bearing`,`hasAccuracy`,`hasBearing`,`hasSpeed`,`lastLatitude`,`lastLongitude`,`isFirstPoint`,`prevLocationTime`,`phoneSignalStrength`,`isGSM`,`networkType`,`isNetworkMetered`,`mobileDataNetworkType`,`appStatus`,`acceleration1`,`acceleration2`,`acceleration3`,`acceleration4`,`acceleration5`,`bootElapsedTime`,`fixElapsedTime`,`fixEpochTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocationTrackingEntity value) {
                stmt.bindLong(1, value.getCurrentLocationTime());
                stmt.bindDouble(2, value.getLatitude());
                stmt.bindDouble(3, value.getLongitude());
                stmt.bindDouble(4, value.getBatteryLevel());
                stmt.bindDouble(5, value.getSpeed());
                stmt.bindDouble(6, value.getDistanceFromLastLoc());
                // For example, an entity with no location source stores NULL in column 7 while its
                // numeric fields still bind normally.
                if (value.getLocationSource() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getLocationSource());
                }
                // dateFormat is the text column that countOlderThan later compares, so whatever
                // string lands here decides that count.
                if (value.getDateFormat() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getDateFormat());
                }
                // Accuracy, altitude and bearing are bound as doubles, while the has* flags that
                // follow are strings.
                stmt.bindDouble(9, value.getAccuracy());
                stmt.bindDouble(10, value.getAltitude());
                stmt.bindDouble(11, value.getBearing());
                // The has* and is* flags are Strings, not booleans, and keep whatever text the
                // entity holds, with null becoming NULL.
                if (value.getHasAccuracy() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getHasAccuracy());
                }
                if (value.getHasBearing() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getHasBearing());
                }
                if (value.getHasSpeed() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getHasSpeed());
                }
                // The previous fix's coordinates go in columns 15 and 16, apart from the current
                // ones in columns 2 and 3.
                stmt.bindDouble(15, value.getLastLatitude());
                stmt.bindDouble(16, value.getLastLongitude());
                if (value.getIsFirstPoint() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getIsFirstPoint());
                }
                // phoneSignalStrength is bound with bindLong, and the query methods read it back
                // with getInt.
                stmt.bindLong(18, value.getPrevLocationTime());
                stmt.bindLong(19, value.getPhoneSignalStrength());
                // The network fields, placeholders 20 to 23, are all nullable strings and follow
                // the same null-to-NULL rule.
                if (value.getIsGSM() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getIsGSM());
                }
                if (value.getNetworkType() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getNetworkType());
                }
                if (value.getIsNetworkMetered() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getIsNetworkMetered());
                }
                if (value.getMobileDataNetworkType() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getMobileDataNetworkType());
                }
                if (value.getAppStatus() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getAppStatus());
                }
                // The five acceleration values keep their numeric order in placeholders 25 to 29.
                stmt.bindDouble(25, value.getAcceleration1());
                stmt.bindDouble(26, value.getAcceleration2());
                stmt.bindDouble(27, value.getAcceleration3());
                stmt.bindDouble(28, value.getAcceleration4());
                stmt.bindDouble(29, value.getAcceleration5());
                // The last three placeholders take the timing fields as longs, ending at 32 to
                // match the column count.
                stmt.bindLong(30, value.getBootElapsedTime());
                stmt.bindLong(31, value.getFixElapsedTime());
                stmt.bindLong(32, value.getFixEpochTime());
            }
        };
        this.__deletionAdapterOfLocationTrackingEntity = new EntityDeletionOrUpdateAdapter<LocationTrackingEntity>(__db) {
            @Override
            public String createQuery() {
                // Matches on currentLocationTime alone, so any row with that time is removed
                // whatever its other values are.
                return "DELETE FROM `TABLE_TRACKING_DATA` WHERE `currentLocationTime` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocationTrackingEntity value) {
                // Only the key is bound, to the single placeholder.
                stmt.bindLong(1, value.getCurrentLocationTime());
            }
        };
        this.__updateAdapterOfLocationTrackingEntity = new EntityDeletionOrUpdateAdapter<LocationTrackingEntity>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw and undoes this statement's changes.
                // There are 33 placeholders: the 32 SET values in insert order, followed by the
                // WHERE key.
                return "UPDATE OR ABORT `TABLE_TRACKING_DATA` SET `currentLocationTime` = ?,`latitude` = ?,`longitude` = ?,`batteryLevel` = ?,`speed` = ?,`distanceFromLastLoc` = ?,`locationSource` = ?,`dateFormat` = ?,`accuracy` = ?,`altitude` = ?,`bearing` = ?,`hasAccuracy` = ?,`hasBearing` = ?,`hasSpeed` = ?,`lastLatitude` = ?,`lastLongitude` = ?,`isFirstPoint` = ?,`prevLocationTime` = ?,`phoneSignalStrength` = ?,`isGSM` = ?,`networkType` = ?,`isNetworkMetered` = ?,`mobileDataNetworkType` = ?,`appStatus` = ?,`acceleration1` = ?,`acceleration2` = ?,`acceleration3` = ?,`acceleration4` = ?,`acceleration5` = ?,`bootElapsedTime` = ?,`fixElapsedTime` = ?,`fixEpochTime` = ? WHERE `currentLocationTime` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocationTrackingEntity value) {
                // Indexes 1 to 32 repeat the insert binding exactly, and the row to change is
                // found through index 33.
                stmt.bindLong(1, value.getCurrentLocationTime());
                stmt.bindDouble(2, value.getLatitude());
                stmt.bindDouble(3, value.getLongitude());
                stmt.bindDouble(4, value.getBatteryLevel());
                stmt.bindDouble(5, value.getSpeed());
                stmt.bindDouble(6, value.getDistanceFromLastLoc());
                if (value.getLocationSource() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getLocationSource());
                }
                if (value.getDateFormat() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getDateFormat());
                }
                stmt.bindDouble(9, value.getAccuracy());
                stmt.bindDouble(10, value.getAltitude());
                stmt.bindDouble(11, value.getBearing());
                if (value.getHasAccuracy() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getHasAccuracy());
                }
                if (value.getHasBearing() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getHasBearing());
                }
                if (value.getHasSpeed() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getHasSpeed());
                }
                stmt.bindDouble(15, value.getLastLatitude());
                stmt.bindDouble(16, value.getLastLongitude());
                if (value.getIsFirstPoint() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getIsFirstPoint());
                }
                stmt.bindLong(18, value.getPrevLocationTime());
                stmt.bindLong(19, value.getPhoneSignalStrength());
                if (value.getIsGSM() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getIsGSM());
                }
                if (value.getNetworkType() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getNetworkType());
                }
                if (value.getIsNetworkMetered() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getIsNetworkMetered());
                }
                if (value.getMobileDataNetworkType() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getMobileDataNetworkType());
                }
                if (value.getAppStatus() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getAppStatus());
                }
                stmt.bindDouble(25, value.getAcceleration1());
                stmt.bindDouble(26, value.getAcceleration2());
                stmt.bindDouble(27, value.getAcceleration3());
                stmt.bindDouble(28, value.getAcceleration4());
                stmt.bindDouble(29, value.getAcceleration5());
                stmt.bindLong(30, value.getBootElapsedTime());
                stmt.bindLong(31, value.getFixElapsedTime());
                stmt.bindLong(32, value.getFixEpochTime());
                // The WHERE value is the entity's own currentLocationTime, the same value set at
                // index 1, so an update can change the other columns but never moves a row to a
                // new time. For a time of 5000, both index 1 and index 33 receive 5000.
                stmt.bindLong(33, value.getCurrentLocationTime());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so every row of the table is removed.
                final String query = "DELETE FROM TABLE_TRACKING_DATA";
                return query;
            }
        };
        this.__preparedStmtOfDeleteTrackingRecords = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The 2000 margin is added inside SQL, so callers pass the raw threshold. For
                // clUtc 10000, rows with prevLocationTime up to and including 12000 are deleted.
                final String query = "DELETE FROM TABLE_TRACKING_DATA WHERE prevLocationTime <= (? + 2000)";
                return query;
            }
        };
    }

    @Override
    public long insert(final LocationTrackingEntity pingData) {
        // Throws if the caller is inside a suspending Room transaction, where this blocking call
        // is not allowed.
        __db.assertNotSuspendingTransaction();
        // The insert runs in its own transaction, so it is committed or rolled back as one unit.
        __db.beginTransaction();
        try {
            // Returns the new row id, or -1 when OR IGNORE skipped the row.
            long _insertResult =
                    __insertionAdapterOfLocationTrackingEntity.insertAndReturnId(pingData);
            // The transaction is marked successful only after the insert returns. If the insert
            // throws, this line is skipped and endTransaction rolls back.
            __db.setTransactionSuccessful();
            return _insertResult;
        } finally {
            // Always ends the transaction, committing it when it was marked successful and rolling
            // it back otherwise.
            __db.endTransaction();
        }
    }

    @Override
    public int countOlderThan(String dateFormat) {
        // dateFormat is compared as text, so the order follows characters, not numbers: "10" <=
        // "9" is true. The count follows time order only when the stored strings sort that way.
        final String _sql = "SELECT COUNT(*) FROM TABLE_TRACKING_DATA WHERE dateFormat <= ?";
        // The 1 is the argument count. The query object comes from Room's pool and goes back in
        // finally through release.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // With a null argument the WHERE becomes dateFormat <= NULL, which is never true, so the
        // method returns 0.
        if (dateFormat == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, dateFormat);
        }
        __db.assertNotSuspendingTransaction();
        // false asks for the cursor as returned, without copying it, and null passes no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) yields exactly one row, so the 0 branch only covers a cursor that has none.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, on success and on exception
            // alike.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<LocationTrackingEntity> getAllSince(long clUtc) {
        // Selects rows at or before clUtc, oldest first, capped at 30. With times 100, 200 and 300
        // and clUtc 250, it returns the 100 row and then the 200 row.
        final String _sql2 = "SELECT * FROM TABLE_TRACKING_DATA WHERE currentLocationTime <= ? ORDER BY currentLocationTime ASC LIMIT 30";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql2, 1);
        int _argIndex = 1;
        // The single placeholder takes clUtc as a long.
        _statement.bindLong(_argIndex, clUtc);
        __db.assertNotSuspendingTransaction();
        // Same assertion as insert, made before the query runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop. A missing column throws
            // IllegalArgumentException rather than reading the wrong field.
            final int _cursorIndexOfCurrentLocationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLocationTime");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
            final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
            final int _cursorIndexOfDistanceFromLastLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceFromLastLoc");
            final int _cursorIndexOfLocationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "locationSource");
            final int _cursorIndexOfDateFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFormat");
            final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
            final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
            final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "bearing");
            final int _cursorIndexOfHasAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAccuracy");
            final int _cursorIndexOfHasBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBearing");
            final int _cursorIndexOfHasSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSpeed");
            final int _cursorIndexOfLastLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLatitude");
            final int _cursorIndexOfLastLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLongitude");
            final int _cursorIndexOfIsFirstPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstPoint");
            final int _cursorIndexOfPrevLocationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "prevLocationTime");
            final int _cursorIndexOfPhoneSignalStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneSignalStrength");
            final int _cursorIndexOfIsGSM = CursorUtil.getColumnIndexOrThrow(_cursor, "isGSM");
            final int _cursorIndexOfNetworkType = CursorUtil.getColumnIndexOrThrow(_cursor, "networkType");
            final int _cursorIndexOfIsNetworkMetered = CursorUtil.getColumnIndexOrThrow(_cursor, "isNetworkMetered");
            final int _cursorIndexOfMobileDataNetworkType = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileDataNetworkType");
            final int _cursorIndexOfAppStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "appStatus");
            final int _cursorIndexOfAcceleration1 = CursorUtil.getColumnIndexOrThrow(_cursor, "acceleration1");
            final int _cursorIndexOfAcceleration2 = CursorUtil.getColumnIndexOrThrow(_cursor, "acceleration2");
            final int _cursorIndexOfAcceleration3 = CursorUtil.getColumnIndexOrThrow(_cursor, "acceleration3");
            final int _cursorIndexOfAcceleration4 = CursorUtil.getColumnIndexOrThrow(_cursor, "acceleration4");
            final int _cursorIndexOfAcceleration5 = CursorUtil.getColumnIndexOrThrow(_cursor, "acceleration5");
            final int _cursorIndexOfBootElapsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bootElapsedTime");
            final int _cursorIndexOfFixElapsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fixElapsedTime");
            final int _cursorIndexOfFixEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fixEpochTime");
            // Sized from the row count, which the LIMIT keeps at 30 or fewer.
            final List<LocationTrackingEntity> _result = new ArrayList<LocationTrackingEntity>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row. No rows
            // gives an empty list, never null.
            while (_cursor.moveToNext()) {
                final LocationTrackingEntity _item;
                final long _tmpCurrentLocationTime;
                // Numeric columns are read as primitives, so a NULL stored there comes back as 0,
                // while String columns return null for NULL.
                _tmpCurrentLocationTime = _cursor.getLong(_cursorIndexOfCurrentLocationTime);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final double _tmpBatteryLevel;
                _tmpBatteryLevel = _cursor.getDouble(_cursorIndexOfBatteryLevel);
                final double _tmpSpeed;
                _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
                final double _tmpDistanceFromLastLoc;
                _tmpDistanceFromLastLoc = _cursor.getDouble(_cursorIndexOfDistanceFromLastLoc);
                final String _tmpLocationSource;
                _tmpLocationSource = _cursor.getString(_cursorIndexOfLocationSource);
                final String _tmpDateFormat;
                _tmpDateFormat = _cursor.getString(_cursorIndexOfDateFormat);
                final double _tmpAccuracy;
                _tmpAccuracy = _cursor.getDouble(_cursorIndexOfAccuracy);
                final double _tmpAltitude;
                _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
                final double _tmpBearing;
                _tmpBearing = _cursor.getDouble(_cursorIndexOfBearing);
                final String _tmpHasAccuracy;
                _tmpHasAccuracy = _cursor.getString(_cursorIndexOfHasAccuracy);
                final String _tmpHasBearing;
                _tmpHasBearing = _cursor.getString(_cursorIndexOfHasBearing);
                final String _tmpHasSpeed;
                _tmpHasSpeed = _cursor.getString(_cursorIndexOfHasSpeed);
                final double _tmpLastLatitude;
                _tmpLastLatitude = _cursor.getDouble(_cursorIndexOfLastLatitude);
                final double _tmpLastLongitude;
                _tmpLastLongitude = _cursor.getDouble(_cursorIndexOfLastLongitude);
                final String _tmpIsFirstPoint;
                _tmpIsFirstPoint = _cursor.getString(_cursorIndexOfIsFirstPoint);
                final long _tmpPrevLocationTime;
                _tmpPrevLocationTime = _cursor.getLong(_cursorIndexOfPrevLocationTime);
                final int _tmpPhoneSignalStrength;
                // Read with getInt, while the insert and update bindings write this field through
                // bindLong.
                _tmpPhoneSignalStrength = _cursor.getInt(_cursorIndexOfPhoneSignalStrength);
                final String _tmpIsGSM;
                _tmpIsGSM = _cursor.getString(_cursorIndexOfIsGSM);
                final String _tmpNetworkType;
                _tmpNetworkType = _cursor.getString(_cursorIndexOfNetworkType);
                final String _tmpIsNetworkMetered;
                _tmpIsNetworkMetered = _cursor.getString(_cursorIndexOfIsNetworkMetered);
                final String _tmpMobileDataNetworkType;
                _tmpMobileDataNetworkType = _cursor.getString(_cursorIndexOfMobileDataNetworkType);
                final String _tmpAppStatus;
                _tmpAppStatus = _cursor.getString(_cursorIndexOfAppStatus);
                final double _tmpAcceleration1;
                _tmpAcceleration1 = _cursor.getDouble(_cursorIndexOfAcceleration1);
                final double _tmpAcceleration2;
                _tmpAcceleration2 = _cursor.getDouble(_cursorIndexOfAcceleration2);
                final double _tmpAcceleration3;
                _tmpAcceleration3 = _cursor.getDouble(_cursorIndexOfAcceleration3);
                final double _tmpAcceleration4;
                _tmpAcceleration4 = _cursor.getDouble(_cursorIndexOfAcceleration4);
                final double _tmpAcceleration5;
                _tmpAcceleration5 = _cursor.getDouble(_cursorIndexOfAcceleration5);
                final long _tmpBootElapsedTime;
                _tmpBootElapsedTime = _cursor.getLong(_cursorIndexOfBootElapsedTime);
                final long _tmpFixElapsedTime;
                _tmpFixElapsedTime = _cursor.getLong(_cursorIndexOfFixElapsedTime);
                final long _tmpFixEpochTime;
                _tmpFixEpochTime = _cursor.getLong(_cursorIndexOfFixEpochTime);
                // The arguments follow the same 32-column order as the INSERT, so each entity
                // field lines up with its column.
                _item = new LocationTrackingEntity(_tmpCurrentLocationTime,_tmpLatitude,_tmpLongitude,_tmpBatteryLevel,_tmpSpeed,_tmpDistanceFromLastLoc,_tmpLocationSource,_tmpDateFormat,_tmpAccuracy,_tmpAltitude,_tmpBearing,_tmpHasAccuracy,_tmpHasBearing,_tmpHasSpeed,_tmpLastLatitude,_tmpLastLongitude,_tmpIsFirstPoint,_tmpPrevLocationTime,_tmpPhoneSignalStrength,_tmpIsGSM,_tmpNetworkType,_tmpIsNetworkMetered,_tmpMobileDataNetworkType,_tmpAppStatus,_tmpAcceleration1,_tmpAcceleration2,_tmpAcceleration3,_tmpAcceleration4,_tmpAcceleration5,_tmpBootElapsedTime,_tmpFixElapsedTime,_tmpFixEpochTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LocationTrackingEntity getNext() {
        // Returns the row with the largest currentLocationTime, or null when the table is empty.
        // With times 100 and 300, it returns the 300 row.
        final String _sql = "SELECT * FROM TABLE_TRACKING_DATA ORDER BY currentLocationTime DESC LIMIT 1";
        // The 0 means this query has no placeholders to bind.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Uses the same by-name lookup as getAllSince, and it runs even when the table is
            // empty.
            final int _cursorIndexOfCurrentLocationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLocationTime");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
            final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
            final int _cursorIndexOfDistanceFromLastLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceFromLastLoc");
            final int _cursorIndexOfLocationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "locationSource");
            final int _cursorIndexOfDateFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFormat");
            final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
            final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
            final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "bearing");
            final int _cursorIndexOfHasAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAccuracy");
            final int _cursorIndexOfHasBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBearing");
            final int _cursorIndexOfHasSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSpeed");
            final int _cursorIndexOfLastLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLatitude");
            final int _cursorIndexOfLastLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLongitude");
            final int _cursorIndexOfIsFirstPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstPoint");
            final int _cursorIndexOfPrevLocationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "prevLocationTime");
            final int _cursorIndexOfPhoneSignalStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneSignalStrength");
            final int _cursorIndexOfIsGSM = CursorUtil.getColumnIndexOrThrow(_cursor, "isGSM");
            final int _cursorIndexOfNetworkType = CursorUtil.getColumnIndexOrThrow(_cursor, "networkType");
            final int _cursorIndexOfIsNetworkMetered = CursorUtil.getColumnIndexOrThrow(_cursor, "isNetworkMetered");
            final int _cursorIndexOfMobileDataNetworkType = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileDataNetworkType");
            final int _cursorIndexOfAppStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "appStatus");
            final int _cursorIndexOfAcceleration1 = CursorUtil.getColumnIndexOrThrow(_cursor, "acceleration1");
            final int _cursorIndexOfAcceleration2 = CursorUtil.getColumnIndexOrThrow(_cursor, "acceleration2");
            final int _cursorIndexOfAcceleration3 = CursorUtil.getColumnIndexOrThrow(_cursor, "acceleration3");
            final int _cursorIndexOfAcceleration4 = CursorUtil.getColumnIndexOrThrow(_cursor, "acceleration4");
            final int _cursorIndexOfAcceleration5 = CursorUtil.getColumnIndexOrThrow(_cursor, "acceleration5");
            final int _cursorIndexOfBootElapsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bootElapsedTime");
            final int _cursorIndexOfFixElapsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fixElapsedTime");
            final int _cursorIndexOfFixEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fixEpochTime");
            final LocationTrackingEntity _result;
            // moveToFirst is false for an empty table, which leads to the null result below.
            if(_cursor.moveToFirst()) {
                final long _tmpCurrentLocationTime;
                _tmpCurrentLocationTime = _cursor.getLong(_cursorIndexOfCurrentLocationTime);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final double _tmpBatteryLevel;
                _tmpBatteryLevel = _cursor.getDouble(_cursorIndexOfBatteryLevel);
                final double _tmpSpeed;
                _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
                final double _tmpDistanceFromLastLoc;
                _tmpDistanceFromLastLoc = _cursor.getDouble(_cursorIndexOfDistanceFromLastLoc);
                final String _tmpLocationSource;
                _tmpLocationSource = _cursor.getString(_cursorIndexOfLocationSource);
                final String _tmpDateFormat;
                _tmpDateFormat = _cursor.getString(_cursorIndexOfDateFormat);
                final double _tmpAccuracy;
                _tmpAccuracy = _cursor.getDouble(_cursorIndexOfAccuracy);
                final double _tmpAltitude;
                _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
                final double _tmpBearing;
                _tmpBearing = _cursor.getDouble(_cursorIndexOfBearing);
                final String _tmpHasAccuracy;
                _tmpHasAccuracy = _cursor.getString(_cursorIndexOfHasAccuracy);
                final String _tmpHasBearing;
                _tmpHasBearing = _cursor.getString(_cursorIndexOfHasBearing);
                final String _tmpHasSpeed;
                _tmpHasSpeed = _cursor.getString(_cursorIndexOfHasSpeed);
                final double _tmpLastLatitude;
                _tmpLastLatitude = _cursor.getDouble(_cursorIndexOfLastLatitude);
                final double _tmpLastLongitude;
                _tmpLastLongitude = _cursor.getDouble(_cursorIndexOfLastLongitude);
                final String _tmpIsFirstPoint;
                _tmpIsFirstPoint = _cursor.getString(_cursorIndexOfIsFirstPoint);
                final long _tmpPrevLocationTime;
                _tmpPrevLocationTime = _cursor.getLong(_cursorIndexOfPrevLocationTime);
                final int _tmpPhoneSignalStrength;
                _tmpPhoneSignalStrength = _cursor.getInt(_cursorIndexOfPhoneSignalStrength);
                final String _tmpIsGSM;
                _tmpIsGSM = _cursor.getString(_cursorIndexOfIsGSM);
                final String _tmpNetworkType;
                _tmpNetworkType = _cursor.getString(_cursorIndexOfNetworkType);
                final String _tmpIsNetworkMetered;
                _tmpIsNetworkMetered = _cursor.getString(_cursorIndexOfIsNetworkMetered);
                final String _tmpMobileDataNetworkType;
                _tmpMobileDataNetworkType = _cursor.getString(_cursorIndexOfMobileDataNetworkType);
                final String _tmpAppStatus;
                _tmpAppStatus = _cursor.getString(_cursorIndexOfAppStatus);
                final double _tmpAcceleration1;
                _tmpAcceleration1 = _cursor.getDouble(_cursorIndexOfAcceleration1);
                final double _tmpAcceleration2;
                _tmpAcceleration2 = _cursor.getDouble(_cursorIndexOfAcceleration2);
                final double _tmpAcceleration3;
                _tmpAcceleration3 = _cursor.getDouble(_cursorIndexOfAcceleration3);
                final double _tmpAcceleration4;
                _tmpAcceleration4 = _cursor.getDouble(_cursorIndexOfAcceleration4);
                final double _tmpAcceleration5;
                _tmpAcceleration5 = _cursor.getDouble(_cursorIndexOfAcceleration5);
                final long _tmpBootElapsedTime;
                _tmpBootElapsedTime = _cursor.getLong(_cursorIndexOfBootElapsedTime);
                final long _tmpFixElapsedTime;
                _tmpFixElapsedTime = _cursor.getLong(_cursorIndexOfFixElapsedTime);
                final long _tmpFixEpochTime;
                _tmpFixEpochTime = _cursor.getLong(_cursorIndexOfFixEpochTime);
                _result = new LocationTrackingEntity(_tmpCurrentLocationTime,_tmpLatitude,_tmpLongitude,_tmpBatteryLevel,_tmpSpeed,_tmpDistanceFromLastLoc,_tmpLocationSource,_tmpDateFormat,_tmpAccuracy,_tmpAltitude,_tmpBearing,_tmpHasAccuracy,_tmpHasBearing,_tmpHasSpeed,_tmpLastLatitude,_tmpLastLongitude,_tmpIsFirstPoint,_tmpPrevLocationTime,_tmpPhoneSignalStrength,_tmpIsGSM,_tmpNetworkType,_tmpIsNetworkMetered,_tmpMobileDataNetworkType,_tmpAppStatus,_tmpAcceleration1,_tmpAcceleration2,_tmpAcceleration3,_tmpAcceleration4,_tmpAcceleration5,_tmpBootElapsedTime,_tmpFixElapsedTime,_tmpFixEpochTime);
            } else {
                // Callers must handle null here, because no exception signals the empty case.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countAll() {
        // Counts every row, with no filter.
        final String _sql = "SELECT COUNT(*) FROM TABLE_TRACKING_DATA";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) always returns one row, so 0 is only a fallback.
            if (_cursor.moveToFirst()) {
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

    @Override
    public int countSince(long clUtc) {
        // Counts the rows that getAllSince would select, but without its LIMIT 30. With 45
        // matching rows this returns 45 while getAllSince returns 30. The ORDER BY has no effect
        // on the count.
        final String _sql2 = "SELECT COUNT(*) FROM TABLE_TRACKING_DATA WHERE currentLocationTime <= ? ORDER BY currentLocationTime ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql2, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, clUtc);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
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

    // Deletes the records whose previous location time is at most clUtc + 2000.
    @Override
    public int countUpTo(long clUtc) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is reused across calls and must be released after use, which the
        // finally block does once the transaction ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTrackingRecords.acquire();
        int _argIndex = 1;
        // clUtc fills the only placeholder, the one to the left of the + 2000 in the SQL.
        _stmt.bindLong(_argIndex, clUtc);
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns how many rows were deleted, or 0 when none matched.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Released after endTransaction, so the statement is free for the next call even if
            // the delete threw.
            __preparedStmtOfDeleteTrackingRecords.release(_stmt);
        }
    }

    // Deletes all tracking records.
    @Override
    public int countUnsynced() {
        __db.assertNotSuspendingTransaction();
        // Acquires the shared unconditional delete, which has nothing to bind.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // The result is the number of rows removed: 12 for a table of 12 rows, and 0 for an
            // empty one.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Returns the statement for reuse after the transaction has closed.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<LocationTrackingEntity> getFirstBatch(int limit) {
        // Returns the oldest rows first, as many as limit allows. A limit of 0 gives an empty
        // list, and a negative limit, which SQLite treats as having no bound, returns every row.
        final String _sql = "SELECT * FROM TABLE_TRACKING_DATA ORDER BY currentLocationTime ASC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int limit is widened to long for binding.
        _statement.bindLong(_argIndex, limit);

        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Uses the same column lookup and row mapping as getAllSince; only the ordering
            // direction of the bound and the size limit differ.
            final int _cursorIndexOfCurrentLocationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "currentLocationTime");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryLevel");
            final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
            final int _cursorIndexOfDistanceFromLastLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceFromLastLoc");
            final int _cursorIndexOfLocationSource = CursorUtil.getColumnIndexOrThrow(_cursor, "locationSource");
            final int _cursorIndexOfDateFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFormat");
            final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
            final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
            final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "bearing");
            final int _cursorIndexOfHasAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAccuracy");
            final int _cursorIndexOfHasBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBearing");
            final int _cursorIndexOfHasSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSpeed");
            final int _cursorIndexOfLastLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLatitude");
            final int _cursorIndexOfLastLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLongitude");
            final int _cursorIndexOfIsFirstPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstPoint");
            final int _cursorIndexOfPrevLocationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "prevLocationTime");
            final int _cursorIndexOfPhoneSignalStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneSignalStrength");
            final int _cursorIndexOfIsGSM = CursorUtil.getColumnIndexOrThrow(_cursor, "isGSM");
            final int _cursorIndexOfNetworkType = CursorUtil.getColumnIndexOrThrow(_cursor, "networkType");
            final int _cursorIndexOfIsNetworkMetered = CursorUtil.getColumnIndexOrThrow(_cursor, "isNetworkMetered");
            final int _cursorIndexOfMobileDataNetworkType = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileDataNetworkType");
            final int _cursorIndexOfAppStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "appStatus");
            final int _cursorIndexOfAcceleration1 = CursorUtil.getColumnIndexOrThrow(_cursor, "acceleration1");
            final int _cursorIndexOfAcceleration2 = CursorUtil.getColumnIndexOrThrow(_cursor, "acceleration2");
            final int _cursorIndexOfAcceleration3 = CursorUtil.getColumnIndexOrThrow(_cursor, "acceleration3");
            final int _cursorIndexOfAcceleration4 = CursorUtil.getColumnIndexOrThrow(_cursor, "acceleration4");
            final int _cursorIndexOfAcceleration5 = CursorUtil.getColumnIndexOrThrow(_cursor, "acceleration5");
            final int _cursorIndexOfBootElapsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bootElapsedTime");
            final int _cursorIndexOfFixElapsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fixElapsedTime");
            final int _cursorIndexOfFixEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fixEpochTime");
            // The capacity matches the number of rows the LIMIT let through.
            final List<LocationTrackingEntity> _result = new ArrayList<LocationTrackingEntity>(_cursor.getCount());
            // Each pass builds one entity, and no rows yields an empty list.
            while (_cursor.moveToNext()) {
                final LocationTrackingEntity _item;
                final long _tmpCurrentLocationTime;
                _tmpCurrentLocationTime = _cursor.getLong(_cursorIndexOfCurrentLocationTime);
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final double _tmpBatteryLevel;
                _tmpBatteryLevel = _cursor.getDouble(_cursorIndexOfBatteryLevel);
                final double _tmpSpeed;
                _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
                final double _tmpDistanceFromLastLoc;
                _tmpDistanceFromLastLoc = _cursor.getDouble(_cursorIndexOfDistanceFromLastLoc);
                final String _tmpLocationSource;
                _tmpLocationSource = _cursor.getString(_cursorIndexOfLocationSource);
                final String _tmpDateFormat;
                _tmpDateFormat = _cursor.getString(_cursorIndexOfDateFormat);
                final double _tmpAccuracy;
                _tmpAccuracy = _cursor.getDouble(_cursorIndexOfAccuracy);
                final double _tmpAltitude;
                _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
                final double _tmpBearing;
                _tmpBearing = _cursor.getDouble(_cursorIndexOfBearing);
                final String _tmpHasAccuracy;
                _tmpHasAccuracy = _cursor.getString(_cursorIndexOfHasAccuracy);
                final String _tmpHasBearing;
                _tmpHasBearing = _cursor.getString(_cursorIndexOfHasBearing);
                final String _tmpHasSpeed;
                _tmpHasSpeed = _cursor.getString(_cursorIndexOfHasSpeed);
                final double _tmpLastLatitude;
                _tmpLastLatitude = _cursor.getDouble(_cursorIndexOfLastLatitude);
                final double _tmpLastLongitude;
                _tmpLastLongitude = _cursor.getDouble(_cursorIndexOfLastLongitude);
                final String _tmpIsFirstPoint;
                _tmpIsFirstPoint = _cursor.getString(_cursorIndexOfIsFirstPoint);
                final long _tmpPrevLocationTime;
                _tmpPrevLocationTime = _cursor.getLong(_cursorIndexOfPrevLocationTime);
                final int _tmpPhoneSignalStrength;
                _tmpPhoneSignalStrength = _cursor.getInt(_cursorIndexOfPhoneSignalStrength);
                final String _tmpIsGSM;
                _tmpIsGSM = _cursor.getString(_cursorIndexOfIsGSM);
                final String _tmpNetworkType;
                _tmpNetworkType = _cursor.getString(_cursorIndexOfNetworkType);
                final String _tmpIsNetworkMetered;
                _tmpIsNetworkMetered = _cursor.getString(_cursorIndexOfIsNetworkMetered);
                final String _tmpMobileDataNetworkType;
                _tmpMobileDataNetworkType = _cursor.getString(_cursorIndexOfMobileDataNetworkType);
                final String _tmpAppStatus;
                _tmpAppStatus = _cursor.getString(_cursorIndexOfAppStatus);
                final double _tmpAcceleration1;
                _tmpAcceleration1 = _cursor.getDouble(_cursorIndexOfAcceleration1);
                final double _tmpAcceleration2;
                _tmpAcceleration2 = _cursor.getDouble(_cursorIndexOfAcceleration2);
                final double _tmpAcceleration3;
                _tmpAcceleration3 = _cursor.getDouble(_cursorIndexOfAcceleration3);
                final double _tmpAcceleration4;
                _tmpAcceleration4 = _cursor.getDouble(_cursorIndexOfAcceleration4);
                final double _tmpAcceleration5;
                _tmpAcceleration5 = _cursor.getDouble(_cursorIndexOfAcceleration5);
                final long _tmpBootElapsedTime;
                _tmpBootElapsedTime = _cursor.getLong(_cursorIndexOfBootElapsedTime);
                final long _tmpFixElapsedTime;
                _tmpFixElapsedTime = _cursor.getLong(_cursorIndexOfFixElapsedTime);
                final long _tmpFixEpochTime;
                _tmpFixEpochTime = _cursor.getLong(_cursorIndexOfFixEpochTime);
                // The constructor argument order must stay aligned with the 32 columns.
                _item = new LocationTrackingEntity(_tmpCurrentLocationTime,_tmpLatitude,_tmpLongitude,_tmpBatteryLevel,_tmpSpeed,_tmpDistanceFromLastLoc,_tmpLocationSource,_tmpDateFormat,_tmpAccuracy,_tmpAltitude,_tmpBearing,_tmpHasAccuracy,_tmpHasBearing,_tmpHasSpeed,_tmpLastLatitude,_tmpLastLongitude,_tmpIsFirstPoint,_tmpPrevLocationTime,_tmpPhoneSignalStrength,_tmpIsGSM,_tmpNetworkType,_tmpIsNetworkMetered,_tmpMobileDataNetworkType,_tmpAppStatus,_tmpAcceleration1,_tmpAcceleration2,_tmpAcceleration3,_tmpAcceleration4,_tmpAcceleration5,_tmpBootElapsedTime,_tmpFixElapsedTime,_tmpFixEpochTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query in finally keeps both from leaking when
            // row mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
