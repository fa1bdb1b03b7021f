/*
 * Binds the inbox fragment's pager, tabs, divider and floating button from a root view, and nulls
 * them again on unbind.
 */
package com.norvalia.tracknext.ui.dashboard.fragmentInbox;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.ui.custom.CustomViewPager;

import butterknife.internal.Utils;

public final class InboxFragment_ViewBinding implements Unbinder {
  private InboxFragment target;

  public InboxFragment_ViewBinding(InboxFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", CustomViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    // This view is looked up with plain findViewById instead of a required lookup. A layout
    // without this id leaves actionbarDividerKitkat null instead of throwing, so code using it
    // must allow null.
    target.actionbarDividerKitkat = source.findViewById(R.id.actionbar_divider_kitkat);
    target.fabAddOpsManager = Utils.findRequiredViewAsType(source, R.id.fabAddOpsManager, "field 'fabAddOpsManager'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    InboxFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.actionbarDividerKitkat = null;
    target.fabAddOpsManager = null;
  }
}
