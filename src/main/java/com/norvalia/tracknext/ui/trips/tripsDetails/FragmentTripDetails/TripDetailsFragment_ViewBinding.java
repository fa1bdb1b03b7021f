/*
 * Binds ten views of a TripDetailsFragment from a root view and releases them on unbind. These
 * include the loading overlay, the details list, the start and plan buttons, and the planning
 * progress views with their ripple background. The constructor must finish without a lookup
 * failing before unbind is called, and unbind may run only once.
 */
package com.norvalia.tracknext.ui.trips.tripsDetails.FragmentTripDetails;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.ui.custom.RippleBackground;

import butterknife.internal.Utils;

public final class TripDetailsFragment_ViewBinding implements Unbinder {
  private TripDetailsFragment target;

  public TripDetailsFragment_ViewBinding(TripDetailsFragment target, View source) {
    this.target = target;

    // Each required lookup throws if source has no view with that id or the view is not the stated
    // class. One layout change that drops or retypes any of these ids breaks the whole binding.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", FrameLayout.class);
    target.parent_trip_details = Utils.findRequiredViewAsType(source, R.id.parent_trip_details, "field 'parent_trip_details'", RelativeLayout.class);
    target.btnStartTrip = Utils.findRequiredViewAsType(source, R.id.btnStartTrip, "field 'btnStartTrip'", Button.class);
    target.rvTripDetails = Utils.findRequiredViewAsType(source, R.id.rvTripDetails, "field 'rvTripDetails'", RecyclerView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.clpPlanningProgress = Utils.findRequiredViewAsType(source, R.id.clp_planning_progress, "field 'clpPlanningProgress'", ProgressBar.class);
    // Despite its name, this field is bound to a LinearLayout, so the view with id rl_btnStartTrip
    // must be a LinearLayout or a subclass.
    target.rl_btnStartTrip = Utils.findRequiredViewAsType(source, R.id.rl_btnStartTrip, "field 'rl_btnStartTrip'", LinearLayout.class);
    // The class check uses the app's own RippleBackground view, so the layout must declare that
    // exact custom view type at rippleBgPlanning.
    target.rippleBgPlanning = Utils.findRequiredViewAsType(source, R.id.rippleBgPlanning, "field 'rippleBgPlanning'", RippleBackground.class);
    target.btnPlanTrip = Utils.findRequiredViewAsType(source, R.id.btn_plan_trip, "field 'btnPlanTrip'", Button.class);
    target.rlTripPlannedProgress = Utils.findRequiredViewAsType(source, R.id.rl_trip_planned_progress, "field 'rlTripPlannedProgress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TripDetailsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a second unbind throw instead of silently repeating.
    this.target = null;

    // All ten fields become null, so fragment code that runs after unbind must not assume these
    // views exist.
    target.loadingLayout = null;
    target.parent_trip_details = null;
    target.btnStartTrip = null;
    target.rvTripDetails = null;
    target.tvProgress = null;
    target.clpPlanningProgress = null;
    target.rl_btnStartTrip = null;
    target.rippleBgPlanning = null;
    target.btnPlanTrip = null;
    target.rlTripPlannedProgress = null;
  }
}
