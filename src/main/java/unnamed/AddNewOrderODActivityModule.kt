/*
 * Dagger module exposing the injected Activity as its concrete screen type by casting.
 */
package unnamed

import android.app.Activity

import com.norvalia.tracknext.ui.addOrder.onDemand.AddNewOrderODActivity

import dagger.Module
import dagger.Provides

@Module
object AddNewOrderODActivityModule {
    @Provides
    fun provideAddNewOrderODActivity(activity: Activity): AddNewOrderODActivity {
        // Throws ClassCastException if the Activity is of another type.
        return activity as AddNewOrderODActivity
    }
}
