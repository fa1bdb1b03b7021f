/*
 * Binds the three CustomCalendarView view fields to their views by resource id, and clears them
 * again on unbind, in the form ButterKnife uses for its binding classes.
 */
package com.norvalia.tracknext.ui.common.DynamicViews;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public class CustomCalendarView_ViewBinding implements Unbinder {
  private CustomCalendarView target;

  /**
   * Each lookup throws if the id is missing or the view has another type, and the error names the
   * field.
   */
  public CustomCalendarView_ViewBinding(CustomCalendarView target, View source) {
    this.target = target;

    target.valueText = Utils.findRequiredViewAsType(source, R.id.et_value_calendar_view, "field 'valueText'", EditText.class);
    target.tilHeading = Utils.findRequiredViewAsType(source, R.id.til_heading, "field 'tilHeading'", TextInputLayout.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_content_calender_view, "field 'mainContainer'", RelativeLayout.class);
  }

  @Override public void unbind() {
    CustomCalendarView target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.valueText = null;
    target.tilHeading = null;
    target.mainContainer = null;
  }
}
