/*
 * Implements the help-content DAO on a Room database. The constructor builds an insert adapter, a
 * delete adapter, an update adapter and a shared delete-all statement, all bound to the same
 * database. Each write method checks that it is not in a suspending transaction, runs its adapter
 * or statement inside beginTransaction/endTransaction, and marks success only when that call
 * returns. Each read method acquires a RoomSQLiteQuery, binds its arguments, runs it through
 * DBUtil.query, copies the cursor rows into a list, and then closes the cursor and releases the
 * query.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class HelpContentDao_Impl implements HelpContentDao {
   /**
    * All statements, queries and transactions in this class go through this one database.
    */
   private final RoomDatabase __db;
   private final EntityInsertionAdapter<HelpContentEntity> __insertionAdapterOfHelpContentEntity;
   private final EntityDeletionOrUpdateAdapter<HelpContentEntity> __deletionAdapterOfHelpContentEntity;
   private final EntityDeletionOrUpdateAdapter<HelpContentEntity> __updateAdapterOfHelpContentEntity;
   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   public HelpContentDao_Impl(RoomDatabase database) {
      this.__db = database;
      // INSERT OR IGNORE makes a row that breaks a table constraint get skipped without an error,
      // so one conflicting entity does not stop the rest of an insertAll batch.
      this.__insertionAdapterOfHelpContentEntity = new EntityInsertionAdapter<HelpContentEntity>(database) {
         @Override
         public String createQuery() {
            return "INSERT OR IGNORE INTO `TABLE_HELP_CONTENT` (`keyId`,`title`,`description`,`isNew`,`contentURL`,`drawableURL`,`contentType`) VALUES (?,?,?,?,?,?,?)";
         }

         // Placeholders 1 to 7 follow the column order in createQuery. Each nullable string is
         // bound as NULL when absent, and isNew is an int bound as a long, so it is never NULL.
         public void bind(SupportSQLiteStatement statement, HelpContentEntity entity) {
            if (entity.getKeyId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getKeyId());
            }

            if (entity.getTitle() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getTitle());
            }

            if (entity.getDescription() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getDescription());
            }

            statement.bindLong(4, entity.getIsNew());
            if (entity.getContentUrl() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getContentUrl());
            }

            if (entity.getDrawableUrl() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getDrawableUrl());
            }

            if (entity.getContentType() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getContentType());
            }

         }
      };
      // Only keyId is bound. A null keyId binds NULL, and since keyId = NULL is never true in SQL,
      // that delete removes no row.
      this.__deletionAdapterOfHelpContentEntity = new EntityDeletionOrUpdateAdapter<HelpContentEntity>(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM `TABLE_HELP_CONTENT` WHERE `keyId` = ?";
         }

         public void bind(SupportSQLiteStatement statement, HelpContentEntity entity) {
            if (entity.getKeyId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getKeyId());
            }

         }
      };
      // UPDATE OR ABORT makes a constraint violation abort the statement, undo its changes and
      // throw, which then skips setTransactionSuccessful in the caller.
      this.__updateAdapterOfHelpContentEntity = new EntityDeletionOrUpdateAdapter<HelpContentEntity>(database) {
         @Override
         public String createQuery() {
            return "UPDATE OR ABORT `TABLE_HELP_CONTENT` SET `keyId` = ?,`title` = ?,`description` = ?,`isNew` = ?,`contentURL` = ?,`drawableURL` = ?,`contentType` = ? WHERE `keyId` = ?";
         }

         public void bind(SupportSQLiteStatement statement, HelpContentEntity entity) {
            if (entity.getKeyId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getKeyId());
            }

            if (entity.getTitle() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getTitle());
            }

            if (entity.getDescription() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getDescription());
            }

            statement.bindLong(4, entity.getIsNew());
            if (entity.getContentUrl() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getContentUrl());
            }

            if (entity.getDrawableUrl() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getDrawableUrl());
            }

            if (entity.getContentType() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getContentType());
            }

            // Placeholder 8 feeds the WHERE clause with the same keyId as placeholder 1, so the
            // row is located by the entity's own key and that key is written back unchanged. An
            // entity whose key matches no row updates nothing and raises no error.
            if (entity.getKeyId() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.getKeyId());
            }

         }
      };
      // One compiled statement is reused across calls; every acquire() must be paired with
      // release() so that later calls can take it again.
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM TABLE_HELP_CONTENT";
         }
      };
   }

   @Override
   public void updateHelpContent(HelpContentEntity entity) {
      // Gives the same result as update(): the entity's row is rewritten through the update
      // adapter in its own transaction.
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      // setTransactionSuccessful() is reached only if handle returns normally. endTransaction() runs in every case, including when
      // handle throws.
      try {
         this.__updateAdapterOfHelpContentEntity.handle(entity);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public int deleteAll() {
      this.__db.assertNotSuspendingTransaction();
      // The statement is acquired before the transaction starts and released in finally after
      // endTransaction, so it goes back to the shared pool even when the delete throws.
      SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.acquire();
      this.__db.beginTransaction();

      int deleted;
      try {
         // executeUpdateDelete returns the number of rows removed, for example 0 on an empty
         // table, and that count is what the caller gets back.
         deleted = statement.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteAll.release(statement);
      }

      return deleted;
   }

   @Override
   public List<String> getKeyIdsByContentType(String contentType) {
      // LIKE treats % and _ inside contentType as wildcards and, in SQLite, ignores ASCII case by
      // default, so "faq%" matches a row with contentType "FAQ_video". A null argument binds NULL,
      // which matches no row and gives an empty list.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT keyId FROM TABLE_HELP_CONTENT WHERE contentType LIKE ?", 1);
      if (contentType == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, contentType);
      }

      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.__db, query, false, null);

      List<String> result;
      try {
         result = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            // Column 0 is keyId, the only column selected, and the list keeps the order in which
            // the cursor returns rows.
            result.add(cursor.getString(0));
         }
      } finally {
         // The cursor is closed before the query goes back through release(), also when reading throws.
         cursor.close();
         query.release();
      }

      return result;
   }

   @Override
   public void update(HelpContentEntity entity) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // The adapter's count of changed rows is discarded, so the caller cannot tell whether any
         // row matched.
         this.__updateAdapterOfHelpContentEntity.handle(entity);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void delete(HelpContentEntity entity) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // Rows are matched on keyId alone, so the other fields of the entity do not affect which
         // row is deleted.
         this.__deletionAdapterOfHelpContentEntity.handle(entity);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public List<HelpContentEntity> getAll() {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM TABLE_HELP_CONTENT", 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.__db, query, false, null);

      List<HelpContentEntity> result;
      try {
         // Column positions are looked up by name once before the loop, and a missing column
         // throws before any row is read. The names must match the column names used in the insert
         // and update statements.
         int keyIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keyId");
         int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
         int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
         int isNewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNew");
         int contentUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentURL");
         int drawableUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "drawableURL");
         int contentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
         // The list is sized from the cursor's row count, and an empty table gives an empty list
         // rather than null.
         result = new ArrayList<>(cursor.getCount());

         while (cursor.moveToNext()) {
            String keyId = cursor.getString(keyIdIndex);
            String title = cursor.getString(titleIndex);
            String description = cursor.getString(descriptionIndex);
            int isNew = cursor.getInt(isNewIndex);
            String contentUrl = cursor.getString(contentUrlIndex);
            String drawableUrl = cursor.getString(drawableUrlIndex);
            String contentType = cursor.getString(contentTypeIndex);
            result.add(new HelpContentEntity(keyId, title, description, isNew, contentUrl, drawableUrl, contentType));
         }
      } finally {
         cursor.close();
         query.release();
      }

      return result;
   }

   @Override
   public long[] insertAll(List<? extends HelpContentEntity> entities) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      long[] ids;
      try {
         // The whole batch runs inside one beginTransaction()/endTransaction() bracket. An insert that throws partway skips
         // setTransactionSuccessful() for all of it.
         ids = this.__insertionAdapterOfHelpContentEntity.insertAndReturnIdsArray(entities);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return ids;
   }
}
