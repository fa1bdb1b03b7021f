/*
 * Stores image bytes under a key and reads one row back by that key.
 */
package unnamed

/**
 * Room DAO for TABLE_IMAGE_STREAM.
 */
interface ImageStreamDao : BaseDao<ImageStreamEntity> {
    fun insert(entity: ImageStreamEntity): Long

    fun getImageStream(imageKey: String): ImageStreamEntity?
}
