package unnamed

import com.norvalia.tracknext.ui.trips.tripsDetails.FragmentTripDetails.TripDetailsFragment

import dagger.Binds
import dagger.Module

/**
 * Binds the fragment as the view and the presenter implementation as the contract.
 */
@Module
abstract class TripDetailsBindingModule {
    @Binds
    abstract fun bindTripDetailsView(tripsDetailsFragment: TripDetailsFragment): TripDetailsView

    @Binds
    abstract fun bindTripContract(tripsDetailsPresenterImpl: TripDetailsPresenterImpl): TripDetailsContract
}
