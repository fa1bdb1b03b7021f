/*
 * Sets the preferences manager and the analytics utility on a TripSummaryActivity from two
 * providers each time injectMembers runs. The static helpers each assign one field directly and
 * can be called without an injector instance.
 */
package unnamed;

import com.norvalia.tracknext.ui.tripsSummary.tripSummary.TripSummaryActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for TripSummaryActivity
 */
public final class TripSummaryActivityInjector implements MembersInjector<TripSummaryActivity> {
    /**
     * Each injectMembers call asks the provider again, so whether activities share one instance
     * depends on how the provider is scoped.
     */
    private Provider<AnalyticsUtility> analyticsUtilityProvider;
    private Provider<PreferencesManager> mPreferencesManagerProvider;

    public TripSummaryActivityInjector(Provider<AnalyticsUtility> analyticsUtilityProvider,
        Provider<PreferencesManager> mPreferencesManagerProvider) {
        this.analyticsUtilityProvider = analyticsUtilityProvider;
        this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    }

    @Override
    public void injectMembers(TripSummaryActivity activity) {
        // The preferences manager is assigned before the analytics utility, and both overwrite any
        // value already in the field.
        injectMPreferencesManager(activity, mPreferencesManagerProvider.get());
        injectAnalyticsUtility(activity, analyticsUtilityProvider.get());
    }

    /**
     * The value is assigned with no null check, so passing null clears the field.
     */
    public static void injectAnalyticsUtility(TripSummaryActivity activity, AnalyticsUtility analyticsUtility) {
        activity.analyticsUtility = analyticsUtility;
    }

    public static void injectMPreferencesManager(TripSummaryActivity activity, PreferencesManager preferencesManager) {
        activity.mPreferencesManager = preferencesManager;
    }
}
