/*
 * Dagger module that provides the injected Activity as a TripFormActivity by casting it, so any
 * other Activity type throws ClassCastException.
 */
package unnamed

import android.app.Activity
import com.norvalia.tracknext.ui.tripCustomForm.TripFormActivity
import dagger.Module
import dagger.Provides

@Module
object TripFormModule {

    @Provides
    fun provideTripFormActivity(
        activity: Activity
    ): TripFormActivity {
        return  activity as TripFormActivity
    }
}
