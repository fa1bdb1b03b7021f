/*
 * Room data access for TABLE_CLIENT_PROPERTIES: the constructor builds an insert, a delete and an
 * update adapter plus a shared delete-all statement, all tied to one RoomDatabase, and each DAO
 * method runs one of them or a pooled query. Writes sit between beginTransaction and
 * endTransaction, so a throw before setTransactionSuccessful rolls the work back. The read maps
 * the first matching row to a ClientPropertyEntity column by column.
 */
package unnamed;

import android.database.Cursor;

import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class ClientPropertyDaoImpl  implements ClientPropertyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ClientPropertyEntity> __insertionAdapterOfClientPropertyEntity;

  private final EntityDeletionOrUpdateAdapter<ClientPropertyEntity> __deletionAdapterOfClientPropertyEntity;

  private final EntityDeletionOrUpdateAdapter<ClientPropertyEntity> __updateAdapterOfClientPropertyEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ClientPropertyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClientPropertyEntity = new EntityInsertionAdapter<ClientPropertyEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL; OR IGNORE skips a row that breaks a constraint
        // instead of failing the whole batch.
        return "INSERT OR IGNORE INTO `TABLE_CLIENT_PROPERTIES` (`id`,`createdOnDt`,`clientPropertyId`,`clientPropertyMasterId`,`clientId`,`propertyKey`,`propertyValue`,`propertyType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClientPropertyEntity value) {
        // Positions 1 to 8 follow the column list above; nullable fields are bound as NULL
        // explicitly, because bindLong cannot take null and bindString rejects it.
        stmt.bindLong(1, value.getId());
        if (value.getCreatedOnDt() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCreatedOnDt());
        }
        stmt.bindLong(3, value.getClientPropertyId());
        stmt.bindLong(4, value.getClientPropertyMasterId());
        stmt.bindLong(5, value.getClientId());
        if (value.getPropertyKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPropertyKey());
        }
        if (value.getPropertyValue() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPropertyValue());
        }
        if (value.getPropertyType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPropertyType());
        }
      }
    };
    this.__deletionAdapterOfClientPropertyEntity = new EntityDeletionOrUpdateAdapter<ClientPropertyEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only; every other field of the entity is ignored.
        return "DELETE FROM `TABLE_CLIENT_PROPERTIES` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClientPropertyEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfClientPropertyEntity = new EntityDeletionOrUpdateAdapter<ClientPropertyEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, id included; OR ABORT backs out this one statement and throws
        // on a constraint violation.
        return "UPDATE OR ABORT `TABLE_CLIENT_PROPERTIES` SET `id` = ?,`createdOnDt` = ?,`clientPropertyId` = ?,`clientPropertyMasterId` = ?,`clientId` = ?,`propertyKey` = ?,`propertyValue` = ?,`propertyType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClientPropertyEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getCreatedOnDt() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getCreatedOnDt());
        }
        stmt.bindLong(3, value.getClientPropertyId());
        stmt.bindLong(4, value.getClientPropertyMasterId());
        stmt.bindLong(5, value.getClientId());
        if (value.getPropertyKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPropertyKey());
        }
        if (value.getPropertyValue() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPropertyValue());
        }
        if (value.getPropertyType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPropertyType());
        }
        // The WHERE parameter reuses the id bound at position 1, so the row keeps its key; an id
        // that is not in the table updates nothing.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Kept as a SharedSQLiteStatement, so one compiled statement is reused across deleteAll
        // calls.
        final String _query = "DELETE FROM TABLE_CLIENT_PROPERTIES";
        return _query;
      }
    };
  }

  @Override
  public long[] insertAll(List<? extends ClientPropertyEntity> list) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per list element, in order; a row skipped by OR IGNORE yields -1. For
      // example, three entities where the second conflicts give [r1, -1, r3].
      long[] _result = __insertionAdapterOfClientPropertyEntity.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If setTransactionSuccessful was not reached, this rolls back the whole batch.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after it ends, so the shared statement goes
    // back for reuse even when the delete throws.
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
  public ClientPropertyEntity findByPropertyKey(String propertyKey) {
    // With LIKE, % and _ in the argument act as wildcards, and SQLite compares ASCII letters
    // without regard to case, so "Color" also finds a row keyed "color".
    final String _sql = "SELECT * FROM TABLE_CLIENT_PROPERTIES WHERE propertyKey LIKE ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL; LIKE NULL matches no row, so the method then returns null.
    if (propertyKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, propertyKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedOnDt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnDt");
      final int _cursorIndexOfClientPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientPropertyId");
      final int _cursorIndexOfClientPropertyMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientPropertyMasterId");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfPropertyKey = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyKey");
      final int _cursorIndexOfPropertyValue = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyValue");
      final int _cursorIndexOfPropertyType = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyType");
      final ClientPropertyEntity _result;
      // Only the first row is read; with several matches and no ORDER BY, which row comes first is
      // not fixed.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Long _tmpCreatedOnDt;
        // Checked first, because getLong would turn NULL into 0.
        if (_cursor.isNull(_cursorIndexOfCreatedOnDt)) {
          _tmpCreatedOnDt = null;
        } else {
          _tmpCreatedOnDt = _cursor.getLong(_cursorIndexOfCreatedOnDt);
        }
        final long _tmpClientPropertyId;
        _tmpClientPropertyId = _cursor.getLong(_cursorIndexOfClientPropertyId);
        final long _tmpClientPropertyMasterId;
        _tmpClientPropertyMasterId = _cursor.getLong(_cursorIndexOfClientPropertyMasterId);
        final long _tmpClientId;
        _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
        final String _tmpPropertyKey;
        _tmpPropertyKey = _cursor.getString(_cursorIndexOfPropertyKey);
        final String _tmpPropertyValue;
        _tmpPropertyValue = _cursor.getString(_cursorIndexOfPropertyValue);
        final String _tmpPropertyType;
        _tmpPropertyType = _cursor.getString(_cursorIndexOfPropertyType);
        _result = new ClientPropertyEntity(_tmpId,_tmpCreatedOnDt,_tmpClientPropertyId,_tmpClientPropertyMasterId,_tmpClientId,_tmpPropertyKey,_tmpPropertyValue,_tmpPropertyType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query back to Room's pool happen on every path,
      // including exceptions.
      _cursor.close();
      _statement.release();
    }
  }
}
