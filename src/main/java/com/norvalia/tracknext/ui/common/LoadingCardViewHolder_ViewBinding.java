/*
 * Binds three plain views of a LoadingCardViewHolder by id and clears them on unbind(), which may
 * run only once.
 */
package com.norvalia.tracknext.ui.common;

import android.view.View;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public class LoadingCardViewHolder_ViewBinding implements Unbinder {
  private LoadingCardViewHolder target;

  public LoadingCardViewHolder_ViewBinding(LoadingCardViewHolder target, View source) {
    this.target = target;

    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    // The field view3 is bound to the horizontal_line_view id, not to an id named view3.
    target.view3 = Utils.findRequiredView(source, R.id.horizontal_line_view, "field 'view3'");
  }

  @Override
  public void unbind() {
    LoadingCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
  }
}
