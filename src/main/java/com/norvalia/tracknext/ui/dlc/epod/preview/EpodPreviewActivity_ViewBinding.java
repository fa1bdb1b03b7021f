/*
 * Binds nineteen fields of an EpodPreviewActivity to views in its layout and nulls them again in
 * unbind, attaching no listeners. All lookups are optional, so a missing id leaves the field null.
 * A view present under the id but of a different type throws IllegalStateException during
 * construction. The fields are those of EpodPreviewActivityCamera2_ViewBinding except textureView,
 * though listed in a slightly different order.
 */
package com.norvalia.tracknext.ui.dlc.epod.preview;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public class EpodPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value means the binding has been released.
   */
  private EpodPreviewActivity target;

  public EpodPreviewActivity_ViewBinding(EpodPreviewActivity target, View view) {
    this.target = target;

    target.parentLayout = Utils.findOptionalViewAsType(view, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    // The string argument only labels error messages; the field actually written is the one on the
    // left, so ib_back filling back comes from this assignment, not from any lookup by string.
    target.back = Utils.findOptionalViewAsType(view, R.id.ib_back, "field 'back'", ImageButton.class);
    target.tv_done = Utils.findOptionalViewAsType(view, R.id.tv_done, "field 'tv_done'", TextView.class);
    target.ib_retake = Utils.findOptionalViewAsType(view, R.id.ib_retake, "field 'ib_retake'", ImageButton.class);
    target.ib_takeMoreImage = Utils.findOptionalViewAsType(view, R.id.ib_takeMoreImage, "field 'ib_takeMoreImage'", ImageButton.class);
    target.ib_delete = Utils.findOptionalViewAsType(view, R.id.ib_delete, "field 'ib_delete'", ImageButton.class);
    target.captureImage = Utils.findOptionalViewAsType(view, R.id.button_capture, "field 'captureImage'", ImageButton.class);
    target.captionEditText = Utils.findOptionalViewAsType(view, R.id.et_caption, "field 'captionEditText'", EditText.class);
    target.tv_images = Utils.findOptionalViewAsType(view, R.id.tv_images, "field 'tv_images'", TextView.class);
    target.cameraPreview = Utils.findOptionalViewAsType(view, R.id.camera_preview, "field 'cameraPreview'", FrameLayout.class);
    // fl_button_capture, captionLayout, mycustom_gallery, gallery_horizontalscrollview and
    // flash_effect_layout also map to fields with different names; renaming an id requires
    // changing the R.id reference here, while the quoted field name only affects message text.
    target.captureImageButtonLayout = Utils.findOptionalViewAsType(view, R.id.fl_button_capture, "field 'captureImageButtonLayout'", FrameLayout.class);
    target.ll_thumbnail_done = Utils.findOptionalViewAsType(view, R.id.ll_thumbnail_done, "field 'll_thumbnail_done'", LinearLayout.class);
    target.rl_capture = Utils.findOptionalViewAsType(view, R.id.rl_capture, "field 'rl_capture'", RelativeLayout.class);
    target.imagePreview = Utils.findOptionalViewAsType(view, R.id.imagePreview, "field 'imagePreview'", ImageView.class);
    target.captionEditLayout = Utils.findOptionalViewAsType(view, R.id.captionLayout, "field 'captionEditLayout'", LinearLayout.class);
    target.customSingleRowgalleryLayout = Utils.findOptionalViewAsType(view, R.id.mycustom_gallery, "field 'customSingleRowgalleryLayout'", LinearLayout.class);
    target.horizontalScrollingGallery = Utils.findOptionalViewAsType(view, R.id.gallery_horizontalscrollview, "field 'horizontalScrollingGallery'", HorizontalScrollView.class);
    target.flashEffectRelativeLayout = Utils.findOptionalViewAsType(view, R.id.flash_effect_layout, "field 'flashEffectRelativeLayout'", RelativeLayout.class);
    // rl_done is bound last here but fifteenth in the Camera2 binding; the order has no effect
    // because each lookup is independent.
    target.rl_done = Utils.findOptionalViewAsType(view, R.id.rl_done, "field 'rl_done'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EpodPreviewActivity target = this.target;
    // A second unbind throws here rather than silently re-nulling fields, because the first call
    // cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.back = null;
    target.tv_done = null;
    target.ib_retake = null;
    target.ib_takeMoreImage = null;
    target.ib_delete = null;
    target.captureImage = null;
    target.captionEditText = null;
    target.tv_images = null;
    target.cameraPreview = null;
    target.captureImageButtonLayout = null;
    target.ll_thumbnail_done = null;
    target.rl_capture = null;
    target.imagePreview = null;
    target.captionEditLayout = null;
    target.customSingleRowgalleryLayout = null;
    target.horizontalScrollingGallery = null;
    target.flashEffectRelativeLayout = null;
    target.rl_done = null;
  }
}
