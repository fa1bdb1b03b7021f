/*
 * Dagger module supplying the injected Activity as LeaderboardActivity by cast, which throws
 * ClassCastException for any other activity.
 */
package unnamed

import android.app.Activity
import com.norvalia.tracknext.ui.leaderboard.leaderboard.LeaderboardActivity
import dagger.Module
import dagger.Provides

@Module
object LeaderboardActivityModule {
    @Provides
    fun provideLeaderboardActivity(activity: Activity): LeaderboardActivity = activity as LeaderboardActivity
}
