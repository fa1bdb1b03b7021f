/*
 * A Dagger module that provides the injected Fragment as GeneralDetailsFragment by casting it. The
 * cast throws ClassCastException for any other fragment type.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.norvalia.tracknext.ui.orderDetails.fragmentGeneralDetails.GeneralDetailsFragment
import dagger.Module
import dagger.Provides

@Module
object GeneralDetailsFragmentModule {
    @Provides
    fun provideGeneralDetailsFragment(fragment: Fragment): GeneralDetailsFragment {
        return fragment as GeneralDetailsFragment
    }
}
