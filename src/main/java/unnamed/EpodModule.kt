/*
 * Dagger bindings that supply EpodPresenter as EpodPresenterContract and EpodFragment as
 * ShipmentLocationListener wherever those interfaces are injected.
 */
package unnamed

import com.norvalia.tracknext.ui.dlc.epod.fragmentEpod.EpodFragment
import dagger.Binds
import dagger.Module

@Module
internal abstract class EpodModule {

    @Binds
    internal abstract fun bindEpodPresenter(presenter: EpodPresenter): EpodPresenterContract

    @Binds
    internal abstract fun bindEpodFragment(fragment: EpodFragment): ShipmentLocationListener

}
