package unnamed

import com.norvalia.tracknext.ui.hotspots.activity.HotspotTabActivity
import dagger.Binds
import dagger.Module

/**
 * Binds the hotspot tab activity and DeliveryMediumPresenter to their interfaces for injection.
 */
@Module
abstract class HotspotModule {

    @Binds
    abstract fun bindHotspotView(activity: HotspotTabActivity) : HotspotTabView

    @Binds
    abstract fun bindHotspotPresenter(impl: DeliveryMediumPresenter) : PresenterContract
}
