/*
 * Data access for the TABLE_LABELS table of string key/value rows. The constructor builds each
 * statement adapter once per instance: an insert that skips conflicting rows, a delete and an
 * update matched on labelKey, and a shared delete-all statement. insertAll and clear run inside a
 * transaction that commits only if setTransactionSuccessful is reached. getLabels and findLabel
 * map cursor rows to new LabelEntity objects, and they always close the cursor and release the
 * pooled query in finally. Each public method asserts that it is off the main thread before
 * touching the database.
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

public final class LabelsDaoImpl implements LabelsDao {
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<LabelEntity> __deletionAdapterOfLabelsEntity;
    private final EntityInsertionAdapter<LabelEntity> __insertionAdapterOfLabelsEntity;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final EntityDeletionOrUpdateAdapter<LabelEntity> __updateAdapterOfLabelsEntity;

    public LabelsDaoImpl(RoomDatabase database) {
        this.__db = database;
        // With INSERT OR IGNORE, a row that would break a constraint is skipped rather than
        // failing the batch, and its slot in the returned id array is -1.
        this.__insertionAdapterOfLabelsEntity = new EntityInsertionAdapter<LabelEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `TABLE_LABELS` (`labelKey`,`labelValue`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, LabelEntity labelEntity) {
                // Placeholders are 1-based and follow the column list. A null field is bound as
                // SQL NULL because bindString rejects null.
                if (labelEntity.getLabelKey() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, labelEntity.getLabelKey());
                }
                if (labelEntity.getLabelValue() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, labelEntity.getLabelValue());
                }
            }
        };
        // Matches on labelKey only, so any entity with the right key deletes the row whatever its
        // labelValue.
        this.__deletionAdapterOfLabelsEntity = new EntityDeletionOrUpdateAdapter<LabelEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `TABLE_LABELS` WHERE `labelKey` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, LabelEntity labelEntity) {
                if (labelEntity.getLabelKey() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, labelEntity.getLabelKey());
                }
            }
        };
        // With UPDATE OR ABORT, a constraint violation aborts the statement and throws.
        this.__updateAdapterOfLabelsEntity = new EntityDeletionOrUpdateAdapter<LabelEntity>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `TABLE_LABELS` SET `labelKey` = ?,`labelValue` = ? WHERE `labelKey` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, LabelEntity labelEntity) {
                if (labelEntity.getLabelKey() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, labelEntity.getLabelKey());
                }
                if (labelEntity.getLabelValue() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, labelEntity.getLabelValue());
                }
                // The third placeholder repeats the key for the WHERE clause. The SET writes the
                // same key it matches on, so only labelValue can actually change.
                if (labelEntity.getLabelKey() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, labelEntity.getLabelKey());
                }
            }
        };
        // Compiled once and reused across calls; each acquire must be paired with a release.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM TABLE_LABELS";
            }
        };
    }

    @Override
    public long[] insertAll(List<? extends LabelEntity> list) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // One transaction covers the whole list, and the ids come back in list order.
            long[] insertAndReturnIdsArray = this.__insertionAdapterOfLabelsEntity.insertAndReturnIdsArray(list);
            this.__db.setTransactionSuccessful();
            return insertAndReturnIdsArray;
        } finally {
            // Ending the transaction without the success mark rolls it back, so a failure mid-list
            // leaves no partial batch.
            this.__db.endTransaction();
        }
    }

    @Override
    public List<LabelEntity> getLabels() {
        String valueColumn = "labelValue";
        String keyColumn = "labelKey";
        // No bind arguments. The query object comes from a pool and is returned in the finally
        // block.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM TABLE_LABELS", 0);
        this.__db.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            // Column indexes are looked up by name once before the loop, and a missing column
            // throws.
            int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, keyColumn);
            int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, valueColumn);
            // An empty table yields an empty list, never null.
            List<LabelEntity> labels = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String labelKey = cursor.getString(keyIndex);
                String labelValue = cursor.getString(valueIndex);
                LabelEntity labelEntity = new LabelEntity(labelKey, labelValue);
                labels.add(labelEntity);
            }
            return labels;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void clear() {
        this.__db.assertNotMainThread();
        // Acquired before the transaction and released after it ends, so the statement returns to
        // the pool even if the delete throws.
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            // Deletes every row; the count of affected rows is discarded.
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(statement);
        }
    }

    @Override
    public LabelEntity findLabel(String labelKey) {
        String valueColumn = "labelValue";
        String keyColumn = "labelKey";
        // Uses LIKE, not =, so '%' and '_' in labelKey act as wildcards. SQLite's LIKE also
        // ignores ASCII case by default, so "Title" matches "title".
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM TABLE_LABELS WHERE labelKey LIKE ?", 1);
        if (labelKey == null) {
            // LIKE NULL is never true, so a null key matches no row and the method returns null.
            statement.bindNull(1);
        } else {
            statement.bindString(1, labelKey);
        }
        this.__db.assertNotMainThread();
        LabelEntity labelEntity = null;
        Cursor cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, keyColumn);
            int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, valueColumn);
            // Only the first row is used. Without ORDER BY, which row comes first among several
            // matches is not fixed.
            if (cursor.moveToFirst()) {
                labelEntity = new LabelEntity(cursor.getString(keyIndex), cursor.getString(valueIndex));
            }
            return labelEntity;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
