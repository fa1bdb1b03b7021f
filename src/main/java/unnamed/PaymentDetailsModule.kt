/*
 * Dagger module for the payment details screen. The host Fragment is cast to
 * PaymentDetailsFragment, which then serves as the PaymentDetailsView, and PaymentDetailsPresenter
 * is bound as the presenter contract.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.norvalia.tracknext.ui.orderDetails.fragmentPaymentDetails.PaymentDetailsFragment
import com.norvalia.tracknext.ui.orderDetails.fragmentPaymentDetails.PaymentDetailsPresenter
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class PaymentDetailsModule {

    @Binds
    abstract fun bindPaymentDetailsView(fragment: PaymentDetailsFragment): PaymentDetailsView

    @Binds
    abstract fun bindPaymentDetailsPresenter(impl: PaymentDetailsPresenter): PaymentDetailsPresenterContract

    companion object {
        /**
         * Throws ClassCastException when the bound Fragment is of any other type.
         */
        @Provides
        @JvmStatic
        fun providePaymentDetailsFragment(fragment: Fragment): PaymentDetailsFragment = fragment as PaymentDetailsFragment
    }
}
