/*
 * Dagger module that hands out the bound Fragment as an OrderAdditionalDetailsFragment; the cast
 * throws for any other fragment type.
 */
package unnamed

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides

@Module
object FragmentHostModule {

    @Provides
    fun provideHost(fragment: Fragment): OrderAdditionalDetailsFragment {
        return (fragment as OrderAdditionalDetailsFragment)
    }
}
