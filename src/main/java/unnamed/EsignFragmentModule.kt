package unnamed

import androidx.fragment.app.Fragment
import com.norvalia.tracknext.ui.dlc.esign.fragmentEsign.EsignFragment
import dagger.Module
import dagger.Provides

/** The e-sign step's (EsignFragment) presenter as the ESignPresenterContract the fragment holds, and the fragment as the presenter's view. */
@Module
object EsignFragmentModule {
    @Provides
    fun provideEsignPresenter(presenter: ESignPresenter): ESignPresenterContract = presenter

    /** Throws ClassCastException unless the bound Fragment is an EsignFragment. */
    @Provides
    fun provideEsignView(fragment: Fragment): ShipmentLocationView = fragment as EsignFragment
}
