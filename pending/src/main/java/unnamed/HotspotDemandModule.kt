package unnamed

import com.norvalia.tracknext.ui.hotspots.fragmentDemand.HotspotDemandFragment
import dagger.Binds
import dagger.Module

@Module
abstract class HotspotDemandModule {

    @Binds
    abstract fun bindHotspotDemandView(hotspotDemand: HotspotDemandFragment): HotspotDemandView

    /**
     * The demand presenter is what gets injected wherever MapRouteView is requested.
     */
    @Binds
    abstract fun bindHotspotDemandImpl(hotspotDemand: HotspotDemandPresenter): MapRouteView
}
