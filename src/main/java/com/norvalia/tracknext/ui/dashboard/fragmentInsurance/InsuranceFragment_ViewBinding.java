/*
 * Binds four views of the insurance screen from a root view into an InsuranceFragment and nulls
 * them on unbind, after which the binding cannot be reused.
 */
package com.norvalia.tracknext.ui.dashboard.fragmentInsurance;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public final class InsuranceFragment_ViewBinding implements Unbinder {
  private InsuranceFragment target;

  public InsuranceFragment_ViewBinding(InsuranceFragment target, View source) {
    this.target = target;

    // Every id, including insurance_expire for the image field, is a required lookup. A missing
    // view, or a view of another type, throws IllegalStateException during construction.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.tvInsurance = Utils.findRequiredViewAsType(source, R.id.insurance_text, "field 'tvInsurance'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", FrameLayout.class);
    target.ivInsuranceExpire = Utils.findRequiredViewAsType(source, R.id.insurance_expire, "field 'ivInsuranceExpire'", ImageView.class);
  }

  @Override
  public void unbind() {
    InsuranceFragment target = this.target;
    // Throws on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.tvInsurance = null;
    target.loadingLayout = null;
    target.ivInsuranceExpire = null;
  }
}
