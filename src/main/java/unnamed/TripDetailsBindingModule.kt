package unnamed

import com.norvalia.tracknext.ui.trips.tripsDetails.TripDetailsTabActivity
import dagger.Binds
import dagger.Module

/**
 * Binds the trip details screens as their views and the presenter implementations as their
 * contracts.
 */
@Module
internal abstract class TripDetailsBindingModule {

    /**
     * Lets Dagger supply TripDetailsTabActivity wherever its view (ShipmentActionListener) is requested.
     */
    @Binds
    abstract fun bindTabActivity(activity: TripDetailsTabActivity): ShipmentActionListener

    @Binds
    abstract fun bindImplementation(impl: TripStartPresenter): TripStartPresenterContract
}
