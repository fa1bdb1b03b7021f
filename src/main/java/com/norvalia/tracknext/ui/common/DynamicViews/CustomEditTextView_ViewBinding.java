/*
 * Fills the til and mainContainer fields of a CustomEditTextView with views looked up by id in a
 * source view, and on unbind clears both fields and drops the target.
 */
package com.norvalia.tracknext.ui.common.DynamicViews;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public class CustomEditTextView_ViewBinding implements Unbinder {
  private CustomEditTextView target;

  public CustomEditTextView_ViewBinding(CustomEditTextView target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes the constructor
    // throw instead of storing null.
    target.til = Utils.findRequiredViewAsType(source, R.id.til_edit_text_view, "field 'til'", TextInputLayout.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_content_edit_text_view, "field 'mainContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CustomEditTextView target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.til = null;
    target.mainContainer = null;
  }
}
