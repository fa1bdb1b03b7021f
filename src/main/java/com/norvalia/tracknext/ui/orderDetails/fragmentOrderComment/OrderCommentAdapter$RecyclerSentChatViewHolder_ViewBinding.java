/*
 * Assigns a sent-chat row holder's view fields from its inflated row when ButterKnife.bind
 * constructs this object, and clears them again in unbind. It uses the same ids as the
 * received-chat binding, resolved here against the sent layout. target stays set only between
 * construction and the first unbind.
 */
package com.norvalia.tracknext.ui.orderDetails.fragmentOrderComment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.ui.custom.swipeMenuView.SwipeMenuView;

import butterknife.internal.Utils;

public class OrderCommentAdapter$RecyclerSentChatViewHolder_ViewBinding implements Unbinder {
  private OrderCommentAdapter.RecyclerSentChatViewHolder target;

  public OrderCommentAdapter$RecyclerSentChatViewHolder_ViewBinding(
      OrderCommentAdapter.RecyclerSentChatViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if an id is absent from the row or
    // its view cannot be cast to the requested class. A layout change that drops or retypes one of
    // these eight views therefore fails as soon as the holder is created.
    target.swipe_menu_layout = Utils.findRequiredViewAsType(source,
            R.id.swipe_menu_layout, "field 'swipe_menu_layout'", SwipeMenuView.class);
    target.swipeMenuItems = Utils.findRequiredViewAsType(source,
            R.id.swipeMenuItems, "field 'swipeMenuItems'", FrameLayout.class);
    target.tvSentComment = Utils.findRequiredViewAsType(source,
            R.id.tv_comment_text, "field 'tvSentComment'", TextView.class);
    target.tvSentDateTime = Utils.findRequiredViewAsType(source,
            R.id.tv_date_time, "field 'tvSentDateTime'", TextView.class);
    target.linearLayoutSentParentAttachment = Utils.findRequiredViewAsType(source,
            R.id.ll_parent_attachment, "field 'linearLayoutSentParentAttachment'", LinearLayout.class);
    target.ivSentOrderAttachment = Utils.findRequiredViewAsType(source,
            R.id.iv_OrderAttachment, "field 'ivSentOrderAttachment'", ImageView.class);
    target.tvSentAttachment = Utils.findRequiredViewAsType(source,
            R.id.tv_attachment, "field 'tvSentAttachment'", TextView.class);
    target.pbSentAttachment = Utils.findRequiredViewAsType(source,
            R.id.pbAttachment, "field 'pbSentAttachment'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    OrderCommentAdapter.RecyclerSentChatViewHolder target = this.target;
    // Unbinding twice is an error: the first call sets target to null, and the local copy keeps
    // the holder reachable for the nulling below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_menu_layout = null;
    target.swipeMenuItems = null;
    target.tvSentComment = null;
    target.tvSentDateTime = null;
    target.linearLayoutSentParentAttachment = null;
    target.ivSentOrderAttachment = null;
    target.tvSentAttachment = null;
    target.pbSentAttachment = null;
  }
}
