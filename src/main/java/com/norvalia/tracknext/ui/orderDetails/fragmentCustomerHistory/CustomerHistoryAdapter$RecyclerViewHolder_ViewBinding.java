/*
 * Connects the views of one customer history row to the fields of
 * CustomerHistoryAdapter.RecyclerViewHolder, and clears them again. The constructor looks up each
 * view by id under the row's root view and stores it in the matching holder field. unbind() drops
 * the holder reference and nulls all ten fields, and it may be called only once.
 */
package com.norvalia.tracknext.ui.orderDetails.fragmentCustomerHistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public class CustomerHistoryAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a second unbind() call is detected.
   */
  private CustomerHistoryAdapter.RecyclerViewHolder target;

  public CustomerHistoryAdapter$RecyclerViewHolder_ViewBinding(
      CustomerHistoryAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails at bind time, and the
    // message names the holder field.
    target.llOrderDetails = Utils.findRequiredViewAsType(source, R.id.llOrderDetails, "field 'llOrderDetails'", LinearLayout.class);
    target.rlDetails = Utils.findRequiredViewAsType(source, R.id.rlDetails, "field 'rlDetails'", RelativeLayout.class);
    target.viewOrderType = Utils.findRequiredViewAsType(source, R.id.viewOrderType, "field 'viewOrderType'", ImageView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tvClientName, "field 'tvClientName'", TextView.class);
    target.tvETA = Utils.findRequiredViewAsType(source, R.id.tvETA, "field 'tvETA'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tvOrderName, "field 'tvOrderName'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tvOrderType, "field 'tvOrderType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.ic_arrow = Utils.findRequiredViewAsType(source, R.id.ic_arrow, "field 'ic_arrow'", ImageView.class);
    target.icNotes = Utils.findRequiredViewAsType(source, R.id.icNotes, "field 'icNotes'", ImageView.class);
  }

  @Override
  public void unbind() {
    CustomerHistoryAdapter.RecyclerViewHolder target = this.target;
    // The target is read into a local first so the field can be cleared before the holder's views
    // are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOrderDetails = null;
    target.rlDetails = null;
    target.viewOrderType = null;
    target.tvClientName = null;
    target.tvETA = null;
    target.tvOrderName = null;
    target.tvOrderType = null;
    target.tvAddress = null;
    target.ic_arrow = null;
    target.icNotes = null;
  }
}
