/*
 * Butter Knife binding for the form fragment: it binds the custom form data container and the
 * no-order layout from a root view, and unbind() nulls both fields and rejects a second unbind.
 */
package com.norvalia.tracknext.ui.customerOrderDetails.fragmentCustomerOrderForms;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public final class CustomerOrderFormFragment_ViewBinding implements Unbinder {
  private CustomerOrderFormFragment target;

  public CustomerOrderFormFragment_ViewBinding(CustomerOrderFormFragment target, View source) {
    this.target = target;

    // Both views must exist under source with these exact types, or construction throws.
    target.llCustomFormData = Utils.findRequiredViewAsType(source, R.id.llCustomFormData, "field 'llCustomFormData'", LinearLayout.class);
    target.rlNoOrder = Utils.findRequiredViewAsType(source, R.id.rlNoOrder, "field 'rlNoOrder'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CustomerOrderFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCustomFormData = null;
    target.rlNoOrder = null;
  }
}
