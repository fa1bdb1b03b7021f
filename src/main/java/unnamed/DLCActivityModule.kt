/*
 * Dagger module casting the injected Activity to DLCActivity; any other activity throws
 * ClassCastException.
 */
package unnamed

import android.app.Activity
import com.norvalia.tracknext.ui.dlc.DLCActivity
import dagger.Module
import dagger.Provides

@Module
internal object DLCActivityModule {

    @Provides
    fun provideDlcActivity(activity: Activity): DLCActivity {
        return activity as DLCActivity
    }
}
