/*
 * Connects the fragment's six views in its inflated layout to fields of CustomerHistoryFragment
 * and releases them again. ButterKnife.bind returns this object as the fragment's Unbinder, and
 * the fragment calls unbind() from onDestroy.
 */
package com.norvalia.tracknext.ui.orderDetails.fragmentCustomerHistory;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public class CustomerHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), so a second call throws.
   */
  private CustomerHistoryFragment target;

  public CustomerHistoryFragment_ViewBinding(CustomerHistoryFragment target, View source) {
    this.target = target;

    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.rvCompletedOrder = Utils.findRequiredViewAsType(source, R.id.rvCompletedOrder, "field 'rvCompletedOrder'", RecyclerView.class);
    target.rlNoOrder = Utils.findRequiredViewAsType(source, R.id.rlNoOrder, "field 'rlNoOrder'", RelativeLayout.class);
    // The field name differs from the id tv_no_new_order. The message names the field, so a
    // missing view is reported by its field name.
    target.tvNoOrder = Utils.findRequiredViewAsType(source, R.id.tv_no_new_order, "field 'tvNoOrder'", TextView.class);
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loadingText, "field 'loadingText'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CustomerHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, which is why showEmptyView checks them
    // before use.
    target.parentLayout = null;
    target.rvCompletedOrder = null;
    target.rlNoOrder = null;
    target.tvNoOrder = null;
    target.loadingText = null;
    target.loadingLayout = null;
  }
}
