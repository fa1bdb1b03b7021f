package unnamed

/**
 * Store for image streams; the Boolean reports whether the save succeeded, and a missing key reads
 * as null.
 */
interface ImageStreamStore {
    fun saveImageStream(generalImageStream: ImageStreamData): Boolean
    fun getImageStream(imageKey: String): ImageStreamData?
}
