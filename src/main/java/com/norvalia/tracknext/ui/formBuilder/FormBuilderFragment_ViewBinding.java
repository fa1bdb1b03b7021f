/*
 * Binds a FormBuilderFragment's form views from source. The progress bar, parent layout, dynamic
 * container and scroll view are optional and are set to null when missing. The submit and skip
 * buttons are required and forward debounced clicks to submitForm and skipForm. Both button views
 * are also kept here so unbind can remove their listeners. unbind may run once and clears the
 * fragment's fields before the listeners.
 */
package com.norvalia.tracknext.ui.formBuilder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FormBuilderFragment_ViewBinding implements Unbinder {
    private FormBuilderFragment target;

    private View view7f0a00f2;

    private View view7f0a00f1;

    public FormBuilderFragment_ViewBinding(final FormBuilderFragment target, View source) {
        this.target = target;

        View view;
        // findOptionalViewAsType returns null for an absent id, so code using mProgressBar,
        // parent_layout, lDynamicView or mScrollView must handle null; a present view of the wrong
        // type still throws.
        target.mProgressBar = Utils.findOptionalViewAsType(source, R.id.pg_form, "field 'mProgressBar'", ProgressBar.class);
        target.parent_layout = Utils.findOptionalViewAsType(source, R.id.parent_layout, "field 'parent_layout'", RelativeLayout.class);
        target.lDynamicView = Utils.findOptionalViewAsType(source, R.id.ll_dynamic_view, "field 'lDynamicView'", LinearLayout.class);
        // Required: a layout without btn_submit throws IllegalStateException, and the message
        // names both the field and the click method.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submitForm'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        view7f0a00f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.submitForm();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btnSkip' and method 'skipForm'");
        target.btnSkip = Utils.castView(view, R.id.btn_skip, "field 'btnSkip'", Button.class);
        view7f0a00f1 = view;
        // Taps arriving in quick succession are dropped, so one burst of taps runs skipForm once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.skipForm();
            }
        });
        target.mScrollView = Utils.findOptionalViewAsType(source, R.id.scroll_view_form, "field 'mScrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        FormBuilderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressBar = null;
        target.parent_layout = null;
        target.lDynamicView = null;
        target.btnSubmit = null;
        target.btnSkip = null;
        target.mScrollView = null;

        // Listeners are removed after the fields are cleared, so neither button can call
        // submitForm or skipForm on the released fragment.
        view7f0a00f2.setOnClickListener(null);
        view7f0a00f2 = null;
        view7f0a00f1.setOnClickListener(null);
        view7f0a00f1 = null;
    }
}
