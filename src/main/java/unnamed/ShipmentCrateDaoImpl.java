/*
 * Reads and writes crate rows in TABLE_CRATES through a RoomDatabase, and for some reads attaches
 * each crate's rows from TABLE_LINE_ITEM. The constructor builds reusable insert, update, delete
 * and fixed-SQL statement wrappers once; the methods bind arguments to them, or build SQL with one
 * placeholder per array element, and run every write inside a transaction so a thrown exception
 * rolls the change back. Single-table reads turn each cursor row into a ShipmentCrateEntity by
 * column name. Reads that return ShipmentCrateWithLineItems walk the crate cursor twice: first to
 * collect crate ids into a LongSparseArray of empty lists, then, once
 * __fetchRelationshipTABLELINEITEMAsShipmentLineItem has filled those lists from a second query,
 * to build the results, all inside one transaction.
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
import androidx.collection.LongSparseArray;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShipmentCrateDaoImpl implements CrateShipmentDao {
  // Database that every statement and query in this class runs against; its beginTransaction,
  // setTransactionSuccessful and endTransaction calls wrap each write and each read that runs two
  // queries.
  private final RoomDatabase __db;

  // Reusable INSERT OR IGNORE for whole entities: a row that clashes with an existing key or other
  // constraint is skipped instead of replacing the stored row or throwing.
  private final EntityInsertionAdapter<ShipmentCrateEntity> __insertionAdapterOfShipmentCrateEntity;

  private final DatabaseTypeConverters __databaseTypeConverters = new DatabaseTypeConverters();

  // Matches on crateShipmentMappingId alone, so every other field of the entity passed to it plays
  // no part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<ShipmentCrateEntity> __deletionAdapterOfShipmentCrateEntity;

  // Rewrites all twelve columns of the row whose crateShipmentMappingId equals the entity's, so a
  // field that is null on the entity overwrites the stored value with NULL.
  private final EntityDeletionOrUpdateAdapter<ShipmentCrateEntity> __updateAdapterOfShipmentCrateEntity;

  // Fixed SQL with no arguments; compiled on first acquire and then reused by deleteAll through
  // acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Sets statusCd and loadedUnits for one crate id; updateCrateQuantity is the method that binds
  // and runs it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCrateStatusLoadedQuantity;

  // Sets statusCd and unloadedUnits for one crate id; updateCrateStatus is the method that binds
  // and runs it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCrateStatusUnLoadedQuantity;

  // Only builds the adapter and statement wrappers; none of their SQL is compiled or run here,
  // because each wrapper compiles its query when it is first acquired.
  public ShipmentCrateDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShipmentCrateEntity = new EntityInsertionAdapter<ShipmentCrateEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order in this list fixes bind positions 1 to 12 used below, so adding or
        // reordering a column means changing this text and the bind calls together.
        return "INSERT OR IGNORE INTO `TABLE_CRATES` (`crateShipmentMappingId`,`shipmentDetailsIdInCrate`,`crateAmount`,`crateWeight`,`crateCd`,`crateType`,`crateLocation`,`noOfUnits`,`statusCd`,`loadedUnits`,`unloadedUnits`,`isNewCrate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShipmentCrateEntity value) {
        // The key is always bound explicitly, so SQLite stores the given value instead of choosing
        // one; a second entity carrying a key that already exists is dropped by OR IGNORE.
        stmt.bindLong(1, value.getCrateShipmentMappingId());
        stmt.bindLong(2, value.getShipmentDetailsIdInCrate());
        // Amount and weight are nullable: an absent value goes in as SQL NULL, and the readers
        // below turn NULL back into a null Double rather than 0.
        if (value.getCrateAmount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getCrateAmount());
        }
        if (value.getCrateWeight() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getCrateWeight());
        }
        if (value.getCrateCd() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCrateCd());
        }
        if (value.getCrateType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCrateType());
        }
        if (value.getCrateLocation() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCrateLocation());
        }
        // The unit count has no null branch and is bound as a plain double, as are loadedUnits and
        // unloadedUnits at positions 10 and 11.
        stmt.bindDouble(8, value.getNoOfUnits());
        if (value.getStatusCd() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStatusCd());
        }
        stmt.bindDouble(10, value.getLoadedUnits());
        stmt.bindDouble(11, value.getUnloadedUnits());
        // isNewCrate is stored as an integer flag through bindLong; the readers rebuild it with
        // getInt, so values outside the int range cannot come back unchanged.
        final int _tmp;
        _tmp = value.getIsNewCrate();
        stmt.bindLong(12, _tmp);
      }
    };
    this.__deletionAdapterOfShipmentCrateEntity = new EntityDeletionOrUpdateAdapter<ShipmentCrateEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TABLE_CRATES` WHERE `crateShipmentMappingId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShipmentCrateEntity value) {
        stmt.bindLong(1, value.getCrateShipmentMappingId());
      }
    };
    this.__updateAdapterOfShipmentCrateEntity = new EntityDeletionOrUpdateAdapter<ShipmentCrateEntity>(__db) {
      @Override
      public String createQuery() {
        // The key appears twice, at position 1 in SET and position 13 in WHERE, both bound from
        // the same getter, so the row is found and rewritten under its own id. OR ABORT makes a
        // constraint clash throw and undo only this statement.
        return "UPDATE OR ABORT `TABLE_CRATES` SET `crateShipmentMappingId` = ?,`shipmentDetailsIdInCrate` = ?,`crateAmount` = ?,`crateWeight` = ?,`crateCd` = ?,`crateType` = ?,`crateLocation` = ?,`noOfUnits` = ?,`statusCd` = ?,`loadedUnits` = ?,`unloadedUnits` = ?,`isNewCrate` = ? WHERE `crateShipmentMappingId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShipmentCrateEntity value) {
        stmt.bindLong(1, value.getCrateShipmentMappingId());
        stmt.bindLong(2, value.getShipmentDetailsIdInCrate());
        if (value.getCrateAmount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getCrateAmount());
        }
        if (value.getCrateWeight() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getCrateWeight());
        }
        if (value.getCrateCd() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCrateCd());
        }
        if (value.getCrateType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCrateType());
        }
        if (value.getCrateLocation() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCrateLocation());
        }
        stmt.bindDouble(8, value.getNoOfUnits());
        if (value.getStatusCd() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStatusCd());
        }
        stmt.bindDouble(10, value.getLoadedUnits());
        stmt.bindDouble(11, value.getUnloadedUnits());
        final int _tmp;
        _tmp = value.getIsNewCrate();
        stmt.bindLong(12, _tmp);
        // Binds the WHERE key; when no stored row has this id the update changes nothing and the
        // adapter reports 0 for this entity.
        stmt.bindLong(13, value.getCrateShipmentMappingId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every crate row with no condition; rows in TABLE_LINE_ITEM are not touched by
        // this statement.
        final String _query = "DELETE FROM TABLE_CRATES";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCrateStatusLoadedQuantity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Three positions in fixed order: 1 is statusCd, 2 is loadedUnits and 3 is the crate id,
        // and the caller must bind all three before executing.
        final String _query = "UPDATE TABLE_CRATES SET statusCd = ?, loadedUnits =? WHERE crateShipmentMappingId  =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCrateStatusUnLoadedQuantity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TABLE_CRATES SET statusCd = ?, unloadedUnits =? WHERE crateShipmentMappingId  =?";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction, so an exception part way through leaves none of the
  // rows stored. The returned array holds one row id per entity in list order, and Android reports
  // -1 for an entity that OR IGNORE skipped; an empty list commits an empty transaction and
  // returns an empty array.
  @Override
  public long[] insertAllCrates(List<? extends ShipmentCrateEntity> crates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfShipmentCrateEntity.insertAndReturnIdsArray(crates);
      // Marking success before the finally is what keeps the inserts; if an exception skips this
      // line, endTransaction rolls them back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed, 1 when a row with the entity's crateShipmentMappingId
  // exists and 0 when none does; a constraint clash throws and the finally rolls back.
  @Override
  public int updateCrate(ShipmentCrateEntity crate) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfShipmentCrateEntity.handle(crate);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each entity in one transaction and returns the summed row counts; for example, three
  // entities of which one has no stored row give 2, and an empty list gives 0.
  @Override
  public int updateAllCrates(List<? extends ShipmentCrateEntity> crates) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfShipmentCrateEntity.handleMultiple(crates);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes statusCd and the given unloadedUnits for one crate id through the unloaded-units
  // statement and returns the rows changed, 0 when the id has no row.
  @Override
  public int updateCrateStatus(long crateShipmentMappingId, String statusCd,
      double unloadedUnits) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the shared compiled statement, or a fresh one if it is already in use;
    // all three positions are bound below, so values from an earlier use are not carried into this
    // one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCrateStatusUnLoadedQuantity.acquire();
    int _argIndex = 1;
    // A null status is not rejected; it is stored as SQL NULL, which later IN filters on statusCd
    // will never match.
    if (statusCd == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, statusCd);
    }
    _argIndex = 2;
    _stmt.bindDouble(_argIndex, unloadedUnits);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, crateShipmentMappingId);
    // Binding happens before the transaction opens and only the execution runs inside it;
    // endTransaction rolls the update back if executeUpdateDelete throws.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after the transaction ends and inside the finally, so the shared statement is
      // handed back for reuse even when the update throws.
      __preparedStmtOfUpdateCrateStatusUnLoadedQuantity.release(_stmt);
    }
  }

  // Same flow as updateCrateStatus, but the amount lands in loadedUnits: calling it with crate id
  // 42, a status and 5.0 sets statusCd and loadedUnits = 5.0 on crate 42 and returns 1 if that
  // crate exists, otherwise 0.
  @Override
  public int updateCrateQuantity(long crateShipmentMappingId, String statusCd, double quantity) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCrateStatusLoadedQuantity.acquire();
    int _argIndex = 1;
    if (statusCd == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, statusCd);
    }
    _argIndex = 2;
    _stmt.bindDouble(_argIndex, quantity);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, crateShipmentMappingId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCrateStatusLoadedQuantity.release(_stmt);
    }
  }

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

  @Override
  public List<ShipmentCrateEntity> searchCrates(String query1, String query2, String query3) {
    // Each IN (?) holds a single value, so the clause means crateCd equals any of the three
    // arguments; a null argument binds NULL, which equals nothing, so passing ("A", null, null)
    // returns only the crates coded A.
    final String _sql = "SELECT * FROM TABLE_CRATES WHERE crateCd IN (?) OR crateCd IN (?) OR crateCd IN (?)";
    // The pooled query object is sized for exactly three arguments and is returned to the pool by
    // release in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (query1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query1);
    }
    _argIndex = 2;
    if (query2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query2);
    }
    _argIndex = 3;
    if (query3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query3);
    }
    __db.assertNotSuspendingTransaction();
    // The false flag asks for the cursor as it comes, since this method makes a single forward
    // pass and runs no second query that needs a consistent view.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, so the order of columns in SELECT * does not
      // matter; a missing column throws before any row is read.
      final int _cursorIndexOfCrateShipmentMappingId = CursorUtil.getColumnIndexOrThrow(_cursor, "crateShipmentMappingId");
      final int _cursorIndexOfShipmentDetailsIdInCrate = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsIdInCrate");
      final int _cursorIndexOfCrateAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "crateAmount");
      final int _cursorIndexOfCrateWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "crateWeight");
      final int _cursorIndexOfCrateCd = CursorUtil.getColumnIndexOrThrow(_cursor, "crateCd");
      final int _cursorIndexOfCrateType = CursorUtil.getColumnIndexOrThrow(_cursor, "crateType");
      final int _cursorIndexOfCrateLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "crateLocation");
      final int _cursorIndexOfNoOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfUnits");
      final int _cursorIndexOfStatusCd = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCd");
      final int _cursorIndexOfLoadedUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedUnits");
      final int _cursorIndexOfUnloadedUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadedUnits");
      final int _cursorIndexOfIsNewCrate = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewCrate");
      // Capacity comes from the row count, so the list never regrows; zero rows give an empty
      // list, never null.
      final List<ShipmentCrateEntity> _result = new ArrayList<ShipmentCrateEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShipmentCrateEntity _item;
        final long _tmpCrateShipmentMappingId;
        _tmpCrateShipmentMappingId = _cursor.getLong(_cursorIndexOfCrateShipmentMappingId);
        final long _tmpShipmentDetailsIdInCrate;
        _tmpShipmentDetailsIdInCrate = _cursor.getLong(_cursorIndexOfShipmentDetailsIdInCrate);
        final Double _tmpCrateAmount;
        // Only amount and weight turn NULL into null; string columns pass along getString's null,
        // while the double and int columns read a stored NULL as 0.
        if (_cursor.isNull(_cursorIndexOfCrateAmount)) {
          _tmpCrateAmount = null;
        } else {
          _tmpCrateAmount = _cursor.getDouble(_cursorIndexOfCrateAmount);
        }
        final Double _tmpCrateWeight;
        if (_cursor.isNull(_cursorIndexOfCrateWeight)) {
          _tmpCrateWeight = null;
        } else {
          _tmpCrateWeight = _cursor.getDouble(_cursorIndexOfCrateWeight);
        }
        final String _tmpCrateCd;
        _tmpCrateCd = _cursor.getString(_cursorIndexOfCrateCd);
        final String _tmpCrateType;
        _tmpCrateType = _cursor.getString(_cursorIndexOfCrateType);
        final String _tmpCrateLocation;
        _tmpCrateLocation = _cursor.getString(_cursorIndexOfCrateLocation);
        final double _tmpNoOfUnits;
        _tmpNoOfUnits = _cursor.getDouble(_cursorIndexOfNoOfUnits);
        final String _tmpStatusCd;
        _tmpStatusCd = _cursor.getString(_cursorIndexOfStatusCd);
        final double _tmpLoadedUnits;
        _tmpLoadedUnits = _cursor.getDouble(_cursorIndexOfLoadedUnits);
        final double _tmpUnloadedUnits;
        _tmpUnloadedUnits = _cursor.getDouble(_cursorIndexOfUnloadedUnits);
        final int _tmpIsNewCrate;
        _tmpIsNewCrate = _cursor.getInt(_cursorIndexOfIsNewCrate);
        // Argument order must match ShipmentCrateEntity's constructor; the twelve values are the
        // same twelve columns the insert adapter binds.
        _item = new ShipmentCrateEntity(_tmpCrateShipmentMappingId,_tmpShipmentDetailsIdInCrate,_tmpCrateAmount,_tmpCrateWeight,_tmpCrateCd,_tmpCrateType,_tmpCrateLocation,_tmpNoOfUnits,_tmpStatusCd,_tmpLoadedUnits,_tmpUnloadedUnits,_tmpIsNewCrate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public double getCrateQuantity(long crateShipmentMappingId) {
    // Returns noOfUnits for the crate id, or 0.0 when no row matches; a stored NULL also reads as
    // 0.0, so a 0.0 result by itself does not show that the crate exists.
    final String _sql = "SELECT noOfUnits FROM TABLE_CRATES WHERE crateShipmentMappingId  =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, crateShipmentMappingId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the only selected column; only the first row is used if more than one comes
        // back.
        _result = _cursor.getDouble(0);
      } else {
        _result = 0.0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long[] getAllCrateShipmentMappingIds() {
    // Returns every crate id in the order the cursor yields them; the query has no ORDER BY, so
    // callers should not rely on that order.
    final String _sql = "SELECT crateShipmentMappingId FROM TABLE_CRATES";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The array is sized from the row count before reading, and the loop fills it from index 0
      // up, so it has no unused slots.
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

  @Override
  public ShipmentCrateEntity getCrateShipmentMapping(long crateShipmentMappingId) {
    // Looks up one crate by id and returns it fully mapped, or null when none matches; only the
    // first row is read even if the cursor held more.
    final String _sql = "SELECT * FROM TABLE_CRATES WHERE crateShipmentMappingId  =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, crateShipmentMappingId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCrateShipmentMappingId = CursorUtil.getColumnIndexOrThrow(_cursor, "crateShipmentMappingId");
      final int _cursorIndexOfShipmentDetailsIdInCrate = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsIdInCrate");
      final int _cursorIndexOfCrateAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "crateAmount");
      final int _cursorIndexOfCrateWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "crateWeight");
      final int _cursorIndexOfCrateCd = CursorUtil.getColumnIndexOrThrow(_cursor, "crateCd");
      final int _cursorIndexOfCrateType = CursorUtil.getColumnIndexOrThrow(_cursor, "crateType");
      final int _cursorIndexOfCrateLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "crateLocation");
      final int _cursorIndexOfNoOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfUnits");
      final int _cursorIndexOfStatusCd = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCd");
      final int _cursorIndexOfLoadedUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedUnits");
      final int _cursorIndexOfUnloadedUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadedUnits");
      final int _cursorIndexOfIsNewCrate = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewCrate");
      final ShipmentCrateEntity _result;
      if(_cursor.moveToFirst()) {
        final long _tmpCrateShipmentMappingId;
        _tmpCrateShipmentMappingId = _cursor.getLong(_cursorIndexOfCrateShipmentMappingId);
        final long _tmpShipmentDetailsIdInCrate;
        _tmpShipmentDetailsIdInCrate = _cursor.getLong(_cursorIndexOfShipmentDetailsIdInCrate);
        final Double _tmpCrateAmount;
        if (_cursor.isNull(_cursorIndexOfCrateAmount)) {
          _tmpCrateAmount = null;
        } else {
          _tmpCrateAmount = _cursor.getDouble(_cursorIndexOfCrateAmount);
        }
        final Double _tmpCrateWeight;
        if (_cursor.isNull(_cursorIndexOfCrateWeight)) {
          _tmpCrateWeight = null;
        } else {
          _tmpCrateWeight = _cursor.getDouble(_cursorIndexOfCrateWeight);
        }
        final String _tmpCrateCd;
        _tmpCrateCd = _cursor.getString(_cursorIndexOfCrateCd);
        final String _tmpCrateType;
        _tmpCrateType = _cursor.getString(_cursorIndexOfCrateType);
        final String _tmpCrateLocation;
        _tmpCrateLocation = _cursor.getString(_cursorIndexOfCrateLocation);
        final double _tmpNoOfUnits;
        _tmpNoOfUnits = _cursor.getDouble(_cursorIndexOfNoOfUnits);
        final String _tmpStatusCd;
        _tmpStatusCd = _cursor.getString(_cursorIndexOfStatusCd);
        final double _tmpLoadedUnits;
        _tmpLoadedUnits = _cursor.getDouble(_cursorIndexOfLoadedUnits);
        final double _tmpUnloadedUnits;
        _tmpUnloadedUnits = _cursor.getDouble(_cursorIndexOfUnloadedUnits);
        final int _tmpIsNewCrate;
        _tmpIsNewCrate = _cursor.getInt(_cursorIndexOfIsNewCrate);
        _result = new ShipmentCrateEntity(_tmpCrateShipmentMappingId,_tmpShipmentDetailsIdInCrate,_tmpCrateAmount,_tmpCrateWeight,_tmpCrateCd,_tmpCrateType,_tmpCrateLocation,_tmpNoOfUnits,_tmpStatusCd,_tmpLoadedUnits,_tmpUnloadedUnits,_tmpIsNewCrate);
      } else {
        // A missing crate gives null rather than an exception, so callers have to check the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ShipmentCrateEntity> getAllCrateShipmentMappings() {
    // Reads every crate row with the same mapping as searchCrates; an empty table yields an empty
    // list.
    final String _sql = "SELECT * FROM TABLE_CRATES";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCrateShipmentMappingId = CursorUtil.getColumnIndexOrThrow(_cursor, "crateShipmentMappingId");
      final int _cursorIndexOfShipmentDetailsIdInCrate = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsIdInCrate");
      final int _cursorIndexOfCrateAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "crateAmount");
      final int _cursorIndexOfCrateWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "crateWeight");
      final int _cursorIndexOfCrateCd = CursorUtil.getColumnIndexOrThrow(_cursor, "crateCd");
      final int _cursorIndexOfCrateType = CursorUtil.getColumnIndexOrThrow(_cursor, "crateType");
      final int _cursorIndexOfCrateLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "crateLocation");
      final int _cursorIndexOfNoOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfUnits");
      final int _cursorIndexOfStatusCd = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCd");
      final int _cursorIndexOfLoadedUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedUnits");
      final int _cursorIndexOfUnloadedUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadedUnits");
      final int _cursorIndexOfIsNewCrate = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewCrate");
      final List<ShipmentCrateEntity> _result = new ArrayList<ShipmentCrateEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShipmentCrateEntity _item;
        final long _tmpCrateShipmentMappingId;
        _tmpCrateShipmentMappingId = _cursor.getLong(_cursorIndexOfCrateShipmentMappingId);
        final long _tmpShipmentDetailsIdInCrate;
        _tmpShipmentDetailsIdInCrate = _cursor.getLong(_cursorIndexOfShipmentDetailsIdInCrate);
        final Double _tmpCrateAmount;
        if (_cursor.isNull(_cursorIndexOfCrateAmount)) {
          _tmpCrateAmount = null;
        } else {
          _tmpCrateAmount = _cursor.getDouble(_cursorIndexOfCrateAmount);
        }
        final Double _tmpCrateWeight;
        if (_cursor.isNull(_cursorIndexOfCrateWeight)) {
          _tmpCrateWeight = null;
        } else {
          _tmpCrateWeight = _cursor.getDouble(_cursorIndexOfCrateWeight);
        }
        final String _tmpCrateCd;
        _tmpCrateCd = _cursor.getString(_cursorIndexOfCrateCd);
        final String _tmpCrateType;
        _tmpCrateType = _cursor.getString(_cursorIndexOfCrateType);
        final String _tmpCrateLocation;
        _tmpCrateLocation = _cursor.getString(_cursorIndexOfCrateLocation);
        final double _tmpNoOfUnits;
        _tmpNoOfUnits = _cursor.getDouble(_cursorIndexOfNoOfUnits);
        final String _tmpStatusCd;
        _tmpStatusCd = _cursor.getString(_cursorIndexOfStatusCd);
        final double _tmpLoadedUnits;
        _tmpLoadedUnits = _cursor.getDouble(_cursorIndexOfLoadedUnits);
        final double _tmpUnloadedUnits;
        _tmpUnloadedUnits = _cursor.getDouble(_cursorIndexOfUnloadedUnits);
        final int _tmpIsNewCrate;
        _tmpIsNewCrate = _cursor.getInt(_cursorIndexOfIsNewCrate);
        _item = new ShipmentCrateEntity(_tmpCrateShipmentMappingId,_tmpShipmentDetailsIdInCrate,_tmpCrateAmount,_tmpCrateWeight,_tmpCrateCd,_tmpCrateType,_tmpCrateLocation,_tmpNoOfUnits,_tmpStatusCd,_tmpLoadedUnits,_tmpUnloadedUnits,_tmpIsNewCrate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long[] getAllShipmentDetailsIds() {
    // DISTINCT collapses crates that share a shipment id, so three crates spread over two
    // shipments give a two-element array.
    final String _sql = "SELECT DISTINCT shipmentDetailsIdInCrate FROM TABLE_CRATES";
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

  @Override
  public List<ShipmentCrateWithLineItems> getCrateAndLineItemByShipmentIdsAndStatusCd(long[] shipmentDetailsIds,
      String[] statusCodes) {
    // The SQL is built per call because both IN lists vary in length. With two shipment ids and
    // three status codes the text ends IN (?,?) AND statusCd IN(?,?,?), the query takes 5
    // arguments, the ids go to positions 1 and 2 and the codes to 3 through 5.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM TABLE_CRATES WHERE shipmentDetailsIdInCrate IN (");
    // An empty array appends no placeholders and leaves IN (), which SQLite treats as an empty
    // set, so the query then returns no rows and the result list is empty.
    final int _inputSize = shipmentDetailsIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND statusCd IN(");
    final int _inputSize_1 = statusCodes.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : shipmentDetailsIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Restarts at the first position after the id placeholders; the status loop must fill
    // positions in that order to line up with the SQL text.
    _argIndex = 1 + _inputSize;
    for (String _item_1 : statusCodes) {
      // A null status code binds NULL, which matches no stored statusCd, not even a NULL one.
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // The transaction spans the crate query and the line-item query run by the helper below, so
    // both read the same state of the tables.
    __db.beginTransaction();
    try {
      // true lets the library copy the rows into memory when they do not all fit in one cursor
      // window, so the rewind below and the second query inside this transaction work on the same
      // rows.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfCrateShipmentMappingId = CursorUtil.getColumnIndexOrThrow(_cursor, "crateShipmentMappingId");
        final int _cursorIndexOfShipmentDetailsIdInCrate = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsIdInCrate");
        final int _cursorIndexOfCrateAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "crateAmount");
        final int _cursorIndexOfCrateWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "crateWeight");
        final int _cursorIndexOfCrateCd = CursorUtil.getColumnIndexOrThrow(_cursor, "crateCd");
        final int _cursorIndexOfCrateType = CursorUtil.getColumnIndexOrThrow(_cursor, "crateType");
        final int _cursorIndexOfCrateLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "crateLocation");
        final int _cursorIndexOfNoOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfUnits");
        final int _cursorIndexOfStatusCd = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCd");
        final int _cursorIndexOfLoadedUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedUnits");
        final int _cursorIndexOfUnloadedUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadedUnits");
        final int _cursorIndexOfIsNewCrate = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewCrate");
        // Maps each crate id to one list that starts empty; these same list objects are later
        // placed in the results, so the helper filling them fills the results too.
        final LongSparseArray<ArrayList<ShipmentLineItem>> _collectionShipmentLineItem = new LongSparseArray<ArrayList<ShipmentLineItem>>();
        // Key pass only gathers ids; rows that share an id share one list, so each crate's line
        // items are fetched once.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfCrateShipmentMappingId);
          ArrayList<ShipmentLineItem> _tmpShipmentLineItemsCollection = _collectionShipmentLineItem.get(_tmpKey);
          if (_tmpShipmentLineItemsCollection == null) {
            _tmpShipmentLineItemsCollection = new ArrayList<ShipmentLineItem>();
            _collectionShipmentLineItem.put(_tmpKey, _tmpShipmentLineItemsCollection);
          }
        }
        // Rewinds to before the first row so the build pass below starts again at row 0.
        _cursor.moveToPosition(-1);
        // Must run after the key pass and before the build pass. Each ShipmentCrateWithLineItems takes the list
        // object itself, and the lists have to be filled before they are handed out.
        __fetchRelationshipTABLELINEITEMAsShipmentLineItem(_collectionShipmentLineItem);
        // One ShipmentCrateWithLineItems per crate row, kept in cursor order and sized from the
        // row count.
        final List<ShipmentCrateWithLineItems> _result = new ArrayList<ShipmentCrateWithLineItems>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ShipmentCrateWithLineItems _item_2;
          final ShipmentCrateEntity _tmpCrate;
          // The crate is null only when all twelve of its columns are NULL; a single non-null
          // column is enough to build a full entity.
          if (! (_cursor.isNull(_cursorIndexOfCrateShipmentMappingId) && _cursor.isNull(_cursorIndexOfShipmentDetailsIdInCrate) && _cursor.isNull(_cursorIndexOfCrateAmount) && _cursor.isNull(_cursorIndexOfCrateWeight) && _cursor.isNull(_cursorIndexOfCrateCd) && _cursor.isNull(_cursorIndexOfCrateType) && _cursor.isNull(_cursorIndexOfCrateLocation) && _cursor.isNull(_cursorIndexOfNoOfUnits) && _cursor.isNull(_cursorIndexOfStatusCd) && _cursor.isNull(_cursorIndexOfLoadedUnits) && _cursor.isNull(_cursorIndexOfUnloadedUnits) && _cursor.isNull(_cursorIndexOfIsNewCrate))) {
            final long _tmpCrateShipmentMappingId;
            _tmpCrateShipmentMappingId = _cursor.getLong(_cursorIndexOfCrateShipmentMappingId);
            final long _tmpShipmentDetailsIdInCrate;
            _tmpShipmentDetailsIdInCrate = _cursor.getLong(_cursorIndexOfShipmentDetailsIdInCrate);
            final Double _tmpCrateAmount;
            if (_cursor.isNull(_cursorIndexOfCrateAmount)) {
              _tmpCrateAmount = null;
            } else {
              _tmpCrateAmount = _cursor.getDouble(_cursorIndexOfCrateAmount);
            }
            final Double _tmpCrateWeight;
            if (_cursor.isNull(_cursorIndexOfCrateWeight)) {
              _tmpCrateWeight = null;
            } else {
              _tmpCrateWeight = _cursor.getDouble(_cursorIndexOfCrateWeight);
            }
            final String _tmpCrateCd;
            _tmpCrateCd = _cursor.getString(_cursorIndexOfCrateCd);
            final String _tmpCrateType;
            _tmpCrateType = _cursor.getString(_cursorIndexOfCrateType);
            final String _tmpCrateLocation;
            _tmpCrateLocation = _cursor.getString(_cursorIndexOfCrateLocation);
            final double _tmpNoOfUnits;
            _tmpNoOfUnits = _cursor.getDouble(_cursorIndexOfNoOfUnits);
            final String _tmpStatusCd;
            _tmpStatusCd = _cursor.getString(_cursorIndexOfStatusCd);
            final double _tmpLoadedUnits;
            _tmpLoadedUnits = _cursor.getDouble(_cursorIndexOfLoadedUnits);
            final double _tmpUnloadedUnits;
            _tmpUnloadedUnits = _cursor.getDouble(_cursorIndexOfUnloadedUnits);
            final int _tmpIsNewCrate;
            _tmpIsNewCrate = _cursor.getInt(_cursorIndexOfIsNewCrate);
            _tmpCrate = new ShipmentCrateEntity(_tmpCrateShipmentMappingId,_tmpShipmentDetailsIdInCrate,_tmpCrateAmount,_tmpCrateWeight,_tmpCrateCd,_tmpCrateType,_tmpCrateLocation,_tmpNoOfUnits,_tmpStatusCd,_tmpLoadedUnits,_tmpUnloadedUnits,_tmpIsNewCrate);
          }  else  {
            _tmpCrate = null;
          }
          // Looks the list up again by crate id. A missing entry becomes a fresh empty list, so a
          // ShipmentCrateWithLineItems never holds a null list.
          ArrayList<ShipmentLineItem> _tmpLineItemsCollection = _collectionShipmentLineItem.get(_cursor.getLong(_cursorIndexOfCrateShipmentMappingId));
          if (_tmpLineItemsCollection == null) {
            _tmpLineItemsCollection = new ArrayList<ShipmentLineItem>();
          }
          _item_2 = new ShipmentCrateWithLineItems(_tmpCrate,_tmpLineItemsCollection);
          _result.add(_item_2);
        }
        // Marked successful only after both queries and the build pass finish; nothing is written
        // here, so ending without success changes no stored data.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Cursor and pooled statement are closed inside the transaction, before the outer finally
        // ends it.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ShipmentCrateWithLineItems> getLineItemsByShipmentId(long shipmentDetailsIdInCrate) {
    final String _sql = "SELECT * FROM TABLE_CRATES WHERE shipmentDetailsIdInCrate  =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shipmentDetailsIdInCrate);
    __db.assertNotSuspendingTransaction();
    // Opened before the crate query so the line-item lookup inside the helper reads the same state
    // as the crates.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfCrateShipmentMappingId = CursorUtil.getColumnIndexOrThrow(_cursor, "crateShipmentMappingId");
        final int _cursorIndexOfShipmentDetailsIdInCrate = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsIdInCrate");
        final int _cursorIndexOfCrateAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "crateAmount");
        final int _cursorIndexOfCrateWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "crateWeight");
        final int _cursorIndexOfCrateCd = CursorUtil.getColumnIndexOrThrow(_cursor, "crateCd");
        final int _cursorIndexOfCrateType = CursorUtil.getColumnIndexOrThrow(_cursor, "crateType");
        final int _cursorIndexOfCrateLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "crateLocation");
        final int _cursorIndexOfNoOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfUnits");
        final int _cursorIndexOfStatusCd = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCd");
        final int _cursorIndexOfLoadedUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedUnits");
        final int _cursorIndexOfUnloadedUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadedUnits");
        final int _cursorIndexOfIsNewCrate = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewCrate");
        final LongSparseArray<ArrayList<ShipmentLineItem>> _collectionShipmentLineItem = new LongSparseArray<ArrayList<ShipmentLineItem>>();
        // Key pass: one empty list per distinct crate id, reading only the key column of each row.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfCrateShipmentMappingId);
          ArrayList<ShipmentLineItem> _tmpShipmentLineItemsCollection = _collectionShipmentLineItem.get(_tmpKey);
          if (_tmpShipmentLineItemsCollection == null) {
            _tmpShipmentLineItemsCollection = new ArrayList<ShipmentLineItem>();
            _collectionShipmentLineItem.put(_tmpKey, _tmpShipmentLineItemsCollection);
          }
        }
        // Rewinds so the build loop sees every row again from the start.
        _cursor.moveToPosition(-1);
        __fetchRelationshipTABLELINEITEMAsShipmentLineItem(_collectionShipmentLineItem);
        final List<ShipmentCrateWithLineItems> _result = new ArrayList<ShipmentCrateWithLineItems>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ShipmentCrateWithLineItems _item;
          final ShipmentCrateEntity _tmpCrate;
          if (! (_cursor.isNull(_cursorIndexOfCrateShipmentMappingId) && _cursor.isNull(_cursorIndexOfShipmentDetailsIdInCrate) && _cursor.isNull(_cursorIndexOfCrateAmount) && _cursor.isNull(_cursorIndexOfCrateWeight) && _cursor.isNull(_cursorIndexOfCrateCd) && _cursor.isNull(_cursorIndexOfCrateType) && _cursor.isNull(_cursorIndexOfCrateLocation) && _cursor.isNull(_cursorIndexOfNoOfUnits) && _cursor.isNull(_cursorIndexOfStatusCd) && _cursor.isNull(_cursorIndexOfLoadedUnits) && _cursor.isNull(_cursorIndexOfUnloadedUnits) && _cursor.isNull(_cursorIndexOfIsNewCrate))) {
            final long _tmpCrateShipmentMappingId;
            _tmpCrateShipmentMappingId = _cursor.getLong(_cursorIndexOfCrateShipmentMappingId);
            final long _tmpShipmentDetailsIdInCrate;
            _tmpShipmentDetailsIdInCrate = _cursor.getLong(_cursorIndexOfShipmentDetailsIdInCrate);
            final Double _tmpCrateAmount;
            if (_cursor.isNull(_cursorIndexOfCrateAmount)) {
              _tmpCrateAmount = null;
            } else {
              _tmpCrateAmount = _cursor.getDouble(_cursorIndexOfCrateAmount);
            }
            final Double _tmpCrateWeight;
            if (_cursor.isNull(_cursorIndexOfCrateWeight)) {
              _tmpCrateWeight = null;
            } else {
              _tmpCrateWeight = _cursor.getDouble(_cursorIndexOfCrateWeight);
            }
            final String _tmpCrateCd;
            _tmpCrateCd = _cursor.getString(_cursorIndexOfCrateCd);
            final String _tmpCrateType;
            _tmpCrateType = _cursor.getString(_cursorIndexOfCrateType);
            final String _tmpCrateLocation;
            _tmpCrateLocation = _cursor.getString(_cursorIndexOfCrateLocation);
            final double _tmpNoOfUnits;
            _tmpNoOfUnits = _cursor.getDouble(_cursorIndexOfNoOfUnits);
            final String _tmpStatusCd;
            _tmpStatusCd = _cursor.getString(_cursorIndexOfStatusCd);
            final double _tmpLoadedUnits;
            _tmpLoadedUnits = _cursor.getDouble(_cursorIndexOfLoadedUnits);
            final double _tmpUnloadedUnits;
            _tmpUnloadedUnits = _cursor.getDouble(_cursorIndexOfUnloadedUnits);
            final int _tmpIsNewCrate;
            _tmpIsNewCrate = _cursor.getInt(_cursorIndexOfIsNewCrate);
            _tmpCrate = new ShipmentCrateEntity(_tmpCrateShipmentMappingId,_tmpShipmentDetailsIdInCrate,_tmpCrateAmount,_tmpCrateWeight,_tmpCrateCd,_tmpCrateType,_tmpCrateLocation,_tmpNoOfUnits,_tmpStatusCd,_tmpLoadedUnits,_tmpUnloadedUnits,_tmpIsNewCrate);
          }  else  {
            _tmpCrate = null;
          }
          ArrayList<ShipmentLineItem> _tmpLineItemsCollection = _collectionShipmentLineItem.get(_cursor.getLong(_cursorIndexOfCrateShipmentMappingId));
          if (_tmpLineItemsCollection == null) {
            _tmpLineItemsCollection = new ArrayList<ShipmentLineItem>();
          }
          _item = new ShipmentCrateWithLineItems(_tmpCrate,_tmpLineItemsCollection);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ShipmentCrateWithLineItems> getCratesLineItemByShipmentId(long shipmentDetailsIdInCrate,
      String[] statusCodes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // Mixes one fixed placeholder with a variable status list: with two codes the SQL ends
    // shipmentDetailsIdInCrate =? AND statusCd IN(?,?), giving 3 arguments with the shipment id at
    // 1 and the codes at 2 and 3.
    _stringBuilder.append(" FROM TABLE_CRATES WHERE shipmentDetailsIdInCrate =");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND statusCd IN(");
    final int _inputSize = statusCodes.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shipmentDetailsIdInCrate);
    // Status codes start at position 2 because position 1 already holds the shipment id.
    _argIndex = 2;
    for (String _item : statusCodes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same copy flag as the other relation readers, since this cursor is also read twice around
      // a second query.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfCrateShipmentMappingId = CursorUtil.getColumnIndexOrThrow(_cursor, "crateShipmentMappingId");
        final int _cursorIndexOfShipmentDetailsIdInCrate = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsIdInCrate");
        final int _cursorIndexOfCrateAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "crateAmount");
        final int _cursorIndexOfCrateWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "crateWeight");
        final int _cursorIndexOfCrateCd = CursorUtil.getColumnIndexOrThrow(_cursor, "crateCd");
        final int _cursorIndexOfCrateType = CursorUtil.getColumnIndexOrThrow(_cursor, "crateType");
        final int _cursorIndexOfCrateLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "crateLocation");
        final int _cursorIndexOfNoOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfUnits");
        final int _cursorIndexOfStatusCd = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCd");
        final int _cursorIndexOfLoadedUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedUnits");
        final int _cursorIndexOfUnloadedUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadedUnits");
        final int _cursorIndexOfIsNewCrate = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewCrate");
        final LongSparseArray<ArrayList<ShipmentLineItem>> _collectionShipmentLineItem = new LongSparseArray<ArrayList<ShipmentLineItem>>();
        // Collects the crate ids whose line items the helper will load; with no matching crates
        // the map stays empty and the helper runs no query.
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfCrateShipmentMappingId);
          ArrayList<ShipmentLineItem> _tmpShipmentLineItemsCollection = _collectionShipmentLineItem.get(_tmpKey);
          if (_tmpShipmentLineItemsCollection == null) {
            _tmpShipmentLineItemsCollection = new ArrayList<ShipmentLineItem>();
            _collectionShipmentLineItem.put(_tmpKey, _tmpShipmentLineItemsCollection);
          }
        }
        // Back to before the first row; without this rewind the build loop would start past the
        // end and return an empty list.
        _cursor.moveToPosition(-1);
        __fetchRelationshipTABLELINEITEMAsShipmentLineItem(_collectionShipmentLineItem);
        final List<ShipmentCrateWithLineItems> _result = new ArrayList<ShipmentCrateWithLineItems>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ShipmentCrateWithLineItems _item_1;
          final ShipmentCrateEntity _tmpCrate;
          if (! (_cursor.isNull(_cursorIndexOfCrateShipmentMappingId) && _cursor.isNull(_cursorIndexOfShipmentDetailsIdInCrate) && _cursor.isNull(_cursorIndexOfCrateAmount) && _cursor.isNull(_cursorIndexOfCrateWeight) && _cursor.isNull(_cursorIndexOfCrateCd) && _cursor.isNull(_cursorIndexOfCrateType) && _cursor.isNull(_cursorIndexOfCrateLocation) && _cursor.isNull(_cursorIndexOfNoOfUnits) && _cursor.isNull(_cursorIndexOfStatusCd) && _cursor.isNull(_cursorIndexOfLoadedUnits) && _cursor.isNull(_cursorIndexOfUnloadedUnits) && _cursor.isNull(_cursorIndexOfIsNewCrate))) {
            final long _tmpCrateShipmentMappingId;
            _tmpCrateShipmentMappingId = _cursor.getLong(_cursorIndexOfCrateShipmentMappingId);
            final long _tmpShipmentDetailsIdInCrate;
            _tmpShipmentDetailsIdInCrate = _cursor.getLong(_cursorIndexOfShipmentDetailsIdInCrate);
            final Double _tmpCrateAmount;
            if (_cursor.isNull(_cursorIndexOfCrateAmount)) {
              _tmpCrateAmount = null;
            } else {
              _tmpCrateAmount = _cursor.getDouble(_cursorIndexOfCrateAmount);
            }
            final Double _tmpCrateWeight;
            if (_cursor.isNull(_cursorIndexOfCrateWeight)) {
              _tmpCrateWeight = null;
            } else {
              _tmpCrateWeight = _cursor.getDouble(_cursorIndexOfCrateWeight);
            }
            final String _tmpCrateCd;
            _tmpCrateCd = _cursor.getString(_cursorIndexOfCrateCd);
            final String _tmpCrateType;
            _tmpCrateType = _cursor.getString(_cursorIndexOfCrateType);
            final String _tmpCrateLocation;
            _tmpCrateLocation = _cursor.getString(_cursorIndexOfCrateLocation);
            final double _tmpNoOfUnits;
            _tmpNoOfUnits = _cursor.getDouble(_cursorIndexOfNoOfUnits);
            final String _tmpStatusCd;
            _tmpStatusCd = _cursor.getString(_cursorIndexOfStatusCd);
            final double _tmpLoadedUnits;
            _tmpLoadedUnits = _cursor.getDouble(_cursorIndexOfLoadedUnits);
            final double _tmpUnloadedUnits;
            _tmpUnloadedUnits = _cursor.getDouble(_cursorIndexOfUnloadedUnits);
            final int _tmpIsNewCrate;
            _tmpIsNewCrate = _cursor.getInt(_cursorIndexOfIsNewCrate);
            _tmpCrate = new ShipmentCrateEntity(_tmpCrateShipmentMappingId,_tmpShipmentDetailsIdInCrate,_tmpCrateAmount,_tmpCrateWeight,_tmpCrateCd,_tmpCrateType,_tmpCrateLocation,_tmpNoOfUnits,_tmpStatusCd,_tmpLoadedUnits,_tmpUnloadedUnits,_tmpIsNewCrate);
          }  else  {
            _tmpCrate = null;
          }
          ArrayList<ShipmentLineItem> _tmpLineItemsCollection = _collectionShipmentLineItem.get(_cursor.getLong(_cursorIndexOfCrateShipmentMappingId));
          if (_tmpLineItemsCollection == null) {
            _tmpLineItemsCollection = new ArrayList<ShipmentLineItem>();
          }
          _item_1 = new ShipmentCrateWithLineItems(_tmpCrate,_tmpLineItemsCollection);
          _result.add(_item_1);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long countByShipmentIdsAndStatus(long[] shipmentDetailsIds, String[] statusCodes) {
    // Counts crates in the given shipments and statuses whose unloadedUnits is above zero; for
    // matching crates with unloadedUnits 0, 2.5 and 1 the result is 2.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(*) FROM TABLE_CRATES WHERE shipmentDetailsIdInCrate IN (");
    final int _inputSize = shipmentDetailsIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND statusCd IN (");
    final int _inputSize_1 = statusCodes.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    // The comparison is strict, so a crate with unloadedUnits exactly 0 is left out of the count.
    _stringBuilder.append(") AND unloadedUnits > 0");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : shipmentDetailsIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    for (String _item_1 : statusCodes) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // COUNT(*) always yields one row, so the 0L branch is only a fallback for an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long countByShipmentIds(long[] shipmentDetailsIds, String[] statusCodes) {
    // Filters by both shipment ids and status codes, then counts only crates whose loadedUnits is
    // above zero; a crate with loadedUnits exactly 0 is not counted.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(*) FROM TABLE_CRATES WHERE shipmentDetailsIdInCrate IN (");
    final int _inputSize = shipmentDetailsIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND statusCd IN (");
    final int _inputSize_1 = statusCodes.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") AND loadedUnits > 0");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : shipmentDetailsIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    for (String _item_1 : statusCodes) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long countByShipmentIdsAndStatusCodes(long[] shipmentDetailsIds, String[] statusCodes) {
    // Counts every crate matching the two lists, whatever its loaded or unloaded units; a crate
    // with both at 0 counts here but in neither of the two counts above.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(*) FROM TABLE_CRATES WHERE shipmentDetailsIdInCrate IN (");
    final int _inputSize = shipmentDetailsIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND statusCd IN (");
    final int _inputSize_1 = statusCodes.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : shipmentDetailsIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    for (String _item_1 : statusCodes) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deleteCrateShipmentMappings(long[] crateShipmentMappingIds) {
    // Deletes the listed crate ids in one transaction and returns how many rows went; ids with no
    // row add nothing, so ids 1, 2 and 99 with only 1 and 2 stored return 2.
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM TABLE_CRATES WHERE crateShipmentMappingId IN (");
    final int _inputSize = crateShipmentMappingIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on each call instead of taken from a shared wrapper, because the placeholder count
    // follows the array length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (long _item : crateShipmentMappingIds) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Arguments are bound before the transaction opens; only the execution runs inside it and is
    // rolled back on an exception.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ShipmentCrateWithLineItems> getCratesByShipmentDetailsIds(long[] shipmentDetailsIds) {
    // Three-step read limited only by shipment ids: an empty array gives IN (), an empty crate
    // cursor, an empty map that makes the line-item helper return at once, and an empty result
    // list.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM TABLE_CRATES WHERE shipmentDetailsIdInCrate IN (");
    final int _inputSize = shipmentDetailsIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : shipmentDetailsIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The copy flag matters here as in the other relation readers, because the cursor is rewound
      // after the second query runs.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfCrateShipmentMappingId = CursorUtil.getColumnIndexOrThrow(_cursor, "crateShipmentMappingId");
        final int _cursorIndexOfShipmentDetailsIdInCrate = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsIdInCrate");
        final int _cursorIndexOfCrateAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "crateAmount");
        final int _cursorIndexOfCrateWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "crateWeight");
        final int _cursorIndexOfCrateCd = CursorUtil.getColumnIndexOrThrow(_cursor, "crateCd");
        final int _cursorIndexOfCrateType = CursorUtil.getColumnIndexOrThrow(_cursor, "crateType");
        final int _cursorIndexOfCrateLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "crateLocation");
        final int _cursorIndexOfNoOfUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "noOfUnits");
        final int _cursorIndexOfStatusCd = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCd");
        final int _cursorIndexOfLoadedUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedUnits");
        final int _cursorIndexOfUnloadedUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadedUnits");
        final int _cursorIndexOfIsNewCrate = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewCrate");
        // Keyed by crate id; LongSparseArray keeps its keys sorted, which the helper relies on
        // when it splits large maps into chunks.
        final LongSparseArray<ArrayList<ShipmentLineItem>> _collectionShipmentLineItem = new LongSparseArray<ArrayList<ShipmentLineItem>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfCrateShipmentMappingId);
          ArrayList<ShipmentLineItem> _tmpShipmentLineItemsCollection = _collectionShipmentLineItem.get(_tmpKey);
          if (_tmpShipmentLineItemsCollection == null) {
            _tmpShipmentLineItemsCollection = new ArrayList<ShipmentLineItem>();
            _collectionShipmentLineItem.put(_tmpKey, _tmpShipmentLineItemsCollection);
          }
        }
        // Rewinds after the key pass so the build pass reads the same rows from row 0.
        _cursor.moveToPosition(-1);
        __fetchRelationshipTABLELINEITEMAsShipmentLineItem(_collectionShipmentLineItem);
        final List<ShipmentCrateWithLineItems> _result = new ArrayList<ShipmentCrateWithLineItems>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ShipmentCrateWithLineItems _item_1;
          final ShipmentCrateEntity _tmpCrate;
          if (! (_cursor.isNull(_cursorIndexOfCrateShipmentMappingId) && _cursor.isNull(_cursorIndexOfShipmentDetailsIdInCrate) && _cursor.isNull(_cursorIndexOfCrateAmount) && _cursor.isNull(_cursorIndexOfCrateWeight) && _cursor.isNull(_cursorIndexOfCrateCd) && _cursor.isNull(_cursorIndexOfCrateType) && _cursor.isNull(_cursorIndexOfCrateLocation) && _cursor.isNull(_cursorIndexOfNoOfUnits) && _cursor.isNull(_cursorIndexOfStatusCd) && _cursor.isNull(_cursorIndexOfLoadedUnits) && _cursor.isNull(_cursorIndexOfUnloadedUnits) && _cursor.isNull(_cursorIndexOfIsNewCrate))) {
            final long _tmpCrateShipmentMappingId;
            _tmpCrateShipmentMappingId = _cursor.getLong(_cursorIndexOfCrateShipmentMappingId);
            final long _tmpShipmentDetailsIdInCrate;
            _tmpShipmentDetailsIdInCrate = _cursor.getLong(_cursorIndexOfShipmentDetailsIdInCrate);
            final Double _tmpCrateAmount;
            if (_cursor.isNull(_cursorIndexOfCrateAmount)) {
              _tmpCrateAmount = null;
            } else {
              _tmpCrateAmount = _cursor.getDouble(_cursorIndexOfCrateAmount);
            }
            final Double _tmpCrateWeight;
            if (_cursor.isNull(_cursorIndexOfCrateWeight)) {
              _tmpCrateWeight = null;
            } else {
              _tmpCrateWeight = _cursor.getDouble(_cursorIndexOfCrateWeight);
            }
            final String _tmpCrateCd;
            _tmpCrateCd = _cursor.getString(_cursorIndexOfCrateCd);
            final String _tmpCrateType;
            _tmpCrateType = _cursor.getString(_cursorIndexOfCrateType);
            final String _tmpCrateLocation;
            _tmpCrateLocation = _cursor.getString(_cursorIndexOfCrateLocation);
            final double _tmpNoOfUnits;
            _tmpNoOfUnits = _cursor.getDouble(_cursorIndexOfNoOfUnits);
            final String _tmpStatusCd;
            _tmpStatusCd = _cursor.getString(_cursorIndexOfStatusCd);
            final double _tmpLoadedUnits;
            _tmpLoadedUnits = _cursor.getDouble(_cursorIndexOfLoadedUnits);
            final double _tmpUnloadedUnits;
            _tmpUnloadedUnits = _cursor.getDouble(_cursorIndexOfUnloadedUnits);
            final int _tmpIsNewCrate;
            _tmpIsNewCrate = _cursor.getInt(_cursorIndexOfIsNewCrate);
            _tmpCrate = new ShipmentCrateEntity(_tmpCrateShipmentMappingId,_tmpShipmentDetailsIdInCrate,_tmpCrateAmount,_tmpCrateWeight,_tmpCrateCd,_tmpCrateType,_tmpCrateLocation,_tmpNoOfUnits,_tmpStatusCd,_tmpLoadedUnits,_tmpUnloadedUnits,_tmpIsNewCrate);
          }  else  {
            _tmpCrate = null;
          }
          // A crate id read from a NULL column comes out as 0, which is also the key the first
          // pass stored for that row, so the lookup still finds that row's list.
          ArrayList<ShipmentLineItem> _tmpLineItemsCollection = _collectionShipmentLineItem.get(_cursor.getLong(_cursorIndexOfCrateShipmentMappingId));
          if (_tmpLineItemsCollection == null) {
            _tmpLineItemsCollection = new ArrayList<ShipmentLineItem>();
          }
          _item_1 = new ShipmentCrateWithLineItems(_tmpCrate,_tmpLineItemsCollection);
          _result.add(_item_1);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByShipmentDetailsIds(long[] shipmentDetailsIds) {
    // Removes all crates of the listed shipments in one transaction and returns the number
    // removed; an id repeated in the array binds twice but each matching row is deleted once.
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM TABLE_CRATES WHERE shipmentDetailsIdInCrate IN (");
    final int _inputSize = shipmentDetailsIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (long _item : shipmentDetailsIds) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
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

  @Override
  public int countCratesByShipmentDetailsIds(long[] ids) {
    // count on the key column counts crates of the given shipments whose key is not NULL; an empty
    // array gives IN () and a count of 0.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT count(crateShipmentMappingId) FROM TABLE_CRATES WHERE shipmentDetailsIdInCrate IN(");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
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

  // Fills the lists already stored in the map with line items whose shipmentCrateMappingId equals
  // the list's key. The map's values are the same list objects the callers later put into
  // ShipmentCrateWithLineItems, so this method returns nothing and only appends. It runs its own query but
  // opens no transaction of its own; callers run it inside theirs so the crates and line items
  // come from one consistent state.
  public final void __fetchRelationshipTABLELINEITEMAsShipmentLineItem(
      final LongSparseArray<ArrayList<ShipmentLineItem>> _map) {
    // An empty map returns before any SQL is built, so a line-item query with IN () is never sent.
    if (_map.isEmpty()) {
      return;
    }
    // Split the keys into chunks of at most 999 bind parameters and fetch each chunk separately
    if (_map.size() > 999) {
      // Worked example: 2500 keys go out as chunks of 999, 999 and 502, three queries in all. Each
      // chunk holds the caller's own list objects, so rows added during the recursive calls land
      // in lists the caller already holds.
      LongSparseArray<ArrayList<ShipmentLineItem>> _tmpInnerMap = new LongSparseArray<ArrayList<ShipmentLineItem>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // keyAt walks the keys in ascending order, so each chunk covers one contiguous run of
        // crate ids and every key falls into exactly one chunk.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is queried at once and replaced by a fresh map, so no key is queried twice.
        if(_tmpIndex == 999) {
          __fetchRelationshipTABLELINEITEMAsShipmentLineItem(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ShipmentLineItem>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the remainder; skipped when the key count is an exact multiple of 999, such as 1998,
      // because the last full chunk has already been sent.
      if(_tmpIndex > 0) {
        __fetchRelationshipTABLELINEITEMAsShipmentLineItem(_tmpInnerMap);
      }
      // Returns here so the oversized map is never bound as one query with more than 999
      // arguments.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column list is explicit, so the cursor holds these twenty-two columns in this order,
    // whatever else TABLE_LINE_ITEM contains.
    _stringBuilder.append("SELECT `shipmentLineItemId`,`statusCdLineItem`,`shipmentDetailsIdInLineItem`,`shipmentCrateMappingId`,`itemCd`,`itemName`,`itemPrice`,`itemQuantity`,`itemActualQuantity`,`itemType`,`itemBarcode`,`itemWeight`,`loadedQuantity`,`unloadedQuantity`,`itemCrateMappingCode`,`updatedLoadedQtyStatus`,`updatedUnloadedQtyStatus`,`length`,`width`,`height`,`weight`,`isNewItem` FROM `TABLE_LINE_ITEM` WHERE `shipmentCrateMappingId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each key in map order at positions 1 through the map size, matching the placeholders
    // just appended.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Runs without its own transaction or cursor copy; the transaction opened by each caller
    // covers this query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing; without the key column no row can be
      // matched to a crate, so the method returns and every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "shipmentCrateMappingId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Any of these indexes may be -1; the matching field then takes a default of 0, 0L, 0.0 or
      // null instead of being read from the cursor.
      final int _cursorIndexOfShipmentLineItemId = CursorUtil.getColumnIndex(_cursor, "shipmentLineItemId");
      final int _cursorIndexOfStatusCdLineItem = CursorUtil.getColumnIndex(_cursor, "statusCdLineItem");
      final int _cursorIndexOfShipmentDetailsIdInLineItem = CursorUtil.getColumnIndex(_cursor, "shipmentDetailsIdInLineItem");
      final int _cursorIndexOfShipmentCrateMappingId = CursorUtil.getColumnIndex(_cursor, "shipmentCrateMappingId");
      final int _cursorIndexOfItemCd = CursorUtil.getColumnIndex(_cursor, "itemCd");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndex(_cursor, "itemName");
      final int _cursorIndexOfItemPrice = CursorUtil.getColumnIndex(_cursor, "itemPrice");
      final int _cursorIndexOfItemQuantity = CursorUtil.getColumnIndex(_cursor, "itemQuantity");
      final int _cursorIndexOfItemActualQuantity = CursorUtil.getColumnIndex(_cursor, "itemActualQuantity");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndex(_cursor, "itemType");
      final int _cursorIndexOfItemBarcode = CursorUtil.getColumnIndex(_cursor, "itemBarcode");
      final int _cursorIndexOfItemWeight = CursorUtil.getColumnIndex(_cursor, "itemWeight");
      final int _cursorIndexOfLoadedQuantity = CursorUtil.getColumnIndex(_cursor, "loadedQuantity");
      final int _cursorIndexOfUnloadedQuantity = CursorUtil.getColumnIndex(_cursor, "unloadedQuantity");
      final int _cursorIndexOfItemCrateMappingCode = CursorUtil.getColumnIndex(_cursor, "itemCrateMappingCode");
      final int _cursorIndexOfUpdatedLoadedQtyStatus = CursorUtil.getColumnIndex(_cursor, "updatedLoadedQtyStatus");
      final int _cursorIndexOfUpdatedUnloadedQtyStatus = CursorUtil.getColumnIndex(_cursor, "updatedUnloadedQtyStatus");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndex(_cursor, "length");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndex(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndex(_cursor, "height");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndex(_cursor, "weight");
      final int _cursorIndexOfIsNewItem = CursorUtil.getColumnIndex(_cursor, "isNewItem");
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A row whose key is not in this map is skipped rather than given a new list.
        final ArrayList<ShipmentLineItem> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ShipmentLineItem _item_1;
          final int _tmpShipmentLineItemId;
          if (_cursorIndexOfShipmentLineItemId == -1) {
            _tmpShipmentLineItemId = 0;
          } else {
            _tmpShipmentLineItemId = _cursor.getInt(_cursorIndexOfShipmentLineItemId);
          }
          final String _tmpStatusCdLineItem;
          if (_cursorIndexOfStatusCdLineItem == -1) {
            _tmpStatusCdLineItem = null;
          } else {
            _tmpStatusCdLineItem = _cursor.getString(_cursorIndexOfStatusCdLineItem);
          }
          final long _tmpShipmentDetailsIdInLineItem;
          if (_cursorIndexOfShipmentDetailsIdInLineItem == -1) {
            _tmpShipmentDetailsIdInLineItem = 0L;
          } else {
            _tmpShipmentDetailsIdInLineItem = _cursor.getLong(_cursorIndexOfShipmentDetailsIdInLineItem);
          }
          final long _tmpShipmentCrateMappingId;
          if (_cursorIndexOfShipmentCrateMappingId == -1) {
            _tmpShipmentCrateMappingId = 0L;
          } else {
            _tmpShipmentCrateMappingId = _cursor.getLong(_cursorIndexOfShipmentCrateMappingId);
          }
          final String _tmpItemCd;
          if (_cursorIndexOfItemCd == -1) {
            _tmpItemCd = null;
          } else {
            _tmpItemCd = _cursor.getString(_cursorIndexOfItemCd);
          }
          final String _tmpItemName;
          if (_cursorIndexOfItemName == -1) {
            _tmpItemName = null;
          } else {
            _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
          }
          final double _tmpItemPrice;
          if (_cursorIndexOfItemPrice == -1) {
            _tmpItemPrice = 0.0;
          } else {
            _tmpItemPrice = _cursor.getDouble(_cursorIndexOfItemPrice);
          }
          final double _tmpItemQuantity;
          if (_cursorIndexOfItemQuantity == -1) {
            _tmpItemQuantity = 0.0;
          } else {
            _tmpItemQuantity = _cursor.getDouble(_cursorIndexOfItemQuantity);
          }
          final double _tmpItemActualQuantity;
          if (_cursorIndexOfItemActualQuantity == -1) {
            _tmpItemActualQuantity = 0.0;
          } else {
            _tmpItemActualQuantity = _cursor.getDouble(_cursorIndexOfItemActualQuantity);
          }
          final String _tmpItemType;
          if (_cursorIndexOfItemType == -1) {
            _tmpItemType = null;
          } else {
            _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
          }
          final String _tmpItemBarcode;
          if (_cursorIndexOfItemBarcode == -1) {
            _tmpItemBarcode = null;
          } else {
            _tmpItemBarcode = _cursor.getString(_cursorIndexOfItemBarcode);
          }
          // itemWeight is read as text, while the weight field further down is read as a double.
          final String _tmpItemWeight;
          if (_cursorIndexOfItemWeight == -1) {
            _tmpItemWeight = null;
          } else {
            _tmpItemWeight = _cursor.getString(_cursorIndexOfItemWeight);
          }
          final double _tmpLoadedQuantity;
          if (_cursorIndexOfLoadedQuantity == -1) {
            _tmpLoadedQuantity = 0.0;
          } else {
            _tmpLoadedQuantity = _cursor.getDouble(_cursorIndexOfLoadedQuantity);
          }
          final double _tmpUnloadedQuantity;
          if (_cursorIndexOfUnloadedQuantity == -1) {
            _tmpUnloadedQuantity = 0.0;
          } else {
            _tmpUnloadedQuantity = _cursor.getDouble(_cursorIndexOfUnloadedQuantity);
          }
          final String _tmpItemCrateMappingCode;
          if (_cursorIndexOfItemCrateMappingCode == -1) {
            _tmpItemCrateMappingCode = null;
          } else {
            _tmpItemCrateMappingCode = _cursor.getString(_cursorIndexOfItemCrateMappingCode);
          }
          final int _tmpUpdatedLoadedQtyStatus;
          if (_cursorIndexOfUpdatedLoadedQtyStatus == -1) {
            _tmpUpdatedLoadedQtyStatus = 0;
          } else {
            _tmpUpdatedLoadedQtyStatus = _cursor.getInt(_cursorIndexOfUpdatedLoadedQtyStatus);
          }
          final int _tmpUpdatedUnloadedQtyStatus;
          if (_cursorIndexOfUpdatedUnloadedQtyStatus == -1) {
            _tmpUpdatedUnloadedQtyStatus = 0;
          } else {
            _tmpUpdatedUnloadedQtyStatus = _cursor.getInt(_cursorIndexOfUpdatedUnloadedQtyStatus);
          }
          final double _tmpLength;
          if (_cursorIndexOfLength == -1) {
            _tmpLength = 0.0;
          } else {
            _tmpLength = _cursor.getDouble(_cursorIndexOfLength);
          }
          final double _tmpWidth;
          if (_cursorIndexOfWidth == -1) {
            _tmpWidth = 0.0;
          } else {
            _tmpWidth = _cursor.getDouble(_cursorIndexOfWidth);
          }
          final double _tmpHeight;
          if (_cursorIndexOfHeight == -1) {
            _tmpHeight = 0.0;
          } else {
            _tmpHeight = _cursor.getDouble(_cursorIndexOfHeight);
          }
          final double _tmpWeight;
          if (_cursorIndexOfWeight == -1) {
            _tmpWeight = 0.0;
          } else {
            _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
          }
          final int _tmpIsNewItem;
          if (_cursorIndexOfIsNewItem == -1) {
            _tmpIsNewItem = 0;
          } else {
            _tmpIsNewItem = _cursor.getInt(_cursorIndexOfIsNewItem);
          }
          // Constructor arguments follow the order of the SELECT column list; reordering either
          // one requires changing the other.
          _item_1 = new ShipmentLineItem(_tmpShipmentLineItemId,_tmpStatusCdLineItem,_tmpShipmentDetailsIdInLineItem,_tmpShipmentCrateMappingId,_tmpItemCd,_tmpItemName,_tmpItemPrice,_tmpItemQuantity,_tmpItemActualQuantity,_tmpItemType,_tmpItemBarcode,_tmpItemWeight,_tmpLoadedQuantity,_tmpUnloadedQuantity,_tmpItemCrateMappingCode,_tmpUpdatedLoadedQtyStatus,_tmpUpdatedUnloadedQtyStatus,_tmpLength,_tmpWidth,_tmpHeight,_tmpWeight,_tmpIsNewItem);
          // Appends to the caller's list in place; the line items of one crate keep the order in
          // which the cursor returned them.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed even when reading a row or building an item throws.
      _cursor.close();
    }
  }

  @Override
  public long[] getIdsByStatusCodes(String[] statusCodes) {
    // Returns the distinct shipment ids that have at least one crate in any given status; with
    // crates (shipment 7, status A), (7, B) and (8, A) and codes {A}, the result holds 7 and 8
    // once each.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT DISTINCT shipmentDetailsIdInCrate FROM TABLE_CRATES where statusCd IN(");
    final int _inputSize = statusCodes.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : statusCodes) {
      // A null code binds NULL and matches no row; an empty array gives IN () and an empty result.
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
      // Sized by the row count, which DISTINCT has already reduced, so each shipment id fills
      // exactly one slot.
      final long[] _result = new long[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final long _item_1;
        _item_1 = _cursor.getLong(0);
        _result[_index] = _item_1;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
