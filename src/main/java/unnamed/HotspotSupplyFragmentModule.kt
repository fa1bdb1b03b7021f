/*
 * Dagger module exposing the injected Fragment as its concrete screen type by casting.
 */
package unnamed

import androidx.fragment.app.Fragment

import com.norvalia.tracknext.ui.hotspots.fragmentSupply.HotspotSupplyFragment

import dagger.Module
import dagger.Provides

@Module
object HotspotSupplyFragmentModule {
    @Provides
    fun provideHotspotSupplyFragment(fragment: Fragment): HotspotSupplyFragment {
        // Throws ClassCastException for any other Fragment.
        return fragment as HotspotSupplyFragment
    }
}
