/*
 * Provider that produces an OdometerHistoryActivity. It takes an Activity from the injected
 * provider and passes it to OdometerHistoryModule.INSTANCE. Preconditions.checkNotNull rejects a
 * null result.
 */
package unnamed;

import dagger.internal.Preconditions;

import android.app.Activity;

import com.norvalia.tracknext.ui.odometerHistory.OdometerHistoryActivity;

import javax.inject.Provider;

public final class OdometerHistoryActivityProvider implements Provider {
    private Provider<Activity> activityProvider;

    public OdometerHistoryActivityProvider(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    /**
     * Static form needing no instance; get calls it with a value it asks activityProvider for on
     * each call.
     */
    public static OdometerHistoryActivity provideOdometerHistoryActivity(Activity activity) {
        return Preconditions.checkNotNull(OdometerHistoryModule.INSTANCE.provideOdometerHistoryActivity(activity));
    }

    @Override // javax.inject.Provider
    public OdometerHistoryActivity get() {
        return provideOdometerHistoryActivity(this.activityProvider.get());
    }
}
