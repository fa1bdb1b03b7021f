package unnamed

import com.norvalia.tracknext.ui.dlc.DLCActivity
import com.norvalia.tracknext.ui.dlc.DlcPresenter
import dagger.Binds
import dagger.Module

/**
 * Binds the DLC presenter and view to their contracts.
 */
@Module
abstract class DlcBindingsModule {

    /**
     * Binds [DlcPresenter] to [DlcPresenterContract].
     */
    @Binds
    abstract fun bindPresenter(impl: DlcPresenter): DlcPresenterContract

    /**
     * Binds [DLCActivity] to [MvpView].
     */
    @Binds
    abstract fun bindView(activity: DLCActivity): MvpView
}
