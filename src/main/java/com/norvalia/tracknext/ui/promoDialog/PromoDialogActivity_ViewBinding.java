/*
 * Wires the promo dialog's views and click handlers to a PromoDialogActivity. The constructor
 * resolves every view by id and fails if any is missing. It also makes a tap on the cancel button
 * call closeByCross() and a tap on the done button call close(). unbind() reverses this once,
 * clearing the fields and the listeners.
 */
package com.norvalia.tracknext.ui.promoDialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PromoDialogActivity_ViewBinding implements Unbinder {
    private PromoDialogActivity target;

    /**
     * Kept so unbind() can detach the click listeners it set.
     */
    private View ibCancelView;
    private View btnDoneView;

    public PromoDialogActivity_ViewBinding(PromoDialogActivity target, View view) {
        this.target = target;
        target.imgTop = Utils.findRequiredViewAsType(view, R.id.imgTop, "field 'imgTop'", ImageView.class);
        // Required lookups throw IllegalStateException, naming the field and method, when the
        // layout lacks the id.
        View cancelView = Utils.findRequiredView(view, R.id.ibCancel, "field 'ibCancel' and method 'closeByCross'");
        target.ibCancel = Utils.castView(cancelView, R.id.ibCancel, "field 'ibCancel'", ImageButton.class);
        ibCancelView = cancelView;
        // The debouncing listener drops a second tap that arrives before it re-enables itself, so
        // one double tap does not run the handler twice.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.closeByCross();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvBody = Utils.findRequiredViewAsType(view, R.id.tvBody, "field 'tvBody'", TextView.class);
        View doneView = Utils.findRequiredView(view, R.id.btnDone, "field 'btnDone' and method 'close'");
        target.btnDone = Utils.castView(doneView, R.id.btnDone, "field 'btnDone'", Button.class);
        btnDoneView = doneView;
        doneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        PromoDialogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgTop = null;
        target.ibCancel = null;
        target.tvTitle = null;
        target.tvBody = null;
        target.btnDone = null;

        // Listeners are removed so the views no longer call into the old activity.
        ibCancelView.setOnClickListener(null);
        ibCancelView = null;
        btnDoneView.setOnClickListener(null);
        btnDoneView = null;
    }
}
