/*
 * Connects the fields of one IncompleteOrderAdapter.RecyclerViewHolder to the views inside its row
 * and attaches the row's click handlers, then undoes all of it in unbind. The constructor looks up
 * each view under the given source view. A required lookup throws if the row has no view with that
 * id, while an optional lookup leaves the field null. Click handlers go through
 * DebouncingOnClickListener, which drops rapid repeat taps. The two views that carry listeners are
 * also kept in their own fields, so unbind can detach those listeners after it has cleared the
 * holder's fields.
 */
package com.norvalia.tracknext.ui.incompleteOrders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.ui.custom.swipeMenuView.SwipeMenuView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IncompleteOrderAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private IncompleteOrderAdapter.RecyclerViewHolder target;

  /**
   * Kept only so that unbind can remove the click listener placed on the swipe menu layout.
   */
  private View viewSwipeMenuLayout;

  private View viewOrderDetails;

  public IncompleteOrderAdapter$RecyclerViewHolder_ViewBinding(
      final IncompleteOrderAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message when the row layout has no view with
    // this id.
    view = Utils.findRequiredView(source, R.id.swipe_menu_layout, "field 'swipe_menu_layout' and method 'onItemClick'");
    target.swipe_menu_layout = Utils.findRequiredViewAsType(view, R.id.swipe_menu_layout, "field 'swipe_menu_layout'", SwipeMenuView.class);
    viewSwipeMenuLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick();
      }
    });
    // Optional lookups return null instead of failing, so the holder must cope with these fields
    // being null for a layout that lacks them.
    target.swipeMenuReAttempt = Utils.findOptionalViewAsType(source, R.id.swipeMenuReAttempt, "field 'swipeMenuReAttempt'", RelativeLayout.class);
    target.tvMenuReAttempt = Utils.findOptionalViewAsType(source, R.id.tvMenuReAttempt, "field 'tvMenuReAttempt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llOrderDetails, "field 'llOrderDetails', method 'onClick', and method 'onLongClick'");
    target.llOrderDetails = Utils.findRequiredViewAsType(view, R.id.llOrderDetails, "field 'llOrderDetails'", LinearLayout.class);
    viewOrderDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    // The long-click listener is plain, not debounced. The holder's boolean result tells the
    // framework whether the long press was consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clickedView) {
        return target.onLongClick();
      }
    });
    target.rlDetails = Utils.findOptionalViewAsType(source, R.id.rlDetails, "field 'rlDetails'", RelativeLayout.class);
    target.rl_cancelled = Utils.findOptionalViewAsType(source, R.id.rl_cancelled, "field 'rl_cancelled'", RelativeLayout.class);
    target.viewOrderType = Utils.findOptionalViewAsType(source, R.id.viewOrderType, "field 'viewOrderType'", ImageView.class);
    target.tvClientName = Utils.findOptionalViewAsType(source, R.id.tvClientName, "field 'tvClientName'", TextView.class);
    target.tvETA = Utils.findOptionalViewAsType(source, R.id.tvETA, "field 'tvETA'", TextView.class);
    target.tvOrderName = Utils.findOptionalViewAsType(source, R.id.tvOrderName, "field 'tvOrderName'", TextView.class);
    target.tvOrderType = Utils.findOptionalViewAsType(source, R.id.tvOrderType, "field 'tvOrderType'", TextView.class);
    target.tvAddress = Utils.findOptionalViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.ic_arrow = Utils.findOptionalViewAsType(source, R.id.ic_arrow, "field 'ic_arrow'", ImageView.class);
    target.icNotes = Utils.findOptionalViewAsType(source, R.id.icNotes, "field 'icNotes'", ImageView.class);
  }

  @Override
  public void unbind() {
    IncompleteOrderAdapter.RecyclerViewHolder target = this.target;
    // A second call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_menu_layout = null;
    target.swipeMenuReAttempt = null;
    target.tvMenuReAttempt = null;
    target.llOrderDetails = null;
    target.rlDetails = null;
    target.rl_cancelled = null;
    target.viewOrderType = null;
    target.tvClientName = null;
    target.tvETA = null;
    target.tvOrderName = null;
    target.tvOrderType = null;
    target.tvAddress = null;
    target.ic_arrow = null;
    target.icNotes = null;

    // Listeners are detached last, so the row views stop holding callbacks that reach back into
    // the holder.
    viewSwipeMenuLayout.setOnClickListener(null);
    viewSwipeMenuLayout = null;
    viewOrderDetails.setOnClickListener(null);
    viewOrderDetails.setOnLongClickListener(null);
    viewOrderDetails = null;
  }
}
