/*
 * The payment screen's side of a payment: a snackbar, the transaction id and collected amount, the
 * chosen payment mode, the result of a link request and the final status dialog.
 */
package unnamed;

import android.os.Bundle;

/**
 * What the payment logic (PaymentCondition) calls on the payment screen.
 */
public interface PaymentView {

    void showSnackbar(String message, SnackbarHelper.MessageType messageType,
                      SnackbarHelper.MessagePosition messagePosition, int duration);

    void setTransactionId(String transactionId);

    void setCollectedAmount(String formattedAmount);

    void showPaymentStatusDialog(PaymentResponse paymentResponse, String paymentStatus, String statusMessage,
                                 String successScreenAmount, Bundle extras);

    void onPaymentRequestSuccess(PaymentLinkResponse response);

    void setPaymentMode(String paymentMode);
}
