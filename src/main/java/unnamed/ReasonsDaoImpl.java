/*
 * Room data-access implementation for TABLE_REASONS, mapping each row to a ReasonsEntity with
 * eight columns. The constructor builds reusable statements for insert, delete by id, update by id
 * and delete-all; the write methods run their statement inside a transaction. The read methods
 * acquire a one-off query, bind its arguments, and map cursor rows back to entities by column
 * name. Every method asserts it is off the main thread, and every cursor and statement is closed
 * or released in a finally block so an exception does not leak them.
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

public final class ReasonsDaoImpl implements ReasonsDao {
    /**
     * Supplies the connection, the transactions and the main-thread check used by every method.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ReasonsEntity>
            __insertionAdapterOfReasonsEntity;

    private final EntityDeletionOrUpdateAdapter<ReasonsEntity>
            __deletionAdapterOfReasonsEntity;

    private final EntityDeletionOrUpdateAdapter<ReasonsEntity>
            __updateAdapterOfReasonsEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ReasonsDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // Prepared once and rebound for each entity in a batch.
        this.__insertionAdapterOfReasonsEntity = new EntityInsertionAdapter<ReasonsEntity>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE skips a row whose key conflicts instead of failing the whole batch.
                return "INSERT OR IGNORE INTO `TABLE_REASONS` (`clientRefMasterId`,`clientRefMasterType`,`clientRefMasterCd`,`isDeleteFl`,`reasonCd`,`reasonName`,`reasonId`,`sequence`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ReasonsEntity value) {
                // Parameters are 1-based and follow the column order in the INSERT text, so both
                // must change together. The nullable string columns bind SQL NULL, while the id,
                // reasonId and sequence are primitives and are always bound as longs.
                stmt.bindLong(1, value.getClientRefMasterId());
                if (value.getClientRefMasterType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getClientRefMasterType());
                }
                if (value.getClientRefMasterCd() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getClientRefMasterCd());
                }
                if (value.getIsDeleteFl() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getIsDeleteFl());
                }
                if (value.getReasonCd() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getReasonCd());
                }
                if (value.getReasonName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getReasonName());
                }
                stmt.bindLong(7, value.getReasonId());
                stmt.bindLong(8, value.getSequence());
            }
        };
        this.__deletionAdapterOfReasonsEntity = new EntityDeletionOrUpdateAdapter<ReasonsEntity>(__db) {
            @Override
            public String createQuery() {
                // Deletes by clientRefMasterId alone, so that column acts as the row key here.
                return "DELETE FROM `TABLE_REASONS` WHERE `clientRefMasterId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ReasonsEntity value) {
                stmt.bindLong(1, value.getClientRefMasterId());
            }
        };
        this.__updateAdapterOfReasonsEntity = new EntityDeletionOrUpdateAdapter<ReasonsEntity>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT stops the statement on a constraint failure.
                return "UPDATE OR ABORT `TABLE_REASONS` SET `clientRefMasterId` = ?,`clientRefMasterType` = ?,`clientRefMasterCd` = ?,`isDeleteFl` = ?,`reasonCd` = ?,`reasonName` = ?,`reasonId` = ?,`sequence` = ? WHERE `clientRefMasterId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ReasonsEntity value) {
                stmt.bindLong(1, value.getClientRefMasterId());
                if (value.getClientRefMasterType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getClientRefMasterType());
                }
                if (value.getClientRefMasterCd() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getClientRefMasterCd());
                }
                if (value.getIsDeleteFl() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getIsDeleteFl());
                }
                if (value.getReasonCd() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getReasonCd());
                }
                if (value.getReasonName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getReasonName());
                }
                stmt.bindLong(7, value.getReasonId());
                stmt.bindLong(8, value.getSequence());
                // Parameter 9 is the WHERE key and uses the same getter as parameter 1, so the SET
                // clause writes the row's existing id back unchanged.
                stmt.bindLong(9, value.getClientRefMasterId());
            }
        };
        // Shared statement, acquired and released around each deleteAll call.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM TABLE_REASONS";
                return _query;
            }
        };
    }

    @Override
    public long[] insertAll(final List<? extends ReasonsEntity> entity) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // The whole list goes in one transaction, and the result holds one row id per entity
            // in list order. If an insert throws, setTransactionSuccessful is skipped and
            // endTransaction rolls back every row in the batch.
            final long[] _result = __insertionAdapterOfReasonsEntity.insertAndReturnIdsArray(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotMainThread();
        // Acquired before the transaction and released in finally after endTransaction, so the
        // shared statement is returned even when the delete throws.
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

    @Override
    public List<ReasonsEntity> getByReasonType(final String reasonType) {
        // Rows come back sorted by sequence, lowest first.
        final String _sql = "SELECT * FROM TABLE_REASONS WHERE  clientRefMasterType =? ORDER BY sequence ASC";
        // 1 is the number of ? placeholders; bind positions start at 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null reasonType binds NULL, and SQL "= NULL" is never true, so the result is an empty
        // list.
        if (reasonType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, reasonType);
        }
        __db.assertNotMainThread();
        // maybeCopy false keeps the live cursor instead of copying it into memory; no cancellation
        // signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are found by name, so the column order of SELECT * does not matter. A
            // missing column throws IllegalArgumentException before any row is read.
            final int _cursorIndexOfClientRefMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRefMasterId");
            final int _cursorIndexOfClientRefMasterType = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRefMasterType");
            final int _cursorIndexOfClientRefMasterCd = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRefMasterCd");
            final int _cursorIndexOfIsDeleteFl = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleteFl");
            final int _cursorIndexOfReasonCd = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonCd");
            final int _cursorIndexOfReasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonName");
            final int _cursorIndexOfReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonId");
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
            // Sized to the row count so the list never grows. No rows gives an empty list, not
            // null.
            final List<ReasonsEntity> _result = new ArrayList<ReasonsEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ReasonsEntity _item;
                final long _tmpClientRefMasterId;
                _tmpClientRefMasterId = _cursor.getLong(_cursorIndexOfClientRefMasterId);
                final String _tmpClientRefMasterType;
                // The string columns may come back null; the three numeric columns are read as
                // primitives.
                _tmpClientRefMasterType = _cursor.getString(_cursorIndexOfClientRefMasterType);
                final String _tmpClientRefMasterCd;
                _tmpClientRefMasterCd = _cursor.getString(_cursorIndexOfClientRefMasterCd);
                final String _tmpIsDeleteFl;
                _tmpIsDeleteFl = _cursor.getString(_cursorIndexOfIsDeleteFl);
                final String _tmpReasonCd;
                _tmpReasonCd = _cursor.getString(_cursorIndexOfReasonCd);
                final String _tmpReasonName;
                _tmpReasonName = _cursor.getString(_cursorIndexOfReasonName);
                final long _tmpReasonId;
                _tmpReasonId = _cursor.getLong(_cursorIndexOfReasonId);
                final long _tmpSequence;
                _tmpSequence = _cursor.getLong(_cursorIndexOfSequence);
                // Argument order follows the entity constructor: id, type, code, delete flag,
                // reason code, reason name, reasonId, sequence.
                _item = new ReasonsEntity(_tmpClientRefMasterId, _tmpClientRefMasterType, _tmpClientRefMasterCd, _tmpIsDeleteFl, _tmpReasonCd, _tmpReasonName, _tmpReasonId, _tmpSequence);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and returning the query to Room's pool happen whether mapping
            // succeeds or throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Integer> getReasonIds() {
        // Selects one column only, so it is read by index 0 rather than by name.
        final String _sql = "SELECT clientRefMasterId FROM TABLE_REASONS ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Integer _item;
                // NULL ids become null list entries; other ids are read as 32-bit ints.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getInt(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ReasonsEntity> getAll() {
        // Same mapping as getByReasonType, but with no filter and no ORDER BY, so the row order is
        // whatever SQLite returns.
        final String _sql = "SELECT * FROM TABLE_REASONS";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfClientRefMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRefMasterId");
            final int _cursorIndexOfClientRefMasterType = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRefMasterType");
            final int _cursorIndexOfClientRefMasterCd = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRefMasterCd");
            final int _cursorIndexOfIsDeleteFl = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleteFl");
            final int _cursorIndexOfReasonCd = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonCd");
            final int _cursorIndexOfReasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonName");
            final int _cursorIndexOfReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonId");
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
            final List<ReasonsEntity> _result = new ArrayList<ReasonsEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ReasonsEntity _item;
                final long _tmpClientRefMasterId;
                _tmpClientRefMasterId = _cursor.getLong(_cursorIndexOfClientRefMasterId);
                final String _tmpClientRefMasterType;
                _tmpClientRefMasterType = _cursor.getString(_cursorIndexOfClientRefMasterType);
                final String _tmpClientRefMasterCd;
                _tmpClientRefMasterCd = _cursor.getString(_cursorIndexOfClientRefMasterCd);
                final String _tmpIsDeleteFl;
                _tmpIsDeleteFl = _cursor.getString(_cursorIndexOfIsDeleteFl);
                final String _tmpReasonCd;
                _tmpReasonCd = _cursor.getString(_cursorIndexOfReasonCd);
                final String _tmpReasonName;
                _tmpReasonName = _cursor.getString(_cursorIndexOfReasonName);
                final long _tmpReasonId;
                _tmpReasonId = _cursor.getLong(_cursorIndexOfReasonId);
                final long _tmpSequence;
                _tmpSequence = _cursor.getLong(_cursorIndexOfSequence);
                _item = new ReasonsEntity(_tmpClientRefMasterId, _tmpClientRefMasterType, _tmpClientRefMasterCd, _tmpIsDeleteFl, _tmpReasonCd, _tmpReasonName, _tmpReasonId, _tmpSequence);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ReasonsEntity findByReasonCd(final String reasonName, final String reasonType) {
        // Filters on reasonName and clientRefMasterType; the reasonCd column takes no part in the
        // match.
        final String _sql = "SELECT * FROM TABLE_REASONS WHERE reasonName =? AND clientRefMasterType =? ";
        // Two placeholders, bound at positions 1 and 2 below in the order they appear in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (reasonName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, reasonName);
        }
        _argIndex = 2;
        if (reasonType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, reasonType);
        }
        __db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfClientRefMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRefMasterId");
            final int _cursorIndexOfClientRefMasterType = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRefMasterType");
            final int _cursorIndexOfClientRefMasterCd = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRefMasterCd");
            final int _cursorIndexOfIsDeleteFl = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleteFl");
            final int _cursorIndexOfReasonCd = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonCd");
            final int _cursorIndexOfReasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonName");
            final int _cursorIndexOfReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonId");
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
            final ReasonsEntity _result;
            // Only the first returned row is mapped, and further matches are ignored. There is no
            // ORDER BY, so which row comes first is not fixed. No match, or a null argument,
            // returns null.
            if (_cursor.moveToFirst()) {
                final long _tmpClientRefMasterId;
                _tmpClientRefMasterId = _cursor.getLong(_cursorIndexOfClientRefMasterId);
                final String _tmpClientRefMasterType;
                _tmpClientRefMasterType = _cursor.getString(_cursorIndexOfClientRefMasterType);
                final String _tmpClientRefMasterCd;
                _tmpClientRefMasterCd = _cursor.getString(_cursorIndexOfClientRefMasterCd);
                final String _tmpIsDeleteFl;
                _tmpIsDeleteFl = _cursor.getString(_cursorIndexOfIsDeleteFl);
                final String _tmpReasonCd;
                _tmpReasonCd = _cursor.getString(_cursorIndexOfReasonCd);
                final String _tmpReasonName;
                _tmpReasonName = _cursor.getString(_cursorIndexOfReasonName);
                final long _tmpReasonId;
                _tmpReasonId = _cursor.getLong(_cursorIndexOfReasonId);
                final long _tmpSequence;
                _tmpSequence = _cursor.getLong(_cursorIndexOfSequence);
                _result = new ReasonsEntity(_tmpClientRefMasterId, _tmpClientRefMasterType, _tmpClientRefMasterCd, _tmpIsDeleteFl, _tmpReasonCd, _tmpReasonName, _tmpReasonId, _tmpSequence);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ReasonsEntity findByReasonId(final String reasonId, final String reasonType) {
        // reasonId is bound as text and compared with clientRefMasterId, not with the reasonId
        // column.
        final String _sql = "SELECT * FROM TABLE_REASONS WHERE clientRefMasterId  =? AND clientRefMasterType =? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (reasonId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, reasonId);
        }
        _argIndex = 2;
        if (reasonType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, reasonType);
        }
        __db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfClientRefMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRefMasterId");
            final int _cursorIndexOfClientRefMasterType = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRefMasterType");
            final int _cursorIndexOfClientRefMasterCd = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRefMasterCd");
            final int _cursorIndexOfIsDeleteFl = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleteFl");
            final int _cursorIndexOfReasonCd = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonCd");
            final int _cursorIndexOfReasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonName");
            final int _cursorIndexOfReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonId");
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
            final ReasonsEntity _result;
            // Returns null when no row matches both values, including when either argument is
            // null.
            if (_cursor.moveToFirst()) {
                final long _tmpClientRefMasterId;
                _tmpClientRefMasterId = _cursor.getLong(_cursorIndexOfClientRefMasterId);
                final String _tmpClientRefMasterType;
                _tmpClientRefMasterType = _cursor.getString(_cursorIndexOfClientRefMasterType);
                final String _tmpClientRefMasterCd;
                _tmpClientRefMasterCd = _cursor.getString(_cursorIndexOfClientRefMasterCd);
                final String _tmpIsDeleteFl;
                _tmpIsDeleteFl = _cursor.getString(_cursorIndexOfIsDeleteFl);
                final String _tmpReasonCd;
                _tmpReasonCd = _cursor.getString(_cursorIndexOfReasonCd);
                final String _tmpReasonName;
                _tmpReasonName = _cursor.getString(_cursorIndexOfReasonName);
                final long _tmpReasonId;
                _tmpReasonId = _cursor.getLong(_cursorIndexOfReasonId);
                final long _tmpSequence;
                _tmpSequence = _cursor.getLong(_cursorIndexOfSequence);
                _result = new ReasonsEntity(_tmpClientRefMasterId, _tmpClientRefMasterType, _tmpClientRefMasterCd, _tmpIsDeleteFl, _tmpReasonCd, _tmpReasonName, _tmpReasonId, _tmpSequence);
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
