/*
 * Binds the punched-order fragment's swipe-refresh layout, order list, empty-state layout and
 * text, and parent layout from the fragment's view into its fields; unbind nulls them so the
 * fragment stops referencing those views once it runs.
 */
package com.norvalia.tracknext.ui.punchedOrders.fragmentPunchedOrders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public final class PunchedOrderFragment_ViewBinding implements Unbinder {
	/**
	 * Held only until unbind; null afterwards marks the binding as spent.
	 */
	private PunchedOrderFragment target;

	public PunchedOrderFragment_ViewBinding(PunchedOrderFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing from source or the view is not of the
		// given class, so the layout must contain all five ids.
		target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
		target.rv_punched_orders = Utils.findRequiredViewAsType(source, R.id.rv_punched_orders, "field 'rv_punched_orders'", RecyclerView.class);
		target.rlNoOrder = Utils.findRequiredViewAsType(source, R.id.rlNoOrder, "field 'rlNoOrder'", RelativeLayout.class);
		target.tvNoOrder = Utils.findRequiredViewAsType(source, R.id.tv_no_new_order, "field 'tvNoOrder'", TextView.class);
		target.parent_layout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parent_layout'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
		PunchedOrderFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.swipeRefreshLayout = null;
		target.rv_punched_orders = null;
		target.rlNoOrder = null;
		target.tvNoOrder = null;
		target.parent_layout = null;
	}
}
