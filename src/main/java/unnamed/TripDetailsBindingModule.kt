package unnamed

import com.norvalia.tracknext.ui.trips.tripsDetails.TripDetailsTabActivity
import dagger.Binds
import dagger.Module

@Module
internal abstract class TripDetailsBindingModule {

    /**
     * Lets Dagger supply TripDetailsTabActivity wherever a TripDetailsTabView is requested.
     */
    @Binds
    abstract fun bindTabActivity(activity: TripDetailsTabActivity): TripDetailsTabView

    @Binds
    abstract fun bindImplementation(impl: TripStartPresenter): TripStartViewActionListener
}
