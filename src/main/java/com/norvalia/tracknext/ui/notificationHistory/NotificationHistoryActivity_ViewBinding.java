/*
 * Binds the list, swipe-refresh and toolbar views of a NotificationHistoryActivity layout to its
 * fields, and nulls them on unbind. Every lookup here is required, so binding fails on a layout
 * that lacks any of these ids.
 */
package com.norvalia.tracknext.ui.notificationHistory;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public final class NotificationHistoryActivity_ViewBinding implements Unbinder {
  private NotificationHistoryActivity target;

  public NotificationHistoryActivity_ViewBinding(NotificationHistoryActivity target,
      View source) {
    this.target = target;

    target.rv_notifications = Utils.findRequiredViewAsType(source, R.id.rv_notifications, "field 'rv_notifications'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'mToolBarTitle'", TextView.class);
    // Unlike the messages and odometer bindings, the toolbar shadow is required here and is bound
    // as a plain View without a type check.
    target.toolbarShadow = Utils.findRequiredView(source, R.id.actionbar_divider_kitkat, "field 'toolbarShadow'");
  }

  @Override
  public void unbind() {
    NotificationHistoryActivity target = this.target;
    // Clearing the target first makes a repeated unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_notifications = null;
    target.swipeRefreshLayout = null;
    target.parentLayout = null;
    target.mToolbar = null;
    target.mToolBarTitle = null;
    target.toolbarShadow = null;
  }
}
