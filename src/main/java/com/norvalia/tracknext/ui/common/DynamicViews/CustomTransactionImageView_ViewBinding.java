/*
 * Binding class that ButterKnife.bind uses for CustomTransactionImageView. The constructor looks
 * up each annotated view by its resource id under the given source view and assigns it to the
 * target's fields, and unbind clears every one of those fields again.
 */
package com.norvalia.tracknext.ui.common.DynamicViews;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public class CustomTransactionImageView_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the same instance; set to null once unbind has run.
   */
  private CustomTransactionImageView target;

  /**
   * Each lookup is required: Utils.findRequiredViewAsType throws when the id is missing under
   * source or the view has another type, naming the field in the message. Since source may be the
   * inflated layout or a tagged subtree, all sixteen ids must exist inside it.
   */
  public CustomTransactionImageView_ViewBinding(CustomTransactionImageView target, View source) {
    this.target = target;

    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_transaction_image_view, "field 'rlParent'", RelativeLayout.class);
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.lblProofOfDeposit, "field 'tvHeading'", TextView.class);
    target.tvHeading2 = Utils.findRequiredViewAsType(source, R.id.lblProofOfDeposit2, "field 'tvHeading2'", TextView.class);
    target.iv_camera_s = Utils.findRequiredViewAsType(source, R.id.iv_camera_s, "field 'iv_camera_s'", ImageView.class);
    target.iv_gallery_s = Utils.findRequiredViewAsType(source, R.id.iv_gallery_s, "field 'iv_gallery_s'", ImageView.class);
    target.iv_camera_l = Utils.findRequiredViewAsType(source, R.id.iv_camera_l, "field 'iv_camera_l'", ImageView.class);
    target.iv_gallery_l = Utils.findRequiredViewAsType(source, R.id.iv_gallery_l, "field 'iv_gallery_l'", ImageView.class);
    target.ll_small = Utils.findRequiredViewAsType(source, R.id.ll_small, "field 'll_small'", LinearLayout.class);
    target.ll_proofImageView = Utils.findRequiredViewAsType(source, R.id.ll_proofImageView, "field 'll_proofImageView'", LinearLayout.class);
    target.rl_large_camera = Utils.findRequiredViewAsType(source, R.id.rl_large_camera, "field 'rl_large_camera'", RelativeLayout.class);
    target.rl_image_preview = Utils.findRequiredViewAsType(source, R.id.rl_image_preview, "field 'rl_image_preview'", RelativeLayout.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error_image_widget, "field 'tvError'", TextView.class);
    target.llDynamicView = Utils.findRequiredViewAsType(source, R.id.ll_add_view, "field 'llDynamicView'", LinearLayout.class);
    target.imgProofView1 = Utils.findRequiredViewAsType(source, R.id.img_proofSmallView1, "field 'imgProofView1'", ImageView.class);
    target.imgProofView2 = Utils.findRequiredViewAsType(source, R.id.img_proofSmallView2, "field 'imgProofView2'", ImageView.class);
    target.imgProofView3 = Utils.findRequiredViewAsType(source, R.id.img_proofSmallView3, "field 'imgProofView3'", ImageView.class);
  }

  @Override
  public void unbind() {
    CustomTransactionImageView target = this.target;
    // A second unbind fails at once instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the view references; any later use of the widget's views meets
    // null.
    target.rlParent = null;
    target.tvHeading = null;
    target.tvHeading2 = null;
    target.iv_camera_s = null;
    target.iv_gallery_s = null;
    target.iv_camera_l = null;
    target.iv_gallery_l = null;
    target.ll_small = null;
    target.ll_proofImageView = null;
    target.rl_large_camera = null;
    target.rl_image_preview = null;
    target.tvError = null;
    target.llDynamicView = null;
    target.imgProofView1 = null;
    target.imgProofView2 = null;
    target.imgProofView3 = null;
  }
}
