/*
 * Binds the no-data text, toolbar, swipe-refresh and list views of an OdometerHistoryActivity
 * layout to its fields, and releases them on unbind. The constructor fills the fields from the
 * source view, and unbind nulls them and the stored target.
 */
package com.norvalia.tracknext.ui.odometerHistory;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public final class OdometerHistoryActivity_ViewBinding implements Unbinder {
  private OdometerHistoryActivity target;

  public OdometerHistoryActivity_ViewBinding(OdometerHistoryActivity target, View source) {
    this.target = target;

    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.parent_layout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parent_layout'", RelativeLayout.class);
    // The toolbar comes from the layout_toolbar id and the title from tv_title. These ids differ
    // from those used by the other history screens.
    target.relay_toolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'relay_toolbar'", Toolbar.class);
    // This is the only optional lookup in this binding, so the shadow field may be null after
    // binding.
    target.toolbarShadow = source.findViewById(R.id.actionbar_divider_kitkat);
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mToolBarTitle'", TextView.class);
    target.swipe_refresh_odometer = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_odometer, "field 'swipe_refresh_odometer'", SwipeRefreshLayout.class);
    target.recycler_view_odometer = Utils.findRequiredViewAsType(source, R.id.recycler_view_odometer, "field 'recycler_view_odometer'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OdometerHistoryActivity target = this.target;
    // A binding that has already been unbound throws here, which stops a stale binding from
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_no_data = null;
    target.parent_layout = null;
    target.relay_toolbar = null;
    target.toolbarShadow = null;
    target.mToolBarTitle = null;
    target.swipe_refresh_odometer = null;
    target.recycler_view_odometer = null;
  }
}
