/*
 * Assigns a multi-line-item row's order number, crate number and check icon views to its view
 * holder, and clears them in unbind. All three lookups are required, so a row layout missing any
 * of these ids fails when the holder is created.
 */
package com.norvalia.tracknext.ui.dlc.load_unload;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public class MultiLineItemDialogAdapter$MultiLineItemViewHolder_ViewBinding implements Unbinder {
  private MultiLineItemDialogAdapter.MultiLineItemViewHolder target;

  public MultiLineItemDialogAdapter$MultiLineItemViewHolder_ViewBinding(MultiLineItemDialogAdapter.MultiLineItemViewHolder target,
      View source) {
    this.target = target;

    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_crate_no = Utils.findRequiredViewAsType(source, R.id.tv_crate_no, "field 'tv_crate_no'", TextView.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
  }

  @Override
  public void unbind() {
    MultiLineItemDialogAdapter.MultiLineItemViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_no = null;
    target.tv_crate_no = null;
    target.iv_check = null;
  }
}
