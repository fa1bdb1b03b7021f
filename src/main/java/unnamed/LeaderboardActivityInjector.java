/*
 * Injection entry point that fills a leaderboard activity's dependencies.
 */
package unnamed;

import com.norvalia.tracknext.ui.leaderboard.leaderboard.LeaderboardActivity;

public interface LeaderboardActivityInjector {
    void inject(LeaderboardActivity leaderboardActivity);
}
