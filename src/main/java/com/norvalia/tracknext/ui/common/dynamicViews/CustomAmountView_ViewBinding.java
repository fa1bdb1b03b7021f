/*
 * Binds CustomAmountView's text input layout and main container from an inflated view, and clears
 * both fields on unbind.
 */
package com.norvalia.tracknext.ui.common.dynamicViews;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.norvalia.tracknext.R;

import butterknife.internal.Utils;
import com.norvalia.tracknext.ui.common.dynamicViews.CustomAmountView;

public final class CustomAmountView_ViewBinding implements Unbinder {
  private CustomAmountView target;

  public CustomAmountView_ViewBinding(CustomAmountView target, View view) {
    this.target = target;

    // The lookup throws if either id is missing or has the wrong view type, so the layout must
    // contain both.
    target.til = Utils.findRequiredViewAsType(view, R.id.til_edit_text_view, "field 'til'", TextInputLayout.class);
    target.mainContainer = Utils.findRequiredViewAsType(view, R.id.main_content_edit_text_view, "field 'mainContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CustomAmountView target = this.target;
    // A second unbind throws instead of passing silently, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.til = null;
    target.mainContainer = null;
  }
}
