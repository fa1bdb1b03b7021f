/*
 * Connects AddNewOrderODActivity to its inflated layout by filling eleven view fields and wiring
 * the ib_submit button to doneClicked. unbind reverses both steps. The submit button is never
 * stored on the activity; only this binding keeps it. Every lookup here is required, so a missing
 * id or a view of the wrong class throws an exception naming the quoted field or method. unbind is
 * allowed once: it nulls target before clearing fields, so a repeat call throws.
 */
package com.norvalia.tracknext.ui.addOrder.onDemand;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.norvalia.tracknext.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class AddNewOrderODActivity_ViewBinding implements Unbinder {
  private AddNewOrderODActivity target;

  /**
   * Only holder of the submit view, since the activity has no field for ib_submit, and unbind
   * needs it to remove the click listener.
   */
  private View submitButtonView;

  public AddNewOrderODActivity_ViewBinding(final AddNewOrderODActivity target, View source) {
    this.target = target;

    View view;
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
    target.tilHeadingVendor = Utils.findRequiredViewAsType(source, R.id.til_heading_vendor, "field 'tilHeadingVendor'", TextInputLayout.class);
    target.tilHeadingBranch = Utils.findRequiredViewAsType(source, R.id.til_heading_branch, "field 'tilHeadingBranch'", TextInputLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The field mToolBarTitle is bound to the id tv_title, so a rename on either side must keep
    // this pairing.
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mToolBarTitle'", TextView.class);
    target.tvAddCustomerDetails = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_details, "field 'tvAddCustomerDetails'", TextView.class);
    target.atvDropdownBranch = Utils.findRequiredViewAsType(source, R.id.atv_dropdown_branch, "field 'atvDropdownBranch'", AutoCompleteTextView.class);
    target.atvDropdownVendor = Utils.findRequiredViewAsType(source, R.id.atv_dropdown_vendor, "field 'atvDropdownVendor'", AutoCompleteTextView.class);
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loadingText, "field 'loadingText'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", FrameLayout.class);
    // ib_submit is looked up only for its click, so the error text for a missing view names
    // doneClicked.
    view = Utils.findRequiredView(source, R.id.ib_submit, "method 'doneClicked'");
    submitButtonView = view;
    // Clicks reach doneClicked through a debouncing listener, so a rapid double tap on submit
    // triggers it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doneClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddNewOrderODActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach submitButtonView after it has
    // been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.tilHeadingVendor = null;
    target.tilHeadingBranch = null;
    target.toolbar = null;
    target.mToolBarTitle = null;
    target.tvAddCustomerDetails = null;
    target.atvDropdownBranch = null;
    target.atvDropdownVendor = null;
    target.rvOrderList = null;
    target.loadingText = null;
    target.loadingLayout = null;

    // Detaching the listener frees the anonymous listener's captured reference to the activity.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
