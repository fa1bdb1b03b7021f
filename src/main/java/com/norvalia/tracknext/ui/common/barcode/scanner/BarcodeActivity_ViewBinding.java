/*
 * The constructor looks up each view by id in the source and stores it in the activity's fields,
 * then fetches five views again to set debounced click listeners that call the activity's handler
 * methods. Those five views are kept in this binding's own fields because unbind nulls the
 * activity's fields first and still has to remove the listeners afterwards. Every lookup is
 * required, so the layout must hold each id listed here.
 */
package com.norvalia.tracknext.ui.common.barcode.scanner;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.norvalia.tracknext.R;
import com.norvalia.tracknext.ui.common.barcode.camera.CameraSourcePreview;
import com.norvalia.tracknext.ui.common.barcode.camera.GraphicOverlay;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/** ButterKnife's binding of BarcodeActivity: its @BindView fields and @OnClick methods. */
public final class BarcodeActivity_ViewBinding implements Unbinder {
  private BarcodeActivity target;

  /**
   * One per click binding, held only so unbind can clear its listener.
   */
  private View ivCloseView;
  private View ivInfraScanView;
  private View iv_flashView;
  private View iv_multi_barcodeView;
  private View btn_cancelView;

  public BarcodeActivity_ViewBinding(final BarcodeActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes ButterKnife throw IllegalStateException
    // quoting the field description, so the activity fails at bind time rather than later.
    target.cl_parent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'cl_parent'", RelativeLayout.class);
    target.rlCameraScan = Utils.findRequiredViewAsType(source, R.id.rlCameraScan, "field 'rlCameraScan'", RelativeLayout.class);
    target.rlBarcodeScan = Utils.findRequiredViewAsType(source, R.id.rlBarcodeScan, "field 'rlBarcodeScan'", RelativeLayout.class);
    // blurredLayout is bound to the topLayout id, as a plain View.
    target.blurredLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'blurredLayout'", View.class);
    target.iv_flash = Utils.findRequiredViewAsType(source, R.id.iv_flash, "field 'iv_flash'", ImageView.class);
    target.iv_multi_barcode = Utils.findRequiredViewAsType(source, R.id.iv_multi_barcode, "field 'iv_multi_barcode'", ImageView.class);
    target.tv_barcode_info = Utils.findRequiredViewAsType(source, R.id.tv_barcode_info, "field 'tv_barcode_info'", TextView.class);
    target.view_scanning_line = Utils.findRequiredViewAsType(source, R.id.view_scanning_line, "field 'view_scanning_line'", View.class);
    target.tvBlurredText = Utils.findRequiredViewAsType(source, R.id.tvBlurredText, "field 'tvBlurredText'", TextView.class);
    // fingerprintAnimationView comes from the fingerprintImage id, as a Lottie view.
    target.fingerprintAnimationView = Utils.findRequiredViewAsType(source, R.id.fingerprintImage, "field 'fingerprintAnimationView'", LottieAnimationView.class);
    target.mPreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mPreview'", CameraSourcePreview.class);
    target.mGraphicOverlay = Utils.findRequiredViewAsType(source, R.id.graphicOverlay, "field 'mGraphicOverlay'", GraphicOverlay.class);
    target.iv_target = Utils.findRequiredViewAsType(source, R.id.iv_target, "field 'iv_target'", ImageView.class);
    target.ivInfraScan = Utils.findRequiredViewAsType(source, R.id.ivInfraScan, "field 'ivInfraScan'", ImageView.class);
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    target.rlScanOrderCountView = Utils.findRequiredViewAsType(source, R.id.rlScanOrderCountView, "field 'rlScanOrderCountView'", RelativeLayout.class);
    target.lblScannedOrders = Utils.findRequiredViewAsType(source, R.id.lblScannedOrders, "field 'lblScannedOrders'", TextView.class);
    target.btnCountCancel = Utils.findRequiredViewAsType(source, R.id.btnCountCancel, "field 'btnCountCancel'", Button.class);
    target.tvScannedOrdersCount = Utils.findRequiredViewAsType(source, R.id.tvScannedOrdersCount, "field 'tvScannedOrdersCount'", TextView.class);
    // Reused for each click target in turn; each is saved to its own field before the next lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'closeScannerScreen'");
    ivCloseView = view;
    // ButterKnife's debouncing listener ignores a click that follows another before the main
    // thread has handled the first, so a double tap calls closeScannerScreen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeScannerScreen();
      }
    });
    // ivInfraScan, iv_flash, iv_multi_barcode and btn_cancel are found a second time here for
    // their handlers, the same views as the fields above; ivClose is the only click target with no
    // field.
    view = Utils.findRequiredView(source, R.id.ivInfraScan, "method 'infraScanClick'");
    ivInfraScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.infraScanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_flash, "method 'onFlashClick'");
    iv_flashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFlashClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_multi_barcode, "method 'onMultiBarcodeScanClicked'");
    iv_multi_barcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMultiBarcodeScanClicked();
      }
    });
    // btn_cancel calls onCancelBtnClicked; btnCountCancel, bound above, gets no handler here.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelBtnClicked'");
    btn_cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Only the first call gets past this check, because target is nulled further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.cl_parent = null;
    target.rlCameraScan = null;
    target.rlBarcodeScan = null;
    target.blurredLayout = null;
    target.iv_flash = null;
    target.iv_multi_barcode = null;
    target.tv_barcode_info = null;
    target.view_scanning_line = null;
    target.tvBlurredText = null;
    target.fingerprintAnimationView = null;
    target.mPreview = null;
    target.mGraphicOverlay = null;
    target.iv_target = null;
    target.ivInfraScan = null;
    target.btn_cancel = null;
    target.rlScanOrderCountView = null;
    target.lblScannedOrders = null;
    target.btnCountCancel = null;
    target.tvScannedOrdersCount = null;
    target = null;

    // Listeners are removed through the saved views because the activity's fields are already null
    // by this point.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivInfraScanView.setOnClickListener(null);
    ivInfraScanView = null;
    iv_flashView.setOnClickListener(null);
    iv_flashView = null;
    iv_multi_barcodeView.setOnClickListener(null);
    iv_multi_barcodeView = null;
    btn_cancelView.setOnClickListener(null);
    btn_cancelView = null;
  }
}
