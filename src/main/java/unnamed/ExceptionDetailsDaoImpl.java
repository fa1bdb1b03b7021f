/*
 * Reads and writes rows of TABLE_EXCEPTION_DETAILS through the RoomDatabase passed to the
 * constructor. Rows are converted to and from ExceptionEntity, and most reads return
 * ExceptionModelItems instead. Writes run prepared statements inside
 * beginTransaction()/endTransaction(), so each call commits all of its changes or none. Reads
 * build SQL with one `?` per argument, adding one per element for list parameters, and bind
 * arguments by position. They run through DBUtil.query and rebuild each row column by column, with
 * exceptionStage passed through DatabaseTypeConverters in both directions. Every method calls
 * assertNotSuspendingTransaction() before touching the database, and every read closes its cursor
 * and releases its query in a finally block.
 */
package unnamed;

import android.database.Cursor;

import com.norvalia.tracknext.dataSource.domain.response.ExceptionModelItems;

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

/**
 * Room DAO implementation for the TABLE_EXCEPTION_DETAILS table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ExceptionDetailsDaoImpl implements ExceptionDetailsDao {
  // The database every statement runs against. The adapters and the shared delete-all statement
  // are built on it in the constructor, and each method asserts, queries and opens or closes
  // transactions through it.
  private final RoomDatabase __db;

  // Insert helper used by insert(). Its binder writes the fourteen columns of an ExceptionEntity
  // in the exact order listed in its INSERT statement.
  private final EntityInsertionAdapter<ExceptionEntity> __insertionAdapterOfExceptionEntity;

  private final EntityDeletionOrUpdateAdapter<ExceptionEntity> __deletionAdapterOfExceptionEntity;

  // Update helper used by update(). Its statement sets all fourteen columns, then locates the row
  // by raisedExceptionId and exceptionStageValue, taking both key values from the same entity it
  // writes.
  private final EntityDeletionOrUpdateAdapter<ExceptionEntity> __updateAdapterOfExceptionEntity;

  // One compiled DELETE for deleteAll(). It is reused across calls through acquire() and release()
  // rather than compiled again each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Converter for the exceptionStage list. The insert and update binders call listToString on the
  // way in, and every row reader calls stringToList on the way out, so the two methods must stay
  // inverse for a stored list to read back as it was written.
  private final DatabaseTypeConverters __databaseTypeConverters = new DatabaseTypeConverters();

  // Only creates the statement holders and keeps the database reference. No SQL is executed here,
  // so building the DAO does not touch table data.
  public ExceptionDetailsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfExceptionEntity = new EntityInsertionAdapter<ExceptionEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip, without raising an error, any row that would break a table
        // constraint, so one such row in a list does not abort the rest. The fourteen placeholders
        // are filled by bind() below in the same column order.
        return "INSERT OR IGNORE INTO `TABLE_EXCEPTION_DETAILS` (`raisedExceptionId`,`moduleName`,`moduleId`,`orderNo`,`manifestId`,`exceptionGroupId`,`exceptionCode`,`exceptionName`,`exceptionMessage`,`exceptionType`,`exceptionStage`,`exceptionStatus`,`exceptionStageValue`,`currentMilestoneId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExceptionEntity value) {
        // raisedExceptionId is bound directly as a primitive, while every other column goes
        // through a null check. Binding is by index, not by name, so positions 1 to 14 must match
        // the column list in createQuery() exactly.
        stmt.bindLong(1, value.getRaisedExceptionId());
        if (value.getModuleName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModuleName());
        }
        // moduleId is a boxed Long. Passing a null one straight to bindLong would fail on
        // unboxing, so a null is stored as SQL NULL instead.
        if (value.getModuleId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getModuleId());
        }
        if (value.getOrderNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrderNo());
        }
        if (value.getManifestId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getManifestId());
        }
        if (value.getExceptionGroupId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExceptionGroupId());
        }
        if (value.getExceptionCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExceptionCode());
        }
        if (value.getExceptionName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExceptionName());
        }
        if (value.getExceptionMessage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExceptionMessage());
        }
        if (value.getExceptionType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExceptionType());
        }
        // exceptionStage is stored as a single converted string column
        final String _tmp = __databaseTypeConverters.listToString(value.getExceptionStage());
        // The converted string is null-checked, not the list. Whatever listToString returns for a
        // null or empty list therefore decides whether column 11 holds NULL or text.
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        if (value.getExceptionStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExceptionStatus());
        }
        if (value.getExceptionStageValue() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExceptionStageValue());
        }
        // currentMilestoneId is stored as an integer column. A null Long is bound as NULL rather
        // than unboxed, and the readers below turn that NULL back into null with isNull().
        if (value.getCurrentMilestoneId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getCurrentMilestoneId());
        }
      }
    };
    this.__deletionAdapterOfExceptionEntity = new EntityDeletionOrUpdateAdapter<ExceptionEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TABLE_EXCEPTION_DETAILS` WHERE `raisedExceptionId` = ? AND `exceptionStageValue` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExceptionEntity value) {
        stmt.bindLong(1, value.getRaisedExceptionId());
        if (value.getExceptionStageValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExceptionStageValue());
        }
      }
    };
    // Unlike the insert, this update has no IGNORE. OR ABORT makes a constraint violation throw
    // and undo the statement, and update() then ends its transaction without marking it
    // successful, so nothing from that call is kept.
    this.__updateAdapterOfExceptionEntity = new EntityDeletionOrUpdateAdapter<ExceptionEntity>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders: fourteen SET values followed by the two WHERE keys. Example: an
        // entity with raisedExceptionId 42 and exceptionStageValue S binds 42 at positions 1 and
        // 15 and S at 13 and 16, so the matched row is rewritten with the same key values it
        // already had.
        return "UPDATE OR ABORT `TABLE_EXCEPTION_DETAILS` SET `raisedExceptionId` = ?,`moduleName` = ?,`moduleId` = ?,`orderNo` = ?,`manifestId` = ?,`exceptionGroupId` = ?,`exceptionCode` = ?,`exceptionName` = ?,`exceptionMessage` = ?,`exceptionType` = ?,`exceptionStage` = ?,`exceptionStatus` = ?,`exceptionStageValue` = ?,`currentMilestoneId` = ? WHERE `raisedExceptionId` = ? AND `exceptionStageValue` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExceptionEntity value) {
        // Positions 1 to 14 follow the same order as the insert binder. A column added to one
        // binder must be added to the other and to both SQL strings at the same index.
        stmt.bindLong(1, value.getRaisedExceptionId());
        if (value.getModuleName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModuleName());
        }
        if (value.getModuleId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getModuleId());
        }
        if (value.getOrderNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrderNo());
        }
        if (value.getManifestId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getManifestId());
        }
        if (value.getExceptionGroupId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExceptionGroupId());
        }
        if (value.getExceptionCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExceptionCode());
        }
        if (value.getExceptionName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExceptionName());
        }
        if (value.getExceptionMessage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExceptionMessage());
        }
        if (value.getExceptionType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExceptionType());
        }
        // Uses the same conversion as the insert path, so inserted and updated rows store
        // exceptionStage in one format that stringToList can read back.
        final String _tmp = __databaseTypeConverters.listToString(value.getExceptionStage());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        if (value.getExceptionStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExceptionStatus());
        }
        // Position 13 sets exceptionStageValue and position 16 matches on it, and both read the
        // same getter. An entity whose key field was changed in memory is therefore matched on its
        // new value and does not reach the row stored under the old one.
        if (value.getExceptionStageValue() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExceptionStageValue());
        }
        if (value.getCurrentMilestoneId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getCurrentMilestoneId());
        }
        // WHERE clause keys
        stmt.bindLong(15, value.getRaisedExceptionId());
        // When exceptionStageValue is null, the WHERE clause compares with NULL using =, which is
        // never true in SQL. handle() then changes no row and update() returns 0.
        if (value.getExceptionStageValue() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExceptionStageValue());
        }
      }
    };
    // Shared statement with no parameters. acquire() in deleteAll() hands out the one compiled
    // copy when it is free, and release() hands it back.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM TABLE_EXCEPTION_DETAILS";
        return _query;
      }
    };
  }

  // The whole list is written between beginTransaction() and endTransaction(). setTransactionSuccessful() is reached only if j() returns normally,
  // while endTransaction() runs on every exit, including an exception.
  @Override
  public long[] insert(final List<? extends ExceptionEntity> exceptionList) {
    // Room's check that this blocking call is not made from inside a suspending transaction. It
    // runs before beginTransaction(), so misuse is reported before any transaction is opened.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Returns one row id per list element, in list order. SQLite's insert reports -1 for a row
      // skipped by OR IGNORE. An empty list gives an empty array and commits a transaction that
      // wrote nothing.
      final long[] _result = __insertionAdapterOfExceptionEntity.insertAndReturnIdsArray(exceptionList);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  // Updates one entity, matched by raisedExceptionId and exceptionStageValue. If handle() throws,
  // setTransactionSuccessful() is skipped and endTransaction() still runs.
  @Override
  public int update(final ExceptionEntity exception) {
    // The same suspending-transaction check as insert(); it runs before the transaction is opened.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      int _total = 0;
      // handle() binds the entity, runs the UPDATE and returns the number of rows changed. _total
      // starts at 0 and receives a single call, so the result is that count: 0 when no row matches
      // both keys.
      _total +=__updateAdapterOfExceptionEntity.handle(exception);
      this.__db.setTransactionSuccessful();
      return _total;
    } finally {
      this.__db.endTransaction();
    }
  }

  // Returns rows whose exceptionStageValue equals the given stage and whose moduleId is in
  // moduleIds, built as ExceptionModelItems rather than ExceptionEntity. A null stage binds NULL,
  // which IN (NULL) never matches, so the list comes back empty.
  @Override
  public List<ExceptionModelItems> findByStageAndModuleIds(final String exceptionStageValue,
      final List<Long> moduleIds) {
    // The SQL is built on each call because the number of placeholders depends on
    // moduleIds.size(). The stage value always takes exactly one placeholder.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM TABLE_EXCEPTION_DETAILS WHERE exceptionStageValue IN (");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND moduleId IN(");
    final int _inputSize = moduleIds.size();
    // Example: moduleIds [3, 7] gives "... exceptionStageValue IN (?) AND moduleId IN(?,?)" with
    // three arguments. An empty list yields "IN()", which SQLite accepts as matching nothing. A
    // null list fails at size() before any query is acquired.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The count passed to acquire() must equal the placeholders written: one for the stage plus
    // one per list element.
    final int _argCount = 1 + _inputSize;
    // acquire() takes a pooled RoomSQLiteQuery sized for _argCount. It goes back to the pool
    // through release() in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (exceptionStageValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, exceptionStageValue);
    }
    // List elements start at index 2 because index 1 holds the stage. The loop moves the index
    // once per element, so for [3, 7] it binds 3 at 2 and 7 at 3.
    _argIndex = 2;
    for (Long _item : moduleIds) {
      // A null element binds NULL, which cannot equal any moduleId, so it adds no rows to the
      // result.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    this.__db.assertNotSuspendingTransaction();
    // Runs the bound query with no cancellation signal. The cursor it returns is owned by this
    // method and closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is missing, so a table lacking one fails before any row is read.
      final int _cursorIndexOfRaisedExceptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "raisedExceptionId");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleName");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleId");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfManifestId = CursorUtil.getColumnIndexOrThrow(_cursor, "manifestId");
      final int _cursorIndexOfExceptionGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionGroupId");
      final int _cursorIndexOfExceptionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionCode");
      final int _cursorIndexOfExceptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionName");
      final int _cursorIndexOfExceptionMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionMessage");
      final int _cursorIndexOfExceptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionType");
      final int _cursorIndexOfExceptionStage = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionStage");
      final int _cursorIndexOfExceptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionStatus");
      final int _cursorIndexOfExceptionStageValue = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionStageValue");
      final int _cursorIndexOfCurrentMilestoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMilestoneId");
      // getCount() only sizes the list up front. Rows are still added one at a time as
      // moveToNext() walks the cursor from the first row to the last.
      final List<ExceptionModelItems> _result = new ArrayList<ExceptionModelItems>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpRaisedExceptionId;
        _tmpRaisedExceptionId = _cursor.getInt(_cursorIndexOfRaisedExceptionId);
        final String _tmpModuleName;
        // Cursor.getString returns null for a NULL column, so the text fields need no isNull()
        // check.
        _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
        final Long _tmpModuleId;
        // getLong returns 0 for NULL, so isNull() is tested first to keep a missing moduleId as
        // null instead of turning it into 0.
        if (_cursor.isNull(_cursorIndexOfModuleId)) {
          _tmpModuleId = null;
        } else {
          _tmpModuleId = _cursor.getLong(_cursorIndexOfModuleId);
        }
        final String _tmpOrderNo;
        _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        final String _tmpManifestId;
        _tmpManifestId = _cursor.getString(_cursorIndexOfManifestId);
        final String _tmpExceptionGroupId;
        _tmpExceptionGroupId = _cursor.getString(_cursorIndexOfExceptionGroupId);
        final String _tmpExceptionCode;
        _tmpExceptionCode = _cursor.getString(_cursorIndexOfExceptionCode);
        final String _tmpExceptionName;
        _tmpExceptionName = _cursor.getString(_cursorIndexOfExceptionName);
        final String _tmpExceptionMessage;
        _tmpExceptionMessage = _cursor.getString(_cursorIndexOfExceptionMessage);
        final String _tmpExceptionType;
        _tmpExceptionType = _cursor.getString(_cursorIndexOfExceptionType);
        final List<String> _tmpExceptionStage;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfExceptionStage);
        // The stored text becomes a list again through the same converter instance used when the
        // row was bound.
        _tmpExceptionStage = __databaseTypeConverters.stringToList(_tmp);
        final String _tmpExceptionStatus;
        _tmpExceptionStatus = _cursor.getString(_cursorIndexOfExceptionStatus);
        final String _tmpExceptionStageValue;
        _tmpExceptionStageValue = _cursor.getString(_cursorIndexOfExceptionStageValue);
        final Long _tmpCurrentMilestoneId;
        if (_cursor.isNull(_cursorIndexOfCurrentMilestoneId)) {
          _tmpCurrentMilestoneId = null;
        } else {
          _tmpCurrentMilestoneId = _cursor.getLong(_cursorIndexOfCurrentMilestoneId);
        }
        // The fourteen values are passed by position in the table's column order. They must line
        // up with the ExceptionModelItems constructor parameters, since a swapped pair of String
        // arguments would still compile.
        final ExceptionModelItems _item_1 = new ExceptionModelItems(_tmpRaisedExceptionId,_tmpModuleName,_tmpModuleId,_tmpOrderNo,_tmpManifestId,_tmpExceptionGroupId,_tmpExceptionCode,_tmpExceptionName,_tmpExceptionMessage,_tmpExceptionType,_tmpExceptionStage,_tmpExceptionStatus,_tmpExceptionStageValue,_tmpCurrentMilestoneId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and release() is called on every exit, including when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Same query shape as the module-id search, but it filters on manifestId and binds each element
  // as text. Example: stage S with [A, B] produces IN(?,?) and binds S at 1, A at 2 and B at 3.
  @Override
  public List<ExceptionModelItems> findByStageAndManifestIds(final String exceptionStageValue,
      final List<String> manifestIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM TABLE_EXCEPTION_DETAILS WHERE exceptionStageValue IN (");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND manifestId IN(");
    final int _inputSize = manifestIds.size();
    // The placeholder count follows manifestIds.size(). An empty list produces IN() and an empty
    // result, and a null list fails at size() before anything is acquired.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (exceptionStageValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, exceptionStageValue);
    }
    _argIndex = 2;
    // Each element takes the next index after the stage. A null element binds NULL and matches no
    // manifestId.
    for (String _item : manifestIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    this.__db.assertNotSuspendingTransaction();
    // From here on, the finally block closes the cursor and releases the pooled query even if
    // reading a row throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRaisedExceptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "raisedExceptionId");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleName");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleId");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfManifestId = CursorUtil.getColumnIndexOrThrow(_cursor, "manifestId");
      final int _cursorIndexOfExceptionGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionGroupId");
      final int _cursorIndexOfExceptionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionCode");
      final int _cursorIndexOfExceptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionName");
      final int _cursorIndexOfExceptionMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionMessage");
      final int _cursorIndexOfExceptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionType");
      final int _cursorIndexOfExceptionStage = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionStage");
      final int _cursorIndexOfExceptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionStatus");
      final int _cursorIndexOfExceptionStageValue = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionStageValue");
      final int _cursorIndexOfCurrentMilestoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMilestoneId");
      // When no row matches, the loop never runs and an empty list is returned, never null.
      final List<ExceptionModelItems> _result = new ArrayList<ExceptionModelItems>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpRaisedExceptionId;
        _tmpRaisedExceptionId = _cursor.getInt(_cursorIndexOfRaisedExceptionId);
        final String _tmpModuleName;
        _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
        final Long _tmpModuleId;
        if (_cursor.isNull(_cursorIndexOfModuleId)) {
          _tmpModuleId = null;
        } else {
          _tmpModuleId = _cursor.getLong(_cursorIndexOfModuleId);
        }
        final String _tmpOrderNo;
        _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        final String _tmpManifestId;
        _tmpManifestId = _cursor.getString(_cursorIndexOfManifestId);
        final String _tmpExceptionGroupId;
        _tmpExceptionGroupId = _cursor.getString(_cursorIndexOfExceptionGroupId);
        final String _tmpExceptionCode;
        _tmpExceptionCode = _cursor.getString(_cursorIndexOfExceptionCode);
        final String _tmpExceptionName;
        _tmpExceptionName = _cursor.getString(_cursorIndexOfExceptionName);
        final String _tmpExceptionMessage;
        _tmpExceptionMessage = _cursor.getString(_cursorIndexOfExceptionMessage);
        final String _tmpExceptionType;
        _tmpExceptionType = _cursor.getString(_cursorIndexOfExceptionType);
        final List<String> _tmpExceptionStage;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfExceptionStage);
        _tmpExceptionStage = __databaseTypeConverters.stringToList(_tmp);
        final String _tmpExceptionStatus;
        _tmpExceptionStatus = _cursor.getString(_cursorIndexOfExceptionStatus);
        final String _tmpExceptionStageValue;
        _tmpExceptionStageValue = _cursor.getString(_cursorIndexOfExceptionStageValue);
        final Long _tmpCurrentMilestoneId;
        // currentMilestoneId gets the same isNull() guard as moduleId, so both Long fields can
        // come back as null rather than 0.
        if (_cursor.isNull(_cursorIndexOfCurrentMilestoneId)) {
          _tmpCurrentMilestoneId = null;
        } else {
          _tmpCurrentMilestoneId = _cursor.getLong(_cursorIndexOfCurrentMilestoneId);
        }
        // Each row becomes an ExceptionModelItems whose arguments are in the same order as in the
        // module-id search.
        final ExceptionModelItems _item_1 = new ExceptionModelItems(_tmpRaisedExceptionId,_tmpModuleName,_tmpModuleId,_tmpOrderNo,_tmpManifestId,_tmpExceptionGroupId,_tmpExceptionCode,_tmpExceptionName,_tmpExceptionMessage,_tmpExceptionType,_tmpExceptionStage,_tmpExceptionStatus,_tmpExceptionStageValue,_tmpCurrentMilestoneId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The SQL is fixed with exactly two placeholders, so each IN (?) acts as equality: rows whose
  // exceptionStageValue equals stageName and whose orderNo equals orderNo. A null for either
  // argument binds NULL, and the result is empty.
  @Override
  public List<ExceptionModelItems> findByStageAndOrderNo(final String stageName,
      final String orderNo) {
    final String _sql = "SELECT * FROM TABLE_EXCEPTION_DETAILS WHERE exceptionStageValue IN (?) AND orderNo IN(?)";
    // The argument count is fixed at 2 because no list is expanded here, and it matches the two
    // placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (stageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stageName);
    }
    _argIndex = 2;
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    this.__db.assertNotSuspendingTransaction();
    // The query runs outside any transaction opened here. The cursor is read and then closed in
    // the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRaisedExceptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "raisedExceptionId");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleName");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleId");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfManifestId = CursorUtil.getColumnIndexOrThrow(_cursor, "manifestId");
      final int _cursorIndexOfExceptionGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionGroupId");
      final int _cursorIndexOfExceptionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionCode");
      final int _cursorIndexOfExceptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionName");
      final int _cursorIndexOfExceptionMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionMessage");
      final int _cursorIndexOfExceptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionType");
      final int _cursorIndexOfExceptionStage = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionStage");
      final int _cursorIndexOfExceptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionStatus");
      final int _cursorIndexOfExceptionStageValue = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionStageValue");
      final int _cursorIndexOfCurrentMilestoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMilestoneId");
      // The result starts sized to the cursor's row count and stays empty when nothing matches.
      final List<ExceptionModelItems> _result = new ArrayList<ExceptionModelItems>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpRaisedExceptionId;
        _tmpRaisedExceptionId = _cursor.getInt(_cursorIndexOfRaisedExceptionId);
        final String _tmpModuleName;
        _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
        final Long _tmpModuleId;
        if (_cursor.isNull(_cursorIndexOfModuleId)) {
          _tmpModuleId = null;
        } else {
          _tmpModuleId = _cursor.getLong(_cursorIndexOfModuleId);
        }
        final String _tmpOrderNo;
        _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        final String _tmpManifestId;
        _tmpManifestId = _cursor.getString(_cursorIndexOfManifestId);
        final String _tmpExceptionGroupId;
        _tmpExceptionGroupId = _cursor.getString(_cursorIndexOfExceptionGroupId);
        final String _tmpExceptionCode;
        _tmpExceptionCode = _cursor.getString(_cursorIndexOfExceptionCode);
        final String _tmpExceptionName;
        _tmpExceptionName = _cursor.getString(_cursorIndexOfExceptionName);
        final String _tmpExceptionMessage;
        _tmpExceptionMessage = _cursor.getString(_cursorIndexOfExceptionMessage);
        final String _tmpExceptionType;
        _tmpExceptionType = _cursor.getString(_cursorIndexOfExceptionType);
        final List<String> _tmpExceptionStage;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfExceptionStage);
        _tmpExceptionStage = __databaseTypeConverters.stringToList(_tmp);
        final String _tmpExceptionStatus;
        _tmpExceptionStatus = _cursor.getString(_cursorIndexOfExceptionStatus);
        final String _tmpExceptionStageValue;
        _tmpExceptionStageValue = _cursor.getString(_cursorIndexOfExceptionStageValue);
        final Long _tmpCurrentMilestoneId;
        if (_cursor.isNull(_cursorIndexOfCurrentMilestoneId)) {
          _tmpCurrentMilestoneId = null;
        } else {
          _tmpCurrentMilestoneId = _cursor.getLong(_cursorIndexOfCurrentMilestoneId);
        }
        final ExceptionModelItems _item = new ExceptionModelItems(_tmpRaisedExceptionId,_tmpModuleName,_tmpModuleId,_tmpOrderNo,_tmpManifestId,_tmpExceptionGroupId,_tmpExceptionCode,_tmpExceptionName,_tmpExceptionMessage,_tmpExceptionType,_tmpExceptionStage,_tmpExceptionStatus,_tmpExceptionStageValue,_tmpCurrentMilestoneId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Rows with this exact stage value and manifestId, mapped to ExceptionModelItems. The SQL text
  // and binding order are identical to findByStageAndManifestIdList.
  @Override
  public List<ExceptionModelItems> findByStageAndManifestId(final String stageValue,
      final String manifestId) {
    final String _sql = "SELECT * FROM TABLE_EXCEPTION_DETAILS WHERE exceptionStageValue IN (?) AND manifestId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (stageValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stageValue);
    }
    _argIndex = 2;
    // A null manifestId binds NULL, so no row can match and an empty list is returned.
    if (manifestId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, manifestId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRaisedExceptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "raisedExceptionId");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleName");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleId");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfManifestId = CursorUtil.getColumnIndexOrThrow(_cursor, "manifestId");
      final int _cursorIndexOfExceptionGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionGroupId");
      final int _cursorIndexOfExceptionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionCode");
      final int _cursorIndexOfExceptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionName");
      final int _cursorIndexOfExceptionMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionMessage");
      final int _cursorIndexOfExceptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionType");
      final int _cursorIndexOfExceptionStage = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionStage");
      final int _cursorIndexOfExceptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionStatus");
      final int _cursorIndexOfExceptionStageValue = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionStageValue");
      final int _cursorIndexOfCurrentMilestoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMilestoneId");
      // Each matching row adds one item, in whatever order SQLite returns the rows, since the
      // query has no ORDER BY.
      final List<ExceptionModelItems> _result = new ArrayList<ExceptionModelItems>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpRaisedExceptionId;
        _tmpRaisedExceptionId = _cursor.getInt(_cursorIndexOfRaisedExceptionId);
        final String _tmpModuleName;
        _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
        final Long _tmpModuleId;
        if (_cursor.isNull(_cursorIndexOfModuleId)) {
          _tmpModuleId = null;
        } else {
          _tmpModuleId = _cursor.getLong(_cursorIndexOfModuleId);
        }
        final String _tmpOrderNo;
        _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        final String _tmpManifestId;
        _tmpManifestId = _cursor.getString(_cursorIndexOfManifestId);
        final String _tmpExceptionGroupId;
        _tmpExceptionGroupId = _cursor.getString(_cursorIndexOfExceptionGroupId);
        final String _tmpExceptionCode;
        _tmpExceptionCode = _cursor.getString(_cursorIndexOfExceptionCode);
        final String _tmpExceptionName;
        _tmpExceptionName = _cursor.getString(_cursorIndexOfExceptionName);
        final String _tmpExceptionMessage;
        _tmpExceptionMessage = _cursor.getString(_cursorIndexOfExceptionMessage);
        final String _tmpExceptionType;
        _tmpExceptionType = _cursor.getString(_cursorIndexOfExceptionType);
        final List<String> _tmpExceptionStage;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfExceptionStage);
        _tmpExceptionStage = __databaseTypeConverters.stringToList(_tmp);
        final String _tmpExceptionStatus;
        _tmpExceptionStatus = _cursor.getString(_cursorIndexOfExceptionStatus);
        final String _tmpExceptionStageValue;
        _tmpExceptionStageValue = _cursor.getString(_cursorIndexOfExceptionStageValue);
        final Long _tmpCurrentMilestoneId;
        if (_cursor.isNull(_cursorIndexOfCurrentMilestoneId)) {
          _tmpCurrentMilestoneId = null;
        } else {
          _tmpCurrentMilestoneId = _cursor.getLong(_cursorIndexOfCurrentMilestoneId);
        }
        final ExceptionModelItems _item = new ExceptionModelItems(_tmpRaisedExceptionId,_tmpModuleName,_tmpModuleId,_tmpOrderNo,_tmpManifestId,_tmpExceptionGroupId,_tmpExceptionCode,_tmpExceptionName,_tmpExceptionMessage,_tmpExceptionType,_tmpExceptionStage,_tmpExceptionStatus,_tmpExceptionStageValue,_tmpCurrentMilestoneId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Unlike the stage searches, this returns ExceptionEntity objects for all rows whose moduleName
  // equals the argument. A null argument matches nothing.
  @Override
  public List<ExceptionEntity> findByModuleName(final String moduleName) {
    final String _sql = "SELECT * FROM TABLE_EXCEPTION_DETAILS WHERE moduleName IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (moduleName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, moduleName);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRaisedExceptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "raisedExceptionId");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleName");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleId");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfManifestId = CursorUtil.getColumnIndexOrThrow(_cursor, "manifestId");
      final int _cursorIndexOfExceptionGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionGroupId");
      final int _cursorIndexOfExceptionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionCode");
      final int _cursorIndexOfExceptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionName");
      final int _cursorIndexOfExceptionMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionMessage");
      final int _cursorIndexOfExceptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionType");
      final int _cursorIndexOfExceptionStage = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionStage");
      final int _cursorIndexOfExceptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionStatus");
      final int _cursorIndexOfExceptionStageValue = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionStageValue");
      final int _cursorIndexOfCurrentMilestoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMilestoneId");
      // Each row becomes an ExceptionEntity, the same type the insert and update binders read
      // from, so a read row can be passed back to update().
      final List<ExceptionEntity> _result = new ArrayList<ExceptionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExceptionEntity _item;
        final int _tmpRaisedExceptionId;
        _tmpRaisedExceptionId = _cursor.getInt(_cursorIndexOfRaisedExceptionId);
        final String _tmpModuleName;
        _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
        final Long _tmpModuleId;
        if (_cursor.isNull(_cursorIndexOfModuleId)) {
          _tmpModuleId = null;
        } else {
          _tmpModuleId = _cursor.getLong(_cursorIndexOfModuleId);
        }
        final String _tmpOrderNo;
        _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        final String _tmpManifestId;
        _tmpManifestId = _cursor.getString(_cursorIndexOfManifestId);
        final String _tmpExceptionGroupId;
        _tmpExceptionGroupId = _cursor.getString(_cursorIndexOfExceptionGroupId);
        final String _tmpExceptionCode;
        _tmpExceptionCode = _cursor.getString(_cursorIndexOfExceptionCode);
        final String _tmpExceptionName;
        _tmpExceptionName = _cursor.getString(_cursorIndexOfExceptionName);
        final String _tmpExceptionMessage;
        _tmpExceptionMessage = _cursor.getString(_cursorIndexOfExceptionMessage);
        final String _tmpExceptionType;
        _tmpExceptionType = _cursor.getString(_cursorIndexOfExceptionType);
        final List<String> _tmpExceptionStage;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfExceptionStage);
        _tmpExceptionStage = __databaseTypeConverters.stringToList(_tmp);
        final String _tmpExceptionStatus;
        _tmpExceptionStatus = _cursor.getString(_cursorIndexOfExceptionStatus);
        final String _tmpExceptionStageValue;
        _tmpExceptionStageValue = _cursor.getString(_cursorIndexOfExceptionStageValue);
        final Long _tmpCurrentMilestoneId;
        if (_cursor.isNull(_cursorIndexOfCurrentMilestoneId)) {
          _tmpCurrentMilestoneId = null;
        } else {
          _tmpCurrentMilestoneId = _cursor.getLong(_cursorIndexOfCurrentMilestoneId);
        }
        // The fourteen values are given in the same order the insert binder writes them, so a
        // stored entity round-trips field for field.
        _item = new ExceptionEntity(_tmpRaisedExceptionId,_tmpModuleName,_tmpModuleId,_tmpOrderNo,_tmpManifestId,_tmpExceptionGroupId,_tmpExceptionCode,_tmpExceptionName,_tmpExceptionMessage,_tmpExceptionType,_tmpExceptionStage,_tmpExceptionStatus,_tmpExceptionStageValue,_tmpCurrentMilestoneId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The int id is bound with bindLong, which widens it without loss.
  @Override
  public ExceptionEntity findByRaisedExceptionId(final int exceptionId) {
    final String _sql = "SELECT  * FROM TABLE_EXCEPTION_DETAILS WHERE raisedExceptionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, exceptionId);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRaisedExceptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "raisedExceptionId");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleName");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleId");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfManifestId = CursorUtil.getColumnIndexOrThrow(_cursor, "manifestId");
      final int _cursorIndexOfExceptionGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionGroupId");
      final int _cursorIndexOfExceptionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionCode");
      final int _cursorIndexOfExceptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionName");
      final int _cursorIndexOfExceptionMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionMessage");
      final int _cursorIndexOfExceptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionType");
      final int _cursorIndexOfExceptionStage = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionStage");
      final int _cursorIndexOfExceptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionStatus");
      final int _cursorIndexOfExceptionStageValue = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionStageValue");
      final int _cursorIndexOfCurrentMilestoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMilestoneId");
      final ExceptionEntity _result;
      // moveToFirst() reads only the first row the cursor returns. If several rows share this
      // raisedExceptionId, the others are ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpRaisedExceptionId;
        _tmpRaisedExceptionId = _cursor.getInt(_cursorIndexOfRaisedExceptionId);
        final String _tmpModuleName;
        _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
        final Long _tmpModuleId;
        if (_cursor.isNull(_cursorIndexOfModuleId)) {
          _tmpModuleId = null;
        } else {
          _tmpModuleId = _cursor.getLong(_cursorIndexOfModuleId);
        }
        final String _tmpOrderNo;
        _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        final String _tmpManifestId;
        _tmpManifestId = _cursor.getString(_cursorIndexOfManifestId);
        final String _tmpExceptionGroupId;
        _tmpExceptionGroupId = _cursor.getString(_cursorIndexOfExceptionGroupId);
        final String _tmpExceptionCode;
        _tmpExceptionCode = _cursor.getString(_cursorIndexOfExceptionCode);
        final String _tmpExceptionName;
        _tmpExceptionName = _cursor.getString(_cursorIndexOfExceptionName);
        final String _tmpExceptionMessage;
        _tmpExceptionMessage = _cursor.getString(_cursorIndexOfExceptionMessage);
        final String _tmpExceptionType;
        _tmpExceptionType = _cursor.getString(_cursorIndexOfExceptionType);
        final List<String> _tmpExceptionStage;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfExceptionStage);
        _tmpExceptionStage = __databaseTypeConverters.stringToList(_tmp);
        final String _tmpExceptionStatus;
        _tmpExceptionStatus = _cursor.getString(_cursorIndexOfExceptionStatus);
        final String _tmpExceptionStageValue;
        _tmpExceptionStageValue = _cursor.getString(_cursorIndexOfExceptionStageValue);
        final Long _tmpCurrentMilestoneId;
        if (_cursor.isNull(_cursorIndexOfCurrentMilestoneId)) {
          _tmpCurrentMilestoneId = null;
        } else {
          _tmpCurrentMilestoneId = _cursor.getLong(_cursorIndexOfCurrentMilestoneId);
        }
        _result = new ExceptionEntity(_tmpRaisedExceptionId,_tmpModuleName,_tmpModuleId,_tmpOrderNo,_tmpManifestId,_tmpExceptionGroupId,_tmpExceptionCode,_tmpExceptionName,_tmpExceptionMessage,_tmpExceptionType,_tmpExceptionStage,_tmpExceptionStatus,_tmpExceptionStageValue,_tmpCurrentMilestoneId);
      } else {
        // No matching row gives null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one entry per row, in whatever order SQLite returns them. There is no DISTINCT, so
  // duplicates and nulls are kept, and the list's size equals the table's row count.
  @Override
  public List<String> getManifestIds() {
    final String _sql = "SELECT manifestId FROM TABLE_EXCEPTION_DETAILS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 is used directly because the query selects a single column. A NULL manifestId is
        // added as null, not skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Like getManifestIds(), this returns one value per row with duplicates and nulls kept.
  @Override
  public List<Long> getCurrentMilestoneIds() {
    final String _sql = "SELECT currentMilestoneId FROM TABLE_EXCEPTION_DETAILS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // getLong would give 0 for NULL. The isNull() test keeps a missing milestone id as null,
        // so callers can tell it apart from an id of 0.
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

  // One moduleId per row, with no filtering, so duplicates and nulls are kept.
  @Override
  public List<Long> getModuleIds() {
    final String _sql = "SELECT moduleId FROM TABLE_EXCEPTION_DETAILS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // NULL becomes a null Long rather than 0, for the same reason as in
        // getCurrentMilestoneIds().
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

  // Deletes rows by raisedExceptionId alone, so every row carrying a listed id is removed whatever
  // its exceptionStageValue.
  @Override
  public int deleteByRaisedExceptionIds(final List<Integer> exceptionIdsToDelete) {
    this.__db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM TABLE_EXCEPTION_DETAILS WHERE raisedExceptionId IN (");
    // Example: ids [5, 9] give "... IN (?,?)" and bind 5 at index 1 and 9 at index 2. An empty
    // list produces IN (), which deletes nothing and returns 0.
    final int _inputSize = exceptionIdsToDelete.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compilation and binding happen before beginTransaction(), outside the try, so the finally block only guards
    // the execution step.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : exceptionIdsToDelete) {
      // A null id binds NULL, which matches no raisedExceptionId and deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    this.__db.beginTransaction();
    try {
      // Returns the number of rows deleted. It can exceed the list's size when one id is shared by
      // several rows.
      final int _total = _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
      return _total;
    } finally {
      this.__db.endTransaction();
    }
  }

  // Empties the table inside a single transaction, so a failure partway leaves every row in place.
  @Override
  public void deleteAll() {
    this.__db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction begins. It is handed back in the
    // finally block whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try {
      // The count of deleted rows is discarded, and the method returns nothing.
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      // release() sits in the finally block after endTransaction(), so the shared statement is returned even
      // when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Only reads. It returns rows whose exceptionStageValue equals status and whose
  // currentMilestoneId is in the list, as ExceptionModelItems.
  @Override
  public List<ExceptionModelItems> findByStageAndMilestoneIds(final String status,
      final List<Long> milestoneIdsToDelete) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM TABLE_EXCEPTION_DETAILS WHERE exceptionStageValue IN (");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND currentMilestoneId IN(");
    final int _inputSize = milestoneIdsToDelete.size();
    // Example: [10, 11, 12] gives IN(?,?,?), so _argCount is 4, with status at index 1 and the ids
    // at 2 to 4. An empty list gives IN() and an empty result.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 2;
    // Each Long goes in the next index after status. A null element binds NULL and matches no
    // milestone id.
    for (Long _item : milestoneIdsToDelete) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    this.__db.assertNotSuspendingTransaction();
    // The cursor covers only rows matching both conditions. It is closed and the query released in
    // the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRaisedExceptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "raisedExceptionId");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleName");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleId");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfManifestId = CursorUtil.getColumnIndexOrThrow(_cursor, "manifestId");
      final int _cursorIndexOfExceptionGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionGroupId");
      final int _cursorIndexOfExceptionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionCode");
      final int _cursorIndexOfExceptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionName");
      final int _cursorIndexOfExceptionMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionMessage");
      final int _cursorIndexOfExceptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionType");
      final int _cursorIndexOfExceptionStage = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionStage");
      final int _cursorIndexOfExceptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionStatus");
      final int _cursorIndexOfExceptionStageValue = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionStageValue");
      final int _cursorIndexOfCurrentMilestoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMilestoneId");
      final List<ExceptionModelItems> _result = new ArrayList<ExceptionModelItems>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpRaisedExceptionId;
        _tmpRaisedExceptionId = _cursor.getInt(_cursorIndexOfRaisedExceptionId);
        final String _tmpModuleName;
        _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
        final Long _tmpModuleId;
        if (_cursor.isNull(_cursorIndexOfModuleId)) {
          _tmpModuleId = null;
        } else {
          _tmpModuleId = _cursor.getLong(_cursorIndexOfModuleId);
        }
        final String _tmpOrderNo;
        _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        final String _tmpManifestId;
        _tmpManifestId = _cursor.getString(_cursorIndexOfManifestId);
        final String _tmpExceptionGroupId;
        _tmpExceptionGroupId = _cursor.getString(_cursorIndexOfExceptionGroupId);
        final String _tmpExceptionCode;
        _tmpExceptionCode = _cursor.getString(_cursorIndexOfExceptionCode);
        final String _tmpExceptionName;
        _tmpExceptionName = _cursor.getString(_cursorIndexOfExceptionName);
        final String _tmpExceptionMessage;
        _tmpExceptionMessage = _cursor.getString(_cursorIndexOfExceptionMessage);
        final String _tmpExceptionType;
        _tmpExceptionType = _cursor.getString(_cursorIndexOfExceptionType);
        final List<String> _tmpExceptionStage;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfExceptionStage);
        _tmpExceptionStage = __databaseTypeConverters.stringToList(_tmp);
        final String _tmpExceptionStatus;
        _tmpExceptionStatus = _cursor.getString(_cursorIndexOfExceptionStatus);
        final String _tmpExceptionStageValue;
        _tmpExceptionStageValue = _cursor.getString(_cursorIndexOfExceptionStageValue);
        final Long _tmpCurrentMilestoneId;
        if (_cursor.isNull(_cursorIndexOfCurrentMilestoneId)) {
          _tmpCurrentMilestoneId = null;
        } else {
          _tmpCurrentMilestoneId = _cursor.getLong(_cursorIndexOfCurrentMilestoneId);
        }
        // The row is built the same way as in the other stage searches. exceptionStage is decoded
        // by stringToList before construction.
        final ExceptionModelItems _item_1 = new ExceptionModelItems(_tmpRaisedExceptionId,_tmpModuleName,_tmpModuleId,_tmpOrderNo,_tmpManifestId,_tmpExceptionGroupId,_tmpExceptionCode,_tmpExceptionName,_tmpExceptionMessage,_tmpExceptionType,_tmpExceptionStage,_tmpExceptionStatus,_tmpExceptionStageValue,_tmpCurrentMilestoneId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // manifestIdList is bound as one text value to the single IN(?) placeholder. The SQL and binding
  // are the same as in findByStageAndManifestId.
  @Override
  public List<ExceptionModelItems> findByStageAndManifestIdList(final String stageValue,
      final String manifestIdList) {
    final String _sql = "SELECT * FROM TABLE_EXCEPTION_DETAILS WHERE exceptionStageValue IN (?) AND manifestId IN(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (stageValue == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stageValue);
    }
    _argIndex = 2;
    if (manifestIdList == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The argument is bound unchanged as a single string. Only a null is replaced, by NULL,
      // which matches nothing.
      _statement.bindString(_argIndex, manifestIdList);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRaisedExceptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "raisedExceptionId");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleName");
      final int _cursorIndexOfModuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleId");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfManifestId = CursorUtil.getColumnIndexOrThrow(_cursor, "manifestId");
      final int _cursorIndexOfExceptionGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionGroupId");
      final int _cursorIndexOfExceptionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionCode");
      final int _cursorIndexOfExceptionName = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionName");
      final int _cursorIndexOfExceptionMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionMessage");
      final int _cursorIndexOfExceptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionType");
      final int _cursorIndexOfExceptionStage = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionStage");
      final int _cursorIndexOfExceptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionStatus");
      final int _cursorIndexOfExceptionStageValue = CursorUtil.getColumnIndexOrThrow(_cursor, "exceptionStageValue");
      final int _cursorIndexOfCurrentMilestoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMilestoneId");
      // Sized from the cursor's row count. The list stays empty when nothing matches.
      final List<ExceptionModelItems> _result = new ArrayList<ExceptionModelItems>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpRaisedExceptionId;
        _tmpRaisedExceptionId = _cursor.getInt(_cursorIndexOfRaisedExceptionId);
        final String _tmpModuleName;
        _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
        final Long _tmpModuleId;
        if (_cursor.isNull(_cursorIndexOfModuleId)) {
          _tmpModuleId = null;
        } else {
          _tmpModuleId = _cursor.getLong(_cursorIndexOfModuleId);
        }
        final String _tmpOrderNo;
        _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
        final String _tmpManifestId;
        _tmpManifestId = _cursor.getString(_cursorIndexOfManifestId);
        final String _tmpExceptionGroupId;
        _tmpExceptionGroupId = _cursor.getString(_cursorIndexOfExceptionGroupId);
        final String _tmpExceptionCode;
        _tmpExceptionCode = _cursor.getString(_cursorIndexOfExceptionCode);
        final String _tmpExceptionName;
        _tmpExceptionName = _cursor.getString(_cursorIndexOfExceptionName);
        final String _tmpExceptionMessage;
        _tmpExceptionMessage = _cursor.getString(_cursorIndexOfExceptionMessage);
        final String _tmpExceptionType;
        _tmpExceptionType = _cursor.getString(_cursorIndexOfExceptionType);
        final List<String> _tmpExceptionStage;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfExceptionStage);
        _tmpExceptionStage = __databaseTypeConverters.stringToList(_tmp);
        final String _tmpExceptionStatus;
        _tmpExceptionStatus = _cursor.getString(_cursorIndexOfExceptionStatus);
        final String _tmpExceptionStageValue;
        _tmpExceptionStageValue = _cursor.getString(_cursorIndexOfExceptionStageValue);
        final Long _tmpCurrentMilestoneId;
        if (_cursor.isNull(_cursorIndexOfCurrentMilestoneId)) {
          _tmpCurrentMilestoneId = null;
        } else {
          _tmpCurrentMilestoneId = _cursor.getLong(_cursorIndexOfCurrentMilestoneId);
        }
        final ExceptionModelItems _item = new ExceptionModelItems(_tmpRaisedExceptionId,_tmpModuleName,_tmpModuleId,_tmpOrderNo,_tmpManifestId,_tmpExceptionGroupId,_tmpExceptionCode,_tmpExceptionName,_tmpExceptionMessage,_tmpExceptionType,_tmpExceptionStage,_tmpExceptionStatus,_tmpExceptionStageValue,_tmpCurrentMilestoneId);
        _result.add(_item);
      }
      // Returns an empty list, never null, when no rows match. The cursor and pooled query are
      // cleaned up in the finally block either way.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
