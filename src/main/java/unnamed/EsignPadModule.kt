package unnamed

import com.norvalia.tracknext.ui.dlc.esign.pad.EsignPadActivity
import dagger.Binds
import dagger.Module

/**
 * Binds EsignPadActivity as the view and EsignPadPresenterImpl as the presenter.
 */
@Module
abstract class EsignPadModule {

    @Binds
    abstract fun bindEsignPadView(activity: EsignPadActivity): EsignPadView
    @Binds
    abstract fun bindEsignPadPresenter(presenter: EsignPadPresenterImpl): EsignPadPresenter
}
