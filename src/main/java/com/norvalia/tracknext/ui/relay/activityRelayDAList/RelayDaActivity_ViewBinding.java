/*
 * Fills the relay DA activity's view fields from its layout: parent layout, toolbar, title,
 * toolbar shadow, rider list, loading overlay and text, and the no-rider layout and text; unbind
 * sets them all back to null. Every id must be present in source with the expected type, or
 * construction throws.
 */
package com.norvalia.tracknext.ui.relay.activityRelayDAList;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public final class RelayDaActivity_ViewBinding implements Unbinder {
	/**
	 * Set by the constructor and cleared by the first unbind; a second unbind finds it null and
	 * throws.
	 */
	private RelayDaActivity target;

	public RelayDaActivity_ViewBinding(RelayDaActivity target, View source) {
		this.target = target;

		target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
		target.transferToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'transferToolbar'", Toolbar.class);
		target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mToolBarTitle'", TextView.class);
		target.rvDeliveryBoy = Utils.findRequiredViewAsType(source, R.id.rv_deliveryBoy, "field 'rvDeliveryBoy'", RecyclerView.class);
		target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", FrameLayout.class);
		target.loadingText = Utils.findRequiredViewAsType(source, R.id.loadingText, "field 'loadingText'", TextView.class);
		// Plain findRequiredView with no type check, so the shadow can be any View.
		target.toolbarShadow = Utils.findRequiredView(source, R.id.actionbar_divider_kitkat, "field 'toolbarShadow'");
		target.rlNoRider = Utils.findRequiredViewAsType(source, R.id.rl_no_rider, "field 'rlNoRider'", RelativeLayout.class);
		target.tvNoRider = Utils.findRequiredViewAsType(source, R.id.tv_no_rider, "field 'tvNoRider'", TextView.class);
	}

	@Override
	public void unbind() {
		RelayDaActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After this the activity references none of the bound views.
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
