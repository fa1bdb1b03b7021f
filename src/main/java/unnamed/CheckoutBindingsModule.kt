package unnamed

import com.norvalia.tracknext.ui.dlc.checkout.CheckoutFragment
import com.norvalia.tracknext.ui.dlc.checkout.CheckoutPresenter
import dagger.Binds
import dagger.Module

/** The checkout step's (CheckoutFragment) bindings: its presenter as the contract the screen holds, the screen as the presenter's view. */
@Module
abstract class CheckoutBindingsModule {

    @Binds abstract fun bindCheckoutContract(impl: CheckoutPresenter): CheckoutContract

    @Binds abstract fun bindCheckoutView(fragment: CheckoutFragment): PlaybackListener
}
