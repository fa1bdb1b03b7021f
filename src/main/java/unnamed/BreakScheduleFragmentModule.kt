package unnamed

import androidx.fragment.app.Fragment
import com.norvalia.tracknext.ui.trips.tripsDetails.FragmentBreakSchedule.BreakScheduleFragment
import dagger.Binds
import dagger.Module
import dagger.Provides

/** The break schedule tab's bindings (in the fragment component): its presenter, and the fragment as the presenter's view. */
@Module
abstract class BreakScheduleFragmentModule {
    @Binds
    abstract fun bindSchedulePresenter(presenter: BreakSchedulePresenter): SchedulePresenter

    @Binds
    abstract fun bindScheduleView(fragment: BreakScheduleFragment): ItemListener

    companion object {
        @Provides
        @JvmStatic
        fun provideBreakScheduleFragment(fragment: Fragment): BreakScheduleFragment = fragment as BreakScheduleFragment
    }
}
