/*
 * Dagger module for the order-details tab screen that exposes its activity under the concrete type
 * and its data provider as ShipmentDataSource.
 */
package unnamed

import android.app.Activity
import com.norvalia.tracknext.ui.orderDetails.OrderDetailsDataProvider
import com.norvalia.tracknext.ui.orderDetails.OrderDetailsTabActivity
import dagger.Module
import dagger.Provides

@Module
object OrderDetailsTabModule {

    @Provides
    fun provideOrderDetailsTabActivity(activity: Activity) = activity as OrderDetailsTabActivity

    /** The screen's ShipmentDataSource: the order-details data provider. */
    @Provides
    fun provideShipmentDataSource(provider: OrderDetailsDataProvider): ShipmentDataSource = provider
}
