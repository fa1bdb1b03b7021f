/*
 * Dagger module exposing the injected Fragment as its FragmentView; the cast fails unless the
 * fragment implements it.
 */
package unnamed

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides

@Module
object FragmentModule {
    @Provides
    fun provideFragmentHost(fragment: Fragment): FragmentView {
        return fragment as FragmentView
    }
}
