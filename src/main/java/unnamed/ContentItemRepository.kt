/*
 * Declares storage for MediaItem values: reading all, inserting one or many, deleting, and a
 * content-type lookup that returns strings.
 */
package unnamed

interface ContentItemRepository {
    fun getAll(): List<MediaItem>?

    fun insert(note: MediaItem)

    fun insertAll(notes: List<MediaItem?>?)

    fun delete(note: MediaItem)

    fun findByContentType(contentType: String?): List<String?>?
}
