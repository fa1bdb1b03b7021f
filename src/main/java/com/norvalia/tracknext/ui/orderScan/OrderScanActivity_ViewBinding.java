/*
 * Binds the order scan screen's views to fields of an OrderScanActivity and wires four clickable
 * views to its handler methods. The constructor looks up each view in the given root and fails if
 * one is absent or of the wrong class. unbind reverses this by nulling every bound field and
 * removing the click listeners, and it may run only once.
 */
package com.norvalia.tracknext.ui.orderScan;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderScanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private OrderScanActivity target;

  /**
   * This field and the next three keep the clickable views, so unbind can still remove their
   * listeners after the target's own fields are nulled.
   */
  private View view7f0a00ea;

  private View view7f0a00e2;

  private View view7f0a047d;

  private View view7f0a0457;

  @UiThread
  public OrderScanActivity_ViewBinding(final OrderScanActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, quoting the field text, when the id is
    // missing from the layout. The typed form also throws when the view is of another class.
    target.os_toolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'os_toolbar'", Toolbar.class);
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mToolBarTitle'", TextView.class);
    target.toolbarShadow = Utils.findRequiredView(source, R.id.actionbar_divider_kitkat, "field 'toolbarShadow'");
    target.rv_orders = Utils.findRequiredViewAsType(source, R.id.rv_orders, "field 'rv_orders'", RecyclerView.class);
    target.view_loading = Utils.findRequiredViewAsType(source, R.id.view_loading, "field 'view_loading'", FrameLayout.class);
    target.rl_parent_view = Utils.findRequiredViewAsType(source, R.id.rl_parent_view, "field 'rl_parent_view'", RelativeLayout.class);
    // Each clickable view is found once into view, cast for the target field, kept for unbind, and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onOkClicked'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    view7f0a00ea = view;
    // DebouncingOnClickListener ignores a tap that follows too closely on one it has just handled,
    // so a quick double tap calls onOkClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onCancelClicked'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    view7f0a00e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan, "field 'll_scan' and method 'scanClicked'");
    target.ll_scan = Utils.castView(view, R.id.ll_scan, "field 'll_scan'", LinearLayout.class);
    view7f0a047d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scanClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enter, "field 'll_enter' and method 'addOrderClicked'");
    target.ll_enter = Utils.castView(view, R.id.ll_enter, "field 'll_enter'", LinearLayout.class);
    view7f0a0457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addOrderClicked();
      }
    });
    target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    target.iv_enter = Utils.findRequiredViewAsType(source, R.id.iv_enter, "field 'iv_enter'", ImageView.class);
    target.tv_scan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tv_scan'", TextView.class);
    target.tv_enter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tv_enter'", TextView.class);
    target.tv_add_order_label = Utils.findRequiredViewAsType(source, R.id.tv_add_order_label, "field 'tv_add_order_label'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderScanActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.os_toolbar = null;
    target.mToolBarTitle = null;
    target.toolbarShadow = null;
    target.rv_orders = null;
    target.view_loading = null;
    target.rl_parent_view = null;
    target.btn_ok = null;
    target.btn_cancel = null;
    target.ll_scan = null;
    target.ll_enter = null;
    target.iv_scan = null;
    target.iv_enter = null;
    target.tv_scan = null;
    target.tv_enter = null;
    target.tv_add_order_label = null;

    // Removing the listeners releases the anonymous classes that reference the activity, so these
    // views no longer keep it reachable.
    view7f0a00ea.setOnClickListener(null);
    view7f0a00ea = null;
    view7f0a00e2.setOnClickListener(null);
    view7f0a00e2 = null;
    view7f0a047d.setOnClickListener(null);
    view7f0a047d = null;
    view7f0a0457.setOnClickListener(null);
    view7f0a0457 = null;
  }
}
