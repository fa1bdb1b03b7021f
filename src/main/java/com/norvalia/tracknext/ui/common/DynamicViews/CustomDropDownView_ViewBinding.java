/*
 * Fills the four @BindView fields of CustomDropDownView from the views with matching ids under a
 * source view. It is created when that class calls ButterKnife.bind, and findRequiredViewAsType
 * fails if a view is missing or has the wrong type. unbind nulls those fields again.
 */
package com.norvalia.tracknext.ui.common.DynamicViews;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public class CustomDropDownView_ViewBinding implements Unbinder {
  private CustomDropDownView target;

  public CustomDropDownView_ViewBinding(CustomDropDownView target, View source) {
    this.target = target;

    target.atvDropdown = Utils.findRequiredViewAsType(source, R.id.atv_dropdown, "field 'atvDropdown'", AutoCompleteTextView.class);
    target.til = Utils.findRequiredViewAsType(source, R.id.til_heading_dropdown, "field 'til'", TextInputLayout.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_content_dropdown, "field 'mainContainer'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading_indicator, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CustomDropDownView target = this.target;
    // unbind may run only once; this.target is cleared below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atvDropdown = null;
    target.til = null;
    target.mainContainer = null;
    target.progressBar = null;
  }
}
