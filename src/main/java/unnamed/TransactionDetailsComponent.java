package unnamed;

import com.norvalia.tracknext.ui.cashDeposit.transactionDetails.TransactionDetailsActivity;

/**
 * Fills the injectable fields of the given TransactionDetailsActivity instance.
 */
public interface TransactionDetailsComponent {
    void inject(TransactionDetailsActivity activity);
}
