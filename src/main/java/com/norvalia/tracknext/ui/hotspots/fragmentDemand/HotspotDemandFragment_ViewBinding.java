/*
 * Wires the views of a hotspot demand fragment's layout into that fragment's fields and later
 * releases them. The constructor looks up each id under the given root view and assigns the result
 * to the matching field. unbind() reverses this by nulling every field it set. The layout must
 * already be inflated when this object is built, and unbind() may be called only once per
 * instance.
 */
package com.norvalia.tracknext.ui.hotspots.fragmentDemand;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public final class HotspotDemandFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind() sets this to null, so this object stops holding
   * the fragment and a second unbind() can be detected.
   */
  private HotspotDemandFragment target;

  public HotspotDemandFragment_ViewBinding(HotspotDemandFragment target, View source) {
    this.target = target;

    // Each lookup uses Butter Knife's required-view helper. It throws an exception naming the
    // quoted field if the id is absent from source or the view is not of the given class, so a
    // layout mismatch surfaces here instead of as a later null.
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
    HotspotDemandFragment target = this.target;
    // Checking and then clearing target makes unbinding one-shot: the first call nulls it, so any
    // later call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
