/*
 * Dagger module binding the cash transaction activity as CashTransactionView and the presenter as
 * CashTransactionContract, so both interfaces resolve on injection.
 */
package unnamed

import com.norvalia.tracknext.ui.cashDeposit.cashTransaction.CashTransactionActivity
import dagger.Binds
import dagger.Module

@Module
abstract class CashTransactionModule {

    @Binds
    abstract fun bindCashTransactionView(cashTransaction: CashTransactionActivity): CashTransactionView

    @Binds
    abstract fun bindCashTransactionImpl(cashTransaction: CashTransactionPresenter): CashTransactionContract
}
