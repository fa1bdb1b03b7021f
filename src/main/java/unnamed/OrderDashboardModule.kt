package unnamed

import com.norvalia.tracknext.ui.orderDashboard.OrderDashboardActivity
import dagger.Binds
import dagger.Module

@Module
abstract class OrderDashboardModule {

    /**
     * Requests for DashboardRepository receive the DashboardPresenter instance.
     */
    @Binds abstract fun bindDashboardRepository(impl: DashboardPresenter): DashboardRepository

    @Binds abstract fun bindOrderDashboardView(activity: OrderDashboardActivity): ProgressListener
}
