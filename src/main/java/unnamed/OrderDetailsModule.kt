package unnamed

import com.norvalia.tracknext.ui.orderDetails.fragmentNewOrderGeneralDetails.GeneralNewOrderDetailsFragment
import com.norvalia.tracknext.ui.orderDetails.fragmentNewOrderGeneralDetails.OrderGeneralDetailsPresenter
import dagger.Binds
import dagger.Module

/**
 * Dagger binds GeneralNewOrderDetailsFragment as OrderDetailsView and OrderGeneralDetailsPresenter
 * as OrderDetailsPresenter.
 */
@Module
abstract class OrderDetailsModule {
    @Binds
    internal abstract fun bindOrderDetailsView(fragment: GeneralNewOrderDetailsFragment): OrderDetailsView

    @Binds
    internal abstract fun bindOrderDetailsPresenter(detailsPresenter: OrderGeneralDetailsPresenter): OrderDetailsPresenter
}
