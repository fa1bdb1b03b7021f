/*
 * Connects CreateOrderActivity's view fields to its layout: a constructor looks each view up by id
 * under the given root and assigns it to the target, and unbind() sets the same fields back to
 * null.
 */
package com.norvalia.tracknext.ui.addOrder.mile;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvalia.tracknext.R;

/**
 * Binds the views of CreateOrderActivity's @BindView fields; unbind() clears them and may run only once.
 */
public final class CreateOrderActivity_ViewBinding implements Unbinder {
  private CreateOrderActivity target;

  public CreateOrderActivity_ViewBinding(CreateOrderActivity target, View source) {
    this.target = target;
    // A required lookup: if the id is missing from the layout or the view has another type,
    // binding fails here instead of leaving the field null.
    target.createOdrToolbar = Utils.findRequiredViewAsType(source, R.id.create_odr_toolbar, "field 'createOdrToolbar'", Toolbar.class);
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolBarTitle'", TextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
    target.viewOverlay = Utils.findRequiredView(source, R.id.view_overlay, "field 'viewOverlay'");
  }

  public CreateOrderActivity_ViewBinding(CreateOrderActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    CreateOrderActivity target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.createOdrToolbar = null;
    target.mToolBarTitle = null;
    target.pbLoading = null;
    target.parentLayout = null;
    target.viewOverlay = null;
  }
}
