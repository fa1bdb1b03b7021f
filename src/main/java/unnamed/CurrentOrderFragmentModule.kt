/*
 * Dagger module casting the injected Fragment to CurrentOrderFragment; other fragment types throw
 * ClassCastException.
 */
package unnamed

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides

@Module
object CurrentOrderFragmentModule {
    @Provides
    fun provideOnFragment(fragment: Fragment): CurrentOrderFragment {
        return fragment as CurrentOrderFragment
    }
}
