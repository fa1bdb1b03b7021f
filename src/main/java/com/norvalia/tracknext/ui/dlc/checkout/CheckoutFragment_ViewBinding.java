/*
 * Binds the checkout screen's layout views into a CheckoutFragment's fields and connects three
 * clickable views to its handler methods, then undoes all of it in unbind. The constructor looks
 * up each view by id in the source hierarchy and casts it to the field's type. It also keeps its
 * own references to the three clickable views so unbind can detach their listeners later. unbind
 * works once per binding, and a second call throws because the target reference has already been
 * cleared.
 */
package com.norvalia.tracknext.ui.dlc.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CheckoutFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a repeated unbind is detected.
   */
  private CheckoutFragment target;

  /**
   * Kept apart from the target's button field because unbind nulls the target fields before it
   * removes the listeners.
   */
  private View viewBtnAttempted;

  private View viewBtnCompleted;

  private View viewRlInfoCheckout;

  public CheckoutFragment_ViewBinding(final CheckoutFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is missing from the source
    // hierarchy, so layout ids and field names must stay in step.
    target.rl_parent_view = Utils.findRequiredViewAsType(source, R.id.rl_parent_view, "field 'rl_parent_view'", RelativeLayout.class);
    target.tv_secondary_instruction = Utils.findRequiredViewAsType(source, R.id.tv_secondary_instruction, "field 'tv_secondary_instruction'", TextView.class);
    target.fl_data_view = Utils.findRequiredViewAsType(source, R.id.fl_data_view, "field 'fl_data_view'", FrameLayout.class);
    target.iv_no_pending_process = Utils.findRequiredViewAsType(source, R.id.iv_no_pending_process, "field 'iv_no_pending_process'", ImageView.class);
    target.rv_pending_processes = Utils.findRequiredViewAsType(source, R.id.rv_pending_processes, "field 'rv_pending_processes'", RecyclerView.class);
    target.ll_btn_layout = Utils.findRequiredViewAsType(source, R.id.ll_btn_layout, "field 'll_btn_layout'", LinearLayout.class);
    // Fetched as a plain View first so the same reference serves both the cast field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_attempted, "field 'btn_attempted' and method 'attemptedClicked'");
    target.btn_attempted = Utils.castView(view, R.id.btn_attempted, "field 'btn_attempted'", Button.class);
    viewBtnAttempted = view;
    // The debouncing listener collapses rapid repeated taps, so attemptedClicked is not fired
    // twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.attemptedClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_completed, "field 'btn_completed' and method 'completedClicked'");
    target.btn_completed = Utils.castView(view, R.id.btn_completed, "field 'btn_completed'", Button.class);
    viewBtnCompleted = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.completedClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info_checkout, "field 'rl_info_checkout' and method 'showInfoo'");
    target.rl_info_checkout = Utils.castView(view, R.id.rl_info_checkout, "field 'rl_info_checkout'", RelativeLayout.class);
    viewRlInfoCheckout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showInfoo();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so its fields can still be cleared after this.target is nulled.
    CheckoutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_parent_view = null;
    target.tv_secondary_instruction = null;
    target.fl_data_view = null;
    target.iv_no_pending_process = null;
    target.rv_pending_processes = null;
    target.ll_btn_layout = null;
    target.btn_attempted = null;
    target.btn_completed = null;
    target.rl_info_checkout = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // target.
    viewBtnAttempted.setOnClickListener(null);
    viewBtnAttempted = null;
    viewBtnCompleted.setOnClickListener(null);
    viewBtnCompleted = null;
    viewRlInfoCheckout.setOnClickListener(null);
    viewRlInfoCheckout = null;
  }
}
