/*
 * Butter Knife binding for the order-details tab activity: the constructor finds the view pager,
 * tab layout and toolbar under the given root and stores them in the activity's fields, and
 * unbind() later clears those fields.
 */
package com.norvalia.tracknext.ui.customerOrderDetails;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public final class CustomerOrderDetailsTabActivity_ViewBinding implements Unbinder {
  private CustomerOrderDetailsTabActivity target;

  public CustomerOrderDetailsTabActivity_ViewBinding(CustomerOrderDetailsTabActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its ID is absent or the view has another type, and the quoted field
    // name goes into that message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CustomerOrderDetailsTabActivity target = this.target;
    // A second unbind() throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mToolbar = null;
  }
}
