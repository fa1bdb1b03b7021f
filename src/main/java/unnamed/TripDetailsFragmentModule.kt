package unnamed

import androidx.fragment.app.Fragment
import com.norvalia.tracknext.ui.trips.tripsDetails.FragmentTripDetails.TripDetailsFragment
import dagger.Binds
import dagger.Module
import dagger.Provides

/**
 * The trip details tab's bindings (in the fragment component): the fragment as its presenter's view, the
 * presenter implementation as the fragment's contract.
 */
@Module
abstract class TripDetailsFragmentModule {

    @Binds
    abstract fun bindTripDetailsView(tripsDetailsFragment: TripDetailsFragment): OrderListView

    @Binds
    abstract fun bindTripContract(tripsDetailsPresenterImpl: TripDetailsPresenterImpl): TripDetailsPresenterContract

    companion object {
        @Provides
        @JvmStatic
        fun provideTripDetailsFragment(fragment: Fragment): TripDetailsFragment = fragment as TripDetailsFragment
    }
}
