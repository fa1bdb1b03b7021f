/*
 * Dagger module exposing the graph's Fragment as AccountDetailsFragment; the cast throws
 * ClassCastException if any other fragment is supplied.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.norvalia.tracknext.ui.addOrder.mile.accountDetails.AccountDetailsFragment
import dagger.Module
import dagger.Provides

@Module
object AccountDetailsModule {
    @Provides
    fun provideAccountDetailsFragment(fragment: Fragment) : AccountDetailsFragment {
        return fragment as AccountDetailsFragment
    }
}
