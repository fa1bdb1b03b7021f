package unnamed;

import com.norvalia.tracknext.ui.trips.tripsDetails.FragmentBreakSchedule.BreakScheduleFragment;

/**
 * Fills the injectable fields of the given BreakScheduleFragment instance.
 */
public interface BreakScheduleFragmentInjector {
    void inject(BreakScheduleFragment fragment);
}
