/*
 * Fills the five view fields of a CustomEsignView from the views with matching ids inside the
 * source view. On unbind it nulls them and drops the target, so the binding cannot be used again.
 */
package com.norvalia.tracknext.ui.common.DynamicViews;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public class CustomEsignView_ViewBinding implements Unbinder {
    private CustomEsignView target;

    public CustomEsignView_ViewBinding(CustomEsignView target, View source) {
        this.target = target;

        // Every lookup is required, so a layout that lacks any of these ids, or holds a different
        // view type there, makes the constructor throw.
        target.rlEsignContainer = Utils.findRequiredViewAsType(source, R.id.rl_esign_widget, "field 'rlEsignContainer'", RelativeLayout.class);
        target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading_esign, "field 'tvHeading'", TextView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error_esign, "field 'tvError'", TextView.class);
        target.ivEsign = Utils.findRequiredViewAsType(source, R.id.iv_esign_widget, "field 'ivEsign'", ImageView.class);
        target.tvInfoEsign = Utils.findRequiredViewAsType(source, R.id.tv_info_esign, "field 'tvInfoEsign'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomEsignView target = this.target;
        // A second unbind call finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlEsignContainer = null;
        target.tvHeading = null;
        target.tvError = null;
        target.ivEsign = null;
        target.tvInfoEsign = null;
    }
}
