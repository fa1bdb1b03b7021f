/*
 * Dagger module casting the injected Activity to DMProfileActivity; any other activity throws
 * ClassCastException on provision.
 */
package unnamed

import android.app.Activity
import com.norvalia.tracknext.ui.leaderboard.profile.DMProfileActivity
import dagger.Module
import dagger.Provides

@Module
object DMProfileActivityModule {
    @Provides
    fun provideDMProfileActivity(activity: Activity): DMProfileActivity {
        return activity as DMProfileActivity
    }
}
