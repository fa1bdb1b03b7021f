/*
 * Abstract Dagger module with no method bodies: each @Binds method only maps an interface to its
 * implementation. The implementations must therefore be injectable themselves, or supplied to the
 * component, for the graph to build.
 */
package unnamed

import com.norvalia.tracknext.ui.orderDetails.fragmentNewOrderGeneralDetails.GeneralNewOrderDetailsFragment
import com.norvalia.tracknext.ui.orderDetails.fragmentNewOrderGeneralDetails.OrderGeneralDetailsPresenter
import dagger.Binds
import dagger.Module

/**
 * Dagger binds GeneralNewOrderDetailsFragment as OrderGeneralDetailsView and OrderGeneralDetailsPresenter
 * as OrderGeneralDetailsContract.
 */
@Module
abstract class OrderDetailsModule {
    @Binds
    internal abstract fun bindOrderDetailsView(fragment: GeneralNewOrderDetailsFragment): OrderGeneralDetailsView

    @Binds
    internal abstract fun bindOrderDetailsPresenter(detailsPresenter: OrderGeneralDetailsPresenter): OrderGeneralDetailsContract
}
