package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for TABLE_OFFLINE. Every query binds its placeholders by 1-based position, so each method's
 * index arithmetic must follow the order in which the placeholders appear in the SQL text.
 */
public final class OfflineDataDaoImpl implements OfflineDataDao {
    private final ys4 database;
    private final r81<OfflineDataEntity> deletionAdapter;
    private final l35 deleteAllStatement;
    private final l35 deleteOfflineRecordStatement;
    private final s81<OfflineDataEntity> insertionAdapter;
    private final r81<OfflineDataEntity> updateAdapter;
    private final l35 updateStatusByDataStatement;

    public OfflineDataDaoImpl(ys4 db) {
        this.database = db;
        // Positions 1 to 6 follow the column list in the INSERT text below. Reordering either side
        // means reordering the other.
        this.insertionAdapter = new s81<OfflineDataEntity>(db) {
            @Override
            public void g(kf5 statement, OfflineDataEntity entity) {
                statement.k1(1, entity.getId());
                if (entity.getShipmentDetailsId() == null) {
                    statement.F1(2);
                } else {
                    statement.k1(2, entity.getShipmentDetailsId());
                }
                if (entity.getShipmentLocationId() == null) {
                    statement.F1(3);
                } else {
                    statement.k1(3, entity.getShipmentLocationId());
                }
                statement.k1(4, entity.getActionId());
                if (entity.getDataStatus() == null) {
                    statement.F1(5);
                } else {
                    statement.W0(5, entity.getDataStatus());
                }
                if (entity.getOfflineData() == null) {
                    statement.F1(6);
                } else {
                    statement.W0(6, entity.getOfflineData());
                }
            }

            @Override
            public String d() {
                // nullif turns an id of 0 into NULL, so 0 is never written as the id. OR IGNORE
                // skips a row that breaks a constraint instead of raising an error.
                return "INSERT OR IGNORE INTO `TABLE_OFFLINE` (`id`,`shipmentDetailsId`,`shipmentLocationId`,`actionId`,`dataStatus`,`offlineData`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        this.deletionAdapter = new r81<OfflineDataEntity>(db) {
            @Override
            public String d() {
                return "DELETE FROM `TABLE_OFFLINE` WHERE `id` = ?";
            }

            @Override
            public void g(kf5 statement, OfflineDataEntity entity) {
                statement.k1(1, entity.getId());
            }
        };
        // Binds the same six columns as the insert, then binds the id again at position 7 for the
        // WHERE clause.
        this.updateAdapter = new r81<OfflineDataEntity>(db) {
            @Override
            public void g(kf5 statement, OfflineDataEntity entity) {
                statement.k1(1, entity.getId());
                if (entity.getShipmentDetailsId() == null) {
                    statement.F1(2);
                } else {
                    statement.k1(2, entity.getShipmentDetailsId());
                }
                if (entity.getShipmentLocationId() == null) {
                    statement.F1(3);
                } else {
                    statement.k1(3, entity.getShipmentLocationId());
                }
                statement.k1(4, entity.getActionId());
                if (entity.getDataStatus() == null) {
                    statement.F1(5);
                } else {
                    statement.W0(5, entity.getDataStatus());
                }
                if (entity.getOfflineData() == null) {
                    statement.F1(6);
                } else {
                    statement.W0(6, entity.getOfflineData());
                }
                // Position 7 selects the row to change. The id at position 1 only rewrites the
                // column.
                statement.k1(7, entity.getId());
            }

            @Override
            public String d() {
                // OR ABORT makes a constraint violation fail this statement and undo its changes.
                return "UPDATE OR ABORT `TABLE_OFFLINE` SET `id` = ?,`shipmentDetailsId` = ?,`shipmentLocationId` = ?,`actionId` = ?,`dataStatus` = ?,`offlineData` = ? WHERE `id` = ?";
            }
        };
        this.updateStatusByDataStatement = new l35(db) {
            @Override
            public String d() {
                return "UPDATE TABLE_OFFLINE SET dataStatus = ? WHERE id = ?";
            }
        };
        this.deleteAllStatement = new l35(db) {
            @Override
            public String d() {
                return "DELETE FROM TABLE_OFFLINE";
            }
        };
        this.deleteOfflineRecordStatement = new l35(db) {
            @Override
            public String d() {
                return "DELETE FROM TABLE_OFFLINE WHERE id = ?";
            }
        };
    }

    @Override
    public int updateActionStatus(String[] statuses, Integer[] actionIds) {
        StringBuilder builder = mc5.b();
        builder.append("SELECT COUNT(shipmentLocationId) FROM TABLE_OFFLINE WHERE dataStatus IN (");
        int statusCount = statuses.length;
        mc5.a(builder, statusCount);
        builder.append(") AND actionId IN (");
        int actionIdCount = actionIds.length;
        mc5.a(builder, actionIdCount);
        builder.append(")");
        // Statuses take positions 1 to n and the action ids follow them. With 2 statuses and 3
        // action ids there are 5 placeholders, and the action ids sit at 3, 4 and 5.
        ct4 query = ct4.e(builder.toString(), statusCount + 0 + actionIdCount);
        int index = 1;
        for (String status : statuses) {
            if (status == null) {
                query.F1(index);
            } else {
                query.W0(index, status);
            }
            index++;
        }
        int actionIndex = statusCount + 1;
        for (Integer actionId : actionIds) {
            if (actionId == null) {
                query.F1(actionIndex);
            } else {
                query.k1(actionIndex, actionId.intValue());
            }
            actionIndex++;
        }
        this.database.b();
        Cursor cursor = br0.b(this.database, query, false, null);
        try {
            // COUNT yields one row; the 0 covers a cursor that has none.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.l();
        }
    }

    @Override
    public long insert(OfflineDataEntity offlineDataEntity) {
        this.database.b();
        this.database.c();
        long rowId;
        try {
            rowId = this.insertionAdapter.i(offlineDataEntity);
            this.database.u();
        } finally {
            this.database.g();
        }
        return rowId;
    }

    @Override
    public int updateStatusForKeys(List<Long> keys, String status) {
        this.database.b();
        StringBuilder builder = mc5.b();
        builder.append("UPDATE TABLE_OFFLINE SET dataStatus = ");
        builder.append("?");
        builder.append(" WHERE id IN (");
        mc5.a(builder, keys.size());
        builder.append(")");
        kf5 statement = this.database.d(builder.toString());
        if (status == null) {
            statement.F1(1);
        } else {
            statement.W0(1, status);
        }
        // Keys start at 2 because the status holds position 1. With 3 keys, the last key is at 4.
        int index = 2;
        for (Long key : keys) {
            if (key == null) {
                statement.F1(index);
            } else {
                statement.k1(index, key);
            }
            index++;
        }
        this.database.c();
        int updated;
        try {
            updated = statement.K();
            this.database.u();
        } finally {
            this.database.g();
        }
        return updated;
    }

    @Override
    public OfflineDataEntity findByStatusAndActionIds(String[] statuses, Integer[] actionIds) {
        StringBuilder builder = mc5.b();
        builder.append("SELECT ");
        builder.append("*");
        builder.append(" FROM TABLE_OFFLINE WHERE dataStatus IN (");
        int statusCount = statuses.length;
        mc5.a(builder, statusCount);
        builder.append(") AND actionId IN (");
        int actionIdCount = actionIds.length;
        mc5.a(builder, actionIdCount);
        builder.append(") ");
        builder.append(" LIMIT 1");
        ct4 query = ct4.e(builder.toString(), statusCount + 0 + actionIdCount);
        int index = 1;
        for (String status : statuses) {
            if (status == null) {
                query.F1(index);
            } else {
                query.W0(index, status);
            }
            index++;
        }
        int actionIndex = statusCount + 1;
        for (Integer actionId : actionIds) {
            if (actionId == null) {
                query.F1(actionIndex);
            } else {
                query.k1(actionIndex, actionId.intValue());
            }
            actionIndex++;
        }
        this.database.b();
        OfflineDataEntity offlineDataEntity = null;
        Cursor cursor = br0.b(this.database, query, false, null);
        try {
            int idColumn = eo0.c(cursor, "id");
            int shipmentDetailsIdColumn = eo0.c(cursor, "shipmentDetailsId");
            int shipmentLocationIdColumn = eo0.c(cursor, "shipmentLocationId");
            int actionIdColumn = eo0.c(cursor, "actionId");
            int dataStatusColumn = eo0.c(cursor, "dataStatus");
            int offlineDataColumn = eo0.c(cursor, "offlineData");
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
            query.l();
        }
        return offlineDataEntity;
    }

    @Override
    public List<Long> getKeyIds() {
        ct4 query = ct4.e("SELECT id FROM TABLE_OFFLINE", 0);
        this.database.b();
        Cursor cursor = br0.b(this.database, query, false, null);
        List<Long> keyIds;
        try {
            keyIds = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                keyIds.add(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
            }
        } finally {
            cursor.close();
            query.l();
        }
        return keyIds;
    }

    @Override
    public int countByStatus(String[] statuses) {
        StringBuilder builder = mc5.b();
        builder.append("SELECT COUNT(*) FROM TABLE_OFFLINE WHERE dataStatus NOT IN (");
        int statusCount = statuses.length;
        mc5.a(builder, statusCount);
        builder.append(")");
        ct4 query = ct4.e(builder.toString(), statusCount + 0);
        int index = 1;
        for (String status : statuses) {
            if (status == null) {
                query.F1(index);
            } else {
                query.W0(index, status);
            }
            index++;
        }
        this.database.b();
        Cursor cursor = br0.b(this.database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.l();
        }
    }

    @Override
    public List<OfflineDataEntity> findByStatus(String[] statuses) {
        StringBuilder builder = mc5.b();
        builder.append("SELECT ");
        builder.append("*");
        builder.append(" FROM TABLE_OFFLINE WHERE dataStatus IN (");
        int statusCount = statuses.length;
        mc5.a(builder, statusCount);
        builder.append(") ORDER BY actionId ASC LIMIT 1");
        ct4 query = ct4.e(builder.toString(), statusCount + 0);
        int index = 1;
        for (String status : statuses) {
            if (status == null) {
                query.F1(index);
            } else {
                query.W0(index, status);
            }
            index++;
        }
        this.database.b();
        Cursor cursor = br0.b(this.database, query, false, null);
        List<OfflineDataEntity> entities;
        try {
            int idColumn = eo0.c(cursor, "id");
            int shipmentDetailsIdColumn = eo0.c(cursor, "shipmentDetailsId");
            int shipmentLocationIdColumn = eo0.c(cursor, "shipmentLocationId");
            int actionIdColumn = eo0.c(cursor, "actionId");
            int dataStatusColumn = eo0.c(cursor, "dataStatus");
            int offlineDataColumn = eo0.c(cursor, "offlineData");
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
            query.l();
        }
        return entities;
    }

    @Override
    public int deleteByStatus(String[] statuses) {
        StringBuilder builder = mc5.b();
        builder.append("SELECT COUNT(*) FROM TABLE_OFFLINE WHERE dataStatus IN (");
        int statusCount = statuses.length;
        mc5.a(builder, statusCount);
        builder.append(")");
        ct4 query = ct4.e(builder.toString(), statusCount + 0);
        int index = 1;
        for (String status : statuses) {
            if (status == null) {
                query.F1(index);
            } else {
                query.W0(index, status);
            }
            index++;
        }
        this.database.b();
        Cursor cursor = br0.b(this.database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.l();
        }
    }

    @Override
    public int updateStatusByData(int id, String status) {
        this.database.b();
        // The statement taken here is handed back in finally, including when execution throws.
        kf5 statement = this.updateStatusByDataStatement.a();
        if (status == null) {
            statement.F1(1);
        } else {
            statement.W0(1, status);
        }
        // The status is at position 1 and the id at 2, because SET comes before WHERE in the SQL
        // text.
        statement.k1(2, id);
        this.database.c();
        int updated;
        try {
            updated = statement.K();
            this.database.u();
        } finally {
            this.database.g();
            this.updateStatusByDataStatement.f(statement);
        }
        return updated;
    }

    @Override
    public int deleteAll() {
        this.database.b();
        kf5 statement = this.deleteAllStatement.a();
        this.database.c();
        int deleted;
        try {
            deleted = statement.K();
            this.database.u();
        } finally {
            this.database.g();
            this.deleteAllStatement.f(statement);
        }
        return deleted;
    }

    @Override
    public OfflineDataEntity insertShipmentAction(int actionId, long shipmentDetailsId, String status, long locationId) {
        ct4 query = ct4.e("SELECT * FROM TABLE_OFFLINE WHERE actionId = ? AND shipmentDetailsId = ? AND dataStatus LIKE ? AND shipmentLocationId = ? ORDER BY actionId ASC LIMIT 1", 4);
        query.k1(1, actionId);
        query.k1(2, shipmentDetailsId);
        if (status == null) {
            query.F1(3);
        } else {
            query.W0(3, status);
        }
        query.k1(4, locationId);
        this.database.b();
        OfflineDataEntity offlineDataEntity = null;
        Cursor cursor = br0.b(this.database, query, false, null);
        try {
            int idColumn = eo0.c(cursor, "id");
            int shipmentDetailsIdColumn = eo0.c(cursor, "shipmentDetailsId");
            int shipmentLocationIdColumn = eo0.c(cursor, "shipmentLocationId");
            int actionIdColumn = eo0.c(cursor, "actionId");
            int dataStatusColumn = eo0.c(cursor, "dataStatus");
            int offlineDataColumn = eo0.c(cursor, "offlineData");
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
            query.l();
        }
        return offlineDataEntity;
    }

    @Override
    public int countDataStatusByActionId(int actionId, String status) {
        // status is a LIKE pattern here as well, so wildcards in it widen the count.
        ct4 query = ct4.e("SELECT COUNT(*) FROM TABLE_OFFLINE WHERE actionId = ? AND dataStatus LIKE ?", 2);
        query.k1(1, actionId);
        if (status == null) {
            query.F1(2);
        } else {
            query.W0(2, status);
        }
        this.database.b();
        Cursor cursor = br0.b(this.database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.l();
        }
    }

    @Override
    public List<OfflineDataEntity> getAll() {
        ct4 query = ct4.e("SELECT * FROM TABLE_OFFLINE", 0);
        this.database.b();
        Cursor cursor = br0.b(this.database, query, false, null);
        List<OfflineDataEntity> entities;
        try {
            int idColumn = eo0.c(cursor, "id");
            int shipmentDetailsIdColumn = eo0.c(cursor, "shipmentDetailsId");
            int shipmentLocationIdColumn = eo0.c(cursor, "shipmentLocationId");
            int actionIdColumn = eo0.c(cursor, "actionId");
            int dataStatusColumn = eo0.c(cursor, "dataStatus");
            int offlineDataColumn = eo0.c(cursor, "offlineData");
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
            query.l();
        }
        return entities;
    }

    @Override
    public int deleteByShipmentDetailsId(long shipmentDetailsId) {
        ct4 query = ct4.e("SELECT COUNT(*) FROM TABLE_OFFLINE WHERE shipmentDetailsId = -1 OR shipmentDetailsId = ? ", 1);
        query.k1(1, shipmentDetailsId);
        this.database.b();
        Cursor cursor = br0.b(this.database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.l();
        }
    }

    @Override
    public OfflineDataEntity findFirstByStatus(String[] statuses) {
        StringBuilder builder = mc5.b();
        builder.append("SELECT ");
        builder.append("*");
        builder.append(" FROM TABLE_OFFLINE WHERE dataStatus IN (");
        int statusCount = statuses.length;
        mc5.a(builder, statusCount);
        builder.append(") ORDER BY actionId ASC LIMIT 1");
        ct4 query = ct4.e(builder.toString(), statusCount + 0);
        int index = 1;
        for (String status : statuses) {
            if (status == null) {
                query.F1(index);
            } else {
                query.W0(index, status);
            }
            index++;
        }
        this.database.b();
        OfflineDataEntity offlineDataEntity = null;
        Cursor cursor = br0.b(this.database, query, false, null);
        try {
            int idColumn = eo0.c(cursor, "id");
            int shipmentDetailsIdColumn = eo0.c(cursor, "shipmentDetailsId");
            int shipmentLocationIdColumn = eo0.c(cursor, "shipmentLocationId");
            int actionIdColumn = eo0.c(cursor, "actionId");
            int dataStatusColumn = eo0.c(cursor, "dataStatus");
            int offlineDataColumn = eo0.c(cursor, "offlineData");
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
            query.l();
        }
        return offlineDataEntity;
    }

    @Override
    public int replaceStatusForKeys(ArrayList<Long> keys, String oldStatus, String newStatus) {
        this.database.b();
        StringBuilder builder = mc5.b();
        builder.append("UPDATE TABLE_OFFLINE SET dataStatus = ");
        builder.append("?");
        builder.append(" WHERE dataStatus LIKE ");
        builder.append("?");
        builder.append(" AND id IN (");
        mc5.a(builder, keys.size());
        builder.append(")");
        kf5 statement = this.database.d(builder.toString());
        if (newStatus == null) {
            statement.F1(1);
        } else {
            statement.W0(1, newStatus);
        }
        if (oldStatus == null) {
            statement.F1(2);
        } else {
            statement.W0(2, oldStatus);
        }
        int index = 3;
        for (Long key : keys) {
            if (key == null) {
                statement.F1(index);
            } else {
                statement.k1(index, key);
            }
            index++;
        }
        this.database.c();
        int updated;
        try {
            updated = statement.K();
            this.database.u();
        } finally {
            this.database.g();
        }
        return updated;
    }

    @Override
    public int countNotInStatus(long shipmentDetailsId, String status, Integer[] actionIds) {
        StringBuilder builder = mc5.b();
        // AND binds tighter than OR, so this reads as shipmentDetailsId = -1 OR (the LIKE, action
        // and status tests together).
        builder.append("SELECT COUNT(*) FROM TABLE_OFFLINE WHERE shipmentDetailsId = -1 OR shipmentDetailsId LIKE ");
        builder.append("?");
        builder.append(" AND actionId IN (");
        int actionIdCount = actionIds.length;
        mc5.a(builder, actionIdCount);
        builder.append(") AND dataStatus NOT IN (");
        builder.append("?");
        builder.append(")");
        // the status placeholder comes after the shipment id and all action ids
        int statusIndex = actionIdCount + 2;
        // With 3 action ids, the shipment id is at 1, the action ids are at 2 to 4 and the status
        // is at 5. That last position is also the placeholder count.
        ct4 query = ct4.e(builder.toString(), statusIndex);
        query.k1(1, shipmentDetailsId);
        int index = 2;
        for (Integer actionId : actionIds) {
            if (actionId == null) {
                query.F1(index);
            } else {
                query.k1(index, actionId.intValue());
            }
            index++;
        }
        if (status == null) {
            query.F1(statusIndex);
        } else {
            query.W0(statusIndex, status);
        }
        this.database.b();
        Cursor cursor = br0.b(this.database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.l();
        }
    }

    @Override
    public int updateImageName(List<Integer> actionIds, long shipmentDetailsId, String localImageName) {
        StringBuilder builder = mc5.b();
        builder.append("SELECT COUNT(*) FROM TABLE_OFFLINE WHERE actionId IN (");
        int actionIdCount = actionIds.size();
        mc5.a(builder, actionIdCount);
        builder.append(") AND shipmentDetailsId = ");
        builder.append("?");
        builder.append(" AND offlineData LIKE ");
        builder.append("?");
        // Action ids take positions 1 to n, the shipment id n+1 and the pattern n+2. With 2 action
        // ids the pattern sits at 4, which is also the count.
        int imageNameIndex = actionIdCount + 2;
        ct4 query = ct4.e(builder.toString(), imageNameIndex);
        int index = 1;
        for (Integer actionId : actionIds) {
            if (actionId == null) {
                query.F1(index);
            } else {
                query.k1(index, actionId.intValue());
            }
            index++;
        }
        query.k1(actionIdCount + 1, shipmentDetailsId);
        if (localImageName == null) {
            query.F1(imageNameIndex);
        } else {
            query.W0(imageNameIndex, localImageName);
        }
        this.database.b();
        Cursor cursor = br0.b(this.database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.l();
        }
    }

    @Override
    public OfflineDataEntity findNextAction(long shipmentDetailsId, int actionId, String[] statuses) {
        StringBuilder builder = mc5.b();
        builder.append("SELECT ");
        builder.append("*");
        builder.append(" FROM TABLE_OFFLINE WHERE shipmentDetailsId = ");
        builder.append("?");
        builder.append(" AND dataStatus IN (");
        int statusCount = statuses.length;
        mc5.a(builder, statusCount);
        builder.append(") AND actionId < ");
        builder.append("?");
        builder.append(" ORDER BY actionId ASC LIMIT 1");
        // The shipment id is at 1 and the statuses at 2 to n+1, so the action id lands at n+2,
        // which is the placeholder count.
        int actionIdIndex = statusCount + 2;
        ct4 query = ct4.e(builder.toString(), actionIdIndex);
        query.k1(1, shipmentDetailsId);
        int index = 2;
        for (String status : statuses) {
            if (status == null) {
                query.F1(index);
            } else {
                query.W0(index, status);
            }
            index++;
        }
        query.k1(actionIdIndex, actionId);
        this.database.b();
        OfflineDataEntity offlineDataEntity = null;
        Cursor cursor = br0.b(this.database, query, false, null);
        try {
            int idColumn = eo0.c(cursor, "id");
            int shipmentDetailsIdColumn = eo0.c(cursor, "shipmentDetailsId");
            int shipmentLocationIdColumn = eo0.c(cursor, "shipmentLocationId");
            int actionIdColumn = eo0.c(cursor, "actionId");
            int dataStatusColumn = eo0.c(cursor, "dataStatus");
            int offlineDataColumn = eo0.c(cursor, "offlineData");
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
            query.l();
        }
        return offlineDataEntity;
    }
}
