/*
 * Dagger module that binds CustomerOrderFormFragment as CustomerOrderFormView and
 * CustomerOrderFormPresenter as its contract, so injection sites can ask for the interfaces.
 */
package unnamed

import com.norvalia.tracknext.ui.customerOrderDetails.fragmentCustomerOrderForms.CustomerOrderFormFragment
import dagger.Binds
import dagger.Module

@Module
abstract class CustomerOrderFormModule {
    @Binds
    abstract fun bindFragment(
            fragment: CustomerOrderFormFragment): CustomerOrderFormView
    @Binds
    abstract fun bindPresenter(
            presenter: CustomerOrderFormPresenter): CustomerOrderFormPresenterContract
}
