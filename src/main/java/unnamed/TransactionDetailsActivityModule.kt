/*
 * Dagger module that casts the injected Activity to TransactionDetailsActivity, then offers that
 * same activity as TransactionDetailsView and the injected TransactionDetailsPresenter as its
 * contract, so all three bindings resolve from one injected Activity.
 */
package unnamed

import android.app.Activity
import com.norvalia.tracknext.ui.cashDeposit.transactionDetails.TransactionDetailsActivity
import dagger.Module
import dagger.Provides

@Module
object TransactionDetailsActivityModule {
    @Provides
    fun provideTransactionDetailsActivity(activity: Activity): TransactionDetailsActivity {
        return activity as TransactionDetailsActivity
    }

    @Provides
    fun provideTransactionDetailsView(activity: TransactionDetailsActivity): TransactionDetailsView = activity

    @Provides
    fun provideTransactionDetailsPresenter(presenter: TransactionDetailsPresenter): TransactionDetailsPresenterContract = presenter
}
