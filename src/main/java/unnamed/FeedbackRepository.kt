/*
 * Saves, updates and reads Feedback by shipment location id. The list methods accept null
 * elements, and save, saveAll, update and updateAll are defaults that forward to the matching
 * abstract method.
 */
package unnamed

interface FeedbackRepository {
    fun saveFeedback(feedback: Feedback): Boolean
    fun saveFeedbackList(feedbackList: List<Feedback?>): Boolean
    fun updateFeedback(feedback: Feedback): Boolean
    fun updateFeedbackList(feedbackList: List<Feedback?>): Boolean
    fun getFeedback(shipmentLocationId: Long): Feedback?

    fun save(feedback: Feedback): Boolean = saveFeedback(feedback)
    fun saveAll(feedbackList: List<Feedback?>): Boolean = saveFeedbackList(feedbackList)
    fun update(feedback: Feedback): Boolean = updateFeedback(feedback)
    fun updateAll(feedbackList: List<Feedback?>): Boolean = updateFeedbackList(feedbackList)
}
