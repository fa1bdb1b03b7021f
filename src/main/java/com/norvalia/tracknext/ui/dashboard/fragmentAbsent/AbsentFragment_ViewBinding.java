/*
 * Looks up seven views of the absent screen in a given root view and stores each in a field of the
 * AbsentFragment. On unbind it drops the fragment and nulls those fields.
 */
package com.norvalia.tracknext.ui.dashboard.fragmentAbsent;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.ui.custom.SlideButton;

import butterknife.internal.Utils;

public final class AbsentFragment_ViewBinding implements Unbinder {
  private AbsentFragment target;

  public AbsentFragment_ViewBinding(AbsentFragment target, View source) {
    this.target = target;

    // Each lookup is required. If the id is missing from source or the view has another type,
    // ButterKnife's Utils throws IllegalStateException naming the quoted field, and fields bound
    // by earlier lines stay set.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.tvAbsent = Utils.findRequiredViewAsType(source, R.id.absent_text, "field 'tvAbsent'", TextView.class);
    target.slidePresent = Utils.findRequiredViewAsType(source, R.id.slidePresent, "field 'slidePresent'", SlideButton.class);
    target.btnCallManager = Utils.findRequiredViewAsType(source, R.id.btnCallManager, "field 'btnCallManager'", Button.class);
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loadingText, "field 'loadingText'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", FrameLayout.class);
    target.ivAbsent = Utils.findRequiredViewAsType(source, R.id.absent_sofa, "field 'ivAbsent'", ImageView.class);
  }

  @Override
  public void unbind() {
    AbsentFragment target = this.target;
    // Clearing this.target first makes a second unbind call throw instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.tvAbsent = null;
    target.slidePresent = null;
    target.btnCallManager = null;
    target.loadingText = null;
    target.loadingLayout = null;
    target.ivAbsent = null;
  }
}
