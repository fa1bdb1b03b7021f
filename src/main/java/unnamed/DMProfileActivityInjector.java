package unnamed;

import com.norvalia.tracknext.ui.leaderboard.profile.DMProfileActivity;

/**
 * Injector of DMProfileActivity, a delivery associate's profile from the leaderboard (cast from the activity component).
 */
public interface DMProfileActivityInjector {
    void inject(DMProfileActivity activity);
}
