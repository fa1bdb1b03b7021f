/*
 * Binds the five views of one order scan row to fields of an OrderScanViewHolder, failing if any
 * id is missing or has the wrong view class. unbind clears those fields and may run only once.
 */
package com.norvalia.tracknext.ui.orderScan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public class OrderScanDataAdapter$OrderScanViewHolder_ViewBinding implements Unbinder {
  private OrderScanDataAdapter.OrderScanViewHolder target;

  @UiThread
  public OrderScanDataAdapter$OrderScanViewHolder_ViewBinding(
      OrderScanDataAdapter.OrderScanViewHolder target, View source) {
    this.target = target;

    // No listeners are set here; the row's tap listener is attached in the holder's own
    // constructor.
    target.llOrderDetails = Utils.findRequiredViewAsType(source, R.id.llOrderDetails, "field 'llOrderDetails'", LinearLayout.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tvClientName, "field 'tvClientName'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tvOrderName, "field 'tvOrderName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.iv_selection = Utils.findRequiredViewAsType(source, R.id.iv_selection, "field 'iv_selection'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderScanDataAdapter.OrderScanViewHolder target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOrderDetails = null;
    target.tvClientName = null;
    target.tvOrderName = null;
    target.tvAddress = null;
    target.iv_selection = null;
  }
}
