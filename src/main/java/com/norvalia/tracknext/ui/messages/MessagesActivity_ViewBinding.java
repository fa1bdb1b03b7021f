/*
 * Copies the views of a messages layout into the fields of a MessagesActivity, and clears them
 * again. The constructor looks up each view by id under the given source view and stores it on the
 * target. unbind nulls the same fields and drops the target, so each binding can be unbound once.
 */
package com.norvalia.tracknext.ui.messages;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public final class MessagesActivity_ViewBinding implements Unbinder {
  private MessagesActivity target;

  public MessagesActivity_ViewBinding(MessagesActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has another type. The quoted
    // field name goes into that failure message.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'mToolBarTitle'", TextView.class);
    // The toolbar shadow is looked up with plain findViewById, so unlike the other fields it is
    // left null rather than failing when the layout has no such view.
    target.toolbarShadow = source.findViewById(R.id.actionbar_divider_kitkat);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'fragmentContainer'", LinearLayout.class);
    target.llOnBreakBanner = Utils.findRequiredViewAsType(source, R.id.llOnBreakBanner, "field 'llOnBreakBanner'", RelativeLayout.class);
    target.tvOnBreakBanner = Utils.findRequiredViewAsType(source, R.id.tvOnBreakBanner, "field 'tvOnBreakBanner'", TextView.class);
    target.imgOnBreakBanner = Utils.findRequiredViewAsType(source, R.id.imgOnBreakBanner, "field 'imgOnBreakBanner'", ImageView.class);
    target.llSyncBanner = Utils.findRequiredViewAsType(source, R.id.llSyncBanner, "field 'llSyncBanner'", LinearLayout.class);
    target.tvSyncBanner = Utils.findRequiredViewAsType(source, R.id.tvSyncBanner, "field 'tvSyncBanner'", TextView.class);
    target.imgSyncBanner = Utils.findRequiredViewAsType(source, R.id.imgSyncBanner, "field 'imgSyncBanner'", ImageView.class);
    target.pbSyncBanner = Utils.findRequiredViewAsType(source, R.id.pbSyncBanner, "field 'pbSyncBanner'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MessagesActivity target = this.target;
    // A second call finds the target already null and throws, so callers must unbind exactly once
    // after binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.toolbar = null;
    target.mToolBarTitle = null;
    target.toolbarShadow = null;
    target.fragmentContainer = null;
    target.llOnBreakBanner = null;
    target.tvOnBreakBanner = null;
    target.imgOnBreakBanner = null;
    target.llSyncBanner = null;
    target.tvSyncBanner = null;
    target.imgSyncBanner = null;
    target.pbSyncBanner = null;
  }
}
