package unnamed

import android.app.Activity
import com.norvalia.tracknext.ui.hotspots.activity.HotspotTabActivity
import dagger.Binds
import dagger.Module
import dagger.Provides

/**
 * Binds the hotspot tab activity and its presenter (HotspotTabPresenter) to their interfaces for injection.
 */
@Module
abstract class HotspotModule {

    @Binds
    abstract fun bindHotspotView(activity: HotspotTabActivity) : HotspotTabView

    @Binds
    abstract fun bindHotspotPresenter(impl: HotspotTabPresenter) : PresenterContract

    companion object {
        @Provides
        fun provideHotspotTabActivity(activity: Activity): HotspotTabActivity = activity as HotspotTabActivity
    }
}
