/*
 * Fills the hint layout, the edit text and the parent layout of a CustomGeoTagView from views
 * found by id in the source view. On unbind it nulls all three and releases the target.
 */
package com.norvalia.tracknext.ui.common.DynamicViews;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public class CustomGeoTagView_ViewBinding implements Unbinder {
    private CustomGeoTagView target;

    public CustomGeoTagView_ViewBinding(CustomGeoTagView target, View source) {
        this.target = target;

        // Each required lookup throws on a missing id or a view of another type rather than
        // storing null.
        target.tilHeading = Utils.findRequiredViewAsType(source, R.id.til_heading, "field 'tilHeading'", TextInputLayout.class);
        target.etGeoTagValue = Utils.findRequiredViewAsType(source, R.id.et_custom_geotag_view, "field 'etGeoTagValue'", EditText.class);
        target.rlParent = Utils.findRequiredViewAsType(source, R.id.main_content_geotag_view, "field 'rlParent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CustomGeoTagView target = this.target;
        // Unbinding twice throws, because the first call already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tilHeading = null;
        target.etGeoTagValue = null;
        target.rlParent = null;
    }
}
