package unnamed

import androidx.fragment.app.Fragment
import com.norvalia.tracknext.ui.customerOrderDetails.fragmentCustomerOrderCrateSummary.CustomerOrderCrateSummaryFragment
import dagger.Binds
import dagger.Module
import dagger.Provides

/** The customer order crates tab's bindings: the tab as its presenter's view, OrderCratesPresenter as its contract. */
@Module
abstract class CustomerOrderCrateSummaryModule {

    @Binds abstract fun bindView(fragment: CustomerOrderCrateSummaryFragment): ViewCallback

    @Binds abstract fun bindPresenter(presenter: OrderCratesPresenter): OrderCratesContract

    companion object {
        @Provides
        @JvmStatic
        fun provideCustomerOrderCrateSummaryFragment(fragment: Fragment): CustomerOrderCrateSummaryFragment =
            fragment as CustomerOrderCrateSummaryFragment
    }
}
