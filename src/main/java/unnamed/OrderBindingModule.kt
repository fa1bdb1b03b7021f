/*
 * Tells Dagger to supply OrderPlacer wherever ShipmentDao is needed and AddNewOrderODActivity
 * wherever ScreenCallbacks is needed.
 */
package unnamed

import com.norvalia.tracknext.ui.addOrder.onDemand.AddNewOrderODActivity

import dagger.Binds
import dagger.Module

@Module
abstract class OrderBindingModule {
    @Binds
    abstract fun bindOrderRepository(impl : OrderPlacer) : ShipmentDao

    @Binds
    abstract fun bindAddOrderView(activity: AddNewOrderODActivity): ScreenCallbacks
}
