/*
 * Wires five views of a BreakScheduleFragment from a root view into the fragment's fields: the
 * schedule list, parent layout, scroll view, and the no-breaks container and text. unbind later
 * sets all five back to null. The constructor must run first, and unbind is allowed only once per
 * binding.
 */
package com.norvalia.tracknext.ui.trips.tripsDetails.FragmentBreakSchedule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public final class BreakScheduleFragment_ViewBinding implements Unbinder {
  private BreakScheduleFragment target;

  public BreakScheduleFragment_ViewBinding(BreakScheduleFragment target, View source) {
    this.target = target;

    // Every lookup here is required: ButterKnife throws if source lacks the id or the view is not
    // of the given class. The quoted field name appears in that error message.
    target.llSchedule = Utils.findRequiredViewAsType(source, R.id.llSchedule, "field 'llSchedule'", LinearLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.breakScheduleParentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.svSchedule, "field 'scrollView'", ScrollView.class);
    target.llNoBreaksAvailable = Utils.findRequiredViewAsType(source, R.id.ll_no_break_available, "field 'llNoBreaksAvailable'", LinearLayout.class);
    target.tvNoBreaksAvailable = Utils.findRequiredViewAsType(source, R.id.tv_no_break_available, "field 'tvNoBreaksAvailable'", TextView.class);
  }

  @Override
  public void unbind() {
    BreakScheduleFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes any later unbind fail fast with the exception above.
    this.target = null;

    // From here on the fragment's view fields are null, so fragment code running after unbind must
    // not touch them without a check.
    target.llSchedule = null;
    target.parentLayout = null;
    target.scrollView = null;
    target.llNoBreaksAvailable = null;
    target.tvNoBreaksAvailable = null;
  }
}
