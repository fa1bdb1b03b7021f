package unnamed;

import com.norvalia.tracknext.dataSource.domain.EntityDetailsModel;
import com.norvalia.tracknext.dataSource.domain.OrderCommentModel;

/**
 * What OrderCommentPresenter shows on OrderCommentFragment.
 */
public interface OrderCommentView {
    void showEntityDetails(EntityDetailsModel.DataBean entityDetails);

    void showCommentMessages(OrderCommentModel.DataBean data, boolean isUpdated);

    /**
     * fromWhere is "AllMessages", "SearchText" or "" (shown as a toast).
     */
    void showMessage(String message, String fromWhere);

    void onRequestFailed();

    void onMessagePublished();
}
