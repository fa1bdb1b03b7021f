/*
 * Dagger module that supplies the current Activity, cast to HelpActivity, for injection.
 */
package unnamed

import android.app.Activity
import com.norvalia.tracknext.ui.help.HelpActivity
import dagger.Module
import dagger.Provides

@Module
object HelpActivityModule {

    @Provides
    fun provideHelpActivity(activity: Activity): HelpActivity {
        return activity as HelpActivity
    }
}
