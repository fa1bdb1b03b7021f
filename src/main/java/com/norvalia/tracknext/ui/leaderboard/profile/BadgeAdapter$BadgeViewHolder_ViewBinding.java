/*
 * Binds a badge row's holder to its layout. The constructor looks up the badge container and the
 * badge icon in the inflated row by id and stores them on the holder, and unbind clears both
 * again. A lookup throws if the id is absent or the view has another type.
 */
package com.norvalia.tracknext.ui.leaderboard.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public class BadgeAdapter$BadgeViewHolder_ViewBinding implements Unbinder {
  private BadgeAdapter.BadgeViewHolder target;

  public BadgeAdapter$BadgeViewHolder_ViewBinding(BadgeAdapter.BadgeViewHolder target, View source) {
    this.target = target;

    target.rlBadge = Utils.findRequiredViewAsType(source, R.id.rlBadge, "field 'rlBadge'", RelativeLayout.class);
    target.ivBadge = Utils.findRequiredViewAsType(source, R.id.ivBadge, "field 'ivBadge'", ImageView.class);
  }

  @Override
  public void unbind() {
    BadgeAdapter.BadgeViewHolder target = this.target;
    // A second unbind throws here, because the line below nulls target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBadge = null;
    target.ivBadge = null;
  }
}
