/*
 * Connects CIMBPaymentActivity to its layout: the constructor finds five required views in the
 * source view and stores them in the activity's fields. unbind clears those fields and drops the
 * target reference.
 */
package com.norvalia.tracknext.cimb;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.ui.custom.RippleBackground;

import butterknife.internal.Utils;

public class CIMBPaymentActivity_ViewBinding implements Unbinder {
  private CIMBPaymentActivity target;

  public CIMBPaymentActivity_ViewBinding(CIMBPaymentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is of another type, so a layout
    // change shows up at bind time.
    target.rl_paymentGateway = Utils.findRequiredViewAsType(source, R.id.rl_paymentGateway, "field 'rl_paymentGateway'", RelativeLayout.class);
    target.ll_paymentGateway = Utils.findRequiredViewAsType(source, R.id.ll_paymentGateway, "field 'll_paymentGateway'", LinearLayout.class);
    target.rippleBg = Utils.findRequiredViewAsType(source, R.id.rippleBg, "field 'rippleBg'", RippleBackground.class);
    target.imgBluetooth = Utils.findRequiredViewAsType(source, R.id.imgBluetooth, "field 'imgBluetooth'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    CIMBPaymentActivity target = this.target;
    // Since target is cleared below, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_paymentGateway = null;
    target.ll_paymentGateway = null;
    target.rippleBg = null;
    target.imgBluetooth = null;
    target.tvStatus = null;
  }
}
