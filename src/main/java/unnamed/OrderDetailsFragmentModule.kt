/*
 * Dagger module supplying GeneralNewOrderDetailsFragment by casting the injected Fragment; a
 * Fragment of any other type makes the cast throw.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.norvalia.tracknext.ui.orderDetails.fragmentNewOrderGeneralDetails.GeneralNewOrderDetailsFragment
import dagger.Module
import dagger.Provides

@Module
object OrderDetailsFragmentModule {



    @Provides
    fun provideOrderDetailsFragment(fragment: Fragment): GeneralNewOrderDetailsFragment {
        return fragment as GeneralNewOrderDetailsFragment
    }
}
