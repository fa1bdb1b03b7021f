/*
 * Saves, updates and reads customer feedback records in the local Room database, matching them by
 * shipment location id. Every public method blocks its caller with runBlocking while the DAO work
 * runs on Dispatchers.IO. Incoming Feedback objects are converted with toFeedbackEntity, which
 * always sets id 0. For that reason the update methods first look up the stored row by shipment
 * location id and copy its id before writing. Reads convert entities back with toFeedbackDto.
 */
package unnamed

import android.content.Context
import com.norvalia.tracknext.dataSource.data.local.database.AppDatabase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class FeedbackRepositoryImpl @Inject constructor(
    context: Context,
    apiDataSource: ApiDataSource,
    appDatabase: AppDatabase
) : FeedbackRepository {
    private val feedbackDao: FeedbackDao = appDatabase.feedbackDao()


    override fun saveFeedback(feedback: Feedback): Boolean {
        return runBlocking(Dispatchers.IO) {
            val feedbackEntity = feedback.toFeedbackEntity()
            val feedbackId = feedbackDao.insert(feedbackEntity)

            // A returned row id above zero is reported as saved.
            feedbackId > 0
        }
    }


    override fun saveFeedbackList(feedbackList: List<Feedback?>): Boolean {
        return runBlocking(Dispatchers.IO) {
            val feedbackListTemp = feedbackList.mapNotNull { it?.toFeedbackEntity() }

            val feedbackIds = feedbackDao.insertAll(feedbackListTemp)

            // Null entries were skipped above; the result is true once the DAO returns any id, so
            // an empty or all-null list gives false.
            feedbackIds.isNotEmpty()
        }
    }

    /**
     * Returns false without inserting anything when no feedback exists for the shipment location;
     * otherwise the DAO's update result must exceed zero for true.
     */
    override fun updateFeedback(feedback: Feedback): Boolean {
        return runBlocking(Dispatchers.IO) {
            val feedbackEntity = feedback.toFeedbackEntity()

            // Reuse the stored record's id so the update targets the existing row
            val existingFeedback =
                feedbackDao.findByShipmentLocationId(feedbackEntity.shipmentLocationId)
                    ?: return@runBlocking false
            feedbackEntity.id = existingFeedback.id
            // update customer feedback

            val feedbackId = feedbackDao.update(feedbackEntity)

            feedbackId > 0
        }
    }

    override fun updateFeedbackList(feedbackList: List<Feedback?>): Boolean {
        return runBlocking(Dispatchers.IO) {
            val feedbackListTemp = feedbackList.mapNotNull { it?.toFeedbackEntity() }

            // Entities with no stored match keep the id 0 set by toFeedbackEntity.
            feedbackListTemp.forEach { entity ->
                feedbackDao.findByShipmentLocationId(entity.shipmentLocationId)
                    ?.let { entity.id = it.id }
            }

            val feedbackCount = feedbackDao.updateAll(feedbackListTemp)
            // Compared with the original list size, nulls included: for [a, null] with a updated,
            // 1 != 2 gives false.
            val isUpdated = feedbackCount == feedbackList.size

            isUpdated
        }
    }

    override fun getFeedback(shipmentLocationId: Long): Feedback? {
        return runBlocking(Dispatchers.IO) {
            feedbackDao.findByShipmentLocationId(shipmentLocationId)?.toFeedbackDto()
        }
    }

    /**
     * A missing rating becomes 0F and missing comments become an
     * empty string.
     */
    private fun FeedbackEntity.toFeedbackDto(): Feedback {
        return Feedback().apply {
            // The entity's shipmentDetailsId fills the DTO's shipmentId, and toFeedbackEntity maps
            // it back the same way.
            shipmentId = this@toFeedbackDto.shipmentDetailsId
            shipmentLocationId = this@toFeedbackDto.shipmentLocationId
            this.customerName = this@toFeedbackDto.customerName
            this.customerComments = this@toFeedbackDto.customerComment ?: ""
            this.imageName = this@toFeedbackDto.imageName
            this.rating = this@toFeedbackDto.rating?.toFloat() ?: 0F
        }
    }

    /**
     * The rating widens from Float to Double and null strings become empty strings; the leading id
     * of 0 is replaced by the update methods before they write.
     */
    private fun Feedback.toFeedbackEntity(): FeedbackEntity {
        return this.let {
            FeedbackEntity(
                0,
                shipmentDetailsId = this.shipmentId,
                shipmentLocationId = this.shipmentLocationId,
                customerName = this.customerName ?: "",
                customerComment = this.customerComments ?: "",
                imageName = this.imageName ?: "",
                rating = this.rating.toDouble()

            )
        }
    }

}
