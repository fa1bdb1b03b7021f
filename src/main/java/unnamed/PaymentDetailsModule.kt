package unnamed

import com.norvalia.tracknext.ui.orderDetails.fragmentPaymentDetails.PaymentDetailsFragment
import com.norvalia.tracknext.ui.orderDetails.fragmentPaymentDetails.PaymentDetailsPresenter
import dagger.Binds
import dagger.Module

@Module
abstract class PaymentDetailsModule {

    /**
     * Requests for PaymentDetailsView receive the PaymentDetailsFragment instance itself.
     */
    @Binds
    abstract fun bindPaymentDetailsView(fragment: PaymentDetailsFragment): PaymentDetailsView

    /**
     * Injecting the contract yields PaymentDetailsPresenter.
     */
    @Binds
    abstract fun bindPaymentDetailsPresenter(impl: PaymentDetailsPresenter): PaymentDetailsPresenterContract
}
