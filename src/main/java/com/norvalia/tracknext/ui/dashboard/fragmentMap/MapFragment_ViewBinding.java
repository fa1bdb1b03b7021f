/*
 * Looks up the MapFragment's views inside a given root view and stores them in the fragment's
 * fields, then clears those fields again on unbind. The constructor does the whole lookup, so the
 * fragment's view fields are usable only between construction and unbind. One binding object
 * serves one bind and unbind cycle.
 */
package com.norvalia.tracknext.ui.dashboard.fragmentMap;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public class MapFragment_ViewBinding implements Unbinder {
  private MapFragment target;

  public MapFragment_ViewBinding(MapFragment target, View source) {
    this.target = target;

    // The first three views are optional: if the layout lacks the id, the field is set to null, so
    // fragment code must null-check givLocationGif, flGPSFix and mParentView.
    target.givLocationGif = Utils.findOptionalViewAsType(source, R.id.givLocationGif, "field 'givLocationGif'", ImageView.class);
    target.flGPSFix = Utils.findOptionalViewAsType(source, R.id.flGPSFix, "field 'flGPSFix'", FrameLayout.class);
    target.mParentView = Utils.findOptionalViewAsType(source, R.id.rl_parent_map, "field 'mParentView'", RelativeLayout.class);
    // The tab layout and all text views are required. A missing id, or a view of another type,
    // makes the lookup throw with the field name in the message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.map_tabs, "field 'mTabLayout'", TabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.tvSuggestion1 = Utils.findRequiredViewAsType(source, R.id.tvSuggestion1, "field 'tvSuggestion1'", TextView.class);
    target.tvSuggestion2 = Utils.findRequiredViewAsType(source, R.id.tvSuggestion2, "field 'tvSuggestion2'", TextView.class);
    target.tvSuggestion3 = Utils.findRequiredViewAsType(source, R.id.tvSuggestion3, "field 'tvSuggestion3'", TextView.class);
    target.tvSuggestion4 = Utils.findRequiredViewAsType(source, R.id.tvSuggestion4, "field 'tvSuggestion4'", TextView.class);
    target.tvSuggestion5 = Utils.findRequiredViewAsType(source, R.id.tvSuggestion5, "field 'tvSuggestion5'", TextView.class);
  }

  @Override
  public void unbind() {
    MapFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.givLocationGif = null;
    target.flGPSFix = null;
    target.mParentView = null;
    target.mTabLayout = null;
    target.tvTitle = null;
    target.tvMessage = null;
    target.tvSuggestion1 = null;
    target.tvSuggestion2 = null;
    target.tvSuggestion3 = null;
    target.tvSuggestion4 = null;
    target.tvSuggestion5 = null;
  }
}
