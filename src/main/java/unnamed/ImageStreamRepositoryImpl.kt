/*
 * Loads and saves image streams through the database's image stream DAO, converting between
 * ImageStreamData and ImageStreamEntity. Each public call blocks the calling thread until the DAO
 * work finishes on the IO dispatcher.
 */
package unnamed

import android.content.Context
import com.norvalia.tracknext.dataSource.data.local.database.AppDatabase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class ImageStreamRepositoryImpl @Inject constructor(
    context: Context,
    apiDataSource: ApiDataSource,
    appDatabase: AppDatabase
) : ImageStreamRepository {
    private val imageStreamDao: ImageStreamDao = appDatabase.imageStreamDao()


    override fun getImageStream(imageKey: String): ImageStreamData? {
        return runBlocking(Dispatchers.IO) {
            // A key with no stored row returns null rather than an empty ImageStreamData.
            imageStreamDao.getImageStream(imageKey)?.let { toGeneralImageStream(it) }
        }
    }

    override fun saveImageStream(generalImageStream: ImageStreamData): Boolean {
        return runBlocking(Dispatchers.IO) {
            // A save counts as successful only when insert returns a value above zero.
            imageStreamDao.insert(toImageEntity(generalImageStream)) > 0
        }
    }

    fun toGeneralImageStream(input: ImageStreamEntity?): ImageStreamData =
        ImageStreamData().apply {
            // A null input gives an ImageStreamData with its default fields.
            if (input != null) {
                key = input.imageKey
                type = input.imageType
                data = input.imageStream
            }
        }

    /**
     * A null key or type is stored as an empty string.
     */
    fun toImageEntity(input: ImageStreamData): ImageStreamEntity =
        input.run {
            // Each entity is built with 0 as its first argument.
            ImageStreamEntity(
                0,
                key ?: "",
                type ?: "",
                data
            )
        }
}
