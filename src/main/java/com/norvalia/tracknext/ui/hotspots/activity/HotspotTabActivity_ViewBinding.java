/*
 * Looks up seven views of HotspotTabActivity by id in the source view and stores them in the
 * activity's fields. Each lookup fails at once if the id is missing or the view has the wrong
 * type. unbind clears every field and the target reference, so a second call throws instead of
 * running again.
 */
package com.norvalia.tracknext.ui.hotspots.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.ui.custom.CustomViewPager;

import butterknife.internal.Utils;

public final class HotspotTabActivity_ViewBinding implements Unbinder {
  private HotspotTabActivity target;

  public HotspotTabActivity_ViewBinding(HotspotTabActivity target, View source) {
    this.target = target;

    // CustomViewPager is the app's own pager class, so the layout must declare that class for this
    // type check to pass.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpagerOrders, "field 'mViewPager'", CustomViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.hotspot_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mToolbar'", Toolbar.class);
    // findRequiredView checks only that the id exists and returns a plain View, which fits a field
    // that needs no specific type.
    target.toolbarShadow = Utils.findRequiredView(source, R.id.actionbar_divider_kitkat, "field 'toolbarShadow'");
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", FrameLayout.class);
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loadingText, "field 'loadingText'", TextView.class);
  }

  @Override
  public void unbind() {
    HotspotTabActivity target = this.target;
    // target becomes null after the first unbind, so only one unbind can succeed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mToolbar = null;
    target.toolbarShadow = null;
    target.parentLayout = null;
    target.loadingLayout = null;
    target.loadingText = null;
  }
}
