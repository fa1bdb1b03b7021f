/*
 * Stores and queries image records for shipment locations in the SQLite table
 * TABLE_SHIPMENT_IMAGE_MAP through Room. Every call runs on the calling thread and goes through
 * the single RoomDatabase passed to the constructor. Reads build a pooled RoomSQLiteQuery, bind
 * its arguments, and copy each cursor row into a new ShipmentImageMapEntity. Writes either hand an
 * entity to a prebuilt adapter or bind a reusable SharedSQLiteStatement, and each runs inside its
 * own transaction. Rows are picked by shipmentLocationId together with imageUniqueId, or by
 * imageName, imagePath, the upload and delivery flags, caption or status, depending on the method.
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

public final class ShipmentImageMapDao_Impl implements ShipmentImageMapDao {
    /**
     * The one database every adapter, statement and query in this class is built on and run
     * against; all transactions begin and end on it.
     */
    private final RoomDatabase __db;
    /**
     * Insert adapter that uses INSERT OR IGNORE, so a row that would break a uniqueness constraint
     * is skipped and the existing row is kept. None of the methods shown here call it; insert uses
     * the replacing adapter below instead.
     */
    private final EntityInsertionAdapter<ShipmentImageMapEntity> __insertionAdapterOfShipmentImageMapEntity;
    /**
     * Insert adapter that uses INSERT OR REPLACE: on a key conflict the old row is deleted and the
     * new one written in its place. This is the adapter that insert calls.
     */
    private final EntityInsertionAdapter<ShipmentImageMapEntity> __insertionAdapterOfShipmentImageMapEntity_1;
    /**
     * Delete adapter that matches a row on imageName only, so any other field of the entity passed
     * in does not affect which row goes.
     */
    private final EntityDeletionOrUpdateAdapter<ShipmentImageMapEntity> __deletionAdapterOfShipmentImageMapEntity;
    /**
     * Update adapter that rewrites every column of the row whose imageName equals the entity's
     * imageName.
     */
    private final EntityDeletionOrUpdateAdapter<ShipmentImageMapEntity> __updateAdapterOfShipmentImageMapEntity;
    /**
     * Each SharedSQLiteStatement holds one fixed SQL string. A method acquires it, binds its
     * arguments, runs it, and releases it in a finally block so later calls can reuse the
     * statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfDeleteImageFromPath;
    private final SharedSQLiteStatement __preparedStmtOfDeleteImageFromName;
    /**
     * Despite its name, this statement also writes imageUrl. It sets the upload flag to the
     * constant 1 in the same UPDATE.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateIsImageUploaded;
    private final SharedSQLiteStatement __preparedStmtOfUpdateCaption;
    private final SharedSQLiteStatement __preparedStmtOfUpdateImageStatus;

    /**
     * Only builds the adapter and statement objects and stores the database; no SQL runs here.
     * Each object's createQuery text is used when that object is first run.
     */
    public ShipmentImageMapDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfShipmentImageMapEntity = new EntityInsertionAdapter<ShipmentImageMapEntity>(__db) {
            @Override
            public String createQuery() {
                // The column order here sets the bind index of each value. bind below must fill
                // index 1 with shipmentLocationId, index 2 with shipmentDetailsId, and so on up to
                // 13 with imageUrl, or values land in the wrong columns.
                return "INSERT OR IGNORE INTO `TABLE_SHIPMENT_IMAGE_MAP` (`shipmentLocationId`,`shipmentDetailsId`,`imageName`,`imagePath`,`imageCaption`,`imageType`,`imageUniqueId`,`isImageUploaded`,`isShipmentDelivered`,`groupShipmentIds`,`groupShipmentLocIds`,`status`,`imageUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ShipmentImageMapEntity value) {
                // The two ids are primitive longs, so they are bound directly with no null check.
                stmt.bindLong(1, value.getShipmentLocationId());
                stmt.bindLong(2, value.getShipmentDetailsId());
                // Each String field is checked for null because bindString does not take null. A
                // null field is stored as SQL NULL through bindNull at the same index.
                if (value.getImageName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getImageName());
                }
                if (value.getImagePath() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getImagePath());
                }
                if (value.getImageCaption() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getImageCaption());
                }
                if (value.getImageType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getImageType());
                }
                if (value.getImageUniqueId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getImageUniqueId());
                }
                // The two flags are ints and are widened to long for bindLong. They can never be
                // NULL in the stored row.
                stmt.bindLong(8, value.getIsImageUploaded());
                stmt.bindLong(9, value.getIsShipmentDelivered());
                if (value.getGroupShipmentIds() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getGroupShipmentIds());
                }
                if (value.getGroupShipmentLocIds() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getGroupShipmentLocIds());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getStatus());
                }
                if (value.getImageUrl() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getImageUrl());
                }
            }
        };
        this.__insertionAdapterOfShipmentImageMapEntity_1 = new EntityInsertionAdapter<ShipmentImageMapEntity>(__db) {
            @Override
            public String createQuery() {
                // Same 13 columns and bind order as the IGNORE adapter. The only difference is OR
                // REPLACE, which deletes any row it conflicts with before inserting, so one call
                // may remove an older row.
                return "INSERT OR REPLACE INTO `TABLE_SHIPMENT_IMAGE_MAP` (`shipmentLocationId`,`shipmentDetailsId`,`imageName`,`imagePath`,`imageCaption`,`imageType`,`imageUniqueId`,`isImageUploaded`,`isShipmentDelivered`,`groupShipmentIds`,`groupShipmentLocIds`,`status`,`imageUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ShipmentImageMapEntity value) {
                // Index 1 to 13 must follow the column list in createQuery above. This bind body
                // is the same as the one in the IGNORE adapter, so a change to the columns has to
                // be made in both.
                stmt.bindLong(1, value.getShipmentLocationId());
                stmt.bindLong(2, value.getShipmentDetailsId());
                if (value.getImageName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getImageName());
                }
                if (value.getImagePath() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getImagePath());
                }
                if (value.getImageCaption() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getImageCaption());
                }
                if (value.getImageType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getImageType());
                }
                if (value.getImageUniqueId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getImageUniqueId());
                }
                stmt.bindLong(8, value.getIsImageUploaded());
                stmt.bindLong(9, value.getIsShipmentDelivered());
                if (value.getGroupShipmentIds() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getGroupShipmentIds());
                }
                if (value.getGroupShipmentLocIds() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getGroupShipmentLocIds());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getStatus());
                }
                if (value.getImageUrl() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getImageUrl());
                }
            }
        };
        this.__deletionAdapterOfShipmentImageMapEntity = new EntityDeletionOrUpdateAdapter<ShipmentImageMapEntity>(__db) {
            @Override
            public String createQuery() {
                // One placeholder, filled from the entity's imageName by bind below.
                return "DELETE FROM `TABLE_SHIPMENT_IMAGE_MAP` WHERE `imageName` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ShipmentImageMapEntity value) {
                // If imageName is null, the clause becomes imageName = NULL. In SQL that
                // comparison is never true, so such an entity deletes no row.
                if (value.getImageName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getImageName());
                }
            }
        };
        this.__updateAdapterOfShipmentImageMapEntity = new EntityDeletionOrUpdateAdapter<ShipmentImageMapEntity>(__db) {
            @Override
            public String createQuery() {
                // The statement has 14 placeholders: 13 for the SET list in the insert column
                // order, and a 14th for the WHERE key. OR ABORT means a constraint violation stops
                // this statement and undoes its changes.
                return "UPDATE OR ABORT `TABLE_SHIPMENT_IMAGE_MAP` SET `shipmentLocationId` = ?,`shipmentDetailsId` = ?,`imageName` = ?,`imagePath` = ?,`imageCaption` = ?,`imageType` = ?,`imageUniqueId` = ?,`isImageUploaded` = ?,`isShipmentDelivered` = ?,`groupShipmentIds` = ?,`groupShipmentLocIds` = ?,`status` = ?,`imageUrl` = ? WHERE `imageName` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ShipmentImageMapEntity value) {
                // Indexes 1 to 13 mirror the insert adapters so the SET list receives the same
                // column order.
                stmt.bindLong(1, value.getShipmentLocationId());
                stmt.bindLong(2, value.getShipmentDetailsId());
                if (value.getImageName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getImageName());
                }
                if (value.getImagePath() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getImagePath());
                }
                if (value.getImageCaption() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getImageCaption());
                }
                if (value.getImageType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getImageType());
                }
                if (value.getImageUniqueId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getImageUniqueId());
                }
                stmt.bindLong(8, value.getIsImageUploaded());
                stmt.bindLong(9, value.getIsShipmentDelivered());
                if (value.getGroupShipmentIds() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getGroupShipmentIds());
                }
                if (value.getGroupShipmentLocIds() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getGroupShipmentLocIds());
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getStatus());
                }
                if (value.getImageUrl() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getImageUrl());
                }
                // Index 14 feeds the WHERE clause, again from the entity's own imageName. Because
                // the same value is written at index 3, the matched row keeps its name. An entity
                // named x.jpg yields SET imageName = 'x.jpg' ... WHERE imageName = 'x.jpg'. A null
                // name matches no row.
                if (value.getImageName() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getImageName());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No placeholders, so deleteAll binds nothing before running it. Every row in the
                // table is removed.
                final String query = "DELETE FROM TABLE_SHIPMENT_IMAGE_MAP";
                return query;
            }
        };
        this.__preparedStmtOfDeleteImageFromPath = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches on the exact imagePath string. Every row sharing that path is deleted,
                // not just the first.
                final String query = "DELETE FROM TABLE_SHIPMENT_IMAGE_MAP WHERE imagePath = ?";
                return query;
            }
        };
        this.__preparedStmtOfDeleteImageFromName = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every row with this imageName. This is the same condition as the delete
                // adapter, but it is driven by a bare string instead of an entity.
                final String query = "DELETE FROM TABLE_SHIPMENT_IMAGE_MAP WHERE imageName = ?";
                return query;
            }
        };
        this.__preparedStmtOfUpdateIsImageUploaded = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the URL, 2 the location id, and 3 the unique id; updateUrl
                // binds in that order. Besides storing the URL, the flag is set to 1 for each
                // matched row.
                final String query = "UPDATE TABLE_SHIPMENT_IMAGE_MAP SET imageUrl = ?, isImageUploaded = 1 WHERE shipmentLocationId = ? AND imageUniqueId = ?";
                return query;
            }
        };
        this.__preparedStmtOfUpdateCaption = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the new caption. Rows are matched by the pair of location id
                // and unique id, so the same unique id under another location is left alone.
                final String query = "UPDATE TABLE_SHIPMENT_IMAGE_MAP SET imageCaption = ? WHERE shipmentLocationId = ? AND imageUniqueId = ?";
                return query;
            }
        };
        this.__preparedStmtOfUpdateImageStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The flag takes whatever integer is bound at placeholder 1. Unlike the URL
                // statement, it can be set back to 0 or to any other value.
                final String query = "UPDATE TABLE_SHIPMENT_IMAGE_MAP SET isImageUploaded = ? WHERE shipmentLocationId = ? AND imageUniqueId = ?";
                return query;
            }
        };
    }

    /**
     * Returns the rows of one location whose two flags equal the given values and whose caption
     * differs from the given one. The result is an empty list, not null, when nothing matches.
     */
    @Override
    public List<ShipmentImageMapEntity> findByLocationFlags(long shipmentLocationId,
                                                            int isImageUploaded, int isShipmentDelivered, String caption) {
        // The != test is false whenever either side is NULL. Rows whose imageCaption is NULL are
        // therefore never returned, and a null caption argument returns no rows at all.
        final String _sql = "SELECT * FROM TABLE_SHIPMENT_IMAGE_MAP WHERE shipmentLocationId = ? AND isImageUploaded = ? AND isShipmentDelivered = ? AND imageCaption != ?";
        // The 4 passed to acquire is the placeholder count, and it must stay in step with the ?
        // marks in the SQL. The query object comes from a pool and is handed back by release in
        // the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, shipmentLocationId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, isImageUploaded);
        _argIndex = 3;
        _statement.bindLong(_argIndex, isShipmentDelivered);
        _argIndex = 4;
        // A null caption is bound as SQL NULL; see the note on the query for what that does to the
        // result.
        if (caption == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, caption);
        }
        // Room's guard that throws if this blocking call is made while a suspending transaction is
        // in progress.
        __db.assertNotSuspendingTransaction();
        // The false argument asks for the cursor as-is, not copied into memory. The null argument
        // means the query has no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, and reused for every
            // row. getColumnIndexOrThrow throws IllegalArgumentException if the table lacks any of
            // these 13 columns.
            final int _cursorIndexOfShipmentLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentLocationId");
            final int _cursorIndexOfShipmentDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsId");
            final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
            final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
            final int _cursorIndexOfImageCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCaption");
            final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
            final int _cursorIndexOfImageUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUniqueId");
            final int _cursorIndexOfIsImageUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isImageUploaded");
            final int _cursorIndexOfIsShipmentDelivered = CursorUtil.getColumnIndexOrThrow(_cursor, "isShipmentDelivered");
            final int _cursorIndexOfGroupShipmentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "groupShipmentIds");
            final int _cursorIndexOfGroupShipmentLocIds = CursorUtil.getColumnIndexOrThrow(_cursor, "groupShipmentLocIds");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            // Sized to the row count up front so the list does not grow while rows are added.
            final List<ShipmentImageMapEntity> _result = new ArrayList<>(_cursor.getCount());
            // moveToNext starts before the first row. With zero matches the loop body never runs
            // and the empty list is returned.
            while (_cursor.moveToNext()) {
                final ShipmentImageMapEntity _item;
                final long _tmpShipmentLocationId;
                // Text columns come back as null when the stored value is NULL. getLong and getInt
                // return 0 for a NULL, so the id and flag fields can never be null in the entity.
                _tmpShipmentLocationId = _cursor.getLong(_cursorIndexOfShipmentLocationId);
                final long _tmpShipmentDetailsId;
                _tmpShipmentDetailsId = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
                final String _tmpImageName;
                _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
                final String _tmpImagePath;
                _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
                final String _tmpImageCaption;
                _tmpImageCaption = _cursor.getString(_cursorIndexOfImageCaption);
                final String _tmpImageType;
                _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
                final String _tmpImageUniqueId;
                _tmpImageUniqueId = _cursor.getString(_cursorIndexOfImageUniqueId);
                final int _tmpIsImageUploaded;
                _tmpIsImageUploaded = _cursor.getInt(_cursorIndexOfIsImageUploaded);
                final int _tmpIsShipmentDelivered;
                _tmpIsShipmentDelivered = _cursor.getInt(_cursorIndexOfIsShipmentDelivered);
                final String _tmpGroupShipmentIds;
                _tmpGroupShipmentIds = _cursor.getString(_cursorIndexOfGroupShipmentIds);
                final String _tmpGroupShipmentLocIds;
                _tmpGroupShipmentLocIds = _cursor.getString(_cursorIndexOfGroupShipmentLocIds);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                // The arguments follow the same 13-column order as the insert SQL. Reordering
                // either side would silently swap fields of the same type.
                _item = new ShipmentImageMapEntity(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpImageName,_tmpImagePath,_tmpImageCaption,_tmpImageType,_tmpImageUniqueId,_tmpIsImageUploaded,_tmpIsShipmentDelivered,_tmpGroupShipmentIds,_tmpGroupShipmentLocIds,_tmpStatus,_tmpImageUrl);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the rows for any of several locations whose caption differs from the given one. The
     * SQL is built per call because the IN list needs one placeholder for each id.
     */
    @Override
    public List<ShipmentImageMapEntity> findByLocationIds(long[] shipmentLocationIds,
                                                          String caption) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("*");
        _stringBuilder.append(" FROM TABLE_SHIPMENT_IMAGE_MAP WHERE shipmentLocationId IN (");
        // The array is used without a null check, so a null array throws NullPointerException
        // here.
        final int _inputSize = shipmentLocationIds.length;
        // Writes one ? for each id, separated by commas. For ids {5, 9} the finished SQL is SELECT
        // * FROM TABLE_SHIPMENT_IMAGE_MAP WHERE shipmentLocationId IN (?,?) AND imageCaption != ?.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND imageCaption != ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // The ids take the first slots and the caption the last one. Two ids give 3 arguments.
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds ids from index 1 upward in array order. Duplicate ids are bound twice but match
        // the same rows once, because IN is a membership test.
        for (long _item : shipmentLocationIds) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // The caption goes in the slot just past the ids, which is index 3 for two ids. NULL rules
        // are the same as in findByLocationFlags.
        _argIndex = 1 + _inputSize;
        if (caption == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, caption);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfShipmentLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentLocationId");
            final int _cursorIndexOfShipmentDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsId");
            final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
            final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
            final int _cursorIndexOfImageCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCaption");
            final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
            final int _cursorIndexOfImageUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUniqueId");
            final int _cursorIndexOfIsImageUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isImageUploaded");
            final int _cursorIndexOfIsShipmentDelivered = CursorUtil.getColumnIndexOrThrow(_cursor, "isShipmentDelivered");
            final int _cursorIndexOfGroupShipmentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "groupShipmentIds");
            final int _cursorIndexOfGroupShipmentLocIds = CursorUtil.getColumnIndexOrThrow(_cursor, "groupShipmentLocIds");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            final List<ShipmentImageMapEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ShipmentImageMapEntity _item_1;
                final long _tmpShipmentLocationId;
                _tmpShipmentLocationId = _cursor.getLong(_cursorIndexOfShipmentLocationId);
                final long _tmpShipmentDetailsId;
                _tmpShipmentDetailsId = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
                final String _tmpImageName;
                _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
                final String _tmpImagePath;
                _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
                final String _tmpImageCaption;
                _tmpImageCaption = _cursor.getString(_cursorIndexOfImageCaption);
                final String _tmpImageType;
                _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
                final String _tmpImageUniqueId;
                _tmpImageUniqueId = _cursor.getString(_cursorIndexOfImageUniqueId);
                final int _tmpIsImageUploaded;
                _tmpIsImageUploaded = _cursor.getInt(_cursorIndexOfIsImageUploaded);
                final int _tmpIsShipmentDelivered;
                _tmpIsShipmentDelivered = _cursor.getInt(_cursorIndexOfIsShipmentDelivered);
                final String _tmpGroupShipmentIds;
                _tmpGroupShipmentIds = _cursor.getString(_cursorIndexOfGroupShipmentIds);
                final String _tmpGroupShipmentLocIds;
                _tmpGroupShipmentLocIds = _cursor.getString(_cursorIndexOfGroupShipmentLocIds);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                _item_1 = new ShipmentImageMapEntity(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpImageName,_tmpImagePath,_tmpImageCaption,_tmpImageType,_tmpImageUniqueId,_tmpIsImageUploaded,_tmpIsShipmentDelivered,_tmpGroupShipmentIds,_tmpGroupShipmentLocIds,_tmpStatus,_tmpImageUrl);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Writes one entity with INSERT OR REPLACE inside its own transaction and returns the new row
     * id.
     */
    @Override
    public long insert(ShipmentImageMapEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insertAndReturnId returns the SQLite rowid of the written row. When a conflict
            // caused a replace, that is the id of the fresh row, not of the one removed.
            long _result = __insertionAdapterOfShipmentImageMapEntity_1.insertAndReturnId(entity);
            // Marks the transaction successful before endTransaction commits it. If the insert
            // throws, this step is skipped and endTransaction rolls back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes all rows whose imagePath equals the argument and returns how many went. A null path
     * matches nothing, so it returns 0.
     */
    @Override
    public int deleteByImagePath(String imagePath) {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction opens. It is released only
        // after endTransaction, so it stays reserved for this call throughout.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImageFromPath.acquire();
        int _argIndex = 1;
        if (imagePath == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, imagePath);
        }
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows changed. Zero means no row had this
            // path.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Released after the transaction ends, even on failure, so the next caller can reuse
            // the compiled statement.
            __preparedStmtOfDeleteImageFromPath.release(_stmt);
        }
    }

    /**
     * Deletes all rows whose imageName equals the argument and returns the count. The pattern is
     * the same as deleteByImagePath: bind, run in a transaction, then release.
     */
    @Override
    public int deleteByImageName(String imageName) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImageFromName.acquire();
        int _argIndex = 1;
        // A null name is bound as NULL. imageName = NULL never holds, so the call returns 0.
        if (imageName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, imageName);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteImageFromName.release(_stmt);
        }
    }

    /**
     * Empties the whole table inside one transaction and returns how many rows were removed. An
     * already empty table gives 0.
     */
    @Override
    public int deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Sets the caption of the row or rows matching both the location id and the unique id, and
     * returns how many were changed.
     */
    @Override
    public int updateCaption(long shipmentLocationId, String caption, String imageUniqueId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCaption.acquire();
        // Binding order follows the SQL: caption at 1, location id at 2, unique id at 3, even
        // though the method's parameter order differs.
        int _argIndex = 1;
        if (caption == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, caption);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, shipmentLocationId);
        _argIndex = 3;
        // With a null unique id the condition imageUniqueId = NULL is never true, so nothing is
        // updated and 0 is returned.
        if (imageUniqueId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, imageUniqueId);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateCaption.release(_stmt);
        }
    }

    /**
     * Stores a URL for the matching row and, through the same statement, sets its upload flag to
     * 1. It returns the number of rows changed, so 0 means no row had that location and unique id
     * pair.
     */
    @Override
    public int updateUrl(long shipmentLocationId, String url, String imageUniqueId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsImageUploaded.acquire();
        int _argIndex = 1;
        // A null url is stored as NULL, but the flag is still set to 1 on each matched row.
        if (url == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, url);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, shipmentLocationId);
        _argIndex = 3;
        if (imageUniqueId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, imageUniqueId);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateIsImageUploaded.release(_stmt);
        }
    }

    /**
     * Writes the status argument into the isImageUploaded column of the row matching location id
     * and unique id. It does not touch the text status column, and it returns the number of rows
     * changed.
     */
    @Override
    public int updateStatus(long shipmentLocationId, int status, String imageUniqueId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateImageStatus.acquire();
        int _argIndex = 1;
        // The status int is widened to long and goes to placeholder 1, the SET value. The location
        // id and unique id follow at 2 and 3.
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, shipmentLocationId);
        _argIndex = 3;
        if (imageUniqueId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, imageUniqueId);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateImageStatus.release(_stmt);
        }
    }

    /**
     * Counts the rows of one location whose caption differs from the argument. Rows with a NULL
     * caption are not counted, and a null argument gives 0.
     */
    @Override
    public int countByLocationAndCaption(long shipmentLocationId, String caption) {
        // This uses <>, which in SQLite means the same as the != used by the list queries, so
        // counts line up with what findByLocation returns for the same inputs.
        final String _sql = "SELECT COUNT(*) FROM TABLE_SHIPMENT_IMAGE_MAP WHERE shipmentLocationId = ? AND imageCaption <> ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, shipmentLocationId);
        _argIndex = 2;
        if (caption == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, caption);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) always yields exactly one row, so the else branch only guards against an
            // empty cursor and then reports 0.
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

    /**
     * Reads every row of the table with no filter into a list, in whatever order SQLite returns
     * them.
     */
    @Override
    public List<ShipmentImageMapEntity> getAll() {
        final String _sql = "SELECT * FROM TABLE_SHIPMENT_IMAGE_MAP";
        // Zero placeholders, so nothing is bound before the query runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfShipmentLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentLocationId");
            final int _cursorIndexOfShipmentDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsId");
            final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
            final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
            final int _cursorIndexOfImageCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCaption");
            final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
            final int _cursorIndexOfImageUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUniqueId");
            final int _cursorIndexOfIsImageUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isImageUploaded");
            final int _cursorIndexOfIsShipmentDelivered = CursorUtil.getColumnIndexOrThrow(_cursor, "isShipmentDelivered");
            final int _cursorIndexOfGroupShipmentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "groupShipmentIds");
            final int _cursorIndexOfGroupShipmentLocIds = CursorUtil.getColumnIndexOrThrow(_cursor, "groupShipmentLocIds");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            // Sized to the full row count. The whole table is held in memory at once.
            final List<ShipmentImageMapEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ShipmentImageMapEntity _item;
                final long _tmpShipmentLocationId;
                _tmpShipmentLocationId = _cursor.getLong(_cursorIndexOfShipmentLocationId);
                final long _tmpShipmentDetailsId;
                _tmpShipmentDetailsId = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
                final String _tmpImageName;
                _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
                final String _tmpImagePath;
                _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
                final String _tmpImageCaption;
                _tmpImageCaption = _cursor.getString(_cursorIndexOfImageCaption);
                final String _tmpImageType;
                _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
                final String _tmpImageUniqueId;
                _tmpImageUniqueId = _cursor.getString(_cursorIndexOfImageUniqueId);
                final int _tmpIsImageUploaded;
                _tmpIsImageUploaded = _cursor.getInt(_cursorIndexOfIsImageUploaded);
                final int _tmpIsShipmentDelivered;
                _tmpIsShipmentDelivered = _cursor.getInt(_cursorIndexOfIsShipmentDelivered);
                final String _tmpGroupShipmentIds;
                _tmpGroupShipmentIds = _cursor.getString(_cursorIndexOfGroupShipmentIds);
                final String _tmpGroupShipmentLocIds;
                _tmpGroupShipmentLocIds = _cursor.getString(_cursorIndexOfGroupShipmentLocIds);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                _item = new ShipmentImageMapEntity(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpImageName,_tmpImagePath,_tmpImageCaption,_tmpImageType,_tmpImageUniqueId,_tmpIsImageUploaded,_tmpIsShipmentDelivered,_tmpGroupShipmentIds,_tmpGroupShipmentLocIds,_tmpStatus,_tmpImageUrl);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts rows whose upload flag is below 1. Rows left at 0 are counted, and so would any
     * negative value written through updateStatus; rows set to 1 or higher by updateUrl or
     * updateStatus are not.
     */
    @Override
    public int countPending() {
        final String _sql = "SELECT COUNT(*) FROM TABLE_SHIPMENT_IMAGE_MAP WHERE isImageUploaded < 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // A single COUNT row is expected. If none comes back, 0 is returned.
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

    /**
     * Counts every row of one location, whatever its caption, flags or status. The
     * caption-filtered count can therefore be lower.
     */
    @Override
    public int countByLocation(long shipmentLocationId) {
        // No caption test here, so rows with a NULL caption are included, unlike in
        // countByLocationAndCaption.
        final String _sql = "SELECT COUNT(*) FROM TABLE_SHIPMENT_IMAGE_MAP WHERE shipmentLocationId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, shipmentLocationId);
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

    /**
     * Like findByLocationFlags, with an extra exact match on the text status column. It returns an
     * empty list when no row meets all five conditions.
     */
    @Override
    public List<ShipmentImageMapEntity> findByLocationAndStatus(long shipmentLocationId,
                                                                int isImageUploaded, int isShipmentDelivered, String status, String caption) {
        // Five conditions joined by AND. The caption is placeholder 4 and status is 5, so bind
        // order follows the SQL, not the parameter list, where status comes before caption.
        final String _sql = "SELECT * FROM TABLE_SHIPMENT_IMAGE_MAP WHERE shipmentLocationId = ? AND isImageUploaded = ? AND isShipmentDelivered = ? AND imageCaption != ? AND status = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, shipmentLocationId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, isImageUploaded);
        _argIndex = 3;
        _statement.bindLong(_argIndex, isShipmentDelivered);
        _argIndex = 4;
        if (caption == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, caption);
        }
        _argIndex = 5;
        // A null status makes status = NULL never true, so no rows come back, as with a null
        // caption.
        if (status == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, status);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfShipmentLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentLocationId");
            final int _cursorIndexOfShipmentDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsId");
            final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
            final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
            final int _cursorIndexOfImageCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCaption");
            final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
            final int _cursorIndexOfImageUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUniqueId");
            final int _cursorIndexOfIsImageUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isImageUploaded");
            final int _cursorIndexOfIsShipmentDelivered = CursorUtil.getColumnIndexOrThrow(_cursor, "isShipmentDelivered");
            final int _cursorIndexOfGroupShipmentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "groupShipmentIds");
            final int _cursorIndexOfGroupShipmentLocIds = CursorUtil.getColumnIndexOrThrow(_cursor, "groupShipmentLocIds");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            // Filled one entity per matching row, in cursor order.
            final List<ShipmentImageMapEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ShipmentImageMapEntity _item;
                final long _tmpShipmentLocationId;
                _tmpShipmentLocationId = _cursor.getLong(_cursorIndexOfShipmentLocationId);
                final long _tmpShipmentDetailsId;
                _tmpShipmentDetailsId = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
                final String _tmpImageName;
                _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
                final String _tmpImagePath;
                _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
                final String _tmpImageCaption;
                _tmpImageCaption = _cursor.getString(_cursorIndexOfImageCaption);
                final String _tmpImageType;
                _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
                final String _tmpImageUniqueId;
                _tmpImageUniqueId = _cursor.getString(_cursorIndexOfImageUniqueId);
                final int _tmpIsImageUploaded;
                _tmpIsImageUploaded = _cursor.getInt(_cursorIndexOfIsImageUploaded);
                final int _tmpIsShipmentDelivered;
                _tmpIsShipmentDelivered = _cursor.getInt(_cursorIndexOfIsShipmentDelivered);
                final String _tmpGroupShipmentIds;
                _tmpGroupShipmentIds = _cursor.getString(_cursorIndexOfGroupShipmentIds);
                final String _tmpGroupShipmentLocIds;
                _tmpGroupShipmentLocIds = _cursor.getString(_cursorIndexOfGroupShipmentLocIds);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                _item = new ShipmentImageMapEntity(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpImageName,_tmpImagePath,_tmpImageCaption,_tmpImageType,_tmpImageUniqueId,_tmpIsImageUploaded,_tmpIsShipmentDelivered,_tmpGroupShipmentIds,_tmpGroupShipmentLocIds,_tmpStatus,_tmpImageUrl);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns all rows of one location whose caption is not NULL and differs from the argument.
     * Flags and status are ignored.
     */
    @Override
    public List<ShipmentImageMapEntity> findByLocation(long shipmentLocationId,
                                                       String caption) {
        // Two placeholders: the location id first, then the caption.
        final String _sql = "SELECT * FROM TABLE_SHIPMENT_IMAGE_MAP WHERE shipmentLocationId = ? AND imageCaption != ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, shipmentLocationId);
        _argIndex = 2;
        // A null caption turns the != test into NULL for every row, so the result is an empty
        // list.
        if (caption == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, caption);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfShipmentLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentLocationId");
            final int _cursorIndexOfShipmentDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsId");
            final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
            final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
            final int _cursorIndexOfImageCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCaption");
            final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
            final int _cursorIndexOfImageUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUniqueId");
            final int _cursorIndexOfIsImageUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isImageUploaded");
            final int _cursorIndexOfIsShipmentDelivered = CursorUtil.getColumnIndexOrThrow(_cursor, "isShipmentDelivered");
            final int _cursorIndexOfGroupShipmentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "groupShipmentIds");
            final int _cursorIndexOfGroupShipmentLocIds = CursorUtil.getColumnIndexOrThrow(_cursor, "groupShipmentLocIds");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            final List<ShipmentImageMapEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ShipmentImageMapEntity _item;
                final long _tmpShipmentLocationId;
                _tmpShipmentLocationId = _cursor.getLong(_cursorIndexOfShipmentLocationId);
                final long _tmpShipmentDetailsId;
                _tmpShipmentDetailsId = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
                final String _tmpImageName;
                _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
                final String _tmpImagePath;
                _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
                final String _tmpImageCaption;
                _tmpImageCaption = _cursor.getString(_cursorIndexOfImageCaption);
                final String _tmpImageType;
                _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
                final String _tmpImageUniqueId;
                _tmpImageUniqueId = _cursor.getString(_cursorIndexOfImageUniqueId);
                final int _tmpIsImageUploaded;
                _tmpIsImageUploaded = _cursor.getInt(_cursorIndexOfIsImageUploaded);
                final int _tmpIsShipmentDelivered;
                _tmpIsShipmentDelivered = _cursor.getInt(_cursorIndexOfIsShipmentDelivered);
                final String _tmpGroupShipmentIds;
                _tmpGroupShipmentIds = _cursor.getString(_cursorIndexOfGroupShipmentIds);
                final String _tmpGroupShipmentLocIds;
                _tmpGroupShipmentLocIds = _cursor.getString(_cursorIndexOfGroupShipmentLocIds);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                _item = new ShipmentImageMapEntity(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpImageName,_tmpImagePath,_tmpImageCaption,_tmpImageType,_tmpImageUniqueId,_tmpIsImageUploaded,_tmpIsShipmentDelivered,_tmpGroupShipmentIds,_tmpGroupShipmentLocIds,_tmpStatus,_tmpImageUrl);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up a row by imageUniqueId alone, across all locations. It returns null when no row has
     * that id.
     */
    @Override
    public ShipmentImageMapEntity findByUniqueId(String uniqueId) {
        // The value is bound as a parameter, so any text in the id is compared as data rather than
        // read as SQL.
        final String _sql = "SELECT * FROM TABLE_SHIPMENT_IMAGE_MAP WHERE  imageUniqueId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id makes imageUniqueId = NULL never true, so the method returns null.
        if (uniqueId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uniqueId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfShipmentLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentLocationId");
            final int _cursorIndexOfShipmentDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsId");
            final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
            final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
            final int _cursorIndexOfImageCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "imageCaption");
            final int _cursorIndexOfImageType = CursorUtil.getColumnIndexOrThrow(_cursor, "imageType");
            final int _cursorIndexOfImageUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUniqueId");
            final int _cursorIndexOfIsImageUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isImageUploaded");
            final int _cursorIndexOfIsShipmentDelivered = CursorUtil.getColumnIndexOrThrow(_cursor, "isShipmentDelivered");
            final int _cursorIndexOfGroupShipmentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "groupShipmentIds");
            final int _cursorIndexOfGroupShipmentLocIds = CursorUtil.getColumnIndexOrThrow(_cursor, "groupShipmentLocIds");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
            final ShipmentImageMapEntity _result;
            // Only the first row is read. If several locations share the same unique id, the rest
            // are ignored, and which one comes first is whatever order SQLite returns.
            if (_cursor.moveToFirst()) {
                final long _tmpShipmentLocationId;
                _tmpShipmentLocationId = _cursor.getLong(_cursorIndexOfShipmentLocationId);
                final long _tmpShipmentDetailsId;
                _tmpShipmentDetailsId = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
                final String _tmpImageName;
                _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
                final String _tmpImagePath;
                _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
                final String _tmpImageCaption;
                _tmpImageCaption = _cursor.getString(_cursorIndexOfImageCaption);
                final String _tmpImageType;
                _tmpImageType = _cursor.getString(_cursorIndexOfImageType);
                final String _tmpImageUniqueId;
                _tmpImageUniqueId = _cursor.getString(_cursorIndexOfImageUniqueId);
                final int _tmpIsImageUploaded;
                _tmpIsImageUploaded = _cursor.getInt(_cursorIndexOfIsImageUploaded);
                final int _tmpIsShipmentDelivered;
                _tmpIsShipmentDelivered = _cursor.getInt(_cursorIndexOfIsShipmentDelivered);
                final String _tmpGroupShipmentIds;
                _tmpGroupShipmentIds = _cursor.getString(_cursorIndexOfGroupShipmentIds);
                final String _tmpGroupShipmentLocIds;
                _tmpGroupShipmentLocIds = _cursor.getString(_cursorIndexOfGroupShipmentLocIds);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                // Same 13-argument order as in the list queries.
                _result = new ShipmentImageMapEntity(_tmpShipmentLocationId,_tmpShipmentDetailsId,_tmpImageName,_tmpImagePath,_tmpImageCaption,_tmpImageType,_tmpImageUniqueId,_tmpIsImageUploaded,_tmpIsShipmentDelivered,_tmpGroupShipmentIds,_tmpGroupShipmentLocIds,_tmpStatus,_tmpImageUrl);
            } else {
                // With no matching row the method returns null rather than throwing, so callers
                // must check for null.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released on every path, including when a
            // column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }
}
