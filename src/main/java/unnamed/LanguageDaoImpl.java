/*
 * Room data-access implementation for TABLE_LANGUAGE rows mapped to LanguageEntity and keyed by
 * clientRefMasterId. The constructor prepares an insertion adapter, delete and update adapters,
 * and a shared delete-all statement against the given RoomDatabase; insertAll and deleteAll run
 * inside transactions. The three queries acquire a pooled RoomSQLiteQuery, bind their argument,
 * read columns by name through a cursor, and close the cursor and release the query in finally
 * blocks. Each method asserts first that it is not running inside a suspending transaction.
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

public final class LanguageDaoImpl implements LanguageDao {
  /**
   * Every adapter and statement below is bound to this database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LanguageEntity> __insertionAdapterOfLanguageEntity;

  private final EntityDeletionOrUpdateAdapter<LanguageEntity> __deletionAdapterOfLanguageEntity;

  private final EntityDeletionOrUpdateAdapter<LanguageEntity> __updateAdapterOfLanguageEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LanguageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // OR IGNORE skips a row that hits a constraint conflict instead of failing the batch;
    // insertAndReturnIdsArray then reports -1 for that row.
    this.__insertionAdapterOfLanguageEntity = new EntityInsertionAdapter<LanguageEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `TABLE_LANGUAGE` (`clientRefMasterId`,`clientRefMasterType`,`clientRefMasterCd`,`isDeleteFlag`,`languageName`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LanguageEntity value) {
        // Parameter positions follow the column list; each nullable string is bound as SQL NULL
        // because the framework statement rejects a null string.
        statement.bindLong(1, value.getClientRefMasterId());
        if (value.getClientRefMasterType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getClientRefMasterType());
        }
        if (value.getClientRefMasterCd() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getClientRefMasterCd());
        }
        if (value.getIsDeleteFlag() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getIsDeleteFlag());
        }
        if (value.getLanguageName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getLanguageName());
        }
      }
    };
    // Deletes by primary key only; the other fields of the passed entity are ignored.
    this.__deletionAdapterOfLanguageEntity = new EntityDeletionOrUpdateAdapter<LanguageEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TABLE_LANGUAGE` WHERE `clientRefMasterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LanguageEntity value) {
        statement.bindLong(1, value.getClientRefMasterId());
      }
    };
    // OR ABORT reverts the failing statement on a constraint conflict.
    this.__updateAdapterOfLanguageEntity = new EntityDeletionOrUpdateAdapter<LanguageEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `TABLE_LANGUAGE` SET `clientRefMasterId` = ?,`clientRefMasterType` = ?,`clientRefMasterCd` = ?,`isDeleteFlag` = ?,`languageName` = ? WHERE `clientRefMasterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LanguageEntity value) {
        statement.bindLong(1, value.getClientRefMasterId());
        if (value.getClientRefMasterType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getClientRefMasterType());
        }
        if (value.getClientRefMasterCd() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getClientRefMasterCd());
        }
        if (value.getIsDeleteFlag() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getIsDeleteFlag());
        }
        if (value.getLanguageName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getLanguageName());
        }
        // The sixth parameter is the WHERE key, taken from the same entity as the first, so an
        // update never moves a row to a different id.
        statement.bindLong(6, value.getClientRefMasterId());
      }
    };
    // Compiled once and shared; acquire and release bracket each use.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TABLE_LANGUAGE";
        return _query;
      }
    };
  }

  @Override
  public long[] insertAll(final List<? extends LanguageEntity> list) {
    // Room's guard against blocking calls made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction makes the batch all-or-nothing: if an insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row from this call.
    __db.beginTransaction();
    final long[] _result;
    try {
      // One id per list element, in list order; an empty list gives an empty array.
      _result = __insertionAdapterOfLanguageEntity.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after endTransaction, in
    // finally, so it returns to the shared slot even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    final int _result;
    try {
      // Number of rows removed; 0 for an empty table.
      _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
    return _result;
  }

  @Override
  public LanguageEntity findByLanguageName(final String name) {
    // LIKE is not an exact match: SQLite compares ASCII letters case-insensitively and treats % or
    // _ in the caller's value as wildcards, so "english" finds "English".
    final String _sql = "SELECT * FROM TABLE_LANGUAGE WHERE languageName LIKE ?";
    // Pooled query with room for one argument; it must be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and LIKE NULL matches nothing, so the method then returns null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so SELECT * column order does not matter; a missing column
      // throws.
      final int _cursorIndexOfClientRefMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRefMasterId");
      final int _cursorIndexOfClientRefMasterType = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRefMasterType");
      final int _cursorIndexOfClientRefMasterCd = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRefMasterCd");
      final int _cursorIndexOfIsDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleteFlag");
      final int _cursorIndexOfLanguageName = CursorUtil.getColumnIndexOrThrow(_cursor, "languageName");
      final LanguageEntity _result;
      // Only the first matching row is read; with several matches, the query has no ORDER BY, so
      // which row comes first is not fixed. No match returns null.
      if (_cursor.moveToFirst()) {
        final long _tmpClientRefMasterId;
        _tmpClientRefMasterId = _cursor.getLong(_cursorIndexOfClientRefMasterId);
        final String _tmpClientRefMasterType;
        _tmpClientRefMasterType = _cursor.getString(_cursorIndexOfClientRefMasterType);
        final String _tmpClientRefMasterCd;
        _tmpClientRefMasterCd = _cursor.getString(_cursorIndexOfClientRefMasterCd);
        final String _tmpIsDeleteFlag;
        _tmpIsDeleteFlag = _cursor.getString(_cursorIndexOfIsDeleteFlag);
        final String _tmpLanguageName;
        _tmpLanguageName = _cursor.getString(_cursorIndexOfLanguageName);
        _result = new LanguageEntity(_tmpClientRefMasterId,_tmpClientRefMasterType,_tmpClientRefMasterCd,_tmpIsDeleteFlag,_tmpLanguageName);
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
  public List<LanguageEntity> getAll() {
    final String _sql = "SELECT * FROM TABLE_LANGUAGE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClientRefMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRefMasterId");
      final int _cursorIndexOfClientRefMasterType = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRefMasterType");
      final int _cursorIndexOfClientRefMasterCd = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRefMasterCd");
      final int _cursorIndexOfIsDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleteFlag");
      final int _cursorIndexOfLanguageName = CursorUtil.getColumnIndexOrThrow(_cursor, "languageName");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<LanguageEntity> _result = new ArrayList<LanguageEntity>(_cursor.getCount());
      // Each row becomes a new LanguageEntity built from the same five columns as the single-row
      // lookups.
      while (_cursor.moveToNext()) {
        final LanguageEntity _item;
        final long _tmpClientRefMasterId;
        _tmpClientRefMasterId = _cursor.getLong(_cursorIndexOfClientRefMasterId);
        final String _tmpClientRefMasterType;
        _tmpClientRefMasterType = _cursor.getString(_cursorIndexOfClientRefMasterType);
        final String _tmpClientRefMasterCd;
        _tmpClientRefMasterCd = _cursor.getString(_cursorIndexOfClientRefMasterCd);
        final String _tmpIsDeleteFlag;
        _tmpIsDeleteFlag = _cursor.getString(_cursorIndexOfIsDeleteFlag);
        final String _tmpLanguageName;
        _tmpLanguageName = _cursor.getString(_cursorIndexOfLanguageName);
        _item = new LanguageEntity(_tmpClientRefMasterId,_tmpClientRefMasterType,_tmpClientRefMasterCd,_tmpIsDeleteFlag,_tmpLanguageName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LanguageEntity findByClientRefMasterCd(final String clientrefmastercd) {
    // Same LIKE behaviour as findByLanguageName: case-insensitive for ASCII, wildcards honoured,
    // and a null argument matches no row.
    final String _sql = "SELECT * FROM TABLE_LANGUAGE WHERE clientRefMasterCd LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (clientrefmastercd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clientrefmastercd);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClientRefMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRefMasterId");
      final int _cursorIndexOfClientRefMasterType = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRefMasterType");
      final int _cursorIndexOfClientRefMasterCd = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRefMasterCd");
      final int _cursorIndexOfIsDeleteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleteFlag");
      final int _cursorIndexOfLanguageName = CursorUtil.getColumnIndexOrThrow(_cursor, "languageName");
      final LanguageEntity _result;
      // First row only; null when nothing matches.
      if (_cursor.moveToFirst()) {
        final long _tmpClientRefMasterId;
        _tmpClientRefMasterId = _cursor.getLong(_cursorIndexOfClientRefMasterId);
        final String _tmpClientRefMasterType;
        _tmpClientRefMasterType = _cursor.getString(_cursorIndexOfClientRefMasterType);
        final String _tmpClientRefMasterCd;
        _tmpClientRefMasterCd = _cursor.getString(_cursorIndexOfClientRefMasterCd);
        final String _tmpIsDeleteFlag;
        _tmpIsDeleteFlag = _cursor.getString(_cursorIndexOfIsDeleteFlag);
        final String _tmpLanguageName;
        _tmpLanguageName = _cursor.getString(_cursorIndexOfLanguageName);
        _result = new LanguageEntity(_tmpClientRefMasterId,_tmpClientRefMasterType,_tmpClientRefMasterCd,_tmpIsDeleteFlag,_tmpLanguageName);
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
