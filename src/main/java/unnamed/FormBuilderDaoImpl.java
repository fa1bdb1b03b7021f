/*
 * Reads and writes rows of TABLE_FORM_BUILDER, mapping its fifteen columns to FormBuilderEntity
 * objects. The constructor builds the insert, delete-by-id and update adapters and a shared
 * delete-all statement once, and the write methods run them inside a transaction. Each read method
 * builds a pooled RoomSQLiteQuery, binds its arguments by 1-based position in placeholder order,
 * and runs it through DBUtil.query. It then resolves column indexes by name and copies each cursor
 * row into a new entity. Queries that take lists or arrays size their IN clauses at call time, so
 * the SQL text changes with the input length.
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

/**
 * Each instance is tied to one RoomDatabase, and the adapters and statement below are created once
 * and reused by every call.
 */
public final class FormBuilderDaoImpl implements FormBuilderDao {
  /**
   * Database that every query and transaction goes through; the adapters and the shared statement
   * are built against this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT for one entity; insert() runs it inside a transaction.
   */
  private final EntityInsertionAdapter<FormBuilderEntity> __insertionAdapterOfFormBuilderEntity;

  /**
   * Deletes one row selected by the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<FormBuilderEntity> __deletionAdapterOfFormBuilderEntity;

  /**
   * Rewrites all fifteen columns of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<FormBuilderEntity> __updateAdapterOfFormBuilderEntity;

  /**
   * Argument-free statement that empties the table; deleteAll acquires and releases it around each
   * call so it can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FormBuilderDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in createQuery fixes the positions used in bind: id is 1, formID is 2, and
    // so on up to serviceType at 15.
    this.__insertionAdapterOfFormBuilderEntity = new EntityInsertionAdapter<FormBuilderEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so an entity built with id 0 is inserted with a
        // NULL key while id 7 is inserted as 7. OR IGNORE skips a row that breaks a constraint,
        // such as a duplicate key, instead of raising an error.
        return "INSERT OR IGNORE INTO `TABLE_FORM_BUILDER` (`id`,`formID`,`formGroupId`,`pageName`,`moduleName`,`sectionName`,`formName`,`isFormLoaded`,`structure`,`isMandatory`,`orderType`,`orderLocation`,`subClientId`,`orderState`,`serviceType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormBuilderEntity value) {
        // id, isMandatory (position 10) and subClientId (position 13) go through bindLong with no
        // null check; every other column is text and may be NULL.
        stmt.bindLong(1, value.getId());
        // A null getter result is bound as SQL NULL because bindString is not meant to receive
        // null; the same pattern repeats for each text column below.
        if (value.getFormID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFormID());
        }
        if (value.getFormGroupId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFormGroupId());
        }
        if (value.getPageName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPageName());
        }
        if (value.getModuleName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModuleName());
        }
        if (value.getSectionName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSectionName());
        }
        if (value.getFormName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFormName());
        }
        if (value.getIsFormLoaded() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIsFormLoaded());
        }
        if (value.getStructure() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStructure());
        }
        // isMandatory is stored as an integer, not as text.
        stmt.bindLong(10, value.getIsMandatory());
        if (value.getOrderType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOrderType());
        }
        if (value.getOrderLocation() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOrderLocation());
        }
        // subClientId is bound as a long, and the read methods take it back with getLong.
        stmt.bindLong(13, value.getSubClientId());
        if (value.getOrderState() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOrderState());
        }
        if (value.getServiceType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getServiceType());
        }
      }
    };
    // Delete-by-key adapter: only the entity's id matters, and its other fields are ignored.
    this.__deletionAdapterOfFormBuilderEntity = new EntityDeletionOrUpdateAdapter<FormBuilderEntity>(__db) {
      @Override
      public String createQuery() {
        // An id with no matching row deletes nothing and raises no error.
        return "DELETE FROM `TABLE_FORM_BUILDER` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormBuilderEntity value) {
        // With a single placeholder, position 1 is the whole binding.
        stmt.bindLong(1, value.getId());
      }
    };
    // Its binding mirrors the insert adapter for positions 1 to 15 and adds the key at 16.
    this.__updateAdapterOfFormBuilderEntity = new EntityDeletionOrUpdateAdapter<FormBuilderEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation cancel this statement and raise an error. id is
        // also written in SET, with the same value as in the WHERE clause, so the key stays
        // unchanged.
        return "UPDATE OR ABORT `TABLE_FORM_BUILDER` SET `id` = ?,`formID` = ?,`formGroupId` = ?,`pageName` = ?,`moduleName` = ?,`sectionName` = ?,`formName` = ?,`isFormLoaded` = ?,`structure` = ?,`isMandatory` = ?,`orderType` = ?,`orderLocation` = ?,`subClientId` = ?,`orderState` = ?,`serviceType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormBuilderEntity value) {
        // Positions 1 to 15 follow the SET list order, which is identical to the insert binding.
        stmt.bindLong(1, value.getId());
        if (value.getFormID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFormID());
        }
        if (value.getFormGroupId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFormGroupId());
        }
        if (value.getPageName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPageName());
        }
        if (value.getModuleName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModuleName());
        }
        if (value.getSectionName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSectionName());
        }
        if (value.getFormName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFormName());
        }
        if (value.getIsFormLoaded() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIsFormLoaded());
        }
        if (value.getStructure() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStructure());
        }
        // As in the insert adapter, the integer columns skip the null check.
        stmt.bindLong(10, value.getIsMandatory());
        if (value.getOrderType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOrderType());
        }
        if (value.getOrderLocation() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOrderLocation());
        }
        stmt.bindLong(13, value.getSubClientId());
        if (value.getOrderState() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOrderState());
        }
        if (value.getServiceType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getServiceType());
        }
        // Position 16 is the WHERE id and repeats position 1, so an entity with id 5 updates the
        // row with id 5 and leaves it keyed 5.
        stmt.bindLong(16, value.getId());
      }
    };
    // Created once and shared; the acquire and release calls in deleteAll control its reuse.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row in the table is removed.
        final String _query = "DELETE FROM TABLE_FORM_BUILDER";
        return _query;
      }
    };
  }

  /**
   * Writes one entity and returns the id the insertion adapter reports for it.
   */
  @Override
  public long insert(final FormBuilderEntity formModel) {
    // Throws when the calling thread is inside a suspending transaction, because this method
    // blocks.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the INSERT OR IGNORE built above with the entity bound at positions 1 to 15.
      final long _result = __insertionAdapterOfFormBuilderEntity.insertAndReturnId(formModel);
      // Marked successful only after the insert returns; if the insert throws, this line is
      // skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path, so the transaction opened above is always closed, committing or
      // rolling back as marked.
      __db.endTransaction();
    }
  }

  /**
   * Returns the first row whose formID equals the argument, or null when no row matches.
   */
  @Override
  public FormBuilderEntity getByFormId(final String formId) {
    // The parentheses around the placeholder only group it; the query still compares formID with a
    // single value.
    final String _sql = "SELECT * FROM TABLE_FORM_BUILDER WHERE formID = (?)";
    // Takes a pooled query sized for one argument; release in the finally block returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null formId is bound as NULL, and formID = NULL is never true in SQL, so a null argument
    // always yields a null result.
    if (formId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, formId);
    }
    __db.assertNotSuspendingTransaction();
    // false turns off the optional copying of the cursor, and null supplies no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before any row is read; a missing column
      // throws rather than reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFormID = CursorUtil.getColumnIndexOrThrow(_cursor, "formID");
      final int _cursorIndexOfFormGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "formGroupId");
      final int _cursorIndexOfPageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageName");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleName");
      final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
      final int _cursorIndexOfFormName = CursorUtil.getColumnIndexOrThrow(_cursor, "formName");
      final int _cursorIndexOfIsFormLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isFormLoaded");
      final int _cursorIndexOfStructure = CursorUtil.getColumnIndexOrThrow(_cursor, "structure");
      final int _cursorIndexOfIsMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "isMandatory");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      final int _cursorIndexOfOrderLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "orderLocation");
      final int _cursorIndexOfSubClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "subClientId");
      final int _cursorIndexOfOrderState = CursorUtil.getColumnIndexOrThrow(_cursor, "orderState");
      final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
      final FormBuilderEntity _result;
      // Only the first row is read. If several rows share a formID, which one comes first is left
      // to the database, since the query has no ORDER BY.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        // id and isMandatory are read with getInt and subClientId with getLong, matching the local
        // types passed to the constructor.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpFormID;
        _tmpFormID = _cursor.getString(_cursorIndexOfFormID);
        final String _tmpFormGroupId;
        _tmpFormGroupId = _cursor.getString(_cursorIndexOfFormGroupId);
        final String _tmpPageName;
        _tmpPageName = _cursor.getString(_cursorIndexOfPageName);
        final String _tmpModuleName;
        _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
        final String _tmpSectionName;
        _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
        final String _tmpFormName;
        _tmpFormName = _cursor.getString(_cursorIndexOfFormName);
        final String _tmpIsFormLoaded;
        _tmpIsFormLoaded = _cursor.getString(_cursorIndexOfIsFormLoaded);
        final String _tmpStructure;
        _tmpStructure = _cursor.getString(_cursorIndexOfStructure);
        final int _tmpIsMandatory;
        _tmpIsMandatory = _cursor.getInt(_cursorIndexOfIsMandatory);
        final String _tmpOrderType;
        _tmpOrderType = _cursor.getString(_cursorIndexOfOrderType);
        final String _tmpOrderLocation;
        _tmpOrderLocation = _cursor.getString(_cursorIndexOfOrderLocation);
        final long _tmpSubClientId;
        _tmpSubClientId = _cursor.getLong(_cursorIndexOfSubClientId);
        final String _tmpOrderState;
        _tmpOrderState = _cursor.getString(_cursorIndexOfOrderState);
        final String _tmpServiceType;
        _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
        // Arguments follow the table's column order; swapping two text arguments would still
        // compile but would put values into the wrong fields.
        _result = new FormBuilderEntity(_tmpId,_tmpFormID,_tmpFormGroupId,_tmpPageName,_tmpModuleName,_tmpSectionName,_tmpFormName,_tmpIsFormLoaded,_tmpStructure,_tmpIsMandatory,_tmpOrderType,_tmpOrderLocation,_tmpSubClientId,_tmpOrderState,_tmpServiceType);
      } else {
        // An empty cursor means no matching row, which is reported as null rather than as an
        // exception.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to the pool, and both steps run
      // even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose sectionName is in the given list, in database order.
   */
  @Override
  public List<FormBuilderEntity> getBySectionNames(final List<String> formName) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // The IN list gets one placeholder per element, so its length follows the list size at call
    // time.
    _stringBuilder.append(" FROM TABLE_FORM_BUILDER WHERE sectionName IN (");
    final int _inputSize = formName.size();
    // For three names this appends ?,?,? to give IN (?,?,?) with three arguments. An empty list
    // gives IN (), which SQLite accepts and which matches no row, so the method returns an empty
    // list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders; otherwise some placeholders would
    // stay unbound.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Elements bind at positions 1 to n in list order; a null element is bound as NULL and matches
    // no row.
    for (String _item : formName) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFormID = CursorUtil.getColumnIndexOrThrow(_cursor, "formID");
      final int _cursorIndexOfFormGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "formGroupId");
      final int _cursorIndexOfPageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageName");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleName");
      final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
      final int _cursorIndexOfFormName = CursorUtil.getColumnIndexOrThrow(_cursor, "formName");
      final int _cursorIndexOfIsFormLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isFormLoaded");
      final int _cursorIndexOfStructure = CursorUtil.getColumnIndexOrThrow(_cursor, "structure");
      final int _cursorIndexOfIsMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "isMandatory");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      final int _cursorIndexOfOrderLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "orderLocation");
      final int _cursorIndexOfSubClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "subClientId");
      final int _cursorIndexOfOrderState = CursorUtil.getColumnIndexOrThrow(_cursor, "orderState");
      final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
      // The list is presized to the row count, and an empty result gives an empty list, never
      // null.
      final List<FormBuilderEntity> _result = new ArrayList<FormBuilderEntity>(_cursor.getCount());
      // moveToNext starts from before the first row, so the loop visits every row exactly once.
      while(_cursor.moveToNext()) {
        final FormBuilderEntity _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpFormID;
        _tmpFormID = _cursor.getString(_cursorIndexOfFormID);
        final String _tmpFormGroupId;
        _tmpFormGroupId = _cursor.getString(_cursorIndexOfFormGroupId);
        final String _tmpPageName;
        _tmpPageName = _cursor.getString(_cursorIndexOfPageName);
        final String _tmpModuleName;
        _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
        final String _tmpSectionName;
        _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
        final String _tmpFormName;
        _tmpFormName = _cursor.getString(_cursorIndexOfFormName);
        final String _tmpIsFormLoaded;
        _tmpIsFormLoaded = _cursor.getString(_cursorIndexOfIsFormLoaded);
        final String _tmpStructure;
        _tmpStructure = _cursor.getString(_cursorIndexOfStructure);
        final int _tmpIsMandatory;
        _tmpIsMandatory = _cursor.getInt(_cursorIndexOfIsMandatory);
        final String _tmpOrderType;
        _tmpOrderType = _cursor.getString(_cursorIndexOfOrderType);
        final String _tmpOrderLocation;
        _tmpOrderLocation = _cursor.getString(_cursorIndexOfOrderLocation);
        final long _tmpSubClientId;
        _tmpSubClientId = _cursor.getLong(_cursorIndexOfSubClientId);
        final String _tmpOrderState;
        _tmpOrderState = _cursor.getString(_cursorIndexOfOrderState);
        final String _tmpServiceType;
        _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
        // Each row becomes a new entity, built with the same argument order as in getByFormId.
        _item_1 = new FormBuilderEntity(_tmpId,_tmpFormID,_tmpFormGroupId,_tmpPageName,_tmpModuleName,_tmpSectionName,_tmpFormName,_tmpIsFormLoaded,_tmpStructure,_tmpIsMandatory,_tmpOrderType,_tmpOrderLocation,_tmpSubClientId,_tmpOrderState,_tmpServiceType);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like getBySectionNames, but takes an array and returns one row per distinct formID.
   */
  @Override
  public List<FormBuilderEntity> getBySectionNamesGrouped(final String[] formName) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM TABLE_FORM_BUILDER WHERE sectionName IN (");
    final int _inputSize = formName.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // GROUP BY formID with SELECT * collapses rows that share a formID, and SQLite fills the other
    // columns from one row of that group with no defined choice. With rows (A, s1) and (A, s2)
    // only one A row comes back, and rows with a NULL formID form a single group.
    _stringBuilder.append(") GROUP BY formID");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Array elements bind at positions 1 to length in array order.
    for (String _item : formName) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFormID = CursorUtil.getColumnIndexOrThrow(_cursor, "formID");
      final int _cursorIndexOfFormGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "formGroupId");
      final int _cursorIndexOfPageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageName");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleName");
      final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
      final int _cursorIndexOfFormName = CursorUtil.getColumnIndexOrThrow(_cursor, "formName");
      final int _cursorIndexOfIsFormLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isFormLoaded");
      final int _cursorIndexOfStructure = CursorUtil.getColumnIndexOrThrow(_cursor, "structure");
      final int _cursorIndexOfIsMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "isMandatory");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      final int _cursorIndexOfOrderLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "orderLocation");
      final int _cursorIndexOfSubClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "subClientId");
      final int _cursorIndexOfOrderState = CursorUtil.getColumnIndexOrThrow(_cursor, "orderState");
      final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
      // The number of entities equals the number of distinct formID values among the matching
      // rows.
      final List<FormBuilderEntity> _result = new ArrayList<FormBuilderEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormBuilderEntity _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpFormID;
        _tmpFormID = _cursor.getString(_cursorIndexOfFormID);
        final String _tmpFormGroupId;
        _tmpFormGroupId = _cursor.getString(_cursorIndexOfFormGroupId);
        final String _tmpPageName;
        _tmpPageName = _cursor.getString(_cursorIndexOfPageName);
        final String _tmpModuleName;
        _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
        final String _tmpSectionName;
        _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
        final String _tmpFormName;
        _tmpFormName = _cursor.getString(_cursorIndexOfFormName);
        final String _tmpIsFormLoaded;
        _tmpIsFormLoaded = _cursor.getString(_cursorIndexOfIsFormLoaded);
        final String _tmpStructure;
        _tmpStructure = _cursor.getString(_cursorIndexOfStructure);
        final int _tmpIsMandatory;
        _tmpIsMandatory = _cursor.getInt(_cursorIndexOfIsMandatory);
        final String _tmpOrderType;
        _tmpOrderType = _cursor.getString(_cursorIndexOfOrderType);
        final String _tmpOrderLocation;
        _tmpOrderLocation = _cursor.getString(_cursorIndexOfOrderLocation);
        final long _tmpSubClientId;
        _tmpSubClientId = _cursor.getLong(_cursorIndexOfSubClientId);
        final String _tmpOrderState;
        _tmpOrderState = _cursor.getString(_cursorIndexOfOrderState);
        final String _tmpServiceType;
        _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
        _item_1 = new FormBuilderEntity(_tmpId,_tmpFormID,_tmpFormGroupId,_tmpPageName,_tmpModuleName,_tmpSectionName,_tmpFormName,_tmpIsFormLoaded,_tmpStructure,_tmpIsMandatory,_tmpOrderType,_tmpOrderLocation,_tmpSubClientId,_tmpOrderState,_tmpServiceType);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Removes every row inside a transaction, using the shared statement.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction opens and released only in the finally block, after the
    // transaction ends, so the shared statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned here is discarded, so callers cannot tell whether the
      // table was already empty.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release must follow acquire on every path; without it, later acquires could not reuse the
      // shared statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns one row whose sectionName equals the argument, or null.
   */
  @Override
  public FormBuilderEntity getBySectionName(final String formName) {
    // LIMIT 1 stops after the first match; when several rows are in one section, which row comes
    // back depends on database order.
    final String _sql = "SELECT * FROM TABLE_FORM_BUILDER WHERE sectionName = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, which equals nothing, so the method then returns null.
    if (formName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, formName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFormID = CursorUtil.getColumnIndexOrThrow(_cursor, "formID");
      final int _cursorIndexOfFormGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "formGroupId");
      final int _cursorIndexOfPageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageName");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleName");
      final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
      final int _cursorIndexOfFormName = CursorUtil.getColumnIndexOrThrow(_cursor, "formName");
      final int _cursorIndexOfIsFormLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isFormLoaded");
      final int _cursorIndexOfStructure = CursorUtil.getColumnIndexOrThrow(_cursor, "structure");
      final int _cursorIndexOfIsMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "isMandatory");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      final int _cursorIndexOfOrderLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "orderLocation");
      final int _cursorIndexOfSubClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "subClientId");
      final int _cursorIndexOfOrderState = CursorUtil.getColumnIndexOrThrow(_cursor, "orderState");
      final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
      final FormBuilderEntity _result;
      // LIMIT 1 means the cursor holds at most one row, so moveToFirst is the only read needed.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpFormID;
        _tmpFormID = _cursor.getString(_cursorIndexOfFormID);
        final String _tmpFormGroupId;
        _tmpFormGroupId = _cursor.getString(_cursorIndexOfFormGroupId);
        final String _tmpPageName;
        _tmpPageName = _cursor.getString(_cursorIndexOfPageName);
        final String _tmpModuleName;
        _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
        final String _tmpSectionName;
        _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
        final String _tmpFormName;
        _tmpFormName = _cursor.getString(_cursorIndexOfFormName);
        final String _tmpIsFormLoaded;
        _tmpIsFormLoaded = _cursor.getString(_cursorIndexOfIsFormLoaded);
        final String _tmpStructure;
        _tmpStructure = _cursor.getString(_cursorIndexOfStructure);
        final int _tmpIsMandatory;
        _tmpIsMandatory = _cursor.getInt(_cursorIndexOfIsMandatory);
        final String _tmpOrderType;
        _tmpOrderType = _cursor.getString(_cursorIndexOfOrderType);
        final String _tmpOrderLocation;
        _tmpOrderLocation = _cursor.getString(_cursorIndexOfOrderLocation);
        final long _tmpSubClientId;
        _tmpSubClientId = _cursor.getLong(_cursorIndexOfSubClientId);
        final String _tmpOrderState;
        _tmpOrderState = _cursor.getString(_cursorIndexOfOrderState);
        final String _tmpServiceType;
        _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
        _result = new FormBuilderEntity(_tmpId,_tmpFormID,_tmpFormGroupId,_tmpPageName,_tmpModuleName,_tmpSectionName,_tmpFormName,_tmpIsFormLoaded,_tmpStructure,_tmpIsMandatory,_tmpOrderType,_tmpOrderLocation,_tmpSubClientId,_tmpOrderState,_tmpServiceType);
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
   * Reads the whole table into a list, one entity per row.
   */
  @Override
  public List<FormBuilderEntity> getAll() {
    final String _sql = "SELECT * FROM TABLE_FORM_BUILDER";
    // No arguments are needed, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFormID = CursorUtil.getColumnIndexOrThrow(_cursor, "formID");
      final int _cursorIndexOfFormGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "formGroupId");
      final int _cursorIndexOfPageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageName");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleName");
      final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
      final int _cursorIndexOfFormName = CursorUtil.getColumnIndexOrThrow(_cursor, "formName");
      final int _cursorIndexOfIsFormLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isFormLoaded");
      final int _cursorIndexOfStructure = CursorUtil.getColumnIndexOrThrow(_cursor, "structure");
      final int _cursorIndexOfIsMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "isMandatory");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      final int _cursorIndexOfOrderLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "orderLocation");
      final int _cursorIndexOfSubClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "subClientId");
      final int _cursorIndexOfOrderState = CursorUtil.getColumnIndexOrThrow(_cursor, "orderState");
      final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
      // An empty table yields an empty list; every row is turned into an entity at once, so memory
      // use grows with the table.
      final List<FormBuilderEntity> _result = new ArrayList<FormBuilderEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormBuilderEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpFormID;
        _tmpFormID = _cursor.getString(_cursorIndexOfFormID);
        final String _tmpFormGroupId;
        _tmpFormGroupId = _cursor.getString(_cursorIndexOfFormGroupId);
        final String _tmpPageName;
        _tmpPageName = _cursor.getString(_cursorIndexOfPageName);
        final String _tmpModuleName;
        _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
        final String _tmpSectionName;
        _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
        final String _tmpFormName;
        _tmpFormName = _cursor.getString(_cursorIndexOfFormName);
        final String _tmpIsFormLoaded;
        _tmpIsFormLoaded = _cursor.getString(_cursorIndexOfIsFormLoaded);
        final String _tmpStructure;
        _tmpStructure = _cursor.getString(_cursorIndexOfStructure);
        final int _tmpIsMandatory;
        _tmpIsMandatory = _cursor.getInt(_cursorIndexOfIsMandatory);
        final String _tmpOrderType;
        _tmpOrderType = _cursor.getString(_cursorIndexOfOrderType);
        final String _tmpOrderLocation;
        _tmpOrderLocation = _cursor.getString(_cursorIndexOfOrderLocation);
        final long _tmpSubClientId;
        _tmpSubClientId = _cursor.getLong(_cursorIndexOfSubClientId);
        final String _tmpOrderState;
        _tmpOrderState = _cursor.getString(_cursorIndexOfOrderState);
        final String _tmpServiceType;
        _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
        _item = new FormBuilderEntity(_tmpId,_tmpFormID,_tmpFormGroupId,_tmpPageName,_tmpModuleName,_tmpSectionName,_tmpFormName,_tmpIsFormLoaded,_tmpStructure,_tmpIsMandatory,_tmpOrderType,_tmpOrderLocation,_tmpSubClientId,_tmpOrderState,_tmpServiceType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts how many distinct formID values occur among rows whose sectionName is in the given
   * array.
   */
  @Override
  public int countBySectionNames(final String[] sectionNameArray) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The inner SELECT groups matching rows by formID and the outer COUNT(*) counts those groups.
    // With rows (A, s1), (A, s2), (B, s1) and the array [s1, s2], the groups are A and B, so the
    // result is 2.
    _stringBuilder.append("SELECT COUNT(*) FROM (SELECT formID FROM TABLE_FORM_BUILDER WHERE sectionName IN (");
    final int _inputSize = sectionNameArray.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Rows with a NULL formID form one group, so together they add at most 1 to the count.
    _stringBuilder.append(") GROUP BY formID)");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Elements bind at positions 1 to length in array order; a null element binds NULL and matches
    // nothing.
    for (String _item : sectionNameArray) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) over the subquery yields a row even when nothing matches (value 0), so the else
      // branch only guards against an empty cursor.
      if (_cursor.moveToFirst()) {
        // Column 0 is the only column, holding the count itself.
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
   * Returns the first row that matches all three of section, page and formID, or null.
   */
  @Override
  public FormBuilderEntity getByFormSectionAndPage(final String sectionName, final String pageName,
      final String formId) {
    // All three conditions must hold, and LIMIT 1 caps the result at one row.
    final String _sql = "SELECT * FROM TABLE_FORM_BUILDER WHERE sectionName = ? AND pageName = ? AND formID = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Arguments bind at positions 1, 2 and 3 in placeholder order: section, then page, then
    // formID. Reordering either side alone would compare values against the wrong columns.
    int _argIndex = 1;
    // Any null argument binds NULL, so that condition is never true and the method returns null.
    if (sectionName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionName);
    }
    _argIndex = 2;
    if (pageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageName);
    }
    _argIndex = 3;
    if (formId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, formId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFormID = CursorUtil.getColumnIndexOrThrow(_cursor, "formID");
      final int _cursorIndexOfFormGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "formGroupId");
      final int _cursorIndexOfPageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageName");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleName");
      final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
      final int _cursorIndexOfFormName = CursorUtil.getColumnIndexOrThrow(_cursor, "formName");
      final int _cursorIndexOfIsFormLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isFormLoaded");
      final int _cursorIndexOfStructure = CursorUtil.getColumnIndexOrThrow(_cursor, "structure");
      final int _cursorIndexOfIsMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "isMandatory");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      final int _cursorIndexOfOrderLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "orderLocation");
      final int _cursorIndexOfSubClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "subClientId");
      final int _cursorIndexOfOrderState = CursorUtil.getColumnIndexOrThrow(_cursor, "orderState");
      final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
      final FormBuilderEntity _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpFormID;
        _tmpFormID = _cursor.getString(_cursorIndexOfFormID);
        final String _tmpFormGroupId;
        _tmpFormGroupId = _cursor.getString(_cursorIndexOfFormGroupId);
        final String _tmpPageName;
        _tmpPageName = _cursor.getString(_cursorIndexOfPageName);
        final String _tmpModuleName;
        _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
        final String _tmpSectionName;
        _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
        final String _tmpFormName;
        _tmpFormName = _cursor.getString(_cursorIndexOfFormName);
        final String _tmpIsFormLoaded;
        _tmpIsFormLoaded = _cursor.getString(_cursorIndexOfIsFormLoaded);
        final String _tmpStructure;
        _tmpStructure = _cursor.getString(_cursorIndexOfStructure);
        final int _tmpIsMandatory;
        _tmpIsMandatory = _cursor.getInt(_cursorIndexOfIsMandatory);
        final String _tmpOrderType;
        _tmpOrderType = _cursor.getString(_cursorIndexOfOrderType);
        final String _tmpOrderLocation;
        _tmpOrderLocation = _cursor.getString(_cursorIndexOfOrderLocation);
        final long _tmpSubClientId;
        _tmpSubClientId = _cursor.getLong(_cursorIndexOfSubClientId);
        final String _tmpOrderState;
        _tmpOrderState = _cursor.getString(_cursorIndexOfOrderState);
        final String _tmpServiceType;
        _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
        _result = new FormBuilderEntity(_tmpId,_tmpFormID,_tmpFormGroupId,_tmpPageName,_tmpModuleName,_tmpSectionName,_tmpFormName,_tmpIsFormLoaded,_tmpStructure,_tmpIsMandatory,_tmpOrderType,_tmpOrderLocation,_tmpSubClientId,_tmpOrderState,_tmpServiceType);
      } else {
        // If no row satisfies all three conditions, the method returns null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose orderType is in the first array, whose orderLocation is in the second, and
   * whose pageName equals the given value.
   */
  @Override
  public List<FormBuilderEntity> getByOrderTypeLocationAndPage(final String[] orderTypeArray,
      final String[] orderLocationArray, final String pageName) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // The SQL gets two IN lists and one equality in sequence, and placeholder positions follow
    // this textual order.
    _stringBuilder.append(" FROM TABLE_FORM_BUILDER WHERE orderType IN (");
    final int _inputSize = orderTypeArray.length;
    // An empty orderTypeArray yields IN (), which matches no row, so the whole query returns an
    // empty list; the same holds for the location array.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND orderLocation IN (");
    final int _inputSize_1 = orderLocationArray.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    // The pageName placeholder comes last, after both IN lists.
    _stringBuilder.append(") AND pageName = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    final String _sql = _stringBuilder.toString();
    // For two order types and three locations, this gives 2 + 3 + 1 = 6 arguments.
    final int _argCount = 0 + _inputSize + _inputSize_1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Order types bind at positions 1 to n, which are 1 and 2 in the example above.
    for (String _item : orderTypeArray) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Restarts at n + 1 for the locations, positions 3 to 5 in the example; the loop above already
    // ends at that index, so this line only makes the offset explicit.
    _argIndex = 1 + _inputSize;
    for (String _item_1 : orderLocationArray) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // pageName binds at n + m + 1, which is position 6 in the example.
    _argIndex = 1 + _inputSize + _inputSize_1;
    // A null pageName binds NULL, so no row matches and the list comes back empty.
    if (pageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pageName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFormID = CursorUtil.getColumnIndexOrThrow(_cursor, "formID");
      final int _cursorIndexOfFormGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "formGroupId");
      final int _cursorIndexOfPageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageName");
      final int _cursorIndexOfModuleName = CursorUtil.getColumnIndexOrThrow(_cursor, "moduleName");
      final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
      final int _cursorIndexOfFormName = CursorUtil.getColumnIndexOrThrow(_cursor, "formName");
      final int _cursorIndexOfIsFormLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isFormLoaded");
      final int _cursorIndexOfStructure = CursorUtil.getColumnIndexOrThrow(_cursor, "structure");
      final int _cursorIndexOfIsMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "isMandatory");
      final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderType");
      final int _cursorIndexOfOrderLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "orderLocation");
      final int _cursorIndexOfSubClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "subClientId");
      final int _cursorIndexOfOrderState = CursorUtil.getColumnIndexOrThrow(_cursor, "orderState");
      final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
      final List<FormBuilderEntity> _result = new ArrayList<FormBuilderEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormBuilderEntity _item_2;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpFormID;
        _tmpFormID = _cursor.getString(_cursorIndexOfFormID);
        final String _tmpFormGroupId;
        _tmpFormGroupId = _cursor.getString(_cursorIndexOfFormGroupId);
        final String _tmpPageName;
        _tmpPageName = _cursor.getString(_cursorIndexOfPageName);
        final String _tmpModuleName;
        _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
        final String _tmpSectionName;
        _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
        final String _tmpFormName;
        _tmpFormName = _cursor.getString(_cursorIndexOfFormName);
        final String _tmpIsFormLoaded;
        _tmpIsFormLoaded = _cursor.getString(_cursorIndexOfIsFormLoaded);
        final String _tmpStructure;
        _tmpStructure = _cursor.getString(_cursorIndexOfStructure);
        final int _tmpIsMandatory;
        _tmpIsMandatory = _cursor.getInt(_cursorIndexOfIsMandatory);
        final String _tmpOrderType;
        _tmpOrderType = _cursor.getString(_cursorIndexOfOrderType);
        final String _tmpOrderLocation;
        _tmpOrderLocation = _cursor.getString(_cursorIndexOfOrderLocation);
        final long _tmpSubClientId;
        _tmpSubClientId = _cursor.getLong(_cursorIndexOfSubClientId);
        final String _tmpOrderState;
        _tmpOrderState = _cursor.getString(_cursorIndexOfOrderState);
        final String _tmpServiceType;
        _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
        _item_2 = new FormBuilderEntity(_tmpId,_tmpFormID,_tmpFormGroupId,_tmpPageName,_tmpModuleName,_tmpSectionName,_tmpFormName,_tmpIsFormLoaded,_tmpStructure,_tmpIsMandatory,_tmpOrderType,_tmpOrderLocation,_tmpSubClientId,_tmpOrderState,_tmpServiceType);
        _result.add(_item_2);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
