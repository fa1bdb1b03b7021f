/*
 * Binds OrderDetailCOFragment as the OrderDetailView implementation and OrderPresenter as the
 * SignatureView implementation for dependency injection.
 */
package unnamed

import com.norvalia.tracknext.ui.addOrder.mile.orderDetails.OrderDetailCOFragment
import dagger.Binds
import dagger.Module

@Module
abstract class OrderDetailBindingModule {

    @Binds
    abstract fun bindOrderDetailView(orderDetailFragment: OrderDetailCOFragment): OrderDetailView

    @Binds
    abstract fun bindOrderDetailPresenter(orderDetailPresenter: OrderPresenter): SignatureView
}
