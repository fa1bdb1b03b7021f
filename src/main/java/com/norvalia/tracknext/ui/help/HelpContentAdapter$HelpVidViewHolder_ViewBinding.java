/*
 * Fills the six view fields of a help-row holder from the row view by id, and clears them again on
 * unbind. Each lookup fails straight away if its id is missing from the layout or the view is not
 * of the expected class, so a layout change shows up when the holder is created rather than as a
 * null field later. The holder must be bound once before unbind, and unbind may run only once.
 */
package com.norvalia.tracknext.ui.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public class HelpContentAdapter$HelpVidViewHolder_ViewBinding implements Unbinder {
  private HelpContentAdapter.HelpVidViewHolder target;

  public HelpContentAdapter$HelpVidViewHolder_ViewBinding(HelpContentAdapter.HelpVidViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source, checks the class and throws if either
    // fails; the quoted text only names the field in that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.iv_thumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'iv_thumbnail'", ImageView.class);
    target.shine = Utils.findRequiredViewAsType(source, R.id.shine, "field 'shine'", ImageView.class);
    target.tv_new = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tv_new'", TextView.class);
    target.ivContentAction = Utils.findRequiredViewAsType(source, R.id.ivContentAction, "field 'ivContentAction'", ImageView.class);
  }

  @Override
  public void unbind() {
    HelpContentAdapter.HelpVidViewHolder target = this.target;
    // The first unbind nulls target, so any second call ends here with an exception instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_description = null;
    target.iv_thumbnail = null;
    target.shine = null;
    target.tv_new = null;
    target.ivContentAction = null;
  }
}
