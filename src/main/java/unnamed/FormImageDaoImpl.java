/*
 * Reads and writes rows of TABLE_FORM_BUILDER_IMAGE for the FormImageDao interface, turning each
 * row into a FormBuilderImageEntity and back. The constructor builds the reusable write statements
 * once over the shared RoomDatabase. Each read binds its filter values into a pooled
 * RoomSQLiteQuery, runs it through DBUtil.query, copies all nine columns of each row into a new
 * entity, then closes the cursor and releases the query in a finally block. Insert, update and
 * both delete statements run inside a transaction begun and ended on db, so a thrown exception
 * commits nothing. Every public method asserts it is not inside a suspending transaction before it
 * touches the database.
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
 * Holds no per-call state beyond the objects built in the constructor, so one instance can serve
 * the whole database. Any column added to the entity must be added in four places kept in step:
 * the insert and update bind methods and their SQL, and the nine-column cursor mapping repeated in
 * every SELECT * method.
 */
public final class FormImageDaoImpl implements FormImageDao {
  /**
   * Database shared by every adapter and statement below; transactions begun on it by insert,
   * update, clear and getSyncStatusByPath wrap the matching write, and the read methods query
   * through it directly.
   */
  private final RoomDatabase db;

  /**
   * Writes one entity with INSERT OR IGNORE; its bind method fills the nine placeholders in the
   * same column order as the SQL text, so reordering one without the other stores values in the
   * wrong columns.
   */
  private final EntityInsertionAdapter<FormBuilderImageEntity> __insertionAdapterOfFormBuilderImageEntity;

  /**
   * Deletes the row whose id equals the entity's id; it binds only that one placeholder, so the
   * other fields of the entity passed in play no part in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<FormBuilderImageEntity> __deletionAdapterOfFormBuilderImageEntity;

  /**
   * Rewrites every column of the row whose id matches the entity's id; the entity's id is bound
   * twice, once as the new value and once as the WHERE key.
   */
  private final EntityDeletionOrUpdateAdapter<FormBuilderImageEntity> __updateAdapterOfFormBuilderImageEntity;

  /**
   * Reusable compiled statement that empties the whole table; clear acquires it, runs it inside a
   * transaction and hands it back when done.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Reusable compiled statement that removes every row whose imagePath equals the bound value;
   * getSyncStatusByPath is the method that runs it and returns its change count.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFormImage;

  /**
   * Builds all five write helpers up front against the given database; none of them runs SQL here,
   * so constructing the DAO has no effect on stored rows.
   */
  public FormImageDaoImpl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfFormBuilderImageEntity = new EntityInsertionAdapter<FormBuilderImageEntity>(db) {
      @Override
      public void bind(SupportSQLiteStatement statement, FormBuilderImageEntity value) {
        // Binds the id as a plain long; the insert SQL wraps this placeholder in nullif(?, 0), so
        // an entity whose id is 0 is written with a NULL id rather than a literal zero.
        statement.bindLong(1, value.getId());
        // Strings are checked for null because bindString does not take a null value; a null field
        // is stored as SQL NULL instead, and the same pattern repeats for every String column
        // below.
        if (value.getImagePath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getImagePath());
        }
        // shipmentDetailsId and syncStatus come from primitive getters, so they are bound directly
        // with no null branch; a value of 0 is stored as 0 here, unlike the id.
        statement.bindLong(3, value.getShipmentDetailsId());
        if (value.getFormType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getFormType());
        }
        if (value.getImageKey() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getImageKey());
        }
        if (value.getImageType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getImageType());
        }
        // syncStatus is bound at position 7 to match the seventh column named in the INSERT list;
        // countImages later treats the stored value 0 as its filter.
        statement.bindLong(7, value.getSyncStatus());
        if (value.getCaption() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCaption());
        }
        if (value.getItemFieldKey() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getItemFieldKey());
        }
      }

      @Override
      public String createQuery() {
        // OR IGNORE makes a conflicting row, such as one whose id already exists, be skipped
        // instead of throwing. nullif(?, 0) turns an id of 0 into NULL; if id is the table's
        // INTEGER PRIMARY KEY, SQLite then assigns the next free rowid. Example: an entity with id
        // 0 gets a fresh key, while one with id 7 keeps 7 or is ignored if row 7 exists.
        return "INSERT OR IGNORE INTO `TABLE_FORM_BUILDER_IMAGE` (`id`,`imagePath`,`shipmentDetailsId`,`formType`,`imageKey`,`imageType`,`syncStatus`,`caption`,`itemFieldKey`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfFormBuilderImageEntity = new EntityDeletionOrUpdateAdapter<FormBuilderImageEntity>(db) {
      @Override
      public String createQuery() {
        // Matches by id alone, so at most one row goes if id is unique; an id that matches nothing
        // deletes nothing and raises no error.
        return "DELETE FROM `TABLE_FORM_BUILDER_IMAGE` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FormBuilderImageEntity value) {
        // Only the id is bound because the DELETE has a single placeholder; binding more positions
        // than the statement declares would fail when the statement runs.
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFormBuilderImageEntity = new EntityDeletionOrUpdateAdapter<FormBuilderImageEntity>(db) {
      @Override
      public String createQuery() {
        // Ten placeholders: nine SET values in INSERT column order, then the id again for WHERE.
        // OR ABORT makes a constraint conflict stop the statement and throw, which lets update end
        // its transaction without marking it successful. Example: entity id 12 produces SET id =
        // 12, … WHERE id = 12.
        return "UPDATE OR ABORT `TABLE_FORM_BUILDER_IMAGE` SET `id` = ?,`imagePath` = ?,`shipmentDetailsId` = ?,`formType` = ?,`imageKey` = ?,`imageType` = ?,`syncStatus` = ?,`caption` = ?,`itemFieldKey` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FormBuilderImageEntity value) {
        // Same nine bindings as the insert adapter, except the id goes in raw with no nullif, so
        // an entity with id 0 only updates a row whose id is literally 0.
        statement.bindLong(1, value.getId());
        if (value.getImagePath() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getImagePath());
        }
        statement.bindLong(3, value.getShipmentDetailsId());
        if (value.getFormType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getFormType());
        }
        if (value.getImageKey() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getImageKey());
        }
        if (value.getImageType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getImageType());
        }
        statement.bindLong(7, value.getSyncStatus());
        if (value.getCaption() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCaption());
        }
        if (value.getItemFieldKey() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getItemFieldKey());
        }
        // Tenth placeholder is the WHERE key; it must stay the entity's id, or the UPDATE would
        // target a different row than the one the values came from.
        statement.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row goes regardless of sync status, shipment or form type.
        final String _query = "DELETE FROM TABLE_FORM_BUILDER_IMAGE";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFormImage = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // Deletes by imagePath; if several rows share a path, all of them are removed in the one
        // statement.
        final String _query = "DELETE  FROM TABLE_FORM_BUILDER_IMAGE WHERE imagePath = ?";
        return _query;
      }
    };
  }

  /**
   * Returns rows whose syncStatus equals either of two given values and whose formType, imageType
   * and shipmentDetailsId all match exactly. An empty list, never null, comes back when nothing
   * matches.
   */
  @Override
  public List<FormBuilderImageEntity> findImagesByShipmentAndType(int syncDone, int syncStatus,
      String formBuilderGroupType, String finalImageType, long shipmentDetailsId) {
    // The parentheses keep the OR limited to syncStatus; without them AND would bind tighter and
    // rows with syncStatus = syncDone would skip the other filters. Example: syncDone 1,
    // syncStatus 0 returns rows at status 0 or 1 for that form, image type and shipment.
    final String _sql = "SELECT * FROM TABLE_FORM_BUILDER_IMAGE WHERE (syncStatus = ? OR syncStatus = ?) AND formType = ?  AND imageType = ? AND shipmentDetailsId = ? ";
    // The second argument is the placeholder count and must equal the number of ? marks in the
    // SQL; the query object comes from a pool and goes back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // Placeholders are filled by 1-based position in the order they appear in the SQL text, so the
    // argument order here must track the WHERE clause exactly.
    _statement.bindLong(_argIndex, syncDone);
    _argIndex = 2;
    _statement.bindLong(_argIndex, syncStatus);
    _argIndex = 3;
    // A null formBuilderGroupType is bound as SQL NULL; since formType = NULL is never true in
    // SQL, the query then returns an empty list rather than rows with a NULL formType.
    if (formBuilderGroupType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, formBuilderGroupType);
    }
    _argIndex = 4;
    if (finalImageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, finalImageType);
    }
    _argIndex = 5;
    _statement.bindLong(_argIndex, shipmentDetailsId);
    // Checked just before the query runs; Room throws here if this blocking call is made from
    // inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    // Runs the SELECT with no cancellation signal; the returned cursor is positioned before the
    // first row, which is why the loop below starts with moveToNext.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; getColumnIndexOrThrow throws
      // if the table lacks a column, so a schema without one of these nine names fails here rather
      // than reading a wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfShipmentDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsId");
      final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "formType");
      final int _cursorIndexOfImageKey = CursorUtil.getColumnIndexOrThrow(_cursor, "imageKey");
      final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfItemFieldKey = CursorUtil.getColumnIndexOrThrow(_cursor, "itemFieldKey");
      // The list is sized from the cursor's row count, so reading a large match set does not
      // regrow the array.
      final List<FormBuilderImageEntity> _result = new ArrayList<FormBuilderImageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormBuilderImageEntity _item;
        final int _tmpId;
        // On an Android SQLite cursor a NULL in a numeric column reads as 0 through getInt or
        // getLong, while getString returns null, so string fields of the entity may be null but
        // numeric ones never are.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        final long _tmpShipmentDetailsId;
        _tmpShipmentDetailsId = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
        final String _tmpFormType;
        _tmpFormType = _cursor.getString(_cursorIndexOfFormType);
        final String _tmpImageKey;
        _tmpImageKey = _cursor.getString(_cursorIndexOfImageKey);
        final String _tmpImageType;
        _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        final String _tmpCaption;
        _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        final String _tmpItemFieldKey;
        _tmpItemFieldKey = _cursor.getString(_cursorIndexOfItemFieldKey);
        // Arguments go to the constructor in column order (id, imagePath, shipmentDetailsId,
        // formType, imageKey, imageType, syncStatus, caption, itemFieldKey); swapping two String
        // arguments would compile and silently misfile values.
        _item = new FormBuilderImageEntity(_tmpId,_tmpImagePath,_tmpShipmentDetailsId,_tmpFormType,_tmpImageKey,_tmpImageType,_tmpSyncStatus,_tmpCaption,_tmpItemFieldKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both run in finally, so an
      // exception while mapping rows still frees the cursor and returns the query to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FormBuilderImageEntity> findImagesByType(int syncStatus, String formBuilderGroupType,
      String finalImageType) {
    // Filters by one sync status, form type and image type across all shipments; shipmentDetailsId
    // plays no part in the match, so rows from every shipment can be returned together.
    final String _sql = "SELECT * FROM TABLE_FORM_BUILDER_IMAGE WHERE syncStatus = ? AND formType = ? AND imageType = ?";
    // Three placeholders, bound in order syncStatus, formBuilderGroupType, finalImageType; a null
    // string again yields an empty result.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, syncStatus);
    _argIndex = 2;
    if (formBuilderGroupType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, formBuilderGroupType);
    }
    _argIndex = 3;
    if (finalImageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, finalImageType);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfShipmentDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsId");
      final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "formType");
      final int _cursorIndexOfImageKey = CursorUtil.getColumnIndexOrThrow(_cursor, "imageKey");
      final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfItemFieldKey = CursorUtil.getColumnIndexOrThrow(_cursor, "itemFieldKey");
      final List<FormBuilderImageEntity> _result = new ArrayList<FormBuilderImageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormBuilderImageEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        final long _tmpShipmentDetailsId;
        _tmpShipmentDetailsId = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
        final String _tmpFormType;
        _tmpFormType = _cursor.getString(_cursorIndexOfFormType);
        final String _tmpImageKey;
        _tmpImageKey = _cursor.getString(_cursorIndexOfImageKey);
        final String _tmpImageType;
        _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        final String _tmpCaption;
        _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        final String _tmpItemFieldKey;
        _tmpItemFieldKey = _cursor.getString(_cursorIndexOfItemFieldKey);
        _item = new FormBuilderImageEntity(_tmpId,_tmpImagePath,_tmpShipmentDetailsId,_tmpFormType,_tmpImageKey,_tmpImageType,_tmpSyncStatus,_tmpCaption,_tmpItemFieldKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FormBuilderImageEntity> findImagesByShipment(int syncStatus,
      String formBuilderGroupType, String finalImageType, long shipmentDetailsId) {
    // Same filters as findImagesByShipmentAndType but with a single sync status instead of an OR
    // of two, so it takes four placeholders. Example: syncStatus 0 for shipment 42 returns only
    // status-0 rows of that form and image type.
    final String _sql = "SELECT * FROM TABLE_FORM_BUILDER_IMAGE WHERE syncStatus = ? AND formType = ?  AND imageType = ? AND shipmentDetailsId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, syncStatus);
    _argIndex = 2;
    if (formBuilderGroupType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, formBuilderGroupType);
    }
    _argIndex = 3;
    if (finalImageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, finalImageType);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, shipmentDetailsId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfShipmentDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsId");
      final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "formType");
      final int _cursorIndexOfImageKey = CursorUtil.getColumnIndexOrThrow(_cursor, "imageKey");
      final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfItemFieldKey = CursorUtil.getColumnIndexOrThrow(_cursor, "itemFieldKey");
      final List<FormBuilderImageEntity> _result = new ArrayList<FormBuilderImageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormBuilderImageEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        final long _tmpShipmentDetailsId;
        _tmpShipmentDetailsId = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
        final String _tmpFormType;
        _tmpFormType = _cursor.getString(_cursorIndexOfFormType);
        final String _tmpImageKey;
        _tmpImageKey = _cursor.getString(_cursorIndexOfImageKey);
        final String _tmpImageType;
        _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        final String _tmpCaption;
        _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        final String _tmpItemFieldKey;
        _tmpItemFieldKey = _cursor.getString(_cursorIndexOfItemFieldKey);
        _item = new FormBuilderImageEntity(_tmpId,_tmpImagePath,_tmpShipmentDetailsId,_tmpFormType,_tmpImageKey,_tmpImageType,_tmpSyncStatus,_tmpCaption,_tmpItemFieldKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(FormBuilderImageEntity image) {
    // The assertion runs before the transaction starts, so a misuse throws without leaving a
    // transaction open on db.
    db.assertNotSuspendingTransaction();
    // Wrapping the single insert in a transaction means an exception skips
    // setTransactionSuccessful, and endTransaction in finally then rolls it back.
    db.beginTransaction();
    try {
      // insertAndReturnId returns the new row id; when OR IGNORE skips a conflicting row nothing
      // is inserted and the call returns -1, which the caller receives unchanged.
      long _result = __insertionAdapterOfFormBuilderImageEntity.insertAndReturnId(image);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int countImages() {
    // Counts rows with syncStatus 0, with the status fixed in the SQL instead of passed in, and
    // over the whole table rather than one shipment.
    final String _sql = "SELECT COUNT(*) FROM TABLE_FORM_BUILDER_IMAGE WHERE syncStatus = 0";
    // Zero placeholders, since the SQL has no ? marks; the query object is still pooled and
    // released in finally like the others.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields exactly one row even for an empty table, so the else branch returning 0
      // only guards a cursor with no rows at all.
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
  public int update(FormBuilderImageEntity image) {
    db.assertNotSuspendingTransaction();
    int _total = 0;
    db.beginTransaction();
    try {
      // handle binds the entity into the UPDATE OR ABORT statement and runs it; a constraint
      // conflict throws out of here, skipping setTransactionSuccessful so endTransaction rolls the
      // change back.
      _total +=__updateAdapterOfFormBuilderImageEntity.handle(image);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<FormBuilderImageEntity> findImagesByKey(int syncStatus, String formBuilderGroupType,
      String finalImageType, long shipmentDetailsId, String formBuilderItemKey) {
    // Narrowest single-status lookup: all five filters must match, including imageKey. A null
    // imageKey or formType argument matches no row, because SQL equality with NULL is never true.
    final String _sql = "SELECT * FROM TABLE_FORM_BUILDER_IMAGE WHERE syncStatus = ? AND formType = ? AND imageType = ? AND shipmentDetailsId = ? AND imageKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, syncStatus);
    _argIndex = 2;
    if (formBuilderGroupType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, formBuilderGroupType);
    }
    _argIndex = 3;
    if (finalImageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, finalImageType);
    }
    _argIndex = 4;
    // shipmentDetailsId is bound as a long at position 4, between the two string filters, matching
    // where its ? sits in the SQL text.
    _statement.bindLong(_argIndex, shipmentDetailsId);
    _argIndex = 5;
    if (formBuilderItemKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, formBuilderItemKey);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfShipmentDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsId");
      final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "formType");
      final int _cursorIndexOfImageKey = CursorUtil.getColumnIndexOrThrow(_cursor, "imageKey");
      final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfItemFieldKey = CursorUtil.getColumnIndexOrThrow(_cursor, "itemFieldKey");
      final List<FormBuilderImageEntity> _result = new ArrayList<FormBuilderImageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormBuilderImageEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        final long _tmpShipmentDetailsId;
        _tmpShipmentDetailsId = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
        final String _tmpFormType;
        _tmpFormType = _cursor.getString(_cursorIndexOfFormType);
        final String _tmpImageKey;
        _tmpImageKey = _cursor.getString(_cursorIndexOfImageKey);
        final String _tmpImageType;
        _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        final String _tmpCaption;
        _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        final String _tmpItemFieldKey;
        _tmpItemFieldKey = _cursor.getString(_cursorIndexOfItemFieldKey);
        _item = new FormBuilderImageEntity(_tmpId,_tmpImagePath,_tmpShipmentDetailsId,_tmpFormType,_tmpImageKey,_tmpImageType,_tmpSyncStatus,_tmpCaption,_tmpItemFieldKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FormBuilderImageEntity> findImagesBySyncAndKey(int syncDone, int syncStatus,
      String formBuilderGroupType, long shipmentDetailsId, String formBuilderItemKey) {
    // Two-status OR again, here combined with formType, shipmentDetailsId and imageKey but not
    // imageType, so images of every type under that key come back. Example: statuses 1 and 0, key
    // "sig" returns all matching rows of either status for that shipment.
    final String _sql = "SELECT * FROM TABLE_FORM_BUILDER_IMAGE WHERE (syncStatus = ? OR syncStatus = ?) AND formType = ?  AND shipmentDetailsId = ? AND imageKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, syncDone);
    _argIndex = 2;
    _statement.bindLong(_argIndex, syncStatus);
    _argIndex = 3;
    if (formBuilderGroupType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, formBuilderGroupType);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, shipmentDetailsId);
    _argIndex = 5;
    if (formBuilderItemKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, formBuilderItemKey);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfShipmentDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsId");
      final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "formType");
      final int _cursorIndexOfImageKey = CursorUtil.getColumnIndexOrThrow(_cursor, "imageKey");
      final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfItemFieldKey = CursorUtil.getColumnIndexOrThrow(_cursor, "itemFieldKey");
      final List<FormBuilderImageEntity> _result = new ArrayList<FormBuilderImageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormBuilderImageEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        final long _tmpShipmentDetailsId;
        _tmpShipmentDetailsId = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
        final String _tmpFormType;
        _tmpFormType = _cursor.getString(_cursorIndexOfFormType);
        final String _tmpImageKey;
        _tmpImageKey = _cursor.getString(_cursorIndexOfImageKey);
        final String _tmpImageType;
        _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        final String _tmpCaption;
        _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        final String _tmpItemFieldKey;
        _tmpItemFieldKey = _cursor.getString(_cursorIndexOfItemFieldKey);
        _item = new FormBuilderImageEntity(_tmpId,_tmpImagePath,_tmpShipmentDetailsId,_tmpFormType,_tmpImageKey,_tmpImageType,_tmpSyncStatus,_tmpCaption,_tmpItemFieldKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FormBuilderImageEntity> findImagesByFormType(int syncStatus,
      String formBuilderGroupType) {
    // Broadest form lookup: only sync status and form type, across all shipments, image types and
    // keys.
    final String _sql = "SELECT * FROM TABLE_FORM_BUILDER_IMAGE WHERE syncStatus = ? AND formType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, syncStatus);
    _argIndex = 2;
    if (formBuilderGroupType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, formBuilderGroupType);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfShipmentDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsId");
      final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "formType");
      final int _cursorIndexOfImageKey = CursorUtil.getColumnIndexOrThrow(_cursor, "imageKey");
      final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfItemFieldKey = CursorUtil.getColumnIndexOrThrow(_cursor, "itemFieldKey");
      final List<FormBuilderImageEntity> _result = new ArrayList<FormBuilderImageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormBuilderImageEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        final long _tmpShipmentDetailsId;
        _tmpShipmentDetailsId = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
        final String _tmpFormType;
        _tmpFormType = _cursor.getString(_cursorIndexOfFormType);
        final String _tmpImageKey;
        _tmpImageKey = _cursor.getString(_cursorIndexOfImageKey);
        final String _tmpImageType;
        _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        final String _tmpCaption;
        _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        final String _tmpItemFieldKey;
        _tmpItemFieldKey = _cursor.getString(_cursorIndexOfItemFieldKey);
        _item = new FormBuilderImageEntity(_tmpId,_tmpImagePath,_tmpShipmentDetailsId,_tmpFormType,_tmpImageKey,_tmpImageType,_tmpSyncStatus,_tmpCaption,_tmpItemFieldKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FormBuilderImageEntity> findImagesBySyncAndShipment(int syncDone, int syncStatus,
      String formBuilderGroupType, long shipmentDetailsId) {
    // Two-status OR limited to one form type and shipment; imageType and imageKey are not
    // filtered, so every image of that form in the shipment is returned.
    final String _sql = "SELECT * FROM TABLE_FORM_BUILDER_IMAGE WHERE (syncStatus = ? OR syncStatus = ?) AND formType = ?  AND shipmentDetailsId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, syncDone);
    _argIndex = 2;
    _statement.bindLong(_argIndex, syncStatus);
    _argIndex = 3;
    if (formBuilderGroupType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, formBuilderGroupType);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, shipmentDetailsId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfShipmentDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsId");
      final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "formType");
      final int _cursorIndexOfImageKey = CursorUtil.getColumnIndexOrThrow(_cursor, "imageKey");
      final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfItemFieldKey = CursorUtil.getColumnIndexOrThrow(_cursor, "itemFieldKey");
      final List<FormBuilderImageEntity> _result = new ArrayList<FormBuilderImageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormBuilderImageEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        final long _tmpShipmentDetailsId;
        _tmpShipmentDetailsId = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
        final String _tmpFormType;
        _tmpFormType = _cursor.getString(_cursorIndexOfFormType);
        final String _tmpImageKey;
        _tmpImageKey = _cursor.getString(_cursorIndexOfImageKey);
        final String _tmpImageType;
        _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        final String _tmpCaption;
        _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        final String _tmpItemFieldKey;
        _tmpItemFieldKey = _cursor.getString(_cursorIndexOfItemFieldKey);
        _item = new FormBuilderImageEntity(_tmpId,_tmpImagePath,_tmpShipmentDetailsId,_tmpFormType,_tmpImageKey,_tmpImageType,_tmpSyncStatus,_tmpCaption,_tmpItemFieldKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FormBuilderImageEntity> findImagesBySyncStatus(int syncDone, int syncStatus,
      String formBuilderGroupType, String finalImageType, long shipmentDetailsId,
      String formBuilderItemKey) {
    // The most specific two-status query, with six placeholders: the two statuses, formType,
    // imageType, shipmentDetailsId and imageKey, bound in exactly that order below.
    final String _sql = "SELECT * FROM TABLE_FORM_BUILDER_IMAGE WHERE (syncStatus = ? OR syncStatus = ?) AND formType = ? AND imageType = ? AND shipmentDetailsId = ? AND imageKey = ?";
    // Six must match the six ? marks; binding positions 1 through 6 below follow the SQL left to
    // right.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, syncDone);
    _argIndex = 2;
    _statement.bindLong(_argIndex, syncStatus);
    _argIndex = 3;
    if (formBuilderGroupType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, formBuilderGroupType);
    }
    _argIndex = 4;
    if (finalImageType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, finalImageType);
    }
    _argIndex = 5;
    _statement.bindLong(_argIndex, shipmentDetailsId);
    _argIndex = 6;
    if (formBuilderItemKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, formBuilderItemKey);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfShipmentDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsId");
      final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "formType");
      final int _cursorIndexOfImageKey = CursorUtil.getColumnIndexOrThrow(_cursor, "imageKey");
      final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfItemFieldKey = CursorUtil.getColumnIndexOrThrow(_cursor, "itemFieldKey");
      final List<FormBuilderImageEntity> _result = new ArrayList<FormBuilderImageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormBuilderImageEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        final long _tmpShipmentDetailsId;
        _tmpShipmentDetailsId = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
        final String _tmpFormType;
        _tmpFormType = _cursor.getString(_cursorIndexOfFormType);
        final String _tmpImageKey;
        _tmpImageKey = _cursor.getString(_cursorIndexOfImageKey);
        final String _tmpImageType;
        _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        final String _tmpCaption;
        _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        final String _tmpItemFieldKey;
        _tmpItemFieldKey = _cursor.getString(_cursorIndexOfItemFieldKey);
        _item = new FormBuilderImageEntity(_tmpId,_tmpImagePath,_tmpShipmentDetailsId,_tmpFormType,_tmpImageKey,_tmpImageType,_tmpSyncStatus,_tmpCaption,_tmpItemFieldKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clear() {
    // Asserts before acquiring the shared statement, so a failed check leaves the statement
    // unacquired and nothing to release.
    db.assertNotSuspendingTransaction();
    // Acquire hands out the compiled DELETE for reuse; it is released only after endTransaction,
    // so the statement is not handed out again while this transaction still holds it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of removed rows, but clear discards it and returns
      // nothing.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Release sits in finally after endTransaction, so the shared statement goes back for reuse
      // even if the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public long getItemShipmentId(String itemFieldKey) {
    // Returns how many rows have the given itemFieldKey, counted over id, so 0 means no row
    // carries that key. A null key binds NULL and always counts 0.
    final String _sql = "SELECT COUNT(id) FROM TABLE_FORM_BUILDER_IMAGE WHERE itemFieldKey = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemFieldKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemFieldKey);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final long _result;
      // A COUNT query returns one row, so moveToFirst normally succeeds and getLong(0) reads the
      // count; 0 is the fallback for a cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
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
  public List<FormBuilderImageEntity> findImagesByStatus(int syncStatus) {
    // Returns every row at the given sync status across the whole table, with no other filter.
    final String _sql = "SELECT * FROM TABLE_FORM_BUILDER_IMAGE WHERE syncStatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, syncStatus);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfShipmentDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsId");
      final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "formType");
      final int _cursorIndexOfImageKey = CursorUtil.getColumnIndexOrThrow(_cursor, "imageKey");
      final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfItemFieldKey = CursorUtil.getColumnIndexOrThrow(_cursor, "itemFieldKey");
      final List<FormBuilderImageEntity> _result = new ArrayList<FormBuilderImageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormBuilderImageEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        final long _tmpShipmentDetailsId;
        _tmpShipmentDetailsId = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
        final String _tmpFormType;
        _tmpFormType = _cursor.getString(_cursorIndexOfFormType);
        final String _tmpImageKey;
        _tmpImageKey = _cursor.getString(_cursorIndexOfImageKey);
        final String _tmpImageType;
        _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        final String _tmpCaption;
        _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        final String _tmpItemFieldKey;
        _tmpItemFieldKey = _cursor.getString(_cursorIndexOfItemFieldKey);
        _item = new FormBuilderImageEntity(_tmpId,_tmpImagePath,_tmpShipmentDetailsId,_tmpFormType,_tmpImageKey,_tmpImageType,_tmpSyncStatus,_tmpCaption,_tmpItemFieldKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FormBuilderImageEntity findImageByItemField(String itemFieldKey) {
    // Reads rows whose itemFieldKey matches, but keeps only the first; any further matching rows
    // are ignored, and which row comes first is not fixed because the SQL has no ORDER BY.
    final String _sql = "SELECT * FROM TABLE_FORM_BUILDER_IMAGE WHERE itemFieldKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemFieldKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemFieldKey);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfShipmentDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsId");
      final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "formType");
      final int _cursorIndexOfImageKey = CursorUtil.getColumnIndexOrThrow(_cursor, "imageKey");
      final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfItemFieldKey = CursorUtil.getColumnIndexOrThrow(_cursor, "itemFieldKey");
      final FormBuilderImageEntity _result;
      // moveToFirst reports false when no row matched, and the method then returns null, so
      // callers must handle a null result rather than an empty list.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        final long _tmpShipmentDetailsId;
        _tmpShipmentDetailsId = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
        final String _tmpFormType;
        _tmpFormType = _cursor.getString(_cursorIndexOfFormType);
        final String _tmpImageKey;
        _tmpImageKey = _cursor.getString(_cursorIndexOfImageKey);
        final String _tmpImageType;
        _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        final String _tmpCaption;
        _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        final String _tmpItemFieldKey;
        _tmpItemFieldKey = _cursor.getString(_cursorIndexOfItemFieldKey);
        _result = new FormBuilderImageEntity(_tmpId,_tmpImagePath,_tmpShipmentDetailsId,_tmpFormType,_tmpImageKey,_tmpImageType,_tmpSyncStatus,_tmpCaption,_tmpItemFieldKey);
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
  public int getSyncStatusByPath(String path) {
    db.assertNotSuspendingTransaction();
    // Despite returning an int, this runs the delete-by-imagePath statement: every row with that
    // imagePath is removed, not read.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFormImage.acquire();
    int _argIndex = 1;
    // A null path binds NULL, and imagePath = NULL matches nothing, so the call deletes no rows
    // and returns 0.
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    db.beginTransaction();
    try {
      // The result is the number of rows deleted, not a sync status: 0 when no row had that path,
      // more than 1 when several did.
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      // Released in finally after the transaction ends, for the same reason as in clear: the
      // shared statement must return for reuse even when the delete throws.
      __preparedStmtOfDeleteFormImage.release(_stmt);
    }
  }

  @Override
  public List<FormBuilderImageEntity> findImagesByKeyAndShipment(int syncStatus,
      String formBuilderGroupType, long shipmentDetailsId, String formBuilderItemKey) {
    // Single-status version of findImagesBySyncAndKey: syncStatus, formType, shipmentDetailsId and
    // imageKey must all match, with no imageType filter.
    final String _sql = "SELECT * FROM TABLE_FORM_BUILDER_IMAGE WHERE syncStatus = ? AND formType = ?  AND shipmentDetailsId = ? AND imageKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, syncStatus);
    _argIndex = 2;
    if (formBuilderGroupType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, formBuilderGroupType);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, shipmentDetailsId);
    _argIndex = 4;
    if (formBuilderItemKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, formBuilderItemKey);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfShipmentDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsId");
      final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "formType");
      final int _cursorIndexOfImageKey = CursorUtil.getColumnIndexOrThrow(_cursor, "imageKey");
      final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfItemFieldKey = CursorUtil.getColumnIndexOrThrow(_cursor, "itemFieldKey");
      final List<FormBuilderImageEntity> _result = new ArrayList<FormBuilderImageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormBuilderImageEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        final long _tmpShipmentDetailsId;
        _tmpShipmentDetailsId = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
        final String _tmpFormType;
        _tmpFormType = _cursor.getString(_cursorIndexOfFormType);
        final String _tmpImageKey;
        _tmpImageKey = _cursor.getString(_cursorIndexOfImageKey);
        final String _tmpImageType;
        _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        final String _tmpCaption;
        _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        final String _tmpItemFieldKey;
        _tmpItemFieldKey = _cursor.getString(_cursorIndexOfItemFieldKey);
        _item = new FormBuilderImageEntity(_tmpId,_tmpImagePath,_tmpShipmentDetailsId,_tmpFormType,_tmpImageKey,_tmpImageType,_tmpSyncStatus,_tmpCaption,_tmpItemFieldKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FormBuilderImageEntity findImageByPath(String path) {
    // Looks up a row by exact imagePath; like findImageByItemField it returns only the first match
    // or null when none exists.
    final String _sql = "SELECT * FROM TABLE_FORM_BUILDER_IMAGE WHERE imagePath = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfShipmentDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsId");
      final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "formType");
      final int _cursorIndexOfImageKey = CursorUtil.getColumnIndexOrThrow(_cursor, "imageKey");
      final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfItemFieldKey = CursorUtil.getColumnIndexOrThrow(_cursor, "itemFieldKey");
      final FormBuilderImageEntity _result;
      // Only one row is mapped; if several rows share the path, the rest stay in the cursor and
      // are dropped when it closes.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        final long _tmpShipmentDetailsId;
        _tmpShipmentDetailsId = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
        final String _tmpFormType;
        _tmpFormType = _cursor.getString(_cursorIndexOfFormType);
        final String _tmpImageKey;
        _tmpImageKey = _cursor.getString(_cursorIndexOfImageKey);
        final String _tmpImageType;
        _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        final String _tmpCaption;
        _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        final String _tmpItemFieldKey;
        _tmpItemFieldKey = _cursor.getString(_cursorIndexOfItemFieldKey);
        _result = new FormBuilderImageEntity(_tmpId,_tmpImagePath,_tmpShipmentDetailsId,_tmpFormType,_tmpImageKey,_tmpImageType,_tmpSyncStatus,_tmpCaption,_tmpItemFieldKey);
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
  public List<FormBuilderImageEntity> findImagesByStatusTypeShipment(int syncSattus,
      String formBuilderGroupType, long shipmentDetailsId) {
    // Single-status filter on formType and shipmentDetailsId, with no imageType or imageKey
    // condition; the parameter syncSattus supplies the status bound at position 1.
    final String _sql = "SELECT * FROM TABLE_FORM_BUILDER_IMAGE WHERE syncStatus = ? AND formType = ?  AND shipmentDetailsId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, syncSattus);
    _argIndex = 2;
    if (formBuilderGroupType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, formBuilderGroupType);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, shipmentDetailsId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfShipmentDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsId");
      final int _cursorIndexOfFormType = CursorUtil.getColumnIndexOrThrow(_cursor, "formType");
      final int _cursorIndexOfImageKey = CursorUtil.getColumnIndexOrThrow(_cursor, "imageKey");
      final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfItemFieldKey = CursorUtil.getColumnIndexOrThrow(_cursor, "itemFieldKey");
      // Same list mapping as every other multi-row read: sized from getCount, filled in cursor
      // order, and returned empty rather than null when no row matches.
      final List<FormBuilderImageEntity> _result = new ArrayList<FormBuilderImageEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormBuilderImageEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        final long _tmpShipmentDetailsId;
        _tmpShipmentDetailsId = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
        final String _tmpFormType;
        _tmpFormType = _cursor.getString(_cursorIndexOfFormType);
        final String _tmpImageKey;
        _tmpImageKey = _cursor.getString(_cursorIndexOfImageKey);
        final String _tmpImageType;
        _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
        final int _tmpSyncStatus;
        _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
        final String _tmpCaption;
        _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
        final String _tmpItemFieldKey;
        _tmpItemFieldKey = _cursor.getString(_cursorIndexOfItemFieldKey);
        _item = new FormBuilderImageEntity(_tmpId,_tmpImagePath,_tmpShipmentDetailsId,_tmpFormType,_tmpImageKey,_tmpImageType,_tmpSyncStatus,_tmpCaption,_tmpItemFieldKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Close and release happen even if mapping threw, so a failure here neither leaks the cursor
      // nor keeps the pooled query out of use.
      _cursor.close();
      _statement.release();
    }
  }
}
