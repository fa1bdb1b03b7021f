/*
 * Dagger module exposing the injected Fragment as its concrete details screen by casting.
 */
package unnamed

import androidx.fragment.app.Fragment

import com.norvalia.tracknext.ui.orderDetails.fragmentOrderCrateSummary.LoadUnloadGeneralDetailsFragment

import dagger.Module
import dagger.Provides

@Module
object LoadUnloadGeneralDetailsFragmentModule {
    @Provides
    fun provideLoadUnloadGeneralDetailsFragment(fragment: Fragment): LoadUnloadGeneralDetailsFragment {
        // Any other Fragment type throws ClassCastException here.
        return fragment as LoadUnloadGeneralDetailsFragment
    }
}
