/*
 * Maps FeedbackEntity objects to rows of TABLE_FEEDBACK. The constructor prepares insert,
 * delete-by-id, update and delete-all statements against the shared database. Each write method
 * first asserts it is not inside a suspending transaction, then runs in its own transaction. It
 * marks that transaction successful only after the statement returns and ends it in finally, so a
 * thrown error rolls the work back. The lookup reads at most one row into a new FeedbackEntity.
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

/**
 * Data Access Object (DAO) implementation for accessing {@link FeedbackEntity} data.
 */
public final class FeedbackDaoImpl implements FeedbackDao {
    /**
     * The database that all adapters and statements are tied to, and whose transactions wrap each
     * write.
     */
    private final RoomDatabase db;

    /**
     * INSERT OR IGNORE skips a row that breaks a constraint instead of failing, and nullif(?, 0)
     * stores NULL in place of an id of 0.
     */
    private final EntityInsertionAdapter<FeedbackEntity> insertionAdapterOfFeedbackEntity;

    private final EntityDeletionOrUpdateAdapter<FeedbackEntity> deletionAdapterOfFeedbackEntity;

    private final EntityDeletionOrUpdateAdapter<FeedbackEntity> updateAdapterOfFeedbackEntity;

    private final SharedSQLiteStatement preparedStmtOfDeleteAll;

    public FeedbackDaoImpl(final RoomDatabase _db) {
        this.db = _db;
        this.insertionAdapterOfFeedbackEntity = new EntityInsertionAdapter<FeedbackEntity>(_db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `TABLE_FEEDBACK` (`id`,`shipmentDetailsId`,`shipmentLocationId`,`customerName`,`customerComment`,`rating`,`imageName`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final FeedbackEntity value) {
                // Slots 1 to 7 follow the column list of the query; nullable fields bind NULL
                // explicitly instead of passing null to bindString or bindDouble.
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.getShipmentDetailsId());
                statement.bindLong(3, value.getShipmentLocationId());
                if (value.getCustomerName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getCustomerName());
                }
                if (value.getCustomerComment() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getCustomerComment());
                }
                if (value.getRating() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindDouble(6, value.getRating());
                }
                if (value.getImageName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getImageName());
                }
            }
        };
        // Deletes the one row whose id matches the entity's id.
        this.deletionAdapterOfFeedbackEntity = new EntityDeletionOrUpdateAdapter<FeedbackEntity>(_db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `TABLE_FEEDBACK` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final FeedbackEntity value) {
                statement.bindLong(1, value.getId());
            }
        };
        // UPDATE OR ABORT stops the statement on a constraint violation. The id is bound twice, as
        // the new value in slot 1 and as the match in slot 8, so it stays unchanged.
        this.updateAdapterOfFeedbackEntity = new EntityDeletionOrUpdateAdapter<FeedbackEntity>(_db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `TABLE_FEEDBACK` SET `id` = ?,`shipmentDetailsId` = ?,`shipmentLocationId` = ?,`customerName` = ?,`customerComment` = ?,`rating` = ?,`imageName` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final FeedbackEntity value) {
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.getShipmentDetailsId());
                statement.bindLong(3, value.getShipmentLocationId());
                if (value.getCustomerName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getCustomerName());
                }
                if (value.getCustomerComment() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getCustomerComment());
                }
                if (value.getRating() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindDouble(6, value.getRating());
                }
                if (value.getImageName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getImageName());
                }
                statement.bindLong(8, value.getId());
            }
        };
        // One shared statement for clearing the table; every acquire must be paired with a
        // release.
        this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM TABLE_FEEDBACK";
                return _query;
            }
        };
    }

    /**
     * Returns the row id reported for the insert; if insertAndReturnId throws, the transaction
     * ends without success and rolls back.
     */
    @Override
    public long insert(final FeedbackEntity feedbackEntity) {
        // Fails before any transaction begins if called while a suspending transaction is active.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            final long _result = insertionAdapterOfFeedbackEntity.insertAndReturnId(feedbackEntity);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Returns the number of rows changed, which is 0 when no row has the entity's id.
     */
    @Override
    public int update(final FeedbackEntity feedbackEntity) {
        this.db.assertNotSuspendingTransaction();
        int _total = 0;
        this.db.beginTransaction();
        try {
            _total += updateAdapterOfFeedbackEntity.handle(feedbackEntity);
            this.db.setTransactionSuccessful();
            return _total;
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Every update runs in one transaction, so a failure on any element rolls back all of them;
     * the result is the summed count.
     */
    @Override
    public int updateAll(final List<? extends FeedbackEntity> feedbackEntity) {
        this.db.assertNotSuspendingTransaction();
        int _total = 0;
        this.db.beginTransaction();
        try {
            _total += updateAdapterOfFeedbackEntity.handleMultiple(feedbackEntity);
            this.db.setTransactionSuccessful();
            return _total;
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * The statement is acquired before the transaction and released in finally after it ends, so
     * it returns to the shared pool even when the delete fails.
     */
    @Override
    public void deleteAll() {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Returns one id per list element in list order; everything runs in a single transaction, so a
     * failure inserts none.
     */
    @Override
    public long[] insertAll(final List<? extends FeedbackEntity> feedbackEntity) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            final long[] _result = insertionAdapterOfFeedbackEntity.insertAndReturnIdsArray(feedbackEntity);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Binds the id to the LIKE pattern and reads only the first matching row; later matches are
     * ignored, and an empty result returns null.
     */
    @Override
    public FeedbackEntity findByShipmentLocationId(final long shipmentLocationId) {
        final String _sql = "SELECT * FROM TABLE_FEEDBACK WHERE shipmentLocationId LIKE ?";
        // Pooled query with one argument slot, released in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, shipmentLocationId);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Column indexes are looked up once by name; a missing column throws immediately.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfShipmentDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentDetailsId");
            final int _cursorIndexOfShipmentLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "shipmentLocationId");
            final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
            final int _cursorIndexOfCustomerComment = CursorUtil.getColumnIndexOrThrow(_cursor, "customerComment");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
            final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
            final FeedbackEntity _result;
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final long _tmpShipmentDetailsId;
                _tmpShipmentDetailsId = _cursor.getLong(_cursorIndexOfShipmentDetailsId);
                final long _tmpShipmentLocationId;
                _tmpShipmentLocationId = _cursor.getLong(_cursorIndexOfShipmentLocationId);
                final String _tmpCustomerName;
                if (_cursor.isNull(_cursorIndexOfCustomerName)) {
                    _tmpCustomerName = null;
                } else {
                    _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
                }
                final String _tmpCustomerComment;
                if (_cursor.isNull(_cursorIndexOfCustomerComment)) {
                    _tmpCustomerComment = null;
                } else {
                    _tmpCustomerComment = _cursor.getString(_cursorIndexOfCustomerComment);
                }
                final Double _tmpRating;
                // Nullable columns are checked with isNull first, so a NULL rating stays null
                // instead of becoming a number.
                if (_cursor.isNull(_cursorIndexOfRating)) {
                    _tmpRating = null;
                } else {
                    _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
                }
                final String _tmpImageName;
                if (_cursor.isNull(_cursorIndexOfImageName)) {
                    _tmpImageName = null;
                } else {
                    _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
                }
                _result = new FeedbackEntity(_tmpId,_tmpShipmentDetailsId,_tmpShipmentLocationId,_tmpCustomerName,_tmpCustomerComment,_tmpRating,_tmpImageName);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor closes before the query goes back to the pool, on every path.
            _cursor.close();
            _statement.release();
        }
    }
}
