package unnamed;

/**
 * Injector of the earning screen's current and history tabs; their *FragmentBase classes cast the fragment
 * component to it.
 */
public interface EarningFragmentsInjector {
    void injectCurrentEarningsFragment(CurrentEarningsFragment fragment);

    void injectHistoryEarningFragment(HistoryEarningFragment fragment);
}
