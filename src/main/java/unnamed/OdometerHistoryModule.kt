/*
 * Dagger module that exposes the injected Activity as OdometerHistoryActivity and as
 * ScreenContract; the cast throws ClassCastException when any other activity is supplied.
 */
package unnamed

import android.app.Activity
import com.norvalia.tracknext.ui.odometerHistory.OdometerHistoryActivity
import dagger.Module
import dagger.Provides

@Module
object OdometerHistoryModule {

    @Provides
    fun provideOdometerHistoryActivity(activity: Activity): OdometerHistoryActivity {
        return activity as OdometerHistoryActivity
    }

    /** The screen as its presenter's view. */
    @Provides
    fun provideScreenContract(activity: OdometerHistoryActivity): ScreenContract = activity
}
