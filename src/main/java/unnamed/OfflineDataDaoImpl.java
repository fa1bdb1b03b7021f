/*
 * Reads and writes the SQLite table TABLE_OFFLINE through Room, mapping its six columns to and
 * from OfflineDataEntity. Each method builds or reuses a SQL statement, binds its arguments by
 * 1-based position, then either runs it inside a transaction or reads a cursor into a count, an id
 * list, one entity or a list of entities. SQL with a fixed shape is held in adapters and
 * SharedSQLiteStatement fields built once in the constructor. SQL whose IN list grows with an
 * array or list is assembled per call with StringUtil placeholders. Every read closes its cursor
 * and releases its pooled RoomSQLiteQuery in a finally block, and each write commits only if its
 * statement finishes without throwing.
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

public final class OfflineDataDaoImpl implements OfflineDataDao {
    /**
     * Shared by every method for transactions, statement compilation and queries; every method
     * calls assertNotSuspendingTransaction on it before touching the table.
     */
    private final RoomDatabase database;
    private final EntityDeletionOrUpdateAdapter<OfflineDataEntity> deletionAdapter;
    private final SharedSQLiteStatement deleteAllStatement;
    private final SharedSQLiteStatement deleteOfflineRecordStatement;
    private final EntityInsertionAdapter<OfflineDataEntity> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<OfflineDataEntity> updateAdapter;
    private final SharedSQLiteStatement updateStatusByDataStatement;

    public OfflineDataDaoImpl(RoomDatabase db) {
        this.database = db;
        // Binds the six columns in the order of the INSERT column list; nullable Long and String
        // fields become SQL NULL instead of being unboxed, while id and actionId are always bound
        // as numbers.
        this.insertionAdapter = new EntityInsertionAdapter<OfflineDataEntity>(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, OfflineDataEntity entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getShipmentDetailsId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getShipmentDetailsId());
                }
                if (entity.getShipmentLocationId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getShipmentLocationId());
                }
                statement.bindLong(4, entity.getActionId());
                if (entity.getDataStatus() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getDataStatus());
                }
                if (entity.getOfflineData() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getOfflineData());
                }
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL in id when the entity's id is 0, so SQLite assigns a
                // fresh rowid if id is an integer primary key; OR IGNORE skips a row that breaks a
                // constraint, and insertAndReturnId then yields -1 instead of throwing.
                return "INSERT OR IGNORE INTO `TABLE_OFFLINE` (`id`,`shipmentDetailsId`,`shipmentLocationId`,`actionId`,`dataStatus`,`offlineData`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        // Deletes by primary key alone; only the entity's id is bound and its other fields play no
        // part.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<OfflineDataEntity>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `TABLE_OFFLINE` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OfflineDataEntity entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        // Binds id twice: position 1 writes the id column and position 7 selects the row in WHERE,
        // so all six columns of the row whose id matches the entity's id are rewritten with the
        // entity's values.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<OfflineDataEntity>(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, OfflineDataEntity entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getShipmentDetailsId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getShipmentDetailsId());
                }
                if (entity.getShipmentLocationId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getShipmentLocationId());
                }
                statement.bindLong(4, entity.getActionId());
                if (entity.getDataStatus() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getDataStatus());
                }
                if (entity.getOfflineData() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getOfflineData());
                }
                statement.bindLong(7, entity.getId());
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint failure undo this statement's change and throw,
                // unlike the OR IGNORE of the insert.
                return "UPDATE OR ABORT `TABLE_OFFLINE` SET `id` = ?,`shipmentDetailsId` = ?,`shipmentLocationId` = ?,`actionId` = ?,`dataStatus` = ?,`offlineData` = ? WHERE `id` = ?";
            }
        };
        // Compiled once and shared through acquire and release; updateStatusByKeyId binds the
        // status at 1 and the id at 2.
        this.updateStatusByDataStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE TABLE_OFFLINE SET dataStatus = ? WHERE id = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM TABLE_OFFLINE";
            }
        };
        this.deleteOfflineRecordStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM TABLE_OFFLINE WHERE id = ?";
            }
        };
    }

    @Override
    public int updateActionStatus(String[] statuses, Integer[] actionIds) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT COUNT(shipmentLocationId) FROM TABLE_OFFLINE WHERE dataStatus IN (");
        int statusCount = statuses.length;
        StringUtil.appendPlaceholders(builder, statusCount);
        builder.append(") AND actionId IN (");
        int actionIdCount = actionIds.length;
        StringUtil.appendPlaceholders(builder, actionIdCount);
        builder.append(")");
        // The argument count handed to acquire must equal the number of placeholders in the SQL;
        // statuses take positions 1 to statusCount and the action ids follow.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), statusCount + 0 + actionIdCount);
        int index = 1;
        for (String status : statuses) {
            // A null element binds NULL, and since NULL never compares equal inside IN, that
            // element matches no row.
            if (status == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, status);
            }
            index++;
        }
        // Action ids start right after the last status: with 2 statuses the first action id binds
        // at 3 and the second at 4.
        int actionIndex = statusCount + 1;
        for (Integer actionId : actionIds) {
            if (actionId == null) {
                query.bindNull(actionIndex);
            } else {
                query.bindLong(actionIndex, actionId.intValue());
            }
            actionIndex++;
        }
        // Room throws IllegalStateException here when the call comes from a coroutine context
        // inherited from a suspending transaction but runs outside that transaction.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // A COUNT query always returns one row, so the 0 fallback only covers a cursor with no
            // rows at all.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            // Closing the cursor and releasing the query in finally runs even when reading throws;
            // without release the pooled RoomSQLiteQuery would not go back to Room's pool.
            cursor.close();
            query.release();
        }
    }

    @Override
    public long insert(OfflineDataEntity offlineDataEntity) {
        // Runs the insert in its own transaction: setTransactionSuccessful is reached only if
        // insertAndReturnId returns normally, and endTransaction in finally then commits, or rolls
        // back after an exception. Returns the new rowid, or -1 when OR IGNORE skipped the row.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        long rowId;
        try {
            rowId = this.insertionAdapter.insertAndReturnId(offlineDataEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return rowId;
    }

    @Override
    public int updateStatusByKeyIds(List<Long> keys, String status) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("UPDATE TABLE_OFFLINE SET dataStatus = ");
        builder.append("?");
        builder.append(" WHERE id IN (");
        StringUtil.appendPlaceholders(builder, keys.size());
        builder.append(")");
        SupportSQLiteStatement statement = this.database.compileStatement(builder.toString());
        if (status == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, status);
        }
        int index = 2;
        for (Long key : keys) {
            if (key == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, key);
            }
            index++;
        }
        // The transaction starts only after all values are bound, so a failure while binding
        // leaves no transaction open.
        this.database.beginTransaction();
        int updated;
        try {
            updated = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return updated;
    }

    @Override
    public OfflineDataEntity findByStatusAndActionIds(String[] statuses, Integer[] actionIds) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT ");
        builder.append("*");
        builder.append(" FROM TABLE_OFFLINE WHERE dataStatus IN (");
        int statusCount = statuses.length;
        StringUtil.appendPlaceholders(builder, statusCount);
        builder.append(") AND actionId IN (");
        int actionIdCount = actionIds.length;
        StringUtil.appendPlaceholders(builder, actionIdCount);
        builder.append(") ");
        builder.append(" LIMIT 1");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), statusCount + 0 + actionIdCount);
        int index = 1;
        for (String status : statuses) {
            if (status == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, status);
            }
            index++;
        }
        int actionIndex = statusCount + 1;
        for (Integer actionId : actionIds) {
            if (actionId == null) {
                query.bindNull(actionIndex);
            } else {
                query.bindLong(actionIndex, actionId.intValue());
            }
            actionIndex++;
        }
        this.database.assertNotSuspendingTransaction();
        OfflineDataEntity offlineDataEntity = null;
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Column positions are looked up by name once, before any row is read, and CursorUtil
            // throws IllegalArgumentException if a column is absent from the result.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int shipmentDetailsIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "shipmentDetailsId");
            int shipmentLocationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "shipmentLocationId");
            int actionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "actionId");
            int dataStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dataStatus");
            int offlineDataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "offlineData");
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idColumn);
                // isNull is checked first because getLong returns 0 for a NULL value, which would
                // turn a missing id into 0; getString already returns null for NULL, so the string
                // columns need no check.
                Long shipmentDetailsId = cursor.isNull(shipmentDetailsIdColumn) ? null : Long.valueOf(cursor.getLong(shipmentDetailsIdColumn));
                Long shipmentLocationId = cursor.isNull(shipmentLocationIdColumn) ? null : Long.valueOf(cursor.getLong(shipmentLocationIdColumn));
                int actionId = cursor.getInt(actionIdColumn);
                String dataStatus = cursor.getString(dataStatusColumn);
                String offlineData = cursor.getString(offlineDataColumn);
                offlineDataEntity = new OfflineDataEntity(id, shipmentDetailsId, shipmentLocationId, actionId, dataStatus, offlineData);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return offlineDataEntity;
    }

    @Override
    public List<Long> getKeyIds() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM TABLE_OFFLINE", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        List<Long> keyIds;
        try {
            // The list is sized to the row count up front; the cursor starts before the first row,
            // so moveToNext visits each row exactly once.
            keyIds = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                keyIds.add(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return keyIds;
    }

    @Override
    public int countByStatus(String[] statuses) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT COUNT(*) FROM TABLE_OFFLINE WHERE dataStatus NOT IN (");
        int statusCount = statuses.length;
        StringUtil.appendPlaceholders(builder, statusCount);
        builder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), statusCount + 0);
        int index = 1;
        for (String status : statuses) {
            if (status == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, status);
            }
            index++;
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<OfflineDataEntity> findByStatus(String[] statuses) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT ");
        builder.append("*");
        builder.append(" FROM TABLE_OFFLINE WHERE dataStatus IN (");
        int statusCount = statuses.length;
        StringUtil.appendPlaceholders(builder, statusCount);
        builder.append(") ORDER BY actionId ASC LIMIT 1");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), statusCount + 0);
        int index = 1;
        for (String status : statuses) {
            if (status == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, status);
            }
            index++;
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        List<OfflineDataEntity> entities;
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int shipmentDetailsIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "shipmentDetailsId");
            int shipmentLocationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "shipmentLocationId");
            int actionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "actionId");
            int dataStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dataStatus");
            int offlineDataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "offlineData");
            entities = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idColumn);
                Long shipmentDetailsId = cursor.isNull(shipmentDetailsIdColumn) ? null : Long.valueOf(cursor.getLong(shipmentDetailsIdColumn));
                Long shipmentLocationId = cursor.isNull(shipmentLocationIdColumn) ? null : Long.valueOf(cursor.getLong(shipmentLocationIdColumn));
                int actionId = cursor.getInt(actionIdColumn);
                String dataStatus = cursor.getString(dataStatusColumn);
                String offlineData = cursor.getString(offlineDataColumn);
                entities.add(new OfflineDataEntity(id, shipmentDetailsId, shipmentLocationId, actionId, dataStatus, offlineData));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return entities;
    }

    @Override
    public int deleteByStatus(String[] statuses) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT COUNT(*) FROM TABLE_OFFLINE WHERE dataStatus IN (");
        int statusCount = statuses.length;
        StringUtil.appendPlaceholders(builder, statusCount);
        builder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), statusCount + 0);
        int index = 1;
        for (String status : statuses) {
            if (status == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, status);
            }
            index++;
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public int updateStatusByKeyId(int id, String status) {
        this.database.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, or a new one while the shared one is in
        // use. Both positions are bound on every call, so no value from the previous call
        // survives.
        SupportSQLiteStatement statement = this.updateStatusByDataStatement.acquire();
        if (status == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, status);
        }
        statement.bindLong(2, id);
        this.database.beginTransaction();
        int updated;
        try {
            updated = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // release runs in finally after endTransaction so the statement goes back to the
            // shared slot even when the update throws; while it is not released, each later
            // acquire compiles a fresh statement.
            this.updateStatusByDataStatement.release(statement);
        }
        return updated;
    }

    @Override
    public int deleteAll() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        int deleted;
        try {
            deleted = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(statement);
        }
        return deleted;
    }

    @Override
    public OfflineDataEntity insertShipmentAction(int actionId, long shipmentDetailsId, String status, long locationId) {
        // Placeholders: 1 actionId, 2 shipmentDetailsId, 3 status, 4 locationId; the count 4 must
        // match them.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM TABLE_OFFLINE WHERE actionId = ? AND shipmentDetailsId = ? AND dataStatus LIKE ? AND shipmentLocationId = ? ORDER BY actionId ASC LIMIT 1", 4);
        query.bindLong(1, actionId);
        query.bindLong(2, shipmentDetailsId);
        // A null status binds NULL, and LIKE NULL is never true, so the method then returns null.
        if (status == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, status);
        }
        query.bindLong(4, locationId);
        this.database.assertNotSuspendingTransaction();
        OfflineDataEntity offlineDataEntity = null;
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int shipmentDetailsIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "shipmentDetailsId");
            int shipmentLocationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "shipmentLocationId");
            int actionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "actionId");
            int dataStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dataStatus");
            int offlineDataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "offlineData");
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idColumn);
                Long detailsId = cursor.isNull(shipmentDetailsIdColumn) ? null : Long.valueOf(cursor.getLong(shipmentDetailsIdColumn));
                Long shipmentLocationId = cursor.isNull(shipmentLocationIdColumn) ? null : Long.valueOf(cursor.getLong(shipmentLocationIdColumn));
                int rowActionId = cursor.getInt(actionIdColumn);
                String dataStatus = cursor.getString(dataStatusColumn);
                String offlineData = cursor.getString(offlineDataColumn);
                offlineDataEntity = new OfflineDataEntity(id, detailsId, shipmentLocationId, rowActionId, dataStatus, offlineData);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return offlineDataEntity;
    }

    @Override
    public int countDataStatusByActionId(int actionId, String status) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM TABLE_OFFLINE WHERE actionId = ? AND dataStatus LIKE ?", 2);
        query.bindLong(1, actionId);
        if (status == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, status);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<OfflineDataEntity> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM TABLE_OFFLINE", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        List<OfflineDataEntity> entities;
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int shipmentDetailsIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "shipmentDetailsId");
            int shipmentLocationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "shipmentLocationId");
            int actionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "actionId");
            int dataStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dataStatus");
            int offlineDataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "offlineData");
            entities = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idColumn);
                Long shipmentDetailsId = cursor.isNull(shipmentDetailsIdColumn) ? null : Long.valueOf(cursor.getLong(shipmentDetailsIdColumn));
                Long shipmentLocationId = cursor.isNull(shipmentLocationIdColumn) ? null : Long.valueOf(cursor.getLong(shipmentLocationIdColumn));
                int actionId = cursor.getInt(actionIdColumn);
                String dataStatus = cursor.getString(dataStatusColumn);
                String offlineData = cursor.getString(offlineDataColumn);
                entities.add(new OfflineDataEntity(id, shipmentDetailsId, shipmentLocationId, actionId, dataStatus, offlineData));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return entities;
    }

    @Override
    public int deleteByShipmentDetailsId(long shipmentDetailsId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM TABLE_OFFLINE WHERE shipmentDetailsId = -1 OR shipmentDetailsId = ? ", 1);
        query.bindLong(1, shipmentDetailsId);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public OfflineDataEntity findFirstByStatus(String[] statuses) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT ");
        builder.append("*");
        builder.append(" FROM TABLE_OFFLINE WHERE dataStatus IN (");
        int statusCount = statuses.length;
        StringUtil.appendPlaceholders(builder, statusCount);
        builder.append(") ORDER BY actionId ASC LIMIT 1");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), statusCount + 0);
        int index = 1;
        for (String status : statuses) {
            if (status == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, status);
            }
            index++;
        }
        this.database.assertNotSuspendingTransaction();
        OfflineDataEntity offlineDataEntity = null;
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int shipmentDetailsIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "shipmentDetailsId");
            int shipmentLocationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "shipmentLocationId");
            int actionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "actionId");
            int dataStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dataStatus");
            int offlineDataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "offlineData");
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idColumn);
                Long shipmentDetailsId = cursor.isNull(shipmentDetailsIdColumn) ? null : Long.valueOf(cursor.getLong(shipmentDetailsIdColumn));
                Long shipmentLocationId = cursor.isNull(shipmentLocationIdColumn) ? null : Long.valueOf(cursor.getLong(shipmentLocationIdColumn));
                int actionId = cursor.getInt(actionIdColumn);
                String dataStatus = cursor.getString(dataStatusColumn);
                String offlineData = cursor.getString(offlineDataColumn);
                offlineDataEntity = new OfflineDataEntity(id, shipmentDetailsId, shipmentLocationId, actionId, dataStatus, offlineData);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return offlineDataEntity;
    }

    @Override
    public int replaceStatusForKeys(ArrayList<Long> keys, String oldStatus, String newStatus) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("UPDATE TABLE_OFFLINE SET dataStatus = ");
        builder.append("?");
        builder.append(" WHERE dataStatus LIKE ");
        builder.append("?");
        builder.append(" AND id IN (");
        StringUtil.appendPlaceholders(builder, keys.size());
        builder.append(")");
        SupportSQLiteStatement statement = this.database.compileStatement(builder.toString());
        // SET comes before WHERE in the SQL, so newStatus binds at 1 and oldStatus at 2, and the
        // keys start at 3.
        if (newStatus == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, newStatus);
        }
        // A null oldStatus gives LIKE NULL, which is never true, so no row is updated and 0 is
        // returned.
        if (oldStatus == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, oldStatus);
        }
        int index = 3;
        for (Long key : keys) {
            if (key == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, key);
            }
            index++;
        }
        this.database.beginTransaction();
        int updated;
        try {
            updated = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return updated;
    }

    @Override
    public int countNotInStatus(long shipmentDetailsId, String status, Integer[] actionIds) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT COUNT(*) FROM TABLE_OFFLINE WHERE shipmentDetailsId = -1 OR shipmentDetailsId LIKE ");
        builder.append("?");
        builder.append(" AND actionId IN (");
        int actionIdCount = actionIds.length;
        StringUtil.appendPlaceholders(builder, actionIdCount);
        builder.append(") AND dataStatus NOT IN (");
        builder.append("?");
        builder.append(")");
        // the status placeholder comes after the shipment id and all action ids
        int statusIndex = actionIdCount + 2;
        // statusIndex is also the total argument count. Example: for 3 action ids, 1 shipment id
        // plus 3 ids plus 1 status make 5, which is 3 + 2.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), statusIndex);
        query.bindLong(1, shipmentDetailsId);
        int index = 2;
        for (Integer actionId : actionIds) {
            if (actionId == null) {
                query.bindNull(index);
            } else {
                query.bindLong(index, actionId.intValue());
            }
            index++;
        }
        // A null status gives "NOT IN (NULL)", which is never true, so only rows counted through
        // the -1 branch remain.
        if (status == null) {
            query.bindNull(statusIndex);
        } else {
            query.bindString(statusIndex, status);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public int updateImageName(List<Integer> actionIds, long shipmentDetailsId, String localImageName) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT COUNT(*) FROM TABLE_OFFLINE WHERE actionId IN (");
        int actionIdCount = actionIds.size();
        StringUtil.appendPlaceholders(builder, actionIdCount);
        builder.append(") AND shipmentDetailsId = ");
        builder.append("?");
        builder.append(" AND offlineData LIKE ");
        builder.append("?");
        // Binding layout: action ids at 1 to n, the shipment id at n+1 and the image name at n+2,
        // which is also the argument count. Example: two action ids put the shipment id at 3 and
        // the name at 4.
        int imageNameIndex = actionIdCount + 2;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), imageNameIndex);
        int index = 1;
        for (Integer actionId : actionIds) {
            if (actionId == null) {
                query.bindNull(index);
            } else {
                query.bindLong(index, actionId.intValue());
            }
            index++;
        }
        query.bindLong(actionIdCount + 1, shipmentDetailsId);
        if (localImageName == null) {
            query.bindNull(imageNameIndex);
        } else {
            query.bindString(imageNameIndex, localImageName);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public OfflineDataEntity findNextAction(long shipmentDetailsId, int actionId, String[] statuses) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT ");
        builder.append("*");
        builder.append(" FROM TABLE_OFFLINE WHERE shipmentDetailsId = ");
        builder.append("?");
        builder.append(" AND dataStatus IN (");
        int statusCount = statuses.length;
        StringUtil.appendPlaceholders(builder, statusCount);
        builder.append(") AND actionId < ");
        builder.append("?");
        builder.append(" ORDER BY actionId ASC LIMIT 1");
        // The shipment id takes placeholder 1 and the statuses 2 to statusCount+1, so the action
        // id sits at statusCount+2, which is also the total argument count.
        int actionIdIndex = statusCount + 2;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), actionIdIndex);
        query.bindLong(1, shipmentDetailsId);
        int index = 2;
        for (String status : statuses) {
            if (status == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, status);
            }
            index++;
        }
        query.bindLong(actionIdIndex, actionId);
        this.database.assertNotSuspendingTransaction();
        OfflineDataEntity offlineDataEntity = null;
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int shipmentDetailsIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "shipmentDetailsId");
            int shipmentLocationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "shipmentLocationId");
            int actionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "actionId");
            int dataStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dataStatus");
            int offlineDataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "offlineData");
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idColumn);
                Long detailsId = cursor.isNull(shipmentDetailsIdColumn) ? null : Long.valueOf(cursor.getLong(shipmentDetailsIdColumn));
                Long shipmentLocationId = cursor.isNull(shipmentLocationIdColumn) ? null : Long.valueOf(cursor.getLong(shipmentLocationIdColumn));
                int rowActionId = cursor.getInt(actionIdColumn);
                String dataStatus = cursor.getString(dataStatusColumn);
                String offlineData = cursor.getString(offlineDataColumn);
                offlineDataEntity = new OfflineDataEntity(id, detailsId, shipmentLocationId, rowActionId, dataStatus, offlineData);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return offlineDataEntity;
    }
}
