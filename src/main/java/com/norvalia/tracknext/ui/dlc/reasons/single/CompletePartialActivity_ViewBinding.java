/*
 * Binds a CompletePartialActivity's reasons screen. The constructor finds its headings, two radio
 * buttons, the partial-reason list, the search bar and the buttons in source and stores them in
 * the activity. It forwards two radio check changes and two debounced clicks to the activity's
 * methods, and keeps the four listener views here for unbind. Three divider views are looked up
 * without a check and may be left null. Every other view must exist with the stated type or
 * construction throws. unbind is one-shot: it clears the activity's fields, then the listeners.
 */
package com.norvalia.tracknext.ui.dlc.reasons.single;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class CompletePartialActivity_ViewBinding implements Unbinder {
    private CompletePartialActivity target;
    /**
     * Keeps the complete radio button for unbind; the next three fields keep the partial radio
     * button, the checkout button and the cancel image.
     */
    private View view7f0a0581;
    private View view7f0a0583;
    private View view7f0a00e5;
    private View view7f0a02a8;

    public CompletePartialActivity_ViewBinding(final CompletePartialActivity target, View source) {
        this.target = target;

        View view;
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", ConstraintLayout.class);
        target.tvHeadingPrimary = Utils.findRequiredViewAsType(source, R.id.tv_heading_primary, "field 'tvHeadingPrimary'", TextView.class);
        target.tvHeadingSecondary = Utils.findRequiredViewAsType(source, R.id.tv_heading_secondary, "field 'tvHeadingSecondary'", TextView.class);
        // findRequiredView throws IllegalStateException when the id is absent; castView then
        // checks the type before the field is assigned.
        view = Utils.findRequiredView(source, R.id.rb_complete, "method 'completeRadioChecked'");
        target.rbComplete = Utils.castView(view, R.id.rb_complete, "field 'rbComplete'", RadioButton.class);
        view7f0a0581 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.completeRadioChecked(buttonView, isChecked);
            }
        });
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.rb_partial, "method 'partialRadioChecked'");
        target.rbPartial = Utils.castView(view, R.id.rb_partial, "field 'rbPartial'", RadioButton.class);
        view7f0a0583 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.partialRadioChecked(buttonView, isChecked);
            }
        });
        target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", EditText.class);
        target.tvPartialReasonsHeading = Utils.findRequiredViewAsType(source, R.id.tv_partial_reasons_heading, "field 'tvPartialReasonsHeading'", TextView.class);
        target.radioGroupPartial = Utils.findRequiredViewAsType(source, R.id.radio_group_partial, "field 'radioGroupPartial'", RadioGroup.class);
        target.svPartialReasons = Utils.findRequiredViewAsType(source, R.id.sv_partial_reasons, "field 'svPartialReasons'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.btn_checkout, "method 'checkoutClicked'");
        target.btnCheckout = Utils.castView(view, R.id.btn_checkout, "field 'btnCheckout'", Button.class);
        view7f0a00e5 = view;
        // The debounced listener drops taps that arrive in quick succession, so a fast double tap
        // does not run checkoutClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.checkoutClicked();
            }
        });
        // Plain findViewById returns null when the layout lacks the id, so vDivider1 to vDivider3
        // may be null and code using them must check for that.
        target.vDivider1 = source.findViewById(R.id.v_divider_1);
        target.vDivider2 = source.findViewById(R.id.v_divider_2);
        target.vDivider3 = source.findViewById(R.id.v_divider_3);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RelativeLayout.class);
        target.attemptedReasonSearch = Utils.findRequiredViewAsType(source, R.id.attemptedReasonSearch, "field 'attemptedReasonSearch'", EditText.class);
        target.noSearchResultLayout = Utils.findRequiredViewAsType(source, R.id.noSearchResultLayout, "field 'noSearchResultLayout'", RelativeLayout.class);
        target.reasonsSearchBarLayout = Utils.findRequiredViewAsType(source, R.id.reasonsSearchBarLayout, "field 'reasonsSearchBarLayout'", RelativeLayout.class);
        target.reasonSearchCancelIcon = Utils.findRequiredViewAsType(source, R.id.reasonSearchCancelIcon, "field 'reasonSearchCancelIcon'", ImageView.class);
        // ib_cancel is looked up only to attach its click; no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.ib_cancel, "method 'OnCancelButtonClicked'");
        view7f0a02a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnCancelButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CompletePartialActivity target = this.target;
        // A second call throws here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parentLayout = null;
        target.tvHeadingPrimary = null;
        target.tvHeadingSecondary = null;
        target.rbComplete = null;
        target.radioGroup = null;
        target.rbPartial = null;
        target.tvOther = null;
        target.tvPartialReasonsHeading = null;
        target.radioGroupPartial = null;
        target.svPartialReasons = null;
        target.btnCheckout = null;
        target.vDivider1 = null;
        target.vDivider2 = null;
        target.vDivider3 = null;
        target.rvContent = null;
        target.attemptedReasonSearch = null;
        target.noSearchResultLayout = null;
        target.reasonsSearchBarLayout = null;
        target.reasonSearchCancelIcon = null;

        ((CompoundButton) view7f0a0581).setOnCheckedChangeListener(null);
        view7f0a0581 = null;
        ((CompoundButton) view7f0a0583).setOnCheckedChangeListener(null);
        view7f0a0583 = null;
        view7f0a00e5.setOnClickListener(null);
        view7f0a00e5 = null;
        // The cancel image's listener is removed last, along with the binding's own reference to
        // the view.
        view7f0a02a8.setOnClickListener(null);
        view7f0a02a8 = null;
    }
}
