/*
 * Binds views from the fragment's layout into OrderDetailCOFragment's fields, sends clicks on the
 * next-order button to nextButtonClicked, and undoes both in unbind. The constructor looks up each
 * view in source by resource id. Required lookups throw an exception naming the quoted field or
 * method when the view is absent, while view_overlay uses a plain lookup and may stay null. A
 * binding can be unbound only once: unbind clears the target reference first, then nulls every
 * bound field and detaches the click listener.
 */
package com.norvalia.tracknext.ui.addOrder.mile.orderDetails;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class OrderDetailCOFragment_ViewBinding implements Unbinder {
  private OrderDetailCOFragment target;

  /**
   * Separate reference to the button so unbind can still remove its listener after it has nulled
   * btn_next_order on the fragment.
   */
  private View btnNextOrderView;

  public OrderDetailCOFragment_ViewBinding(final OrderDetailCOFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the button field and the click handler, so the error text for a
    // missing id names nextButtonClicked rather than the field.
    view = Utils.findRequiredView(source, R.id.btn_next_order, "method 'nextButtonClicked'");
    target.btn_next_order = Utils.castView(view, R.id.btn_next_order, "field 'btn_next_order'", Button.class);
    btnNextOrderView = view;
    // The debouncing listener stops a quick double tap from calling nextButtonClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextButtonClicked();
      }
    });
    // Each required lookup throws if the id is missing or the view is not of the given class, so
    // the layout must contain all of these ids with matching types.
    target.main_scroll_view = Utils.findRequiredViewAsType(source, R.id.main_scroll_view, "field 'main_scroll_view'", ScrollView.class);
    target.main_container_form = Utils.findRequiredViewAsType(source, R.id.main_container_form, "field 'main_container_form'", LinearLayout.class);
    target.ll_selfassign = Utils.findRequiredViewAsType(source, R.id.ll_selfassign, "field 'll_selfassign'", LinearLayout.class);
    target.cb_selfassign = Utils.findRequiredViewAsType(source, R.id.cb_selfassign, "field 'cb_selfassign'", AppCompatCheckBox.class);
    target.parent_layout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parent_layout'", FrameLayout.class);
    target.progress_bar_main = Utils.findRequiredViewAsType(source, R.id.progress_bar_main, "field 'progress_bar_main'", ProgressBar.class);
    // A plain findViewById leaves view_overlay null in layouts without that id instead of
    // throwing, so fragment code must allow for null.
    target.view_overlay = source.findViewById(R.id.view_overlay);
  }

  @Override
  public void unbind() {
    OrderDetailCOFragment target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_next_order = null;
    target.main_scroll_view = null;
    target.main_container_form = null;
    target.ll_selfassign = null;
    target.cb_selfassign = null;
    target.parent_layout = null;
    target.progress_bar_main = null;
    target.view_overlay = null;

    // Removing the listener drops the anonymous listener's captured reference to the fragment, so
    // the view no longer holds the fragment.
    btnNextOrderView.setOnClickListener(null);
    btnNextOrderView = null;
  }
}
