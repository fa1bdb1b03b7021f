package unnamed

import com.norvalia.tracknext.ui.punchedOrders.fragmentPunchedOrders.PunchedOrderFragment
import dagger.Binds
import dagger.Module

/**
 * Binds the presenter as MessageListener and the fragment as LabelsView.
 */
@Module
abstract class PunchedOrderModule2 {

    @Binds
    abstract fun bindPresenter(presenter: PunchedOrderPresenter): MessageListener

    @Binds
    abstract fun bindView(fragment: PunchedOrderFragment): LabelsView
}
