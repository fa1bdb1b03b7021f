/*
 * Butter Knife binding for the general details fragment. The constructor finds one parent layout
 * and fifteen text views under a root view and writes them into the fragment's fields, and
 * unbind() sets the same sixteen fields to null. The text views come in label and value pairs for
 * time, order number, status, payment type, payment amount, DM name and attempt count, plus one
 * shipment type view.
 */
package com.norvalia.tracknext.ui.customerOrderDetails.fragmentCustomerOrderGeneralDetails;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public final class CustomerOrderGeneralDetailsFragment_ViewBinding implements Unbinder {
  private CustomerOrderGeneralDetailsFragment target;

  public CustomerOrderGeneralDetailsFragment_ViewBinding(
      CustomerOrderGeneralDetailsFragment target, View source) {
    this.target = target;

    // R.id.parentLayout is bound as a RelativeLayout here but as a FrameLayout in the crate
    // summary binding, so each layout file must match its own binding's type.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    // Field names and resource IDs differ in places: tvShipmentType reads tv_order_type,
    // tvValueTime reads tv_time, and the DM name and attempt count pairs read the tv_dm_ and
    // tv_attempt_ IDs.
    target.tvShipmentType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvShipmentType'", TextView.class);
    target.tvLabelTime = Utils.findRequiredViewAsType(source, R.id.tv_label_time, "field 'tvLabelTime'", TextView.class);
    target.tvValueTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvValueTime'", TextView.class);
    target.tvOrderLabel = Utils.findRequiredViewAsType(source, R.id.tv_order_label, "field 'tvOrderLabel'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderStatusLabel = Utils.findRequiredViewAsType(source, R.id.tv_order_status_label, "field 'tvOrderStatusLabel'", TextView.class);
    target.tvOrderStatusValue = Utils.findRequiredViewAsType(source, R.id.tv_order_status_value, "field 'tvOrderStatusValue'", TextView.class);
    target.tvPaymentTypeLabel = Utils.findRequiredViewAsType(source, R.id.tv_payment_type_label, "field 'tvPaymentTypeLabel'", TextView.class);
    target.tvPaymentTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_payment_type_value, "field 'tvPaymentTypeValue'", TextView.class);
    target.tvPaymentAmountLabel = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount_label, "field 'tvPaymentAmountLabel'", TextView.class);
    target.tvPaymentAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount_value, "field 'tvPaymentAmountValue'", TextView.class);
    target.tvDMNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_dm_label, "field 'tvDMNameLabel'", TextView.class);
    target.tvDMNameValue = Utils.findRequiredViewAsType(source, R.id.tv_dm_value, "field 'tvDMNameValue'", TextView.class);
    target.tvAttemptCountLabel = Utils.findRequiredViewAsType(source, R.id.tv_attempt_label, "field 'tvAttemptCountLabel'", TextView.class);
    target.tvAttemptCountValue = Utils.findRequiredViewAsType(source, R.id.tv_attempt_value, "field 'tvAttemptCountValue'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerOrderGeneralDetailsFragment target = this.target;
    // Throws on a second unbind() because target is already null. After the first call all the
    // fragment's view fields are null, so fragment code must not use them until it binds again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.tvShipmentType = null;
    target.tvLabelTime = null;
    target.tvValueTime = null;
    target.tvOrderLabel = null;
    target.tvOrderNo = null;
    target.tvOrderStatusLabel = null;
    target.tvOrderStatusValue = null;
    target.tvPaymentTypeLabel = null;
    target.tvPaymentTypeValue = null;
    target.tvPaymentAmountLabel = null;
    target.tvPaymentAmountValue = null;
    target.tvDMNameLabel = null;
    target.tvDMNameValue = null;
    target.tvAttemptCountLabel = null;
    target.tvAttemptCountValue = null;
  }
}
