package unnamed

import androidx.fragment.app.Fragment
import com.norvalia.tracknext.ui.dlc.epod.fragmentEpod.EpodFragment
import dagger.Module
import dagger.Provides

/** The proof-of-delivery step's fragment, which EpodModule binds as the presenter's view. */
@Module
object EpodFragmentModule {
    /** Throws ClassCastException unless the bound Fragment is an EpodFragment. */
    @Provides
    fun provideEpodFragment(fragment: Fragment): EpodFragment = fragment as EpodFragment
}
