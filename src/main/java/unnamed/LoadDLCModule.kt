/*
 * Dagger provisions for the load DLC step: the host Fragment is narrowed to LoadDLCFragment, and
 * the injected LoadUnloadDataSource is handed out as LoadDLCPresenter.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.norvalia.tracknext.ui.dlc.load_unload.fragment.LoadDLCFragment
import com.norvalia.tracknext.ui.dlc.load_unload.fragment.LoadUnloadDataSource
import dagger.Module
import dagger.Provides

@Module
object LoadDLCModule {

    /**
     * The cast throws ClassCastException if the bound Fragment is any other fragment type.
     */
    @Provides
    fun provideLoadDLCFragment(fragment: Fragment): LoadDLCFragment = fragment as LoadDLCFragment

    /** The step's data source (LoadUnloadDataSource) as the LoadDLCPresenter the fragment holds. */
    @Provides
    fun provideLoadDLCPresenter(dataSource: LoadUnloadDataSource): LoadDLCPresenter = dataSource
}
