package unnamed

import androidx.fragment.app.Fragment
import com.norvalia.tracknext.ui.punchedOrders.fragmentPunchedOrders.PunchedOrderFragment
import dagger.Binds
import dagger.Module
import dagger.Provides

/**
 * Binds the presenter as MessageListener, the fragment as LabelsView and the tab's presenter as its
 * PunchedOrderPresentation (in the fragment component).
 */
@Module
abstract class PunchedOrderFragmentModule {

    @Binds
    abstract fun bindPresenter(presenter: PunchedOrderPresenter): MessageListener

    @Binds
    abstract fun bindView(fragment: PunchedOrderFragment): LabelsView

    @Binds
    abstract fun bindPresentation(presenter: PunchedOrderDataPresenter): PunchedOrderPresentation

    companion object {
        @Provides
        @JvmStatic
        fun providePunchedOrderFragment(fragment: Fragment): PunchedOrderFragment = fragment as PunchedOrderFragment
    }
}
