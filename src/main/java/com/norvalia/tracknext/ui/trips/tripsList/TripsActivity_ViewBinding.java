/*
 * Binds seventeen views of a TripsActivity from its root view. These cover the toolbar and its
 * title, the coordinator and app bar, the current-trip panel with its labels and time, the trip
 * map list, the no-data placeholder, the loading overlay and the toolbar shadow. unbind sets every
 * field back to null. Construction must complete before unbind, and unbind may run only once.
 */
package com.norvalia.tracknext.ui.trips.tripsList;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public final class TripsActivity_ViewBinding implements Unbinder {
  private TripsActivity target;

  public TripsActivity_ViewBinding(TripsActivity target, View source) {
    this.target = target;

    // Each typed lookup is required: a missing id or a view of another class throws during
    // construction, so no later field is bound.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mToolBarTitle'", TextView.class);
    // The root must be a CoordinatorLayout and the app bar an AppBarLayout at these ids; any other
    // class fails the type check.
    target.clParentLayout = Utils.findRequiredViewAsType(source, R.id.clParentLayout, "field 'clParentLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.llParentCurrentTrip = Utils.findRequiredViewAsType(source, R.id.llParentCurrentTrip, "field 'llParentCurrentTrip'", LinearLayout.class);
    target.rlCurrentTrip = Utils.findRequiredViewAsType(source, R.id.rlCurrentTrip, "field 'rlCurrentTrip'", RelativeLayout.class);
    target.lblCurrentTrip = Utils.findRequiredViewAsType(source, R.id.lblCurrentTrip, "field 'lblCurrentTrip'", TextView.class);
    target.lblRemainingTrip = Utils.findRequiredViewAsType(source, R.id.lblRemainingTrip, "field 'lblRemainingTrip'", TextView.class);
    target.tvCurrentTrip = Utils.findRequiredViewAsType(source, R.id.tvCurrentTrip, "field 'tvCurrentTrip'", TextView.class);
    target.tvCurrentTripTime = Utils.findRequiredViewAsType(source, R.id.tvCurrentTripTime, "field 'tvCurrentTripTime'", TextView.class);
    // rvTripMaps must be a RecyclerView. An adapter or layout manager is not set here and must be
    // attached by the activity.
    target.rvTripMaps = Utils.findRequiredViewAsType(source, R.id.rvTripMaps, "field 'rvTripMaps'", RecyclerView.class);
    // The no-data container, image and text are bound as three separate required views, so the
    // layout must provide all of them, even when the list has data.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loadingText, "field 'loadingText'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", FrameLayout.class);
    // Only the presence of the shadow view is checked, not its type, so toolbarShadow is held as a
    // plain View.
    target.toolbarShadow = Utils.findRequiredView(source, R.id.actionbar_divider_kitkat, "field 'toolbarShadow'");
  }

  @Override
  public void unbind() {
    TripsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a repeated unbind throw rather than run again.
    this.target = null;

    // Every field set in the constructor is nulled here, so activity code that runs after unbind
    // must not dereference these views.
    target.mToolbar = null;
    target.mToolBarTitle = null;
    target.clParentLayout = null;
    target.appBarLayout = null;
    target.llParentCurrentTrip = null;
    target.rlCurrentTrip = null;
    target.lblCurrentTrip = null;
    target.lblRemainingTrip = null;
    target.tvCurrentTrip = null;
    target.tvCurrentTripTime = null;
    target.rvTripMaps = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.loadingText = null;
    target.loadingLayout = null;
    target.toolbarShadow = null;
  }
}
