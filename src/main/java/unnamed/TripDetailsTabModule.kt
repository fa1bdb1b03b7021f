package unnamed

import android.app.Activity
import com.norvalia.tracknext.ui.trips.tripsDetails.TripDetailsTabActivity
import dagger.Module
import dagger.Provides

/**
 * Provides the trip details screen from the activity the component was built for (what
 * TripDetailsTabActivityFactory calls).
 */
@Module
object TripDetailsTabModule {

    @Provides
    fun provideTripDetailsTabActivity(
        activity: Activity
    ): TripDetailsTabActivity {
        // Throws ClassCastException when the bound Activity is any other type.
        return activity as TripDetailsTabActivity
    }
}
