/*
 * Connects a received-chat row holder to the views of its inflated row. ButterKnife.bind in the
 * holder's constructor creates this object, which looks up each view by id and stores it in the
 * matching holder field. unbind later sets those fields back to null. target holds the holder
 * between the two calls and also records whether unbind has already run.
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

public class OrderCommentAdapter$RecyclerReceivedChatViewHolder_ViewBinding implements Unbinder {
  private OrderCommentAdapter.RecyclerReceivedChatViewHolder target;

  public OrderCommentAdapter$RecyclerReceivedChatViewHolder_ViewBinding(
      OrderCommentAdapter.RecyclerReceivedChatViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the row has no view with that id or the
    // view is of another class. The received-chat layout must therefore contain all eight ids with
    // these view classes or subclasses of them.
    target.swipe_menu_layout = Utils.findRequiredViewAsType(source,
            R.id.swipe_menu_layout, "field 'swipe_menu_layout'", SwipeMenuView.class);
    target.swipeMenuItems = Utils.findRequiredViewAsType(source,
            R.id.swipeMenuItems, "field 'swipeMenuItems'", FrameLayout.class);
    target.tvReceivedComment = Utils.findRequiredViewAsType(source,
            R.id.tv_comment_text, "field 'tvReceivedComment'", TextView.class);
    target.tvReceivedDateTime = Utils.findRequiredViewAsType(source,
            R.id.tv_date_time, "field 'tvReceivedDateTime'", TextView.class);
    target.linearLayoutReceivedParentAttachment = Utils.findRequiredViewAsType(source,
            R.id.ll_parent_attachment, "field 'linearLayoutReceivedParentAttachment'", LinearLayout.class);
    target.ivReceivedOrderAttachment = Utils.findRequiredViewAsType(source,
            R.id.iv_OrderAttachment, "field 'ivReceivedOrderAttachment'", ImageView.class);
    target.tvReceivedAttachment = Utils.findRequiredViewAsType(source,
            R.id.tv_attachment, "field 'tvReceivedAttachment'", TextView.class);
    target.pbReceivedAttachment = Utils.findRequiredViewAsType(source,
            R.id.pbAttachment, "field 'pbReceivedAttachment'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    OrderCommentAdapter.RecyclerReceivedChatViewHolder target = this.target;
    // A second call finds target already null and throws. The field is cleared before the holder's
    // views, so any later call sees the binding as gone, while the local copy keeps the holder
    // reachable for the nulling below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_menu_layout = null;
    target.swipeMenuItems = null;
    target.tvReceivedComment = null;
    target.tvReceivedDateTime = null;
    target.linearLayoutReceivedParentAttachment = null;
    target.ivReceivedOrderAttachment = null;
    target.tvReceivedAttachment = null;
    target.pbReceivedAttachment = null;
  }
}
