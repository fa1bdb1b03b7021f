/*
 * Binds the views of a TripDetailsTabActivity from its root view. These are the toolbar, tab
 * layout, custom view pager, details list, start button, loading overlay and toolbar shadow.
 * unbind clears every one of them. The constructor must precede unbind, and unbind may be called
 * only once.
 */
package com.norvalia.tracknext.ui.trips.tripsDetails;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.ui.custom.CustomViewPager;

import butterknife.internal.Utils;

public final class TripDetailsTabActivity_ViewBinding implements Unbinder {
  private TripDetailsTabActivity target;

  public TripDetailsTabActivity_ViewBinding(TripDetailsTabActivity target, View source) {
    this.target = target;

    // Every typed lookup here is required and throws if the id is absent from source or the found
    // view is not the given class.
    target.rvTripDetails = Utils.findRequiredViewAsType(source, R.id.rvTripDetails, "field 'rvTripDetails'", RecyclerView.class);
    target.btnStartTrip = Utils.findRequiredViewAsType(source, R.id.btnStartTrip, "field 'btnStartTrip'", Button.class);
    target.parentTripDetails = Utils.findRequiredViewAsType(source, R.id.parent_trip_details, "field 'parentTripDetails'", RelativeLayout.class);
    // Here the toolbar comes from R.id.layout_toolbar, not R.id.toolbar, so the layout must supply
    // a Toolbar under that id.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mToolbar'", Toolbar.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", FrameLayout.class);
    // The pager must be the app's CustomViewPager; a plain ViewPager at this id would fail the
    // class check.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.trip_details_view_pager, "field 'mViewPager'", CustomViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.trip_details_tabs, "field 'mTabLayout'", TabLayout.class);
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loadingText, "field 'loadingText'", TextView.class);
    // findRequiredView checks only that the view exists, without any type check, so toolbarShadow
    // may be any View.
    target.toolbarShadow = Utils.findRequiredView(source, R.id.actionbar_divider_kitkat, "field 'toolbarShadow'");
  }

  @Override
  public void unbind() {
    TripDetailsTabActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // With target cleared, any second unbind throws the exception above.
    this.target = null;

    // After these assignments every bound field is null, and the activity must not use these views
    // without a check.
    target.rvTripDetails = null;
    target.btnStartTrip = null;
    target.parentTripDetails = null;
    target.mToolbar = null;
    target.loadingLayout = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.loadingText = null;
    target.toolbarShadow = null;
  }
}
