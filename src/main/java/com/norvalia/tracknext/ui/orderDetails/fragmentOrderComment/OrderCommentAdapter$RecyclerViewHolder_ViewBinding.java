/*
 * Fills the comment-row holder's eleven view fields from its inflated row when ButterKnife.bind
 * constructs this object, and nulls them in unbind; after that, a second unbind throws. It has no
 * swipe views, unlike the chat bindings, and adds profile, commenter-name, dot and through-chat
 * views.
 */
package com.norvalia.tracknext.ui.orderDetails.fragmentOrderComment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public class OrderCommentAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private OrderCommentAdapter.RecyclerViewHolder target;

  public OrderCommentAdapter$RecyclerViewHolder_ViewBinding(OrderCommentAdapter.RecyclerViewHolder target,
      View source) {
    this.target = target;

    // Every id must be present in the comment row with a compatible class, or the lookup throws
    // naming the field. That failure surfaces in the holder's constructor.
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_Profile, "field 'ivProfile'", ImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment_text, "field 'tvComment'", TextView.class);
    target.tvCommenterName = Utils.findRequiredViewAsType(source, R.id.tv_commenter_name, "field 'tvCommenterName'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    // The view with id viewDot is requested as a TextView, so the layout must declare a TextView
    // or a subclass of it there.
    target.viewDot = Utils.findRequiredViewAsType(source, R.id.viewDot, "field 'viewDot'", TextView.class);
    target.linearLayoutThroughChat = Utils.findRequiredViewAsType(source,
        R.id.ll_through_chat, "field 'linearLayoutThroughChat'", LinearLayout.class);
    target.ivThroughChat = Utils.findRequiredViewAsType(source, R.id.iv_through_chat, "field 'ivThroughChat'", ImageView.class);
    target.linearLayoutParentAttachment = Utils.findRequiredViewAsType(source,
        R.id.ll_parent_attachment, "field 'linearLayoutParentAttachment'", LinearLayout.class);
    target.ivOrderAttachment = Utils.findRequiredViewAsType(source, R.id.iv_OrderAttachment, "field 'ivOrderAttachment'", ImageView.class);
    target.tvAttachment = Utils.findRequiredViewAsType(source, R.id.tv_attachment, "field 'tvAttachment'", TextView.class);
    target.pbAttachment = Utils.findRequiredViewAsType(source, R.id.pbAttachment, "field 'pbAttachment'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    OrderCommentAdapter.RecyclerViewHolder target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a repeat call throws
    // instead of nulling the holder's fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfile = null;
    target.tvComment = null;
    target.tvCommenterName = null;
    target.tvDateTime = null;
    target.viewDot = null;
    target.linearLayoutThroughChat = null;
    target.ivThroughChat = null;
    target.linearLayoutParentAttachment = null;
    target.ivOrderAttachment = null;
    target.tvAttachment = null;
    target.pbAttachment = null;
  }
}
