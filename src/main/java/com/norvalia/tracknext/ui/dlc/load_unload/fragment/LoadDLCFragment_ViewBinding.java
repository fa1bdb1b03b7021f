/*
 * Finds the fragment's views in a root view, stores them in the fragment's fields, and connects
 * taps on four of those views to the fragment's handler methods. The constructor does all lookups
 * and listener wiring in one pass. unbind reverses it by nulling the fragment's fields and
 * detaching the listeners. The fragment reference and the four clickable views are the state that
 * the constructor and unbind share. unbind works once per binding, and a second call throws.
 */
package com.norvalia.tracknext.ui.dlc.load_unload.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoadDLCFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private LoadDLCFragment target;

  /**
   * The clickable views are kept here, apart from the fragment's fields, so unbind can still reach
   * them to remove their listeners after the fragment's fields are cleared.
   */
  private View viewTvScan;

  private View viewTvSelectAll;

  private View viewBtnProceed;

  private View viewLlInfo;

  /**
   * Every lookup is required, so if the layout lacks any id, construction stops with an exception
   * whose message contains the quoted field description. Any fields assigned before that lookup
   * keep their values.
   */
  public LoadDLCFragment_ViewBinding(final LoadDLCFragment target, View source) {
    this.target = target;

    View view;
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent_view, "field 'rlParent'", RelativeLayout.class);
    target.tvUpdateOrder = Utils.findRequiredViewAsType(source, R.id.tvUpdateOrder, "field 'tvUpdateOrder'", TextView.class);
    target.tvUpdateOrderLabel = Utils.findRequiredViewAsType(source, R.id.tvUpdateOrderLabel, "field 'tvUpdateOrderLabel'", TextView.class);
    target.tv_no_items = Utils.findRequiredViewAsType(source, R.id.tv_no_items, "field 'tv_no_items'", TextView.class);
    target.rv_crates = Utils.findRequiredViewAsType(source, R.id.rv_crates, "field 'rv_crates'", RecyclerView.class);
    target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    target.ll_header_label = Utils.findRequiredViewAsType(source, R.id.ll_header_label, "field 'll_header_label'", LinearLayout.class);
    target.rl_order_label = Utils.findRequiredViewAsType(source, R.id.rl_order_label, "field 'rl_order_label'", RelativeLayout.class);
    target.rl_crate_label = Utils.findRequiredViewAsType(source, R.id.rl_crate_label, "field 'rl_crate_label'", RelativeLayout.class);
    target.rl_item_label = Utils.findRequiredViewAsType(source, R.id.rl_item_label, "field 'rl_item_label'", RelativeLayout.class);
    target.rl_manifest_label = Utils.findRequiredViewAsType(source, R.id.rl_manifest_label, "field 'rl_manifest_label'", RelativeLayout.class);
    target.ll_order_label = Utils.findRequiredViewAsType(source, R.id.ll_order_label, "field 'll_order_label'", LinearLayout.class);
    target.ll_crate_label = Utils.findRequiredViewAsType(source, R.id.ll_crate_label, "field 'll_crate_label'", LinearLayout.class);
    target.ll_item_label = Utils.findRequiredViewAsType(source, R.id.ll_item_label, "field 'll_item_label'", LinearLayout.class);
    target.ll_manifest_label = Utils.findRequiredViewAsType(source, R.id.ll_manifest_label, "field 'll_manifest_label'", LinearLayout.class);
    target.tv_orders_count = Utils.findRequiredViewAsType(source, R.id.tv_orders_count, "field 'tv_orders_count'", TextView.class);
    target.tv_crates_count = Utils.findRequiredViewAsType(source, R.id.tv_crates_count, "field 'tv_crates_count'", TextView.class);
    target.tv_lineitems_count = Utils.findRequiredViewAsType(source, R.id.tv_lineitems_count, "field 'tv_lineitems_count'", TextView.class);
    target.tv_manifest_count = Utils.findRequiredViewAsType(source, R.id.tv_manifest_count, "field 'tv_manifest_count'", TextView.class);
    target.tv_instruction = Utils.findRequiredViewAsType(source, R.id.tv_instruction, "field 'tv_instruction'", TextView.class);
    // The description names both the field and the click method, so a missing view reports both in
    // its error.
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tv_scan' and method 'scanClicked'");
    // castView checks that the view found is a TextView before assigning it, and its error names
    // only the field.
    target.tv_scan = Utils.castView(view, R.id.tv_scan, "field 'tv_scan'", TextView.class);
    viewTvScan = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a fast double tap calls scanClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tv_select_all' and method 'onSelectAllClicked'");
    target.tv_select_all = Utils.castView(view, R.id.tv_select_all, "field 'tv_select_all'", TextView.class);
    viewTvSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAllClicked();
      }
    });
    // The proceed button is wired the same way, and its taps go to btnProceedClicked.
    view = Utils.findRequiredView(source, R.id.btn_proceed, "field 'btn_proceed' and method 'btnProceedClicked'");
    target.btn_proceed = Utils.castView(view, R.id.btn_proceed, "field 'btn_proceed'", Button.class);
    viewBtnProceed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnProceedClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info, "field 'll_info' and method 'showInfoo'");
    // ll_info is cast to ConstraintLayout, so the layout's ll_info element must be that type.
    target.ll_info = Utils.castView(view, R.id.ll_info, "field 'll_info'", ConstraintLayout.class);
    viewLlInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInfoo();
      }
    });
  }

  @Override
  public void unbind() {
    LoadDLCFragment target = this.target;
    // A cleared target shows that unbind already ran, so a second call fails here before touching
    // any views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is cleared before the fields, so this binding stops holding the
    // fragment even though the local copy is still used below.
    this.target = null;

    // Nulling the fields releases the fragment's references to the view tree. Code in the fragment
    // that runs after unbind will see null here.
    target.rlParent = null;
    target.tvUpdateOrder = null;
    target.tvUpdateOrderLabel = null;
    target.tv_no_items = null;
    target.rv_crates = null;
    target.ll_header = null;
    target.ll_header_label = null;
    target.rl_order_label = null;
    target.rl_crate_label = null;
    target.rl_item_label = null;
    target.rl_manifest_label = null;
    target.ll_order_label = null;
    target.ll_crate_label = null;
    target.ll_item_label = null;
    target.ll_manifest_label = null;
    target.tv_orders_count = null;
    target.tv_crates_count = null;
    target.tv_lineitems_count = null;
    target.tv_manifest_count = null;
    target.tv_instruction = null;
    target.tv_scan = null;
    target.tv_select_all = null;
    target.btn_proceed = null;
    target.ll_info = null;

    // Removing the listeners stops the lambdas, which capture the target, from keeping the
    // fragment reachable through the views. Dropping the stored views then releases this binding's
    // hold on them.
    viewTvScan.setOnClickListener(null);
    viewTvScan = null;
    viewTvSelectAll.setOnClickListener(null);
    viewTvSelectAll = null;
    viewBtnProceed.setOnClickListener(null);
    viewBtnProceed = null;
    viewLlInfo.setOnClickListener(null);
    viewLlInfo = null;
  }
}
