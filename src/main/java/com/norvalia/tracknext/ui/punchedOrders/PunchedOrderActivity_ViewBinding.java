/*
 * Binds the punched-order activity's toolbar, tab bar, title, toolbar shadow and view pager from
 * its inflated layout into the activity's fields, and unbind clears them so the activity no longer
 * holds those views.
 */
package com.norvalia.tracknext.ui.punchedOrders;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public final class PunchedOrderActivity_ViewBinding implements Unbinder {
	private PunchedOrderActivity target;

	public PunchedOrderActivity_ViewBinding(PunchedOrderActivity target, View source) {
		this.target = target;

		// Each lookup is required: ButterKnife throws if the id is absent from source or the view
		// has another type, naming the quoted field in its message.
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbar'", Toolbar.class);
		target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
		target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mToolBarTitle'", TextView.class);
		target.toolbarShadow = Utils.findRequiredView(source, R.id.actionbar_divider_kitkat, "field 'toolbarShadow'");
		target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_punched_orders, "field 'viewPager'", ViewPager.class);
	}

	@Override
	public void unbind() {
		PunchedOrderActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first means a second unbind call sees null and throws instead of
		// clearing twice.
		this.target = null;

		target.toolbar = null;
		target.mTabLayout = null;
		target.mToolBarTitle = null;
		target.toolbarShadow = null;
		target.viewPager = null;
	}
}
