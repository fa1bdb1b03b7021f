package unnamed

import androidx.fragment.app.Fragment
import com.norvalia.tracknext.ui.dashboard.fragmentMap.MapFragment
import com.norvalia.tracknext.ui.dashboard.fragmentMap.MapPresenter
import dagger.Binds
import dagger.Module
import dagger.Provides

/** The map tab: its presenter as MapFragment holds it, and the fragment as the presenter's view. */
@Module
abstract class MapFragmentModule {
    @Binds
    abstract fun bindMapPresenter(mapPresenter: MapPresenter): MapPresenterContract

    companion object {
        @Provides
        @JvmStatic
        fun provideMapView(fragment: Fragment): MapViewContract = fragment as MapFragment
    }
}
