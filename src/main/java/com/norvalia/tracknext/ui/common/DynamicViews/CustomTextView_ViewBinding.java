/*
 * Fills CustomTextView's parent layout, label and value fields from a source view by resource id,
 * and clears them on unbind.
 */
package com.norvalia.tracknext.ui.common.DynamicViews;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvalia.tracknext.R;

public class CustomTextView_ViewBinding implements Unbinder {
  private CustomTextView target;

  public CustomTextView_ViewBinding(CustomTextView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the class given, here
    // RelativeLayout for llParent.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", RelativeLayout.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvLabel'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomTextView target = this.target;
    // A second unbind throws, because the first one sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.tvLabel = null;
    target.tvValue = null;
  }
}
