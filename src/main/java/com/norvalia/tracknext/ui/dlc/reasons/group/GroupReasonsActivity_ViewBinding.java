/*
 * Looks up the views of a GroupReasonsActivity screen from source, stores them in the activity's
 * fields and routes three debounced clicks to onCrossClick, onCancelClick and onFinishClick. The
 * constructor does every lookup and wiring step at once and keeps each clicked view in its own
 * field here. Those fields let unbind detach the listeners later. unbind may run only once, after
 * construction, and it clears the activity's view fields before removing the listeners.
 */
package com.norvalia.tracknext.ui.dlc.reasons.group;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.ui.custom.accordianView.ExpandingList;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class GroupReasonsActivity_ViewBinding implements Unbinder {
    private GroupReasonsActivity target;
    /**
     * Holds the cancel-layout view so unbind can remove its click listener; the next two fields do
     * the same for the cancel button and the checkout button.
     */
    private View view7f0a0255;
    private View view7f0a0109;
    private View view7f0a00e5;

    public GroupReasonsActivity_ViewBinding(final GroupReasonsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when source has no view with this id
        // or the view is of another type; the quoted text names the field in that message.
        target.mPartialExpandingList = Utils.findRequiredViewAsType(source, R.id.expanding_list_partial, "field 'mPartialExpandingList'", ExpandingList.class);
        target.mIncompleteExpandingList = Utils.findRequiredViewAsType(source, R.id.expanding_list_incomplete, "field 'mIncompleteExpandingList'", ExpandingList.class);
        target.ib_cancel = Utils.findRequiredViewAsType(source, R.id.ib_cancel, "field 'ib_cancel'", ImageView.class);
        // The view is fetched once and used for both the field and the listener; the message names
        // the method because the click binding is what makes the view required.
        view = Utils.findRequiredView(source, R.id.flCancelLayout, "method 'onCrossClick'");
        target.flCancelLayout = Utils.castView(view, R.id.flCancelLayout, "field 'flCancelLayout'", FrameLayout.class);
        view7f0a0255 = view;
        // The anonymous listener captures target, so the view keeps the activity reachable until
        // unbind clears the listener; debouncing drops taps that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCrossClick();
            }
        });
        target.tv_heading_primary = Utils.findRequiredViewAsType(source, R.id.tv_heading_primary, "field 'tv_heading_primary'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onCancelClick'");
        target.cancel_button = Utils.castView(view, R.id.cancel_button, "field 'cancel_button'", Button.class);
        view7f0a0109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_checkout, "method 'onFinishClick'");
        target.btn_checkout = Utils.castView(view, R.id.btn_checkout, "field 'btn_checkout'", Button.class);
        view7f0a00e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFinishClick();
            }
        });
    }

    @Override
    public void unbind() {
        GroupReasonsActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPartialExpandingList = null;
        target.mIncompleteExpandingList = null;
        target.ib_cancel = null;
        target.flCancelLayout = null;
        target.tv_heading_primary = null;
        target.cancel_button = null;
        target.btn_checkout = null;

        // Clearing each listener releases the anonymous class that captured the activity; nulling
        // the field then drops this binding's own reference to the view.
        view7f0a0255.setOnClickListener(null);
        view7f0a0255 = null;
        view7f0a0109.setOnClickListener(null);
        view7f0a0109 = null;
        view7f0a00e5.setOnClickListener(null);
        view7f0a00e5 = null;
    }
}
