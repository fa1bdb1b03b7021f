/*
 * Dagger module that exposes TripPresenter as TripsDataSource and TripsActivity as TripsView,
 * obtaining TripsActivity by casting the bound Activity.
 */
package unnamed

import com.norvalia.tracknext.ui.trips.tripsList.TripsActivity

import dagger.Binds
import dagger.Module
import dagger.Provides
import android.app.Activity

@Module
abstract class TripsBindingModule {
    /**
     * Requests for TripsDataSource are satisfied by the injected TripPresenter.
     */
    @Binds
    internal abstract fun bindTripsRepository(impl: TripPresenter): TripsDataSource
    @Binds
    internal abstract fun bindTripsView(activity: TripsActivity): TripsView

    companion object {
        /**
         * The cast throws ClassCastException when the bound Activity is not a TripsActivity.
         */
        @Provides
        @JvmStatic
        fun provideTripsActivity(activity: Activity): TripsActivity = activity as TripsActivity
    }
}
