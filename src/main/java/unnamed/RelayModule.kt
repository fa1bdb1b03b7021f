package unnamed

import android.app.Activity
import com.norvalia.tracknext.ui.relay.activityOrderTransfer.OrderTransferActivity
import com.norvalia.tracknext.ui.relay.activityRelayDAList.RelayDaActivity
import dagger.Binds
import dagger.Module
import dagger.Provides

/**
 * The relay screens' bindings: the order transfer screen's presenter (held as an OrderTransferPresenterContract) and
 * view, and the relay associate list's view.
 */
@Module
abstract class RelayModule {

    @Binds abstract fun bindOrderTransferPresenter(impl: ShipmentDeliveryBoysPresenter): OrderTransferPresenterContract

    @Binds abstract fun bindRecommendedDeliveryBoysView(activity: OrderTransferActivity): RecommendedDeliveryBoysView

    @Binds abstract fun bindDeliveryBoysView(activity: RelayDaActivity): DeliveryBoysView

    companion object {
        @Provides
        fun provideRelayDaActivity(activity: Activity): RelayDaActivity = activity as RelayDaActivity
    }
}
