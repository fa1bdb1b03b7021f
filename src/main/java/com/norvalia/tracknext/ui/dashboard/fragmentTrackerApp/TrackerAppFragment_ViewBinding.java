/*
 * Finds the welcome screen's six views by id in the given root view, stores them in the fragment's
 * fields, and clears them on unbind.
 */
package com.norvalia.tracknext.ui.dashboard.fragmentTrackerApp;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public class TrackerAppFragment_ViewBinding implements Unbinder {
  private TrackerAppFragment target;

  public TrackerAppFragment_ViewBinding(TrackerAppFragment target, View source) {
    this.target = target;

    // Every view here is required. A missing id or a wrong view type throws during construction,
    // so the layout must contain all six ids for binding to succeed.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", FrameLayout.class);
    target.logoLayout = Utils.findRequiredViewAsType(source, R.id.logoLayout, "field 'logoLayout'", LinearLayout.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.nameLayout, "field 'nameLayout'", LinearLayout.class);
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.logoImage, "field 'logoImage'", ImageView.class);
    target.logoText = Utils.findRequiredViewAsType(source, R.id.logoText, "field 'logoText'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    TrackerAppFragment target = this.target;
    // Clearing target first means a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.logoLayout = null;
    target.nameLayout = null;
    target.logoImage = null;
    target.logoText = null;
    target.tvMessage = null;
  }
}
