/*
 * Butter Knife binding for the dashboard activity. The constructor looks up thirty-one views under
 * the given root and stores each in an activity field. They include the toolbar and its title
 * parts, the drawer and navigation view, tabs and view pager, bottom navigation, break and sync
 * banners, a loading overlay, a weather panel with its animation, and a map image. unbind() nulls
 * the same thirty-one fields.
 */
package com.norvalia.tracknext.ui.dashboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.ui.custom.CustomViewPager;
import com.norvalia.tracknext.ui.custom.bottomsheet.BottomSheetLayout;

import butterknife.internal.Utils;

/**
 * Unlike the other bindings in these files, this class is not final, so it can be subclassed.
 */
public class DashboardActivity_ViewBinding implements Unbinder {
  private DashboardActivity target;

  public DashboardActivity_ViewBinding(DashboardActivity target, View source) {
    this.target = target;

    // Lookups run top to bottom. The first missing or mistyped view throws, and the fields bound
    // before it stay assigned.
    target.rl_content_weather = Utils.findRequiredViewAsType(source, R.id.rl_content_weather, "field 'rl_content_weather'", RelativeLayout.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    // parentLayout must be the custom BottomSheetLayout, and viewPager below must be the custom
    // CustomViewPager; a plain layout widget under those IDs fails the type check.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", BottomSheetLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Several fields read IDs with other names: mToolBarTitle from action_bar_title, viewPager
    // from viewpagerOrders and tabLayout from tabs.
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'mToolBarTitle'", TextView.class);
    target.actionBarItemCount = Utils.findRequiredViewAsType(source, R.id.action_bar_item_count, "field 'actionBarItemCount'", TextView.class);
    // The only untyped lookup: toolbarShadow gets a plain View, so any widget type under this ID
    // passes.
    target.toolbarShadow = Utils.findRequiredView(source, R.id.actionbar_divider_kitkat, "field 'toolbarShadow'");
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'fragmentContainer'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpagerOrders, "field 'viewPager'", CustomViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.bottom_navigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottom_navigation'", BottomNavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
    // llOnBreakBanner is a RelativeLayout despite its ll prefix, while llSyncBanner and llBanners
    // are LinearLayouts; the layout file must match these types.
    target.llOnBreakBanner = Utils.findRequiredViewAsType(source, R.id.llOnBreakBanner, "field 'llOnBreakBanner'", RelativeLayout.class);
    target.tvOnBreakBanner = Utils.findRequiredViewAsType(source, R.id.tvOnBreakBanner, "field 'tvOnBreakBanner'", TextView.class);
    target.imgOnBreakBanner = Utils.findRequiredViewAsType(source, R.id.imgOnBreakBanner, "field 'imgOnBreakBanner'", ImageView.class);
    target.llSyncBanner = Utils.findRequiredViewAsType(source, R.id.llSyncBanner, "field 'llSyncBanner'", LinearLayout.class);
    target.tvSyncBanner = Utils.findRequiredViewAsType(source, R.id.tvSyncBanner, "field 'tvSyncBanner'", TextView.class);
    target.imgSyncBanner = Utils.findRequiredViewAsType(source, R.id.imgSyncBanner, "field 'imgSyncBanner'", ImageView.class);
    target.pbSyncBanner = Utils.findRequiredViewAsType(source, R.id.pbSyncBanner, "field 'pbSyncBanner'", ProgressBar.class);
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loadingText, "field 'loadingText'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", FrameLayout.class);
    target.rl_weather = Utils.findRequiredViewAsType(source, R.id.rl_weather, "field 'rl_weather'", RelativeLayout.class);
    // The layout must declare a Lottie LottieAnimationView under this ID, or the type check
    // throws.
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.tv_weather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tv_weather'", TextView.class);
    target.tv_temp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tv_temp'", TextView.class);
    target.tv_heading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tv_heading'", TextView.class);
    target.ib_cancel = Utils.findRequiredViewAsType(source, R.id.ib_cancel, "field 'ib_cancel'", ImageButton.class);
    target.llBanners = Utils.findRequiredViewAsType(source, R.id.llBanners, "field 'llBanners'", LinearLayout.class);
    target.pipMap = Utils.findRequiredViewAsType(source, R.id.pipMap, "field 'pipMap'", ImageView.class);
  }

  @Override
  public void unbind() {
    DashboardActivity target = this.target;
    // A second unbind() throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, in the same order, so the activity holds
    // no views after unbind. Code that runs later must not use them until they are bound again.
    target.rl_content_weather = null;
    target.rl_content = null;
    target.parentLayout = null;
    target.toolbar = null;
    target.mToolBarTitle = null;
    target.actionBarItemCount = null;
    target.toolbarShadow = null;
    target.fragmentContainer = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.bottom_navigation = null;
    target.drawerLayout = null;
    target.navigationView = null;
    target.llOnBreakBanner = null;
    target.tvOnBreakBanner = null;
    target.imgOnBreakBanner = null;
    target.llSyncBanner = null;
    target.tvSyncBanner = null;
    target.imgSyncBanner = null;
    target.pbSyncBanner = null;
    target.loadingText = null;
    target.appBarLayout = null;
    target.loadingLayout = null;
    target.rl_weather = null;
    target.lottieAnimationView = null;
    target.tv_weather = null;
    target.tv_temp = null;
    target.tv_heading = null;
    target.ib_cancel = null;
    target.llBanners = null;
    target.pipMap = null;
  }
}
