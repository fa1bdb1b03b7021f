/*
 * Connects seventeen views of a PaymentDetailsFragment to its fields with ButterKnife and clears
 * them again. The constructor looks each view up by id in the inflated root view and stores it in
 * the matching field. unbind sets the same seventeen fields back to null, so the fragment holds no
 * view references after its view is gone. Some field names differ from their ids, for example
 * tvLabelTotalAmt is bound to tv_labe_total_amt.
 */
package com.norvalia.tracknext.ui.orderDetails.fragmentPaymentDetails;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;

import com.norvalia.tracknext.R;

import butterknife.internal.Utils;

public class PaymentDetailsFragment_ViewBinding implements Unbinder {
  private PaymentDetailsFragment target;

  /**
   * findRequiredViewAsType throws if an id is missing from the layout or the view has another
   * type. The fragment_payment_details layout must therefore contain all seventeen ids with these
   * widget types.
   */
  public PaymentDetailsFragment_ViewBinding(PaymentDetailsFragment target, View source) {
    this.target = target;

    target.svPaymentDetails = Utils.findRequiredViewAsType(source, R.id.svPaymentDetails, "field 'svPaymentDetails'", ScrollView.class);
    target.rlNoPayment = Utils.findRequiredViewAsType(source, R.id.rlNoPayment, "field 'rlNoPayment'", RelativeLayout.class);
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
    target.tvCurrencyPaid = Utils.findRequiredViewAsType(source, R.id.tv_currency_paid, "field 'tvCurrencyPaid'", TextView.class);
  }

  /**
   * Called from the fragment's onDestroy. After this, any code that touches the bound views gets
   * null.
   */
  @Override
  public void unbind() {
    PaymentDetailsFragment target = this.target;
    // The binding can be cleared only once. A second unbind throws because target was set to null
    // the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svPaymentDetails = null;
    target.rlNoPayment = null;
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
    target.tvCurrencyPaid = null;
  }
}
