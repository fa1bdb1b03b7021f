/*
 * Binds a TripFormActivity's toolbar and toolbar shadow from a root view into the activity's
 * fields, and clears them on unbind. Construction assigns the fields, and unbind may run only once
 * after it.
 */
package com.norvalia.tracknext.ui.tripCustomForm;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public final class TripFormActivity_ViewBinding implements Unbinder {
  private TripFormActivity target;

  public TripFormActivity_ViewBinding(TripFormActivity target, View source) {
    this.target = target;

    // The optional lookup leaves mToolbar null if the layout has no R.id.toolbar, instead of
    // throwing. Plain findViewById on the next line likewise yields null for a missing shadow.
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.toolbarShadow = source.findViewById(R.id.toolbar_shadow);
  }

  @Override
  public void unbind() {
    TripFormActivity target = this.target;
    if (target == null) {
      // A second unbind lands here because target was cleared by the first.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mToolbar = null;
    target.toolbarShadow = null;
  }
}
