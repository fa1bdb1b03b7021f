/*
 * Connects the profile screen's views to the fields of a ProfileActivity and disconnects them
 * again. The constructor looks each view up by id in the given root view and stores it on the
 * target. unbind() nulls every one of those fields and can succeed only once per binding.
 */
package com.norvalia.tracknext.ui.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public final class ProfileActivity_ViewBinding implements Unbinder {
    private ProfileActivity target;

    /**
     * Each optional lookup leaves its field null when the layout has no view with that id, so the
     * activity must cope with missing views.
     */
    public ProfileActivity_ViewBinding(ProfileActivity target, View view) {
        this.target = target;
        target.mToolbar = Utils.findOptionalViewAsType(view, R.id.layout_toolbar, "field 'mToolbar'", Toolbar.class);
        // Uses plain findViewById, unlike its neighbours, so this view gets no type check.
        target.toolbarShadow = view.findViewById(R.id.actionbar_divider_kitkat);
        target.parentLayout = Utils.findOptionalViewAsType(view, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
        target.lblReportingBranch = Utils.findOptionalViewAsType(view, R.id.lblReportingBranch
                , "field 'lblReportingBranch'", TextView.class);
        target.tvReportingBranch = Utils.findOptionalViewAsType(view, R.id.tvReportingBranch
                , "field 'tvReportingBranch'", TextView.class);
        target.tvReportingBranchAddress = Utils.findOptionalViewAsType(view, R.id.tvReportingBranchAddress
                , "field 'tvReportingBranchAddress'", TextView.class);
        target.tvStatus = Utils.findOptionalViewAsType(view, R.id.tvStatus
                , "field 'tvStatus'", TextView.class);
        target.imgProfile = Utils.findOptionalViewAsType(view, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
        target.tvDMName = Utils.findOptionalViewAsType(view, R.id.tvDMName, "field 'tvDMName'", TextView.class);
        target.tvUsername = Utils.findOptionalViewAsType(view, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    }

    @Override
    public void unbind() {
        ProfileActivity target = this.target;
        // A second unbind, or one after the target was cleared, fails with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding counts as finished even while it releases the
        // views.
        this.target = null;

        target.mToolbar = null;
        target.toolbarShadow = null;
        target.parentLayout = null;
        target.lblReportingBranch = null;
        target.tvReportingBranch = null;
        target.tvReportingBranchAddress = null;
        target.tvStatus = null;
        target.imgProfile = null;
        target.tvDMName = null;
        target.tvUsername = null;
    }
}
