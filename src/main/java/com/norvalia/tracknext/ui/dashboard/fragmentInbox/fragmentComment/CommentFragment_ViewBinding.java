/*
 * Binds the comment list, its empty-state layout, the placeholder image and the no-comments text
 * from a root view into a CommentFragment, and clears them on unbind.
 */
package com.norvalia.tracknext.ui.dashboard.fragmentInbox.fragmentComment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public final class CommentFragment_ViewBinding implements Unbinder {
  private CommentFragment target;

  public CommentFragment_ViewBinding(CommentFragment target, View source) {
    this.target = target;

    // All four lookups are required, so the layout passed as source must contain each id with a
    // matching view type or construction throws IllegalStateException.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.llEmptyState = Utils.findRequiredViewAsType(source, R.id.llEmptyState, "field 'llEmptyState'", LinearLayout.class);
    target.emptyPlaceholder = Utils.findRequiredViewAsType(source, R.id.emptyPlaceholder, "field 'emptyPlaceholder'", ImageView.class);
    target.tvNoComments = Utils.findRequiredViewAsType(source, R.id.tv_no_comments, "field 'tvNoComments'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind throws rather than running twice.
    this.target = null;

    target.recyclerView = null;
    target.llEmptyState = null;
    target.emptyPlaceholder = null;
    target.tvNoComments = null;
  }
}
