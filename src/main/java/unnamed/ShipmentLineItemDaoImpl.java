/*
 * Maps rows of the TABLE_LINE_ITEM SQLite table to and from ShipmentLineItem objects for Room,
 * covering inserts, whole-row updates, targeted column updates, keyed and bulk deletes, and
 * several read queries. The constructor builds every SQL text once, either as an entity adapter or
 * as a shared statement, and ties each one to the single RoomDatabase field. Each method borrows
 * one of those statements or a pooled RoomSQLiteQuery, binds its arguments by 1-based position in
 * placeholder order, runs it, and hands it back. Writing methods open and close their own
 * transaction. Reading methods walk a cursor that is closed, with the query released, in a finally
 * block, and rebuild each row column by column into a new ShipmentLineItem.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShipmentLineItemDaoImpl implements ShipmentLineItemDao {
  // Database that every adapter and shared statement below is bound to. All transactions, cursors
  // and compiled statements in this class go through it, so one DAO instance belongs to exactly
  // one database.
  private final RoomDatabase __db;

  // Writes whole ShipmentLineItem objects with INSERT OR IGNORE. A row whose key already exists is
  // skipped without raising an error.
  private final EntityInsertionAdapter<ShipmentLineItem> __insertionAdapterOfShipmentLineItemEntity;

  private final EntityDeletionOrUpdateAdapter<ShipmentLineItem> __deletionAdapterOfShipmentLineItemEntity;

  // Rewrites every column of an existing row, located by its shipmentLineItemId. It is shared by
  // updateLineItems and updateLineItem.
  private final EntityDeletionOrUpdateAdapter<ShipmentLineItem> __updateAdapterOfShipmentLineItemEntity;

  // Statement with no arguments used by clearAll. It is reused across calls through acquire and
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Statement used by updateStatusForMapping. It takes three arguments: the new status, then the
  // line item id, then the crate mapping id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateItemStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLineItemData;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLoadedQuantity;

  // Statement used by updateLoadedQuantity. It takes four arguments: actual quantity, loaded
  // quantity, line item id and crate mapping id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLoadedQuantityWithoutLoadedQuantityStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUnLoadedQuantity;

  // Statement used by updateUnloadedQuantity. Its four arguments follow the same order as the
  // loaded variant.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUnLoadedQuantityWithoutUnloadedQuantityStatus;

  // Statement used by updateActualLoadedQuantityAll. Its only argument is the status to match.
  private final SharedSQLiteStatement __preparedStmtOfUpdateActualLoadedQuantity;

  // Statement used by updateActualUnloadedQuantityAll. Its only argument is the status to match.
  private final SharedSQLiteStatement __preparedStmtOfUpdateActualUnLoadedQuantity;

  // Only creates the adapter and statement objects and supplies their SQL text. Each text is
  // compiled by Room when its statement is first acquired, so constructing the DAO does not touch
  // the database.
  public ShipmentLineItemDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShipmentLineItemEntity = new EntityInsertionAdapter<ShipmentLineItem>(__db) {
      @Override
      public String createQuery() {
        // The 22 columns are listed in the same order as bind indexes 1 to 22 below. Adding or
        // reordering a column means changing this list, both bind methods, and every
        // cursor-to-object block together.
        return "INSERT OR IGNORE INTO `TABLE_LINE_ITEM` (`shipmentLineItemId`,`statusCdLineItem`,`shipmentDetailsIdInLineItem`,`shipmentCrateMappingId`,`itemCd`,`itemName`,`itemPrice`,`itemQuantity`,`itemActualQuantity`,`itemType`,`itemBarcode`,`itemWeight`,`loadedQuantity`,`unloadedQuantity`,`itemCrateMappingCode`,`updatedLoadedQtyStatus`,`updatedUnloadedQtyStatus`,`length`,`width`,`height`,`weight`,`isNewItem`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShipmentLineItem value) {
        stmt.bindLong(1, value.getShipmentLineItemId());
        // getStatusCd feeds the statusCdLineItem column, so the property name and the column name
        // differ here.
        if (value.getStatusCd() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStatusCd());
        }
        stmt.bindLong(3, value.getShipmentDetailsIdInLineItem());
        stmt.bindLong(4, value.getShipmentCrateMappingId());
        if (value.getItemCd() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItemCd());
        }
        if (value.getItemName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemName());
        }
        // Price and the two quantity fields are stored as REAL values through bindDouble.
        stmt.bindDouble(7, value.getItemPrice());
        stmt.bindDouble(8, value.getItemQuantity());
        stmt.bindDouble(9, value.getItemActualQuantity());
        if (value.getItemType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getItemType());
        }
        if (value.getItemBarcode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getItemBarcode());
        }
        // itemWeight is a string column at index 12, separate from the numeric weight column bound
        // at index 21.
        if (value.getItemWeight() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getItemWeight());
        }
        stmt.bindDouble(13, value.getLoadedQuantity());
        stmt.bindDouble(14, value.getUnloadedQuantity());
        if (value.getItemCrateMappingCode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getItemCrateMappingCode());
        }
        // Both quantity-update flags are stored as integers. The targeted update statements below
        // set them to 1.
        stmt.bindLong(16, value.getUpdatedLoadedQtyStatus());
        stmt.bindLong(17, value.getUpdatedUnloadedQtyStatus());
        stmt.bindDouble(18, value.getLength());
        stmt.bindDouble(19, value.getWidth());
        stmt.bindDouble(20, value.getHeight());
        stmt.bindDouble(21, value.getWeight());
        stmt.bindLong(22, value.getIsNewItem());
      }
    };
    this.__deletionAdapterOfShipmentLineItemEntity = new EntityDeletionOrUpdateAdapter<ShipmentLineItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TABLE_LINE_ITEM` WHERE `shipmentLineItemId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShipmentLineItem value) {
        stmt.bindLong(1, value.getShipmentLineItemId());
      }
    };
    this.__updateAdapterOfShipmentLineItemEntity = new EntityDeletionOrUpdateAdapter<ShipmentLineItem>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation abort the statement and throw. The WHERE
        // clause uses a 23rd placeholder for the key, and because shipmentLineItemId is set to
        // that same value, the key never changes.
        return "UPDATE OR ABORT `TABLE_LINE_ITEM` SET `shipmentLineItemId` = ?,`statusCdLineItem` = ?,`shipmentDetailsIdInLineItem` = ?,`shipmentCrateMappingId` = ?,`itemCd` = ?,`itemName` = ?,`itemPrice` = ?,`itemQuantity` = ?,`itemActualQuantity` = ?,`itemType` = ?,`itemBarcode` = ?,`itemWeight` = ?,`loadedQuantity` = ?,`unloadedQuantity` = ?,`itemCrateMappingCode` = ?,`updatedLoadedQtyStatus` = ?,`updatedUnloadedQtyStatus` = ?,`length` = ?,`width` = ?,`height` = ?,`weight` = ?,`isNewItem` = ? WHERE `shipmentLineItemId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShipmentLineItem value) {
        // Bind order 1 to 22 mirrors the insert adapter exactly, so both methods must be kept in
        // step with the column list.
        stmt.bindLong(1, value.getShipmentLineItemId());
        if (value.getStatusCd() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStatusCd());
        }
        stmt.bindLong(3, value.getShipmentDetailsIdInLineItem());
        stmt.bindLong(4, value.getShipmentCrateMappingId());
        if (value.getItemCd() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItemCd());
        }
        if (value.getItemName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemName());
        }
        stmt.bindDouble(7, value.getItemPrice());
        stmt.bindDouble(8, value.getItemQuantity());
        stmt.bindDouble(9, value.getItemActualQuantity());
        if (value.getItemType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getItemType());
        }
        if (value.getItemBarcode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getItemBarcode());
        }
        if (value.getItemWeight() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getItemWeight());
        }
        stmt.bindDouble(13, value.getLoadedQuantity());
        stmt.bindDouble(14, value.getUnloadedQuantity());
        if (value.getItemCrateMappingCode() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getItemCrateMappingCode());
        }
        stmt.bindLong(16, value.getUpdatedLoadedQtyStatus());
        stmt.bindLong(17, value.getUpdatedUnloadedQtyStatus());
        stmt.bindDouble(18, value.getLength());
        stmt.bindDouble(19, value.getWidth());
        stmt.bindDouble(20, value.getHeight());
        stmt.bindDouble(21, value.getWeight());
        stmt.bindLong(22, value.getIsNewItem());
        // The 23rd argument is the WHERE key. With id 42, for example, the statement rewrites only
        // the row whose shipmentLineItemId is 42.
        stmt.bindLong(23, value.getShipmentLineItemId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so running this removes every row in the table.
        final String _query = "DELETE FROM TABLE_LINE_ITEM";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateItemStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The status changes only on a row that matches both the line item id and the crate
        // mapping id. A match on just one of them changes nothing.
        final String _query = "UPDATE TABLE_LINE_ITEM SET statusCdLineItem =? WHERE shipmentLineItemId =?  AND shipmentCrateMappingId =? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLineItemData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TABLE_LINE_ITEM SET loadedQuantity =?, unloadedQuantity =? ,updatedLoadedQtyStatus =?, updatedLoadedQtyStatus =?, updatedUnloadedQtyStatus =?, statusCdLineItem =? WHERE shipmentLineItemId =?  AND shipmentCrateMappingId =? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLoadedQuantity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TABLE_LINE_ITEM SET itemActualQuantity = ?, loadedQuantity =?, updatedLoadedQtyStatus =1 WHERE shipmentLineItemId =?  AND shipmentCrateMappingId =? AND updatedLoadedQtyStatus = 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLoadedQuantityWithoutLoadedQuantityStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This sets itemActualQuantity and loadedQuantity and marks updatedLoadedQtyStatus as 1
        // whatever the flag held before. Repeated calls therefore keep overwriting the quantities.
        final String _query = "UPDATE TABLE_LINE_ITEM SET itemActualQuantity = ?, loadedQuantity =?, updatedLoadedQtyStatus =1 WHERE shipmentLineItemId =?  AND shipmentCrateMappingId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUnLoadedQuantity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TABLE_LINE_ITEM SET itemActualQuantity = ?, unloadedQuantity =?, updatedUnloadedQtyStatus =1 WHERE shipmentLineItemId =?  AND shipmentCrateMappingId =? AND updatedUnloadedQtyStatus = 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUnLoadedQuantityWithoutUnloadedQuantityStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This sets itemActualQuantity and unloadedQuantity and marks updatedUnloadedQtyStatus as
        // 1 whatever the flag held before.
        final String _query = "UPDATE TABLE_LINE_ITEM SET itemActualQuantity = ?, unloadedQuantity =?, updatedUnloadedQtyStatus =1 WHERE shipmentLineItemId =?  AND shipmentCrateMappingId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateActualLoadedQuantity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Copies each matching row's own loadedQuantity into itemActualQuantity. A row with
        // loadedQuantity 4.5 ends with itemActualQuantity 4.5, and its loaded flag becomes 1.
        final String _query = "UPDATE TABLE_LINE_ITEM SET itemActualQuantity = loadedQuantity, updatedLoadedQtyStatus =1 WHERE statusCdLineItem =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateActualUnLoadedQuantity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Copies each matching row's unloadedQuantity into itemActualQuantity. SQLite column names
        // are case-insensitive, so updatedUnLoadedQtyStatus names the updatedUnloadedQtyStatus
        // column.
        final String _query = "UPDATE TABLE_LINE_ITEM SET itemActualQuantity = unloadedQuantity, updatedUnLoadedQtyStatus =1 WHERE statusCdLineItem =?";
        return _query;
      }
    };
  }

  // If the insert throws, __db.setTransactionSuccessful() is never reached, but __db.endTransaction() still runs from the finally
  // block. Every writing method in this class follows the same try/finally shape.
  @Override
  public long[] insertLineItems(List<? extends ShipmentLineItem> v) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per input item, in list order. An item skipped by OR IGNORE yields -1
      // in its slot instead of a row id.
      long[] _result = __insertionAdapterOfShipmentLineItemEntity.insertAndReturnIdsArray(v);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs a read-only COUNT query. It counts rows whose shipmentDetailsIdInLineItem is one of the
  // given ids and whose statusCdLineItem equals statusCd, and it writes nothing.
  @Override
  public long updateStatusForIds(long[] shipmentCrateMappingList, String statusCd) {
    __db.assertNotSuspendingTransaction();
    long _result = 0L;
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT COUNT(*) FROM TABLE_LINE_ITEM WHERE shipmentDetailsIdInLineItem IN (");
    // The IN list is sized to the array. For three ids the SQL ends "IN (?,?,?) AND
    // statusCdLineItem =?", which needs four arguments.
    final int _inputSize = shipmentCrateMappingList.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND statusCdLineItem =");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids fill positions 1 to n in array order, so ids 10, 11 and 12 go to positions 1, 2 and 3.
    for (long _item : shipmentCrateMappingList) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Status goes to the slot after all ids. With three ids that is position 4.
    _argIndex = 1 + _inputSize;
    // A null statusCd is bound as NULL, and "= NULL" is never true in SQL, so the count comes back
    // 0.
    if (statusCd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statusCd);
    }
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) yields one row even when nothing matches. The 0L default covers the case where no
      // row is read.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
    return _result;
  }

  @Override
  public int updateLineItems(List<? extends ShipmentLineItem> lineItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfShipmentLineItemEntity.handleMultiple(lineItems);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row whose shipmentLineItemId is in the array and returns how many were removed.
  // Ids with no row are ignored.
  @Override
  public int deleteByIds(long[] lineItemId) {
    __db.assertNotSuspendingTransaction();
    int _result = 0;
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM TABLE_LINE_ITEM WHERE shipmentLineItemId IN (");
    final int _inputSize = lineItemId.length;
    // The placeholder count depends on the array length, which is why the statement is compiled
    // fresh on each call instead of coming from a shared one. Ids 7 and 9, for example, produce
    // "IN (?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (long _item : lineItemId) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The transaction opens only after every argument is bound, so building the statement happens
    // outside it.
    __db.beginTransaction();
    try {
      _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateUnloadedQuantity(long lineItemId, long crateMappingId, double unloadedQuantity) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnLoadedQuantityWithoutUnloadedQuantityStatus.acquire();
    int _argIndex = 1;
    // Positions 1 and 2 both receive unloadedQuantity because the SQL assigns it to two columns.
    _stmt.bindDouble(_argIndex, unloadedQuantity);
    _argIndex = 2;
    _stmt.bindDouble(_argIndex, unloadedQuantity);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, lineItemId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, crateMappingId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is handed back after the transaction ends, so the next caller can reuse the
      // same compiled statement.
      __preparedStmtOfUpdateUnLoadedQuantityWithoutUnloadedQuantityStatus.release(_stmt);
    }
  }

  @Override
  public long[] getAllIds() {
    final String _sql = "SELECT shipmentLineItemId FROM TABLE_LINE_ITEM";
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
  public int countCrateMappings(long shipmentLineItemId, long crateMappingId) {
    final String _sql = "SELECT COUNT(shipmentLineItemId) FROM TABLE_LINE_ITEM WHERE shipmentDetailsIdInLineItem  = ? AND shipmentCrateMappingId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, shipmentLineItemId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, crateMappingId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query always returns one row, and the else branch keeps the result at 0 if
      // the cursor is empty anyway.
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
  public void clearAll() {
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
  public int updateActualLoadedQuantityAll(String statusCd) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActualLoadedQuantity.acquire();
    int _argIndex = 1;
    if (statusCd == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, statusCd);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateActualLoadedQuantity.release(_stmt);
    }
  }

  @Override
  public int updateLoadedQuantity(long lineItemId, long crateMappingId, double loadedQuantity) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLoadedQuantityWithoutLoadedQuantityStatus.acquire();
    int _argIndex = 1;
    // Positions 1 and 2 both take loadedQuantity because the SQL writes it into two columns.
    _stmt.bindDouble(_argIndex, loadedQuantity);
    _argIndex = 2;
    _stmt.bindDouble(_argIndex, loadedQuantity);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, lineItemId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, crateMappingId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLoadedQuantityWithoutLoadedQuantityStatus.release(_stmt);
    }
  }

  @Override
  public List<ShipmentLineItem> searchShipmentDetails(String query, String query1, String query2) {
    final String _sql = "SELECT * FROM TABLE_LINE_ITEM WHERE itemCd IN (?) OR itemCd IN (?) OR itemCd IN (?) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query1);
    }
    _argIndex = 3;
    if (query2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query2);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is missing, instead of returning -1.
      final int _cursorIndexOfShipmentLineItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentLineItemId");
      final int _cursorIndexOfStatusCd = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCdLineItem");
      final int _cursorIndexOfShipmentDetailsIdInLineItem = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsIdInLineItem");
      final int _cursorIndexOfShipmentCrateMappingId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentCrateMappingId");
      final int _cursorIndexOfItemCd = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCd");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
      final int _cursorIndexOfItemPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "itemPrice");
      final int _cursorIndexOfItemQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "itemQuantity");
      final int _cursorIndexOfItemActualQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "itemActualQuantity");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfItemBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemBarcode");
      final int _cursorIndexOfItemWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "itemWeight");
      final int _cursorIndexOfLoadedQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedQuantity");
      final int _cursorIndexOfUnloadedQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadedQuantity");
      final int _cursorIndexOfItemCrateMappingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCrateMappingCode");
      final int _cursorIndexOfUpdatedLoadedQtyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedLoadedQtyStatus");
      final int _cursorIndexOfUpdatedUnloadedQtyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedUnloadedQtyStatus");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfIsNewItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewItem");
      // The list is presized to the row count, and row order follows whatever order SQLite
      // returns, since the query has no ORDER BY.
      final List<ShipmentLineItem> _result = new ArrayList<ShipmentLineItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShipmentLineItem _item;
        final int _tmpShipmentLineItemId;
        // The id is read as an int because the ShipmentLineItem constructor takes it as int,
        // although writes bind it as a long.
        _tmpShipmentLineItemId = _cursor.getInt(_cursorIndexOfShipmentLineItemId);
        final String _tmpStatusCd;
        // getString returns null for a NULL column, so nullable string fields come back null as
        // they went in.
        _tmpStatusCd = _cursor.getString(_cursorIndexOfStatusCd);
        final long _tmpShipmentDetailsIdInLineItem;
        _tmpShipmentDetailsIdInLineItem = _cursor.getLong(_cursorIndexOfShipmentDetailsIdInLineItem);
        final long _tmpShipmentCrateMappingId;
        _tmpShipmentCrateMappingId = _cursor.getLong(_cursorIndexOfShipmentCrateMappingId);
        final String _tmpItemCd;
        _tmpItemCd = _cursor.getString(_cursorIndexOfItemCd);
        final String _tmpItemName;
        _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        final double _tmpItemPrice;
        _tmpItemPrice = _cursor.getDouble(_cursorIndexOfItemPrice);
        final double _tmpItemQuantity;
        _tmpItemQuantity = _cursor.getDouble(_cursorIndexOfItemQuantity);
        final double _tmpItemActualQuantity;
        _tmpItemActualQuantity = _cursor.getDouble(_cursorIndexOfItemActualQuantity);
        final String _tmpItemType;
        _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
        final String _tmpItemBarcode;
        _tmpItemBarcode = _cursor.getString(_cursorIndexOfItemBarcode);
        final String _tmpItemWeight;
        _tmpItemWeight = _cursor.getString(_cursorIndexOfItemWeight);
        final double _tmpLoadedQuantity;
        _tmpLoadedQuantity = _cursor.getDouble(_cursorIndexOfLoadedQuantity);
        final double _tmpUnloadedQuantity;
        _tmpUnloadedQuantity = _cursor.getDouble(_cursorIndexOfUnloadedQuantity);
        final String _tmpItemCrateMappingCode;
        _tmpItemCrateMappingCode = _cursor.getString(_cursorIndexOfItemCrateMappingCode);
        final int _tmpUpdatedLoadedQtyStatus;
        _tmpUpdatedLoadedQtyStatus = _cursor.getInt(_cursorIndexOfUpdatedLoadedQtyStatus);
        final int _tmpUpdatedUnloadedQtyStatus;
        _tmpUpdatedUnloadedQtyStatus = _cursor.getInt(_cursorIndexOfUpdatedUnloadedQtyStatus);
        final double _tmpLength;
        _tmpLength = _cursor.getDouble(_cursorIndexOfLength);
        final double _tmpWidth;
        _tmpWidth = _cursor.getDouble(_cursorIndexOfWidth);
        final double _tmpHeight;
        _tmpHeight = _cursor.getDouble(_cursorIndexOfHeight);
        final double _tmpWeight;
        _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
        final int _tmpIsNewItem;
        _tmpIsNewItem = _cursor.getInt(_cursorIndexOfIsNewItem);
        // Constructor arguments must follow the same 22-field order as the column lookups above. A
        // swap between two doubles or two strings would still compile but would mix up the fields.
        _item = new ShipmentLineItem(_tmpShipmentLineItemId,_tmpStatusCd,_tmpShipmentDetailsIdInLineItem,_tmpShipmentCrateMappingId,_tmpItemCd,_tmpItemName,_tmpItemPrice,_tmpItemQuantity,_tmpItemActualQuantity,_tmpItemType,_tmpItemBarcode,_tmpItemWeight,_tmpLoadedQuantity,_tmpUnloadedQuantity,_tmpItemCrateMappingCode,_tmpUpdatedLoadedQtyStatus,_tmpUpdatedUnloadedQtyStatus,_tmpLength,_tmpWidth,_tmpHeight,_tmpWeight,_tmpIsNewItem);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countByIds(long[] shipmentLineItemIds) {
    __db.assertNotSuspendingTransaction();
    int _result = 0;
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM TABLE_LINE_ITEM WHERE shipmentDetailsIdInLineItem IN (");
    final int _inputSize = shipmentLineItemIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (long _item : shipmentLineItemIds) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ShipmentLineItem findByLineItemAndMapping(int lineItemId,
      int crateMappingId) {
    final String _sql = "SELECT * FROM TABLE_LINE_ITEM WHERE shipmentLineItemId =? AND shipmentCrateMappingId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lineItemId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, crateMappingId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfShipmentLineItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentLineItemId");
      final int _cursorIndexOfStatusCd = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCdLineItem");
      final int _cursorIndexOfShipmentDetailsIdInLineItem = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsIdInLineItem");
      final int _cursorIndexOfShipmentCrateMappingId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentCrateMappingId");
      final int _cursorIndexOfItemCd = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCd");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
      final int _cursorIndexOfItemPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "itemPrice");
      final int _cursorIndexOfItemQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "itemQuantity");
      final int _cursorIndexOfItemActualQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "itemActualQuantity");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfItemBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemBarcode");
      final int _cursorIndexOfItemWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "itemWeight");
      final int _cursorIndexOfLoadedQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedQuantity");
      final int _cursorIndexOfUnloadedQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadedQuantity");
      final int _cursorIndexOfItemCrateMappingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCrateMappingCode");
      final int _cursorIndexOfUpdatedLoadedQtyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedLoadedQtyStatus");
      final int _cursorIndexOfUpdatedUnloadedQtyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedUnloadedQtyStatus");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfIsNewItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewItem");
      final ShipmentLineItem _result;
      if(_cursor.moveToFirst()) {
        final int _tmpShipmentLineItemId;
        _tmpShipmentLineItemId = _cursor.getInt(_cursorIndexOfShipmentLineItemId);
        final String _tmpStatusCd;
        _tmpStatusCd = _cursor.getString(_cursorIndexOfStatusCd);
        final long _tmpShipmentDetailsIdInLineItem;
        _tmpShipmentDetailsIdInLineItem = _cursor.getLong(_cursorIndexOfShipmentDetailsIdInLineItem);
        final long _tmpShipmentCrateMappingId;
        _tmpShipmentCrateMappingId = _cursor.getLong(_cursorIndexOfShipmentCrateMappingId);
        final String _tmpItemCd;
        _tmpItemCd = _cursor.getString(_cursorIndexOfItemCd);
        final String _tmpItemName;
        _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        final double _tmpItemPrice;
        _tmpItemPrice = _cursor.getDouble(_cursorIndexOfItemPrice);
        final double _tmpItemQuantity;
        _tmpItemQuantity = _cursor.getDouble(_cursorIndexOfItemQuantity);
        final double _tmpItemActualQuantity;
        _tmpItemActualQuantity = _cursor.getDouble(_cursorIndexOfItemActualQuantity);
        final String _tmpItemType;
        _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
        final String _tmpItemBarcode;
        _tmpItemBarcode = _cursor.getString(_cursorIndexOfItemBarcode);
        final String _tmpItemWeight;
        _tmpItemWeight = _cursor.getString(_cursorIndexOfItemWeight);
        final double _tmpLoadedQuantity;
        _tmpLoadedQuantity = _cursor.getDouble(_cursorIndexOfLoadedQuantity);
        final double _tmpUnloadedQuantity;
        _tmpUnloadedQuantity = _cursor.getDouble(_cursorIndexOfUnloadedQuantity);
        final String _tmpItemCrateMappingCode;
        _tmpItemCrateMappingCode = _cursor.getString(_cursorIndexOfItemCrateMappingCode);
        final int _tmpUpdatedLoadedQtyStatus;
        _tmpUpdatedLoadedQtyStatus = _cursor.getInt(_cursorIndexOfUpdatedLoadedQtyStatus);
        final int _tmpUpdatedUnloadedQtyStatus;
        _tmpUpdatedUnloadedQtyStatus = _cursor.getInt(_cursorIndexOfUpdatedUnloadedQtyStatus);
        final double _tmpLength;
        _tmpLength = _cursor.getDouble(_cursorIndexOfLength);
        final double _tmpWidth;
        _tmpWidth = _cursor.getDouble(_cursorIndexOfWidth);
        final double _tmpHeight;
        _tmpHeight = _cursor.getDouble(_cursorIndexOfHeight);
        final double _tmpWeight;
        _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
        final int _tmpIsNewItem;
        _tmpIsNewItem = _cursor.getInt(_cursorIndexOfIsNewItem);
        _result = new ShipmentLineItem(_tmpShipmentLineItemId,_tmpStatusCd,_tmpShipmentDetailsIdInLineItem,_tmpShipmentCrateMappingId,_tmpItemCd,_tmpItemName,_tmpItemPrice,_tmpItemQuantity,_tmpItemActualQuantity,_tmpItemType,_tmpItemBarcode,_tmpItemWeight,_tmpLoadedQuantity,_tmpUnloadedQuantity,_tmpItemCrateMappingCode,_tmpUpdatedLoadedQtyStatus,_tmpUpdatedUnloadedQtyStatus,_tmpLength,_tmpWidth,_tmpHeight,_tmpWeight,_tmpIsNewItem);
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
  public long[] getPendingIds() {
    final String _sql = "SELECT shipmentDetailsIdInLineItem FROM TABLE_LINE_ITEM";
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
  public int updateLineItem(ShipmentLineItem lineItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfShipmentLineItemEntity.handle(lineItem);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ShipmentLineItem> getAll() {
    final String _sql = "SELECT * FROM TABLE_LINE_ITEM";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfShipmentLineItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentLineItemId");
      final int _cursorIndexOfStatusCd = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCdLineItem");
      final int _cursorIndexOfShipmentDetailsIdInLineItem = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsIdInLineItem");
      final int _cursorIndexOfShipmentCrateMappingId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentCrateMappingId");
      final int _cursorIndexOfItemCd = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCd");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
      final int _cursorIndexOfItemPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "itemPrice");
      final int _cursorIndexOfItemQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "itemQuantity");
      final int _cursorIndexOfItemActualQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "itemActualQuantity");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
      final int _cursorIndexOfItemBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemBarcode");
      final int _cursorIndexOfItemWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "itemWeight");
      final int _cursorIndexOfLoadedQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedQuantity");
      final int _cursorIndexOfUnloadedQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "unloadedQuantity");
      final int _cursorIndexOfItemCrateMappingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCrateMappingCode");
      final int _cursorIndexOfUpdatedLoadedQtyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedLoadedQtyStatus");
      final int _cursorIndexOfUpdatedUnloadedQtyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedUnloadedQtyStatus");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfIsNewItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewItem");
      final List<ShipmentLineItem> _result = new ArrayList<ShipmentLineItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShipmentLineItem _item;
        final int _tmpShipmentLineItemId;
        _tmpShipmentLineItemId = _cursor.getInt(_cursorIndexOfShipmentLineItemId);
        final String _tmpStatusCd;
        _tmpStatusCd = _cursor.getString(_cursorIndexOfStatusCd);
        final long _tmpShipmentDetailsIdInLineItem;
        _tmpShipmentDetailsIdInLineItem = _cursor.getLong(_cursorIndexOfShipmentDetailsIdInLineItem);
        final long _tmpShipmentCrateMappingId;
        _tmpShipmentCrateMappingId = _cursor.getLong(_cursorIndexOfShipmentCrateMappingId);
        final String _tmpItemCd;
        _tmpItemCd = _cursor.getString(_cursorIndexOfItemCd);
        final String _tmpItemName;
        _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        final double _tmpItemPrice;
        _tmpItemPrice = _cursor.getDouble(_cursorIndexOfItemPrice);
        final double _tmpItemQuantity;
        _tmpItemQuantity = _cursor.getDouble(_cursorIndexOfItemQuantity);
        final double _tmpItemActualQuantity;
        _tmpItemActualQuantity = _cursor.getDouble(_cursorIndexOfItemActualQuantity);
        final String _tmpItemType;
        _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
        final String _tmpItemBarcode;
        _tmpItemBarcode = _cursor.getString(_cursorIndexOfItemBarcode);
        final String _tmpItemWeight;
        _tmpItemWeight = _cursor.getString(_cursorIndexOfItemWeight);
        final double _tmpLoadedQuantity;
        _tmpLoadedQuantity = _cursor.getDouble(_cursorIndexOfLoadedQuantity);
        final double _tmpUnloadedQuantity;
        _tmpUnloadedQuantity = _cursor.getDouble(_cursorIndexOfUnloadedQuantity);
        final String _tmpItemCrateMappingCode;
        _tmpItemCrateMappingCode = _cursor.getString(_cursorIndexOfItemCrateMappingCode);
        final int _tmpUpdatedLoadedQtyStatus;
        _tmpUpdatedLoadedQtyStatus = _cursor.getInt(_cursorIndexOfUpdatedLoadedQtyStatus);
        final int _tmpUpdatedUnloadedQtyStatus;
        _tmpUpdatedUnloadedQtyStatus = _cursor.getInt(_cursorIndexOfUpdatedUnloadedQtyStatus);
        final double _tmpLength;
        _tmpLength = _cursor.getDouble(_cursorIndexOfLength);
        final double _tmpWidth;
        _tmpWidth = _cursor.getDouble(_cursorIndexOfWidth);
        final double _tmpHeight;
        _tmpHeight = _cursor.getDouble(_cursorIndexOfHeight);
        final double _tmpWeight;
        _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
        final int _tmpIsNewItem;
        _tmpIsNewItem = _cursor.getInt(_cursorIndexOfIsNewItem);
        _item = new ShipmentLineItem(_tmpShipmentLineItemId,_tmpStatusCd,_tmpShipmentDetailsIdInLineItem,_tmpShipmentCrateMappingId,_tmpItemCd,_tmpItemName,_tmpItemPrice,_tmpItemQuantity,_tmpItemActualQuantity,_tmpItemType,_tmpItemBarcode,_tmpItemWeight,_tmpLoadedQuantity,_tmpUnloadedQuantity,_tmpItemCrateMappingCode,_tmpUpdatedLoadedQtyStatus,_tmpUpdatedUnloadedQtyStatus,_tmpLength,_tmpWidth,_tmpHeight,_tmpWeight,_tmpIsNewItem);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateActualUnloadedQuantityAll(String statusCd) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActualUnLoadedQuantity.acquire();
    int _argIndex = 1;
    if (statusCd == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, statusCd);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateActualUnLoadedQuantity.release(_stmt);
    }
  }

  @Override
  public double sumQuantity(long lineItemId, long crateMappingId) {
    final String _sql = "SELECT itemQuantity FROM TABLE_LINE_ITEM WHERE shipmentLineItemId =? AND shipmentCrateMappingId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lineItemId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, crateMappingId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        _result = 0.0d;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateStatusForMapping(long lineItemId, long crateMappingId, String statusCd) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemStatus.acquire();
    int _argIndex = 1;
    if (statusCd == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, statusCd);
    }
    // Status occupies position 1 because it comes first in the SQL, ahead of the two WHERE keys at
    // positions 2 and 3.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, lineItemId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, crateMappingId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateItemStatus.release(_stmt);
    }
  }
}
