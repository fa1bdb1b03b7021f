package unnamed;

import com.norvalia.tracknext.dataSource.domain.OrderCommentModel;

/**
 * Taps on a comment row or on one of its attachments (OrderCommentAdapter, AttachmentAdapter).
 */
public interface ChatClickListener {
    void onChatClick(OrderCommentModel.DataBean.MessageListBean messageListBean);

    void onAttachmentClick(OrderCommentModel.DataBean.MessageListBean.AttachmentsBean attachments, int position);
}
