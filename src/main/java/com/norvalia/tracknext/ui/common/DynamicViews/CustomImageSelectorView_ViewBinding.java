/*
 * Connects CustomImageSelectorView's view fields to views in a layout, and releases them later.
 * ButterKnife.bind finds this class for the target and calls the constructor, which looks up each
 * field by its resource id. unbind clears the same seven fields.
 */
package com.norvalia.tracknext.ui.common.DynamicViews;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvalia.tracknext.R;

public class CustomImageSelectorView_ViewBinding implements Unbinder {
  private CustomImageSelectorView target;

  public CustomImageSelectorView_ViewBinding(CustomImageSelectorView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type. The quoted
    // field name goes into that error message.
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_header_image_widget, "field 'tvHeading'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error_image_widget, "field 'tvError'", TextView.class);
    target.ibCamera = Utils.findRequiredViewAsType(source, R.id.ib_camera, "field 'ibCamera'", ImageView.class);
    target.ibGallery = Utils.findRequiredViewAsType(source, R.id.ib_gallery, "field 'ibGallery'", ImageView.class);
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalscrollview_gallery, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
    target.llImageLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_image_capture, "field 'llImageLayout'", LinearLayout.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_image_selctor_parent, "field 'rlParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CustomImageSelectorView target = this.target;
    // A second unbind fails at once, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops this widget's references to the views while the widget object
    // itself lives on.
    target.tvHeading = null;
    target.tvError = null;
    target.ibCamera = null;
    target.ibGallery = null;
    target.mHorizontalScrollView = null;
    target.llImageLayout = null;
    target.rlParent = null;
  }
}
