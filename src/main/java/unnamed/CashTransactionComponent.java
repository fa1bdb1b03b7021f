package unnamed;

import com.norvalia.tracknext.ui.cashDeposit.cashTransaction.CashTransactionActivity;

/**
 * Fills the injectable fields of the given CashTransactionActivity instance.
 */
public interface CashTransactionComponent {
    void inject(CashTransactionActivity activity);
}
