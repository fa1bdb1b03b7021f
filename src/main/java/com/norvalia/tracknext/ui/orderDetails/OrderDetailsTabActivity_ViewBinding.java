/*
 * Binds the order details tab activity's views from a root view and clears them on unbind. Every
 * lookup here is required: ButterKnife's findRequiredView and findRequiredViewAsType throw
 * IllegalStateException naming the field when the id is absent, and the typed form also throws
 * when the view has another class. So every listed id must exist in the inflated layout, and once
 * the constructor succeeds no field is null until unbind runs.
 */
package com.norvalia.tracknext.ui.orderDetails;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.ui.custom.CustomViewPager;

import butterknife.internal.Utils;

public class OrderDetailsTabActivity_ViewBinding implements Unbinder {
  private OrderDetailsTabActivity target;

  public OrderDetailsTabActivity_ViewBinding(OrderDetailsTabActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.od_view_pager, "field 'mViewPager'", CustomViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.od_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mToolbar'", Toolbar.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", FrameLayout.class);
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loadingText, "field 'loadingText'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.appBannersRelativeLayout = Utils.findRequiredViewAsType(source, R.id.appBarRelativeLayout, "field 'appBannersRelativeLayout'", RelativeLayout.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    // An untyped required lookup: any view class is accepted, but a missing id still throws.
    target.toolbarShadow = Utils.findRequiredView(source, R.id.actionbar_divider_kitkat, "field 'toolbarShadow'");
  }

  @Override
  public void unbind() {
    OrderDetailsTabActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mToolbar = null;
    target.loadingLayout = null;
    target.loadingText = null;
    target.appBarLayout = null;
    target.appBannersRelativeLayout = null;
    target.rlParent = null;
    target.toolbarShadow = null;
  }
}
