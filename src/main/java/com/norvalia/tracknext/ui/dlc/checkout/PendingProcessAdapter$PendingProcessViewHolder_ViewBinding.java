/*
 * Fills the three text and image fields of a pending-process row holder from its item view and
 * clears them on unbind, which works once and throws on any later call because the target has
 * already been released.
 */
package com.norvalia.tracknext.ui.dlc.checkout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public class PendingProcessAdapter$PendingProcessViewHolder_ViewBinding implements Unbinder {
  private PendingProcessAdapter.PendingProcessViewHolder target;

  public PendingProcessAdapter$PendingProcessViewHolder_ViewBinding(
      PendingProcessAdapter.PendingProcessViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id, so a mismatch fails when the holder is
    // created rather than on its first bind.
    target.tv_process_name = Utils.findRequiredViewAsType(source, R.id.tv_process_name, "field 'tv_process_name'", TextView.class);
    target.tv_mandatory = Utils.findRequiredViewAsType(source, R.id.tv_mandatory, "field 'tv_mandatory'", TextView.class);
    target.iv_process_icon = Utils.findRequiredViewAsType(source, R.id.iv_process_icon, "field 'iv_process_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    PendingProcessAdapter.PendingProcessViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_process_name = null;
    target.tv_mandatory = null;
    target.iv_process_icon = null;
  }
}
