/*
 * Dagger module that supplies a FragmentHost by casting the injected Fragment, which must
 * implement it or the cast throws.
 */
package unnamed

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides

@Module
object FragmentModule4 {
    @Provides
    fun provideHost(fragment: Fragment) : FragmentHost {
        return fragment as FragmentHost
    }
}
