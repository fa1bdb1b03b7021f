/*
 * Dagger bindings for the order dashboard screen, mapping its contract interfaces to concrete
 * classes.
 */
package unnamed

import com.norvalia.tracknext.ui.orderDashboard.OrderDashboardActivity
import dagger.Binds
import dagger.Module

@Module
abstract class OrderDashboardModule {

    /**
     * Requests for OrderDashboardPresenterContract receive the OrderDashboardPresenter instance.
     */
    @Binds abstract fun bindOrderDashboardPresenter(impl: OrderDashboardPresenter): OrderDashboardPresenterContract

    /**
     * Requests for OrderDashboardView receive the OrderDashboardActivity instance from the graph.
     */
    @Binds abstract fun bindOrderDashboardView(activity: OrderDashboardActivity): OrderDashboardView
}
