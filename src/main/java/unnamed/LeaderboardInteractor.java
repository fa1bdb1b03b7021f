package unnamed;

import javax.inject.Inject;

/**
 * Injected into LeaderboardActivity; the screen reads its data from Firebase itself and calls
 * nothing on it.
 */
public class LeaderboardInteractor {
    @Inject
    public LeaderboardInteractor() {
    }
}
