/*
 * Dagger module that binds HotspotSupplyFragment as the HotspotView and HotspotSupplyPresenter as
 * the HotspotSupplyPresenterContract.
 */
package unnamed

import com.norvalia.tracknext.ui.hotspots.fragmentSupply.HotspotSupplyFragment
import dagger.Binds
import dagger.Module

@Module
abstract class HotspotSupplyModule {

    @Binds
    abstract fun bindHotspotSupplyFragment(view : HotspotSupplyFragment):HotspotView

    @Binds
    abstract fun bindSupplyImpl(presenter:HotspotSupplyPresenter):HotspotSupplyPresenterContract
}
