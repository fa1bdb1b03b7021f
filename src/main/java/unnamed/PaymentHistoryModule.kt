package unnamed

import android.app.Activity
import com.norvalia.tracknext.ui.cashDeposit.paymentHistory.PaymentHistoryActivity
import dagger.Module
import dagger.Provides

/** The payment history screen's bindings: the screen, under the view type its presenter holds it as. */
@Module
object PaymentHistoryModule {

    @Provides
    fun providePaymentHistoryView(activity: Activity): PaymentHistoryView = activity as PaymentHistoryActivity
}
