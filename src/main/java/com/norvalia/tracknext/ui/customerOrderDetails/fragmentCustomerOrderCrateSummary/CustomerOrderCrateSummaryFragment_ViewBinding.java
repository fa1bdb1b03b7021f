/*
 * Butter Knife binding for the crate summary fragment. It copies five views from a root view into
 * the fragment's fields: the loading overlay and its text, the empty-list message, the line-item
 * list and the parent layout. unbind() nulls them again.
 */
package com.norvalia.tracknext.ui.customerOrderDetails.fragmentCustomerOrderCrateSummary;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public final class CustomerOrderCrateSummaryFragment_ViewBinding implements Unbinder {
  private CustomerOrderCrateSummaryFragment target;

  public CustomerOrderCrateSummaryFragment_ViewBinding(CustomerOrderCrateSummaryFragment target,
      View source) {
    this.target = target;

    // Lookups run in order, so if one ID is missing, the exception leaves the fields bound before
    // it already assigned.
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loadingText, "field 'loadingText'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", FrameLayout.class);
    target.tvNoItems = Utils.findRequiredViewAsType(source, R.id.tv_no_items, "field 'tvNoItems'", TextView.class);
    target.rvCratesLineitem = Utils.findRequiredViewAsType(source, R.id.rv_crates_lineitem, "field 'rvCratesLineitem'", RecyclerView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CustomerOrderCrateSummaryFragment target = this.target;
    // unbind() works once per binding; a repeat call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingText = null;
    target.loadingLayout = null;
    target.tvNoItems = null;
    target.rvCratesLineitem = null;
    target.parentLayout = null;
  }
}
