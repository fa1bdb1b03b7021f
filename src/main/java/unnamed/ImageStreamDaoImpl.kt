/*
 * Writes rows as ContentValues through the Room database's writable SQLite handle and reads them
 * back with a raw query.
 */
package unnamed

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery

/**
 * ImageStreamDao over TABLE_IMAGE_STREAM. An id of 0 lets SQLite assign the next id.
 */
class ImageStreamDaoImpl(private val db: RoomDatabase) : ImageStreamDao {

    override fun insert(entity: ImageStreamEntity): Long = db.runInTransaction<Long> {
        val values = ContentValues().apply {
            if (entity.id != 0L) put("id", entity.id)
            put("imageKey", entity.imageKey)
            put("imageType", entity.imageType)
            put("imageStream", entity.imageStream)
        }
        // With CONFLICT_REPLACE, a row clashing on id or a unique constraint is replaced; the
        // returned row id is -1 on failure.
        db.openHelper.writableDatabase.insert("TABLE_IMAGE_STREAM", SQLiteDatabase.CONFLICT_REPLACE, values)
    }

    /**
     * Returns null when no row has the key, and builds the entity from the first row if several
     * do; use closes the cursor either way.
     */
    override fun getImageStream(imageKey: String): ImageStreamEntity? =
        db.query(SimpleSQLiteQuery("SELECT * FROM TABLE_IMAGE_STREAM WHERE imageKey = ?", arrayOf(imageKey))).use { c ->
            if (!c.moveToFirst()) return@use null
            ImageStreamEntity(
                c.getLong(c.getColumnIndexOrThrow("id")),
                c.getString(c.getColumnIndexOrThrow("imageKey")),
                c.getString(c.getColumnIndexOrThrow("imageType")),
                c.getBlob(c.getColumnIndexOrThrow("imageStream"))
            )
        }
}
