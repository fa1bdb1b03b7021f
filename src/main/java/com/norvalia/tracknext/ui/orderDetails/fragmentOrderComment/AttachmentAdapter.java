/*
 * Each row inflates row_list_text_item, and the holder caches its txtItem TextView, so binding
 * does no view lookup. The list is used as passed, so the row count and order follow it directly.
 * A tap reports the attachment captured at bind time, together with the holder's adapter position
 * read at tap time. That position is RecyclerView.NO_POSITION (-1) if the row left the adapter
 * before the tap was handled.
 */
package com.norvalia.tracknext.ui.orderDetails.fragmentOrderComment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.dataSource.domain.OrderCommentModel;

import java.util.List;

import unnamed.ChatClickListener;

/**
 * The attachments of one message, listed in the multi-attachment dialog of OrderCommentAdapter:
 * one row per attachment showing its name; a tap reports the attachment and its position to the
 * listener (OrderCommentFragment.onAttachmentClick).
 */
public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder> {

    private final Context context;
    private final List<OrderCommentModel.DataBean.MessageListBean.AttachmentsBean> attachments;
    private final ChatClickListener listener;

    public AttachmentAdapter(Context context, List<OrderCommentModel.DataBean.MessageListBean.AttachmentsBean> attachments, ChatClickListener listener) {
        this.context = context;
        this.attachments = attachments;
        this.listener = listener;
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent for its layout params but not attached (false), as
        // RecyclerView requires.
        View view = LayoutInflater.from(context).inflate(R.layout.row_list_text_item, parent, false);
        return new AttachmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AttachmentViewHolder holder, int position) {
        final OrderCommentModel.DataBean.MessageListBean.AttachmentsBean attachment = attachments.get(position);
        holder.tvName.setText(attachment.getAttachmentName());
        // The attachment is fixed when the row is bound, while the position is read when the row
        // is tapped. The two agree unless the list changed without a rebind.
        holder.itemView.setOnClickListener(v -> listener.onAttachmentClick(attachment, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows. The stored list is the caller's own, so changes to it
        // appear only after a notify call.
        return attachments.size();
    }

    static class AttachmentViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        AttachmentViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.txtItem);
        }
    }
}
