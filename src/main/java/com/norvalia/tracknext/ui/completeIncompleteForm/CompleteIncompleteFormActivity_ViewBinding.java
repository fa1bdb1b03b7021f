/*
 * Connects CompleteIncompleteFormActivity's six view fields to views under the given root and
 * clears them again on unbind. Every lookup is required, so a missing id or a view of another type
 * throws during construction.
 */
package com.norvalia.tracknext.ui.completeIncompleteForm;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.ui.custom.CustomViewPager;

import butterknife.internal.Utils;

public class CompleteIncompleteFormActivity_ViewBinding implements Unbinder {
  private CompleteIncompleteFormActivity target;

  public CompleteIncompleteFormActivity_ViewBinding(CompleteIncompleteFormActivity target,
      View source) {
    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", FrameLayout.class);
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loadingText, "field 'loadingText'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.od_view_pager, "field 'mViewPager'", CustomViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.od_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mToolbar'", Toolbar.class);
    // The shadow is bound as a plain View because the activity only changes its visibility.
    target.toolbarShadow = Utils.findRequiredView(source, R.id.actionbar_divider_kitkat, "field 'toolbarShadow'");
  }

  @Override
  public void unbind() {
    CompleteIncompleteFormActivity target = this.target;
    // The first call drops the target, so any later call throws IllegalStateException instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, late presenter calls rely on the null checks in showLoading and
    // hideLoading.
    target.loadingLayout = null;
    target.loadingText = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mToolbar = null;
    target.toolbarShadow = null;
  }
}
