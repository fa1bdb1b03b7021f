/*
 * Dagger bindings: PaymentView resolves to PaymentFragment, and PaymentActions resolves to
 * PaymentCondition.
 */
package unnamed

import com.norvalia.tracknext.ui.dlc.payment.PaymentCondition
import com.norvalia.tracknext.ui.dlc.payment.PaymentFragment
import dagger.Binds
import dagger.Module

@Module
abstract class PaymentModule {


    @Binds
    abstract fun bindPaymentFragment(fragment: PaymentFragment): PaymentView

    @Binds
    abstract fun bindPaymentImpl(impl: PaymentCondition): PaymentActions
}
