/*
 * Provider that obtains an Activity from its injected provider on each get call and passes it to
 * the LeaderboardActivityModule singleton. The module's result goes through
 * ProvisionChecks.checkNotNull before it is returned.
 */
package unnamed;

import android.app.Activity;

import com.norvalia.tracknext.ui.leaderboard.leaderboard.LeaderboardActivity;

import javax.inject.Provider;

public final class LeaderboardActivityProvider implements Provider {
    private Provider<Activity> activityProvider;

    public LeaderboardActivityProvider(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    /**
     * Static so that the same conversion can be used without a provider instance.
     */
    public static LeaderboardActivity provideLeaderboardActivity(Activity activity) {
        return ProvisionChecks.checkNotNull(LeaderboardActivityModule.INSTANCE.provideLeaderboardActivity(activity));
    }

    @Override // javax.inject.Provider
    public LeaderboardActivity get() {
        return provideLeaderboardActivity(this.activityProvider.get());
    }
}
