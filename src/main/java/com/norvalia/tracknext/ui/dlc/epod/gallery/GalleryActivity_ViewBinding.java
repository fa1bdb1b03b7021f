/*
 * Binds a GalleryActivity's fields to views in its layout and clears them again in unbind, with no
 * click handling. Three lookups are required and throw if their id is missing. The other six are
 * optional and leave the field null, so the activity must cope with those being absent.
 */
package com.norvalia.tracknext.ui.dlc.epod.gallery;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public final class GalleryActivity_ViewBinding implements Unbinder {
  private GalleryActivity target;

  public GalleryActivity_ViewBinding(GalleryActivity target, View view) {
    this.target = target;

    target.gvImages = Utils.findRequiredViewAsType(view, R.id.gv_images, "field 'gvImages'", GridView.class);
    target.ivNoMedia = Utils.findRequiredViewAsType(view, R.id.iv_no_media, "field 'ivNoMedia'", ImageView.class);
    // From here on, an absent id yields null, but a view present under the id with the wrong type
    // still throws; toolbarIcon at the end goes back to a required lookup even though the lookups
    // just before it are optional.
    target.llBottomContainer = Utils.findOptionalViewAsType(view, R.id.ll_BottomContainer, "field 'llBottomContainer'", LinearLayout.class);
    target.btGalleryOk = Utils.findOptionalViewAsType(view, R.id.bt_GalleryOk, "field 'btGalleryOk'", Button.class);
    target.parentLayout = Utils.findOptionalViewAsType(view, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    target.customToolbarGallery = Utils.findOptionalViewAsType(view, R.id.custom_toolbar_gallery, "field 'customToolbarGallery'", Toolbar.class);
    target.toolbarTitle = Utils.findOptionalViewAsType(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarIconLayout = Utils.findOptionalViewAsType(view, R.id.toolbar_icon_layout, "field 'toolbarIconLayout'", LinearLayout.class);
    target.toolbarIcon = Utils.findRequiredViewAsType(view, R.id.toolbar_icon, "field 'toolbarIcon'", ImageButton.class);
  }

  @Override
  public void unbind() {
    GalleryActivity target = this.target;
    // A second unbind throws because the first one cleared this.target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

    target.gvImages = null;
    target.ivNoMedia = null;
    target.llBottomContainer = null;
    target.btGalleryOk = null;
    target.parentLayout = null;
    target.customToolbarGallery = null;
    target.toolbarTitle = null;
    target.toolbarIconLayout = null;
    target.toolbarIcon = null;
  }
}
