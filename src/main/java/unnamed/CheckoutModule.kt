/*
 * Hands Dagger the bound Fragment as a CheckoutFragment; the `as` cast throws ClassCastException
 * for any other Fragment.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.norvalia.tracknext.ui.dlc.checkout.CheckoutFragment
import dagger.Module
import dagger.Provides

@Module
object CheckoutModule {
    @Provides
    fun provideCheckoutFragment(fragment: Fragment): CheckoutFragment {
        return fragment as CheckoutFragment
    }
}
