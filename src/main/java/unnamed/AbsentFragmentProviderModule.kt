package unnamed

import androidx.fragment.app.Fragment
import com.norvalia.tracknext.ui.dashboard.fragmentAbsent.AbsentFragment
import dagger.Module
import dagger.Provides

@Module
object AbsentFragmentProviderModule {

    @Provides
    fun provideAbsentFragment(fragment: Fragment): AbsentFragment {
        // Fails with ClassCastException unless the bound Fragment is an AbsentFragment.
        return fragment as AbsentFragment
    }
}
