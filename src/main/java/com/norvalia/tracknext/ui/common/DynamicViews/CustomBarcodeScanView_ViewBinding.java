/*
 * Fills the three view fields of a CustomBarcodeScanView from a given root by id, and clears them
 * in unbind(). Each lookup is required, so binding to a root that lacks any of these ids fails
 * instead of leaving a field null.
 */
package com.norvalia.tracknext.ui.common.DynamicViews;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public class CustomBarcodeScanView_ViewBinding implements Unbinder {
  private CustomBarcodeScanView target;

  public CustomBarcodeScanView_ViewBinding(CustomBarcodeScanView target, View source) {
    this.target = target;

    target.tilHeading = Utils.findRequiredViewAsType(source, R.id.til_heading, "field 'tilHeading'", TextInputLayout.class);
    target.etGeoTagValue = Utils.findRequiredViewAsType(source, R.id.et_transactionId, "field 'etGeoTagValue'", EditText.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.main_content_barcode_view, "field 'rlParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CustomBarcodeScanView target = this.target;
    // Target is cleared first, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilHeading = null;
    target.etGeoTagValue = null;
    target.rlParent = null;
  }
}
