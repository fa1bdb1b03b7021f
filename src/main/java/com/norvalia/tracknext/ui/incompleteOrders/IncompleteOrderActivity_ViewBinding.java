/*
 * Connects the views of the incomplete-order screen to its activity's fields and disconnects them
 * in unbind(). The constructor looks up fifteen views under the given root. Fourteen go through
 * Butter Knife's required-view helper, which throws naming the field when an id is missing or of
 * the wrong class, and one goes through a plain findViewById. unbind() nulls all fifteen fields
 * and may run only once.
 */
package com.norvalia.tracknext.ui.incompleteOrders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public final class IncompleteOrderActivity_ViewBinding implements Unbinder {
  private IncompleteOrderActivity target;

  public IncompleteOrderActivity_ViewBinding(IncompleteOrderActivity target, View source) {
    this.target = target;

    // Lookups run in this order, so if one throws, the fields above it are already set and those
    // below are not.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // This lookup skips the required-view check, so the field is simply null when the layout has
    // no view with this id, and the activity must allow for that.
    target.toolbarShadow = source.findViewById(R.id.actionbar_divider_kitkat);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The field name and the layout id differ here; the lookup goes by the id rvCompletedOrder.
    target.rvIncompleteOrder = Utils.findRequiredViewAsType(source, R.id.rvCompletedOrder, "field 'rvIncompleteOrder'", RecyclerView.class);
    target.rlNoOrder = Utils.findRequiredViewAsType(source, R.id.rlNoOrder, "field 'rlNoOrder'", RelativeLayout.class);
    target.tvNoOrder = Utils.findRequiredViewAsType(source, R.id.tv_no_new_order, "field 'tvNoOrder'", TextView.class);
    target.llOnBreakBanner = Utils.findRequiredViewAsType(source, R.id.llOnBreakBanner, "field 'llOnBreakBanner'", RelativeLayout.class);
    target.tvOnBreakBanner = Utils.findRequiredViewAsType(source, R.id.tvOnBreakBanner, "field 'tvOnBreakBanner'", TextView.class);
    target.imgOnBreakBanner = Utils.findRequiredViewAsType(source, R.id.imgOnBreakBanner, "field 'imgOnBreakBanner'", ImageView.class);
    target.llSyncBanner = Utils.findRequiredViewAsType(source, R.id.llSyncBanner, "field 'llSyncBanner'", LinearLayout.class);
    target.tvSyncBanner = Utils.findRequiredViewAsType(source, R.id.tvSyncBanner, "field 'tvSyncBanner'", TextView.class);
    target.imgSyncBanner = Utils.findRequiredViewAsType(source, R.id.imgSyncBanner, "field 'imgSyncBanner'", ImageView.class);
    target.pbSyncBanner = Utils.findRequiredViewAsType(source, R.id.pbSyncBanner, "field 'pbSyncBanner'", ProgressBar.class);
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'mToolBarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    IncompleteOrderActivity target = this.target;
    // Taking a local copy, checking it and clearing this.target first means a repeated unbind()
    // throws IllegalStateException rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to views from the bound layout.
    target.mToolbar = null;
    target.toolbarShadow = null;
    target.parentLayout = null;
    target.swipeRefreshLayout = null;
    target.rvIncompleteOrder = null;
    target.rlNoOrder = null;
    target.tvNoOrder = null;
    target.llOnBreakBanner = null;
    target.tvOnBreakBanner = null;
    target.imgOnBreakBanner = null;
    target.llSyncBanner = null;
    target.tvSyncBanner = null;
    target.imgSyncBanner = null;
    target.pbSyncBanner = null;
    target.mToolBarTitle = null;
  }
}
