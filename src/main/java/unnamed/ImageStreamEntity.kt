package unnamed

/**
 * Image bytes stored under a key. Row of TABLE_IMAGE_STREAM; id is generated when 0.
 */
class ImageStreamEntity(
    val id: Long,
    val imageKey: String,
    val imageType: String,
    val imageStream: ByteArray
)
