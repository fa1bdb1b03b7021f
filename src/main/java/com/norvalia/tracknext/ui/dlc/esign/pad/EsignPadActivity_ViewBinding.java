/*
 * Connects the signature pad screen's views to fields of the activity, and routes taps on the
 * refresh image, cancel image and done button to activity methods. unbind undoes all of it. The
 * three clickable views are remembered so their listeners can be removed later; the other views
 * are only assigned.
 */
package com.norvalia.tracknext.ui.dlc.esign.pad;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.ui.custom.signaturePad.SignaturePad;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class EsignPadActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as already released.
   */
  private EsignPadActivity target;

  private View refreshClickView;

  private View cancelClickView;

  private View doneClickView;

  public EsignPadActivity_ViewBinding(final EsignPadActivity activity, View source) {
    target = activity;

    View view;
    activity.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    // b_refreshImage is typed as ImageView, so the layout view with this id must be an ImageView
    // or castView fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.b_refreshImage, "field 'b_refreshImage' and method 'onRefreshClick'");
    activity.b_refreshImage = Utils.castView(view, R.id.b_refreshImage, "field 'b_refreshImage'", ImageView.class);
    refreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onRefreshClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_cancel, "field 'ib_cancel' and method 'onClearClick'");
    activity.ib_cancel = Utils.castView(view, R.id.ib_cancel, "field 'ib_cancel'", ImageView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClearClick();
      }
    });
    // The done button's field is bt_done but its layout id is bt_save, so both the lookup and the
    // cast here use R.id.bt_save.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'bt_done' and method 'onDoneClick'");
    activity.bt_done = Utils.castView(view, R.id.bt_save, "field 'bt_done'", Button.class);
    doneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onDoneClick();
      }
    });
    // All six lookups in this constructor are required, so a missing id fails construction rather
    // than leaving a field null.
    activity.mSignaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'mSignaturePad'", SignaturePad.class);
    activity.tv_tooltip = Utils.findRequiredViewAsType(source, R.id.tv_tooltip, "field 'tv_tooltip'", TextView.class);
  }

  @Override
  public void unbind() {
    EsignPadActivity target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.b_refreshImage = null;
    target.ib_cancel = null;
    target.bt_done = null;
    target.mSignaturePad = null;
    target.tv_tooltip = null;

    // Each DebouncingOnClickListener captures the activity, so detaching them stops the views from referencing
    // it.
    refreshClickView.setOnClickListener(null);
    refreshClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    doneClickView.setOnClickListener(null);
    doneClickView = null;
  }
}
