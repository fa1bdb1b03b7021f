/*
 * Binds the order-transfer activity's views (the toolbar with its title and shadow, the rider
 * list, a loading overlay with its text, and an empty-state layout and text) into the activity's
 * fields, and unbind releases them. Construction needs the activity's layout already in source,
 * since every lookup is required.
 */
package com.norvalia.tracknext.ui.relay.activityOrderTransfer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public final class OrderTransferActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until the first unbind; that call nulls it so a repeat throws.
	 */
	private OrderTransferActivity target;

	public OrderTransferActivity_ViewBinding(OrderTransferActivity target, View source) {
		this.target = target;

		target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
		target.transferToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'transferToolbar'", Toolbar.class);
		target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mToolBarTitle'", TextView.class);
		target.rvDeliveryBoy = Utils.findRequiredViewAsType(source, R.id.rv_deliveryBoy, "field 'rvDeliveryBoy'", RecyclerView.class);
		target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", FrameLayout.class);
		target.loadingText = Utils.findRequiredViewAsType(source, R.id.loadingText, "field 'loadingText'", TextView.class);
		// toolbarShadow is fetched with findRequiredView and kept as a plain View, so any view
		// type under that id is accepted.
		target.toolbarShadow = Utils.findRequiredView(source, R.id.actionbar_divider_kitkat, "field 'toolbarShadow'");
		target.rlNoRider = Utils.findRequiredViewAsType(source, R.id.rl_no_rider, "field 'rlNoRider'", RelativeLayout.class);
		target.tvNoRider = Utils.findRequiredViewAsType(source, R.id.tv_no_rider, "field 'tvNoRider'", TextView.class);
	}

	@Override
	public void unbind() {
		OrderTransferActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling every field lets the activity drop its view references once unbind returns.
		target.parentLayout = null;
		target.transferToolbar = null;
		target.mToolBarTitle = null;
		target.rvDeliveryBoy = null;
		target.loadingLayout = null;
		target.loadingText = null;
		target.toolbarShadow = null;
		target.rlNoRider = null;
		target.tvNoRider = null;
	}
}
