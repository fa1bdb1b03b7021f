/*
 * Dagger module that supplies OrderDashboardActivity by casting the injected Activity; any other
 * activity type throws ClassCastException.
 */
package unnamed

import android.app.Activity
import com.norvalia.tracknext.ui.orderDashboard.OrderDashboardActivity
import dagger.Module
import dagger.Provides

@Module
object OrderDashboardActivityModule {

    @Provides
    fun provideOrderDashboardActivity(activity: Activity): OrderDashboardActivity {
        return activity as OrderDashboardActivity
    }
}
