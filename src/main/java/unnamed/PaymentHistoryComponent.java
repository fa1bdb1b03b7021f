package unnamed;

import com.norvalia.tracknext.ui.cashDeposit.paymentHistory.PaymentHistoryActivity;

/**
 * Fills the injectable fields of the given PaymentHistoryActivity instance.
 */
public interface PaymentHistoryComponent {
    void inject(PaymentHistoryActivity activity);
}
