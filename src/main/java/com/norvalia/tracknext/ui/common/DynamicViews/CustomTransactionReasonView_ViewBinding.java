/*
 * Binding class that ButterKnife.bind uses for CustomTransactionReasonView, looking up its four
 * views by id under the source view and clearing them on unbind.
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

public class CustomTransactionReasonView_ViewBinding implements Unbinder {
  private CustomTransactionReasonView target;

  /**
   * Each lookup throws when the id is missing under source or has another type, so a tagged
   * subtree passed in must hold all four views.
   */
  public CustomTransactionReasonView_ViewBinding(CustomTransactionReasonView target, View source) {
    this.target = target;

    target.atvDropdown = Utils.findRequiredViewAsType(source, R.id.atv_dropdown, "field 'atvDropdown'", AutoCompleteTextView.class);
    target.til = Utils.findRequiredViewAsType(source, R.id.til_heading_dropdown, "field 'til'", TextInputLayout.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_content_dropdown, "field 'mainContainer'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading_indicator, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CustomTransactionReasonView target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atvDropdown = null;
    target.til = null;
    target.mainContainer = null;
    target.progressBar = null;
  }
}
