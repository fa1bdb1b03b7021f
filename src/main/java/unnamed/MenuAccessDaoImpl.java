/*
 * Room data-access implementation for TABLE_MOBILE_MENU_ACCESS, keyed by accessId. The constructor
 * builds insert, delete, update and delete-all statements against one RoomDatabase. insertAll and
 * deleteAll run inside a transaction, while the three query methods acquire a pooled
 * RoomSQLiteQuery, bind arguments, read a Cursor and map rows to MenuAccessEntity. Each public
 * method first asserts that no suspending transaction is open on the calling thread.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class MenuAccessDaoImpl implements MenuAccessDao {
  /**
   * Every adapter and shared statement below is created against this same database instance.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MenuAccessEntity> __insertionAdapterOfMenuAccessEntity;

  private final EntityDeletionOrUpdateAdapter<MenuAccessEntity> __deletionAdapterOfMenuAccessEntity;

  private final EntityDeletionOrUpdateAdapter<MenuAccessEntity> __updateAdapterOfMenuAccessEntity;

  /**
   * Compiled once and reused by deleteAll through acquire and release instead of being recompiled
   * on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MenuAccessDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMenuAccessEntity = new EntityInsertionAdapter<MenuAccessEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that conflicts with an existing unique key such as accessId, so
        // the stored row is left unchanged rather than replaced.
        return "INSERT OR IGNORE INTO `TABLE_MOBILE_MENU_ACCESS` (`accessId`,`defaultAccessName`,`accessDescription`,`accessSequence`,`isScreenAccess`,`isMandatoryFlag`,`additionalDetails`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuAccessEntity value) {
        // Positions 1 to 7 follow the INSERT column list. accessId, accessSequence and
        // isScreenAccess are bound as longs with no null branch, while each String column binds
        // NULL when its getter returns null.
        stmt.bindLong(1, value.getAccessId());
        if (value.getDefaultAccessName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDefaultAccessName());
        }
        if (value.getAccessDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccessDescription());
        }
        stmt.bindLong(4, value.getAccessSequence());
        stmt.bindLong(5, value.getIsScreenAccess());
        if (value.getIsMandatoryFlag() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIsMandatoryFlag());
        }
        if (value.getAdditionalDetails() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAdditionalDetails());
        }
      }
    };
    this.__deletionAdapterOfMenuAccessEntity = new EntityDeletionOrUpdateAdapter<MenuAccessEntity>(__db) {
      @Override
      public String createQuery() {
        // Only accessId is bound, so no other field of the passed entity affects which row is
        // removed.
        return "DELETE FROM `TABLE_MOBILE_MENU_ACCESS` WHERE `accessId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuAccessEntity value) {
        stmt.bindLong(1, value.getAccessId());
      }
    };
    this.__updateAdapterOfMenuAccessEntity = new EntityDeletionOrUpdateAdapter<MenuAccessEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort the statement instead of being ignored.
        return "UPDATE OR ABORT `TABLE_MOBILE_MENU_ACCESS` SET `accessId` = ?,`defaultAccessName` = ?,`accessDescription` = ?,`accessSequence` = ?,`isScreenAccess` = ?,`isMandatoryFlag` = ?,`additionalDetails` = ? WHERE `accessId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuAccessEntity value) {
        stmt.bindLong(1, value.getAccessId());
        if (value.getDefaultAccessName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDefaultAccessName());
        }
        if (value.getAccessDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccessDescription());
        }
        stmt.bindLong(4, value.getAccessSequence());
        stmt.bindLong(5, value.getIsScreenAccess());
        if (value.getIsMandatoryFlag() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIsMandatoryFlag());
        }
        if (value.getAdditionalDetails() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAdditionalDetails());
        }
        // Parameter 8 is the WHERE key. It comes from the same getAccessId as parameter 1, so an
        // update rewrites the row with that id and never changes the id itself.
        stmt.bindLong(8, value.getAccessId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM TABLE_MOBILE_MENU_ACCESS";
        return _query;
      }
    };
  }

  @Override
  public long[] insertAll(List<? extends MenuAccessEntity> items) {
    // All items go through one transaction, so they commit together, or none do if an exception
    // occurs before setTransactionSuccessful.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfMenuAccessEntity.insertAndReturnIdsArray(items);
      __db.setTransactionSuccessful();
      // The ids are computed inside the transaction but reach the caller only after endTransaction
      // in the finally block has run.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countByNameLike(String name) {
    // The caller's string is the whole LIKE pattern, so the caller supplies any % or _ wildcards.
    // For example, "menu%" counts names starting with menu, and SQLite's default LIKE ignores
    // ASCII case.
    final String _sql = "SELECT count(*) FROM TABLE_MOBILE_MENU_ACCESS WHERE defaultAccessName LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, LIKE NULL is never true, and the count comes back as 0.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) yields one row even when nothing matches, so the else branch covers only a cursor
      // with no rows at all.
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

  @Override
  public MenuAccessEntity findByName(String name) {
    // Same LIKE matching as countByNameLike but with no ORDER BY or LIMIT. When several rows
    // match, only the first row the cursor yields is mapped, and the query does not fix which row
    // that is.
    final String _sql = "SELECT * FROM TABLE_MOBILE_MENU_ACCESS WHERE defaultAccessName LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once before the cursor moves, and
      // getColumnIndexOrThrow throws if any of these columns is missing from the result.
      final int _cursorIndexOfAccessId = CursorUtil.getColumnIndexOrThrow(_cursor, "accessId");
      final int _cursorIndexOfDefaultAccessName = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAccessName");
      final int _cursorIndexOfAccessDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accessDescription");
      final int _cursorIndexOfAccessSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "accessSequence");
      final int _cursorIndexOfIsScreenAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isScreenAccess");
      final int _cursorIndexOfIsMandatoryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "isMandatoryFlag");
      final int _cursorIndexOfAdditionalDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDetails");
      final MenuAccessEntity _result;
      if(_cursor.moveToFirst()) {
        final long _tmpAccessId;
        _tmpAccessId = _cursor.getLong(_cursorIndexOfAccessId);
        final String _tmpDefaultAccessName;
        _tmpDefaultAccessName = _cursor.getString(_cursorIndexOfDefaultAccessName);
        final String _tmpAccessDescription;
        _tmpAccessDescription = _cursor.getString(_cursorIndexOfAccessDescription);
        final int _tmpAccessSequence;
        _tmpAccessSequence = _cursor.getInt(_cursorIndexOfAccessSequence);
        final int _tmpIsScreenAccess;
        _tmpIsScreenAccess = _cursor.getInt(_cursorIndexOfIsScreenAccess);
        final String _tmpIsMandatoryFlag;
        _tmpIsMandatoryFlag = _cursor.getString(_cursorIndexOfIsMandatoryFlag);
        final String _tmpAdditionalDetails;
        _tmpAdditionalDetails = _cursor.getString(_cursorIndexOfAdditionalDetails);
        _result = new MenuAccessEntity(_tmpAccessId,_tmpDefaultAccessName,_tmpAccessDescription,_tmpAccessSequence,_tmpIsScreenAccess,_tmpIsMandatoryFlag,_tmpAdditionalDetails);
      } else {
        // No matching row gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MenuAccessEntity> findByNames(String[] names) {
    // The statement is built at call time because the number of placeholders depends on the array
    // length. For example, three names give IN (?,?,?).
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM TABLE_MOBILE_MENU_ACCESS WHERE defaultAccessName IN (");
    // A null array throws NullPointerException here. An empty array produces IN (), which SQLite
    // accepts and which matches no row.
    final int _inputSize = names.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Results are sorted by accessSequence ascending, not by the order of the names array.
    _stringBuilder.append(") ORDER BY accessSequence");
    final String _sql = _stringBuilder.toString();
    // There is exactly one bound argument per name, with nothing else in the statement.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Arguments are 1-based and bound in array order. A null element binds NULL, which an IN test
    // never matches.
    int _argIndex = 1;
    for (String _item : names) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAccessId = CursorUtil.getColumnIndexOrThrow(_cursor, "accessId");
      final int _cursorIndexOfDefaultAccessName = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAccessName");
      final int _cursorIndexOfAccessDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accessDescription");
      final int _cursorIndexOfAccessSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "accessSequence");
      final int _cursorIndexOfIsScreenAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isScreenAccess");
      final int _cursorIndexOfIsMandatoryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "isMandatoryFlag");
      final int _cursorIndexOfAdditionalDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalDetails");
      // Unlike findByName, every matching row is mapped. A name repeated in the array does not
      // repeat its rows, because IN only tests membership.
      final List<MenuAccessEntity> _result = new ArrayList<MenuAccessEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MenuAccessEntity _item_1;
        final long _tmpAccessId;
        _tmpAccessId = _cursor.getLong(_cursorIndexOfAccessId);
        final String _tmpDefaultAccessName;
        _tmpDefaultAccessName = _cursor.getString(_cursorIndexOfDefaultAccessName);
        final String _tmpAccessDescription;
        _tmpAccessDescription = _cursor.getString(_cursorIndexOfAccessDescription);
        final int _tmpAccessSequence;
        _tmpAccessSequence = _cursor.getInt(_cursorIndexOfAccessSequence);
        final int _tmpIsScreenAccess;
        _tmpIsScreenAccess = _cursor.getInt(_cursorIndexOfIsScreenAccess);
        final String _tmpIsMandatoryFlag;
        _tmpIsMandatoryFlag = _cursor.getString(_cursorIndexOfIsMandatoryFlag);
        final String _tmpAdditionalDetails;
        _tmpAdditionalDetails = _cursor.getString(_cursorIndexOfAdditionalDetails);
        _item_1 = new MenuAccessEntity(_tmpAccessId,_tmpDefaultAccessName,_tmpAccessDescription,_tmpAccessSequence,_tmpIsScreenAccess,_tmpIsMandatoryFlag,_tmpAdditionalDetails);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction begins and released in finally after
    // it ends, so later calls can reuse it even if the delete throws.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of rows removed, returned by executeUpdateDelete, is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
