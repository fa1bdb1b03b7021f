package unnamed;

import com.norvalia.tracknext.ui.dashboard.fragmentTrackerApp.TrackerAppFragment;

/**
 * Fragment injector that BaseHiltFragment (TrackerAppFragment's base) casts its generated component
 * to (InjectableOrderAdditionalDetailsFragment casts to it as well, for OrderAdditionalDetailsFragment, and
 * OrderAdditionalListFragment for itself).
 */
public interface FragmentInjector {
    void inject(TrackerAppFragment trackerAppFragment);

    void inject(OrderAdditionalDetailsFragment orderAdditionalDetailsFragment);

    void inject(OrderAdditionalListFragment orderAdditionalListFragment);
}
