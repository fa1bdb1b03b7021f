/*
 * Dagger module that exposes the bound Fragment as IncognitoSettingsFragment through a cast, which
 * throws for any other fragment type.
 */
package unnamed

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides

@Module
object FragmentViewModule {

    @Provides
    fun provideIncognitoSettingsFragment(fragment: Fragment): IncognitoSettingsFragment {
        return fragment as IncognitoSettingsFragment
    }
}
