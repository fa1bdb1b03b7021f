/*
 * Binds the views of a hotspot supply fragment's layout to that fragment's fields and clears them
 * again on request. The constructor resolves fifteen ids under the root view passed in and stores
 * each result in a field of the fragment. unbind() nulls those same fifteen fields. The fragment
 * must already have its layout inflated when this object is built, and each instance can be
 * unbound a single time.
 */
package com.norvalia.tracknext.ui.hotspots.fragmentSupply;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public final class HotspotSupplyFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind(). Clearing it drops this object's
   * reference to the fragment and marks the bindings as released.
   */
  private HotspotSupplyFragment target;

  public HotspotSupplyFragment_ViewBinding(HotspotSupplyFragment target, View source) {
    this.target = target;

    // If the id is missing from source, or the found view cannot be cast to the listed class,
    // Butter Knife's helper throws with the quoted field name in its message. So once construction
    // succeeds, every field set here is non-null.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", CoordinatorLayout.class);
    target.bottomTitle = Utils.findRequiredViewAsType(source, R.id.bottom_title, "field 'bottomTitle'", TextView.class);
    target.bottomDescription = Utils.findRequiredViewAsType(source, R.id.bottom_description, "field 'bottomDescription'", TextView.class);
    target.bottomUnavailableTitle = Utils.findRequiredViewAsType(source, R.id.bottom_unavailable_title, "field 'bottomUnavailableTitle'", TextView.class);
    target.bottomUnavailableDescription = Utils.findRequiredViewAsType(source, R.id.bottom_unavailable_description, "field 'bottomUnavailableDescription'", TextView.class);
    target.tv_hotspot_unavailable = Utils.findRequiredViewAsType(source, R.id.tv_hotspot_unavailable, "field 'tv_hotspot_unavailable'", TextView.class);
    target.imagesLayout = Utils.findRequiredViewAsType(source, R.id.images_layout, "field 'imagesLayout'", RelativeLayout.class);
    target.mapsHotspotRelativeLayout = Utils.findRequiredViewAsType(source, R.id.maps_hotspot_relativeLayout, "field 'mapsHotspotRelativeLayout'", RelativeLayout.class);
    target.mainHotspotUnavailable = Utils.findRequiredViewAsType(source, R.id.main_hotspot_unavailable, "field 'mainHotspotUnavailable'", RelativeLayout.class);
    target.bottom_sheet_main = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_main, "field 'bottom_sheet_main'", RelativeLayout.class);
    target.dialog_cancel = Utils.findRequiredViewAsType(source, R.id.dialog_cancel, "field 'dialog_cancel'", ImageView.class);
    target.textView_very_high = Utils.findRequiredViewAsType(source, R.id.textView_very_high, "field 'textView_very_high'", TextView.class);
    target.textView_high = Utils.findRequiredViewAsType(source, R.id.textView_high, "field 'textView_high'", TextView.class);
    target.textView_medium = Utils.findRequiredViewAsType(source, R.id.textView_medium, "field 'textView_medium'", TextView.class);
    target.textView_low = Utils.findRequiredViewAsType(source, R.id.textView_low, "field 'textView_low'", TextView.class);
  }

  @Override
  public void unbind() {
    HotspotSupplyFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException. The field is
    // cleared before the views, and the nulling below works on the local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment holds no references to views from this layout.
    target.parentLayout = null;
    target.bottomTitle = null;
    target.bottomDescription = null;
    target.bottomUnavailableTitle = null;
    target.bottomUnavailableDescription = null;
    target.tv_hotspot_unavailable = null;
    target.imagesLayout = null;
    target.mapsHotspotRelativeLayout = null;
    target.mainHotspotUnavailable = null;
    target.bottom_sheet_main = null;
    target.dialog_cancel = null;
    target.textView_very_high = null;
    target.textView_high = null;
    target.textView_medium = null;
    target.textView_low = null;
  }
}
