/*
 * Dagger module binding TrackerAppFragment as the TrackerAppView wherever that interface is
 * injected.
 */
package unnamed

import com.norvalia.tracknext.ui.dashboard.fragmentTrackerApp.TrackerAppFragment
import dagger.Binds
import dagger.Module

@Module
abstract class TrackerAppFragmentModule {
    @Binds
    abstract fun bindTrackerAppFragment(fragment: TrackerAppFragment): TrackerAppView
}
