/*
 * Declares four presenter requests: entity details, a page of messages, and two ways to publish.
 */
package unnamed;

import com.norvalia.tracknext.dataSource.domain.EntityDetailsModel;

import org.json.JSONArray;

import java.util.List;

/**
 * Presenter of OrderCommentFragment: loads and publishes the comments or chat messages of an
 * order or trip.
 */
public interface OrderCommentPresenterContract {
    void getEntityDetails(String entityId, String entityType);

    /**
     * Carries tags as a JSONArray and an attachment list. publishMessageWithTags takes the same
     * other arguments without either of them.
     */
    void publishMessage(String messageBody, String fromReeferEntity, String fromReeferName, String fromReeferType, EntityDetailsModel.DataBean toReeferEntity, String messageType, JSONArray tags, List<AttachmentModel> attachment, boolean addOrderID, String orderID);

    void getAllCommentMessages(String orderID, String orderType, String fromReeferEntity, String fromReeferType, int offset, String searchText, boolean isUpdated);

    void publishMessageWithTags(String messageBody, String fromReeferEntity, String fromReeferName, String fromReeferType, EntityDetailsModel.DataBean toReeferEntity, String messageType, boolean addOrderID, String orderID);
}
