/*
 * Connects an EpodFragment to its inflated layout. The constructor finds eighteen views by
 * resource id and writes each into a fragment field. It also gives six of them debounced click
 * listeners that call back into the fragment's handlers. unbind undoes this once, nulling the
 * fields and detaching the listeners. Every lookup is required, so a layout missing any of these
 * ids makes construction throw instead of leaving a field null.
 */
package com.norvalia.tracknext.ui.dlc.epod.fragmentEpod;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class EpodFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind, where a null value signals a
   * repeated call.
   */
  private EpodFragment target;

  /**
   * The six click-view fields keep each view that got a listener so unbind can remove it;
   * otherwise the listener, which holds the fragment, would stay attached to the view.
   */
  private View cameraLClickView;

  private View cameraSClickView;

  private View galleryLClickView;

  private View gallerySClickView;

  private View proceedClickView;

  private View infoClickView;

  /**
   * target is final because the anonymous listeners capture it; they call the parameter rather
   * than this.target, so only removing the listeners cuts their link to the fragment.
   */
  public EpodFragment_ViewBinding(final EpodFragment target, View view) {
    this.target = target;

    target.tv_pod_label = Utils.findRequiredViewAsType(view, R.id.tv_pod_label, "field 'tv_pod_label'", TextView.class);
    target.tv_no_photos_label = Utils.findRequiredViewAsType(view, R.id.tv_no_photos_label, "field 'tv_no_photos_label'", TextView.class);
    // Looking up and casting separately gives two distinct errors: a missing id throws
    // IllegalStateException naming method 'onCameraClickL', and a view of another type throws one
    // naming field 'iv_camera_l'.
    View view2 = Utils.findRequiredView(view, R.id.iv_camera_l, "method 'onCameraClickL'");
    target.iv_camera_l = Utils.castView(view2, R.id.iv_camera_l, "field 'iv_camera_l'", ImageView.class);
    cameraLClickView = view2;
    // Butter Knife's DebouncingOnClickListener shares one static enabled flag across all instances
    // and re-enables it with a post to the main thread, so a second tap on any of these six views
    // before that post runs is ignored.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCameraClickL();
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.iv_camera_s, "method 'onCameraClickS'");
    target.iv_camera_s = Utils.castView(view3, R.id.iv_camera_s, "field 'iv_camera_s'", ImageView.class);
    cameraSClickView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCameraClickS();
      }
    });
    View view4 = Utils.findRequiredView(view, R.id.iv_gallery_l, "method 'onGalleryClickL'");
    target.iv_gallery_l = Utils.castView(view4, R.id.iv_gallery_l, "field 'iv_gallery_l'", ImageView.class);
    galleryLClickView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGalleryClickL();
      }
    });
    View view5 = Utils.findRequiredView(view, R.id.iv_gallery_s, "method 'onGalleryClickS'");
    target.iv_gallery_s = Utils.castView(view5, R.id.iv_gallery_s, "field 'iv_gallery_s'", ImageView.class);
    gallerySClickView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGalleryClickS();
      }
    });
    target.parentLayout = Utils.findRequiredViewAsType(view, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    View view6 = Utils.findRequiredView(view, R.id.bt_proceed, "method 'proceedBtnClicked'");
    target.bt_proceed = Utils.castView(view6, R.id.bt_proceed, "field 'bt_proceed'", Button.class);
    proceedClickView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.proceedBtnClicked();
      }
    });
    target.gv_preview = Utils.findRequiredViewAsType(view, R.id.gv_preview, "field 'gv_preview'", GridView.class);
    target.ll_cam_gal = Utils.findRequiredViewAsType(view, R.id.ll_cam_gal, "field 'll_cam_gal'", LinearLayout.class);
    target.ll_small = Utils.findRequiredViewAsType(view, R.id.ll_small, "field 'll_small'", LinearLayout.class);
    View view7 = Utils.findRequiredView(view, R.id.ll_info, "method 'showInfoo'");
    target.ll_info = Utils.castView(view7, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    infoClickView = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showInfoo();
      }
    });
    target.ll_gallery_s = Utils.findRequiredViewAsType(view, R.id.ll_gallery_s, "field 'll_gallery_s'", LinearLayout.class);
    target.tv_camera = Utils.findRequiredViewAsType(view, R.id.tv_camera, "field 'tv_camera'", TextView.class);
    target.tv_gallery = Utils.findRequiredViewAsType(view, R.id.tv_gallery, "field 'tv_gallery'", TextView.class);
    target.tv_camera_l = Utils.findRequiredViewAsType(view, R.id.tv_camera_l, "field 'tv_camera_l'", TextView.class);
    target.tv_gallery_l = Utils.findRequiredViewAsType(view, R.id.tv_gallery_l, "field 'tv_gallery_l'", TextView.class);
    target.ll_gallery_l = Utils.findRequiredViewAsType(view, R.id.ll_gallery_l, "field 'll_gallery_l'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EpodFragment target = this.target;
    // Clearing this.target first makes a second call throw here; without it the repeat would hit a
    // NullPointerException on the already-nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

    target.tv_pod_label = null;
    target.tv_no_photos_label = null;
    target.iv_camera_l = null;
    target.iv_camera_s = null;
    target.iv_gallery_l = null;
    target.iv_gallery_s = null;
    target.parentLayout = null;
    target.bt_proceed = null;
    target.gv_preview = null;
    target.ll_cam_gal = null;
    target.ll_small = null;
    target.ll_info = null;
    target.ll_gallery_s = null;
    target.tv_camera = null;
    target.tv_gallery = null;
    target.tv_camera_l = null;
    target.tv_gallery_l = null;
    target.ll_gallery_l = null;

    // The click views are never null at this point, since the constructor either assigned all six
    // or threw before the binding existed.
    cameraLClickView.setOnClickListener(null);
    cameraLClickView = null;
    cameraSClickView.setOnClickListener(null);
    cameraSClickView = null;
    galleryLClickView.setOnClickListener(null);
    galleryLClickView = null;
    gallerySClickView.setOnClickListener(null);
    gallerySClickView = null;
    proceedClickView.setOnClickListener(null);
    proceedClickView = null;
    infoClickView.setOnClickListener(null);
    infoClickView = null;
  }
}
