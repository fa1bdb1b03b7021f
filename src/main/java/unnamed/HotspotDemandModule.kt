/*
 * Dagger module wiring the hotspot demand screen: it binds the fragment as its view and the
 * presenter as its contract. It also narrows a generic Fragment from the graph to
 * HotspotDemandFragment.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.norvalia.tracknext.ui.hotspots.fragmentDemand.HotspotDemandFragment
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class HotspotDemandModule {

    @Binds
    abstract fun bindHotspotDemandView(hotspotDemand: HotspotDemandFragment): HotspotDemandView

    /**
     * The demand presenter is what gets injected wherever HotspotDemandPresenterContract is requested.
     */
    @Binds
    abstract fun bindHotspotDemandImpl(hotspotDemand: HotspotDemandPresenter): HotspotDemandPresenterContract

    companion object {
        /**
         * Unchecked cast: any other fragment type in the graph throws ClassCastException here.
         */
        @Provides
        fun provideHotspotDemandFragment(fragment: Fragment): HotspotDemandFragment = fragment as HotspotDemandFragment
    }
}
