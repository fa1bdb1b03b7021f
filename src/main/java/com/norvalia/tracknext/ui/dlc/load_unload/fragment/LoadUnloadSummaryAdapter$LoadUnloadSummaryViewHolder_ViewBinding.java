/*
 * Binds the four row views of a LoadUnloadSummaryViewHolder when it is constructed and clears them
 * again in unbind. The constructor looks each id up in the row view and casts it to the field's
 * type. unbind works once: a second call finds the target already cleared and throws.
 */
package com.norvalia.tracknext.ui.dlc.load_unload.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public class LoadUnloadSummaryAdapter$LoadUnloadSummaryViewHolder_ViewBinding implements Unbinder  {

  private LoadUnloadSummaryAdapter.LoadUnloadSummaryViewHolder target;

  public LoadUnloadSummaryAdapter$LoadUnloadSummaryViewHolder_ViewBinding(
      LoadUnloadSummaryAdapter.LoadUnloadSummaryViewHolder target, View view) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description when an id is missing from
    // the inflated row, so the row layout must contain all four ids.
    target.ll_main_view = Utils.findRequiredViewAsType(view, R.id.ll_main_view, "field 'll_main_view'", LinearLayout.class);
    target.tv_order_no = Utils.findRequiredViewAsType(view, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_crate_count = Utils.findRequiredViewAsType(view, R.id.tv_crate_count, "field 'tv_crate_count'", TextView.class);
    target.tv_crate_status = Utils.findRequiredViewAsType(view, R.id.tv_crate_status, "field 'tv_crate_status'", TextView.class);
  }

  @Override
  public void unbind() {
    LoadUnloadSummaryAdapter.LoadUnloadSummaryViewHolder target = this.target;
    // Clearing target before the fields are nulled is what makes a repeat call reach this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_main_view = null;
    target.tv_order_no = null;
    target.tv_crate_count = null;
    target.tv_crate_status = null;
  }
}
