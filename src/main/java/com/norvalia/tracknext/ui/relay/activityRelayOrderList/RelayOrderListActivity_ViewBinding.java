/*
 * Binds the relay order-list activity's views into its fields and hooks three of them to activity
 * methods: the proceed button calls relayTransferToDeliveryBoy, the scan text calls
 * openBarcodeScan and the animation layout calls openCoachMarks. Those three views are also kept
 * here so unbind can detach their click listeners after nulling the activity's fields.
 */
package com.norvalia.tracknext.ui.relay.activityRelayOrderList;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class RelayOrderListActivity_ViewBinding implements Unbinder {
	private RelayOrderListActivity target;

	/**
	 * Kept apart from the activity's fields because unbind nulls those fields first and still
	 * needs these views to remove their listeners.
	 */
	private View btnProceedView;
	private View tvScanView;
	private View animationLayoutView;

	public RelayOrderListActivity_ViewBinding(RelayOrderListActivity target, View source) {
		this.target = target;

		target.toolbarShadow = Utils.findRequiredView(source, R.id.actionbar_divider_kitkat, "field 'toolbarShadow'");
		target.parent_layout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parent_layout'", RelativeLayout.class);
		target.relay_toolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'relay_toolbar'", Toolbar.class);
		target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mToolBarTitle'", TextView.class);
		View view;
		// The view is fetched once as a plain View for the listener, then cast to Button for the
		// field; castView throws if the view under btn_proceed is not a Button.
		view = Utils.findRequiredView(source, R.id.btn_proceed, "field 'btn_proceed' and method 'relayTransferToDeliveryBoy'");
		target.btn_proceed = Utils.castView(view, R.id.btn_proceed, "field 'btn_proceed'", Button.class);
		btnProceedView = view;
		// DebouncingOnClickListener drops clicks that arrive in quick succession; the listener
		// captures target, which is why unbind must remove it.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.relayTransferToDeliveryBoy();
			}
		});
		target.rv_orders = Utils.findRequiredViewAsType(source, R.id.rv_orders, "field 'rv_orders'", RecyclerView.class);
		target.tvOrdersSelected = Utils.findRequiredViewAsType(source, R.id.tv_orders_selected, "field 'tvOrdersSelected'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tvScan, "field 'tvScan' and method 'openBarcodeScan'");
		target.tvScan = Utils.castView(view, R.id.tvScan, "field 'tvScan'", TextView.class);
		tvScanView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.openBarcodeScan();
			}
		});
		target.tv_select_label = Utils.findRequiredViewAsType(source, R.id.tv_select_label, "field 'tv_select_label'", TextView.class);
		view = Utils.findRequiredView(source, R.id.animationLayout, "field 'animationLayout' and method 'openCoachMarks'");
		target.animationLayout = Utils.castView(view, R.id.animationLayout, "field 'animationLayout'", LinearLayout.class);
		animationLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.openCoachMarks();
			}
		});
	}

	@Override
	public void unbind() {
		RelayOrderListActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared first so a second unbind throws at the check above rather than reaching the
		// listener views nulled below.
		this.target = null;

		target.toolbarShadow = null;
		target.parent_layout = null;
		target.relay_toolbar = null;
		target.mToolBarTitle = null;
		target.btn_proceed = null;
		target.rv_orders = null;
		target.tvOrdersSelected = null;
		target.tvScan = null;
		target.tv_select_label = null;
		target.animationLayout = null;

		// Removing the listeners breaks the link from each view to the activity through the
		// captured target, so views outliving the binding do not keep the activity reachable.
		btnProceedView.setOnClickListener(null);
		btnProceedView = null;
		tvScanView.setOnClickListener(null);
		tvScanView = null;
		animationLayoutView.setOnClickListener(null);
		animationLayoutView = null;
	}
}
