/*
 * Maps help content between the MediaItem model and HelpContentEntity rows of HelpContentDao,
 * blocking the caller on Dispatchers.IO for each call. Single and batch inserts both go through
 * the DAO's insertAll. Reads map the rows back to MediaItem, and a null result from the DAO stays
 * null.
 */
package unnamed

import com.norvalia.tracknext.dataSource.data.local.database.AppDatabase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Help content items (title, description, video/content and image links) kept on the device.
 */
class ContentItemRepositoryImpl @Inject constructor(
    appDatabase: AppDatabase
) : ContentItemRepository {
    private val helpContentDao: HelpContentDao = appDatabase.helpContentDao()

    override fun getAll(): List<MediaItem>? = runBlocking(Dispatchers.IO) {
        helpContentDao.getAll()?.map { toMediaItem(it) }
    }

    override fun insert(note: MediaItem) {
        runBlocking(Dispatchers.IO) { helpContentDao.insertAll(listOf(toEntity(note))) }
    }

    /**
     * Null items are skipped.
     */
    override fun insertAll(notes: List<MediaItem?>?) {
        // A null list inserts nothing and returns without touching the database.
        if (notes == null) return
        runBlocking(Dispatchers.IO) { helpContentDao.insertAll(notes.filterNotNull().map { toEntity(it) }) }
    }

    override fun delete(note: MediaItem) {
        runBlocking(Dispatchers.IO) { helpContentDao.delete(toEntity(note)) }
    }

    /**
     * A null content type returns null without a query; otherwise the result holds the key ids of
     * the matching rows.
     */
    override fun findByContentType(contentType: String?): List<String?>? {
        if (contentType == null) return null
        return runBlocking(Dispatchers.IO) { helpContentDao.getKeyIdsByContentType(contentType) }
    }

    /**
     * Null text fields are stored as empty strings, so reading the item back gives "" where it had
     * null.
     */
    private fun toEntity(input: MediaItem): HelpContentEntity =
        HelpContentEntity(
            keyId = input.key ?: "",
            title = input.title ?: "",
            description = input.description ?: "",
            isNew = input.isNew,
            contentURL = input.contentUrl ?: "",
            drawableURL = input.drawableUrl ?: "",
            contentType = input.contentType ?: ""
        )

    private fun toMediaItem(input: HelpContentEntity): MediaItem =
        MediaItem().apply {
            key = input.keyId
            title = input.title
            description = input.description
            isNew = input.isNew
            contentUrl = input.contentURL
            drawableUrl = input.drawableURL
            contentType = input.contentType
        }
}
