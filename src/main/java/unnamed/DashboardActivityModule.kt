/*
 * Dagger gets DashboardActivity by casting the component's Activity, and bindDashboardView then
 * exposes that same instance as the presenter's view.
 */
package unnamed

import android.app.Activity
import com.norvalia.tracknext.ui.dashboard.DashboardActivity
import com.norvalia.tracknext.ui.dashboard.DashboardPresenter
import dagger.Binds
import dagger.Module
import dagger.Provides

/**
 * The dashboard's activity bindings: its presenter behind DashboardPresenterContract, the activity as the
 * presenter's DashboardView.
 */
@Module
abstract class DashboardActivityModule {
    @Binds
    abstract fun bindDashboardPresenter(presenter: DashboardPresenter): DashboardPresenterContract

    @Binds
    abstract fun bindDashboardView(activity: DashboardActivity): DashboardView

    companion object {
        @Provides
        @JvmStatic
        fun provideDashboardActivity(activity: Activity): DashboardActivity = activity as DashboardActivity
    }
}
