/*
 * Copies three views found under a source view into a DisableAppActivity's fields, and on unbind
 * sets those fields back to null and drops the activity reference.
 */
package com.norvalia.tracknext.ui.disableApp;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public final class DisableAppActivity_ViewBinding implements Unbinder {
  private DisableAppActivity target;

  public DisableAppActivity_ViewBinding(DisableAppActivity target, View source) {
    this.target = target;

    // Optional lookups leave a field null when the layout has no such id rather than throwing.
    target.parentLayout = Utils.findOptionalViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.imgStaticLogo = Utils.findOptionalViewAsType(source, R.id.imgStaticLogo, "field 'imgStaticLogo'", ImageView.class);
    target.tvMessage = Utils.findOptionalViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    DisableAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any second unbind fail the check above.
    this.target = null;

    target.parentLayout = null;
    target.imgStaticLogo = null;
    target.tvMessage = null;
  }
}
