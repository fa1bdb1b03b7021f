/*
 * Butter Knife view binding for PaymentFragment. The constructor looks up each view of the
 * fragment's layout by resource id, casts it, stores it in the matching fragment field and wires
 * two click handlers; unbind reverses all of it. Binding must happen after the layout is inflated,
 * because every lookup is required and throws when a view is absent or of another type. The two
 * clickable views are also kept in this object so unbind can detach their listeners, and after one
 * unbind a second call is refused.
 */
package com.norvalia.tracknext.ui.dlc.payment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;
import com.norvalia.tracknext.ui.custom.RippleBackground;
import com.norvalia.tracknext.ui.custom.accordianView.ExpandingList;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private PaymentFragment target;

    /**
     * The view behind the proceed button, kept only so unbind can remove its click listener.
     */
    private View view7f0a00ec;

    /**
     * The view behind ll_info, kept for the same reason.
     */
    private View view7f0a045f;

    public PaymentFragment_ViewBinding(final PaymentFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
        // missing from source or the view is not of the requested class. A layout change that
        // drops or retypes any of these views therefore fails here, at binding time.
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
        target.tvLabelTotalAmt = Utils.findRequiredViewAsType(source, R.id.tv_labe_total_amt, "field 'tvLabelTotalAmt'", TextView.class);
        target.tvValueTotalAmt = Utils.findRequiredViewAsType(source, R.id.tv_value_total_amt, "field 'tvValueTotalAmt'", TextView.class);
        target.trDeliveryFee = Utils.findRequiredViewAsType(source, R.id.trDeliveryFee, "field 'trDeliveryFee'", TableRow.class);
        target.tvLabelDeliveryFeeAmount = Utils.findRequiredViewAsType(source, R.id.tv_label_delivery_fee_amt, "field 'tvLabelDeliveryFeeAmount'", TextView.class);
        target.tvCurrencyDeliveryFee = Utils.findRequiredViewAsType(source, R.id.tv_currency_df, "field 'tvCurrencyDeliveryFee'", TextView.class);
        target.tvValueDeliveryFeeAmount = Utils.findRequiredViewAsType(source, R.id.tv_value_delivery_fee_amt, "field 'tvValueDeliveryFeeAmount'", TextView.class);
        target.tvLabelAlreadyPaid = Utils.findRequiredViewAsType(source, R.id.tv_label_already_paid, "field 'tvLabelAlreadyPaid'", TextView.class);
        target.tvValueAlreadyPaid = Utils.findRequiredViewAsType(source, R.id.tv_value_already_paid, "field 'tvValueAlreadyPaid'", TextView.class);
        target.tvLabelAmountToBeCollected = Utils.findRequiredViewAsType(source, R.id.tv_label_amt_to_be_collected, "field 'tvLabelAmountToBeCollected'", TextView.class);
        target.tvValueAmountToCollected = Utils.findRequiredViewAsType(source, R.id.tv_value_amount_to_be_collected, "field 'tvValueAmountToCollected'", TextView.class);
        target.tvMinusSymbol = Utils.findRequiredViewAsType(source, R.id.tv_minus, "field 'tvMinusSymbol'", TextView.class);
        target.tvMinusSymbol2 = Utils.findRequiredViewAsType(source, R.id.tv_minus_2, "field 'tvMinusSymbol2'", TextView.class);
        target.tvCurrencyCollected = Utils.findRequiredViewAsType(source, R.id.tv_currency_collected, "field 'tvCurrencyCollected'", TextView.class);
        target.tvCurrencyTA = Utils.findRequiredViewAsType(source, R.id.tv_currency_ta, "field 'tvCurrencyTA'", TextView.class);
        target.mExpandingList = Utils.findRequiredViewAsType(source, R.id.expanding_list_main, "field 'mExpandingList'", ExpandingList.class);
        target.tvCurrencyPaid = Utils.findRequiredViewAsType(source, R.id.tv_currency_paid, "field 'tvCurrencyPaid'", TextView.class);
        target.rlPaymentOptionList = Utils.findRequiredViewAsType(source, R.id.rlExpandableList, "field 'rlPaymentOptionList'", RelativeLayout.class);
        // For a view that carries both a field and a click handler, the view is found once untyped
        // and then cast for the field. This means the listener goes on the same object the field
        // holds.
        view = Utils.findRequiredView(source, R.id.btn_proceed, "field 'btn_proceed' and method 'onClickProceed'");
        target.btn_proceed = Utils.castView(view, R.id.btn_proceed, "field 'btn_proceed'", Button.class);
        view7f0a00ec = view;
        // Butter Knife's debouncing listener drops clicks that arrive before the previous click
        // has been handled, so a quick double tap reaches onClickProceed only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickProceed();
            }
        });
        target.rlNoPayment = Utils.findRequiredViewAsType(source, R.id.rlNoPayment, "field 'rlNoPayment'", RelativeLayout.class);
        target.rlPaymentDetails = Utils.findRequiredViewAsType(source, R.id.rlPaymentDetails, "field 'rlPaymentDetails'", RelativeLayout.class);
        // The same find-then-cast pattern applies here, and a tap on ll_info calls showInfoo on
        // the fragment.
        view = Utils.findRequiredView(source, R.id.ll_info, "field 'll_info' and method 'showInfoo'");
        target.ll_info = Utils.castView(view, R.id.ll_info, "field 'll_info'", LinearLayout.class);
        view7f0a045f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showInfoo();
            }
        });
        target.rl_paymentGateway = Utils.findRequiredViewAsType(source, R.id.rl_paymentGateway, "field 'rl_paymentGateway'", RelativeLayout.class);
        target.rippleBg = Utils.findRequiredViewAsType(source, R.id.rippleBg, "field 'rippleBg'", RippleBackground.class);
        target.imgBluetooth = Utils.findRequiredViewAsType(source, R.id.imgBluetooth, "field 'imgBluetooth'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.rlPaymentSuccess = Utils.findRequiredViewAsType(source, R.id.rlPaymentSuccess, "field 'rlPaymentSuccess'", RelativeLayout.class);
        target.ivPaymentStatus = Utils.findRequiredViewAsType(source, R.id.ivPaymentStatus, "field 'ivPaymentStatus'", ImageView.class);
        target.tvPaymentValue = Utils.findRequiredViewAsType(source, R.id.tvPaymentValue, "field 'tvPaymentValue'", TextView.class);
        target.tvPaymentMessage = Utils.findRequiredViewAsType(source, R.id.tvPaymentMessage, "field 'tvPaymentMessage'", TextView.class);
        // btn_proceedPayment is bound as a field only; no click listener is attached to it here.
        target.btn_proceedPayment = Utils.findRequiredViewAsType(source, R.id.btn_proceedPayment, "field 'btn_proceedPayment'", Button.class);
        target.tv_payment_label = Utils.findRequiredViewAsType(source, R.id.tv_payment_label, "field 'tv_payment_label'", TextView.class);
        target.tv_no_cash_to_pay = Utils.findRequiredViewAsType(source, R.id.tv_no_cash_to_pay, "field 'tv_no_cash_to_pay'", TextView.class);
    }

    /**
     * Nulls the stored target first, so a second call throws IllegalStateException. It then clears
     * every bound field so the fragment stops referencing these views.
     */
    @Override
    public void unbind() {
        PaymentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parentLayout = null;
        target.tvLabelTotalAmt = null;
        target.tvValueTotalAmt = null;
        target.trDeliveryFee = null;
        target.tvLabelDeliveryFeeAmount = null;
        target.tvCurrencyDeliveryFee = null;
        target.tvValueDeliveryFeeAmount = null;
        target.tvLabelAlreadyPaid = null;
        target.tvValueAlreadyPaid = null;
        target.tvLabelAmountToBeCollected = null;
        target.tvValueAmountToCollected = null;
        target.tvMinusSymbol = null;
        target.tvMinusSymbol2 = null;
        target.tvCurrencyCollected = null;
        target.tvCurrencyTA = null;
        target.mExpandingList = null;
        target.tvCurrencyPaid = null;
        target.rlPaymentOptionList = null;
        target.btn_proceed = null;
        target.rlNoPayment = null;
        target.rlPaymentDetails = null;
        target.ll_info = null;
        target.rl_paymentGateway = null;
        target.rippleBg = null;
        target.imgBluetooth = null;
        target.tvStatus = null;
        target.rlPaymentSuccess = null;
        target.ivPaymentStatus = null;
        target.tvPaymentValue = null;
        target.tvPaymentMessage = null;
        target.btn_proceedPayment = null;
        target.tv_payment_label = null;
        target.tv_no_cash_to_pay = null;

        // Listeners are removed from both stored views because each anonymous listener holds the
        // fragment. Clearing only the fields would leave that link in place.
        view7f0a00ec.setOnClickListener(null);
        view7f0a00ec = null;
        view7f0a045f.setOnClickListener(null);
        view7f0a045f = null;
    }
}
