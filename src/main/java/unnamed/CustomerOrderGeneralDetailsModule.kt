/*
 * Dagger module that binds CustomerOrderGeneralDetailsFragment as the CustomerOrderDetailsView and
 * CustomerOrderDetailsPresenterImpl as the CustomerOrderDetailsPresenter, so injecting either
 * interface yields these classes.
 */
package unnamed

import com.norvalia.tracknext.ui.customerOrderDetails.fragmentCustomerOrderGeneralDetails.CustomerOrderGeneralDetailsFragment
import dagger.Binds
import dagger.Module

@Module
abstract class CustomerOrderGeneralDetailsModule {

    @Binds
    abstract fun bindView(customerOrderDetailsFragment: CustomerOrderGeneralDetailsFragment): CustomerOrderDetailsView

    @Binds
    abstract fun bindPresenter(customerOrderDetailsPresenterImpl: CustomerOrderDetailsPresenterImpl): CustomerOrderDetailsPresenter
}
